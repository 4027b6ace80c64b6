/*
 * Replacement for the app's backend server, which can't be had: a small HTTP server on 127.0.0.1
 * that keeps its state in memory, starts from the seed data under seed/, and answers the app's
 * endpoints (only the path matters) the way the app's own parsing code expects.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class Backend {

    /** One endpoint: what it answers to a call. */
    public interface Endpoint {
        Object answer(Call call) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store = new Store();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpServer server;

    public Backend() {
        Account.register(this);
        Messages.register(this);
        Home.register(this);
        Guides.register(this);
        Publish.register(this);
        Companions.register(this);
        Needs.register(this);
        Orders.register(this);
        Refunds.register(this);
        Wallet.register(this);
        MyPages.register(this);
    }

    void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Starts a backend on the given port of 127.0.0.1; port 0 takes a free one. */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend();
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.setExecutor(Executors.newCachedThreadPool());
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The origin to hand the app as its youtu.server setting. */
    public String origin() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Endpoint endpoint = endpoints.get(path);
        int status = 200;
        String body;
        if (endpoint == null) {
            status = 404;
            body = GSON.toJson(fail("没有这个接口: " + path));
        } else {
            try {
                Object answer;
                synchronized (store) {
                    answer = endpoint.answer(new Call(exchange));
                }
                body = GSON.toJson(answer);
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                body = GSON.toJson(fail("服务器错误: " + e));
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The envelope of a successful answer. */
    static JsonObject ok(Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "成功");
        if (data != null) answer.add("data", GSON.toJsonTree(data));
        return answer;
    }

    static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        answer.addProperty("msg", msg);
        return answer;
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend listening on " + backend.origin());
    }
}
