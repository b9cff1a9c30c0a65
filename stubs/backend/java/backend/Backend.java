/*
 * Stand-in for the app's backend server (which can't be had): a small HTTP server on the JDK's
 * com.sun.net.httpserver that answers the app's paths under /app-main/ from an in-memory store
 * seeded from backend-seed.json. Replies are {success, text, data}.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Backend {
    public static final String BASE_PATH = "/app-main/";

    /** One handler per path. */
    public interface Handler {
        JsonObject handle(Req req) throws Exception;
    }

    private static final Map<String, Handler> routes = new HashMap<>();
    /** Paths answered without a logged-in session. */
    private static final Set<String> publicPaths = new HashSet<>();

    // The route table: each area of the app registers its paths here.
    static {
        MemberRoutes.register();
        CommonRoutes.register();
        AccountRoutes.register();
        HomeRoutes.register();
        ContactRoutes.register();
        MessageRoutes.register();
        WaybillRoutes.register();
        ReportRoutes.register();
        TrackingRoutes.register();
        SettlementRoutes.register();
        BookingRoutes.register();
        MyRoutes.register();
    }

    static void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    static void publicRoute(String path, Handler handler) {
        routes.put(path, handler);
        publicPaths.add(path);
    }

    private static HttpServer server;
    /** Requests are answered one at a time. */
    private static final Object lock = new Object();
    static Store store;
    /** JSESSIONID → id of the logged-in member. */
    static final Map<String, String> sessions = new HashMap<>();
    /** Uploaded files by their path under /files/. Other paths there are served from data/files. */
    static final Map<String, byte[]> uploads = new HashMap<>();
    private static int uploadCount;

    /** Starts with fresh seed data; port 0 picks a free port. Returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        store = Store.load();
        sessions.clear();
        uploads.clear();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(BASE_PATH, Backend::dispatch);
        server.createContext("/files/", Backend::serveFile);
        server.start();
        return port();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static int port() {
        return server.getAddress().getPort();
    }

    /** The id of the member logged in under this Cookie header, or null. */
    public static synchronized String sessionMember(String cookie) {
        String id = Req.jsessionId(cookie);
        return id == null ? null : sessions.get(id);
    }

    /** What the app's base URL setting (taldania.base_url) should be. */
    public static String baseUrl() {
        return root() + BASE_PATH.substring(1);
    }

    /** Absolute URL of a path on this server. */
    static String root() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port() + "/";
    }

    /** Absolute URL of a file under /files/ (as kept in the store: "files/...") . */
    static String fileUrl(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : root() + path;
    }

    /** Keeps an uploaded file; returns its absolute URL. */
    static synchronized String storeFile(String filename, byte[] content) {
        String path = "files/upload/" + (++uploadCount) + "_" + filename.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(path, content);
        return root() + path;
    }

    private static void serveFile(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            byte[] content;
            synchronized (Backend.class) {
                content = uploads.get(path);
            }
            if (content == null) {
                try (InputStream in = Backend.class.getResourceAsStream("/" + path)) {
                    content = in == null ? null : in.readAllBytes();
                }
            }
            if (content == null) {
                send(exchange, 404, "no such file: " + path);
            } else {
                exchange.sendResponseHeaders(200, content.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(content);
                }
            }
        } finally {
            exchange.close();
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in: " + baseUrl());
    }

    static JsonObject ok(String text, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("text", text);
        reply.add("data", data);
        return reply;
    }

    static JsonObject fail(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("text", text);
        return reply;
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
            JsonObject reply;
            synchronized (lock) {
                Req req = new Req(exchange);
                Handler handler = routes.get(path);
                if (!publicPaths.contains(path) && req.member() == null) {
                    reply = fail("登录已失效，请重新登录");
                } else if (handler == null) {
                    send(exchange, 404, "no such path: " + path);
                    return;
                } else {
                    reply = handler.handle(req);
                }
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            send(exchange, 200, new Gson().toJson(reply));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
