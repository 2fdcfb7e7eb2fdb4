/*
 * Stand-in backend replacement for the tests and the local start (not the real backend). One in-process
 * HTTP server on 127.0.0.1 (JDK only) that answers the app's API (app/net/ApiService.kt) with the
 * envelope {"code":0,"msg":"","data":...}, keeps its state in memory while it runs (accounts, sessions,
 * devices, saved events and push tokens, feedback threads and uploads, orders), serves the catalogue,
 * settings and VIP plans from the data/ files beside it, the strings pack mod.zip (built at start from
 * data/mod_t.json) and the files of data/media and the uploads with Range support.
 *
 * Use: new BackendServer().start(0) returns the base URL; stop() ends it. main(port) starts it alone.
 */
package stubs.backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@SuppressWarnings("unchecked")
public final class BackendServer {
    /** Reply codes: 0 is success, every other code carries a message. */
    public static final int OK = 0, BAD_PARAMS = 1, ACCOUNT_EXISTS = 2, WRONG_LOGIN = 3, NOT_LOGGED_IN = 4,
        NOT_FOUND = 5, UNPAID = 6, UNKNOWN_PATH = 404;
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final Path dataDir;
    private volatile boolean b;
    private HttpServer http;
    private ExecutorService pool;
    private String base;
    private Catalog catalog;
    private Map<String, Object> app;
    private byte[] modZip;
    private List<Map<String, Object>> plans;
    private Feedback feedback;
    private final Map<String, Function<Call, Object>> routes = new HashMap<>();

    // state kept while the server runs
    private final Map<Integer, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    private final Map<String, Long> deviceVipEnd = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> events = new CopyOnWriteArrayList<>();
    private final Map<String, String> pushTokens = new ConcurrentHashMap<>();
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private int nextUserId = 1001, nextOrder = 1;

    /** An account: what /login/register made; vip ends stay 0 until markPaid pays one of its orders. */
    public static final class Account {
        public final int id;
        public final String username;
        public String password, nickname, email = "", loginType = "account";
        public long userEnd, familyEnd;
        public int isFamily, isOwner;

        Account(int id, String username, String password) {
            this.id = id;
            this.username = username;
            this.password = password;
            this.nickname = username;
        }
    }

    /** A file sent to /uploadFile2S3, served back under /files/uploads/NAME. */
    public record Upload(String fileName, String type, byte[] bytes) {
    }

    /**
     * An order of /pay/createNoUserOrder (for the device) or /pay/createNoPaymentOrder (for the account).
     * Only markPaid makes it paid; purchaseToken is what /pay/googlePayCallback last brought for it.
     */
    public static final class Order {
        public final String orderNo, deviceId;
        public final int planId, days, isFamily;
        public final Integer userId;
        public volatile String purchaseToken;
        public volatile boolean paid;

        Order(String orderNo, Map<String, Object> plan, Integer userId, String deviceId) {
            this.orderNo = orderNo;
            this.planId = (int) Catalog.num(plan, "id");
            this.days = (int) Catalog.num(plan, "day");
            this.isFamily = (int) Catalog.num(plan, "isFamily");
            this.userId = userId;
            this.deviceId = deviceId;
        }
    }

    /** The data files in stubs/backend/data (found from the working directory, or -Dbackend.data=DIR). */
    public BackendServer() {
        this(defaultDataDir(), true);
    }

    /** @param isB the server's A/B setting sent as getAndConfig's isB (true opens the B streaming face) */
    public BackendServer(boolean isB) {
        this(defaultDataDir(), isB);
    }

    public BackendServer(Path dataDir, boolean isB) {
        this.dataDir = dataDir;
        this.b = isB;
        registerRoutes();
    }

    // ---- lifecycle and what the tests read ----

    /** Starts on 127.0.0.1:port (0 = a free port); returns the base URL, e.g. http://127.0.0.1:41234 */
    public synchronized String start(int port) throws IOException {
        if (http != null) return base;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        catalog = new Catalog(dataDir, base);
        app = Catalog.load(dataDir, "app.json", base);
        modZip = zip("mod_t", Json.write(Catalog.load(dataDir, "mod_t.json", base)).getBytes(StandardCharsets.UTF_8));
        plans = (List<Map<String, Object>>) Catalog.load(dataDir, "vip.json", base).get("plans");
        feedback = new Feedback((String) app.get("feedback_reply"));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        return base;
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
    }

    public String baseUrl() {
        return base;
    }

    public void setB(boolean isB) {
        this.b = isB;
    }

    public boolean isB() {
        return b;
    }

    /** Every /statistics/saveEvent so far: {event, info (parsed JSON when it is JSON), userId, deviceId, time}. */
    public List<Map<String, Object>> events() {
        return Collections.unmodifiableList(events);
    }

    public Map<String, Object> lastEvent() {
        return events.isEmpty() ? null : events.get(events.size() - 1);
    }

    /** The last /login/savePushToken per sender ("user:ID" when logged in, else "device:DEVICEID"). */
    public Map<String, String> pushTokens() {
        return Collections.unmodifiableMap(pushTokens);
    }

    /** Every feedback thread: {id, owner ("user:ID"/"device:ID"), email, params, state, unread, time, content, messages (newest first)}. */
    public List<Map<String, Object>> feedbackThreads() {
        return feedback.all();
    }

    /** Adds a support reply to thread id (it becomes answered and unread); false when there is no such thread. */
    public boolean replyAsSupport(int id, String text) {
        return feedback.supportReply(id, text);
    }

    /** The file uploaded under this name (the last part of its url), or null. */
    public Upload upload(String name) {
        return uploads.get(name);
    }

    /** The order with this number, or null. */
    public Order order(String orderNo) {
        return orders.get(orderNo);
    }

    /** The device's VIP end (epoch ms, 0 = none). */
    public long deviceVipEnd(String deviceId) {
        return deviceVipEnd.getOrDefault(deviceId, 0L);
    }

    /**
     * For a test's own call only (no request reaches it): makes the order paid and extends its buyer's VIP
     * by the plan's days from the later of now and the current end: the account's user_end_time, or its
     * family_end_time (making it a family owner) for a family plan, else the device's VIP. A paid order is
     * not counted twice. Returns the buyer's new end.
     */
    public synchronized long markPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null) throw new IllegalArgumentException("No order " + orderNo);
        Account a = o.userId == null ? null : accounts.get(o.userId);
        if (!o.paid) {
            o.paid = true;
            long now = System.currentTimeMillis(), add = o.days * DAY_MS;
            if (a == null) {
                deviceVipEnd.put(o.deviceId, Math.max(deviceVipEnd(o.deviceId), now) + add);
            } else if (o.isFamily == 1) {
                a.isFamily = 1;
                a.isOwner = 1;
                a.familyEnd = Math.max(a.familyEnd, now) + add;
            } else {
                a.userEnd = Math.max(a.userEnd, now) + add;
            }
        }
        return a == null ? deviceVipEnd(o.deviceId) : o.isFamily == 1 ? a.familyEnd : a.userEnd;
    }

    /** The account with this username, or null. */
    public Account account(String username) {
        return accounts.values().stream().filter(a -> a.username.equals(username)).findFirst().orElse(null);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = new BackendServer(args.length > 1 ? Boolean.parseBoolean(args[1]) : true);
        System.out.println(server.start(port));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }

    // ---- the API ----

    private void registerRoutes() {
        // startup and config
        routes.put("/api/getAndConfig", c -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("mod", base + "/mod.zip");
            r.put("isB", b);
            r.put("e", app.get("expireTime"));
            r.put("expireTime", app.get("expireTime"));
            return r;
        });
        routes.put("/api/getDeviceCampaign", c -> {
            c.need("android_id");
            return app.get("campaign");
        });
        routes.put("/api/getSysConfig", c -> {
            String type = c.need("type"), key = c.str("key");
            List<Map<String, Object>> rows = ((List<Map<String, Object>>) app.get("sys_config")).stream()
                .filter(r -> type.equals(r.get("type"))).toList();
            if (key == null) return rows;
            return rows.stream().filter(r -> key.equals(r.get("key"))).findFirst()
                .orElseThrow(() -> new ApiError(NOT_FOUND, "No setting " + type + "/" + key));
        });
        routes.put("/api/getNotice", c -> app.get("notice"));

        // accounts
        routes.put("/login/register", c -> {
            String username = c.need("username"), password = c.need("password");
            synchronized (accounts) {
                if (account(username) != null) throw new ApiError(ACCOUNT_EXISTS, "This account already exists");
                Account a = new Account(nextUserId++, username, password);
                accounts.put(a.id, a);
                return session(a, newToken(a));
            }
        });
        routes.put("/login/login", c -> {
            Account a = account(c.need("username"));
            if (a == null || !a.password.equals(c.need("password")))
                throw new ApiError(WRONG_LOGIN, "Wrong account or password");
            return session(a, newToken(a));
        });
        routes.put("/login/getUserInfo", c -> session(c.user(), c.headers.getFirst("token")));
        routes.put("/login/getDeviceInfo", c -> {
            long end = deviceVipEnd.getOrDefault(c.need("imei"), 0L);
            Map<String, Object> s = session(null, "");
            s.put("vip_end_time", end);
            s.put("isDeviceVip", end > System.currentTimeMillis());
            return s;
        });
        routes.put("/login/savePushToken", c -> {
            String token = c.need("push_token");
            Account a = c.userOrNull();
            pushTokens.put(a != null ? "user:" + a.id : "device:" + c.header("deviceId"), token);
            return null;
        });
        routes.put("/statistics/saveEvent", c -> {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("event", c.need("event"));
            String info = c.str("info");
            Object parsed = info;
            try {
                parsed = info == null ? null : Json.parse(info);
            } catch (IllegalArgumentException notJson) {
                // kept as the text it was
            }
            e.put("info", parsed);
            e.put("userId", c.header("userId"));
            e.put("deviceId", c.header("deviceId"));
            e.put("time", System.currentTimeMillis());
            events.add(e);
            return null;
        });

        // catalogue
        routes.put("/movie/getMovies", c -> catalog.movies(c.optInt("genre_id"), c.str("type"), c.str("title"),
            c.str("country_code"), c.str("video_year"), c.str("sort"), c.integer("page", 1), c.integer("limit", 20)));
        routes.put("/movie/getMovieByID", c -> found(catalog.movie(c.needInt("id")), "No such video"));
        routes.put("/movie/searchLucene", c -> catalog.search(c.str("title")));
        routes.put("/movie/getVideoLike", c -> catalog.like(c.optInt("video_id"), 9));
        routes.put("/movie/getComingVideos", c -> catalog.coming(c.integer("limit", 10)));
        routes.put("/movie/getVideoPart", c -> catalog.seasons(c.needInt("video_id")));
        routes.put("/movie/getSubtitle", c -> found(catalog.subtitles(c.needInt("video_id"),
            c.integer("season_num", 0), c.integer("episodes_num", 0)), "No such episode"));
        routes.put("/movie/getVideoCasts", c -> catalog.castsOf(c.needInt("video_id")));
        routes.put("/movie/getVideosByCast", c -> catalog.videosByCast(c.need("cast"),
            c.integer("page", 1), c.integer("limit", 20)));
        routes.put("/movie/getTrailerByVideo", c -> catalog.trailersOf(c.needInt("video_id")));
        routes.put("/movie/getRandomTrailer", c -> catalog.randomTrailers(c.str("ids"), c.integer("limit", 10)));
        routes.put("/movie/getGenres", c -> catalog.genres(c.integer("isAll", 0)));
        routes.put("/movie/getCountries", c -> catalog.countries());
        routes.put("/movie/getColumns", c -> catalog.columns());
        routes.put("/movie/getMain", c -> catalog.sections(c.needInt("column_id"), c.integer("page", 1),
            SECTIONS_PER_PAGE, c.integer("limit", 6)));
        routes.put("/movie/getColumnData", c -> catalog.sections(c.needInt("column_id"), 1,
            Integer.MAX_VALUE, c.integer("limit", 6)));
        routes.put("/movie/getBanners", c -> catalog.banners(c.needInt("column_id")));
        routes.put("/movie/getBannerTxt", c -> catalog.bannerTexts(c.needInt("column_id")));
        routes.put("/movie/getTopic", c -> found(catalog.topic(c.needInt("id")), "No such topic"));
        routes.put("/movie/getTopicVideos", c -> catalog.topicVideos(c.needInt("id"), c.integer("page", 1),
            c.integer("limit", 20)));
        routes.put("/movie/getLiveGenres", c -> catalog.liveGenres());
        routes.put("/movie/getLiveList", c -> catalog.liveList(c.integer("genre_id", 0), c.integer("live_id", 0),
            c.integer("page", 1), c.integer("limit", 20)));
        routes.put("/movie/getTopSearchData", c -> catalog.topSearch());

        // feedback (the caller is the account of the token, else the device of the deviceId header)
        routes.put("/uploadFile2S3", c -> {
            Upload file = c.files.get("file");
            if (file == null) throw new ApiError(BAD_PARAMS, "Missing file");
            String name = UUID.randomUUID().toString().replace("-", "") + extension(file.fileName());
            uploads.put(name, file);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("url", base + "/files/uploads/" + name);
            r.put("message", "Uploaded");
            r.put("path", "/files/uploads/" + name);
            return r;
        });
        routes.put("/api/saveFeedback", c -> {
            String params = c.str("params");
            Object parsed = params;
            try {
                parsed = params == null ? null : Json.parse(params);
            } catch (IllegalArgumentException notJson) {
                // kept as the text it was
            }
            return feedback.create(c.caller(), c.str("email"), c.need("content"), parsed);
        });
        routes.put("/api/getFeedback", c -> feedback.threadsOf(c.caller()));
        routes.put("/api/getFeedbackRes", c -> found(feedback.read(c.caller(), c.needInt("feed_id")), "No such feedback"));
        routes.put("/api/saveFeedbackRe", c -> {
            if (!feedback.reply(c.caller(), c.needInt("feed_id"), c.need("content")))
                throw new ApiError(NOT_FOUND, "No such feedback");
            return null;
        });

        // VIP plans and orders; nothing here pays an order (see markPaid)
        routes.put("/api/getVipConfigs", c -> {
            int family = c.integer("isFamily", 0);
            return plans.stream().filter(p -> Catalog.num(p, "isFamily") == family).toList();
        });
        routes.put("/pay/createNoUserOrder", c -> newOrder(c.need("query_id"), null, c.need("imei")));
        routes.put("/pay/createNoPaymentOrder", c -> newOrder(c.need("query_id"), c.user().id, null));
        routes.put("/pay/googlePayCallback", c -> {
            Order o = (Order) found(orders.get(c.need("orderNo")), "No such order");
            o.purchaseToken = c.need("orderToken");
            throw new ApiError(UNPAID, "unpaid");
        });
        routes.put("/api/changeVipInUser", c -> {
            Account a = c.user();
            String device = c.header("deviceId");
            synchronized (this) {
                long left = deviceVipEnd(device) - System.currentTimeMillis();
                if (left <= 0) throw new ApiError(NOT_FOUND, "This device has no VIP");
                deviceVipEnd.remove(device);
                a.userEnd = Math.max(a.userEnd, System.currentTimeMillis()) + left;
            }
            return null;
        });
    }

    /** A PaymentOrder {status 1, order_id} for plan queryId, bought by the account userId or else the device. */
    private Map<String, Object> newOrder(String queryId, Integer userId, String deviceId) {
        Map<String, Object> plan = plans.stream().filter(p -> Catalog.str(p, "id").equals(queryId)).findFirst()
            .orElseThrow(() -> new ApiError(NOT_FOUND, "No such plan"));
        String orderNo;
        synchronized (orders) {
            orderNo = String.format("%d%04d", System.currentTimeMillis(), nextOrder++);
        }
        orders.put(orderNo, new Order(orderNo, plan, userId, deviceId));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", 1);
        r.put("order_id", orderNo);
        return r;
    }

    /** ".png" from "feedback_1.png"; "" when the name has none. */
    private static String extension(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 || !fileName.substring(dot).matches("\\.[A-Za-z0-9]{1,8}") ? "" : fileName.substring(dot);
    }

    /** How many home sections /movie/getMain gives per page. */
    private static final int SECTIONS_PER_PAGE = 4;

    /** The UserSession JSON of an account (or of no account when a is null). */
    private static Map<String, Object> session(Account a, String token) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("id", a == null ? 0 : a.id);
        s.put("token", token);
        s.put("username", a == null ? "" : a.username);
        s.put("nickname", a == null ? "" : a.nickname);
        s.put("email", a == null ? "" : a.email);
        s.put("login_type", a == null ? "" : a.loginType);
        s.put("vip_end_time", a == null ? 0L : Math.max(a.userEnd, a.familyEnd));
        s.put("user_end_time", a == null ? 0L : a.userEnd);
        s.put("family_end_time", a == null ? 0L : a.familyEnd);
        s.put("isFamily", a == null ? 0 : a.isFamily);
        s.put("isOwner", a == null ? 0 : a.isOwner);
        s.put("isDeviceVip", false);
        return s;
    }

    private String newToken(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, a.id);
        return token;
    }

    private static Object found(Object value, String message) {
        if (value == null) throw new ApiError(NOT_FOUND, message);
        return value;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/mod.zip")) {
                sendBytes(ex, modZip, "application/zip");
            } else if (path.startsWith("/files/uploads/")) {
                Upload u = uploads.get(path.substring(15));
                if (u == null) ex.sendResponseHeaders(404, -1);
                else sendBytes(ex, u.bytes(), u.type() != null ? u.type() : contentType(u.fileName()));
            } else if (path.startsWith("/files/")) {
                Path file = dataDir.resolve("media").resolve(path.substring(7)).normalize();
                if (!file.startsWith(dataDir.resolve("media")) || !Files.isRegularFile(file)) {
                    ex.sendResponseHeaders(404, -1);
                } else {
                    sendBytes(ex, Files.readAllBytes(file), contentType(file.toString()));
                }
            } else {
                api(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Function<Call, Object> route = routes.get(path);
        Map<String, Object> reply = new LinkedHashMap<>();
        int status = 200;
        try {
            if (route == null) throw new ApiError(UNKNOWN_PATH, "Unknown path " + path);
            Map<String, Upload> files = new HashMap<>();
            Object data = route.apply(new Call(form(ex, files), files, ex.getRequestHeaders()));
            reply.put("code", OK);
            reply.put("msg", "");
            reply.put("data", data);
        } catch (ApiError e) {
            if (e.code == UNKNOWN_PATH) status = 404;
            reply.put("code", e.code);
            reply.put("msg", e.getMessage());
            reply.put("data", null);
        }
        byte[] body = Json.write(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    /** Sends the bytes whole (200) or the part a "Range: bytes=a-b" header asks for (206). */
    private static void sendBytes(HttpExchange ex, byte[] all, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m == null || !m.matches() || (m.group(1).isEmpty() && m.group(2).isEmpty())) {
            ex.sendResponseHeaders(200, all.length == 0 ? -1 : all.length);
            ex.getResponseBody().write(all);
            return;
        }
        long from, to;
        if (m.group(1).isEmpty()) {                     // bytes=-n: the last n bytes
            from = Math.max(0, all.length - Long.parseLong(m.group(2)));
            to = all.length - 1;
        } else {
            from = Long.parseLong(m.group(1));
            to = m.group(2).isEmpty() ? all.length - 1 : Math.min(Long.parseLong(m.group(2)), all.length - 1);
        }
        if (from >= all.length || from > to) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + all.length);
            ex.sendResponseHeaders(416, -1);
            return;
        }
        int len = (int) (to - from + 1);
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + all.length);
        ex.sendResponseHeaders(206, len);
        ex.getResponseBody().write(all, (int) from, len);
    }

    private static String contentType(String name) {
        if (name.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (name.endsWith(".ts")) return "video/mp2t";
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".zip")) return "application/zip";
        if (name.endsWith(".json")) return "application/json";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    /** The query string and a form-urlencoded or multipart body as one map; multipart file parts go to files. */
    private static Map<String, String> form(HttpExchange ex, Map<String, Upload> files) throws IOException {
        Map<String, String> f = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), f);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        Matcher boundary = type == null ? null : BOUNDARY.matcher(type);
        if (type == null || type.startsWith("application/x-www-form-urlencoded"))
            parse(new String(body, StandardCharsets.UTF_8), f);
        else if (type.startsWith("multipart/form-data") && boundary.find())
            multipart(body, boundary.group(1) != null ? boundary.group(1) : boundary.group(2), f, files);
        return f;
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))"),
        PART_NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\""), PART_FILE = Pattern.compile("filename=\"([^\"]*)\""),
        PART_TYPE = Pattern.compile("(?im)^content-type:\\s*(\\S+)");

    /** The parts of a multipart/form-data body: those with a filename into files, the others into fields. */
    private static void multipart(byte[] body, String boundary, Map<String, String> fields, Map<String, Upload> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = {'\r', '\n', '\r', '\n'};
        for (int at = indexOf(body, delimiter, 0); at >= 0; ) {
            int head = at + delimiter.length + 2;             // past the delimiter and its CRLF ("--" ends the body)
            int headEnd = indexOf(body, blank, head);
            int next = headEnd < 0 ? -1 : indexOf(body, delimiter, headEnd + 4);
            if (next < 0) return;
            String headers = new String(body, head, headEnd - head, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = PART_NAME.matcher(headers), file = PART_FILE.matcher(headers), type = PART_TYPE.matcher(headers);
            if (name.find()) {
                if (file.find()) files.put(name.group(1), new Upload(file.group(1), type.find() ? type.group(1) : null, content));
                else fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int k = 0; k < part.length; k++) if (data[i + k] != part[k]) continue outer;
            return i;
        }
        return -1;
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] zip(String entry, byte[] content) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(bytes)) {
            z.putNextEntry(new ZipEntry(entry));
            z.write(content);
            z.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static Path defaultDataDir() {
        String set = System.getProperty("backend.data");
        if (set != null) return Paths.get(set);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/backend/data");
            if (Files.isDirectory(candidate)) return candidate;
        }
        throw new IllegalStateException("stubs/backend/data not found above " + Paths.get("").toAbsolutePath()
            + "; set -Dbackend.data=DIR");
    }

    /** A reply with a non-zero code. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One API request: its form fields and headers; identity comes from the token and userId headers. */
    private final class Call {
        final Map<String, String> form;
        final Map<String, Upload> files;
        final Headers headers;

        Call(Map<String, String> form, Map<String, Upload> files, Headers headers) {
            this.form = form;
            this.files = files;
            this.headers = headers;
        }

        String str(String key) {
            return form.get(key);
        }

        String need(String key) {
            String v = form.get(key);
            if (v == null || v.isBlank()) throw new ApiError(BAD_PARAMS, "Missing " + key);
            return v;
        }

        Integer optInt(String key) {
            String v = form.get(key);
            if (v == null || v.isBlank()) return null;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_PARAMS, "Not a number: " + key);
            }
        }

        int integer(String key, int fallback) {
            Integer v = optInt(key);
            return v == null ? fallback : v;
        }

        int needInt(String key) {
            need(key);
            return optInt(key);
        }

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v;
        }

        /** The signed-in account, or null when the token is missing, unknown or not the userId's. */
        Account userOrNull() {
            Integer id = sessions.get(header("token"));
            if (id == null) return null;
            String claimed = header("userId");
            if (!claimed.isEmpty() && !claimed.equals(String.valueOf(id))) return null;
            return accounts.get(id);
        }

        Account user() {
            Account a = userOrNull();
            if (a == null) throw new ApiError(NOT_LOGGED_IN, "Please log in");
            return a;
        }

        /** "user:ID" for the signed-in account, else "device:ID" from the deviceId header. */
        String caller() {
            Account a = userOrNull();
            if (a != null) return "user:" + a.id;
            if (header("deviceId").isBlank()) throw new ApiError(NOT_LOGGED_IN, "Please log in");
            return "device:" + header("deviceId");
        }
    }
}
