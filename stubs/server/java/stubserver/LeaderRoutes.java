package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.ToIntFunction;

import static stubserver.GenericRoute.page;

/**
 * Routes of the leaders' dashboards screens that the generic record store does not answer as they read.
 *
 * <p>The dashboards show figures counted from what the app stored, for the region code the app sends
 * (a region's figures take in every region whose climecode starts with its code; "subordinate
 * regions" are the regions whose parentcode is the code): the events (the case store), the houses,
 * residents and overseas residents of the collection, and each grid worker's records of the month
 * asked (yyyyMM): sign-ins, weekly records, events reported, verification feedback, fixed-point
 * punches, propaganda and collection records (the seven rows of job supervision), patrols and
 * hazards. From the seed: the regions, the grids and units (the departments of type grid and unit)
 * and the grid workers (the accounts of grid staff, yongHLB "1", each in its region and grid); a
 * record counts in the region of the staff member who made it.
 */
public final class LeaderRoutes {

    /** The job counts of a grid worker, in the order of the job supervision rows (type 1..7). */
    static final String[] JOB_FIELDS = {"qd", "gzzb", "sjsb", "shhs", "dddk", "zcxc", "xxcj"};

    /** The seed's accounts (no password), in seed order. */
    private static final List<JsonObject> ACCOUNTS = new ArrayList<>();

    private LeaderRoutes() {
    }

    /** Installs the routes (again, e.g. after a test replaced one). */
    public static void install(StubServer server) {
        seed(server.store());
        RecordStore store = server.store();

        // Regional overview and its analysis screens.
        server.route("rest/qsx/lingdt/quygk/index", req -> Reply.json(overview(store, code(req))));
        server.route("rest/qsx/lingdt/quygk/wgnum", req -> Reply.json(perSubRegion(store, code(req), c -> grids(store, c).size())));
        server.route("rest/qsx/lingdt/quygk/lynum", req -> Reply.json(perSubRegion(store, code(req), c -> overview(store, c).get("lysl").getAsInt())));
        server.route("rest/qsx/lingdt/quygk/zhuftj", req -> Reply.json(perSubRegion(store, code(req), c -> houses(store, c).size())));
        server.route("rest/qsx/lingdt/quygk/renktj", req -> Reply.json(overview(store, code(req)).get("nann")));

        // Statistical analysis.
        server.route("rest/qsx/lingdt/yanpfx/shijshl", req -> Reply.json(eventTotals(store, code(req))));
        server.route("rest/qsx/lingdt/yanpfx/quhshjtj", req -> Reply.json(perSubRegion(store, code(req),
                c -> events(store, c, null).size())));

        // Job supervision: the month's totals, and the workers ranked for one job.
        server.route("rest/qsx/lingdt/gongzjg/index", req -> Reply.json(jobTotals(store, code(req), month(req.param("date")))));
        server.route("rest/qsx/lingdt/gongzjg", req -> Reply.json(jobRanking(store, code(req), req.param("type"),
                month(req.param("niany")))));

        // Rankings, of the month asked (the assessment month when none).
        server.route("rest/qsx/lingdt/kaohny", req -> {
            JsonObject o = Reply.codeMsg("1000", "查询成功");
            o.addProperty("kaohny", assessmentMonth());
            return Reply.json(o);
        });
        server.route("rest/qsx/lingdt/paim/quh", req -> Reply.json(
                regionRanking(store, code(req), req.param("type"), month(req.param("niany")))));
        server.route("rest/qsx/lingdt/paim/leix", req -> Reply.json(
                typeRanking(store, code(req), req.param("type"), month(req.param("niany")))));
        server.route("rest/qsx/lingdt/paim/xzjf", req -> Reply.json(
                townshipScores(store, code(req), month(req.param("niany")))));
        server.route("rest/qsx/lingdt/paim/zhnbmchzh", req -> Reply.json(
                departmentRanking(store, code(req), month(req.param("niany")))));
        server.route("rest/qsx/paim/wgyjf", req -> Reply.json(staffScores(store, req)));

        // Duties of each work area.
        server.route("rest/qsx/lingdt/gongzzz", req -> Reply.json(duties(req.param("type"))));

        // Province-level dashboards (rest/lingd/...).
        server.routePrefix("rest/lingd/jgdw", req -> Reply.json(staffing(store, last(req))));
        server.routePrefix("rest/lingd/wg", req -> Reply.json(gridManagement(store, last(req))));
        server.route("rest/lingd/shij/mdjf", req -> Reply.json(eventsByKind(store, req, "01")));
        server.route("rest/lingd/shij/total", req -> Reply.json(eventsByKind(store, req, req.param("shijlx"))));
        server.route("rest/lingd/shij/qusht", req -> Reply.json(reportedAndClosed(store, code(req), req.param("shijlx"))));
        server.route("rest/lingd/shij/qush", req -> Reply.json(monthlyTrend(store, code(req), req.param("shijlx"),
                parseInt(req.param("date"), 3), "yyyyMM")));
        server.route("rest/lingd/zdsj", req -> Reply.json(majorEvents(server, req)));

        // City-level dashboards (rest/zhihzhl/lingdt/...).
        String city = "rest/zhihzhl/lingdt/";
        server.route(city + "paim", req -> Reply.json(cityRanking(store, req)));
        server.route(city + "xunlqk/wgyhz", req -> Reply.json(patrolFigures(store, req)));
        server.route(city + "quygk/ditu", req -> Reply.json(gridList(store, req)));
        server.route(city + "quygk/zhuf", req -> Reply.json(houseList(store, req)));
        server.route(city + "shijdb", req -> Reply.json(page(req, openEvents(store, code(req)))));
        server.route(city + "mydub", req -> Reply.json(page(req, supervisedBy(store, code(req), req.param("staffId")))));
        server.route(city + "shijyj", req -> Reply.json(page(req, dueEvents(store, code(req), req.param("type")))));
        server.route(city + "yanpfx/gelshjshl", req -> Reply.json(perKind(store, code(req), false)));
        server.route(city + "yanpfx/gelshjzhb", req -> Reply.json(perKind(store, code(req), true)));
        server.route(city + "yanpfx/qush", req -> Reply.json(cityTrend(store, code(req), parseInt(req.param("date"), 12))));
    }

    // ---------------------------------------------------------------- seed

    private static void seed(RecordStore store) {
        // One more township beside 城关镇, so that a county has more than one subordinate region.
        if (!store.contains(StubServer.REGIONS, "100101002")) {
            store.seed(StubServer.REGIONS, region("100101002", "河东镇", "100101", "示范市示范县河东镇"));
        }
    }

    private static JsonObject region(String code, String name, String parent, String fullName) {
        JsonObject r = new JsonObject();
        r.addProperty("id", code);
        r.addProperty("climeid", code);
        r.addProperty("climecode", code);
        r.addProperty("climename", name);
        r.addProperty("parentcode", parent);
        r.addProperty("xxmc", fullName);
        return r;
    }

    /** The seed's accounts, read once from stubserver/seed.json. */
    static synchronized List<JsonObject> accounts() {
        if (ACCOUNTS.isEmpty()) {
            try (InputStream in = LeaderRoutes.class.getResourceAsStream("/stubserver/seed.json")) {
                JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (JsonElement e : seed.getAsJsonArray("accounts")) {
                    JsonObject a = e.getAsJsonObject().deepCopy();
                    a.remove("password");
                    ACCOUNTS.add(a);
                }
            } catch (Exception e) {
                throw new IllegalStateException("stubserver/seed.json: " + e, e);
            }
        }
        return ACCOUNTS;
    }

    // ---------------------------------------------------------------- figures

    /** The region code a dashboard asks about (climecode; the county when none). */
    static String code(Request req) {
        String code = req.param("climecode", "climeCode", "ClimeCode", "allclimecode", "code");
        return code == null || code.isEmpty() ? "100101" : code;
    }

    /** Whether a climecode lies in the region of the code. */
    static boolean within(String climecode, String code) {
        return climecode.startsWith(regionCode(code));
    }

    /** The month a request asks about as yyyyMM ("2024-05", "202405"); the assessment month when none. */
    static String month(String month) {
        String digits = month == null ? "" : month.replaceAll("[^0-9]", "");
        return digits.length() < 6 ? assessmentMonth() : digits.substring(0, 6);
    }

    /** The regions directly under the code, by code. */
    static List<JsonObject> subRegions(RecordStore store, String code) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.list(StubServer.REGIONS)) {
            if (code.equals(text(r, "parentcode"))) {
                out.add(r);
            }
        }
        out.sort(Comparator.comparing(r -> text(r, "climecode")));
        return out;
    }

    /** The grid workers of the region, by id. */
    static List<JsonObject> workers(String code) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : accounts()) {
            if ("1".equals(text(a, "yongHLB")) && within(text(a, "climecode"), code)) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparing(a -> text(a, "id")));
        return out;
    }

    /** The grids of the region: the seed's departments of type grid (id, name, climecode). */
    static List<JsonObject> grids(RecordStore store, String code) {
        return departments(store, code, "grid");
    }

    /** The seed's departments of a type (centre, unit, grid) in the region, by id. */
    static List<JsonObject> departments(RecordStore store, String code, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : store.list(CaseRoutes.DEPTS)) {
            if (type.equals(text(d, "type")) && within(text(d, "climecode"), code)) {
                out.add(d);
            }
        }
        out.sort(Comparator.comparing(d -> text(d, "id")));
        return out;
    }

    /** The region of a staff member (the climecode of the account), or null for an unknown one. */
    static String regionOf(String staffId) {
        for (JsonObject a : accounts()) {
            if (text(a, "id").equals(staffId)) {
                return text(a, "climecode");
            }
        }
        return null;
    }

    /** The collection's houses in the region. */
    static List<JsonObject> houses(RecordStore store, String code) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : store.list(CollectionRoutes.HOUSES)) {
            if (within(text(h, "climecode"), code)) {
                out.add(h);
            }
        }
        return out;
    }

    /** The people living in the region's houses (residents and overseas residents): {men, women, all}. */
    static int[] people(RecordStore store, String code) {
        Set<String> houses = new LinkedHashSet<>();
        for (JsonObject h : houses(store, code)) {
            houses.add(text(h, "id"));
        }
        int[] out = new int[3];
        for (String[] kind : new String[][]{{CollectionRoutes.RESIDENTS, "xingb"}, {CollectionRoutes.OVERSEAS, "xingB.code"}}) {
            for (JsonObject p : store.list(kind[0])) {
                if (houses.contains(text(p, "fangWXXId"))) {
                    String sex = text(p, kind[1]);
                    out[0] += "1".equals(sex) ? 1 : 0;
                    out[1] += "2".equals(sex) ? 1 : 0;
                    out[2]++;
                }
            }
        }
        return out;
    }

    /** rest/qsx/lingdt/quygk/index: grids, houses, people (and by sex) and buildings of a region. */
    static JsonObject overview(RecordStore store, String code) {
        int[] people = people(store, code);
        JsonObject sexes = new JsonObject();
        sexes.addProperty("num_nan", String.valueOf(people[0]));
        sexes.addProperty("num_nv", String.valueOf(people[1]));
        sexes.addProperty("zhanb_nan", percent(people[0], people[2], 0));
        sexes.addProperty("zhanb_nv", percent(people[1], people[2], 0));
        sexes.addProperty("bili", "100%");
        Set<String> buildings = new LinkedHashSet<>();
        List<JsonObject> houses = houses(store, code);
        for (JsonObject h : houses) {
            buildings.add(text(h, "climecode") + "/" + text(h, "quklpname"));
        }
        JsonObject o = Reply.codeMsg("1000", "查询成功");
        o.addProperty("renk", String.valueOf(people[2]));
        o.addProperty("zhuf", String.valueOf(houses.size()));
        o.addProperty("wgsl", String.valueOf(grids(store, code).size()));
        o.addProperty("lysl", String.valueOf(buildings.size()));
        o.add("nann", sexes);
        return o;
    }

    /** [{climename, cnt}]: a figure (of a region code) for each region under the code. */
    static JsonArray perSubRegion(RecordStore store, String code, ToIntFunction<String> figure) {
        JsonArray out = new JsonArray();
        for (JsonObject r : subRegions(store, code)) {
            JsonObject row = new JsonObject();
            row.addProperty("climename", text(r, "climename"));
            row.addProperty("cnt", figure.applyAsInt(text(r, "climecode")));
            out.add(row);
        }
        return out;
    }

    /** rest/qsx/lingdt/yanpfx/shijshl: events reported (sb), closed (bj), open (wbj), closed rate (bjl). */
    static JsonObject eventTotals(RecordStore store, String code) {
        JsonObject counts = counts(events(store, code, null));
        int reported = counts.get("shangbaonum").getAsInt();
        int closed = counts.get("chuzhinum").getAsInt();
        JsonObject o = Reply.codeMsg("1000", "查询成功");
        o.addProperty("sb", reported);
        o.addProperty("bj", closed);
        o.addProperty("wbj", reported - closed);
        o.addProperty("bjl", percent(closed, reported, 1));
        return o;
    }

    /**
     * Each grid worker's count of each job (JOB_FIELDS order) in the month, by worker id: sign-ins,
     * submitted weekly records (by their week), events reported, verification feedback given
     * (核查反馈 steps), fixed-point punches, propaganda records, collection records.
     */
    static Map<String, int[]> jobCounts(RecordStore store, String month) {
        Map<String, int[]> out = new HashMap<>();
        Map<String, String> idByName = new HashMap<>();
        for (JsonObject w : workers("")) {
            out.put(text(w, "id"), new int[JOB_FIELDS.length]);
            idByName.put(text(w, "name"), text(w, "id"));
        }
        for (JsonObject r : store.list(PatrolRoutes.SIGNS)) {
            count(out, text(r, "staffid"), 0, text(r, "qianDRQ"), month);
        }
        for (JsonObject r : store.list(RecordRoutes.WEEKLY)) {
            if (!"1".equals(text(r, "weiTJ"))) {
                count(out, text(r, "shangBRID"), 1, text(r, "shangBShJ"), month);
            }
        }
        for (JsonObject c : store.list(CaseRoutes.CASES)) {
            count(out, text(c, "clientStaffId"), 2, text(c, "chuangJShJ"), month);
            JsonArray flow = c.getAsJsonArray("flow");
            for (int i = 0; flow != null && i < flow.size(); i++) {
                JsonObject step = flow.get(i).getAsJsonObject();
                if ("核查反馈".equals(text(step, "caoZLX"))) {
                    count(out, idByName.get(text(step, "caoZR")), 3, text(step, "time"), month);
                }
            }
        }
        for (JsonObject r : store.list(PatrolRoutes.PUNCHES)) {
            count(out, text(r, "staffid"), 4, text(r, "riqi"), month);
        }
        for (JsonObject r : store.list(RecordRoutes.PROPAGANDA)) {
            count(out, idIn(r, "wangGY"), 5, text(r, "chuangJShJ"), month);
        }
        for (JsonObject r : store.list(CollectionRoutes.RECORDS)) {
            count(out, text(r, "clientStaffId"), 6, text(r, "niany"), month);
        }
        return out;
    }

    private static void count(Map<String, int[]> counts, String staffId, int job, String when, String month) {
        int[] c = staffId == null ? null : counts.get(staffId);
        if (c != null && when.startsWith(month)) {
            c[job]++;
        }
    }

    /** A staff member's score of the month (yyyyMM): the sum of its stored score records, as its 我的积分 shows them. */
    static double score(RecordStore store, String staffId, String month) {
        double total = 0;
        for (JsonObject r : RecordRoutes.scoresOf(store, staffId)) {
            if (text(r, "jfrqstr").equals(month)) {
                total += r.get("fensh").getAsDouble();
            }
        }
        return total;
    }

    /** The month's count of one job (an index of JOB_FIELDS) over the region's grid workers. */
    static int jobTotal(Map<String, int[]> counts, String code, int job) {
        int total = 0;
        for (JsonObject w : workers(code)) {
            total += counts.get(text(w, "id"))[job];
        }
        return total;
    }

    /** rest/qsx/lingdt/gongzjg/index: each job's total in the month over the region's grid workers. */
    static JsonObject jobTotals(RecordStore store, String code, String month) {
        Map<String, int[]> counts = jobCounts(store, month);
        JsonObject o = Reply.codeMsg("1000", "查询成功");
        for (int j = 0; j < JOB_FIELDS.length; j++) {
            o.addProperty(JOB_FIELDS[j], jobTotal(counts, code, j));
        }
        return o;
    }

    /** rest/qsx/lingdt/gongzjg: the region's grid workers ranked by one job (type 1..7) in the month, most first. */
    static JsonArray jobRanking(RecordStore store, String code, String type, String month) {
        JsonArray out = new JsonArray();
        int index = parseInt(type, 0) - 1;
        if (index < 0 || index >= JOB_FIELDS.length) {
            return out;
        }
        Map<String, int[]> counts = jobCounts(store, month);
        List<JsonObject> staff = workers(code);
        staff.sort((a, b) -> counts.get(text(b, "id"))[index] - counts.get(text(a, "id"))[index]);
        for (JsonObject w : staff) {
            JsonObject row = new JsonObject();
            row.addProperty("climename", text(w, "name"));
            row.addProperty("cnt", String.valueOf(counts.get(text(w, "id"))[index]));
            out.add(row);
        }
        return out;
    }

    // ---------------------------------------------------------------- rankings

    /** The month being assessed (kaohny, the last month the rankings' picker offers): this month, "yyyyMM". */
    static String assessmentMonth() {
        return new SimpleDateFormat("yyyyMM", Locale.ROOT).format(Calendar.getInstance().getTime());
    }

    /** The region's events reported in the month. */
    static List<JsonObject> eventsIn(RecordStore store, String code, String month) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : events(store, code, null)) {
            if (text(c, "chuangJShJ").startsWith(month)) {
                out.add(c);
            }
        }
        return out;
    }

    /**
     * rest/qsx/lingdt/paim/quh: the regions under the code ranked by one figure of the month. type 1
     * events reported, 2 events closed, 3 closed rate, 22 fixed-point punches, 24 propaganda, 34 collection.
     */
    static JsonArray regionRanking(RecordStore store, String code, String type, String month) {
        Map<String, int[]> jobs = jobCounts(store, month);
        List<String[]> rows = new ArrayList<>();
        for (JsonObject r : subRegions(store, code)) {
            String c = text(r, "climecode");
            JsonObject events = counts(eventsIn(store, c, month));
            int reported = events.get("shangbaonum").getAsInt();
            int closed = events.get("chuzhinum").getAsInt();
            double value;
            switch (type == null ? "" : type) {
                case "1":
                    value = reported;
                    break;
                case "2":
                    value = closed;
                    break;
                case "3":
                    value = reported == 0 ? 0 : Math.round(1000.0 * closed / reported) / 10.0;
                    break;
                case "22":
                    value = jobTotal(jobs, c, 4);
                    break;
                case "24":
                    value = jobTotal(jobs, c, 5);
                    break;
                case "34":
                    value = jobTotal(jobs, c, 6);
                    break;
                default:
                    value = 0;
            }
            rows.add(new String[]{text(r, "climename"), number(value)});
        }
        return ranked(rows);
    }

    /** The names of the kinds of collected information (czlx of a collection record's change). */
    static final String[][] COLLECTED_KINDS = {{"zf", "住房人员"}, {"wz", "房主信息"}, {"jw", "境外人员"}};

    /**
     * rest/qsx/lingdt/paim/leix: the kinds of propaganda (type 1: the policy class of the records)
     * or of collected information (type 2: the changes of the collection records) made in the
     * region in the month, most first.
     */
    static JsonArray typeRanking(RecordStore store, String code, String type, String month) {
        Map<String, Integer> byKind = new LinkedHashMap<>();
        if ("1".equals(type)) {
            for (JsonObject r : store.list(RecordRoutes.PROPAGANDA)) {
                String where = regionOf(idIn(r, "wangGY"));
                JsonObject unit = r.getAsJsonObject("danWLB");
                if (where != null && within(where, code) && text(r, "chuangJShJ").startsWith(month)) {
                    byKind.merge(unit == null || text(unit, "name").isEmpty() ? "其他" : text(unit, "name"), 1, Integer::sum);
                }
            }
        } else if ("2".equals(type)) {
            for (JsonObject change : store.list(CollectionRoutes.CHANGES)) {
                JsonObject record = store.get(CollectionRoutes.RECORDS, text(change, "jlid"));
                String where = record == null ? null : regionOf(text(record, "clientStaffId"));
                if (where != null && within(where, code) && text(change, "czsj").startsWith(month)) {
                    String kind = "其他";
                    for (String[] k : COLLECTED_KINDS) {
                        kind = k[0].equals(text(change, "czlx")) ? k[1] : kind;
                    }
                    byKind.merge(kind, 1, Integer::sum);
                }
            }
        }
        List<String[]> rows = new ArrayList<>();
        byKind.forEach((kind, n) -> rows.add(new String[]{kind, String.valueOf(n)}));
        return ranked(rows);
    }

    /** rest/qsx/lingdt/paim/xzjf: the townships ranked by their grid workers' mean score of the month. */
    static JsonArray townshipScores(RecordStore store, String code, String month) {
        List<String[]> rows = new ArrayList<>();
        for (JsonObject r : subRegions(store, code)) {
            List<JsonObject> staff = workers(text(r, "climecode"));
            double total = 0;
            for (JsonObject s : staff) {
                total += score(store, text(s, "id"), month);
            }
            rows.add(new String[]{text(r, "climename"), number(staff.isEmpty() ? 0 : Math.round(10 * total / staff.size()) / 10.0)});
        }
        return ranked(rows);
    }

    /**
     * rest/qsx/lingdt/paim/zhnbmchzh: the region's departments (the seed's units) ranked by the share
     * (%) of their events of the month that are closed. A department's events are those it holds or
     * that its flow names (dispatched to it, its feedback); departments without events are left out.
     */
    static JsonArray departmentRanking(RecordStore store, String code, String month) {
        List<JsonObject> events = eventsIn(store, code, month);
        List<String[]> rows = new ArrayList<>();
        for (JsonObject unit : departments(store, code, "unit")) {
            int all = 0;
            int closed = 0;
            for (JsonObject c : events) {
                boolean ours = ("," + text(c, "handlerDept") + ",").contains("," + text(unit, "id") + ",");
                JsonArray flow = c.getAsJsonArray("flow");
                for (int i = 0; !ours && flow != null && i < flow.size(); i++) {
                    ours = text(flow.get(i).getAsJsonObject(), "text").contains(text(unit, "name"));
                }
                if (ours) {
                    all++;
                    closed += CaseRoutes.state(c) == CaseRoutes.CLOSED ? 1 : 0;
                }
            }
            if (all > 0) {
                rows.add(new String[]{text(unit, "name"), number(Math.round(1000.0 * closed / all) / 10.0)});
            }
        }
        return ranked(rows);
    }

    /** rest/qsx/paim/wgyjf: one page ({"data": [{xianpm, name, jifsh}]}) of the grid workers by score of the month. */
    static JsonObject staffScores(RecordStore store, Request req) {
        String month = month(req.param("date"));
        List<JsonObject> staff = workers(code(req));
        staff.sort((a, b) -> Double.compare(score(store, text(b, "id"), month), score(store, text(a, "id"), month)));
        int page = Math.max(1, parseInt(req.param("page"), 1));
        int size = Math.max(1, parseInt(req.param("pageSize"), 10));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(staff.size(), page * size); i++) {
            JsonObject row = new JsonObject();
            row.addProperty("xianpm", i + 1);
            row.addProperty("name", text(staff.get(i), "name"));
            row.addProperty("jifsh", number(score(store, text(staff.get(i), "id"), month)));
            data.add(row);
        }
        JsonObject o = Reply.codeMsg("1000", "查询成功");
        o.addProperty("total", staff.size());
        o.add("data", data);
        return o;
    }

    /** [{paim, name, shuzh}] from (name, value) rows: highest value first, equal values share a rank. */
    static JsonArray ranked(List<String[]> rows) {
        rows.sort((a, b) -> Double.compare(parseDouble(b[1]), parseDouble(a[1])));
        JsonArray out = new JsonArray();
        int rank = 0;
        String last = null;
        for (int i = 0; i < rows.size(); i++) {
            if (!rows.get(i)[1].equals(last)) {
                rank = i + 1;
                last = rows.get(i)[1];
            }
            JsonObject row = new JsonObject();
            row.addProperty("paim", String.valueOf(rank));
            row.addProperty("name", rows.get(i)[0]);
            row.addProperty("shuzh", rows.get(i)[1]);
            out.add(row);
        }
        return out;
    }

    // ---------------------------------------------------------------- duties

    /** rest/qsx/lingdt/gongzzz: the duties of a work area (type 1..8), each with its tasks and when. */
    static JsonArray duties(String type) {
        JsonArray out = new JsonArray();
        switch (type == null ? "" : type) {
            case "1":
                out.add(duty("采集网格内人口、房屋、单位基础信息", "人口信息采集", "每月", "房屋信息采集", "每月"));
                out.add(duty("及时更新变动信息", "流动人口登记", "随时"));
                break;
            case "2":
                out.add(duty("宣传党和国家的方针政策", "政策宣传入户", "每周"));
                break;
            case "3":
                out.add(duty("巡查网格内安全隐患", "隐患巡查", "每日", "隐患上报", "发现后2小时内"));
                break;
            case "4":
                out.add(duty("排查化解矛盾纠纷", "矛盾纠纷排查", "每周", "调解记录", "调解后当日"));
                break;
            case "5":
                out.add(duty("代办群众民生事项", "民生诉求受理", "随时"));
                break;
            case "6":
                out.add(duty("完成上级交办的其他工作", "临时任务", "按要求"));
                break;
            case "7":
                out.add(duty("走访服务特殊人群", "特殊人群走访", "每月"));
                break;
            case "8":
                out.add(duty("组织群防群治力量", "治安巡逻", "每周"));
                break;
            default:
                break;
        }
        return out;
    }

    /** {zhiz, renw: [{renw, shix}]} from the duty and (task, when) pairs. */
    private static JsonObject duty(String duty, String... tasks) {
        JsonObject o = new JsonObject();
        o.addProperty("zhiz", duty);
        JsonArray list = new JsonArray();
        for (int i = 0; i + 1 < tasks.length; i += 2) {
            JsonObject t = new JsonObject();
            t.addProperty("renw", tasks[i]);
            t.addProperty("shix", tasks[i + 1]);
            list.add(t);
        }
        o.add("renw", list);
        return o;
    }

    // ---------------------------------------------------------------- province-level dashboards

    /**
     * rest/lingd/jgdw/{code}: the region's grid workers (total), those on the establishment (org),
     * and their split by subordinate region, establishment, sex, age band and education (the
     * accounts' sex, zaib, nianl, xuel).
     */
    static JsonObject staffing(RecordStore store, String code) {
        List<JsonObject> staff = workers(code);
        JsonObject o = Reply.codeMsg("1000", "查询成功");
        o.addProperty("total", staff.size());
        int org = 0;
        for (JsonObject s : staff) {
            org += "1".equals(text(s, "zaib")) ? 1 : 0;
        }
        o.addProperty("org", org);
        JsonArray climes = new JsonArray();
        for (JsonObject r : subRegions(store, regionCode(code))) {
            climes.add(slice(text(r, "climename"), text(r, "climecode"), workers(text(r, "climecode")).size()));
        }
        o.add("climepie", climes);
        JsonArray orgs = new JsonArray();
        orgs.add(slice("在编", "1", org));
        orgs.add(slice("非在编", "0", staff.size() - org));
        o.add("orgpie", orgs);
        JsonArray sexes = new JsonArray();
        JsonArray education = new JsonArray();
        for (String[] kind : new String[][]{{"男", "1"}, {"女", "2"}}) {
            sexes.add(slice(kind[0], kind[1], count(staff, "sex", kind[1])));
        }
        for (String[] kind : new String[][]{{"本科", "1"}, {"大专", "2"}, {"高中", "3"}}) {
            education.add(slice(kind[0], kind[1], count(staff, "xuel", kind[0])));
        }
        o.add("sexualpie", sexes);
        o.add("edupie", education);
        JsonArray ages = new JsonArray();
        int[][] bands = {{0, 30}, {30, 40}, {40, 50}, {50, 200}};
        String[] names = {"30岁以下", "30-40岁", "40-50岁", "50岁以上"};
        for (int b = 0; b < bands.length; b++) {
            int men = 0;
            int women = 0;
            for (JsonObject s : staff) {
                int age = intOf(s, "nianl");
                if (age >= bands[b][0] && age < bands[b][1]) {
                    if ("1".equals(text(s, "sex"))) {
                        men++;
                    } else {
                        women++;
                    }
                }
            }
            JsonObject band = new JsonObject();
            band.addProperty("name", names[b]);
            band.addProperty("value", men + women);
            band.addProperty("nan", men);
            band.addProperty("nv", women);
            ages.add(band);
        }
        o.add("agebar", ages);
        return o;
    }

    private static JsonObject slice(String name, String code, int value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("code", code);
        o.addProperty("value", value);
        return o;
    }

    private static int count(List<JsonObject> records, String field, String value) {
        int n = 0;
        for (JsonObject r : records) {
            n += value.equals(text(r, field)) ? 1 : 0;
        }
        return n;
    }

    /**
     * rest/lingd/wg/{code}: the region itself (the summary row), then each region under it: grids,
     * residents, houses, grid workers, and its events reported, accepted and closed.
     */
    static JsonObject gridManagement(RecordStore store, String code) {
        JsonArray rows = new JsonArray();
        JsonObject self = store.get(StubServer.REGIONS, code);
        rows.add(gridRow(store, code, self == null ? code : text(self, "climename")));
        for (JsonObject r : subRegions(store, code)) {
            rows.add(gridRow(store, text(r, "climecode"), text(r, "climename")));
        }
        JsonObject o = Reply.codeMsg("1000", "查询成功");
        o.add("data", rows);
        return o;
    }

    private static JsonObject gridRow(RecordStore store, String code, String name) {
        List<JsonObject> events = events(store, code, null);
        JsonObject counts = counts(events);
        JsonObject row = new JsonObject();
        row.addProperty("climecode", code);
        row.addProperty("climename", name);
        row.addProperty("wangg", grids(store, code).size());
        row.addProperty("renk", people(store, code)[2]);
        row.addProperty("zhufnum", houses(store, code).size());
        row.addProperty("wgynum", String.valueOf(workers(code).size()));
        row.addProperty("shangb", counts.get("shangbaonum").getAsInt());
        row.addProperty("shoul", counts.get("shoulinum").getAsInt());
        row.addProperty("chuzh", counts.get("chuzhinum").getAsInt());
        return row;
    }

    /**
     * rest/lingd/shij/mdjf (disputes, kind 01) and rest/lingd/shij/total (kind shijlx, all kinds
     * when empty): the events of the kind reported in the region between startdate and enddate
     * (yyyyMMdd; the start day alone without an end), counted as a whole and per sub-kind.
     */
    static JsonObject eventsByKind(RecordStore store, Request req, String kind) {
        String start = req.param("startdate");
        String end = req.param("enddate");
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject c : events(store, code(req), kind)) {
            String day = text(c, "chuangJShJ");
            day = day.length() >= 8 ? day.substring(0, 8) : day;
            String from = day(start);
            String to = end == null || end.isEmpty() ? from : day(end);
            if ((from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                events.add(c);
            }
        }
        JsonObject o = counts(events);
        boolean all = kind == null || kind.isEmpty();
        JsonObject type = all ? null : CaseRoutes.findType(kind);
        o.addProperty("name", all ? "全部事件" : type == null ? kind : text(type, "name"));
        JsonArray data = new JsonArray();
        for (JsonElement e : all ? JsonParser.parseString(CaseRoutes.TYPE_TREE).getAsJsonArray()
                : type == null || !type.has("data") ? new JsonArray() : type.getAsJsonArray("data")) {
            JsonObject t = e.getAsJsonObject();
            List<JsonObject> ofKind = new ArrayList<>();
            for (JsonObject c : events) {
                if (text(c, "shiJLXId").startsWith(text(t, "id"))) {
                    ofKind.add(c);
                }
            }
            JsonObject row = counts(ofKind);
            row.addProperty("code", text(t, "id"));
            row.addProperty("name", text(t, "name"));
            data.add(row);
        }
        o.add("data", data);
        return o;
    }

    /** A date parameter as yyyyMMdd: "20240501", "2024-05-01", or without padding ("202451"). */
    static String day(String date) {
        if (date == null) {
            return "";
        }
        String d = date.replaceAll("[^0-9]", "");
        if (d.length() == 8 || d.length() < 6) {
            return d;
        }
        String year = d.substring(0, 4);
        String rest = d.substring(4);
        if (rest.length() == 2) {
            return year + "0" + rest.charAt(0) + "0" + rest.charAt(1);
        }
        // Three digits: a one-digit month unless that leaves a day over 31 (e.g. "1231" is 12-31).
        int dayOf = Integer.parseInt(rest.substring(1));
        return dayOf <= 31 && rest.charAt(0) != '0' && rest.charAt(0) != '1'
                ? year + "0" + rest.charAt(0) + rest.substring(1)
                : year + rest.substring(0, 2) + "0" + rest.charAt(2);
    }

    /**
     * The counts the dashboards show of some events: total, reported (shangbaonum, all of them),
     * void (wuxiaonum), accepted (shoulinum: taken up, not void), closed (chuzhinum) and waiting
     * to be handled (daichuzhinum: neither closed nor void).
     */
    static JsonObject counts(List<JsonObject> events) {
        int closed = 0;
        int voided = 0;
        int accepted = 0;
        for (JsonObject c : events) {
            int state = CaseRoutes.state(c);
            closed += state == CaseRoutes.CLOSED ? 1 : 0;
            voided += state == CaseRoutes.VOID ? 1 : 0;
            accepted += state != CaseRoutes.OPEN && state != CaseRoutes.VOID ? 1 : 0;
        }
        JsonObject o = Reply.codeMsg("1000", "查询成功");
        o.addProperty("total", events.size());
        o.addProperty("shangbaonum", events.size());
        o.addProperty("wuxiaonum", voided);
        o.addProperty("shoulinum", accepted);
        o.addProperty("chuzhinum", closed);
        o.addProperty("daichuzhinum", events.size() - closed - voided);
        return o;
    }

    /** rest/lingd/shij/qusht: the events of the kind (all when empty) reported and closed in the region. */
    static JsonObject reportedAndClosed(RecordStore store, String code, String kind) {
        JsonObject counts = counts(events(store, code, kind));
        JsonObject o = Reply.codeMsg("1000", "查询成功");
        o.addProperty("shangb", counts.get("shangbaonum").getAsInt());
        o.addProperty("banj", counts.get("chuzhinum").getAsInt());
        return o;
    }

    /**
     * rest/lingd/shij/qush: for each of the last {@code months} months (oldest first, this month
     * last) the events of the kind reported, accepted and closed among those reported that month.
     */
    static JsonObject monthlyTrend(RecordStore store, String code, String kind, int months, String pattern) {
        List<JsonObject> events = events(store, code, kind);
        JsonArray data = new JsonArray();
        for (String month : lastMonths(months)) {
            List<JsonObject> of = new ArrayList<>();
            for (JsonObject c : events) {
                if (text(c, "chuangJShJ").startsWith(month)) {
                    of.add(c);
                }
            }
            JsonObject counts = counts(of);
            JsonObject row = new JsonObject();
            row.addProperty("month", "yyyyMM".equals(pattern) ? month : month.substring(0, 4) + "-" + month.substring(4));
            row.addProperty("shangbnum", counts.get("shangbaonum").getAsInt());
            row.addProperty("shoulnum", counts.get("shoulinum").getAsInt());
            row.addProperty("chuzhnum", counts.get("chuzhinum").getAsInt());
            data.add(row);
        }
        JsonObject o = Reply.codeMsg("1000", "查询成功");
        o.add("data", data);
        return o;
    }

    /** The last n months as yyyyMM, oldest first, this month last. */
    static List<String> lastMonths(int n) {
        List<String> out = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyyMM", Locale.ROOT);
        for (int i = 0; i < Math.max(1, n); i++) {
            out.add(0, f.format(c.getTime()));
            c.add(Calendar.MONTH, -1);
        }
        return out;
    }

    /** rest/lingd/zdsj: the region's major events (urgency 重大 or 特大), newest first, one page. */
    static JsonObject majorEvents(StubServer server, Request req) {
        JsonObject staff = CaseRoutes.staff(server, req);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : events(server.store(), code(req), null)) {
            String urgency = text(c, "jinJChD");
            if ("重大".equals(urgency) || "特大".equals(urgency)) {
                out.add(CaseRoutes.present(server.store(), c, staff));
            }
        }
        return page(req, out);
    }

    // ---------------------------------------------------------------- city-level dashboards

    /** rest/zhihzhl/lingdt/paim: {data: [{paim, climename, shuzh}]}, the regions ranked as paim/quh ranks them. */
    static JsonObject cityRanking(RecordStore store, Request req) {
        JsonArray data = new JsonArray();
        for (JsonElement e : regionRanking(store, code(req), req.param("type"), month(req.param("niany")))) {
            JsonObject row = e.getAsJsonObject();
            row.add("climename", row.remove("name"));
            data.add(row);
        }
        JsonObject o = Reply.codeMsg("1000", "查询成功");
        o.add("data", data);
        return o;
    }

    /**
     * rest/zhihzhl/lingdt/xunlqk/wgyhz: the grid workers of the region with their patrols of this
     * month (time in seconds, kilometres), events reported and hazards recorded, longest time first
     * (order 1) or longest distance first (order 2); rn is the place.
     */
    static JsonObject patrolFigures(RecordStore store, Request req) {
        String month = assessmentMonth();
        Map<String, double[]> figures = new LinkedHashMap<>();
        for (JsonObject w : workers(code(req))) {
            figures.put(text(w, "id"), new double[4]);
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT);
        for (JsonObject p : store.list(PatrolRoutes.PATROLS)) {
            double[] w = figures.get(idIn(p, "xunLR"));
            if (w != null && text(p, "kaiShShJ").startsWith(month)) {
                try {
                    w[0] += Math.max(0, (f.parse(text(p, "jieShShJ")).getTime() - f.parse(text(p, "kaiShShJ")).getTime()) / 1000);
                } catch (ParseException ignored) {
                    // not ended
                }
                w[1] += parseDouble(text(p, "liChSh"));
            }
        }
        for (JsonObject c : store.list(CaseRoutes.CASES)) {
            double[] w = figures.get(text(c, "clientStaffId"));
            if (w != null && text(c, "chuangJShJ").startsWith(month)) {
                w[2]++;
            }
        }
        for (JsonObject h : store.list(PatrolRoutes.HAZARDS)) {
            double[] w = figures.get(idIn(h, "wangGY"));
            if (w != null && text(h, "chuangJShJ").startsWith(month)) {
                w[3]++;
            }
        }
        int by = "2".equals(req.param("order")) ? 1 : 0;
        List<JsonObject> staff = workers(code(req));
        staff.sort((a, b) -> Double.compare(figures.get(text(b, "id"))[by], figures.get(text(a, "id"))[by]));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < staff.size(); i++) {
            JsonObject s = staff.get(i);
            double[] w = figures.get(text(s, "id"));
            JsonObject row = new JsonObject();
            row.addProperty("rn", String.valueOf(i + 1));
            row.addProperty("name", text(s, "name"));
            row.addProperty("mobile", text(s, "mobile"));
            row.addProperty("quklpname", text(s, "climename"));
            row.addProperty("shich", number(w[0]));
            row.addProperty("lich", number(Math.round(10 * w[1]) / 10.0));
            row.addProperty("sjcount", (int) w[2]);
            row.addProperty("xccount", (int) w[3]);
            rows.add(row);
        }
        return page(req, rows);
    }

    /** rest/zhihzhl/lingdt/quygk/ditu: the grids of the region (name, its worker, the houses of its region), one page. */
    static JsonObject gridList(RecordStore store, Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : grids(store, code(req))) {
            JsonObject g = new JsonObject();
            g.addProperty("id", text(d, "id"));
            g.addProperty("climecode", text(d, "climecode"));
            g.addProperty("shixxqklp", text(d, "name"));
            for (JsonObject w : workers(text(d, "climecode"))) {
                if (text(w, "danWId").equals(text(d, "id")) && !g.has("name")) {
                    g.addProperty("name", text(w, "name"));
                    g.addProperty("mobile", text(w, "mobile"));
                }
            }
            g.addProperty("hush", String.valueOf(houses(store, text(d, "climecode")).size()));
            rows.add(g);
        }
        return page(req, rows);
    }

    /** rest/zhihzhl/lingdt/quygk/zhuf: the houses of the region (the collection's house register), one page. */
    static JsonObject houseList(RecordStore store, Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : store.list(CollectionRoutes.HOUSES)) {
            if (!within(text(h, "climecode"), code(req))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", text(h, "id"));
            row.addProperty("chuangJShJ", text(h, "chuangJShJ"));
            row.addProperty("danY", text(h, "danY"));
            row.addProperty("louC", text(h, "louC"));
            row.addProperty("menPH", text(h, "menPH"));
            JsonObject type = new JsonObject();
            String name = CollectionRoutes.typeName(text(h, "zhuFXZh"));
            if (!name.isEmpty()) {
                type.addProperty("mingch", name);
            }
            row.add("zhuFXZhEntity", type);
            JsonObject place = new JsonObject();
            place.addProperty("shixxqklp", text(h, "climename") + text(h, "quklpname"));
            row.add("czClime", place);
            rows.add(row);
        }
        rows.sort(Comparator.comparing(r -> text(r, "id")));
        return page(req, rows);
    }

    /** rest/zhihzhl/lingdt/shijdb: the region's events still being handled (not closed, not void), newest first. */
    static List<JsonObject> openEvents(RecordStore store, String code) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : events(store, code, null)) {
            if (CaseRoutes.state(c) < CaseRoutes.CLOSED) {
                out.add(CaseRoutes.present(store, c, null));
            }
        }
        return out;
    }

    /** rest/zhihzhl/lingdt/mydub: the region's events this staff member has supervised (督办), newest first. */
    static List<JsonObject> supervisedBy(RecordStore store, String code, String staffId) {
        JsonObject staff = CaseRoutes.staffById(staffId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : events(store, code, null)) {
            JsonArray opinions = c.getAsJsonArray("duB");
            boolean mine = false;
            for (int i = 0; opinions != null && i < opinions.size(); i++) {
                mine |= staff != null && text(staff, "name").equals(text(opinions.get(i).getAsJsonObject(), "caoZR"));
            }
            if (mine) {
                out.add(CaseRoutes.present(store, c, null));
            }
        }
        return out;
    }

    /** Days an event may take from its report to its close. */
    static final int TIME_LIMIT_DAYS = 7;
    /** An open event is about to run out (预警) in the last days of its time limit. */
    static final int WARNING_DAYS = 2;

    /**
     * rest/zhihzhl/lingdt/shijyj: the region's events still being handled whose time limit
     * ({@link #TIME_LIMIT_DAYS} from the report) ends within {@link #WARNING_DAYS} (type 1) or has
     * passed (type 2), newest first; shix is the deadline.
     */
    static List<JsonObject> dueEvents(RecordStore store, String code, String type) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT);
        long now = System.currentTimeMillis();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : events(store, code, null)) {
            if (CaseRoutes.state(c) >= CaseRoutes.CLOSED) {
                continue;
            }
            long deadline;
            try {
                deadline = f.parse(text(c, "chuangJShJ")).getTime() + TIME_LIMIT_DAYS * 86_400_000L;
            } catch (java.text.ParseException e) {
                continue;
            }
            boolean overdue = deadline < now;
            boolean soon = !overdue && deadline - now <= WARNING_DAYS * 86_400_000L;
            if ("2".equals(type) ? overdue : soon) {
                JsonObject row = CaseRoutes.present(store, c, null);
                row.addProperty("shix", f.format(new java.util.Date(deadline)));
                out.add(row);
            }
        }
        return out;
    }

    /**
     * rest/zhihzhl/lingdt/yanpfx/gelshjshl and gelshjzhb: the region's events of each kind (the five
     * kinds of the type tree, in its order), with each kind's share ("25.0%") for gelshjzhb.
     */
    static JsonObject perKind(RecordStore store, String code, boolean shares) {
        List<JsonObject> events = events(store, code, null);
        JsonArray data = new JsonArray();
        for (JsonElement e : JsonParser.parseString(CaseRoutes.TYPE_TREE).getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject();
            int n = 0;
            for (JsonObject c : events) {
                n += text(c, "shiJLXId").startsWith(text(t, "id")) ? 1 : 0;
            }
            JsonObject row = new JsonObject();
            row.addProperty("name", text(t, "name"));
            row.addProperty("cnt", n);
            if (shares) {
                row.addProperty("zhanb", percent(n, events.size(), 1));
            }
            data.add(row);
        }
        JsonObject o = Reply.codeMsg("1000", "查询成功");
        o.add("data", data);
        return o;
    }

    /**
     * rest/zhihzhl/lingdt/yanpfx/qush: for each of the last months ("yyyy-MM") the events reported
     * and closed, and each month's share of the period's reported (shangbzhb) and closed (chuzhzhb).
     */
    static JsonObject cityTrend(RecordStore store, String code, int months) {
        JsonObject o = monthlyTrend(store, code, null, months, "yyyy-MM");
        int reported = 0;
        int closed = 0;
        for (JsonElement e : o.getAsJsonArray("data")) {
            reported += e.getAsJsonObject().get("shangbnum").getAsInt();
            closed += e.getAsJsonObject().get("chuzhnum").getAsInt();
        }
        for (JsonElement e : o.getAsJsonArray("data")) {
            JsonObject row = e.getAsJsonObject();
            row.addProperty("shangbzhb", percent(row.get("shangbnum").getAsInt(), reported, 1));
            row.addProperty("chuzhzhb", percent(row.get("chuzhnum").getAsInt(), closed, 1));
        }
        return o;
    }

    // ---------------------------------------------------------------- events

    /**
     * The reported events (the case store) of a region, newest first: those whose reporter works
     * in it. The stand-in's regions all lie in one province, so a province code (two digits, the
     * app's province screens send "14") covers them all. A kind (type code) keeps the events of it.
     */
    static List<JsonObject> events(RecordStore store, String code, String kind) {
        String region = regionCode(code);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.list(CaseRoutes.CASES)) {
            JsonObject reporter = CaseRoutes.staffById(text(c, "clientStaffId"));
            String where = reporter == null ? text(c, "climecode") : text(reporter, "climecode");
            if (where.startsWith(region) && (kind == null || text(c, "shiJLXId").startsWith(kind))) {
                out.add(c);
            }
        }
        out.sort((a, b) -> text(b, "chuangJShJ").compareTo(text(a, "chuangJShJ")));
        return out;
    }

    /** A region code as the figures are kept: a province code (two digits) is all of them. */
    static String regionCode(String code) {
        return code == null || code.length() <= 2 ? "" : code;
    }

    /** The last segment of the path (the code of rest/lingd/jgdw/{code}). */
    static String last(Request req) {
        return req.segments.get(req.segments.size() - 1);
    }

    // ---------------------------------------------------------------- helpers

    static String percent(int part, int whole, int decimals) {
        if (whole == 0) {
            return decimals == 0 ? "0%" : "0.0%";
        }
        return String.format(Locale.ROOT, "%." + decimals + "f%%", 100.0 * part / whole);
    }

    /** A whole number without ".0", else one decimal. */
    static String number(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The id of a nested {"id": ..} field (wangGY, xunLR), or "". */
    static String idIn(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? text(e.getAsJsonObject(), "id") : "";
    }

    static int intOf(JsonObject o, String key) {
        return parseInt(text(o, key), 0);
    }

    static int parseInt(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
