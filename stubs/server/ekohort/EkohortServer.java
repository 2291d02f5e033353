package ekohort;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the ekohort server (https://ekohort.kemkes.go.id), which can't be reached from here: a
 * small working replacement on the JDK alone, for 127.0.0.1. It signs in the user and password it was
 * started with and issues a token, serves the four region lists of a CSV file (level,id,parent_id,nama)
 * by parent id, and keeps each record that add receives with a valid token and the fields a record
 * can't do without, answering status and message from what it was sent.
 *
 * Start: java stubs/server/ekohort/EkohortServer.java PORT USERNAME PASSWORD [REGIONS_CSV]
 */
public class EkohortServer {
    static final List<String> REQUIRED = List.of("nik", "nama_depan", "tgl_lahir", "id_desa_domisili");

    private final HttpServer server;
    private final String username;
    private final String password;
    private final List<String[]> regions = new ArrayList<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final List<Map<String, Object>> records = new CopyOnWriteArrayList<>();

    public EkohortServer(int port, String username, String password, Path regionsCsv) throws IOException {
        this.username = username;
        this.password = password;
        List<String> lines = Files.readAllLines(regionsCsv, StandardCharsets.UTF_8);
        for (String line : lines.subList(1, lines.size())) {
            if (!line.isBlank()) regions.add(line.split(",", 4));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/login", this::login);
        for (String level : List.of("provinsi", "kabupaten", "kecamatan", "desa")) {
            server.createContext("/api/" + level, exchange -> regions(exchange, level));
        }
        server.createContext("/api/m_penduduk_kescatin/add", this::add);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The records that add kept, in the order they came. */
    public List<Map<String, Object>> records() {
        return records;
    }

    public void stop() {
        server.stop(0);
    }

    private void login(HttpExchange exchange) throws IOException {
        Map<?, ?> body = (Map<?, ?>) new Json(body(exchange)).value();
        if (username.equals(body.get("username")) && password.equals(body.get("password"))) {
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            answer(exchange, 200, "{\"status\":true,\"token\":\"" + token + "\",\"expiration\":{\"hours\":24,\"seconds\":86400}}");
        } else {
            answer(exchange, 401, status(false, "Username atau password salah."));
        }
    }

    private void regions(HttpExchange exchange, String level) throws IOException {
        if (!authorized(exchange)) return;
        String parent = query(exchange).getOrDefault("parent", "");
        StringBuilder json = new StringBuilder("[");
        for (String[] region : regions) {
            if (region[0].equals(level) && region[2].equals(parent)) {
                if (json.length() > 1) json.append(',');
                json.append("{\"id\":").append(Json.quote(region[1])).append(",\"nama\":").append(Json.quote(region[3])).append('}');
            }
        }
        answer(exchange, 200, json.append(']').toString());
    }

    private void add(HttpExchange exchange) throws IOException {
        if (!authorized(exchange)) return;
        @SuppressWarnings("unchecked")
        Map<String, Object> record = (Map<String, Object>) new Json(body(exchange)).value();
        List<String> missing = new ArrayList<>();
        for (String field : REQUIRED) {
            if (record.get(field) == null || record.get(field).toString().isBlank()) missing.add(field);
        }
        if (!missing.isEmpty()) {
            answer(exchange, 422, status(false, "Data belum lengkap: " + String.join(", ", missing)));
            return;
        }
        record.put("kab", query(exchange).get("kab"));
        records.add(record);
        answer(exchange, 200, status(true, "Data " + record.get("nama_depan") + " (NIK " + record.get("nik") + ") tersimpan."));
    }

    private boolean authorized(HttpExchange exchange) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header != null && header.startsWith("Bearer ") && tokens.contains(header.substring(7))) return true;
        answer(exchange, 401, status(false, "Token tidak berlaku."));
        return false;
    }

    private static String status(boolean status, String message) {
        return "{\"status\":" + status + ",\"message\":" + Json.quote(message) + "}";
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void answer(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        Path regions = Path.of(args.length > 3 ? args[3] : "stubs/server/ekohort/regions.csv");
        EkohortServer server = new EkohortServer(Integer.parseInt(args[0]), args[1], args[2], regions);
        System.out.println("ekohort stand-in on http://127.0.0.1:" + server.port());
    }

    /** The little JSON the app sends: objects, arrays, strings, numbers, booleans and null. */
    static final class Json {
        private final String text;
        private int at;

        Json(String text) {
            this.text = text;
        }

        Object value() {
            skipSpace();
            char c = text.charAt(at);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                at++;
                while (next() != '}') {
                    String key = (String) value();
                    expect(':');
                    map.put(key, value());
                    if (next() == ',') at++;
                }
                at++;
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                at++;
                while (next() != ']') {
                    list.add(value());
                    if (next() == ',') at++;
                }
                at++;
                return list;
            }
            if (c == '"') return string();
            int start = at;
            while (at < text.length() && ",}] \n\r\t".indexOf(text.charAt(at)) < 0) at++;
            String word = text.substring(start, at);
            return word.equals("null") ? null : word.equals("true") || word.equals("false")
                    ? Boolean.valueOf(word) : (Object) Double.valueOf(word);
        }

        private String string() {
            StringBuilder out = new StringBuilder();
            at++;
            for (char c = text.charAt(at++); c != '"'; c = text.charAt(at++)) {
                if (c == '\\') {
                    char e = text.charAt(at++);
                    if (e == 'u') {
                        out.append((char) Integer.parseInt(text.substring(at, at + 4), 16));
                        at += 4;
                    } else {
                        out.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e == 'b' ? '\b' : e == 'f' ? '\f' : e);
                    }
                } else {
                    out.append(c);
                }
            }
            return out.toString();
        }

        private char next() {
            skipSpace();
            return text.charAt(at);
        }

        private void expect(char c) {
            if (next() != c) throw new IllegalArgumentException("expected " + c + " at " + at);
            at++;
        }

        private void skipSpace() {
            while (Character.isWhitespace(text.charAt(at))) at++;
        }

        static String quote(String s) {
            StringBuilder out = new StringBuilder("\"");
            for (char c : s.toCharArray()) {
                if (c == '"' || c == '\\') out.append('\\').append(c);
                else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
                else out.append(c);
            }
            return out.append('"').toString();
        }
    }
}
