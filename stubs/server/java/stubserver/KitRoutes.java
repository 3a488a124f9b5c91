/* Part of the backend replacement (stubs/server): the endpoints of the sample kits: binding, my kits, returns (jobs I). */
package stubserver;

final class KitRoutes {

    private KitRoutes() {
    }

    static void register(Server server) {
    }
}
