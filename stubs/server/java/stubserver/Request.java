/* Part of the backend replacement (stubs/server): one request's parameters, headers and uploaded files. */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects one exchange's parameters into a single map: the query string first, then a urlencoded
 * or multipart body, so a body value replaces a query value of the same name. Multipart bodies are
 * split as ISO-8859-1 text so file bytes survive unchanged; text fields are then decoded as UTF-8,
 * and file parts are written to the upload folder and listed in files. Accessors read that map.
 * Member lookups throw Server.Refused to answer at once.
 */
public class Request {

    private final Map<String, String> params = new HashMap<>();
    private final HttpExchange exchange;
    private final Store store;
    /** Files uploaded as multipart parts, stored under the server's upload folder. */
    public final List<File> files = new ArrayList<>();

    Request(HttpExchange exchange, Server server) throws IOException {
        this.exchange = exchange;
        this.store = server.store;
        parse(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), server.uploads);
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8));
        }
    }

    public String str(String name) {
        return params.get(name);
    }

    public String str(String name, String fallback) {
        String value = params.get(name);
        return value == null ? fallback : value;
    }

    public int num(String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            return 0;
        }
        return (int) Double.parseDouble(value);
    }

    public boolean has(String name) {
        return params.containsKey(name) && !params.get(name).isEmpty();
    }

    /** The community token header the app sends. */
    public String token() {
        return exchange.getRequestHeaders().getFirst("x-syvonix-token");
    }

    /** The member that member_id names; without one the request is refused (status 201 with the message). */
    public Store.Member member(String refusal) {
        Store.Member member = store.byId(num("member_id"));
        if (member == null) {
            throw new Server.Refused(Server.fail(201, refusal));
        }
        return member;
    }

    public Store.Member member() {
        return member("用户不存在");
    }

    /** The member whose token the request carries; without one the request is answered with refusal. */
    public Store.Member signedIn(Object refusal) {
        Store.Member member = store.byToken(token());
        if (member == null) {
            throw new Server.Refused(refusal);
        }
        return member;
    }

    private void parse(String query) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void multipart(byte[] body, String boundary, File folder) throws IOException {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = value(head, "name=\"");
            String filename = value(head, "filename=\"");
            if (filename != null) {
                File file = new File(folder, System.nanoTime() + "-" + new File(filename).getName());
                Files.write(file.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
                files.add(file);
            } else if (name != null) {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String value(String head, String key) {
        int i = head.indexOf(key);
        return i < 0 ? null : head.substring(i + key.length(), head.indexOf('"', i + key.length()));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
