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
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class Server {

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** Thrown while handling a request to answer it at once with body (e.g. a refusal). */
    static final class Refused extends RuntimeException {
        final Object body;

        Refused(Object body) {
            super(null, null, false, false);
            this.body = body;
        }
    }

    /** Writes the answers (nulls too) and reads seed objects keeping whole numbers whole. */
    public static final Gson GSON = new GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, JsonObject> seed = new HashMap<>();
    private final HttpServer http;
    /** The members and the state of every part; requests are handled one at a time under its lock. */
    public final Store store = new Store(this);
    public final File uploads;

    public Server(int port) throws IOException {
        File seedDir = new File(System.getProperty("stubserver.seed", "stubs/server/seed"));
        File[] files = seedDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            for (File f : files) {
                String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                seed.put(f.getName().replace(".json", ""), JsonParser.parseString(text).getAsJsonObject());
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

    /** Answers path (without /api/ or /rest/, e.g. "user/login.json") with the handler's result; one handler a path. */
    public void route(String path, Handler handler) {
        if (routes.put(path, handler) != null) {
            throw new IllegalStateException("registered twice: " + path);
        }
    }

    /** The seed data file stubs/server/seed/NAME.json (empty when there is none). */
    public JsonObject seed(String name) {
        return seed.containsKey(name) ? seed.get(name) : new JsonObject();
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

    /** A success whose message the app shows. */
    public static Map<String, Object> done(String msg) {
        Map<String, Object> body = ok(null);
        body.put("msg", msg);
        return body;
    }

    /** The community REST envelope: {status, message, data}. */
    public static Map<String, Object> rest(int status, String message, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", status);
        body.put("message", message);
        body.put("data", data);
        return body;
    }

    /** Page number page (from 1) of size entries, as the app asks for lists; a size below 1 gives the whole list. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        if (size < 1) {
            return new ArrayList<>(all);
        }
        int from = (int) Math.min(all.size(), (Math.max(1, page) - 1L) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The object of the array whose key reads as value (compared as text), or null. */
    public static JsonObject find(JsonArray array, String key, Object value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).isJsonPrimitive() && o.get(key).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /** The text of key, "" when it is missing or null. */
    public static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** yyyy-MM-dd of the date. */
    public static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static String today() {
        return day(new Date());
    }

    /** Compares dotted versions by number ("1.10" is newer than "1.9"); a missing part counts as 0. */
    public static boolean older(String version, String than) {
        String[] a = version.isEmpty() ? new String[0] : version.split("\\.");
        String[] b = than.isEmpty() ? new String[0] : than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].replaceAll("\\D", "0")) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].replaceAll("\\D", "0")) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    /** DES/ECB/PKCS5Padding with the key's first 8 UTF-8 bytes, Base64: what the app's DesUtil decrypts. */
    public static String des(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** The app's assets/city.json: {"area": {"province": [{"id", "name", "city_list": {"city": [{"city_id", "city_name"}]}}]}}. */
    public static JsonArray provinces() {
        File file = new File(System.getProperty("stubserver.assets", "src/main/assets"), "city.json");
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("area").getAsJsonArray("province");
        } catch (Exception e) {
            log("city.json unreadable: " + e);
            return new JsonArray();
        }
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
                Object result;
                try {
                    synchronized (store) {
                        result = handler.handle(request);
                    }
                } catch (Refused refused) {
                    result = refused.body;
                }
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
