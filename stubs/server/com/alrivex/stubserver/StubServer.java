// Stand-in for the app's backend: a small working server on a loopback port that answers every
// call of http/api/Apis.java, keeps real state in memory and serves seed data from stubs/data.
// The app reaches it through the JVM's HTTP proxy setting (http.proxyHost/http.proxyPort), so
// requests arrive in proxy form (absolute URI) and no host in the app changes.
package com.alrivex.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StubServer {

    /** Answers one request. */
    public interface Handler {
        Reply handle(Request request) throws IOException;
    }

    public static final Gson GSON = new Gson();
    public static final int DEFAULT_PORT = 8089;

    private final HttpServer server;
    private final Map<String, Handler> messages = new HashMap<>();
    private final Map<String, Handler> paths = new ConcurrentHashMap<>();
    /** The registered doctors (UserApi), shared by every part that reads or changes a profile. */
    public final Users users;
    /** The seed patients (stubs/data/consultation.json) by id: BookingApi books them, ConsultationApi shows their records. */
    public final Map<Long, JsonObject> patients = new HashMap<>();
    /** The bookings (BookingApi), each as ReservationData sends it plus its doctor and slot times. */
    public final List<JsonObject> bookings = new CopyOnWriteArrayList<>();
    /** Consultation sessions by booking id (bec_id): BookingApi starts them, ConsultationApi runs them. */
    public final Map<Long, JsonObject> sessions = new ConcurrentHashMap<>();

    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        users = new Users(seed("users.json").getAsJsonArray());
        for (JsonElement patient : seed("consultation.json").getAsJsonArray()) {
            patients.put(patient.getAsJsonObject().get("id").getAsLong(), patient.getAsJsonObject());
        }
        UserApi.register(this);
        InformationApi.register(this);
        AccountApi.register(this);
        BookingApi.register(this);
        ConsultationApi.register(this);
        SystemApi.register(this);
    }

    /** Starts a server; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        StubServer stubServer = new StubServer(port);
        stubServer.server.start();
        return stubServer;
    }

    public static void main(String[] args) throws IOException {
        StubServer stubServer = start(Integer.getInteger("stub.port", DEFAULT_PORT));
        System.out.println("Stub server on 127.0.0.1:" + stubServer.port()
                + " - point the app's JVM at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + stubServer.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Points this JVM's HTTP traffic (OkHttp, Glide, HttpURLConnection) at this server. */
    public StubServer useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** A call of Apis.java by its message id: POST .../api?message_id=ID. */
    public void onMessage(int messageId, Handler handler) {
        messages.put(String.valueOf(messageId), handler);
    }

    /** Any other request by its path, e.g. /medical/api/upload. */
    public void onPath(String path, Handler handler) {
        paths.put(path, handler);
    }

    /**
     * Serves an image that seed data names (a full URL or a path on the photo server) as a small
     * picture of one colour made from the path, a PNG or a JPEG as its name says.
     */
    public void serveImage(String url) {
        String path = URI.create(url).getPath();
        boolean png = path.endsWith(".png");
        onPath(path.startsWith("/") ? path : "/" + path, request -> {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 64 * 64; i++) {
                image.setRGB(i % 64, i / 64, path.hashCode() | 0x404040);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(image, png ? "png" : "jpg", bytes);
            return Reply.file(png ? "image/png" : "image/jpeg", bytes.toByteArray());
        });
    }

    /** A seed file of stubs/data as text (folder set by -Dstub.data, default stubs/data). */
    public static String seedText(String name) throws IOException {
        Path file = Paths.get(System.getProperty("stub.data", "stubs/data"), name);
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    /** A JSON seed file of stubs/data. */
    public static JsonElement seed(String name) throws IOException {
        return new JsonParser().parse(seedText(name));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            Handler handler = request.query.containsKey("message_id")
                    ? messages.get(request.query.get("message_id"))
                    : paths.get(request.path);
            reply = handler == null ? Reply.notFound() : handler.handle(request);
        } catch (RuntimeException e) {
            reply = Reply.fail(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** One request: its path, query, form fields and raw body. */
    public static class Request {
        public final String method;
        public final String path;
        public final String contentType;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            URI uri = exchange.getRequestURI();
            method = exchange.getRequestMethod();
            path = uri.getPath();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            contentType = type == null ? "" : type;
            query = parse(uri.getRawQuery());
            body = readAll(exchange.getRequestBody());
            form = contentType.startsWith("application/x-www-form-urlencoded")
                    ? parse(new String(body, StandardCharsets.UTF_8)) : new HashMap<>();
        }

        public String field(String name) {
            return form.get(name);
        }

        public long longField(String name) {
            return Long.parseLong(form.get(name));
        }

        public int intField(String name) {
            return Integer.parseInt(form.get(name));
        }

        private static Map<String, String> parse(String encoded) throws IOException {
            Map<String, String> values = new HashMap<>();
            if (encoded == null || encoded.isEmpty()) {
                return values;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                values.merge(key, value, (a, b) -> a + "," + b);
            }
            return values;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** One answer: the app's envelope {code, msg, data}, a raw JSON body or a file. */
    public static class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply ok(Object data) {
            return ok(data, "success");
        }

        public static Reply ok(Object data, String msg) {
            return envelope(200, msg, data);
        }

        public static Reply fail(int code, String msg) {
            return envelope(code, msg, null);
        }

        public static Reply json(Object value) {
            return new Reply(200, "application/json; charset=utf-8",
                    GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        public static Reply file(String contentType, byte[] bytes) {
            return new Reply(200, contentType, bytes);
        }

        public static Reply notFound() {
            return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }

        private static Reply envelope(int code, String msg, Object data) {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", code);
            envelope.addProperty("msg", msg);
            envelope.add("data", GSON.toJsonTree(data));
            return json(envelope);
        }
    }
}
