// Stand-in for the app's own backend (its real server cannot be had). Loopback only.
// Run from the repo: java stubs/backend/Backend.java 8765
// Serves POST /time, /ads, /plus_one, /apps (form params in, JSON text out) and GET /images/<name>.png,
// from data.json and images/ beside this file; "{base}" in data.json becomes http://127.0.0.1:<port>.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings("unchecked")
public class Backend {
    static final Map<String, Integer> counts = new ConcurrentHashMap<>();
    static Path dir;
    static Map<String, Object> data;

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : "8765");
        dir = Path.of(Backend.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent();
        String text = Files.readString(dir.resolve("data.json")).replace("{base}", "http://127.0.0.1:" + port);
        data = (Map<String, Object>) new Parser(text).value();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", new byte[0]);
            }
        });
        server.start();
        System.out.println("backend on http://127.0.0.1:" + port);
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> params = form(ex.getRequestURI().getRawQuery());
        params.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String pkg = params.get("package_name");
        if (path.equals("/time")) {
            Date now = new Date();
            Map<String, Object> time = new LinkedHashMap<>();
            time.put("Date", new SimpleDateFormat("dd-MM-yyyy").format(now));
            time.put("Time", new SimpleDateFormat("HH:mm:ss").format(now));
            time.put("Timestamp", String.valueOf(now.getTime() / 1000));
            time.putAll((Map<String, Object>) data.get("time"));
            json(ex, List.of(time));
        } else if (path.equals("/ads")) {
            json(ex, data.get("ads"));
        } else if (path.equals("/plus_one")) {
            if (pkg == null) {
                json(ex, Map.of("status", "false"));
            } else if (ex.getRequestMethod().equals("GET")) {
                json(ex, Map.of("package_name", pkg, "count", counts.getOrDefault(pkg, 0)));
            } else {
                counts.merge(pkg, 1, Integer::sum);
                json(ex, Map.of("status", "true"));
            }
        } else if (path.equals("/apps")) {
            // Each list without the entry of the asking app.
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> list : ((Map<String, Object>) data.get("apps")).entrySet()) {
                List<Object> apps = new ArrayList<>();
                for (Object app : (List<Object>) list.getValue()) {
                    if (!((Map<String, Object>) app).get("package_name").equals(pkg)) apps.add(app);
                }
                out.put(list.getKey(), apps);
            }
            json(ex, out);
        } else if (path.matches("/images/[\\w-]+\\.png") && Files.isRegularFile(dir.resolve(path.substring(1)))) {
            send(ex, 200, "image/png", Files.readAllBytes(dir.resolve(path.substring(1))));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        if (body == null) return map;
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    static void json(HttpExchange ex, Object value) throws IOException {
        StringBuilder sb = new StringBuilder();
        write(sb, value);
        send(ex, 200, "application/json; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static void write(StringBuilder sb, Object v) {
        if (v instanceof String) {
            sb.append('"');
            for (char c : ((String) v).toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        } else if (v instanceof Map) {
            sb.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (sb.charAt(sb.length() - 1) != '{') sb.append(',');
                write(sb, e.getKey());
                sb.append(':');
                write(sb, e.getValue());
            }
            sb.append('}');
        } else if (v instanceof List) {
            sb.append('[');
            for (Object o : (List<?>) v) {
                if (sb.charAt(sb.length() - 1) != '[') sb.append(',');
                write(sb, o);
            }
            sb.append(']');
        } else {
            sb.append(v); // Number, Boolean, null
        }
    }

    // Recursive-descent JSON reader: objects -> LinkedHashMap, arrays -> ArrayList, numbers -> Long/Double.
    static class Parser {
        final String s;
        int i;

        Parser(String s) {
            this.s = s;
        }

        Object value() {
            while (Character.isWhitespace(s.charAt(i))) i++;
            char c = s.charAt(i);
            if (c == '{' || c == '[') {
                i++;
                Map<String, Object> map = new LinkedHashMap<>();
                List<Object> list = new ArrayList<>();
                char close = c == '{' ? '}' : ']';
                if (next() == close) i++;
                else do {
                    if (c == '{') {
                        next();
                        String key = (String) value();
                        expect(':');
                        map.put(key, value());
                    } else list.add(value());
                } while (expect(',', close) == ',');
                return c == '{' ? map : list;
            }
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                for (i++; (c = s.charAt(i++)) != '"'; ) {
                    if (c != '\\') { sb.append(c); continue; }
                    c = s.charAt(i++);
                    if (c == 'u') { sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                    else sb.append("bfnrt".indexOf(c) >= 0 ? "\b\f\n\r\t".charAt("bfnrt".indexOf(c)) : c);
                }
                return sb.toString();
            }
            for (String word : new String[]{"true", "false", "null"}) {
                if (s.startsWith(word, i)) { i += word.length(); return word.equals("null") ? null : Boolean.valueOf(word); }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(start, i);
            if (num.isEmpty()) throw new IllegalArgumentException("bad JSON at " + start);
            return num.matches("-?\\d+") ? (Object) Long.valueOf(num) : Double.valueOf(num);
        }

        char next() {
            while (Character.isWhitespace(s.charAt(i))) i++;
            return s.charAt(i);
        }

        char expect(char... allowed) {
            char c = next();
            if (new String(allowed).indexOf(c) < 0) throw new IllegalArgumentException("bad JSON at " + i);
            i++;
            return c;
        }
    }
}
