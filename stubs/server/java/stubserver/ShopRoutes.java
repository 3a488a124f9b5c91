/* Part of the backend replacement (stubs/server): the endpoints of the shop: products, cart, orders, payment, addresses (jobs F). */
package stubserver;

final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(Server server) {
    }
}
