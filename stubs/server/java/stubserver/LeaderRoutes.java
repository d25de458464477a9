package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubserver.GenericRoute.page;

/**
 * Routes of the leaders' dashboards screens that the generic record store does not answer as they read.
 *
 * <p>The dashboards show figures the platform sums up from its field work. Here they are summed from
 * two collections of this file: {@link #AREA_FIGURES} (one record per lowest region: grids, buildings,
 * houses, residents by sex, events reported and closed) and {@link #STAFF} (one record per grid worker:
 * the assessment month's counts of each job and the score). A region's figures are the sum over the
 * records whose climecode starts with its code; "subordinate regions" are the regions whose parentcode
 * is the code. Figures exist for the assessment month only ({@link #assessmentMonth()}): a ranking of
 * another month is empty.
 */
public final class LeaderRoutes {

    static final String AREA_FIGURES = "lingdt/quyu";
    static final String STAFF = "lingdt/renyuan";
    static final String GRIDS = "lingdt/wangge";

    /** The job counts of a grid worker, in the order of the job supervision rows (type 1..7). */
    static final String[] JOB_FIELDS = {"qd", "gzzb", "sjsb", "shhs", "dddk", "zcxc", "xxcj"};

    private LeaderRoutes() {
    }

    /** Installs the routes (again, e.g. after a test replaced one); seeds the figures once. */
    public static void install(StubServer server) {
        if (!server.store().hasCollection(AREA_FIGURES)) {
            seed(server.store());
        }
        RecordStore store = server.store();

        // Regional overview and its analysis screens.
        server.route("rest/qsx/lingdt/quygk/index", req -> Reply.json(overview(store, code(req))));
        server.route("rest/qsx/lingdt/quygk/wgnum", req -> Reply.json(perSubRegion(store, code(req), "wgsl")));
        server.route("rest/qsx/lingdt/quygk/zhuftj", req -> Reply.json(perSubRegion(store, code(req), "zhuf")));
        server.route("rest/qsx/lingdt/quygk/renktj", req -> Reply.json(overview(store, code(req)).get("nann")));

        // Statistical analysis.
        server.route("rest/qsx/lingdt/yanpfx/shijshl", req -> Reply.json(eventTotals(store, code(req))));
        server.route("rest/qsx/lingdt/yanpfx/quhshjtj", req -> Reply.json(perSubRegion(store, code(req), "sb")));

        // Job supervision: last month's totals, and the workers ranked for one job.
        server.route("rest/qsx/lingdt/gongzjg/index", req -> Reply.json(jobTotals(store, code(req))));
        server.route("rest/qsx/lingdt/gongzjg", req -> Reply.json(jobRanking(store, code(req), req.param("type"))));

        // Rankings.
        server.route("rest/qsx/lingdt/kaohny", req -> {
            JsonObject o = Reply.codeMsg("1000", "查询成功");
            o.addProperty("kaohny", assessmentMonth());
            return Reply.json(o);
        });
        server.route("rest/qsx/lingdt/paim/quh", req -> Reply.json(
                isAssessed(req.param("niany")) ? regionRanking(store, code(req), req.param("type")) : new JsonArray()));
        server.route("rest/qsx/lingdt/paim/leix", req -> Reply.json(
                isAssessed(req.param("niany")) ? typeRanking(req.param("type")) : new JsonArray()));
        server.route("rest/qsx/lingdt/paim/xzjf", req -> Reply.json(
                isAssessed(req.param("niany")) ? townshipScores(store, code(req)) : new JsonArray()));
        server.route("rest/qsx/lingdt/paim/zhnbmchzh", req -> Reply.json(
                isAssessed(req.param("niany")) ? departmentRanking() : new JsonArray()));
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
        store.seed(AREA_FIGURES, area("100101001001", 3, 12, 420, 610, 590, 40, 30));
        store.seed(AREA_FIGURES, area("100101001002", 2, 8, 300, 450, 470, 25, 20));
        store.seed(AREA_FIGURES, area("100101002", 4, 15, 520, 700, 680, 35, 21));

        String[][] staff = {
                {"王网格", "100101001001"}, {"刘晓燕", "100101001001"}, {"陈志强", "100101001002"},
                {"杨丽", "100101001002"}, {"赵明", "100101002"}, {"孙海涛", "100101002"},
                {"周静", "100101001001"}, {"吴刚", "100101002"}, {"郑秀英", "100101001002"},
                {"冯磊", "100101001001"}, {"何佳", "100101002"}, {"高峰", "100101001002"}};
        for (int i = 0; i < staff.length; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("id", String.format(Locale.ROOT, "s%031d", i + 1));
            r.addProperty("name", staff[i][0]);
            r.addProperty("climecode", staff[i][1]);
            // Distinct counts per job, falling with the worker's place in the list; the order
            // differs by job so that each job ranks the workers differently.
            for (int j = 0; j < JOB_FIELDS.length; j++) {
                r.addProperty(JOB_FIELDS[j], ((i * (j + 3) + 5 * j) % staff.length) + 2 * j + 1);
            }
            r.addProperty("jifsh", String.valueOf(100 - i * 3));
            // Staffing details (sex, age, education, on the establishment) and the month's patrols
            // (seconds, kilometres, rounds).
            r.addProperty("xingb", DETAILS[i][0]);
            r.addProperty("nianl", Integer.parseInt(DETAILS[i][1]));
            r.addProperty("xuel", DETAILS[i][2]);
            r.addProperty("zaib", i % 3 == 0 ? "1" : "0");
            r.addProperty("mobile", String.format(Locale.ROOT, "1390000%04d", i + 1));
            r.addProperty("xlsc", 3600 * (1 + (i * 7) % 5) + 60 * i);
            r.addProperty("xllc", number(Math.round(10 * (3 + (i * 7) % 13 + 0.1 * i)) / 10.0));
            r.addProperty("xlcs", 3 + (i * 4) % 9);
            store.seed(STAFF, r);
        }

        // The grids of each lowest region (as many as its figure wgsl), each kept by a worker there.
        for (JsonObject a : store.list(AREA_FIGURES)) {
            String code = text(a, "climecode");
            List<JsonObject> workers = staffIn(store, code);
            JsonObject region = store.get(StubServer.REGIONS, code);
            for (int k = 1; k <= intOf(a, "wgsl"); k++) {
                JsonObject worker = workers.get((k - 1) % workers.size());
                JsonObject g = new JsonObject();
                g.addProperty("id", code + "-" + k);
                g.addProperty("climecode", code);
                g.addProperty("shixxqklp", text(region, "climename") + "第" + k + "网格");
                g.addProperty("name", text(worker, "name"));
                g.addProperty("mobile", text(worker, "mobile"));
                g.addProperty("mianj", "0." + (k + 3) + "平方公里");
                g.addProperty("hush", String.valueOf(100 + 20 * k));
                store.seed(GRIDS, g);
            }
        }
    }

    /** Sex, age and education of the seeded grid workers, in the order of the staff list. */
    static final String[][] DETAILS = {
            {"女", "34", "本科"}, {"女", "29", "本科"}, {"男", "45", "大专"}, {"女", "38", "大专"},
            {"男", "52", "高中"}, {"男", "41", "本科"}, {"女", "27", "本科"}, {"男", "48", "高中"},
            {"女", "36", "大专"}, {"男", "31", "本科"}, {"女", "25", "大专"}, {"男", "55", "高中"}};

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

    private static JsonObject area(String code, int grids, int buildings, int houses, int men, int women,
                                   int reported, int closed) {
        JsonObject r = new JsonObject();
        r.addProperty("id", code);
        r.addProperty("climecode", code);
        r.addProperty("wgsl", grids);
        r.addProperty("lysl", buildings);
        r.addProperty("zhuf", houses);
        r.addProperty("nan", men);
        r.addProperty("nv", women);
        r.addProperty("sb", reported);
        r.addProperty("bj", closed);
        return r;
    }

    // ---------------------------------------------------------------- figures

    /** The region code a dashboard asks about (climecode; the county when none). */
    static String code(Request req) {
        String code = req.param("climecode", "climeCode", "ClimeCode", "allclimecode", "code");
        return code == null || code.isEmpty() ? "100101" : code;
    }

    /** The sum of a figure over the records of a collection in the region. */
    static int sum(RecordStore store, String collection, String code, String field) {
        int total = 0;
        for (JsonObject r : store.list(collection)) {
            if (text(r, "climecode").startsWith(code)) {
                total += intOf(r, field);
            }
        }
        return total;
    }

    /** The regions directly under the code, in seed order. */
    static List<JsonObject> subRegions(RecordStore store, String code) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = store.list(StubServer.REGIONS);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (code.equals(text(all.get(i), "parentcode"))) {
                out.add(0, all.get(i));
            }
        }
        out.sort(Comparator.comparing(r -> text(r, "climecode")));
        return out;
    }

    /** rest/qsx/lingdt/quygk/index: the totals and the population by sex of a region. */
    static JsonObject overview(RecordStore store, String code) {
        int men = sum(store, AREA_FIGURES, code, "nan");
        int women = sum(store, AREA_FIGURES, code, "nv");
        int people = men + women;
        JsonObject sexes = new JsonObject();
        sexes.addProperty("num_nan", String.valueOf(men));
        sexes.addProperty("num_nv", String.valueOf(women));
        sexes.addProperty("zhanb_nan", percent(men, people, 0));
        sexes.addProperty("zhanb_nv", percent(women, people, 0));
        sexes.addProperty("bili", "100%");
        JsonObject o = Reply.codeMsg("1000", "查询成功");
        o.addProperty("renk", String.valueOf(people));
        o.addProperty("zhuf", String.valueOf(sum(store, AREA_FIGURES, code, "zhuf")));
        o.addProperty("wgsl", String.valueOf(sum(store, AREA_FIGURES, code, "wgsl")));
        o.addProperty("lysl", String.valueOf(sum(store, AREA_FIGURES, code, "lysl")));
        o.add("nann", sexes);
        return o;
    }

    /** [{climename, cnt}]: a figure for each region under the code. */
    static JsonArray perSubRegion(RecordStore store, String code, String field) {
        JsonArray out = new JsonArray();
        for (JsonObject r : subRegions(store, code)) {
            JsonObject row = new JsonObject();
            row.addProperty("climename", text(r, "climename"));
            row.addProperty("cnt", sum(store, AREA_FIGURES, text(r, "climecode"), field));
            out.add(row);
        }
        return out;
    }

    /** rest/qsx/lingdt/yanpfx/shijshl: events reported (sb), closed (bj), open (wbj), closed rate (bjl). */
    static JsonObject eventTotals(RecordStore store, String code) {
        int reported = sum(store, AREA_FIGURES, code, "sb");
        int closed = sum(store, AREA_FIGURES, code, "bj");
        JsonObject o = Reply.codeMsg("1000", "查询成功");
        o.addProperty("sb", reported);
        o.addProperty("bj", closed);
        o.addProperty("wbj", reported - closed);
        o.addProperty("bjl", percent(closed, reported, 1));
        return o;
    }

    /** rest/qsx/lingdt/gongzjg/index: each job's total over the region's grid workers. */
    static JsonObject jobTotals(RecordStore store, String code) {
        JsonObject o = Reply.codeMsg("1000", "查询成功");
        for (String field : JOB_FIELDS) {
            o.addProperty(field, sum(store, STAFF, code, field));
        }
        return o;
    }

    /** rest/qsx/lingdt/gongzjg: the region's grid workers ranked by one job (type 1..7), most first. */
    static JsonArray jobRanking(RecordStore store, String code, String type) {
        JsonArray out = new JsonArray();
        int index = parseInt(type, 0) - 1;
        if (index < 0 || index >= JOB_FIELDS.length) {
            return out;
        }
        String field = JOB_FIELDS[index];
        List<JsonObject> staff = staffIn(store, code);
        staff.sort((a, b) -> intOf(b, field) - intOf(a, field));
        for (JsonObject r : staff) {
            JsonObject row = new JsonObject();
            row.addProperty("climename", text(r, "name"));
            row.addProperty("cnt", String.valueOf(intOf(r, field)));
            out.add(row);
        }
        return out;
    }

    static List<JsonObject> staffIn(RecordStore store, String code) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.list(STAFF)) {
            if (text(r, "climecode").startsWith(code)) {
                out.add(r);
            }
        }
        out.sort(Comparator.comparing(r -> text(r, "id")));
        return out;
    }

    // ---------------------------------------------------------------- rankings

    /** The month of the latest assessment: the month before this one, "yyyyMM". */
    static String assessmentMonth() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        return new SimpleDateFormat("yyyyMM", Locale.ROOT).format(c.getTime());
    }

    /** Figures exist for the assessment month (also when the month is not given). */
    static boolean isAssessed(String month) {
        return month == null || month.isEmpty() || assessmentMonth().equals(month.replace("-", ""));
    }

    /**
     * rest/qsx/lingdt/paim/quh: the regions under the code ranked by one figure. type 1 events
     * reported, 2 events handled, 3 handled rate, 22 location check-ins, 24 propaganda, 34 collection.
     */
    static JsonArray regionRanking(RecordStore store, String code, String type) {
        List<String[]> rows = new ArrayList<>();
        for (JsonObject r : subRegions(store, code)) {
            String c = text(r, "climecode");
            double value;
            switch (type == null ? "" : type) {
                case "1":
                    value = sum(store, AREA_FIGURES, c, "sb");
                    break;
                case "2":
                    value = sum(store, AREA_FIGURES, c, "bj");
                    break;
                case "3": {
                    int reported = sum(store, AREA_FIGURES, c, "sb");
                    value = reported == 0 ? 0 : Math.round(1000.0 * sum(store, AREA_FIGURES, c, "bj") / reported) / 10.0;
                    break;
                }
                case "22":
                    value = sum(store, STAFF, c, "dddk");
                    break;
                case "24":
                    value = sum(store, STAFF, c, "zcxc");
                    break;
                case "34":
                    value = sum(store, STAFF, c, "xxcj");
                    break;
                default:
                    value = 0;
            }
            rows.add(new String[]{text(r, "climename"), number(value)});
        }
        return ranked(rows);
    }

    /** rest/qsx/lingdt/paim/leix: kinds of propaganda (type 1) or of collected information (type 2). */
    static JsonArray typeRanking(String type) {
        List<String[]> rows = new ArrayList<>();
        if ("1".equals(type)) {
            rows.add(new String[]{"政策法规", "46"});
            rows.add(new String[]{"平安建设", "38"});
            rows.add(new String[]{"防范诈骗", "31"});
            rows.add(new String[]{"禁毒宣传", "12"});
        } else if ("2".equals(type)) {
            rows.add(new String[]{"人口信息", "128"});
            rows.add(new String[]{"房屋信息", "96"});
            rows.add(new String[]{"单位信息", "24"});
        }
        return ranked(rows);
    }

    /** rest/qsx/lingdt/paim/xzjf: the townships ranked by their grid workers' mean score. */
    static JsonArray townshipScores(RecordStore store, String code) {
        List<String[]> rows = new ArrayList<>();
        for (JsonObject r : subRegions(store, code)) {
            List<JsonObject> staff = staffIn(store, text(r, "climecode"));
            double total = 0;
            for (JsonObject s : staff) {
                total += parseDouble(text(s, "jifsh"));
            }
            rows.add(new String[]{text(r, "climename"), number(staff.isEmpty() ? 0 : Math.round(10 * total / staff.size()) / 10.0)});
        }
        return ranked(rows);
    }

    /** rest/qsx/lingdt/paim/zhnbmchzh: the departments ranked by the share of their events closed. */
    static JsonArray departmentRanking() {
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"示范县卫生健康局", "96.5"});
        rows.add(new String[]{"示范县住房和城乡建设局", "92"});
        rows.add(new String[]{"示范县市场监督管理局", "88.4"});
        rows.add(new String[]{"示范县城市管理局", "81.3"});
        return ranked(rows);
    }

    /** rest/qsx/paim/wgyjf: one page ({"data": [{xianpm, name, jifsh}]}) of the grid workers by score. */
    static JsonObject staffScores(RecordStore store, Request req) {
        List<JsonObject> staff = isAssessed(req.param("date")) ? staffIn(store, code(req)) : new ArrayList<>();
        staff.sort((a, b) -> Double.compare(parseDouble(text(b, "jifsh")), parseDouble(text(a, "jifsh"))));
        int page = Math.max(1, parseInt(req.param("page"), 1));
        int size = Math.max(1, parseInt(req.param("pageSize"), 10));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(staff.size(), page * size); i++) {
            JsonObject row = new JsonObject();
            row.addProperty("xianpm", i + 1);
            row.addProperty("name", text(staff.get(i), "name"));
            row.addProperty("jifsh", text(staff.get(i), "jifsh"));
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
     * and their split by subordinate region, establishment, sex, age band and education.
     */
    static JsonObject staffing(RecordStore store, String code) {
        List<JsonObject> staff = staffIn(store, regionCode(code));
        JsonObject o = Reply.codeMsg("1000", "查询成功");
        o.addProperty("total", staff.size());
        int org = 0;
        for (JsonObject s : staff) {
            org += "1".equals(text(s, "zaib")) ? 1 : 0;
        }
        o.addProperty("org", org);
        JsonArray climes = new JsonArray();
        for (JsonObject r : subRegions(store, regionCode(code))) {
            climes.add(slice(text(r, "climename"), text(r, "climecode"), staffIn(store, text(r, "climecode")).size()));
        }
        o.add("climepie", climes);
        JsonArray orgs = new JsonArray();
        orgs.add(slice("在编", "1", org));
        orgs.add(slice("非在编", "0", staff.size() - org));
        o.add("orgpie", orgs);
        JsonArray sexes = new JsonArray();
        JsonArray education = new JsonArray();
        for (String[] kind : new String[][]{{"男", "1"}, {"女", "2"}}) {
            sexes.add(slice(kind[0], kind[1], count(staff, "xingb", kind[0])));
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
                    if ("男".equals(text(s, "xingb"))) {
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
        row.addProperty("wangg", sum(store, AREA_FIGURES, code, "wgsl"));
        row.addProperty("renk", sum(store, AREA_FIGURES, code, "nan") + sum(store, AREA_FIGURES, code, "nv"));
        row.addProperty("zhufnum", sum(store, AREA_FIGURES, code, "zhuf"));
        row.addProperty("wgynum", String.valueOf(staffIn(store, code).size()));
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
        if (isAssessed(req.param("niany"))) {
            for (JsonElement e : regionRanking(store, code(req), req.param("type"))) {
                JsonObject row = e.getAsJsonObject();
                row.add("climename", row.remove("name"));
                data.add(row);
            }
        }
        JsonObject o = Reply.codeMsg("1000", "查询成功");
        o.add("data", data);
        return o;
    }

    /**
     * rest/zhihzhl/lingdt/xunlqk/wgyhz: the grid workers of the region with the month's patrols,
     * longest time first (order 1) or longest distance first (order 2); rn is the place.
     */
    static JsonObject patrolFigures(RecordStore store, Request req) {
        List<JsonObject> staff = staffIn(store, code(req));
        String field = "2".equals(req.param("order")) ? "xllc" : "xlsc";
        staff.sort((a, b) -> Double.compare(parseDouble(text(b, field)), parseDouble(text(a, field))));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < staff.size(); i++) {
            JsonObject s = staff.get(i);
            JsonObject region = store.get(StubServer.REGIONS, text(s, "climecode"));
            JsonObject row = new JsonObject();
            row.addProperty("rn", String.valueOf(i + 1));
            row.addProperty("name", text(s, "name"));
            row.addProperty("mobile", text(s, "mobile"));
            row.addProperty("quklpname", region == null ? "" : text(region, "climename"));
            row.addProperty("shich", text(s, "xlsc"));
            row.addProperty("lich", text(s, "xllc"));
            row.addProperty("sjcount", intOf(s, "sjsb"));
            row.addProperty("xccount", intOf(s, "xlcs"));
            rows.add(row);
        }
        return page(req, rows);
    }

    /** rest/zhihzhl/lingdt/quygk/ditu: the grids of the region, one page. */
    static JsonObject gridList(RecordStore store, Request req) {
        List<JsonObject> grids = new ArrayList<>();
        for (JsonObject g : store.list(GRIDS)) {
            if (text(g, "climecode").startsWith(code(req))) {
                grids.add(g);
            }
        }
        grids.sort(Comparator.comparing(g -> text(g, "id")));
        return page(req, grids);
    }

    /** rest/zhihzhl/lingdt/quygk/zhuf: the houses of the region (the collection's house register), one page. */
    static JsonObject houseList(RecordStore store, Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : store.list(CollectionRoutes.HOUSES)) {
            if (!text(h, "climecode").startsWith(code(req))) {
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
