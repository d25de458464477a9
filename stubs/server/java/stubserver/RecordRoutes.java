package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Routes of the records, tasks, training, notices, knowledge base, citizen requests and messages
 * screens that the generic record store does not answer as they read: records that carry their
 * grid member, unit class and attachments as objects, reviews that change a record's state,
 * per-staff read marks, and seed data no job of the app writes (policy articles, special tasks,
 * trainings, notices, the knowledge base, the hotline directory, scores).
 */
final class RecordRoutes {

    static final String PROPAGANDA = "zhengcxc";
    static final String WEEKLY = "qsx/gongzzhb";

    /** Policy classes of the propaganda screens: unit code, name, article class id. */
    private static final String[][] POLICY_CLASSES = {
            {"1", "人社", "402880f46ed5492a016ed551f89a0002"}, {"2", "市场监管", "402880f46ed5492a016ed552eacd0003"},
            {"3", "水务", "402880f46ed5492a016ed552fa650004"}, {"4", "税务", "402880f46ed5492a016ed5530f440005"},
            {"5", "卫健委", "402880f46ed5492a016ed55327d40006"}, {"7", "医疗保障", "402880f46ed5492a016ed55357c60008"},
            {"8", "自然资源", "402880f46ed5492a016ed5536f790009"}, {"9", "环保", "402880f46ed5492a016ed55389cf000a"},
            {"10", "组织部", "4028801973e1d32a01750c0e51280505"}, {"11", "退役军人", "4028801973e1d32a01750c0e97f70506"},
            {"12", "团委", "4028801973e1d32a01750c0ede080507"}, {"13", "统战部", "4028801973e1d32a01750c0f17200508"},
            {"14", "司法", "4028801973e1d32a01750c0f3d840509"}, {"15", "教育", "4028801973e1d32a01750c0f5824050a"},
            {"16", "公安", "2c908c99751123f5017511523a02000b"}, {"17", "民政", "2c908c99751123f5017511536830000d"},
            {"18", "林业草原", "2c908c99751fad98017520b4cd93000b"}, {"19", "残联", "ff8080817aaa1fb1017aad57e0e5000a"},
            {"20", "妇联", "ff8080817aaa1fb1017aad57e0e5000b"}, {"21", "行政审批", "ff8080817aaa1fb1017aad57e0e5000c"},
            {"22", "农业农村", "ff8080817aaa1fb1017aad57e0e5000d"}, {"23", "生态环境", "ff8080817aaa1fb1017aad57e0e5000e"},
            {"24", "统计", "ff8080817aaa1fb1017aad57e0e5000f"}, {"25", "文旅", "ff8080817aaa1fb1017aad57e0e5000g"},
            {"26", "消防救援", "ff8080817aaa1fb1017aad57e0e5000h"}, {"27", "宣传部", "ff8080817aaa1fb1017aad57e0e5000i"},
            {"28", "信访", "ff8080817aaa1fb1017aad57e0e5000j"}, {"29", "应急", "ff8080817aaa1fb1017aad57e0e5000k"},
            {"30", "政法委", "ff8080817aaa1fb1017aad57e0e5000l"}, {"31", "法院", "ff8080817aaa1fb1017aad57e0e5000m"},
            {"32", "检察院", "ff8080817aaa1fb1017aad57e0e5000n"}, {"33", "发改委", "ff8080817aaa1fb1017aad57e0e5000o"},
            {"34", "工信", "ff8080817aaa1fb1017aad57e0e5000p"}, {"35", "财政", "ff8080817aaa1fb1017aad57e0e5000q"},
            {"36", "住建", "ff8080817aaa1fb1017aad57e0e5000r"}, {"37", "交通", "ff8080817aaa1fb1017aad57e0e5000s"},
    };

    private final StubServer server;
    private final RecordStore store;
    /** Seed accounts by id (name, climecode...). */
    private final Map<String, JsonObject> staff = new LinkedHashMap<>();
    /** Ids of the articles each staff member has opened. */
    private final Map<String, Set<String>> readArticles = new ConcurrentHashMap<>();

    private RecordRoutes(StubServer server) {
        this.server = server;
        this.store = server.store();
        loadAccounts();
    }

    static void install(StubServer server) {
        new RecordRoutes(server).register();
    }

    private void register() {
        seed();
        // Propaganda records, their review, policy articles of one class.
        server.routePrefix("rest/" + PROPAGANDA, this::propaganda);
        server.route("rest/inspect/zcxc", this::propagandaReview);
        server.route("rest/cms/append/getUnReadCls", this::unreadClasses);
        server.routePrefix("rest/cms/append/article", this::article);
        server.routePrefix("rest/upload/com.dvp.cms.article.domain.Article/attchIdArr", this::articleAttachments);
        // Weekly records and their review.
        server.route("rest/qsx/gongzzhb/getCurrentWeeks", this::currentWeeks);
        server.route("rest/qsx/gongzzhb/getByStaff", this::weeklyOfStaff);
        server.route("rest/qsx/gongzzhb/validIfShB", this::weeklyOfWeek);
        server.routePrefix("rest/qsx/gongzzhb/getDetail", req -> weeklyDetail(store.get(WEEKLY, tail(req, "rest/qsx/gongzzhb/getDetail"))));
        server.route("rest/qsx/gongzzhb", req -> saveWeekly(req, false));
        server.route("rest/qsx/gongzzhb/update", req -> saveWeekly(req, false));
        server.route("rest/qsx/gongzzhb/save", req -> saveWeekly(req, true));
        server.route("rest/inspect/wgyrz", this::weeklyReview);
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        String xuanChuan = POLICY_CLASSES[25][2];
        seedArticle("a7000000000000000000000000000001", xuanChuan, "扫黑除恶宣传手册",
                "<p>常态化开展扫黑除恶斗争，欢迎群众举报线索。</p>", "2024-05-10 09:00:00");
        seedArticle("a7000000000000000000000000000002", xuanChuan, "文明城市创建倡议书",
                "<p>人人参与创建，共建美好家园。</p>", "2024-05-12 10:00:00");
    }

    private void seedArticle(String id, String classId, String title, String content, String time) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("classId", classId);
        a.addProperty("title", title);
        a.addProperty("content", content);
        a.addProperty("thumbnail", "f0000000000000000000000000000002");
        a.addProperty("issueTime", time);
        a.addProperty("issuePeople", "县委宣传部");
        store.seed(StubServer.ARTICLES, a);
    }

    private void loadAccounts() {
        try (InputStream in = RecordRoutes.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) return;
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : seed.getAsJsonArray("accounts")) {
                JsonObject a = e.getAsJsonObject();
                staff.put(text(a, "id"), a);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---------------------------------------------------------------- propaganda

    /**
     * rest/zhengcxc: GET lists the records of clientStaffId; POST creates one (wangGY.id,
     * danWLB.id, gongZShJ, gongZNR, xianChQK, jingD, weiD, zuoBDZh, attachment = upload ids);
     * POST _method=DELETE with id deletes. rest/zhengcxc/{id}: GET reads one, POST _method=PUT
     * updates it (back to unreviewed).
     */
    private Reply propaganda(Request req) {
        String id = tail(req, "rest/" + PROPAGANDA);
        if ("DELETE".equals(req.method)) {
            String which = id.isEmpty() ? req.param("id") : id;
            return store.delete(PROPAGANDA, which) ? Reply.ok("删除成功") : Reply.error(404, "记录不存在");
        }
        if (!id.isEmpty()) {
            if ("PUT".equals(req.method) || "POST".equals(req.method)) {
                if (!store.contains(PROPAGANDA, id)) return Reply.error(404, "记录不存在");
                JsonObject saved = store.upsert(PROPAGANDA, propagandaFields(req, id));
                return Reply.json(withCode(saved, "保存成功"));
            }
            JsonObject record = store.get(PROPAGANDA, id);
            return record == null ? Reply.error(404, "记录不存在") : Reply.json(withCode(record, "查询成功"));
        }
        if ("GET".equals(req.method)) {
            String who = req.param("clientStaffId");
            List<JsonObject> kept = new ArrayList<>();
            for (JsonObject r : store.list(PROPAGANDA)) {
                if (who == null || who.equals(text(r.getAsJsonObject("wangGY"), "id"))) kept.add(r);
            }
            return Reply.json(page(req, kept));
        }
        JsonObject fields = propagandaFields(req, null);
        fields.addProperty("chuangJShJ", now("yyyyMMddHHmmss"));
        JsonObject saved = store.upsert(PROPAGANDA, fields);
        return Reply.json(withCode(saved, "保存成功"));
    }

    private JsonObject propagandaFields(Request req, String id) {
        JsonObject r = new JsonObject();
        if (id != null) r.addProperty("id", id);
        for (String key : new String[]{"gongZShJ", "gongZNR", "xianChQK", "jingD", "weiD", "zuoBDZh"}) {
            String v = req.param(key);
            if (v != null) r.addProperty(key, v);
        }
        String unit = req.param("danWLB.id");
        JsonObject danWLB = new JsonObject();
        danWLB.addProperty("id", unit == null ? "" : unit);
        danWLB.addProperty("name", policyName(unit));
        r.add("danWLB", danWLB);
        r.add("wangGY", person(req.param("wangGY.id")));
        r.add("attachment", uploads(req.param("attachment")));
        r.addProperty("reviewStatus", "0");
        r.addProperty("invalidReason", "");
        return r;
    }

    /**
     * rest/inspect/zcxc: GET the reviewer's list (month yyyyMM of the record's creation, shenHZhT
     * review status, empty for all); POST a review: id, shjg ("1" valid, "2" invalid), wxyy reason.
     */
    private Reply propagandaReview(Request req) {
        if ("POST".equals(req.method)) {
            return review(PROPAGANDA, req.param("id"), "reviewStatus", req.param("shjg"), "invalidReason", req.param("wxyy"));
        }
        String month = req.param("month");
        String status = req.param("shenHZhT");
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject r : store.list(PROPAGANDA)) {
            if (month != null && !month.isEmpty() && !text(r, "chuangJShJ").startsWith(month)) continue;
            if (status != null && !status.isEmpty() && !status.equals(text(r, "reviewStatus"))) continue;
            kept.add(r);
        }
        return Reply.json(page(req, kept));
    }

    /** rest/cms/append/getUnReadCls: [{"id": article class, "cnt": articles clientStaffId has not opened}]. */
    private Reply unreadClasses(Request req) {
        Set<String> read = readArticles.getOrDefault(String.valueOf(req.param("clientStaffId")), new HashSet<>());
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject a : store.list(StubServer.ARTICLES)) {
            if (!read.contains(text(a, "id"))) counts.merge(text(a, "classId"), 1, Integer::sum);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", e.getKey());
            o.addProperty("cnt", String.valueOf(e.getValue()));
            out.add(o);
        }
        return Reply.json(out);
    }

    /** rest/cms/append/article/{id}: the article; marks it read for clientStaffId. */
    private Reply article(Request req) {
        String id = tail(req, "rest/cms/append/article");
        JsonObject a = store.get(StubServer.ARTICLES, id);
        if (a == null) return Reply.error(404, "文章不存在");
        String who = req.param("clientStaffId");
        if (who != null) readArticles.computeIfAbsent(who, k -> ConcurrentHashMap.newKeySet()).add(id);
        return Reply.json(withCode(a, "查询成功"));
    }

    /** rest/upload/com.dvp.cms.article.domain.Article/attchIdArr/{id}: {"data": the article's attachments}. */
    private Reply articleAttachments(Request req) {
        JsonObject a = store.get(StubServer.ARTICLES, tail(req, "rest/upload/com.dvp.cms.article.domain.Article/attchIdArr"));
        JsonObject out = Reply.codeMsg("1000", "查询成功");
        out.add("data", a == null ? new JsonArray() : uploads(text(a, "attachment")));
        return Reply.json(out);
    }

    // ---------------------------------------------------------------- weekly records

    /**
     * rest/qsx/gongzzhb/getCurrentWeeks: the weeks of the current month up to this one, each
     * {"code": its Monday as yyyyMMdd, "text", "passed": ended before this week, "weekStatusText"}.
     */
    private Reply currentWeeks(Request req) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        java.util.Calendar thisMonday = monday(c);
        java.util.Calendar week = java.util.Calendar.getInstance();
        week.set(java.util.Calendar.DAY_OF_MONTH, 1);
        week = monday(week);
        SimpleDateFormat code = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        JsonArray out = new JsonArray();
        while (!week.after(thisMonday)) {
            if (week.get(java.util.Calendar.MONTH) == c.get(java.util.Calendar.MONTH)) {
                JsonObject w = new JsonObject();
                w.addProperty("code", code.format(week.getTime()));
                w.addProperty("text", weekText(code.format(week.getTime())));
                boolean passed = week.before(thisMonday);
                w.addProperty("passed", passed);
                w.addProperty("weekStatusText", weekText(code.format(week.getTime())) + (passed ? "（已结束）" : "（本周）"));
                out.add(w);
            }
            week.add(java.util.Calendar.DAY_OF_MONTH, 7);
        }
        return Reply.json(out);
    }

    private static java.util.Calendar monday(java.util.Calendar day) {
        java.util.Calendar m = (java.util.Calendar) day.clone();
        int back = (m.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7;
        m.add(java.util.Calendar.DAY_OF_MONTH, -back);
        for (int f : new int[]{java.util.Calendar.HOUR_OF_DAY, java.util.Calendar.MINUTE, java.util.Calendar.SECOND, java.util.Calendar.MILLISECOND}) {
            m.set(f, 0);
        }
        return m;
    }

    /** "20240506" -> "2024年05月06日-05月12日". */
    static String weekText(String code) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
            Date start = in.parse(code);
            Date end = new Date(start.getTime() + 6L * 24 * 3600 * 1000);
            return new SimpleDateFormat("yyyy年MM月dd日", Locale.ROOT).format(start) + "-"
                    + new SimpleDateFormat("MM月dd日", Locale.ROOT).format(end);
        } catch (java.text.ParseException e) {
            return code;
        }
    }

    /** rest/qsx/gongzzhb/getByStaff: staffid's records, searchCondition's "like" value on shangBShJ. */
    private Reply weeklyOfStaff(Request req) {
        String who = req.param("staffid");
        String like = null;
        String condition = req.param("searchCondition");
        if (condition != null && !condition.isEmpty()) {
            for (JsonElement c : JsonParser.parseString(condition).getAsJsonArray()) {
                like = text(c.getAsJsonObject(), "searchVal");
            }
        }
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject r : store.list(WEEKLY)) {
            if (who != null && !who.equals(text(r, "shangBRID"))) continue;
            if (like != null && !text(r, "shangBShJ").contains(like)) continue;
            kept.add(r);
        }
        return Reply.json(page(req, kept));
    }

    /** rest/qsx/gongzzhb/validIfShB: staffid's record of week "date", or shenHZhT "-1" when none. */
    private Reply weeklyOfWeek(Request req) {
        for (JsonObject r : store.list(WEEKLY)) {
            if (text(r, "shangBRID").equals(req.param("staffid")) && text(r, "shangBShJ").equals(req.param("date"))) {
                return weeklyDetail(r);
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("shenHZhT", "-1");
        JsonObject out = Reply.codeMsg("1", "无记录");
        out.add("gongZZhB", none);
        out.add("attaList", new JsonArray());
        return Reply.json(out);
    }

    /** {"code":"1", "gongZZhB": the record, "attaList": its attachments}. */
    private Reply weeklyDetail(JsonObject r) {
        if (r == null) return Reply.error(404, "记录不存在");
        JsonObject out = Reply.codeMsg("1", "查询成功");
        out.add("attaList", r.has("attList") ? r.get("attList") : new JsonArray());
        out.add("gongZZhB", r);
        return Reply.json(out);
    }

    /**
     * POST rest/qsx/gongzzhb (submit a new record), .../update (submit with id), .../save (draft):
     * shangBRID, shangBShJ (week code), shangBNR, wangGYDZh, attchIdArr. A week has one record per
     * staff member; a submitted record goes back to unreviewed.
     */
    private Reply saveWeekly(Request req, boolean draft) {
        String id = req.param("id");
        if (id == null || id.isEmpty()) {
            for (JsonObject r : store.list(WEEKLY)) {
                if (text(r, "shangBRID").equals(req.param("shangBRID")) && text(r, "shangBShJ").equals(req.param("shangBShJ"))) {
                    id = text(r, "id");
                }
            }
        }
        JsonObject old = id == null ? null : store.get(WEEKLY, id);
        JsonObject r = new JsonObject();
        if (id != null && !id.isEmpty()) r.addProperty("id", id);
        for (String key : new String[]{"shangBRID", "shangBShJ", "shangBNR", "wangGYDZh"}) {
            String v = req.param(key);
            if (v != null) r.addProperty(key, v);
        }
        r.addProperty("shangBShJStr", weekText(req.param("shangBShJ") == null ? "" : req.param("shangBShJ")));
        if (req.param("attchIdArr") != null || old == null) r.add("attList", uploads(req.param("attchIdArr")));
        r.addProperty("weiTJ", draft ? "1" : "0");
        r.addProperty("shenHZhT", "0");
        r.addProperty("wuXYY", "");
        if (old == null) r.addProperty("chuangJShJ", now("yyyyMMddHHmmss"));
        r.addProperty("xiuGShJ", now("yyyyMMddHHmmss"));
        JsonObject saved = store.upsert(WEEKLY, r);
        JsonObject out = Reply.codeMsg("1000", draft ? "暂存成功" : "提交成功");
        out.add("id", saved.get("id"));
        return Reply.json(out);
    }

    /** rest/inspect/wgyrz: GET the submitted records by month (yyyyMM of the week) and shenHZhT; POST a review. */
    private Reply weeklyReview(Request req) {
        if ("POST".equals(req.method)) {
            return review(WEEKLY, req.param("id"), "shenHZhT", req.param("shjg"), "wuXYY", req.param("wxyy"));
        }
        String month = req.param("month");
        String status = req.param("shenHZhT");
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject r : store.list(WEEKLY)) {
            if ("1".equals(text(r, "weiTJ"))) continue;
            if (month != null && !month.isEmpty() && !text(r, "shangBShJ").startsWith(month)) continue;
            if (status != null && !status.isEmpty() && !status.equals(text(r, "shenHZhT"))) continue;
            kept.add(r);
        }
        return Reply.json(page(req, kept));
    }

    // ---------------------------------------------------------------- helpers

    /** Sets a record's review fields; {"code":"1000"} or 404. */
    private Reply review(String collection, String id, String statusField, String status, String reasonField, String reason) {
        if (id == null || !store.contains(collection, id)) return Reply.error(404, "记录不存在");
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty(statusField, status == null ? "" : status);
        r.addProperty(reasonField, reason == null ? "" : reason);
        store.upsert(collection, r);
        return Reply.ok("审核成功");
    }

    /** {"id", "name"} of a seed account (the id alone when unknown). */
    private JsonObject person(String id) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id == null ? "" : id);
        JsonObject a = id == null ? null : staff.get(id);
        p.addProperty("name", a == null ? "" : text(a, "name"));
        return p;
    }

    /** The upload records of comma-separated ids, in order (unknown ids left out). */
    private JsonArray uploads(String ids) {
        JsonArray out = new JsonArray();
        if (ids == null) return out;
        for (String one : ids.split(",")) {
            JsonObject u = one.trim().isEmpty() ? null : store.get(StubServer.UPLOADS, one.trim());
            if (u != null) out.add(u);
        }
        return out;
    }

    private static String policyName(String unit) {
        for (String[] c : POLICY_CLASSES) {
            if (c[0].equals(unit)) return c[1];
        }
        return "";
    }

    /** The list envelope, paged by page/pageSize, without filtering by the parameters. */
    static JsonObject page(Request req, List<JsonObject> records) {
        int page = parseInt(req.param("page", "pageNum"), 1);
        int size = parseInt(req.param("pageSize", "rows"), 0);
        int from = size > 0 ? Math.max(0, (page - 1) * size) : 0;
        int to = size > 0 ? Math.min(records.size(), from + size) : records.size();
        JsonArray data = new JsonArray();
        for (int i = Math.min(from, records.size()); i < to; i++) data.add(records.get(i));
        JsonObject o = Reply.codeMsg("1000", "查询成功");
        o.addProperty("total", records.size());
        o.addProperty("page", page);
        o.addProperty("pageSize", size > 0 ? size : records.size());
        o.add("data", data);
        return o;
    }

    static JsonObject withCode(JsonObject record, String msg) {
        return GenericRoute.withCode(record, msg);
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date());
    }

    /** The part of the path after the prefix ("" when none). */
    static String tail(Request req, String prefix) {
        return req.path.length() > prefix.length() ? req.path.substring(prefix.length() + 1) : "";
    }

    static String text(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int parseInt(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
