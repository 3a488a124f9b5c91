/* Part of the backend replacement (stubs/server): the endpoints of the older screens (jobs J). */
package stubserver;

final class OldRoutes {

    private OldRoutes() {
    }

    static void register(Server server) {
    }
}
