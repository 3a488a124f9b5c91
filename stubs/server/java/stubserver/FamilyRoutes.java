/* Part of the backend replacement (stubs/server): the endpoints of the family tab and the health-exam reports (jobs E, D8). */
package stubserver;

final class FamilyRoutes {

    private FamilyRoutes() {
    }

    static void register(Server server) {
    }
}
