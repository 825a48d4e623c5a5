// Stands in for the dealership backend (the REST service behind DevicesApi and DealershipApi).
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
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
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Serves the accounts in data.json over the REST contract: registering a device opens a session
 * (a new user id and token); the dealership, offers and locations calls need one of the account's
 * session tokens; the detail call needs the debug credentials. "{base}" in the data
 * becomes this server's address as the client reached it, and media/NAME.png, media/NAME.pdf and
 * pages/NAME are generated on request.
 */
public final class BackendServer {

    private static final String TOKEN_PREFIX = "Token token=";
    private static final Pattern ACCOUNT_PATH = Pattern.compile("/accounts/([^/]+)/(devices|detail|dealership|offers|locations)");
    private static final Pattern MEDIA_PATH = Pattern.compile("/media/([a-z0-9-]+)\\.(png|pdf)");
    private static final Pattern PAGE_PATH = Pattern.compile("/pages/([a-z0-9/-]+)");

    private final Gson mGson = new Gson();
    private final Map<String, JsonObject> mAccounts = new HashMap<>();
    /** "user:password" of the debug endpoints, one pair for every account. */
    private final String mDebugCredentials;
    /** Account id -> (user token -> user id) of the sessions registration opened. */
    private final Map<String, Map<String, String>> mSessions = new ConcurrentHashMap<>();
    private final AtomicInteger mRequestCount = new AtomicInteger();
    private final HttpServer mServer;
    private final ExecutorService mExecutor;

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject debug = data.getAsJsonObject("debug_credentials");
            mDebugCredentials = debug.get("username").getAsString() + ":" + debug.get("password").getAsString();
            for (JsonElement account : data.getAsJsonArray("accounts")) {
                mAccounts.put(account.getAsJsonObject().get("account_id").getAsString(), account.getAsJsonObject());
            }
        }
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mExecutor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stub");
            thread.setDaemon(true);
            return thread;
        });
        mServer.setExecutor(mExecutor);
        mServer.createContext("/", this::handle);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.mServer.start();
        return server;
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    /** Number of requests that reached this server. */
    public int requestCount() {
        return mRequestCount.get();
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        mRequestCount.incrementAndGet();
        try {
            exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = host == null ? baseUrl() : "http://" + host + "/";
            Matcher account = ACCOUNT_PATH.matcher(path);
            Matcher media = MEDIA_PATH.matcher(path);
            Matcher page = PAGE_PATH.matcher(path);
            int code;
            if (account.matches()) {
                code = answerAccount(exchange, account.group(1), account.group(2), base);
            } else if (media.matches() && media.group(2).equals("png")) {
                code = send(exchange, 200, "image/png", png(media.group(1)));
            } else if (media.matches()) {
                code = send(exchange, 200, "application/pdf", pdf(media.group(1)));
            } else if (page.matches()) {
                String html = "<html><body><h1>" + page.group(1) + "</h1></body></html>";
                code = send(exchange, 200, "text/html", html.getBytes(StandardCharsets.UTF_8));
            } else {
                code = error(exchange, 404, "no such path");
            }
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + code);
        } finally {
            exchange.close();
        }
    }

    private int answerAccount(HttpExchange exchange, String accountId, String call, String base) throws IOException {
        JsonObject account = mAccounts.get(accountId);
        String expectedMethod = call.equals("devices") ? "POST" : "GET";
        if (!exchange.getRequestMethod().equals(expectedMethod)) {
            return error(exchange, 405, "use " + expectedMethod);
        }
        if (account == null) {
            return error(exchange, 404, "unknown account " + accountId);
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (call.equals("devices")) {
            if (!(TOKEN_PREFIX + account.get("account_token").getAsString()).equals(authorization)) {
                return error(exchange, 401, "wrong account token");
            }
            JsonObject session = new JsonObject();
            session.addProperty("user_id", UUID.randomUUID().toString());
            session.addProperty("user_token", UUID.randomUUID().toString().replace("-", ""));
            mSessions.computeIfAbsent(accountId, id -> new ConcurrentHashMap<>())
                    .put(session.get("user_token").getAsString(), session.get("user_id").getAsString());
            return json(exchange, session, base);
        }
        if (call.equals("detail")) {
            if (!("Basic " + Base64.getEncoder().encodeToString(mDebugCredentials.getBytes(StandardCharsets.ISO_8859_1))).equals(authorization)) {
                return error(exchange, 401, "wrong debug credentials");
            }
            JsonObject detail = new JsonObject();
            detail.add("account_id", account.get("account_id"));
            detail.add("account_token", account.get("account_token"));
            return json(exchange, detail, base);
        }
        Map<String, String> sessions = mSessions.getOrDefault(accountId, Map.of());
        if (authorization == null || !authorization.startsWith(TOKEN_PREFIX)
                || !sessions.containsKey(authorization.substring(TOKEN_PREFIX.length()))) {
            return error(exchange, 401, "no session with this user token");
        }
        if (call.equals("offers")) {
            return json(exchange, account.get("offers"), base);
        }
        if (call.equals("dealership")) {
            JsonObject dealership = account.getAsJsonObject("dealership").deepCopy();
            dealership.add("location", locations(account, null).stream()
                    .filter(location -> location.get("id").equals(dealership.get("location")))
                    .findFirst().orElse(null));
            return json(exchange, dealership, base);
        }
        JsonArray found = new JsonArray();
        locations(account, query(exchange).get("brand_id")).forEach(found::add);
        JsonObject list = new JsonObject();
        list.add("locations", found);
        return json(exchange, list, base);
    }

    /** The account's locations, only those of the brand when one is given. */
    private static List<JsonObject> locations(JsonObject account, String brandId) {
        List<JsonObject> locations = new ArrayList<>();
        for (JsonElement location : account.getAsJsonArray("locations")) {
            JsonArray brandIds = location.getAsJsonObject().getAsJsonArray("brand_ids");
            if (brandId == null || brandIds.contains(new JsonPrimitive(brandId))) {
                locations.add(location.getAsJsonObject());
            }
        }
        return locations;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private int json(HttpExchange exchange, JsonElement body, String base) throws IOException {
        return send(exchange, 200, "application/json", mGson.toJson(body).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
    }

    private int error(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return send(exchange, code, "application/json", mGson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static int send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        return code;
    }

    /** A 320x200 image in a colour derived from the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        graphics.fillRect(0, 0, 320, 200);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A two-page letter-size PDF naming the document on each page. */
    private static byte[] pdf(String name) {
        String[] objects = {
                "<</Type/Catalog/Pages 2 0 R>>",
                "<</Type/Pages/Kids[3 0 R 4 0 R]/Count 2>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 612 792]/Contents 5 0 R/Resources<</Font<</F1 7 0 R>>>>>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 612 792]/Contents 6 0 R/Resources<</Font<</F1 7 0 R>>>>>>",
                stream("BT /F1 24 Tf 72 700 Td (" + name + " page 1) Tj ET"),
                stream("BT /F1 24 Tf 72 700 Td (" + name + " page 2) Tj ET"),
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xrefOffset = pdf.length();
        pdf.append(xref).append("trailer\n<</Size ").append(objects.length + 1).append("/Root 1 0 R>>\nstartxref\n")
                .append(xrefOffset).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static String stream(String content) {
        return "<</Length " + content.length() + ">>\nstream\n" + content + "\nendstream";
    }

    /** Starts on the port given as the first argument and runs until the process ends. */
    public static void main(String[] args) throws Exception {
        BackendServer server = start(Integer.parseInt(args[0]));
        System.out.println("Dealership backend stand-in at " + server.baseUrl());
        Thread.currentThread().join();
    }
}
