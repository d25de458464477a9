/*
 * Stand-in for the app's platform server, the one the code addresses as https://203.0.113.10:1443/
 * and https://203.0.113.1:1443/. It is a small HTTP server on a loopback port that does that
 * server's work for what the app sends: OAuth2 tokens (/oauth/token), the login call
 * (rest/system/app/clientLogin) and the account calls, a record store for the /rest/ routes
 * (create, list, read one, update, delete), uploads under rest/upload/ and serving them back.
 * Seed data (accounts, and what no job of the app writes: regions, article classes and articles,
 * banners, a newer client version, a dictionary) comes from stubserver/seed.json on the class path.
 * Tests start it in-process (start(0) or startForApp()); main starts it by hand on a given port.
 * -Dstubserver.log=true prints one line per request.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class StubServer {

    /** The system property the app's HTTP clients read: the base every request is sent to. */
    public static final String SERVER_PROPERTY = "zongzhi.server";
    /** Lifetime of an access token, in seconds. */
    public static final int TOKEN_SECONDS = 43199;
    // Collections the routes below read (names in seed.json "collections").
    static final String ARTICLE_CLASSES = "cms/articleClass";
    static final String ARTICLES = "cms/append/article";
    static final String BANNERS = "cms/banner";
    static final String VERSIONS = "xtgl/xzbanbenguanli";
    static final String REGIONS = "regions";
    static final String UPLOADS = "upload";
    /** Video calls, one record per channel (CallActivity's rest/agora/accept and rest/agora/end). */
    public static final String CALLS = "agora/call";

    private final HttpServer http;
    private final ExecutorService executor;
    private final RecordStore store = new RecordStore();
    private final GenericRoute generic = new GenericRoute(store);
    /** Accounts by login name: the profile as the login call answers it (no password). */
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    /** The seed profile of each account, by login name (resetAccount puts it back). */
    private final Map<String, JsonObject> seedAccounts = new LinkedHashMap<>();
    /** MD5 (lower-case hex) of each account's password, by login name. */
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, Token> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Token> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** The last SMS code "sent" to each mobile number. */
    private final Map<String, String> smsSent = new ConcurrentHashMap<>();
    /** The code of each captcha drawn (rest/system/app/createCode), by the uuid it was drawn for. */
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    private volatile String lastCaptcha;
    /** Login names whose SMS code was checked by validYZhMByLN (password recovery), until resetpwd. */
    private final Set<String> verified = ConcurrentHashMap.newKeySet();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Route> prefixRoutes = new LinkedHashMap<>();
    /** Paths (or path prefixes) under rest/ that the app calls without a token. */
    private final Set<String> open = new LinkedHashSet<>();
    private final Path uploadDir;
    private final SecureRandom random = new SecureRandom();
    /** The requests served, in order: "path" or, for oauth/token, "oauth/token grant_type". */
    private final List<String> served = java.util.Collections.synchronizedList(new ArrayList<>());
    private final boolean log = Boolean.getBoolean("stubserver.log");

    /** A token grant: who it is for (null for client_credentials), scope and expiry. */
    static final class Token {
        final String value;
        final String refresh;
        final String loginName;
        final String scope;
        final long expiresAt;

        Token(String value, String refresh, String loginName, String scope, long expiresAt) {
            this.value = value;
            this.refresh = refresh;
            this.loginName = loginName;
            this.scope = scope;
            this.expiresAt = expiresAt;
        }
    }

    private StubServer(int port) throws IOException {
        uploadDir = Files.createTempDirectory("stubserver-uploads");
        try {
            loadSeed();
            registerRoutes();
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException | RuntimeException e) {
            deleteTree(uploadDir);
            throw e;
        }
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    // ---------------------------------------------------------------- lifecycle

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /**
     * Starts a server on a free port, points the app at it (system property zongzhi.server = its
     * base URL) and installs the NetworkGuard, so nothing reaches a non-loopback address.
     */
    public static StubServer startForApp() throws IOException {
        StubServer server = start(0);
        System.setProperty(SERVER_PROPERTY, server.baseUrl());
        NetworkGuard.install();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        try {
            executor.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (baseUrl().equals(System.getProperty(SERVER_PROPERTY))) {
            System.clearProperty(SERVER_PROPERTY);
        }
        deleteTree(uploadDir);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The record store behind the generic routes (tests may seed or read records). */
    public RecordStore store() {
        return store;
    }

    /** Adds or replaces the route for an exact path, e.g. "rest/qsx/gongzzhb/save". */
    public synchronized StubServer route(String path, Route route) {
        routes.put(trimSlashes(path), route);
        return this;
    }

    /** Adds a route for a path and everything under it, e.g. "rest/upload/download". */
    public synchronized StubServer routePrefix(String prefix, Route route) {
        prefixRoutes.put(trimSlashes(prefix), route);
        return this;
    }

    /** Lets a path (and everything under it) under rest/ be called without a token. */
    public synchronized StubServer open(String path) {
        open.add(trimSlashes(path));
        return this;
    }

    /** The requests served so far, in order ("path", or "oauth/token GRANT" for token grants). */
    public List<String> served() {
        synchronized (served) {
            return new ArrayList<>(served);
        }
    }

    /** Sets an account's password (plain), as an administrator would. */
    public void setPassword(String loginName, String plain) {
        passwords.put(loginName, md5(plain));
    }

    /** Puts an account's profile (mobile, sex, head...) back as seeded, as an administrator would. */
    public void resetAccount(String loginName) {
        synchronized (accounts) {
            JsonObject account = accounts.get(loginName);
            JsonObject seed = seedAccounts.get(loginName);
            if (account == null || seed == null) return;
            for (String key : new ArrayList<>(account.keySet())) account.remove(key);
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) account.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    /** Sets one field of an account's profile (e.g. shiPRH "1": the staff takes video calls), as an administrator would. */
    public void setProfile(String loginName, String key, String value) {
        JsonObject a = account(loginName);
        synchronized (accounts) {
            if (a != null) a.addProperty(key, value);
        }
    }

    /** An account's profile as the server keeps it now (a copy), or null. */
    public JsonObject profile(String loginName) {
        JsonObject a = account(loginName);
        synchronized (accounts) {
            return a == null ? null : a.deepCopy();
        }
    }

    /** The code of the captcha image drawn last (what a person reads off it), or null. */
    public String lastCaptcha() {
        return lastCaptcha;
    }

    /** The last SMS code sent to that mobile number (what its owner reads on the phone), or null. */
    public String smsSentTo(String mobile) {
        return smsSent.get(mobile);
    }

    /** Forgets every token issued, so the app's next call gets 401 (its re-login path). */
    public void revokeTokens() {
        accessTokens.clear();
        refreshTokens.clear();
    }

    /** Runs the server: {@code java stubserver.StubServer [port]} (default 8080). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("stubserver: listening on " + server.baseUrl());
        System.out.println("stubserver: run the app with -D" + SERVER_PROPERTY + "=" + server.baseUrl());
        for (JsonObject a : server.accounts.values()) {
            System.out.println("stubserver: account " + a.get("loginName").getAsString()
                    + " (yongHLB " + a.get("yongHLB").getAsString() + ", " + a.get("name").getAsString() + ")");
        }
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routing table

    /**
     * Every specific route. The generic record store answers all other rest/ paths; parts add
     * their own routes here (path -> handler) when the generic reading of a path is not enough.
     */
    private void registerRoutes() {
        // Tokens and accounts.
        route("oauth/token", this::token);
        route("rest/system/app/clientLogin", this::login);
        open("rest/system/app/clientLogin");
        route("rest/system/app/putPwd", this::putPassword);
        routePrefix("rest/system/app/updateStaffInfo", this::updateStaffInfo);
        route("rest/xtgl/yhgl/zzyh/check_shoujh_only", this::mobileCount);
        route("rest/system/app/yanzhm", this::sendSmsCode);
        route("rest/system/app/updateMobile", this::updateMobile);
        route("rest/case/client/mytj", this::myCounts);

        // Video calls: the callee answers (accept) and either side ends (end) a channel's call.
        route("rest/agora/accept", this::callAccepted);
        route("rest/agora/end", this::callEnded);
        // Password recovery: captcha image, mobile of a login name, SMS code, new password.
        route("rest/system/app/createCode", this::captcha);
        route("rest/system/app/getMobile", this::recoveryMobile);
        route("rest/system/app/yanzhmByLN", this::sendSmsCodeByLoginName);
        route("rest/system/app/validYZhMByLN", this::checkSmsCodeByLoginName);
        route("rest/system/app/resetpwd", this::resetPassword);

        // Uploads and files.
        route("rest/upload", this::upload);
        routePrefix("rest/upload/download", req -> serveUpload(tail(req, "rest/upload/download"), true));
        open("rest/upload/download");
        routePrefix("rest/upload/previewImg", req -> serveUpload(tail(req, "rest/upload/previewImg"), false));
        open("rest/upload/previewImg");

        // Seeded reads: home screen articles and banners, client version, regions.
        route("rest/cms/append/getArticleClass", req -> Reply.json(GenericRoute.page(req, store.list(ARTICLE_CLASSES))));
        route("rest/cms/append/article/banner", req -> Reply.json(GenericRoute.page(req, store.list(BANNERS))));
        route("rest/cms/append/getArticle", this::articles);
        route("rest/cms/append/article/newarticlelist", this::newestArticles);
        route("rest/xtgl/xzbanbenguanli/getVersion", this::latestVersion);
        route("rest/wggl/rkzf/xxcj/getSubClime", this::subRegions);

        // The parts' own routes.
        CaseRoutes.install(this);
        PatrolRoutes.install(this);
        RecordRoutes.install(this);
        CollectionRoutes.install(this);
        CategoryRoutes.install(this);
        LeaderRoutes.install(this);
        ModuleRoutes.install(this);
        SupervisionRoutes.install(this);
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        String line = ex.getRequestMethod() + " " + ex.getRequestURI();
        try {
            reply = dispatch(Request.parse(ex));
        } catch (Throwable t) {
            t.printStackTrace();
            reply = Reply.error(500, "stubserver: " + t);
        }
        if (log) {
            System.out.println("stubserver: " + line + " -> " + reply.status);
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
        if (!head && reply.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    Reply dispatch(Request req) throws Exception {
        String path = req.path;
        served.add(path.equals("oauth/token") ? path + " " + req.param("grant_type") : path);
        Route route;
        synchronized (this) {
            route = routes.get(path);
            if (route == null) {
                route = prefixRoute(path);
            }
        }
        if (path.equals("rest") || path.startsWith("rest/")) {
            if (!isOpen(path) && validToken(req.accessToken()) == null) {
                JsonObject error = new JsonObject();
                error.addProperty("error", "invalid_token");
                error.addProperty("error_description", "Invalid access token: " + req.accessToken());
                return Reply.json(401, error);
            }
            return route != null ? route.handle(req) : generic.handle(req);
        }
        if (route != null) {
            return route.handle(req);
        }
        return serveStatic(path);
    }

    private Route prefixRoute(String path) {
        String best = null;
        for (String p : prefixRoutes.keySet()) {
            if ((path.equals(p) || path.startsWith(p + "/")) && (best == null || p.length() > best.length())) {
                best = p;
            }
        }
        return best == null ? null : prefixRoutes.get(best);
    }

    private synchronized boolean isOpen(String path) {
        for (String p : open) {
            if (path.equals(p) || path.startsWith(p + "/")) return true;
        }
        return false;
    }

    /** The part of the request path after the prefix ("" when none). */
    private static String tail(Request req, String prefix) {
        return req.path.length() > prefix.length() ? req.path.substring(prefix.length() + 1) : "";
    }

    // ---------------------------------------------------------------- tokens

    /** POST /oauth/token: password, refresh_token and client_credentials grants (Basic auth taken as sent). */
    private Reply token(Request req) {
        String grant = req.param("grant_type");
        String scope = req.param("scope");
        if (grant == null) {
            return oauthError("invalid_request", "Missing grant type");
        }
        switch (grant) {
            case "password": {
                String name = req.param("username");
                JsonObject account = account(name);
                if (account == null || !passwordMatches(account, req.param("password"))) {
                    return oauthError("invalid_grant", "用户名或密码错误");
                }
                return Reply.json(tokenReply(issue(loginNameOf(account), scope == null ? "view" : scope, true)));
            }
            case "refresh_token": {
                String refresh = req.param("refresh_token");
                Token old = refresh == null ? null : refreshTokens.get(refresh);
                if (old == null) {
                    return oauthError("invalid_grant", "Invalid refresh token: " + refresh);
                }
                Token fresh = new Token(randomToken(), old.refresh, old.loginName, old.scope, expiry());
                accessTokens.put(fresh.value, fresh);
                return Reply.json(tokenReply(fresh));
            }
            case "client_credentials":
                return Reply.json(tokenReply(issue(null, scope == null ? "view" : scope, false)));
            default:
                return oauthError("unsupported_grant_type", "Unsupported grant type: " + grant);
        }
    }

    private Token issue(String loginName, String scope, boolean withRefresh) {
        Token t = new Token(randomToken(), withRefresh ? randomToken() : null, loginName, scope, expiry());
        accessTokens.put(t.value, t);
        if (t.refresh != null) {
            refreshTokens.put(t.refresh, t);
        }
        return t;
    }

    private static JsonObject tokenReply(Token t) {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", t.value);
        o.addProperty("token_type", "bearer");
        if (t.refresh != null) {
            o.addProperty("refresh_token", t.refresh);
        }
        o.addProperty("expires_in", Math.max(0, (t.expiresAt - System.currentTimeMillis()) / 1000));
        o.addProperty("scope", t.scope);
        return o;
    }

    private static Reply oauthError(String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return Reply.json(400, o);
    }

    /** The grant of a known, unexpired access token, else null. */
    Token validToken(String value) {
        if (value == null || value.isEmpty()) return null;
        Token t = accessTokens.get(value);
        if (t == null) return null;
        if (t.expiresAt < System.currentTimeMillis()) {
            accessTokens.remove(value);
            return null;
        }
        return t;
    }

    private static long expiry() {
        return System.currentTimeMillis() + TOKEN_SECONDS * 1000L;
    }

    private String randomToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            sb.append(String.format("%02x", b[i]));
            if (i == 3 || i == 5 || i == 7 || i == 9) sb.append('-');
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- accounts

    /**
     * rest/system/app/clientLogin: the account's profile as main.domain.Staff reads it, with
     * statusCode "1000" and a token pair. Credentials (loginName or username, password; plain or
     * MD5 hex) are checked when sent; without them a user token from the password grant names the
     * account. Refused: HTTP 200 with statusCode/code "1001" and errorMessage/msg for the app to show.
     */
    private Reply login(Request req) {
        String name = req.param("loginName", "username", "userName", "loginname", "account");
        String password = req.param("password", "passWord", "pwd");
        Token token = validToken(req.accessToken());
        String who;
        if (name != null || password != null) {
            JsonObject account = account(name);
            if (account == null || !passwordMatches(account, password)) {
                return loginRefused("用户名或密码错误");
            }
            who = loginNameOf(account);
        } else if (token != null && token.loginName != null) {
            who = token.loginName;
        } else {
            return loginRefused("请输入用户名和密码");
        }
        Token use = token != null && who.equals(token.loginName) && token.refresh != null ? token : issue(who, "view", true);
        JsonObject profile;
        synchronized (accounts) {
            profile = accounts.get(who).deepCopy();
        }
        profile.addProperty("statusCode", "1000");
        profile.addProperty("errorMessage", "");
        profile.addProperty("code", "1000");
        profile.addProperty("msg", "登录成功");
        profile.addProperty("access_token", use.value);
        profile.addProperty("refresh_token", use.refresh);
        profile.addProperty("login_time", System.currentTimeMillis());
        // qdqk: "1" when the staff has signed in today, else "0".
        profile.addProperty("qdqk", PatrolRoutes.signedToday(store, text(profile, "id")) ? "1" : "0");
        return Reply.json(profile);
    }

    private static Reply loginRefused(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", "1001");
        o.addProperty("errorMessage", message);
        o.addProperty("code", "1001");
        o.addProperty("msg", message);
        return Reply.json(o);
    }

    /** rest/system/app/putPwd (_method=PUT): clientStaffId, prePassword and password as MD5 hex (or plain). */
    private Reply putPassword(Request req) {
        JsonObject account = accountById(req.param("clientStaffId", "staffId", "staffid", "id"));
        if (account == null) {
            return Reply.json(Reply.codeMsg("1002", "用户不存在"));
        }
        if (!passwordMatches(account, req.param("prePassword"))) {
            return Reply.json(Reply.codeMsg("1001", "原密码错误"));
        }
        String fresh = req.param("password");
        if (fresh == null || fresh.isEmpty()) {
            return Reply.json(Reply.codeMsg("1003", "新密码不能为空"));
        }
        passwords.put(loginNameOf(account), isMd5(fresh) ? fresh.toLowerCase(Locale.ROOT) : md5(fresh));
        return Reply.ok("密码修改成功");
    }

    /** rest/system/app/updateStaffInfo/{staffId}: sexCode -> sex, attchId (an upload) -> head. */
    private Reply updateStaffInfo(Request req) {
        String id = tail(req, "rest/system/app/updateStaffInfo");
        JsonObject account = accountById(id.isEmpty() ? req.param("id", "staffId") : id);
        if (account == null) {
            return Reply.json(Reply.codeMsg("1002", "用户不存在"));
        }
        synchronized (accounts) {
            String sex = req.param("sexCode");
            if (sex != null) account.addProperty("sex", sex);
            String attachment = req.param("attchId");
            if (attachment != null) {
                JsonObject upload = store.get(UPLOADS, attachment);
                if (upload != null) account.add("head", upload.get("fileName"));
            }
        }
        return Reply.ok("修改成功");
    }

    /** rest/xtgl/yhgl/zzyh/check_shoujh_only: {"count": accounts other than staffid with mobile shoujh}. */
    private Reply mobileCount(Request req) {
        String mobile = req.param("shoujh");
        String staffId = req.param("staffid", "staffId");
        int count = 0;
        synchronized (accounts) {
            for (JsonObject a : accounts.values()) {
                if (mobile != null && mobile.equals(text(a, "mobile")) && !text(a, "id").equals(staffId)) count++;
            }
        }
        JsonObject o = Reply.codeMsg("1000", "查询成功");
        o.addProperty("count", count);
        return Reply.json(o);
    }

    /** rest/system/app/yanzhm: "sends" a new SMS code to shoujh. 1003 bad number; 1004 (type 3) number taken. */
    private Reply sendSmsCode(Request req) {
        String mobile = req.param("shoujh", "mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return Reply.json(Reply.codeMsg("1003", "手机号格式不正确"));
        }
        if ("3".equals(req.param("type"))) {
            synchronized (accounts) {
                for (JsonObject a : accounts.values()) {
                    if (mobile.equals(text(a, "mobile"))) return Reply.json(Reply.codeMsg("1004", "手机号重复"));
                }
            }
        }
        smsCodes.put(mobile, sms(mobile));
        return Reply.ok("验证码发送成功");
    }

    /** rest/system/app/updateMobile: staffid, shoujh and the SMS code yanzhm. 1001 wrong code. */
    private Reply updateMobile(Request req) {
        String mobile = req.param("shoujh", "mobile");
        String code = req.param("yanzhm", "code");
        if (mobile == null || code == null || !code.equals(smsCodes.get(mobile))) {
            return Reply.json(Reply.codeMsg("1001", "验证码不正确"));
        }
        JsonObject account = accountById(req.param("staffid", "staffId", "clientStaffId"));
        if (account == null) {
            return Reply.json(Reply.codeMsg("1002", "用户不存在"));
        }
        synchronized (accounts) {
            account.addProperty("mobile", mobile);
        }
        smsCodes.remove(mobile);
        return Reply.ok("手机号修改成功");
    }

    /**
     * rest/case/client/mytj (the user tabs' counts): the events of staffid, counted as the case
     * lists count them (CaseRoutes): mine (reported by the staff), daib (held and open), zhengzbl
     * (acted on, now held elsewhere and open), yiBCnt (acted on and ended), yibj (verified by the
     * staff), mdjf (reported disputes, type 01); fs, the integral, the total of the staff's stored scores.
     */
    private Reply myCounts(Request req) {
        JsonObject staff = accountById(req.param("staffid", "staffId", "clientStaffId"));
        if (staff == null) {
            return Reply.json(Reply.codeMsg("1002", "用户不存在"));
        }
        String me = text(staff, "id");
        int mine = 0, daib = 0, zhengzbl = 0, done = 0, verified = 0, disputes = 0;
        for (JsonObject c : store.list(CaseRoutes.CASES)) {
            boolean open = CaseRoutes.state(c) < CaseRoutes.CLOSED;
            boolean held = CaseRoutes.isHandler(c, staff);
            boolean acted = CaseRoutes.contains(c.getAsJsonArray("actors"), me);
            if (me.equals(text(c, "clientStaffId"))) {
                mine++;
                if (text(c, "shiJLXId").startsWith("01")) disputes++;
            }
            if (held && open) daib++;
            if (acted && !held && open) zhengzbl++;
            if (acted && !open) done++;
            if (CaseRoutes.contains(c.getAsJsonArray("checkedBy"), me)) verified++;
        }
        JsonObject o = Reply.codeMsg("1000", "查询成功");
        o.addProperty("mine", mine);
        o.addProperty("daib", daib);
        o.addProperty("zhengzbl", zhengzbl);
        o.addProperty("yiBCnt", done);
        o.addProperty("yibj", verified);
        o.addProperty("mdjf", disputes);
        o.addProperty("fs", RecordRoutes.total(store, me));
        return Reply.json(o);
    }

    /** rest/agora/accept: channelName, recieverId, recieverName: the call of that channel is answered. */
    private Reply callAccepted(Request req) {
        String channel = req.param("channelName");
        if (channel == null || channel.isEmpty()) {
            return Reply.json(Reply.codeMsg("1001", "频道不能为空"));
        }
        JsonObject call = new JsonObject();
        call.addProperty("id", channel);
        call.addProperty("channelName", channel);
        call.addProperty("recieverId", String.valueOf(req.param("recieverId")));
        call.addProperty("recieverName", String.valueOf(req.param("recieverName")));
        call.addProperty("acceptTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        call.addProperty("state", "通话中");
        store.upsert(CALLS, call);
        return Reply.ok("接通成功");
    }

    /** rest/agora/end: channelName: the call of that channel ends (one never answered is kept as 未接通). */
    private Reply callEnded(Request req) {
        String channel = req.param("channelName");
        if (channel == null || channel.isEmpty()) {
            return Reply.json(Reply.codeMsg("1001", "频道不能为空"));
        }
        JsonObject call = new JsonObject();
        call.addProperty("id", channel);
        call.addProperty("channelName", channel);
        call.addProperty("endTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        call.addProperty("state", store.contains(CALLS, channel) ? "已结束" : "未接通");
        store.upsert(CALLS, call);
        return Reply.ok("通话结束");
    }

    /** A new random SMS code, "sent" to the mobile number: printed where a phone would show it. */
    private String sms(String mobile) {
        String code = String.valueOf(100_000 + random.nextInt(900_000));
        smsSent.put(mobile, code);
        System.out.println("stubserver: SMS to " + mobile + ": 您的验证码为 " + code);
        return code;
    }

    /**
     * rest/system/app/createCode?uuid=: a PNG with a new random 4-digit code drawn on it, kept for
     * that uuid until getMobile accepts it. The digits are drawn as strokes (seven segments), so no
     * font is needed.
     */
    private Reply captcha(Request req) throws IOException {
        String code = String.valueOf(1_000 + random.nextInt(9_000));
        captchas.put(String.valueOf(req.param("uuid")), code);
        lastCaptcha = code;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(100, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0xEE, 0xF2, 0xF7));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new java.awt.Color(0xB0, 0xB8, 0xC4));
        for (int i = 0; i < 4; i++) {
            g.drawLine(random.nextInt(100), random.nextInt(40), random.nextInt(100), random.nextInt(40));
        }
        // Segments a-g of each digit (top, upper right, lower right, bottom, lower left, upper left, middle).
        String[] lit = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg"};
        g.setColor(new java.awt.Color(0x1F, 0x3A, 0x68));
        for (int i = 0; i < 4; i++) {
            int x = 12 + i * 22;
            int y = 6 + random.nextInt(5);
            String on = lit[code.charAt(i) - '0'];
            if (on.indexOf('a') >= 0) g.fillRect(x, y, 14, 3);
            if (on.indexOf('b') >= 0) g.fillRect(x + 12, y, 3, 14);
            if (on.indexOf('c') >= 0) g.fillRect(x + 12, y + 13, 3, 14);
            if (on.indexOf('d') >= 0) g.fillRect(x, y + 25, 14, 3);
            if (on.indexOf('e') >= 0) g.fillRect(x, y + 13, 3, 14);
            if (on.indexOf('f') >= 0) g.fillRect(x, y, 3, 14);
            if (on.indexOf('g') >= 0) g.fillRect(x, y + 12, 14, 3);
        }
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return Reply.bytes("image/png", png.toByteArray());
    }

    /** rest/system/app/getMobile: loginName, uuid and the code of that uuid's captcha -> {"code":"1000","mobile":..}. */
    private Reply recoveryMobile(Request req) {
        JsonObject account = account(req.param("loginName"));
        if (account == null) {
            return Reply.json(Reply.codeMsg("1001", "用户不存在"));
        }
        String uuid = String.valueOf(req.param("uuid"));
        if (!String.valueOf(req.param("code")).trim().equals(captchas.get(uuid))) {
            return Reply.json(Reply.codeMsg("1002", "验证码不正确"));
        }
        captchas.remove(uuid);
        JsonObject o = Reply.codeMsg("1000", "查询成功");
        o.addProperty("mobile", text(account, "mobile"));
        return Reply.json(o);
    }

    /** rest/system/app/yanzhmByLN: "sends" a new SMS code to the mobile of loginName. */
    private Reply sendSmsCodeByLoginName(Request req) {
        JsonObject account = account(req.param("loginName"));
        if (account == null) {
            return Reply.json(Reply.codeMsg("1001", "用户不存在"));
        }
        String mobile = text(account, "mobile");
        if (!mobile.matches("1\\d{10}")) {
            return Reply.json(Reply.codeMsg("1003", "手机号格式不正确"));
        }
        smsCodes.put("login:" + loginNameOf(account), sms(mobile));
        return Reply.ok("验证码发送成功");
    }

    /** rest/system/app/validYZhMByLN: loginName and yanzhm. 1001 wrong code. */
    private Reply checkSmsCodeByLoginName(Request req) {
        JsonObject account = account(req.param("loginName"));
        String code = req.param("yanzhm", "code");
        if (account == null || code == null || !code.equals(smsCodes.get("login:" + loginNameOf(account)))) {
            return Reply.json(Reply.codeMsg("1001", "验证码不正确"));
        }
        smsCodes.remove("login:" + loginNameOf(account));
        verified.add(loginNameOf(account));
        return Reply.ok("验证成功");
    }

    /** rest/system/app/resetpwd: loginName and the new (plain) password, after validYZhMByLN. */
    private Reply resetPassword(Request req) {
        JsonObject account = account(req.param("loginName"));
        String password = req.param("password");
        if (account == null || !verified.remove(loginNameOf(account))) {
            return Reply.json(Reply.codeMsg("1001", "验证码不正确"));
        }
        if (password == null || password.isEmpty()) {
            return Reply.json(Reply.codeMsg("1003", "新密码不能为空"));
        }
        passwords.put(loginNameOf(account), isMd5(password) ? password.toLowerCase(Locale.ROOT) : md5(password));
        return Reply.ok("密码找回成功");
    }

    private JsonObject account(String loginName) {
        if (loginName == null) return null;
        synchronized (accounts) {
            JsonObject a = accounts.get(loginName);
            if (a == null) {
                for (Map.Entry<String, JsonObject> e : accounts.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(loginName.trim())) return e.getValue();
                }
            }
            return a;
        }
    }

    private JsonObject accountById(String id) {
        if (id == null) return null;
        synchronized (accounts) {
            for (JsonObject a : accounts.values()) {
                if (id.equals(text(a, "id"))) return a;
            }
        }
        return null;
    }

    private boolean passwordMatches(JsonObject account, String given) {
        String stored = passwords.get(loginNameOf(account));
        return given != null && stored != null && (stored.equalsIgnoreCase(given) || stored.equals(md5(given)));
    }

    private static String loginNameOf(JsonObject account) {
        return text(account, "loginName");
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isMd5(String s) {
        return s.matches("[0-9a-fA-F]{32}");
    }

    // ---------------------------------------------------------------- uploads and files

    /**
     * POST rest/upload/ (multipart, files under any field, e.g. file_data; "folder" e.g.
     * "/uploads/head"). Each file is kept; the reply is the (first) file's record, as ImageBean
     * reads it: id, fileName (its path on the server, which the app prefixes with the server
     * base), attachName, physicalName, attachType, size, uploadTime, plus code "1000".
     */
    private Reply upload(Request req) throws IOException {
        if (req.files.isEmpty()) {
            return Reply.json(400, Reply.codeMsg("400", "没有上传文件"));
        }
        String folder = trimSlashes(req.param("folder") == null ? "uploads" : req.param("folder"));
        if (folder.isEmpty()) folder = "uploads";
        JsonObject first = null;
        for (Request.Part part : req.files) {
            JsonObject record = storeFile(RecordStore.newId(), folder, part.fileName, part.data);
            if (first == null) first = record;
        }
        return Reply.json(GenericRoute.withCode(first, "上传成功"));
    }

    private JsonObject storeFile(String id, String folder, String name, byte[] data) throws IOException {
        String original = name == null || name.isEmpty() ? id : name.replace('\\', '/');
        original = original.substring(original.lastIndexOf('/') + 1);
        int dot = original.lastIndexOf('.');
        String ext = dot >= 0 ? original.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
        String physical = id + (ext.isEmpty() ? "" : "." + ext);
        Files.write(uploadDir.resolve(physical), data);
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.addProperty("fileName", folder + "/" + physical);
        record.addProperty("attachName", original);
        record.addProperty("physicalName", physical);
        record.addProperty("attachType", ext);
        record.addProperty("size", String.valueOf(data.length));
        record.addProperty("uploadTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        return store.upsert(UPLOADS, record);
    }

    /** An upload by id, physical name or path; as a download (attachment) or inline. */
    private Reply serveUpload(String key, boolean download) throws IOException {
        JsonObject record = findUpload(key);
        if (record == null) {
            return Reply.error(404, "文件不存在");
        }
        Path file = uploadDir.resolve(text(record, "physicalName"));
        if (!Files.exists(file)) {
            return Reply.error(404, "文件不存在");
        }
        Reply reply = Reply.bytes(contentType(text(record, "attachType")), Files.readAllBytes(file));
        if (download) {
            reply.header("Content-Disposition", "attachment; filename*=UTF-8''"
                    + URLEncoder.encode(text(record, "attachName"), "UTF-8").replace("+", "%20"));
        }
        return reply;
    }

    private JsonObject findUpload(String key) {
        if (key == null || key.isEmpty()) return null;
        JsonObject byId = store.get(UPLOADS, key);
        if (byId != null) return byId;
        for (JsonObject r : store.list(UPLOADS)) {
            if (key.equals(text(r, "physicalName")) || key.equals(text(r, "fileName"))) return r;
        }
        return null;
    }

    /** Paths outside rest/: an upload's fileName (e.g. "uploads/head/x.png", "images/qr_code.png"). */
    private Reply serveStatic(String path) throws IOException {
        JsonObject record = null;
        for (JsonObject r : store.list(UPLOADS)) {
            if (path.equals(text(r, "fileName"))) {
                record = r;
                break;
            }
        }
        if (record == null) {
            return Reply.error(404, "Not Found: /" + path);
        }
        return serveUpload(text(record, "id"), false);
    }

    private static String contentType(String ext) {
        switch (ext) {
            case "png": return "image/png";
            case "jpg":
            case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "mp4": return "video/mp4";
            case "mp3": return "audio/mpeg";
            case "amr": return "audio/amr";
            case "pdf": return "application/pdf";
            case "txt": return "text/plain;charset=UTF-8";
            case "apk": return "application/vnd.android.package-archive";
            default: return "application/octet-stream";
        }
    }

    // ---------------------------------------------------------------- seeded reads

    /** rest/cms/append/getArticle: articles of parentArticleClassId (or classId), paged. */
    private Reply articles(Request req) {
        String classId = req.param("parentArticleClassId", "classId", "articleClassId");
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject a : store.list(ARTICLES)) {
            if (classId == null || classId.isEmpty() || classId.equals(text(a, "classId"))) kept.add(a);
        }
        return Reply.json(GenericRoute.page(req, kept));
    }

    /**
     * rest/cms/append/article/newarticlelist?classIdArr=a&classIdArr=b: a JSON array with one group
     * per class id, in the order asked: {"id", "name", "data": [its newest articles, at most 3]}.
     */
    private Reply newestArticles(Request req) {
        JsonArray groups = new JsonArray();
        List<JsonObject> all = store.list(ARTICLES);
        for (String classId : req.params("classIdArr")) {
            JsonObject group = new JsonObject();
            group.addProperty("id", classId);
            JsonObject cls = store.get(ARTICLE_CLASSES, classId);
            group.addProperty("name", cls == null ? "" : text(cls, "name"));
            JsonArray data = new JsonArray();
            for (JsonObject a : all) {
                if (classId.equals(text(a, "classId")) && data.size() < 3) data.add(a);
            }
            group.add("data", data);
            groups.add(group);
        }
        return Reply.json(groups);
    }

    /** rest/xtgl/xzbanbenguanli/getVersion: the newest client version, flat (RtnClient). */
    private Reply latestVersion(Request req) {
        List<JsonObject> versions = store.list(VERSIONS);
        versions.sort(Comparator.comparing((JsonObject v) -> versionKey(text(v, "version"))).reversed());
        if (versions.isEmpty()) {
            return Reply.json(Reply.codeMsg("1001", "暂无版本信息"));
        }
        return Reply.json(GenericRoute.withCode(versions.get(0), "查询成功"));
    }

    private static String versionKey(String version) {
        StringBuilder sb = new StringBuilder();
        for (String part : version.replaceAll("[^0-9.]", "").split("\\.")) {
            sb.append(String.format("%06d", part.isEmpty() ? 0 : Integer.parseInt(part)));
        }
        return sb.toString();
    }

    /** rest/wggl/rkzf/xxcj/getSubClime: the regions under climeCode (the top level without it). */
    private Reply subRegions(Request req) {
        String parent = req.param("climeCode", "climecode", "parentcode");
        JsonArray data = new JsonArray();
        for (JsonObject r : store.list(REGIONS)) {
            String p = text(r, "parentcode");
            if (parent == null || parent.isEmpty() ? p.isEmpty() : parent.equals(p)) data.add(r);
        }
        JsonObject o = Reply.codeMsg("1000", "查询成功");
        o.add("data", data);
        return Reply.json(o);
    }

    // ---------------------------------------------------------------- seed

    /**
     * stubserver/seed.json: "accounts" (profile fields plus "password"), "collections" (name ->
     * records), "uploads" (id, fileName, attachName, base64 or text content) and "fixed" (path ->
     * the JSON reply served as it is, for reads whose reply is not a record list).
     */
    private void loadSeed() throws IOException {
        JsonObject seed;
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) {
                throw new IOException("stubserver/seed.json is not on the class path");
            }
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        if (seed.has("accounts")) {
            for (JsonElement e : seed.getAsJsonArray("accounts")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                String password = a.remove("password").getAsString();
                accounts.put(loginNameOf(a), a);
                seedAccounts.put(loginNameOf(a), a.deepCopy());
                passwords.put(loginNameOf(a), md5(password));
            }
        }
        if (seed.has("collections")) {
            for (Map.Entry<String, JsonElement> c : seed.getAsJsonObject("collections").entrySet()) {
                store.declare(c.getKey());
                for (JsonElement r : c.getValue().getAsJsonArray()) {
                    store.seed(c.getKey(), r.getAsJsonObject());
                }
            }
        }
        if (seed.has("uploads")) {
            for (JsonElement e : seed.getAsJsonArray("uploads")) {
                JsonObject u = e.getAsJsonObject();
                byte[] data = u.has("base64") ? Base64.getDecoder().decode(u.get("base64").getAsString())
                        : text(u, "text").getBytes(StandardCharsets.UTF_8);
                String fileName = text(u, "fileName");
                int slash = fileName.lastIndexOf('/');
                String folder = slash > 0 ? fileName.substring(0, slash) : "uploads";
                JsonObject record = storeFile(text(u, "id"), folder,
                        u.has("attachName") ? text(u, "attachName") : fileName, data);
                if (!fileName.isEmpty() && !fileName.equals(text(record, "fileName"))) {
                    JsonObject rename = new JsonObject();
                    rename.addProperty("id", text(record, "id"));
                    rename.addProperty("fileName", fileName);
                    store.upsert(UPLOADS, rename);
                }
            }
        }
        if (seed.has("fixed")) {
            for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("fixed").entrySet()) {
                final JsonElement body = f.getValue();
                routes.put(trimSlashes(f.getKey()), req -> Reply.json(body));
            }
        }
    }

    // ---------------------------------------------------------------- util

    static String trimSlashes(String path) {
        StringBuilder sb = new StringBuilder();
        for (String s : path.split("/")) {
            if (s.isEmpty()) continue;
            if (sb.length() > 0) sb.append('/');
            sb.append(s);
        }
        return sb.toString();
    }

    private static void deleteTree(Path dir) {
        try (java.util.stream.Stream<Path> walk = Files.walk(dir)) {
            walk.sorted(Comparator.reverseOrder()).forEach(p -> {
                try {
                    Files.deleteIfExists(p);
                } catch (IOException ignored) {
                    // best effort
                }
            });
        } catch (IOException ignored) {
            // best effort
        }
    }
}
