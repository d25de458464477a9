/*
 * Registers handlers on the server for patrols, hazard records, fixed-point punches and tracks,
 * cultural-centre check-ins, daily sign-ins and task progress; all of them read and write one
 * RecordStore, which install seeds first with the hazard types, three points, one centre and the
 * task rows. Each handler reads request parameters and checks them against stored records: a
 * missing staff id, or an unknown point, centre or hazard type, gets a 400 reply. It then upserts
 * or lists records, writing times as yyyyMMddHHmmss and days as yyyyMMdd. Once-a-day rules come
 * from scanning the whole collection: one punch per point, one sign-in per date, two centre
 * punches. The task handler counts the staff's records for each task row in the current day,
 * Monday-started week or month, chosen by the row's period type.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Routes of the patrols, check-in and location screens that the generic record store does not
 * answer as they read: daily patrols (xunlgl), hazard records (yinhxch) and their type dictionary,
 * fixed-point patrol points, punches and tracks (qsx/dddk, qsx/dddkgj), the cultural-centre
 * check-in (wenhfwzhxdk), the daily sign-in (qianDGL) and the task progress rows (zidian/getRWQKByType).
 *
 * <p>Times are kept as the server writes them, yyyyMMddHHmmss. Seeded here (no job of the app
 * writes them): the hazard types, the fixed patrol points, the cultural centre and the task
 * definitions. Holidays are the dates (yyyyMMdd, as record ids) in collection {@link #HOLIDAYS},
 * none by default; tests add one to make today a holiday.
 */
final class PatrolRoutes {

    static final String PATROLS = "xunlgl";
    static final String HAZARDS = "yinhxch";
    static final String HAZARD_TYPES = "zidian/yhlx";
    static final String POINTS = "qsx/dddk/point";
    static final String PUNCHES = "qsx/dddk";
    static final String TRACKS = "qsx/dddkgj";
    static final String CENTRES = "wenhfwzhx";
    static final String CENTRE_PUNCHES = "wenhfwzhxdk";
    static final String SIGNS = "qianDGL";
    static final String HOLIDAYS = "qianDGL/jiejiari";
    static final String TASKS = "zidian/rwqk";
    /** Where the event screen's reports (with xunLuoId during a patrol) are stored. */
    static final String EVENTS = "casemanage";
    /** Not a collection: the flow steps of the actions on the events of to-do lists (their caoZRId, time). */
    private static final String TODO_STEPS = "casemanage/flow";

    /** The host the app prefixes file names with; the app's server setting sends it here. */
    private static final String FILE_HOST = "https://203.0.113.10:1443/";

    private PatrolRoutes() {
    }

    static void install(StubServer server) {
        RecordStore store = server.store();
        seed(store);
        GenericRoute generic = new GenericRoute(store);

        // Daily patrol.
        server.route("rest/xunlgl/kaiShXL", req -> startPatrol());
        server.route("rest/xunlgl", req -> "DELETE".equals(req.method)
                ? generic.delete(req, PATROLS, null) : savePatrol(store, req));
        server.route("rest/xunlgl/getByApp", req -> patrolList(store, req));
        server.routePrefix("rest/xunlgl/client", req -> patrolDetail(store, req));

        // Hazard patrol.
        server.route("rest/zidian/getYHLX", req -> Reply.json(toArray(store.list(HAZARD_TYPES))));
        server.routePrefix("rest/yinhxch", req -> hazard(store, generic, req));

        // Fixed-point patrol.
        server.route("rest/qsx/dddk/getDaKDDList", req -> points(store, req));
        server.route("rest/qsx/dddk/daka", req -> punch(store, req));
        server.route("rest/qsx/dddk/getDaKJL", req -> punchHistory(store, req));
        server.route("rest/qsx/dddk/getDaKXQ", req -> punchDay(store, req));
        server.route("rest/qsx/dddkgj/all", req -> track(store, req));

        // Cultural-centre check-in.
        server.route("rest/wenhfwzhxdk/getdkjl", req -> centreToday(store, req));
        server.route("rest/wenhfwzhxdk/action", req -> centrePunch(store, req));
        server.route("rest/wenhfwzhxdk/getydkjl", req -> centreMonth(store, req));

        // Daily sign-in and task rows.
        server.route("rest/qianDGL/shiJJY", req -> holidayCheck(store));
        server.route("rest/qianDGL/qianDQK", req -> signSummary(store, req));
        server.route("rest/qianDGL", req -> sign(store, req));
        server.route("rest/qianDGL/findQDList", req -> signMonth(store, req));
        server.route("rest/zidian/getRWQKByType", req -> tasks(store, req));
    }

    // ---------------------------------------------------------------- seed

    private static void seed(RecordStore store) {
        String[][] types = {{"6", "消防安全隐患"}, {"7", "道路交通隐患"}, {"8", "食品安全隐患"}, {"9", "安全生产隐患"},
                {"11", "地质灾害隐患"}, {"12", "治安隐患"}, {"99", "其他隐患"}};
        for (String[] t : types) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(t[0]));
            o.addProperty("name", t[1]);
            store.seed(HAZARD_TYPES, o);
        }
        store.seed(POINTS, point("p0000000000000000000000000000001", "东街社区居委会", "东街12号", "39.910000", "116.397000", 100));
        store.seed(POINTS, point("p0000000000000000000000000000002", "东街小学", "东街小学正门", "39.913000", "116.399000", 100));
        store.seed(POINTS, point("p0000000000000000000000000000003", "东街农贸市场", "东街农贸市场东门", "39.916000", "116.401000", 150));

        // The centre of the seed account travel01 (its wenhzhxId and wenhzhx).
        JsonObject centre = new JsonObject();
        centre.addProperty("id", "w0000000000000000000000000000001");
        centre.addProperty("zxName", "城关镇综合文化站");
        centre.addProperty("kaiMDKShJ", "0830");
        centre.addProperty("guanMDKShJ", "1730");
        centre.addProperty("daKFW", 500);
        centre.addProperty("jinD", "116.397428");
        centre.addProperty("weiD", "39.909230");
        store.seed(CENTRES, centre);

        store.declare(HOLIDAYS);
        // Task rows: type (the task types of seed.json's rest/zidian/getRWQKType), rwid, name,
        // period (1 day, 2 week, 3 month), target per period (-1 none).
        String[][] tasks = {{"1", "100012", "每日签到", "3", "22"}, {"1", "100014", "定点巡逻", "1", "3"},
                {"1", "100003", "隐患巡查", "2", "3"}, {"1", "100010", "事件上报", "2", "2"},
                {"1", "100007", "矛盾调处", "3", "-1"}, {"1", "100008", "待办事件", "1", "-1"},
                {"1", "100020", "民生诉求", "2", "-1"}, {"2", "100013", "工作周报", "2", "1"},
                {"2", "100006", "政策宣传", "3", "4"}, {"2", "9900002", "专项任务", "3", "-1"},
                {"2", "9900001", "培训活动", "3", "-1"}, {"2", "100009", "人口住房信息", "3", "3"},
                {"2", "100018", "信息采集", "3", "-1"}, {"2", "100015", "退役军人信息", "3", "1"},
                {"2", "100016", "重点青少年信息", "3", "1"}, {"2", "100017", "党员信息", "3", "1"},
                {"2", "100019", "邪教人员信息", "3", "1"}};
        for (String[] t : tasks) {
            JsonObject o = new JsonObject();
            o.addProperty("id", t[1]);
            o.addProperty("type", t[0]);
            o.addProperty("rwid", t[1]);
            o.addProperty("rwname", t[2]);
            o.addProperty("zhouqlx", t[3]);
            o.addProperty("zhouqcsh", t[4]);
            store.seed(TASKS, o);
        }
    }

    private static JsonObject point(String id, String name, String address, String lat, String lng, int range) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("mingch", name);
        o.addProperty("weizh", address);
        o.addProperty("lat", lat);
        o.addProperty("lng", lng);
        o.addProperty("dakfw", range);
        return o;
    }

    // ---------------------------------------------------------------- daily patrol

    /** POST rest/xunlgl/kaiShXL: a new patrol id and the server's start time. */
    private static Reply startPatrol() {
        JsonObject out = Reply.codeMsg("1000", "开始巡逻");
        out.addProperty("id", RecordStore.newId());
        out.addProperty("kaiShShJ", now());
        return Reply.json(out);
    }

    /** POST rest/xunlgl: saves an ended patrol; answers the stored record. */
    private static Reply savePatrol(RecordStore store, Request req) {
        String staffId = req.param("xunLR.id");
        if (isEmpty(staffId)) {
            return Reply.error(400, "缺少巡逻人");
        }
        JsonObject fields = new JsonObject();
        String id = req.param("id");
        if (!isEmpty(id)) fields.addProperty("id", id);
        fields.add("xunLR", idObject(staffId));
        fields.addProperty("kaiShShJ", serverTime(req.param("kaiShShJ")));
        fields.addProperty("jieShShJ", serverTime(req.param("jieShShJ")));
        fields.addProperty("zuoBD", nonNull(req.param("zuoBD")));
        fields.addProperty("liChSh", nonNull(req.param("liChSh")));
        JsonObject existing = isEmpty(id) ? null : store.get(PATROLS, id);
        fields.addProperty("chuangJShJ", existing != null && existing.has("chuangJShJ")
                ? existing.get("chuangJShJ").getAsString() : now());
        JsonObject saved = store.upsert(PATROLS, fields);
        return Reply.json(GenericRoute.withCode(saved, "保存成功"));
    }

    /** GET rest/xunlgl/getByApp: the staff's patrols with their hazard and event counts. */
    private static Reply patrolList(RecordStore store, Request req) {
        String staffId = req.param("clientStaffId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.list(PATROLS)) {
            if (!staffId(p, "xunLR").equals(nonNull(staffId))) continue;
            JsonObject row = new JsonObject();
            String id = text(p, "id");
            row.addProperty("id", id);
            row.addProperty("kaishshj", text(p, "kaiShShJ"));
            row.addProperty("jieshshj", text(p, "jieShShJ"));
            row.addProperty("chuangjshj", text(p, "chuangJShJ"));
            row.addProperty("xccount", String.valueOf(withField(store.list(HAZARDS), "xunLuoId", id).size()));
            row.addProperty("sjcount", String.valueOf(withField(store.list(EVENTS), "xunLuoId", id).size()));
            rows.add(row);
        }
        return Reply.json(pageOf(req, rows));
    }

    /**
     * GET rest/xunlgl/client/{id}: the patrol, its hazard and event counts and positions, and the
     * staff's totals over all patrols (mileage in km, duration in seconds).
     */
    private static Reply patrolDetail(RecordStore store, Request req) {
        String id = req.segments.get(req.segments.size() - 1);
        JsonObject patrol = store.get(PATROLS, id);
        if (patrol == null) {
            return Reply.error(404, "巡逻记录不存在");
        }
        String staffId = staffId(patrol, "xunLR");
        double mileage = 0;
        long seconds = 0;
        for (JsonObject p : store.list(PATROLS)) {
            if (!staffId(p, "xunLR").equals(staffId)) continue;
            try {
                mileage += Double.parseDouble(text(p, "liChSh"));
            } catch (NumberFormatException ignore) {
            }
            Date start = parse(text(p, "kaiShShJ"));
            Date end = parse(text(p, "jieShShJ"));
            if (start != null && end != null && end.after(start)) {
                seconds += (end.getTime() - start.getTime()) / 1000;
            }
        }
        List<JsonObject> hazards = withField(store.list(HAZARDS), "xunLuoId", id);
        List<JsonObject> events = withField(store.list(EVENTS), "xunLuoId", id);
        JsonObject out = Reply.codeMsg("1000", "查询成功");
        out.add("xlentity", patrol);
        out.addProperty("xccnt", String.valueOf(hazards.size()));
        out.addProperty("sjcnt", String.valueOf(events.size()));
        out.addProperty("xllccnt", String.format(Locale.CHINA, "%.2f", mileage));
        out.addProperty("xlsccnt", String.valueOf(seconds));
        out.add("sjzb", positions(events, "lat", "lng"));
        out.add("xczb", positions(hazards, "weiD", "jingD"));
        return Reply.json(out);
    }

    private static JsonArray positions(List<JsonObject> records, String latKey, String lngKey) {
        JsonArray out = new JsonArray();
        for (JsonObject r : records) {
            JsonObject p = new JsonObject();
            p.addProperty("lat", text(r, latKey));
            p.addProperty("lng", text(r, lngKey));
            out.add(p);
        }
        return out;
    }

    // ---------------------------------------------------------------- hazard patrol

    /**
     * rest/yinhxch: list (GET, the staff's records), create (POST), rest/yinhxch/{id} update
     * (_method=PUT), delete (_method=DELETE with id).
     */
    private static Reply hazard(RecordStore store, GenericRoute generic, Request req) {
        String id = req.segments.size() > 2 ? req.segments.get(2) : null;
        if ("DELETE".equals(req.method)) {
            return generic.delete(req, HAZARDS, id);
        }
        if ("GET".equals(req.method)) {
            if (id != null) {
                return generic.detail(HAZARDS, id);
            }
            String staffId = nonNull(req.param("clientStaffId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : store.list(HAZARDS)) {
                if (staffId.isEmpty() || staffId(r, "wangGY").equals(staffId)) rows.add(r);
            }
            return Reply.json(pageOf(req, rows));
        }
        if (id != null && !store.contains(HAZARDS, id)) {
            return Reply.error(404, "记录不存在");
        }
        String typeId = req.param("yinHLX.id");
        JsonObject type = null;
        for (JsonObject t : store.list(HAZARD_TYPES)) {
            if (text(t, "id").equals(typeId)) type = t;
        }
        if (type == null) {
            return Reply.error(400, "隐患类型不存在");
        }
        JsonObject fields = new JsonObject();
        if (id != null) fields.addProperty("id", id);
        fields.add("yinHLX", type);
        fields.add("wangGY", idObject(req.param("wangGY.id")));
        for (String key : new String[]{"wenT", "xianChQK", "zuoBDZh", "jingD", "weiD", "xunLuoId"}) {
            String v = req.param(key);
            if (v != null) fields.addProperty(key, v);
        }
        fields.add("attachment", uploads(store, req.param("attachment")));
        if (id == null) {
            fields.addProperty("chuangJShJ", now());
            fields.addProperty("reviewStatus", "0");
        }
        JsonObject saved = store.upsert(HAZARDS, fields);
        JsonObject out = Reply.codeMsg("1000", "保存成功");
        out.add("id", saved.get("id"));
        return Reply.json(out);
    }

    /** The upload records of comma-separated ids (unknown ids left out). */
    private static JsonArray uploads(RecordStore store, String ids) {
        JsonArray out = new JsonArray();
        if (ids == null) return out;
        for (String one : ids.split(",")) {
            JsonObject upload = store.get(StubServer.UPLOADS, one.trim());
            if (upload != null) out.add(upload);
        }
        return out;
    }

    // ---------------------------------------------------------------- fixed-point patrol

    /** GET rest/qsx/dddk/getDaKDDList: the points, each with the staff's punch time today. */
    private static Reply points(RecordStore store, Request req) {
        String staffId = nonNull(req.param("staffid"));
        JsonArray out = new JsonArray();
        for (JsonObject p : store.list(POINTS)) {
            JsonObject punch = punchOf(store, staffId, text(p, "id"), today());
            p.addProperty("dakshj", punch == null ? null : text(punch, "dakshj"));
            out.add(p);
        }
        return Reply.json(out);
    }

    /** POST rest/qsx/dddk/daka: one punch at a point, once a day. */
    private static Reply punch(RecordStore store, Request req) {
        String staffId = req.param("staffid");
        String pointId = req.param("daKDDId");
        if (isEmpty(staffId) || store.get(POINTS, nonNull(pointId)) == null) {
            return Reply.json(Reply.codeMsg("400", "打卡点不存在"));
        }
        if (punchOf(store, staffId, pointId, today()) != null) {
            return Reply.json(Reply.codeMsg("400", "今日已在此点打卡"));
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("staffid", staffId);
        fields.addProperty("daKDDId", pointId);
        fields.addProperty("daKLng", nonNull(req.param("daKLng")));
        fields.addProperty("daKLat", nonNull(req.param("daKLat")));
        fields.addProperty("daKWZh", nonNull(req.param("daKWZh")));
        fields.addProperty("liCh", nonNull(req.param("liCh")));
        fields.add("attachment", uploads(store, req.param("attchIdArr")));
        fields.addProperty("riqi", today());
        fields.addProperty("dakshj", now());
        store.upsert(PUNCHES, fields);
        return Reply.ok("打卡成功");
    }

    private static JsonObject punchOf(RecordStore store, String staffId, String pointId, String day) {
        for (JsonObject r : store.list(PUNCHES)) {
            if (text(r, "staffid").equals(staffId) && text(r, "daKDDId").equals(pointId) && text(r, "riqi").equals(day)) {
                return r;
            }
        }
        return null;
    }

    /** GET rest/qsx/dddk/getDaKJL: the staff's punch days, newest first, with punched and unpunched counts. */
    private static Reply punchHistory(RecordStore store, Request req) {
        String staffId = nonNull(req.param("staffid"));
        Map<String, Set<String>> byDay = new LinkedHashMap<>();
        for (JsonObject r : store.list(PUNCHES)) {
            if (!text(r, "staffid").equals(staffId)) continue;
            byDay.computeIfAbsent(text(r, "riqi"), k -> new LinkedHashSet<>()).add(text(r, "daKDDId"));
        }
        List<String> days = new ArrayList<>(byDay.keySet());
        days.sort((a, b) -> b.compareTo(a));
        int points = store.list(POINTS).size();
        List<JsonObject> rows = new ArrayList<>();
        for (String day : days) {
            JsonObject row = new JsonObject();
            row.addProperty("rq", day);
            row.addProperty("ydk", byDay.get(day).size());
            row.addProperty("wdk", Math.max(0, points - byDay.get(day).size()));
            rows.add(row);
        }
        return Reply.json(pageOf(req, rows));
    }

    /** GET rest/qsx/dddk/getDaKXQ: every point on one day (yyyyMMdd), punched or not, with the punch's photos. */
    private static Reply punchDay(RecordStore store, Request req) {
        String staffId = nonNull(req.param("staffid"));
        String day = nonNull(req.param("date"));
        JsonArray out = new JsonArray();
        for (JsonObject p : store.list(POINTS)) {
            JsonObject punch = punchOf(store, staffId, text(p, "id"), day);
            JsonObject row = new JsonObject();
            row.addProperty("name", text(p, "mingch"));
            row.addProperty("address", text(p, "weizh"));
            row.addProperty("latitude", text(p, "lat"));
            row.addProperty("longitude", text(p, "lng"));
            row.addProperty("punched", punch != null);
            row.addProperty("punchedTime", punch == null ? null : text(punch, "dakshj"));
            JsonArray pictures = new JsonArray();
            if (punch != null && punch.has("attachment")) {
                for (JsonElement a : punch.getAsJsonArray("attachment")) {
                    pictures.add(FILE_HOST + text(a.getAsJsonObject(), "fileName"));
                }
            }
            row.add("pictures", pictures);
            out.add(row);
        }
        return Reply.json(out);
    }

    /** POST rest/qsx/dddkgj/all: the background track ("[{lng,lat,shij},...]"); code "1" when stored. */
    private static Reply track(RecordStore store, Request req) {
        String staffId = req.param("staffid");
        JsonArray points;
        try {
            points = com.google.gson.JsonParser.parseString(nonNull(req.param("dianwjh"))).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.json(Reply.codeMsg("400", "轨迹格式错误"));
        }
        if (isEmpty(staffId)) {
            return Reply.json(Reply.codeMsg("400", "缺少巡逻人"));
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("staffid", staffId);
        fields.addProperty("climecode", nonNull(req.param("climecode")));
        fields.add("dianwjh", points);
        fields.addProperty("chuangjshj", now());
        store.upsert(TRACKS, fields);
        return Reply.json(Reply.codeMsg("1", "提交成功"));
    }

    // ---------------------------------------------------------------- cultural-centre check-in

    /** GET rest/wenhfwzhxdk/getdkjl: today's record (code "0" and no id when there is none). */
    private static Reply centreToday(RecordStore store, Request req) {
        JsonObject record = centreRecord(store, req.param("wanggyid"), today());
        if (record == null) {
            return Reply.json(Reply.codeMsg("0", "今日未打卡"));
        }
        return Reply.json(GenericRoute.withCode(record, "查询成功"));
    }

    /** POST rest/wenhfwzhxdk/action: the first punch of the day opens, the second closes; a third is refused. */
    private static Reply centrePunch(RecordStore store, Request req) {
        String staffId = req.param("clientStaffId");
        JsonObject centre = store.get(CENTRES, nonNull(req.param("whfwzhxId")));
        if (isEmpty(staffId) || centre == null) {
            return Reply.json(Reply.codeMsg("400", "文化中心不存在"));
        }
        JsonObject record = centreRecord(store, staffId, today());
        JsonObject fields = new JsonObject();
        if (record == null) {
            fields.addProperty("wanggyid", staffId);
            fields.addProperty("wenhzhxid", text(centre, "id"));
            fields.addProperty("riqi", today());
            fields.addProperty("kaimdkshj", text(centre, "kaiMDKShJ"));
            fields.addProperty("guanmdkshj", text(centre, "guanMDKShJ"));
            fields.addProperty("kaishshj", now());
        } else if (isEmpty(text(record, "jieshshj"))) {
            fields.addProperty("id", text(record, "id"));
            fields.addProperty("jieshshj", now());
        } else {
            return Reply.json(Reply.codeMsg("400", "今日已打卡"));
        }
        fields.addProperty("lng", nonNull(req.param("lng")));
        fields.addProperty("lat", nonNull(req.param("lat")));
        fields.addProperty("zuobdzh", nonNull(req.param("zuobdzh")));
        store.upsert(CENTRE_PUNCHES, fields);
        return Reply.ok("打卡成功");
    }

    private static JsonObject centreRecord(RecordStore store, String staffId, String day) {
        for (JsonObject r : store.list(CENTRE_PUNCHES)) {
            if (text(r, "wanggyid").equals(nonNull(staffId)) && text(r, "riqi").equals(day)) return r;
        }
        return null;
    }

    /**
     * GET rest/wenhfwzhxdk/getydkjl (niany yyyyMM): the month's days with punches, each with a
     * status ("1" on time, "2" at an unusual time, "3" a punch missing), and the counts: two
     * punches due each weekday up to today, those made, those missing.
     */
    private static Reply centreMonth(RecordStore store, Request req) {
        String staffId = nonNull(req.param("wanggyid"));
        String month = nonNull(req.param("niany"));
        JsonArray data = new JsonArray();
        int punched = 0;
        for (JsonObject r : store.list(CENTRE_PUNCHES)) {
            if (!text(r, "wanggyid").equals(staffId) || !text(r, "riqi").startsWith(month)) continue;
            String open = text(r, "kaishshj");
            String close = text(r, "jieshshj");
            punched += (open.isEmpty() ? 0 : 1) + (close.isEmpty() ? 0 : 1);
            String status;
            if (open.isEmpty() || close.isEmpty()) {
                status = "3";
            } else if (hhmm(open).compareTo(text(r, "kaimdkshj")) > 0 || hhmm(close).compareTo(text(r, "guanmdkshj")) < 0) {
                status = "2";
            } else {
                status = "1";
            }
            r.addProperty("zhuangt", status);
            data.add(r);
        }
        int due = 2 * weekdaysUpToToday(month);
        JsonObject counts = new JsonObject();
        counts.addProperty("yingdk", String.valueOf(due));
        counts.addProperty("yidk", String.valueOf(punched));
        counts.addProperty("weidk", String.valueOf(Math.max(0, due - punched)));
        JsonObject out = Reply.codeMsg("1000", "查询成功");
        out.add("tongj", counts);
        out.add("data", data);
        return Reply.json(out);
    }

    private static String hhmm(String serverTime) {
        return serverTime.length() >= 12 ? serverTime.substring(8, 12) : "";
    }

    private static int weekdaysUpToToday(String yyyyMM) {
        Calendar day = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        try {
            day.setTime(new SimpleDateFormat("yyyyMM", Locale.CHINA).parse(yyyyMM));
        } catch (ParseException e) {
            return 0;
        }
        int count = 0;
        int month = day.get(Calendar.MONTH);
        while (day.get(Calendar.MONTH) == month && !day.after(today)) {
            int dow = day.get(Calendar.DAY_OF_WEEK);
            if (dow != Calendar.SATURDAY && dow != Calendar.SUNDAY) count++;
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return count;
    }

    // ---------------------------------------------------------------- daily sign-in

    /** GET rest/qianDGL/shiJJY: code "0" when today is a holiday, "1" otherwise. */
    private static Reply holidayCheck(RecordStore store) {
        boolean holiday = store.contains(HOLIDAYS, today());
        return Reply.json(Reply.codeMsg(holiday ? "0" : "1", holiday ? "节假日" : "工作日"));
    }

    /**
     * GET rest/qianDGL/qianDQK: days signed this month (byqdqk), points this month, one per sign
     * (bydfqk), and this week's days (rq "M.d", sfqd "1" when signed, qdrq yyyyMMdd).
     */
    private static Reply signSummary(RecordStore store, Request req) {
        String staffId = nonNull(req.param("clientStaffId"));
        String month = today().substring(0, 6);
        int signed = 0;
        for (JsonObject r : store.list(SIGNS)) {
            if (text(r, "staffid").equals(staffId) && text(r, "qianDRQ").startsWith(month)) signed++;
        }
        Calendar day = Calendar.getInstance();
        day.setFirstDayOfWeek(Calendar.MONDAY);
        day.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        JsonArray week = new JsonArray();
        for (int i = 0; i < 7; i++) {
            String date = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(day.getTime());
            JsonObject d = new JsonObject();
            d.addProperty("rq", new SimpleDateFormat("M.d", Locale.CHINA).format(day.getTime()));
            d.addProperty("sfqd", signOf(store, staffId, date) != null ? "1" : "0");
            d.addProperty("qdrq", date);
            week.add(d);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        JsonObject out = Reply.codeMsg("1000", "查询成功");
        out.addProperty("byqdqk", String.valueOf(signed));
        out.addProperty("bydfqk", String.valueOf(signed));
        out.add("data", week);
        return Reply.json(out);
    }

    /** POST rest/qianDGL: signs the day (qianDRQ) with the position; once a day, never without one. */
    private static Reply sign(RecordStore store, Request req) {
        String staffId = req.param("staffid");
        String date = req.param("qianDRQ");
        if (isEmpty(staffId) || isEmpty(date)) {
            return Reply.error(400, "签到信息不完整");
        }
        if (isEmpty(req.param("lat")) || isEmpty(req.param("lng"))) {
            return Reply.error(400, "未获取到位置，无法签到");
        }
        if (signOf(store, staffId, date) != null) {
            return Reply.error(400, "今日已签到");
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("staffid", staffId);
        fields.addProperty("qianDRQ", date);
        fields.addProperty("lat", req.param("lat"));
        fields.addProperty("lng", req.param("lng"));
        fields.addProperty("chuangJShJ", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        JsonObject saved = store.upsert(SIGNS, fields);
        return Reply.json(GenericRoute.withCode(saved, "签到成功"));
    }

    private static JsonObject signOf(RecordStore store, String staffId, String date) {
        for (JsonObject r : store.list(SIGNS)) {
            if (text(r, "staffid").equals(staffId) && text(r, "qianDRQ").equals(date)) return r;
        }
        return null;
    }

    /** GET rest/qianDGL/findQDList (month yyyy-MM): each day of the month up to today, signed (cnt 1, qiandshj) or not. */
    private static Reply signMonth(RecordStore store, Request req) {
        String staffId = nonNull(req.param("staffid"));
        JsonArray out = new JsonArray();
        Calendar day = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        try {
            day.setTime(new SimpleDateFormat("yyyy-MM", Locale.CHINA).parse(nonNull(req.param("month"))));
        } catch (ParseException e) {
            return Reply.json(out);
        }
        int month = day.get(Calendar.MONTH);
        while (day.get(Calendar.MONTH) == month && !day.after(today)) {
            JsonObject sign = signOf(store, staffId, new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(day.getTime()));
            JsonObject row = new JsonObject();
            row.addProperty("qiandrq", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime()));
            row.addProperty("cnt", sign == null ? 0 : 1);
            row.addProperty("qiandshj", sign == null ? null : text(sign, "chuangJShJ"));
            out.add(row);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return Reply.json(out);
    }

    // ---------------------------------------------------------------- task rows

    /**
     * GET rest/zidian/getRWQKByType: the task rows of the type, each with the staff's records of its
     * task in the current period (day, week from Monday, month): sign-ins, point punches, hazard
     * records, submitted weekly records (by their week), propaganda records, special-task records,
     * reported events (disputes: type 01), the staff's actions on to-do cases, citizen requests,
     * training sign-ins, house collection records, overseas contacts and private enterprises, and
     * the category records (veterans, key youths, party members, cult members).
     */
    private static Reply tasks(RecordStore store, Request req) {
        String staffId = nonNull(req.param("clientStaffId"));
        String type = nonNull(req.param("type"));
        JsonArray data = new JsonArray();
        for (JsonObject t : store.list(TASKS)) {
            if (!text(t, "type").equals(type)) continue;
            // The records of the task: collections (comma-separated), staff field (an {"id"} object or
            // the id), time field; and a field whose value must start with a prefix, if any.
            String[] source;
            switch (text(t, "rwid")) {
                case "100012": source = new String[]{SIGNS, "staffid", "qianDRQ"}; break;
                case "100014": source = new String[]{PUNCHES, "staffid", "riqi"}; break;
                case "100003": source = new String[]{HAZARDS, "wangGY", "chuangJShJ"}; break;
                case "100013": source = new String[]{RecordRoutes.WEEKLY, "shangBRID", "shangBShJ"}; break;
                case "100006": source = new String[]{RecordRoutes.PROPAGANDA, "wangGY", "chuangJShJ"}; break;
                case "9900002": source = new String[]{RecordRoutes.TASK_RECORDS, "clientStaffId", "chuangJShJ"}; break;
                case "100010": source = new String[]{EVENTS, "clientStaffId", "chuangJShJ"}; break;
                case "100007": source = new String[]{EVENTS, "clientStaffId", "chuangJShJ", "shiJLXId", "01"}; break;
                case "100008": source = new String[]{TODO_STEPS, "caoZRId", "time"}; break;
                case "100020": source = new String[]{RecordRoutes.REQUESTS, "wangGYId", "chuangJShJ"}; break;
                case "9900001": source = new String[]{RecordRoutes.SIGNS, "clientStaffId", "qdshj"}; break;
                case "100009": source = new String[]{CollectionRoutes.RECORDS, "clientStaffId", "chuangjshj"}; break;
                case "100018": source = new String[]{CollectionRoutes.ABROAD + ",llls/qiyjbxx", "clientStaffId", "chuangJShJ"}; break;
                case "100015": source = new String[]{"zhzl/syrk/tuiyshb", "clientStaffId", "chuangJShJ"}; break;
                case "100016": source = new String[]{"zhzl/zdqsn", "clientStaffId", "chuangJShJ"}; break;
                case "100017": source = new String[]{CategoryRoutes.PARTY_MEMBERS, "clientStaffId", "chuangJShJ"}; break;
                case "100019": source = new String[]{"bmxx/zhdxx/xiejry", "clientStaffId", "chuangJShJ"}; break;
                default: source = null;
            }
            String[] period = period(text(t, "zhouqlx"));
            int progress = 0;
            for (JsonObject r : source == null ? new ArrayList<JsonObject>() : records(store, source[0])) {
                String who = r.has(source[1]) && r.get(source[1]).isJsonObject() ? staffId(r, source[1]) : text(r, source[1]);
                String time = text(r, source[2]);
                // A weekly record kept as a draft (weiTJ "1") is not submitted.
                if (who.equals(staffId) && !"1".equals(text(r, "weiTJ")) && (source.length < 5 || text(r, source[3]).startsWith(source[4]))
                        && time.compareTo(period[0]) >= 0 && time.compareTo(period[1]) < 0) progress++;
            }
            t.remove("id");
            t.remove("type");
            t.addProperty("zhixcs", String.valueOf(progress));
            data.add(t);
        }
        JsonObject out = Reply.codeMsg("0", "查询成功");
        out.add("data", data);
        return Reply.json(out);
    }

    /** The records of the collections (comma-separated); {@link #TODO_STEPS}: the flow steps of the to-do actions on events. */
    private static List<JsonObject> records(RecordStore store, String collections) {
        List<JsonObject> out = new ArrayList<>();
        for (String name : collections.split(",")) {
            if (!TODO_STEPS.equals(name)) {
                out.addAll(store.list(name));
                continue;
            }
            for (JsonObject c : store.list(EVENTS)) {
                for (JsonElement step : c.has("flow") ? c.getAsJsonArray("flow") : new JsonArray()) {
                    if (CaseRoutes.TODO_ACTIONS.contains(text(step.getAsJsonObject(), "caoZLX"))) out.add(step.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** The current period of a task as [first day, day after it) in yyyyMMdd: "1" today, "2" this week (from Monday), else this month. */
    private static String[] period(String type) {
        Calendar start = Calendar.getInstance();
        Calendar end;
        if ("1".equals(type)) {
            end = (Calendar) start.clone();
            end.add(Calendar.DAY_OF_MONTH, 1);
        } else if ("2".equals(type)) {
            start.add(Calendar.DAY_OF_MONTH, -((start.get(Calendar.DAY_OF_WEEK) + 5) % 7));
            end = (Calendar) start.clone();
            end.add(Calendar.DAY_OF_MONTH, 7);
        } else {
            start.set(Calendar.DAY_OF_MONTH, 1);
            end = (Calendar) start.clone();
            end.add(Calendar.MONTH, 1);
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        return new String[]{day.format(start.getTime()), day.format(end.getTime())};
    }

    /** Whether the staff has signed in today (the login's qdqk). */
    static boolean signedToday(RecordStore store, String staffId) {
        return signOf(store, staffId, today()) != null;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject pageOf(Request req, List<JsonObject> rows) {
        return GenericRoute.listEnvelope(new Request(req.httpMethod, req.path, pagingOnly(req), null,
                req.files, req.headers), rows);
    }

    /** Only the paging parameters (the others are not record fields to filter on here). */
    private static Map<String, List<String>> pagingOnly(Request req) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        for (String key : new String[]{"page", "pageSize"}) {
            if (req.params.containsKey(key)) out.put(key, req.params.get(key));
        }
        return out;
    }

    private static List<JsonObject> withField(List<JsonObject> records, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records) {
            if (!isEmpty(value) && text(r, key).equals(value)) out.add(r);
        }
        return out;
    }

    private static JsonArray toArray(List<JsonObject> records) {
        JsonArray out = new JsonArray();
        for (JsonObject r : records) out.add(r);
        return out;
    }

    private static JsonObject idObject(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", nonNull(id));
        return o;
    }

    /** The id of a nested {"id":..} field (e.g. xunLR, wangGY), or "". */
    private static String staffId(JsonObject record, String key) {
        JsonElement e = record.get(key);
        return e != null && e.isJsonObject() ? text(e.getAsJsonObject(), "id") : "";
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    /** A time the app sends (yyyyMMddHHmmss or yyyy-MM-dd HH:mm:ss) as the server keeps it. */
    private static String serverTime(String time) {
        Date date = parse(time);
        return date == null ? nonNull(time) : new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(date);
    }

    private static Date parse(String time) {
        if (isEmpty(time)) return null;
        for (String pattern : new String[]{"yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"}) {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
            f.setLenient(false);
            try {
                return f.parse(time.trim());
            } catch (ParseException ignore) {
            }
        }
        return null;
    }
}
