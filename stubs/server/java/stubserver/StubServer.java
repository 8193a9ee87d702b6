// Stand-in for the app's real server, which can't be had here: a small HTTP server that answers the
// app's API paths from the JSON files in stubs/server/data.
// This file: lifecycle, HTTP plumbing and the hooks tests use. The answers are computed in Api.java.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Map<String, String> LAST_CODES = new ConcurrentHashMap<>();
    /** A plain grey 16x16 picture answering every image URL the data gives. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFElEQVR42mOYRyJgGNUwqmH4agAA/YvaEHqgOgQAAAAASUVORK5CYII=");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;

    private StubServer(int port, Path dataDir) throws IOException {
        api = new Api(dataDir);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port), data from -Dstubserver.data or stubs/server/data. */
    public static StubServer start(int port) throws IOException {
        Path data = Path.of(System.getProperty("stubserver.data", "stubs/server/data")).toAbsolutePath();
        if (!Files.isDirectory(data)) throw new IOException("no data folder " + data + " (set -Dstubserver.data)");
        return new StubServer(port, data);
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last two-factor code "sent" to a member (by login ID), or null. */
    public static String lastTwoFactorCode(String memberId) { return LAST_CODES.get(memberId); }

    /** Versions the server compares the app_version parameter with: below minimum gives 500, below latest an offer. */
    public void setAppVersion(String minimumVersion, String latestVersion, String updateUrl) {
        api.setAppVersion(minimumVersion, latestVersion, updateUrl);
    }

    /** Logs a member in without the app (as the web login does) and returns the login token. */
    public String issueLoginToken(String memberId) { return api.issueLoginToken(memberId); }

    /** Makes every access token issued so far expired (next use answers 201). */
    public void expireAccessTokens() { api.expireAccessTokens(); }

    /** Makes the member's login tokens expired (next use answers 301). */
    public void expireLoginTokens(String memberId) { api.expireLoginTokens(memberId); }

    /** Marks a spot changed now (and valid or withdrawn), so the next delta of get_spot_list carries it. */
    public void touchSpot(int spotType, int spotId, boolean valid) { api.touchSpot(spotType, spotId, valid); }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stub server listening on " + s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host != null ? "http://" + host + "/" : baseUrl();
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", PNG);
                return;
            }
            if (path.startsWith("page/")) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path
                        + "</title></head><body><h1>" + path + "</h1><p>stub page</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = new HashMap<>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject answer;
            int status = 200;
            try {
                parse(ex.getRequestURI().getRawQuery(), params);
                if (type == null || type.contains("x-www-form-urlencoded")) parse(body, params);
                answer = api.call(path, params);
                if (answer == null) answer = failure(status = 404, "存在しないAPIです。");
            } catch (RuntimeException e) { // a bug or bad data: answer 500 rather than drop the connection
                e.printStackTrace();
                status = 500;
                answer = failure(999, "サーバーエラーが発生しました。" + e);
            }
            System.out.println("[stubserver] " + ex.getRequestMethod() + " " + path + " -> "
                    + answer.get("result_code"));
            String json = GSON.toJson(answer).replace("{base}", base);
            send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject failure(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result_code", code);
        o.addProperty("result_message", message);
        return o;
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
