/* Part of the backend replacement (stubs/server): the endpoints of the gene tab: reports, tools, search, X-gene, HPV (jobs D1-D7). */
package stubserver;

final class GeneRoutes {

    private GeneRoutes() {
    }

    static void register(Server server) {
    }
}
