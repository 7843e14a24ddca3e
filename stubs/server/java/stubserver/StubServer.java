// Stand-in for the company's HR backend, which can't be had here: a small working replacement
// written from the app's own callers and models.
//
// This file is the HTTP side: listening on 127.0.0.1, reading requests, writing JSON or stored
// files. The data and the endpoints live in Hr.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Hr hr;

    private StubServer(HttpServer http, Hr hr) {
        this.http = http;
        this.hr = hr;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(Integer.getInteger("stub.port", 8765));
        System.out.println("HR stub server listening on http://127.0.0.1:" + server.port());
    }

    /** Starts a server with fresh state from the seed file; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        Hr hr = new Hr(Paths.get(System.getProperty("stub.seed", "stubs/server/seed.json")));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer server = new StubServer(http, hr);
        // No executor is set, so requests are handled one at a time and the state needs no locks.
        http.createContext("/", server::handle);
        http.start();
        hr.baseUrl = "http://127.0.0.1:" + server.port();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req r = new Req(ex);
            String path = ex.getRequestURI().getPath();
            if (path.toLowerCase().startsWith("/files/")) {
                out = hr.file(path.substring(7));
                type = URLConnection.guessContentTypeFromName(path);
                if (type == null) type = "application/octet-stream";
            } else {
                JsonElement res = hr.route(r.method, path, r);
                out = res == null ? null : GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
            }
            if (out == null) {
                status = 404;
                type = "text/plain";
                out = "Not found".getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            type = "text/plain";
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * One request: method, query parameters and form fields (names matched case-insensitively),
     * headers, body.
     */
    static final class Req {
        final String method;
        final Map<String, String> query = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final HttpExchange ex;
        final byte[] body;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase();
            body = ex.getRequestBody().readAllBytes();
            params(ex.getRequestURI().getRawQuery());
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params(new String(body, StandardCharsets.UTF_8));
            }
        }

        /** Adds the pairs of a query string or a form body to query. */
        private void params(String raw) {
            if (raw != null && !raw.isEmpty()) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(decode(k), decode(v));
                }
            }
        }

        String q(String name) {
            return query.getOrDefault(name, "").trim();
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        JsonElement json() {
            return new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }
}
