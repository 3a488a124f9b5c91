/* Part of the backend replacement (stubs/server): the endpoints of the mine tab: profile, settings, messages, Q&A, coupons, red packets, favourites (jobs G). */
package stubserver;

final class MineRoutes {

    private MineRoutes() {
    }

    static void register(Server server) {
    }
}
