// Stand-in for the app's back end (an outside server that can't be had): a small HTTP server on 127.0.0.1 that
// serves what the start flow calls, working on a store seeded from stubs/data/backend.json (a company, its users
// with phones and passwords, a few houses and clients). Point the app here with
// -Ddalvedor.server=http://127.0.0.1:<port> (Constants.initEnv sends every server there, the file service's too). With the
// setting backend.https=true (the job tests' and the start's) it serves over HTTPS with the certificate that the app trusts
// (ChatServerStandIn.keyStore(), the open-API replacements'), so stored files have https addresses, as the app expects. Each API group adds its
// endpoints from its own file (LoginStandIn, MainStandIn, ChatStandIn, HouseStandIn, ...). Answers are the app's NetBean shape: {"isok", "msg", "data", "code"};
// a path that no group serves answers HTTP 404. VIP and paid answers stay unpaid.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackEndStandIn {
    /** Answers one request; the result is the NetBean's data, a whole answer built by {@link #fail}, or {@link #raw}. */
    public interface Handler {
        Object answer(Request request) throws Exception;
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final String body;
        /** The body as sent (a file's bytes). */
        public final byte[] bytes;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            query = decode(exchange.getRequestURI().getRawQuery());
            for (Map.Entry<String, java.util.List<String>> h : exchange.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            try (InputStream in = exchange.getRequestBody()) {
                bytes = in.readAllBytes();
                body = new String(bytes, StandardCharsets.UTF_8);
            }
        }

        /** A query parameter, or a field of a form body. */
        public String param(String name) {
            String value = query.get(name);
            if (value == null && headers.getOrDefault("content-type", "").startsWith("application/x-www-form-urlencoded")) {
                value = decode(body).get(name);
            }
            return value;
        }

        public int intParam(String name, int orElse) {
            String value = param(name);
            return value == null || value.isEmpty() ? orElse : Integer.parseInt(value);
        }

        public JsonObject json() {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
    }

    /** An answer sent as it stands, not in a NetBean (for the APIs that answer their own shape). */
    public static final class Raw {
        final int status;
        final Object body;

        Raw(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    static final Gson gson = new Gson();

    public final JsonObject store;
    private final HttpServer server;
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    /** The user of the last login: the app sends its PKUser header only to its own hosts, not to this one. */
    volatile JsonObject user;

    private BackEndStandIn(JsonObject store, int port) throws Exception {
        this.store = store;
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        server = Boolean.getBoolean("backend.https") ? HttpsServer.create(address, 0) : HttpServer.create(address, 0);
        if (server instanceof HttpsServer) ((HttpsServer) server).setHttpsConfigurator(new HttpsConfigurator(ChatServerStandIn.WebSocketServer.tls()));
        server.createContext("/", this::serve);
        LoginStandIn.register(this);
        MainStandIn.register(this);
        HouseStandIn.register(this);
        HouseDetailStandIn.register(this);
        HouseEditStandIn.register(this);
        DemandStandIn.register(this);
        HouseSearchStandIn.register(this);
        FloorPlanStandIn.register(this);
        DemandDetailStandIn.register(this);
        FindStandIn.register(this);
        IndividualHouseStandIn.register(this);
        MineStandIn.register(this);
        SettingStandIn.register(this);
        ClueStandIn.register(this);
        FeedbackStandIn.register(this);
        ChatStandIn.register(this);
        ChatServerStandIn.register(this);
        CorrectionStandIn.register(this);
        TrackStandIn.register(this);
        KeyStandIn.register(this);
        AnnouncementStandIn.register(this);
        ApprovalStandIn.register(this);
        AttendanceStandIn.register(this);
        OutSignStandIn.register(this);
        DelegateStandIn.register(this);
        DistributeStandIn.register(this);
        JokeStandIn.register(this);
        CoinsStandIn.register(this);
        WebStandIn.register(this);
        AnalyticsStandIn.register(this);
        HouseNewsStandIn.register(this);
        MailStandIn.register(this);
        VisitorStandIn.register(this);
        StatisticStandIn.register(this);
        StatisticsStandIn.register(this);
        ContractStandIn.register(this);
        AppointmentVisitStandIn.register(this);
        HouseApprovalStandIn.register(this);
        RegisterStandIn.register(this);
        FriendStandIn.register(this);
        ShareStandIn.register(this);
        CardStandIn.register(this);
        RelatedStandIn.register(this);
        ReminderStandIn.register(this);
        PosterStandIn.register(this);
        QRCodeStandIn.register(this);
        AttachmentStandIn.register(this);
        SmartLockStandIn.register(this);
        HouseFileStandIn.register(this);
        MapHouseStandIn.register(this);
        CustomerStandIn.register(this);
        FootprintStandIn.register(this);
        SnatchStandIn.register(this);
        HousePosterStandIn.register(this);
        VrStandIn.register(this);
        VrOrderStandIn.register(this);
        InviteStandIn.register(this);
        VideoStandIn.register(this);
        VrVideoStandIn.register(this);
        ShortVideoStandIn.register(this);
        AllianceStandIn.register(this);
        VipStandIn.register(this);
        ContractMoneyStandIn.register(this);
        ESignStandIn.register(this);
        VirtualPhoneStandIn.register(this);
        VisitStandIn.register(this);
        DouyinStandIn.register(this);
        PictureStandIn.register(this);
        CommunityStandIn.register(this);
        CollegeStandIn.register(this);
        MapPlaceStandIn.register(this);
        CertificationStandIn.register(this);
        CellphoneStandIn.register(this);
        AboutStandIn.register(this);
        ShortVideoMaterialStandIn.register(this);
        AiVideoStandIn.register(this);
        ShortVideoMusicStandIn.register(this);
        CourseCommentStandIn.register(this);
        TempLockStandIn.register(this);
        ErpSmsStandIn.register(this);
        MobileWebStandIn.register(this);
        ShortVideoPublishStandIn.register(this);
        ContractAchievementStandIn.register(this);
        ApplicationLogStandIn.register(this);
    }

    /**
     * Starts on the given port (0 picks a free one) with the store read from the data file, and the records of each
     * API group's own data file in the folder of the same name (backend/*.json): its lists are added to the store's.
     */
    public static BackEndStandIn start(int port, String storeFile) throws Exception {
        JsonObject store = read(Paths.get(storeFile));
        java.nio.file.Path groups = Paths.get(storeFile.replaceAll("\\.json$", ""));
        if (Files.isDirectory(groups)) {
            try (java.util.stream.Stream<java.nio.file.Path> files = Files.list(groups)) {
                for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files.sorted()::iterator) {
                    for (Map.Entry<String, JsonElement> e : read(file).entrySet()) {
                        if (e.getValue().isJsonArray() && store.has(e.getKey())) store.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                        else store.add(e.getKey(), e.getValue());
                    }
                }
            }
        }
        BackEndStandIn backEnd = new BackEndStandIn(store, port);
        backEnd.server.start();
        return backEnd;
    }

    private static JsonObject read(java.nio.file.Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public String url() {
        return (server instanceof HttpsServer ? "https" : "http") + "://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves a path (case-insensitive, as the back end's routes are). */
    public void handle(String path, Handler handler) {
        handlers.put(path.toLowerCase(), handler);
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("isok", false);
        answer.addProperty("msg", msg);
        answer.addProperty("code", code);
        return answer;
    }

    public static Raw raw(int status, Object body) {
        return new Raw(status, body);
    }

    /** A file or page sent as its bytes, with its content type (a Raw whose body is the bytes). */
    public static Raw file(String contentType, byte[] bytes) {
        return new Raw(200, new Object[]{contentType, bytes});
    }

    /** One page (1-based) of a list. */
    public static JsonArray page(JsonArray all, int pageIndex, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (pageIndex - 1) * pageSize); i < Math.min(all.size(), pageIndex * pageSize); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    public JsonArray list(String name) {
        return store.has(name) ? store.getAsJsonArray(name) : new JsonArray();
    }

    /** The first element of a stored list whose field has the value, or null (under the lock that answers and the chat server write with). */
    public synchronized JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (same(o, field, value)) return o;
        }
        return null;
    }

    /** Whether the object's field holds the value (ignoring case). */
    static boolean same(JsonObject o, String field, String value) {
        return o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equalsIgnoreCase(value);
    }

    /** Whether one of the object's text fields contains the value. */
    static boolean anyContains(JsonObject o, String value, String... fields) {
        for (String field : fields) {
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().contains(value)) return true;
        }
        return false;
    }

    /** The asking user: by the PKUser header or the first of the named parameters that is sent, else the last login's. */
    public JsonObject user(Request request, String... params) {
        String pkUser = request.headers.get("pkuser");
        for (int i = 0; pkUser == null && i < params.length; i++) pkUser = request.param(params[i]);
        JsonObject found = pkUser == null || pkUser.isEmpty() ? null : find("users", "pkUser", pkUser);
        return found != null ? found : user;
    }

    /** The stored list, made if it is missing, to which a save adds. */
    public JsonArray listToSave(String name) {
        if (!store.has(name)) store.add(name, new JsonArray());
        return store.getAsJsonArray(name);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String text;
        try {
            Request request = new Request(exchange);
            Handler handler = handlers.get(request.path.toLowerCase());
            if (handler == null) {
                status = 404;
                text = gson.toJson(fail(404, "not served: " + request.path));
            } else {
                Object data;
                synchronized (this) { // one answer at a time, while no test reads the store (so the handlers take no lock of their own)
                    data = handler.answer(request);
                }
                JsonObject answer;
                if (data instanceof Raw) {
                    status = ((Raw) data).status;
                    answer = null;
                } else if (data instanceof JsonObject && ((JsonObject) data).has("isok")) {
                    answer = (JsonObject) data;
                } else {
                    answer = new JsonObject();
                    answer.addProperty("isok", true);
                    answer.addProperty("code", 0);
                    answer.add("data", gson.toJsonTree(data));
                }
                if (answer == null && ((Raw) data).body instanceof Object[]) {
                    Object[] file = (Object[]) ((Raw) data).body;
                    sendFile(exchange, status, (String) file[0], (byte[]) file[1]);
                    return;
                }
                text = answer != null ? gson.toJson(answer) : gson.toJson(((Raw) data).body);
            }
        } catch (Exception e) {
            status = 500;
            text = gson.toJson(fail(500, String.valueOf(e)));
        }
        send(exchange, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A file as a file server sends it: its length (to a HEAD too) and, where a range of it is asked, that range (206). */
    private static void sendFile(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Range")));
        int from = 0, to = bytes.length - 1;
        if (status == 200 && range.matches() && Integer.parseInt(range.group(1)) < bytes.length) {
            from = Integer.parseInt(range.group(1));
            if (!range.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(range.group(2)));
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (!"HEAD".equals(exchange.getRequestMethod())) {
            send(exchange, status, contentType, Arrays.copyOfRange(bytes, from, to + 1));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.getResponseHeaders().set("Content-Length", String.valueOf(to + 1 - from));
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    static Map<String, String> decode(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
