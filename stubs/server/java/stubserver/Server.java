/*
 * The replacement of the app's backend, written for this project (the company's server can't be had):
 * a small HTTP server on this machine that answers the endpoints the app calls, with real work on what
 * the app sends. Start: mvn -q test-compile exec:java -Dexec.mainClass=stubserver.Server
 * -Dexec.classpathScope=test [-Dexec.args=PORT]. The *.json API lives under /api/, the community REST
 * paths under /rest/ (the app's base URLs point there); read-only content comes from stubs/server/seed.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class Server {

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, JsonElement> seed = new HashMap<>();
    private final HttpServer http;
    public final Store store = new Store();
    public final File uploads;

    public Server(int port) throws IOException {
        File seedDir = new File(System.getProperty("stubserver.seed", "stubs/server/seed"));
        File[] files = seedDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            for (File f : files) {
                String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                seed.put(f.getName().replace(".json", ""), JsonParser.parseString(text));
            }
        }
        uploads = Files.createTempDirectory("stubserver-uploads").toFile();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        AccountRoutes.register(this);
        MainRoutes.register(this);
        HomeRoutes.register(this);
        GeneRoutes.register(this);
        FamilyRoutes.register(this);
        ShopRoutes.register(this);
        MineRoutes.register(this);
        PointsRoutes.register(this);
        KitRoutes.register(this);
        OldRoutes.register(this);
    }

    /** Answers path (without /api/ or /rest/, e.g. "user/login.json") with the handler's result. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The seed data file stubs/server/seed/NAME.json. */
    public JsonElement seed(String name) {
        return seed.get(name);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Server start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The app's envelope for a success: {status: 200, msg, data}. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", 200);
        body.put("msg", "成功");
        body.put("data", data);
        return body;
    }

    /** The app's envelope for a refusal: a status other than 200 and the message the app shows. */
    public static Map<String, Object> fail(int status, String msg) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", status);
        body.put("msg", msg);
        body.put("data", null);
        return body;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        path = java.net.URLDecoder.decode(path, "UTF-8").replaceFirst("^/+", "");
        if (path.startsWith("api/")) {
            path = path.substring(4);
        } else if (path.startsWith("rest/")) {
            path = path.substring(5);
        }
        int status = 200;
        byte[] out;
        try {
            Request request = new Request(exchange, this);
            Handler handler = routes.get(path);
            if (handler == null) {
                status = 404;
                out = "{\"status\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            } else {
                Object result = handler.handle(request);
                String text = result instanceof String ? (String) result : GSON.toJson(result);
                out = text.getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = ("{\"status\":500,\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        log(exchange.getRequestMethod() + " /" + path + " " + exchange.getRequestURI().getRawQuery() + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    public static void log(String line) {
        System.out.println("[stubserver] " + line);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Server server = new Server(port).start();
        log("listening on " + server.baseUrl() + " (API " + server.baseUrl() + "api/, REST " + server.baseUrl() + "rest/)");
    }
}
