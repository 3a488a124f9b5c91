/* Part of the backend replacement (stubs/server): the endpoints of the home tab: feed, articles, topics, life coach (jobs C). */
package stubserver;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(Server server) {
    }
}
