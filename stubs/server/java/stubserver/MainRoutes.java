/* Part of the backend replacement (stubs/server): the endpoints of the main screen: start-up dialogs, red dots, push (jobs A2-A4). */
package stubserver;

final class MainRoutes {

    private MainRoutes() {
    }

    static void register(Server server) {
    }
}
