/*
 * Answers the app's record, task, training, notice, knowledge-base, citizen-request, message,
 * score, feedback and pioneer requests from in-memory data, by registering one handler per path or
 * path prefix on the StubServer when install runs. The constructor first loads staff accounts from
 * the classpath seed.json; register then seeds the RecordStore collections before mapping any
 * route, and the handlers use those accounts to fill in names, area codes and rankings. Each
 * handler reads its query or form parameters, filters or writes records in the store, and hands
 * the kept rows to GenericRoute.page or wraps them with a code and message. Read marks live in two
 * places: per-staff article sets held in this object, and comma-joined "readers" fields kept on
 * the stored bulletins, notices and messages. Task states, training sign-in flags, week lists and
 * score ranks are not stored but worked out from the current clock and the stored records on every
 * request.
 */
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

import static stubserver.GenericRoute.page;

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
        // Special tasks: the grid member's lists, a task, its records; the reviewer's side.
        server.routePrefix("rest/lsrw", this::specialTasks);
        // Trainings: the list, one training, sign-in and sign-out, evaluations.
        server.routePrefix("rest/wanggypxjl", this::trainings);
        server.route("rest/wanggypxpj/add", this::evaluate);
        // Bulletins (the notices are ModuleRoutes' rest/tzgg) and the unread counts of both.
        server.route("rest/tbgl/tongb/list_tongg", this::bulletins);
        server.route("rest/tbgl/tongb/getDetailById", this::bulletin);
        server.route("rest/tbgl/tongb/getFenlWeiD", this::unreadCounts);
        // Knowledge base: categories of the handbook, their types and articles, search.
        server.routePrefix("rest/know", this::knowledge);
        // Citizen requests: dictionary, lists, create/update, detail, reply; the hotline directory.
        server.routePrefix("rest/llls/mssq", this::citizenRequests);
        server.route("rest/jubxxwh/list", this::hotlines);
        // Messages to staff and their comments.
        server.route("rest/xiaoxi", this::messages);
        server.route("rest/xiaoxi/pinglList", this::comments);
        server.route("rest/xiaoxi/pinglun", this::comment);
        // Scores: the grid member's totals, score records, month statistics by class, ranking.
        server.routePrefix("rest/inspect/jfqk", this::scores);
        // Feedback: the staff member's own, newest first; a new one.
        server.route("rest/mess/liuygl/getliuy", this::feedbacks);
        server.route("rest/mess/liuygl/addliuy", this::addFeedback);
        // Grid pioneers (party members and volunteers who signed up by the QR code) and the QR code.
        server.route("rest/xxtb/dyzcxx", this::pioneers);
        server.routePrefix("rest/xxtb/qrcode", req -> {
            JsonObject out = Reply.codeMsg("1000", "查询成功");
            out.addProperty("qrcode", "images/qr_code.png");
            return Reply.json(out);
        });
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        seedTasks();
        seedTrainings();
        seedKnowledge();
        seedScores();
        seedMessage("d1000000000000000000000000000002", "关于做好冬季防火安全排查的通知",
                "请各网格员本周内完成辖区商铺、出租房的防火安全排查。", "县综治中心", "20241118093000", "");
        seedMessage("d1000000000000000000000000000001", "网格员例会通知",
                "周五下午三点在镇政府三楼会议室召开网格员例会。", "镇综治办", "20241111150000", "a0000000000000000000000000000002");
        seedPioneer("刘红梅", "女", 45, "139****1234", true, "政策宣讲,矛盾调解");
        seedPioneer("陈建国", "男", 52, "137****5678", true, "法律咨询");
        seedPioneer("孙小雨", "女", 23, "135****9012", false, "文艺演出,义务家教");
        seedHotline("县12345政务服务热线", "12345", "县政务服务中心一楼");
        seedHotline("县供电公司抢修热线", "95598", "人民路88号");
        seedHotline("县自来水公司客服", "0351-6012345", "水务大厦二楼");
        seedBulletin("e2000000000000000000000000000002", "关于近期电信诈骗案件高发情况的通报", "县公安局", "2024-11-12",
                "<p>近期冒充客服退款类诈骗案件高发，请各网格加强入户提醒。</p>", "f0000000000000000000000000000011");
        seedBulletin("e2000000000000000000000000000001", "关于第三季度网格工作考核情况的通报", "县综治中心", "2024-10-15",
                "<p>第三季度网格事件上报及时率98%，处置满意率96%。</p>", "");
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

    /**
     * rest/qsx/gongzzhb/validIfShB: staffid's record of week "date", or, when none, a blank one of
     * that week with shenHZhT "-1" (the form starts from its week code, text and empty content).
     */
    private Reply weeklyOfWeek(Request req) {
        for (JsonObject r : store.list(WEEKLY)) {
            if (text(r, "shangBRID").equals(req.param("staffid")) && text(r, "shangBShJ").equals(req.param("date"))) {
                return weeklyDetail(r);
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("shenHZhT", "-1");
        none.addProperty("shangBShJ", req.param("date"));
        none.addProperty("shangBShJStr", weekText(String.valueOf(req.param("date"))));
        none.addProperty("shangBNR", "");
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

    // ---------------------------------------------------------------- special tasks

    static final String TASKS = "lsrw";
    static final String TASK_RECORDS = "lsrw/jl";

    /** Seed tasks: under way (with an attachment), coming, ended; dates relative to today. */
    private void seedTasks() {
        seedTask("b1000000000000000000000000000001", "入户走访独居老人", "走访辖区独居老人，了解生活情况并登记需求。",
                -10, 20, "2", "2", "1", "f0000000000000000000000000000011");
        seedTask("b1000000000000000000000000000002", "防汛隐患排查", "排查辖区低洼地带和危旧房屋。", 5, 30, "0", "", "", "");
        seedTask("b1000000000000000000000000000003", "春节安全宣传", "开展春节烟花爆竹安全宣传。", -40, -2, "0", "", "", "");
    }

    private void seedTask(String id, String subject, String content, int startDays, int endDays,
                          String repeat, String period, String times, String attachment) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("renWZhT", subject);
        t.addProperty("renWNR", content);
        t.addProperty("faBR", "县综治中心");
        t.addProperty("renWFW", "全县网格");
        t.addProperty("renWKShRQ", day(startDays));
        t.addProperty("renWJShRQ", day(endDays));
        t.addProperty("jiangLJF", "2");
        t.addProperty("jiFShX", "10");
        t.addProperty("shiFChF", repeat);
        t.addProperty("zhouQLX", period);
        t.addProperty("zhouQCSh", times);
        t.addProperty("attachment", attachment);
        store.seed(TASKS, t);
    }

    /** Today plus days, as yyyyMMdd. */
    private static String day(int days) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(c.getTime());
    }

    /** "1" under way, "2" coming, "0" ended (as the task list's tabs send flg). */
    private static String taskState(JsonObject t) {
        String today = day(0);
        if (today.compareTo(text(t, "renWKShRQ")) < 0) return "2";
        if (today.compareTo(text(t, "renWJShRQ")) > 0) return "0";
        return "1";
    }

    /**
     * rest/lsrw/applist (flg state, shiFWCh "1" done by clientStaffId, "0" not done), rest/lsrw/{id}
     * (a task with staffId's counts and its attachments), rest/lsrw/appjllist (lsrwid's records of
     * clientStaffId), rest/lsrw/jl (POST a record: clientStaffId, linShRWId, qingKMSh, attachment;
     * GET the reviewer's records of linShRWId, shenhzht status), rest/lsrw/jl/{id},
     * rest/lsrw/jl/shenh (POST id, zhuangT, shenHYJ), rest/lsrw/list (the reviewer's tasks with
     * counts of unreviewed, valid and invalid records).
     */
    private Reply specialTasks(Request req) {
        String rest = tail(req, "rest/lsrw");
        switch (rest) {
            case "applist": {
                String who = req.param("clientStaffId");
                String flg = req.param("flg");
                String done = req.param("shiFWCh");
                List<JsonObject> kept = new ArrayList<>();
                for (JsonObject t : store.list(TASKS)) {
                    if (flg != null && !flg.isEmpty() && !flg.equals(taskState(t))) continue;
                    boolean did = !taskRecords(text(t, "id"), who).isEmpty();
                    if (done != null && !done.isEmpty() && did != "1".equals(done)) continue;
                    JsonObject row = t.deepCopy();
                    row.addProperty("zhuangT", did ? 1 : 0);
                    row.remove("attachment");
                    kept.add(row);
                }
                return Reply.json(page(req, kept));
            }
            case "appjllist":
                return Reply.json(page(req, taskRecords(req.param("lsrwid"), req.param("clientStaffId"))));
            case "list": {
                List<JsonObject> kept = new ArrayList<>();
                for (JsonObject t : store.list(TASKS)) {
                    JsonObject row = t.deepCopy();
                    row.remove("attachment");
                    int[] n = new int[3];
                    for (JsonObject r : taskRecords(text(t, "id"), null)) n[parseInt(text(r, "zhuangT"), 0)]++;
                    row.addProperty("wsh", String.valueOf(n[0]));
                    row.addProperty("yx", String.valueOf(n[1]));
                    row.addProperty("wx", String.valueOf(n[2]));
                    kept.add(row);
                }
                return Reply.json(page(req, kept));
            }
            case "jl":
                if ("POST".equals(req.method)) return saveTaskRecord(req);
                List<JsonObject> kept = new ArrayList<>();
                String status = req.param("shenhzht");
                for (JsonObject r : taskRecords(req.param("linShRWId"), null)) {
                    if (status == null || status.isEmpty() || status.equals(text(r, "zhuangT"))) kept.add(r);
                }
                return Reply.json(page(req, kept));
            case "jl/shenh":
                return review(TASK_RECORDS, req.param("id"), "zhuangT", req.param("zhuangT"), "shenHYJ", req.param("shenHYJ"));
            default:
                break;
        }
        if (rest.startsWith("jl/")) {
            JsonObject r = store.get(TASK_RECORDS, rest.substring(3));
            return r == null ? Reply.error(404, "记录不存在") : Reply.json(withCode(r.deepCopy(), "查询成功"));
        }
        JsonObject t = store.get(TASKS, rest);
        if (t == null) return Reply.error(404, "任务不存在");
        JsonObject out = withCode(t.deepCopy(), "查询成功");
        out.add("attachment", uploads(text(t, "attachment")));
        int[] n = new int[3];
        List<JsonObject> own = taskRecords(rest, req.param("staffId"));
        for (JsonObject r : own) n[parseInt(text(r, "zhuangT"), 0)]++;
        out.addProperty("grwccs", String.valueOf(own.size()));
        out.addProperty("grwsh", String.valueOf(n[0]));
        out.addProperty("grytg", String.valueOf(n[1]));
        out.addProperty("grwtg", String.valueOf(n[2]));
        return Reply.json(out);
    }

    /** The records of a task (of one staff member when who is given), newest first (as stored). */
    private List<JsonObject> taskRecords(String task, String who) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject r : store.list(TASK_RECORDS)) {
            if (!text(r, "linShRWId").equals(task)) continue;
            if (who != null && !who.equals(text(r, "clientStaffId"))) continue;
            kept.add(r);
        }
        return kept;
    }

    /** POST rest/lsrw/jl: a finished task's record, unreviewed, with its grid and reporter. */
    private Reply saveTaskRecord(Request req) {
        String task = req.param("linShRWId");
        if (task == null || !store.contains(TASKS, task)) return Reply.json(400, Reply.codeMsg("400", "任务不存在"));
        String who = req.param("clientStaffId");
        JsonObject account = who == null ? null : staff.get(who);
        JsonObject r = new JsonObject();
        r.addProperty("linShRWId", task);
        r.addProperty("clientStaffId", who == null ? "" : who);
        r.addProperty("chuangJR", account == null ? "" : text(account, "name"));
        r.addProperty("qingKMSh", req.param("qingKMSh") == null ? "" : req.param("qingKMSh"));
        r.addProperty("chuangJShJ", now("yyyyMMddHHmmss"));
        r.addProperty("zhuangT", "0");
        r.addProperty("shenHYJ", "");
        JsonObject clime = new JsonObject();
        clime.addProperty("climecode", account == null ? "" : text(account, "climecode"));
        clime.addProperty("climename", account == null ? "" : text(account, "climename"));
        clime.addProperty("xxmc", account == null ? "" : text(account, "climename"));
        r.add("climeV", clime);
        r.add("attachment", uploads(req.param("attachment")));
        JsonObject saved = store.upsert(TASK_RECORDS, r);
        JsonObject out = Reply.codeMsg("1000", "提交成功");
        out.add("id", saved.get("id"));
        return Reply.json(out);
    }

    // ---------------------------------------------------------------- trainings

    static final String TRAININGS = "wanggypxjl";
    /** Sign-ins and sign-outs: pxId, clientStaffId, qdshj, qtshj (yyyyMMddHHmmss). */
    static final String SIGNS = "wanggypxjl/qd";
    /** Evaluations: wangYPX, staffId, dafen, pingjnr, dafenjs, pingjnrjs. */
    static final String EVALUATIONS = "wanggypxpj";
    /** Sign-in opens this long before a training starts. */
    private static final long SIGN_IN_EARLY_MS = 30L * 60 * 1000;

    /** Seed trainings: under way now, ended an hour ago, starting tomorrow; at the seed point. */
    private void seedTrainings() {
        long now = System.currentTimeMillis();
        long h = 3600L * 1000;
        seedTraining("c1000000000000000000000000000001", "网格员业务能力培训", "讲解网格事件上报与处置流程。",
                now - h / 6, now + 2 * h, "f0000000000000000000000000000011");
        seedTraining("c1000000000000000000000000000002", "矛盾纠纷调解实务", "常见矛盾纠纷的调解方法与案例。",
                now - 3 * h, now - h, "");
        seedTraining("c1000000000000000000000000000003", "信息采集系统操作", "人口房屋信息采集的录入要求。",
                now + 24 * h, now + 26 * h, "");
    }

    private void seedTraining(String id, String name, String content, long start, long end, String attachment) {
        SimpleDateFormat minute = new SimpleDateFormat("yyyyMMddHHmm", Locale.ROOT);
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("name", name);
        t.addProperty("content", content);
        t.addProperty("jubdw", "县委政法委");
        t.addProperty("peixdzh", "县综治中心三楼会议室");
        t.addProperty("peixshj", minute.format(new Date(start)));
        t.addProperty("qiantshj", minute.format(new Date(end)));
        t.addProperty("qiantfw", "500");
        t.addProperty("lat", "39.909230");
        t.addProperty("lng", "116.397428");
        t.addProperty("fensh", "2");
        t.addProperty("attachment", attachment);
        store.seed(TRAININGS, t);
    }

    private static long minutes(String yyyyMMddHHmm) {
        try {
            return new SimpleDateFormat("yyyyMMddHHmm", Locale.ROOT).parse(yyyyMMddHHmm).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private JsonObject signOf(String training, String who) {
        for (JsonObject r : store.list(SIGNS)) {
            if (text(r, "pxId").equals(training) && text(r, "clientStaffId").equals(who)) return r;
        }
        return null;
    }

    private JsonObject evaluationOf(String training, String who) {
        for (JsonObject r : store.list(EVALUATIONS)) {
            if (text(r, "wangYPX").equals(training) && text(r, "staffId").equals(who)) return r;
        }
        return null;
    }

    /**
     * A training as staff member who sees it: pxzt (0 not started, 1 under way, 2 ended), qdzt
     * (0 not signed in, 1 signed in, 2 absent), flg (01 not open yet, 02 sign in, 03 signed in,
     * 05 sign out, 06 over), sign times and evaluation.
     */
    private JsonObject trainingFor(JsonObject t, String who) {
        long now = System.currentTimeMillis();
        long start = minutes(text(t, "peixshj"));
        long end = minutes(text(t, "qiantshj"));
        JsonObject sign = signOf(text(t, "id"), who);
        boolean in = sign != null && !text(sign, "qdshj").isEmpty();
        boolean out = sign != null && !text(sign, "qtshj").isEmpty();
        String flg;
        if (now < start - SIGN_IN_EARLY_MS) flg = "01";
        else if (!in) flg = now < end ? "02" : "06";
        else if (!out) flg = now < end ? "03" : "05";
        else flg = "06";
        JsonObject row = t.deepCopy();
        row.remove("attachment");
        row.addProperty("flg", flg);
        row.addProperty("pxzt", now < start ? 0 : now < end ? 1 : 2);
        row.addProperty("qdzt", in ? 1 : now >= end ? 2 : 0);
        row.addProperty("qdshj", sign == null ? "" : text(sign, "qdshj"));
        row.addProperty("qtshj", sign == null ? "" : text(sign, "qtshj"));
        JsonObject e = evaluationOf(text(t, "id"), who);
        if (e != null) {
            for (String key : new String[]{"dafen", "pingjnr", "dafenjs", "pingjnrjs"}) {
                if (e.has(key)) row.add(key, e.get(key));
            }
        }
        return row;
    }

    /**
     * GET rest/wanggypxjl: clientStaffId's trainings (qdzt, pxzt filters); GET rest/wanggypxjl/{id}:
     * one with its attachments (attList); POST rest/wanggypxjl: clientStaffId, pxId, lat, lng signs
     * in when the training is open for it (flg 02), out when it has ended (flg 05).
     */
    private Reply trainings(Request req) {
        String id = tail(req, "rest/" + TRAININGS);
        String who = req.param("clientStaffId");
        if (!id.isEmpty()) {
            JsonObject t = store.get(TRAININGS, id);
            if (t == null) return Reply.error(404, "培训不存在");
            JsonObject out = withCode(trainingFor(t, who), "查询成功");
            out.add("attList", uploads(text(t, "attachment")));
            return Reply.json(out);
        }
        if ("POST".equals(req.method)) {
            JsonObject t = store.get(TRAININGS, String.valueOf(req.param("pxId")));
            if (t == null) return Reply.json(400, Reply.codeMsg("400", "培训不存在"));
            String flg = text(trainingFor(t, who), "flg");
            JsonObject sign = signOf(text(t, "id"), who);
            JsonObject r = new JsonObject();
            if (sign != null) r.addProperty("id", text(sign, "id"));
            r.addProperty("pxId", text(t, "id"));
            r.addProperty("clientStaffId", who);
            if ("02".equals(flg)) {
                r.addProperty("qdshj", now("yyyyMMddHHmmss"));
                r.addProperty("qdLat", String.valueOf(req.param("lat")));
                r.addProperty("qdLng", String.valueOf(req.param("lng")));
                store.upsert(SIGNS, r);
                return Reply.json(Reply.codeMsg("1000", "签到成功"));
            }
            if ("05".equals(flg)) {
                r.addProperty("qtshj", now("yyyyMMddHHmmss"));
                store.upsert(SIGNS, r);
                return Reply.json(Reply.codeMsg("1000", "签退成功"));
            }
            return Reply.json(400, Reply.codeMsg("400", "当前不在签到或签退时间"));
        }
        String qdzt = req.param("qdzt");
        String pxzt = req.param("pxzt");
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject t : store.list(TRAININGS)) {
            JsonObject row = trainingFor(t, who);
            if (qdzt != null && !qdzt.isEmpty() && !qdzt.equals(text(row, "qdzt"))) continue;
            if (pxzt != null && !pxzt.isEmpty() && !pxzt.equals(text(row, "pxzt"))) continue;
            kept.add(row);
        }
        return Reply.json(page(req, kept));
    }

    /** GET rest/wanggypxpj/add?string={wangYPX, staffId, daFen, pingJNR | daFenJS, pingJNRJS}: {"result"}. */
    private Reply evaluate(Request req) {
        JsonObject e;
        try {
            e = JsonParser.parseString(String.valueOf(req.param("string"))).getAsJsonObject();
        } catch (RuntimeException bad) {
            return Reply.json(400, Reply.codeMsg("400", "评价内容有误"));
        }
        String training = text(e, "wangYPX");
        String who = text(e, "staffId");
        if (!store.contains(TRAININGS, training)) return Reply.json(400, Reply.codeMsg("400", "培训不存在"));
        JsonObject old = evaluationOf(training, who);
        JsonObject r = new JsonObject();
        if (old != null) r.addProperty("id", text(old, "id"));
        r.addProperty("wangYPX", training);
        r.addProperty("staffId", who);
        String[][] keys = {{"daFen", "dafen"}, {"pingJNR", "pingjnr"}, {"daFenJS", "dafenjs"}, {"pingJNRJS", "pingjnrjs"}};
        for (String[] k : keys) {
            if (e.has(k[0]) && !e.get(k[0]).isJsonNull()) r.addProperty(k[1], text(e, k[0]));
        }
        store.upsert(EVALUATIONS, r);
        JsonObject out = Reply.codeMsg("1000", "评价成功");
        out.addProperty("result", true);
        return Reply.json(out);
    }

    // ---------------------------------------------------------------- bulletins

    static final String BULLETINS = "tbgl/tongb";
    /** ModuleRoutes' notices (their "readers" are the staff ids that opened them). */
    private static final String NOTICES = "tzgg";

    /** A bulletin; "readers" are the area codes (climecode) whose staff opened it. */
    private void seedBulletin(String id, String title, String publisher, String date, String content, String attachIds) {
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.addProperty("biaot", title);
        b.addProperty("fabr", publisher);
        b.addProperty("fabrq", date);
        b.addProperty("neir", content);
        b.addProperty("attachIds", attachIds);
        b.addProperty("readers", "");
        store.seed(BULLETINS, b);
    }

    private static boolean readBy(JsonObject record, String who) {
        for (String s : text(record, "readers").split(",")) {
            if (!s.trim().isEmpty() && s.trim().equals(who)) return true;
        }
        return false;
    }

    private void markRead(String collection, JsonObject record, String who) {
        if (who == null || who.isEmpty() || readBy(record, who)) return;
        String readers = text(record, "readers");
        JsonObject change = new JsonObject();
        change.add("id", record.get("id"));
        change.addProperty("readers", readers.isEmpty() ? who : readers + "," + who);
        store.upsert(collection, change);
    }

    /** rest/tbgl/tongb/list_tongg: page of {sysid, biaot, fabr, fabrq, shifyd} for climecode. */
    private Reply bulletins(Request req) {
        String area = req.param("climecode");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : store.list(BULLETINS)) {
            JsonObject row = new JsonObject();
            row.add("sysid", b.get("id"));
            for (String key : new String[]{"biaot", "fabr", "fabrq"}) row.addProperty(key, text(b, key));
            row.addProperty("shifyd", readBy(b, area) ? "1" : "0");
            rows.add(row);
        }
        return Reply.json(page(req, rows));
    }

    /** rest/tbgl/tongb/getDetailById: id, climecode (read from now on); {tongzhgg, attachList}. */
    private Reply bulletin(Request req) {
        JsonObject b = store.get(BULLETINS, String.valueOf(req.param("id")));
        if (b == null) return Reply.error(404, "通报不存在");
        markRead(BULLETINS, b, req.param("climecode"));
        JsonObject detail = new JsonObject();
        detail.add("id", b.get("id"));
        detail.addProperty("biaoT", text(b, "biaot"));
        detail.addProperty("faBR", text(b, "fabr"));
        detail.addProperty("faBRQ", text(b, "fabrq"));
        detail.addProperty("neiR", text(b, "neir"));
        JsonObject out = Reply.codeMsg("1000", "查询成功");
        out.add("tongzhgg", detail);
        out.add("attachList", uploads(text(b, "attachIds")));
        return Reply.json(out);
    }

    /** rest/tbgl/tongb/getFenlWeiD: staffid's unread notices (wdgg) and its area's unread bulletins (wdtg). */
    private Reply unreadCounts(Request req) {
        String who = String.valueOf(req.param("staffid"));
        JsonObject account = staff.get(who);
        String area = account == null ? "" : text(account, "climecode");
        int notices = 0;
        for (JsonObject n : store.list(NOTICES)) {
            if (!readBy(n, who)) notices++;
        }
        int bulletins = 0;
        for (JsonObject b : store.list(BULLETINS)) {
            if (!readBy(b, area)) bulletins++;
        }
        JsonObject out = Reply.codeMsg("1000", "查询成功");
        out.addProperty("wdgg", notices);
        out.addProperty("wdtg", bulletins);
        return Reply.json(out);
    }

    // ---------------------------------------------------------------- knowledge base

    /** The handbook the app asks for (its id is fixed in the app). */
    static final String HANDBOOK = "4028e4cd80d684ce0180d685b35c0003";
    static final String KNOW_CLASSES = "know";
    static final String KNOW_TYPES = "know/type";
    static final String KNOW_ARTICLES = "know/article";

    private void seedKnowledge() {
        seedKnowClass("d1000000000000000000000000000001", "网格员职责", "网格员日常工作职责与要求");
        seedKnowClass("d1000000000000000000000000000002", "业务知识", "事件处置与信息采集业务知识");
        seedKnowType("d2000000000000000000000000000001", "d1000000000000000000000000000001", "日常巡查");
        seedKnowType("d2000000000000000000000000000002", "d1000000000000000000000000000001", "信息报送");
        seedKnowType("d2000000000000000000000000000003", "d1000000000000000000000000000002", "事件处置");
        seedKnowArticle("d3000000000000000000000000000001", "d1000000000000000000000000000001", "d2000000000000000000000000000001",
                "网格巡查工作规范", "每日巡查网格不少于一次，发现问题及时上报。",
                "<p>网格员每日巡查网格不少于一次，重点关注安全隐患、矛盾纠纷和特殊人群。</p>");
        seedKnowArticle("d3000000000000000000000000000002", "d1000000000000000000000000000001", "d2000000000000000000000000000002",
                "信息报送时限要求", "一般事件24小时内报送，紧急事件立即报送。",
                "<p>一般事件24小时内报送，紧急事件发现后立即报送并电话报告。</p>");
        seedKnowArticle("d3000000000000000000000000000003", "d1000000000000000000000000000002", "d2000000000000000000000000000003",
                "矛盾纠纷调解流程", "受理、调查、调解、回访四个环节。",
                "<p>矛盾纠纷调解分为受理、调查、调解、回访四个环节。</p>");
    }

    private void seedKnowClass(String id, String name, String describe) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("name", name);
        c.addProperty("describe", describe);
        c.addProperty("parentId", HANDBOOK);
        c.addProperty("createTime", "2024-05-01 09:00:00");
        c.add("icon", new JsonArray());
        store.seed(KNOW_CLASSES, c);
    }

    private void seedKnowType(String id, String knowId, String name) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("knowId", knowId);
        t.addProperty("name", name);
        store.seed(KNOW_TYPES, t);
    }

    private void seedKnowArticle(String id, String knowId, String typeId, String title, String summary, String content) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("knowledge", knowId);
        a.addProperty("knowledgeType", typeId);
        a.addProperty("title", title);
        a.addProperty("text", summary);
        a.addProperty("content", content);
        a.addProperty("status", 1);
        a.addProperty("createTime", "2024-05-01 09:00:00");
        store.seed(KNOW_ARTICLES, a);
    }

    /**
     * rest/know?id=handbook: its categories; rest/know/{category}: {"types"}; rest/know/articleList
     * (knowId, typeId): the articles; rest/know/article/{id}: one; rest/know/articleListBySearch
     * (knowId, search): the categories with the articles whose title or text holds the words, as
     * {"data": [{id, name, contents}]}.
     */
    private Reply knowledge(Request req) {
        String rest = tail(req, "rest/know");
        if (rest.isEmpty()) {
            List<JsonObject> kept = new ArrayList<>();
            for (JsonObject c : store.list(KNOW_CLASSES)) {
                if (text(c, "parentId").equals(req.param("id"))) kept.add(c);
            }
            return Reply.json(page(req, kept));
        }
        if ("articleList".equals(rest)) {
            String type = req.param("typeId");
            List<JsonObject> kept = new ArrayList<>();
            for (JsonObject a : store.list(KNOW_ARTICLES)) {
                if (!text(a, "knowledge").equals(req.param("knowId"))) continue;
                if (type != null && !type.isEmpty() && !type.equals(text(a, "knowledgeType"))) continue;
                kept.add(a);
            }
            return Reply.json(page(req, kept));
        }
        if ("articleListBySearch".equals(rest)) {
            String words = req.param("search") == null ? "" : req.param("search").trim();
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject c : store.list(KNOW_CLASSES)) {
                if (!text(c, "parentId").equals(req.param("knowId"))) continue;
                JsonArray found = new JsonArray();
                for (JsonObject a : store.list(KNOW_ARTICLES)) {
                    if (text(a, "knowledge").equals(text(c, "id"))
                            && (text(a, "title").contains(words) || text(a, "text").contains(words))) {
                        found.add(a);
                    }
                }
                if (found.size() == 0) continue;
                JsonObject g = new JsonObject();
                for (String key : new String[]{"id", "name", "createTime"}) g.addProperty(key, text(c, key));
                g.addProperty("knowId", text(c, "parentId"));
                g.add("contents", found);
                groups.add(g);
            }
            return Reply.json(page(req, groups));
        }
        if (rest.startsWith("article/")) {
            JsonObject a = store.get(KNOW_ARTICLES, rest.substring("article/".length()));
            return a == null ? Reply.error(404, "文章不存在") : Reply.json(withCode(a.deepCopy(), "查询成功"));
        }
        JsonObject c = store.get(KNOW_CLASSES, rest);
        if (c == null) return Reply.error(404, "分类不存在");
        JsonArray types = new JsonArray();
        for (JsonObject t : store.list(KNOW_TYPES)) {
            if (text(t, "knowId").equals(rest)) types.add(t);
        }
        JsonObject out = withCode(c.deepCopy(), "查询成功");
        out.add("types", types);
        return Reply.json(out);
    }

    // ---------------------------------------------------------------- citizen requests, hotlines

    static final String REQUESTS = "llls/mssq";
    static final String HOTLINES = "jubxxwh";
    /** Request types and unit classes (the dictionary of the request form). */
    private static final String[][] REQUEST_TYPES = {{"1", "道路交通"}, {"2", "环境卫生"}, {"3", "供水供电"}, {"4", "邻里纠纷"}};
    private static final String[][] REQUEST_UNITS = {{"1", "住建"}, {"2", "水务"}, {"3", "城管"}, {"5", "卫健委"}};

    private void seedHotline(String name, String phone, String address) {
        JsonObject h = new JsonObject();
        h.addProperty("mingch", name);
        h.addProperty("dianh", phone);
        h.addProperty("dizh", address);
        h.addProperty("beizh", "");
        store.seed(HOTLINES, h);
    }

    /** rest/jubxxwh/list (POST with _method=GET): the directory, "name" a part of the unit's name. */
    private Reply hotlines(Request req) {
        String name = req.param("name");
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject h : store.list(HOTLINES)) {
            if (name == null || name.isEmpty() || text(h, "mingch").contains(name)) kept.add(h);
        }
        return Reply.json(page(req, kept));
    }

    // ---------------------------------------------------------------- messages

    static final String MESSAGES = "xiaoxi";
    static final String COMMENTS = "xiaoxi/pinglun";

    /** A message to staff; "readers" are the ids of the staff who have read it. */
    private void seedMessage(String id, String title, String content, String publisher, String time, String readers) {
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("biaoT", title);
        m.addProperty("neiR", content);
        m.addProperty("faBR", publisher);
        m.addProperty("chuangJShJ", time);
        m.addProperty("readers", readers);
        store.seed(MESSAGES, m);
    }

    /** rest/xiaoxi: clientStaffId's page of messages, newest first, with isRead. */
    private Reply messages(Request req) {
        String who = req.param("clientStaffId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : store.list(MESSAGES)) {
            JsonObject row = m.deepCopy();
            row.remove("readers");
            row.addProperty("isRead", readBy(m, who));
            rows.add(row);
        }
        rows.sort((a, b) -> text(b, "chuangJShJ").compareTo(text(a, "chuangJShJ")));
        return Reply.json(page(req, rows));
    }

    /** rest/xiaoxi/pinglList: comments of message xiaoXId (top level), or the replies to comment pingLId. */
    private Reply comments(Request req) {
        String message = String.valueOf(req.param("xiaoXId"));
        String parent = req.param("pingLId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.list(COMMENTS)) {
            if (!message.equals(text(c, "xiaoXID"))) continue;
            boolean top = text(c, "pingLFID").isEmpty();
            if (parent == null || parent.isEmpty() ? !top : !parent.equals(text(c, "pingLFID"))) continue;
            JsonObject row = c.deepCopy();
            int replies = 0;
            for (JsonObject r : store.list(COMMENTS)) {
                if (text(c, "id").equals(text(r, "pingLFID"))) replies++;
            }
            row.addProperty("huiFSh", String.valueOf(replies));
            JsonObject replied = top ? null : store.get(COMMENTS, text(c, "pingLFID"));
            if (replied != null && (parent == null || !parent.equals(text(replied, "id")))) row.add("shangJPL", replied);
            rows.add(row);
        }
        rows.sort((a, b) -> text(b, "chuangJShJ").compareTo(text(a, "chuangJShJ")));
        return Reply.json(page(req, rows));
    }

    /** rest/xiaoxi/pinglun: xiaoXID, neiR, pingLFID (a reply), clientStaffId; stores the comment. */
    private Reply comment(Request req) {
        String message = req.param("xiaoXID");
        if (message == null || store.get(MESSAGES, message) == null) return Reply.json(Reply.codeMsg("1001", "消息不存在"));
        String who = req.param("clientStaffId");
        JsonObject account = who == null ? null : staff.get(who);
        JsonObject c = new JsonObject();
        c.addProperty("xiaoXID", message);
        c.addProperty("neiR", String.valueOf(req.param("neiR")));
        c.addProperty("pingLFID", req.param("pingLFID") == null ? "" : req.param("pingLFID"));
        c.addProperty("clientStaffId", who == null ? "" : who);
        c.addProperty("pingLR", account == null ? "" : text(account, "name"));
        c.addProperty("pingLRSex", account == null ? "" : text(account, "sex"));
        c.addProperty("pingLRLeiX", "");
        c.addProperty("pingLRHead", "");
        c.addProperty("chuangJShJ", now("yyyyMMddHHmmssSSS").substring(0, 14));
        JsonObject saved = store.upsert(COMMENTS, c);
        JsonObject out = Reply.codeMsg("1000", "评论成功");
        out.add("id", saved.get("id"));
        return Reply.json(out);
    }

    // ---------------------------------------------------------------- scores

    /** Score classes: code, name. */
    private static final String[][] SCORE_CLASSES = {{"sjsb", "事件上报"}, {"xcrz", "巡查日志"}, {"xxcj", "信息采集"}};

    /** The score records of all staff (clientStaffId), newest first. */
    static final String SCORES = "inspect/jfqk";

    /** Seeds the score records of grid01 this month (the app writes none): class code, content, score, days ago. */
    private void seedScores() {
        Object[][] rows = {{"sjsb", "上报矛盾纠纷事件", 2.0, 0}, {"xcrz", "完成日常巡查", 1.0, 0}, {"sjsb", "上报安全隐患事件", 2.0, 1}};
        java.util.Calendar day = java.util.Calendar.getInstance();
        for (Object[] r : rows) {
            java.util.Calendar c = (java.util.Calendar) day.clone();
            c.add(java.util.Calendar.DAY_OF_MONTH, -((Integer) r[3]));
            if (c.get(java.util.Calendar.MONTH) != day.get(java.util.Calendar.MONTH)) c = (java.util.Calendar) day.clone();
            JsonObject o = new JsonObject();
            o.addProperty("jflx", (String) r[0]);
            o.addProperty("jflxname", idName(SCORE_CLASSES, (String) r[0]).get("name").getAsString());
            o.addProperty("dfnr", (String) r[1]);
            o.addProperty("fensh", (Double) r[2]);
            o.addProperty("chaungjshj", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(c.getTime()));
            o.addProperty("jfrqstr", new SimpleDateFormat("yyyyMM", Locale.ROOT).format(c.getTime()));
            o.addProperty("clientStaffId", "a0000000000000000000000000000002");
            store.seed(SCORES, o);
        }
    }

    /** A staff member's score records, newest first. */
    static List<JsonObject> scoresOf(RecordStore store, String staffId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.list(SCORES)) {
            if (text(r, "clientStaffId").equals(staffId)) out.add(r);
        }
        return out;
    }

    /** A staff member's score total: the scores screen's and the user tab's 我的积分 (rest/case/client/mytj fs). */
    static String total(RecordStore store, String staffId) {
        double sum = 0;
        for (JsonObject r : scoresOf(store, staffId)) sum += r.get("fensh").getAsDouble();
        return fmt(sum);
    }

    /** A staff member's total of one month (yyyyMM; all months when empty). */
    private double monthTotal(String staffId, String month) {
        double sum = 0;
        for (JsonObject r : scoresOf(store, staffId)) {
            if (month == null || month.isEmpty() || text(r, "jfrqstr").equals(month)) sum += r.get("fensh").getAsDouble();
        }
        return sum;
    }

    /** The staff member's rank among the staff of the region (its first digits of climecode), "" without one. */
    private String rank(JsonObject account, int digits, String month) {
        String code = text(account, "climecode");
        if (code.length() < digits) return "";
        double own = monthTotal(text(account, "id"), month);
        int rank = 1;
        for (JsonObject other : staff.values()) {
            if (text(other, "climecode").startsWith(code.substring(0, digits)) && monthTotal(text(other, "id"), month) > own) rank++;
        }
        return String.valueOf(rank);
    }

    private Reply scores(Request req) {
        String who = String.valueOf(req.param("clientStaffId"));
        JsonObject account = staff.get(who);
        List<JsonObject> records = scoresOf(store, who);
        String today = now("yyyyMMdd");
        String month = req.param("month");
        String sub = tail(req, "rest/inspect/jfqk");
        double total = 0;
        double todayTotal = 0;
        for (JsonObject r : records) {
            total += r.get("fensh").getAsDouble();
            if (text(r, "chaungjshj").startsWith(today)) todayTotal += r.get("fensh").getAsDouble();
        }
        switch (sub) {
            case "": {
                JsonObject out = Reply.codeMsg("1000", "查询成功");
                out.addProperty("fs", fmt(total));
                out.addProperty("jrfs", fmt(todayTotal));
                return Reply.json(out);
            }
            case "pagemx": {
                JsonObject out = page(req, records);
                JsonArray tj = new JsonArray();
                if (!records.isEmpty()) {
                    JsonObject t = new JsonObject();
                    t.addProperty("jifrq", text(records.get(0), "jfrqstr"));
                    t.addProperty("fensh", fmt(total));
                    tj.add(t);
                }
                out.add("tj", tj);
                return Reply.json(out);
            }
            case "tj": {
                JsonArray list = new JsonArray();
                double sum = 0;
                for (String[] c : SCORE_CLASSES) {
                    int cnt = 0;
                    double score = 0;
                    for (JsonObject r : records) {
                        if (c[0].equals(text(r, "jflx")) && text(r, "jfrqstr").equals(month)) {
                            cnt++;
                            score += r.get("fensh").getAsDouble();
                        }
                    }
                    if (cnt == 0) continue;
                    sum += score;
                    JsonObject o = new JsonObject();
                    o.addProperty("code", c[0]);
                    o.addProperty("name", c[1]);
                    o.addProperty("cnt", String.valueOf(cnt));
                    o.addProperty("fensh", fmt(score));
                    list.add(o);
                }
                JsonObject out = Reply.codeMsg("1000", "查询成功");
                out.addProperty("zf", fmt(sum));
                out.add("list", list);
                return Reply.json(out);
            }
            case "tjmx": {
                JsonArray list = new JsonArray();
                for (JsonObject r : records) {
                    if (text(r, "jflx").equals(req.param("code")) && text(r, "jfrqstr").equals(month)) list.add(r);
                }
                return Reply.json(list);
            }
            case "xxpm": {
                // Ranked by the month's totals of the stored scores of all staff of the county and township.
                JsonObject out = Reply.codeMsg("1000", "查询成功");
                String county = account == null ? "" : rank(account, 6, month);
                String town = account == null ? "" : rank(account, 9, month);
                out.addProperty("xianpm", county);
                out.addProperty("xianjf", county.isEmpty() ? "" : fmt(monthTotal(who, month)));
                out.addProperty("xiangpm", town);
                out.addProperty("xiangjf", town.isEmpty() ? "" : fmt(monthTotal(who, month)));
                return Reply.json(out);
            }
            default:
                return Reply.error(404, "未知接口");
        }
    }

    static final String FEEDBACK = "mess/liuygl";

    /** rest/mess/liuygl/getliuy: staffid's feedback, newest first, paged. */
    private Reply feedbacks(Request req) {
        String who = String.valueOf(req.param("staffid"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : store.list(FEEDBACK)) {
            if (who.equals(text(f, "liuYYHid"))) rows.add(f);
        }
        rows.sort((a, b) -> text(b, "chuangJShJ").compareTo(text(a, "chuangJShJ")));
        return Reply.json(page(req, rows));
    }

    /** rest/mess/liuygl/addliuy: neiR, lianXDH, staffid; not yet replied. */
    private Reply addFeedback(Request req) {
        String who = req.param("staffid");
        String content = req.param("neiR");
        if (who == null || content == null || content.trim().isEmpty()) return Reply.json(Reply.codeMsg("1001", "内容不能为空"));
        JsonObject f = new JsonObject();
        f.addProperty("neiR", content);
        f.addProperty("lianXDH", req.param("lianXDH") == null ? "" : req.param("lianXDH"));
        f.addProperty("liuYYHid", who);
        f.addProperty("liuYYH", text(staff.get(who), "name"));
        f.addProperty("shifhf", 0);
        f.addProperty("chuangJShJ", now("yyyyMMddHHmmss"));
        JsonObject saved = store.upsert(FEEDBACK, f);
        return Reply.json(withCode(saved, "提交成功"));
    }

    static final String PIONEERS = "xxtb/dyzcxx";

    private void seedPioneer(String name, String sex, int age, String phone, boolean partyMember, String skills) {
        JsonObject p = new JsonObject();
        p.addProperty("xingM", name);
        p.addProperty("xingB", sex);
        p.addProperty("ninaL", age);
        p.addProperty("lianXDHStr", phone);
        p.addProperty("shiFDY", partyMember ? "1" : "0");
        p.addProperty("dangYLXStr", partyMember ? "中共党员" : "群众");
        p.addProperty("teChNames", skills);
        p.addProperty("climecode", "100101001001");
        store.seed(PIONEERS, p);
    }

    /** rest/xxtb/dyzcxx: pioneers under allclimecode whose shiFDY is the searchCondition's value; dy, zyz counts. */
    private Reply pioneers(Request req) {
        String area = req.param("allclimecode") == null ? "" : req.param("allclimecode");
        String wanted = "1";
        String condition = req.param("searchCondition");
        if (condition != null) {
            for (JsonElement e : JsonParser.parseString(condition).getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                if ("shiFDY".equals(text(c, "searchPro"))) wanted = text(c, "searchVal");
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        int party = 0;
        int volunteers = 0;
        for (JsonObject p : store.list(PIONEERS)) {
            if (!text(p, "climecode").startsWith(area)) continue;
            if ("1".equals(text(p, "shiFDY"))) party++; else volunteers++;
            if (wanted.equals(text(p, "shiFDY"))) rows.add(p);
        }
        JsonObject out = page(req, rows);
        out.addProperty("dy", party);
        out.addProperty("zyz", volunteers);
        return Reply.json(out);
    }

    private static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static JsonObject idName(String[][] table, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id == null ? "" : id);
        String name = "";
        for (String[] row : table) {
            if (row[0].equals(id)) name = row[1];
        }
        o.addProperty("name", name);
        return o;
    }

    private static JsonArray dictionary(String[][] table) {
        JsonArray out = new JsonArray();
        for (String[] row : table) out.add(idName(table, row[0]));
        return out;
    }

    /**
     * rest/llls/mssq/clientDic: {sqlx, dwlb}; rest/llls/mssq/clientGet (clientStaffId, zhuangT):
     * a grid member's own requests, everyone's for handlers; POST rest/llls/mssq: create
     * (wangGY.id, danWLB.id, suQLX.id, suQShJ, suQNR, xiangXQK, jingD, weiD, zuoBDZh, attachments);
     * POST rest/llls/mssq/{id} with _method=PUT: update; rest/llls/mssq/detail/{id}; POST
     * rest/llls/mssq/huif (id, huiFNR, clientStaffId): the reply (zhungT 2).
     */
    private Reply citizenRequests(Request req) {
        String rest = tail(req, "rest/" + REQUESTS);
        if ("clientDic".equals(rest)) {
            JsonObject out = Reply.codeMsg("1000", "查询成功");
            out.add("sqlx", dictionary(REQUEST_TYPES));
            out.add("dwlb", dictionary(REQUEST_UNITS));
            return Reply.json(out);
        }
        if ("clientGet".equals(rest)) {
            String who = req.param("clientStaffId");
            JsonObject account = who == null ? null : staff.get(who);
            boolean gridMember = account != null && "1".equals(text(account, "yongHLB"));
            String state = req.param("zhuangT");
            List<JsonObject> kept = new ArrayList<>();
            for (JsonObject r : store.list(REQUESTS)) {
                if (gridMember && !text(r, "wangGYId").equals(who)) continue;
                if (state != null && !state.isEmpty() && !state.equals(text(r, "zhungT"))) continue;
                kept.add(r);
            }
            return Reply.json(page(req, kept));
        }
        if (rest.startsWith("detail/")) {
            JsonObject r = store.get(REQUESTS, rest.substring("detail/".length()));
            return r == null ? Reply.error(404, "诉求不存在") : Reply.json(withCode(r.deepCopy(), "查询成功"));
        }
        if ("huif".equals(rest)) {
            String id = req.param("id");
            if (id == null || !store.contains(REQUESTS, id)) return Reply.error(404, "诉求不存在");
            JsonObject account = staff.get(String.valueOf(req.param("clientStaffId")));
            JsonObject r = new JsonObject();
            r.addProperty("id", id);
            r.addProperty("zhungT", 2);
            r.addProperty("huiFNR", req.param("huiFNR") == null ? "" : req.param("huiFNR"));
            r.addProperty("huiFRY", account == null ? "" : text(account, "name"));
            r.addProperty("huiFRYId", String.valueOf(req.param("clientStaffId")));
            r.addProperty("huiFShJ", now("yyyyMMddHHmmss"));
            store.upsert(REQUESTS, r);
            return Reply.ok("回复成功");
        }
        if (!"POST".equals(req.httpMethod)) return Reply.error(404, "诉求不存在");
        if (!rest.isEmpty() && !store.contains(REQUESTS, rest)) return Reply.error(404, "诉求不存在");
        String who = String.valueOf(req.param("wangGY.id"));
        JsonObject account = staff.get(who);
        JsonObject r = new JsonObject();
        if (!rest.isEmpty()) r.addProperty("id", rest);
        r.addProperty("wangGYId", who);
        r.addProperty("wangGY", account == null ? "" : text(account, "name"));
        r.add("danWLB", idName(REQUEST_UNITS, req.param("danWLB.id")));
        r.add("suQLX", idName(REQUEST_TYPES, req.param("suQLX.id")));
        for (String key : new String[]{"suQShJ", "suQNR", "xiangXQK", "jingD", "weiD", "zuoBDZh"}) {
            r.addProperty(key, req.param(key) == null ? "" : req.param(key));
        }
        r.add("attachment", uploads(req.param("attachments")));
        if (rest.isEmpty()) {
            r.addProperty("chuangJShJ", now("yyyyMMddHHmmss"));
            r.addProperty("zhungT", 0);
            r.addProperty("shenHZhT", 0);
        }
        JsonObject saved = store.upsert(REQUESTS, r);
        JsonObject out = Reply.codeMsg("1000", "保存成功");
        out.add("id", saved.get("id"));
        return Reply.json(out);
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
