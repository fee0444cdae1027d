/*
 * Stand-in for the resident-service backend, which can't be had: a small HTTP server on loopback
 * serving both path prefixes the app's request classes use (/api/ and /app/), with an in-memory
 * store loaded from store.json beside it. Each area's endpoints are in its own class. Answers are
 * {"errcode":0,"errmsg":"…","data":…}; a wrong token answers errcode -100.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public class ResidentServer {

    public static final int PAGE_SIZE = 10;

    /** An answer other than success, thrown by an endpoint. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final JsonObject store;
    /** The last SMS code sent to each mobile (the SMS gateway's stand-in). */
    public final Map<String, String> codes = new HashMap<>();
    /** Uploaded photos by file name, served back under uploads/ like the store's photos beside it. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Function<Map<String, String>, JsonObject>> routes = new HashMap<>();
    private final HttpServer http;
    private final AtomicInteger busy = new AtomicInteger();
    private final AtomicInteger answered = new AtomicInteger();

    public ResidentServer(int port) throws IOException {
        try (InputStream in = ResidentServer.class.getResourceAsStream("/store.json")) {
            store = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        route("uploadPhotos/uploadFileList", p -> {
            String name = (uploads.size() + 1) + ".jpg";
            uploads.put(name, Base64.getDecoder().decode(need(p, "file")));
            return answer(0, "上传成功", List.of(url() + "/api/uploads/" + name));
        });
        new AccountApi(this);
        new HomeApi(this);
        new RecycleApi(this);
        new NoticeApi(this);
        new ShopApi(this);
        new FindApi(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        ResidentServer server = new ResidentServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("resident server at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** True when no request is being answered; answered() counts those already answered. */
    public boolean idle() {
        return busy.get() == 0;
    }

    public int answered() {
        return answered.get();
    }

    void route(String path, Function<Map<String, String>, JsonObject> endpoint) {
        routes.put(path, endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        busy.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/(api|app)/", "");
            byte[] photo = path.startsWith("uploads/") ? photo(path.substring(8)) : null;
            if (photo != null) {
                exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
                exchange.sendResponseHeaders(200, photo.length);
                exchange.getResponseBody().write(photo);
                exchange.close();
                return;
            }
            Map<String, String> params = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            JsonObject answer;
            Function<Map<String, String>, JsonObject> endpoint = routes.get(path);
            try {
                if (endpoint == null) {
                    throw new Refusal(-1, "无此接口：" + path);
                }
                answer = endpoint.apply(params);
            } catch (Refusal refusal) {
                answer = answer(refusal.code, refusal.getMessage(), null);
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(endpoint == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            answered.incrementAndGet();
            busy.decrementAndGet();
        }
    }

    /** An uploaded photo, or one shipped in uploads/ beside store.json; null when neither. */
    private byte[] photo(String name) throws IOException {
        if (uploads.containsKey(name)) {
            return uploads.get(name);
        }
        try (InputStream in = ResidentServer.class.getResourceAsStream("/uploads/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private static void parse(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    static JsonObject answer(int code, String message, Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errcode", code);
        answer.addProperty("errmsg", message);
        answer.add("data", new Gson().toJsonTree(data));
        return answer;
    }

    static JsonObject ok(Object data) {
        return answer(0, "成功", data);
    }

    // ---- the store ----

    public List<JsonObject> table(String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : store.getAsJsonArray(name)) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    /** The row of the table whose field has this value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (row.has(field) && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** Adds the row to the table with the next free id, and gives it back. */
    JsonObject insert(String table, JsonObject row) {
        int id = 0;
        for (JsonObject other : table(table)) {
            id = Math.max(id, other.get("id").getAsInt());
        }
        row.addProperty("id", id + 1);
        store.getAsJsonArray(table).add(row);
        return row;
    }

    void delete(String table, JsonObject row) {
        store.getAsJsonArray(table).remove(row);
    }

    /**
     * The customer named by the customerId parameter (or coutomerId), whose token must match the
     * one given at log-in; else -100.
     */
    JsonObject customer(Map<String, String> params) {
        String id = params.getOrDefault("customerId", params.get("coutomerId"));
        JsonObject customer = id == null ? null : find("customers", "id", id);
        if (customer == null || !customer.has("token") || !customer.get("token").getAsString().equals(params.get("token"))) {
            throw new Refusal(-100, "登录已过期，请重新登录");
        }
        return customer;
    }

    /** One page (from 1) of rows as {"count": all rows, "list": that page's rows}. */
    static JsonObject page(List<JsonObject> rows, String pageNumber) {
        int page = Math.max(1, Integer.parseInt(pageNumber));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            list.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", rows.size());
        result.add("list", list);
        return result;
    }

    static String need(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Refusal(-1, "缺少参数：" + name);
        }
        return value;
    }
}
