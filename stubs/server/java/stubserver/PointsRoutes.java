/* Part of the backend replacement (stubs/server): the endpoints of points, exchanges, invitations and knowledge cards (jobs H). */
package stubserver;

final class PointsRoutes {

    private PointsRoutes() {
    }

    static void register(Server server) {
    }
}
