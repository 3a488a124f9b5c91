/* Part of the backend replacement (stubs/server): the endpoints of the account: registration, login, SMS codes, passwords (job B). */
package stubserver;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(Server server) {
    }
}
