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
import java.util.Set;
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
    /** Test switch: each /files/ path added here answers 500 once (a failing download segment). */
    public final Set<String> failOnce = ConcurrentHashMap.newKeySet();
    private int nextUserId = 1001, nextOrder = 1;

    /** An account: what /login/register made; vip ends stay 0 until markPaid pays one of its orders. */
    public static final class Account {
        public final int id;
        public String username, password, nickname, email = "", loginType = "account";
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
        loginRoutes();
        checkInRoutes();
        familyRoutes();
        reminderRoutes();
        userSettingRoutes();
    }

    // ---- sign-in by e-mail, account settings, check-in, family, followed titles, user settings ----

    /** The last captcha of each device (deviceId header), the last e-mail code of each address. */
    private final Map<String, String> captchas = new ConcurrentHashMap<>(), emailCodes = new ConcurrentHashMap<>();
    /** Per account: check-in days ("yyyyMMdd" to 0 today / 1 made up), claimed reward ids, make-up cards. */
    private final Map<Integer, Map<String, Integer>> signDays = new ConcurrentHashMap<>();
    private final Map<Integer, List<Integer>> claimedRewards = new ConcurrentHashMap<>();
    private final Map<Integer, Integer> makeUpCards = new ConcurrentHashMap<>();
    /** Per account: followed titles {video_id, type, state, read}; saved user settings by "type/key". */
    private final Map<Integer, List<Map<String, Object>>> followed = new ConcurrentHashMap<>();
    private final Map<Integer, Map<String, Map<String, Object>>> userSettings = new ConcurrentHashMap<>();
    /** Family plans by owner id: members {id (member row), email, state 0 invited / 1 joined, isFamily, code, userId}. */
    private final Map<Integer, List<Map<String, Object>>> families = new ConcurrentHashMap<>();
    private int nextMemberId = 1;
    private static final java.util.Random RANDOM = new java.util.Random();
    /** Check-in rewards: a make-up card (type 1) after 3, 7, 15 and 30 days signed in the month. */
    private static final int[][] SIGN_REWARDS = {{1, 3}, {2, 7}, {3, 15}, {4, 30}};
    /** Places of a family plan besides its owner. */
    public static final int FAMILY_PLACES = 4;
    public static final int NO_PLACES = 61, CODE_ERROR = 62, INVITE_EXPIRED = 66, NOT_EXPIRED = 65;

    /** What a user reads on the captcha image of this device (deviceId header; "" when it sends none), or null. */
    public String captchaText(String deviceId) {
        return captchas.get(deviceId == null ? "" : deviceId);
    }

    /** The code last mailed to this address by /login/sendEmail, or null. */
    public String emailCode(String email) {
        return emailCodes.get(email);
    }

    /** The account with this e-mail address, or null. */
    public Account accountByEmail(String email) {
        return accounts.values().stream().filter(a -> email.equalsIgnoreCase(a.email)).findFirst().orElse(null);
    }

    /** The family members (not the owner) of owner's plan; empty when there is none. */
    public List<Map<String, Object>> familyOf(int ownerId) {
        return Collections.unmodifiableList(families.getOrDefault(ownerId, List.of()));
    }

    /** The saved value of the account's user setting type/key, or null. */
    public Object userSetting(int userId, String type, String key) {
        Map<String, Object> row = userSettings.getOrDefault(userId, Map.of()).get(type + "/" + key);
        return row == null ? null : row.get("value");
    }

    /** Marks day ("yyyyMMdd") as checked in for the account, as /user/signLog does for today. */
    public void checkedIn(int userId, String day) {
        signDays.computeIfAbsent(userId, k -> new ConcurrentHashMap<>()).put(day, 0);
    }

    /** Follows a title for the account; state 2 = waiting for its update (as /user/subscribeHD makes it), 1 = updated (unread). */
    public void follow(int userId, int videoId, String type, int state) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("video_id", videoId);
        f.put("type", type);
        f.put("state", state);
        f.put("read", state != 1);
        followed.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(f);
    }

    /** The data of a reply that only reports success: the app reads these as non-null (ApiResponse<Any>). */
    private static final Map<String, Object> DONE = Map.of();

    private void loginRoutes() {
        routes.put("/login/thirdLogin", c -> {
            throw new ApiError(BAD_PARAMS, "Third-party sign-in is not available");
        });
        routes.put("/login/sendEmail", c -> {
            String email = c.need("email"), captcha = c.need("captcha"), username = c.str("username");
            String expected = captchas.remove(c.header("deviceId"));
            if (expected == null || !expected.equalsIgnoreCase(captcha.trim()))
                throw new ApiError(BAD_PARAMS, "Wrong captcha");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(BAD_PARAMS, "Invalid e-mail");
            if (username != null && !username.isBlank()) {
                Account a = account(username);
                if (a == null || !email.equalsIgnoreCase(a.email)) throw new ApiError(NOT_FOUND, "No such account");
            }
            emailCodes.put(email, String.format("%06d", RANDOM.nextInt(1_000_000)));
            return DONE;
        });
        routes.put("/login/emailLogin", c -> {
            String email = c.need("email");
            useCode(email, c.need("code"));
            synchronized (accounts) {
                Account a = accountByEmail(email);
                if (a == null) {
                    a = new Account(nextUserId++, email, "");
                    a.email = email;
                    a.loginType = "email";
                    accounts.put(a.id, a);
                }
                return session(a, newToken(a));
            }
        });
        routes.put("/login/checkEmail", c -> {
            String email = c.need("email"), username = c.str("username");
            useCode(email, c.need("code"));
            if (username != null && !username.isBlank()) {
                Account a = account(username);
                if (a == null || !email.equalsIgnoreCase(a.email)) throw new ApiError(NOT_FOUND, "No such account");
                emailCodes.put(email, c.need("code"));      // still good for the password step that follows
                return DONE;
            }
            Account a = c.user();
            Account other = accountByEmail(email);
            if (other != null && other != a) throw new ApiError(ACCOUNT_EXISTS, "This e-mail is already used");
            a.email = email;
            return DONE;
        });
        routes.put("/login/changePassword", c -> {
            Account a = account(c.need("username"));
            String email = c.need("email");
            if (a == null || !email.equalsIgnoreCase(a.email)) throw new ApiError(NOT_FOUND, "No such account");
            useCode(email, c.need("code"));
            a.password = c.need("password");
            return DONE;
        });
        routes.put("/login/updatePassword", c -> {
            Account a = c.user();
            if (!a.password.equals(c.need("password"))) throw new ApiError(WRONG_LOGIN, "Wrong password");
            a.password = c.need("new_password");
            return null;
        });
        routes.put("/api/updateUsername", c -> {
            Account a = c.user();
            String username = c.need("username"), email = c.need("email");
            if (!email.equalsIgnoreCase(a.email)) throw new ApiError(BAD_PARAMS, "Not this account's e-mail");
            useCode(email, c.need("code"));
            synchronized (accounts) {
                Account other = account(username);
                if (other != null && other != a) throw new ApiError(ACCOUNT_EXISTS, "This account already exists");
                a.username = username;
                a.password = c.need("password");
                a.loginType = "account";
            }
            return null;
        });
    }

    /** Takes the code mailed to email; a wrong or missing one is refused. */
    private void useCode(String email, String code) {
        String expected = emailCodes.get(email);
        if (expected == null || !expected.equals(code.trim())) throw new ApiError(BAD_PARAMS, "Wrong code");
        emailCodes.remove(email);
    }

    /** A new captcha for the device of the request: a PNG of 4 digits. */
    private byte[] captcha(HttpExchange ex) throws IOException {
        String deviceId = ex.getRequestHeaders().getFirst("deviceId");
        String text = String.format("%04d", RANDOM.nextInt(10_000));
        captchas.put(deviceId == null ? "" : deviceId, text);
        // 3x5 digit glyphs, one row of 3 bits per line, drawn at scale 6
        int[] glyphs = {075557, 022222, 071747, 071717, 055711, 074717, 074757, 071111, 075757, 075717};
        int scale = 6, w = (text.length() * 4 + 1) * scale, h = 7 * scale;
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, 0xF2F2F2);
        for (int i = 0; i < text.length(); i++) {
            int g = glyphs[text.charAt(i) - '0'];
            for (int row = 0; row < 5; row++) for (int col = 0; col < 3; col++) {
                if ((g >> ((4 - row) * 3 + (2 - col)) & 1) == 0) continue;
                for (int dx = 0; dx < scale; dx++) for (int dy = 0; dy < scale; dy++)
                    img.setRGB((1 + i * 4 + col) * scale + dx, (1 + row) * scale + dy, 0x303030);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private void checkInRoutes() {
        routes.put("/user/signLog", c -> {
            Account a = c.user();
            String day = c.need("day");
            int type = c.integer("type", 0);
            String today = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
            Map<String, Integer> days = signDays.computeIfAbsent(a.id, k -> new ConcurrentHashMap<>());
            synchronized (days) {
                if (type == 0) day = today;
                else if (!day.matches("\\d{8}") || day.compareTo(today) >= 0 || !day.startsWith(today.substring(0, 6)))
                    throw new ApiError(BAD_PARAMS, "Only a past day of this month can be made up");
                if (days.containsKey(day)) throw new ApiError(BAD_PARAMS, "Already checked in");
                if (type != 0) {
                    int cards = makeUpCards.getOrDefault(a.id, 0);
                    if (cards <= 0) throw new ApiError(BAD_PARAMS, "No make-up card");
                    makeUpCards.put(a.id, cards - 1);
                }
                days.put(day, type == 0 ? 0 : 1);
            }
            return null;
        });
        routes.put("/user/getUserSignInLog", c -> {
            Account a = c.user();
            String month = c.need("month");
            List<Map<String, Object>> out = new java.util.ArrayList<>();
            new java.util.TreeMap<>(signDays.getOrDefault(a.id, Map.of())).forEach((day, type) -> {
                if (!day.startsWith(month)) return;
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("day", day);
                d.put("type", type);
                d.put("dayOfMonth", Integer.parseInt(day.substring(6)));
                out.add(d);
            });
            return out;
        });
        routes.put("/user/getSignRewardConfig", c -> {
            Account a = c.userOrNull();
            List<Integer> claimed = a == null ? List.of() : claimedRewards.getOrDefault(a.id, List.of());
            List<Map<String, Object>> out = new java.util.ArrayList<>();
            for (int[] r : SIGN_REWARDS) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", r[0]);
                m.put("day", r[1]);
                m.put("info", List.of(Map.of("num", 1, "type", 1)));
                m.put("isGet", claimed.contains(r[0]) ? 1 : 0);
                out.add(m);
            }
            return out;
        });
        routes.put("/user/getUserSignRewards", c -> Map.of("availableCount", makeUpCards.getOrDefault(c.user().id, 0)));
        routes.put("/user/signReward", c -> {
            Account a = c.user();
            int id = c.needInt("reward_id");
            int[] reward = Arrays.stream(SIGN_REWARDS).filter(r -> r[0] == id).findFirst()
                .orElseThrow(() -> new ApiError(NOT_FOUND, "No such reward"));
            String month = new java.text.SimpleDateFormat("yyyyMM").format(new java.util.Date());
            synchronized (claimedRewards) {
                List<Integer> claimed = claimedRewards.computeIfAbsent(a.id, k -> new CopyOnWriteArrayList<>());
                if (claimed.contains(id)) throw new ApiError(BAD_PARAMS, "Already claimed");
                long signed = signDays.getOrDefault(a.id, Map.of()).keySet().stream().filter(d -> d.startsWith(month)).count();
                if (signed < reward[1]) throw new ApiError(BAD_PARAMS, "Not enough days checked in");
                claimed.add(id);
                makeUpCards.merge(a.id, 1, Integer::sum);
            }
            return null;
        });
    }

    private void familyRoutes() {
        routes.put("/user/getFamilyMember", c -> familyRows(ownerOf(c.user())));
        routes.put("/user/getFamilyParams", c -> {
            Account a = c.user();
            int ownerId = ownerOf(a);
            Account owner = accounts.get(ownerId);
            List<Map<String, Object>> members = families.getOrDefault(ownerId, List.of());
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("remainJoinCount", Math.max(0, FAMILY_PLACES - members.size()));
            p.put("endDate", owner == null ? 0L : owner.familyEnd);
            p.put("isFamily", a.isFamily);
            p.put("code", "");
            p.put("email", owner == null ? "" : owner.email);
            return p;
        });
        routes.put("/user/createFamilyVip", c -> {
            Account a = c.user();
            String email = c.need("email");
            if (a.isFamily != 1 || a.isOwner != 1 || a.familyEnd <= System.currentTimeMillis())
                throw new ApiError(UNPAID, "No family plan");
            synchronized (families) {
                List<Map<String, Object>> members = families.computeIfAbsent(a.id, k -> new CopyOnWriteArrayList<>());
                if (members.stream().anyMatch(m -> email.equalsIgnoreCase((String) m.get("email"))))
                    throw new ApiError(ACCOUNT_EXISTS, "Already invited");
                if (members.size() >= FAMILY_PLACES) throw new ApiError(NO_PLACES, "No places left");
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", nextMemberId++);
                m.put("email", email);
                m.put("state", 0);
                m.put("isFamily", 0);
                m.put("code", String.format("%08d", RANDOM.nextInt(100_000_000)));
                m.put("userId", 0);
                members.add(m);
                emailCodes.put("family:" + email, (String) m.get("code"));
            }
            return null;
        });
        routes.put("/user/checkFamilyQcode", c -> {
            c.user();
            Map.Entry<Integer, Map<String, Object>> invite = invite(c.need("qcode"));
            Account owner = accounts.get(invite.getKey());
            if (owner.familyEnd <= System.currentTimeMillis()) throw new ApiError(INVITE_EXPIRED, "The invitation has expired");
            return owner.email.isEmpty() ? owner.username : owner.email;
        });
        routes.put("/user/addFamilyVip", c -> {
            Account a = c.user();
            synchronized (families) {
                Map.Entry<Integer, Map<String, Object>> invite = invite(c.need("qcode"));
                Account owner = accounts.get(invite.getKey());
                if (owner.familyEnd <= System.currentTimeMillis()) throw new ApiError(INVITE_EXPIRED, "The invitation has expired");
                if (a.isFamily == 1) throw new ApiError(NO_PLACES, "Already in a family plan");
                Map<String, Object> m = invite.getValue();
                m.put("state", 1);
                m.put("isFamily", 1);
                m.put("userId", a.id);
                a.isFamily = 1;
                a.isOwner = 0;
                a.familyEnd = owner.familyEnd;
            }
            return null;
        });
        routes.put("/user/deleteFamilyVip", c -> {
            Account a = c.user();
            int id = c.needInt("id");
            synchronized (families) {
                int ownerId = ownerOf(a);
                List<Map<String, Object>> members = families.getOrDefault(ownerId, List.of());
                Map<String, Object> m = members.stream().filter(x -> Catalog.num(x, "id") == id).findFirst()
                    .orElseThrow(() -> new ApiError(NOT_FOUND, "No such member"));
                // the owner removes anyone; a member only leaves by itself
                if (ownerId != a.id && Catalog.num(m, "userId") != a.id) throw new ApiError(BAD_PARAMS, "Not the owner");
                members.remove(m);
                leaveFamily(accounts.get((int) Catalog.num(m, "userId")));
            }
            return null;
        });
        routes.put("/user/dismissFamilyVip", c -> {
            Account a = c.user();
            if (a.isOwner != 1) throw new ApiError(BAD_PARAMS, "Not the owner");
            // a plan is only dissolved once it has expired
            if (a.familyEnd > System.currentTimeMillis()) throw new ApiError(NOT_EXPIRED, "The family plan has not expired");
            synchronized (families) {
                List<Map<String, Object>> members = families.remove(a.id);
                if (members != null) members.forEach(m -> leaveFamily(accounts.get((int) Catalog.num(m, "userId"))));
            }
            return null;
        });
    }

    /** The rows of /user/getFamilyMember: the owner first (with the plan's open invitation code), then the members. */
    private List<Map<String, Object>> familyRows(int ownerId) {
        Account owner = accounts.get(ownerId);
        if (owner == null) return List.of();
        List<Map<String, Object>> members = families.getOrDefault(ownerId, List.of());
        Map<String, Object> first = new LinkedHashMap<>();
        first.put("id", 0);
        first.put("email", owner.email.isEmpty() ? owner.username : owner.email);
        first.put("state", 1);
        first.put("isFamily", 1);
        first.put("code", members.stream().filter(m -> Catalog.num(m, "state") == 0).map(m -> (String) m.get("code"))
            .reduce((x, y) -> y).orElse(""));
        List<Map<String, Object>> rows = new java.util.ArrayList<>();
        rows.add(first);
        rows.addAll(members);
        return rows;
    }

    /** The owner id of the account's family: itself when it owns one, else the plan it joined (0 = none). */
    private int ownerOf(Account a) {
        if (a.isOwner == 1) return a.id;
        return families.entrySet().stream()
            .filter(e -> e.getValue().stream().anyMatch(m -> Catalog.num(m, "userId") == a.id))
            .map(Map.Entry::getKey).findFirst().orElse(0);
    }

    /** The open invitation (owner id, member row) with this code. */
    private Map.Entry<Integer, Map<String, Object>> invite(String qcode) {
        for (Map.Entry<Integer, List<Map<String, Object>>> e : families.entrySet())
            for (Map<String, Object> m : e.getValue())
                if (qcode.trim().equals(m.get("code")) && Catalog.num(m, "state") == 0) return Map.entry(e.getKey(), m);
        throw new ApiError(CODE_ERROR, "Wrong code");
    }

    private static void leaveFamily(Account member) {
        if (member == null) return;
        member.isFamily = 0;
        member.familyEnd = 0;
    }

    private void reminderRoutes() {
        routes.put("/user/subscribeHD", c -> {
            Account a = c.user();
            int videoId = c.needInt("video_id");
            String type = c.need("type");
            List<Map<String, Object>> list = followed.computeIfAbsent(a.id, k -> new CopyOnWriteArrayList<>());
            if (list.stream().noneMatch(f -> Catalog.num(f, "video_id") == videoId && type.equals(f.get("type"))))
                follow(a.id, videoId, type, 2);
            return DONE;
        });
        routes.put("/user/deleteSubscribeHD", c -> {
            int videoId = c.needInt("video_id");
            String type = c.need("type");
            followed.getOrDefault(c.user().id, List.of())
                .removeIf(f -> Catalog.num(f, "video_id") == videoId && type.equals(f.get("type")));
            return DONE;
        });
        routes.put("/user/updateSubscribeHD", c -> {
            Integer videoId = c.optInt("video_id");
            followed.getOrDefault(c.user().id, List.of()).forEach(f -> {
                if (videoId == null || Catalog.num(f, "video_id") == videoId) f.put("read", true);
            });
            return null;
        });
        routes.put("/user/getSubscribeHDCount", c -> {
            Account a = c.userOrNull();
            if (a == null) return 0;
            Integer videoId = c.optInt("video_id"), state = c.optInt("state");
            String type = c.str("type");
            // with no filter: the updates not yet seen (the badge)
            boolean badge = videoId == null && state == null && type == null;
            return (int) followed.getOrDefault(a.id, List.of()).stream()
                .filter(f -> badge ? !(Boolean) f.get("read")
                    : (videoId == null || Catalog.num(f, "video_id") == videoId)
                    && (state == null || Catalog.num(f, "state") == state)
                    && (type == null || type.equals(f.get("type"))))
                .count();
        });
        routes.put("/user/getSubscribeHD", c -> {
            int state = c.integer("state", 0), page = Math.max(1, c.integer("page", 1)), limit = Math.max(1, c.integer("limit", 20));
            List<Map<String, Object>> rows = new java.util.ArrayList<>();
            for (Map<String, Object> f : followed.getOrDefault(c.user().id, List.of())) {
                if (Catalog.num(f, "state") != state) continue;
                Map<String, Object> movie = catalog.movie((int) Catalog.num(f, "video_id"));
                if (movie == null) continue;
                Map<String, Object> r = new LinkedHashMap<>(movie);
                r.put("videoId", f.get("video_id"));
                r.put("name", movie.get("title"));
                r.put("posterUrl", movie.get("img_path"));
                r.put("time", movie.get("video_year"));
                // a coming title followed with "COME" is not out yet (state 0); others keep their title type
                boolean coming = "COME".equals(f.get("type"));
                if (coming) r.put("type", "COME");
                r.put("state", coming ? 0 : f.get("state"));
                r.put("visibleFlag", (Boolean) f.get("read") ? 0 : 1);
                rows.add(r);
            }
            return rows.subList(Math.min(rows.size(), (page - 1) * limit), Math.min(rows.size(), page * limit));
        });
    }

    private void userSettingRoutes() {
        routes.put("/user/saveUserSetting", c -> {
            Account a = c.user();
            Object body = Json.parse(c.need("body"));
            if (!(body instanceof List)) throw new ApiError(BAD_PARAMS, "body must be a list");
            Map<String, Map<String, Object>> saved = userSettings.computeIfAbsent(a.id, k -> new ConcurrentHashMap<>());
            for (Object row : (List<Object>) body) {
                Map<String, Object> r = (Map<String, Object>) row;
                saved.put(r.get("type") + "/" + r.get("key"), new LinkedHashMap<>(r));
            }
            return null;
        });
        routes.put("/user/getUserSetting", c -> {
            String type = c.need("type");
            return userSettings.getOrDefault(c.user().id, Map.of()).values().stream()
                .filter(r -> type.equals(String.valueOf(r.get("type")))).toList();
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
            } else if (path.equals("/login/captcha")) {
                sendBytes(ex, captcha(ex), "image/png");
            } else if (path.startsWith("/video/")) {
                sendBytes(ex, videoPage(path.substring(7).replace("/", "")), "text/html; charset=utf-8");
            } else if (path.startsWith("/files/uploads/")) {
                Upload u = uploads.get(path.substring(15));
                if (u == null) ex.sendResponseHeaders(404, -1);
                else sendBytes(ex, u.bytes(), u.type() != null ? u.type() : contentType(u.fileName()));
            } else if (failOnce.remove(path)) {
                ex.sendResponseHeaders(500, -1);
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

    /**
     * GET /video/{trailerId}/: the trailer's video page as the app's IMDb lookup (com.king.video, through the
     * "imdb_url" setting) reads it: one application/json script with props.pageProps.videoPlaybackData.video
     * (id, name, description, runtime, playbackURLs: an "auto" entry, then the MP4 the A detail plays). An unknown id
     * gives a page without playback data.
     */
    private byte[] videoPage(String trailerId) {
        Map<String, Object> t = catalog.trailer(trailerId);
        Map<String, Object> pageProps = new LinkedHashMap<>();
        if (t != null) {
            Map<String, Object> video = new LinkedHashMap<>();
            video.put("id", trailerId);
            video.put("name", Map.of("value", String.valueOf(t.get("title"))));
            video.put("description", Map.of("value", String.valueOf(t.get("title"))));
            video.put("runtime", Map.of("value", 90));
            String url = String.valueOf(t.get("url"));
            video.put("playbackURLs", List.of(
                Map.of("url", url, "videoDefinition", "DEF_AUTO"),
                Map.of("url", url, "mimeType", "video/mp4", "videoMimeType", "MP4", "videoDefinition", "DEF_1080p")));
            pageProps.put("videoPlaybackData", Map.of("video", video));
        }
        String json = Json.write(Map.of("props", Map.of("pageProps", pageProps)));
        return ("<html><body><script id=\"__NEXT_DATA__\" type=\"application/json\">" + json
            + "</script></body></html>").getBytes(StandardCharsets.UTF_8);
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
