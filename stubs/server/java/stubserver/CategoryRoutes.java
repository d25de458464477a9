/*
 * Registers routes on a StubServer for a set of record screens, answering from the server's
 * RecordStore with JSON envelopes built by Reply and, for lists, paged by GenericRoute.page. Most
 * collections go through the nested Records route, which splits each request on its method and
 * path tail to list, read, save or delete. Records also applies its row, detail and before-save
 * shapers, and can copy each change into a log collection. The other routes build their case,
 * check and report flows by hand over records seeded in the store. Shared helpers read fields
 * without regard to case, turn dictionary codes into objects and evaluate the searchCondition
 * filters that the lists send.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.UnaryOperator;

import static stubserver.GenericRoute.page;

/** Routes of the information collection: the category records screens that the generic record store does not answer as they read. */
final class CategoryRoutes {

    private CategoryRoutes() {
    }

    static void install(StubServer server) {
        // Medical insurance changes: list rows in lower-case keys, the detail as saved.
        new Records(server, "rest/chengxjmylbxbdryxx", "chengxjmylbxbdryxx").lowerList().install();

        // Pensions: renYLX.id (1 added, 2 removed) is kept as the type object; the list row's lx is its name.
        new Records(server, "rest/chengxjmshhylbxxshdyryn", "chengxjmshhylbxxshdyryn")
                .saving(r -> dictObject(r, "renYLX.id", "renYLX", PENSION_TYPES, "id", "name"))
                .rows(r -> {
                    JsonObject row = lowerKeys(r);
                    row.addProperty("lx", r.has("renYLX") ? field(r.getAsJsonObject("renYLX"), "name") : "");
                    row.addProperty("name", field(r, "xingM"));
                    return row;
                }).install();

        // Group dinners: list rows in lower-case keys.
        new Records(server, "rest/jitijcshbba", "jitijcshbba").saving(r -> {
            if (!r.has("shenBShJ")) r.addProperty("shenBShJ", now("yyyyMMddHHmmss"));
            return r;
        }).lowerList().install();

        familyPlanning(server);
        partyMembers(server);
        antiFraud(server);
        cultMembers(server);
        keyYouths(server);
        riskPersons(server);
        samplingPoints(server);

        // Event appeal (事件申诉) on a case of the case routes: kept on the case (shenSu) and in its
        // flow; one appeal per case. Success is code "0", as the case actions answer.
        server.route("rest/casemanage/shiJSHS", req -> {
            RecordStore store = server.store();
            JsonObject c = store.get(CaseRoutes.CASES, String.valueOf(req.param("eventId")));
            JsonObject staff = CaseRoutes.staff(server, req);
            if (c == null || staff == null) return Reply.json(Reply.codeMsg("1001", "事件不存在"));
            String suggestion = req.param("suggestion") == null ? "" : req.param("suggestion").trim();
            if (suggestion.isEmpty()) return Reply.json(Reply.codeMsg("1002", "申诉理由不能为空"));
            if (c.has("shenSu")) return Reply.json(Reply.codeMsg("1003", "该事件已申诉，请等待处理"));
            JsonObject appeal = new JsonObject();
            appeal.addProperty("suggestion", suggestion);
            appeal.addProperty("staffId", field(staff, "id"));
            appeal.addProperty("shenSShJ", now("yyyyMMddHHmmss"));
            c.add("shenSu", appeal);
            if (!c.has("flow")) c.add("flow", new JsonArray());
            CaseRoutes.step(c, "申诉", staff, suggestion);
            store.upsert(CaseRoutes.CASES, c);
            return Reply.json(Reply.codeMsg("0", "申诉成功"));
        });

        // Private enterprises: by month; every save and delete is kept in the operation log
        // (client/collection), whose entries detail/{id} reads as well as the records.
        Records enterprises = new Records(server, "rest/llls/qiyjbxx/client", "llls/qiyjbxx")
                .saving(r -> {
                    // The enterprise's record always carries its legal person's sex object (empty when not given).
                    if (!r.has("xingB.code") && !r.has("id")) r.addProperty("xingB.code", "");
                    return dotObjects(r, "xingB", SEXES);
                }).logTo("llls/qiyjbxx/collection").install();
        server.route("rest/llls/qiyjbxx/client/collection", req -> Reply.json(page(req, server.store().list("llls/qiyjbxx/collection"))));
        server.routePrefix("rest/llls/qiyjbxx/client/detail", req -> {
            String id = req.segments.get(req.segments.size() - 1);
            JsonObject r = server.store().get(enterprises.name, id);
            if (r == null) r = server.store().get("llls/qiyjbxx/collection", id);
            return r == null ? Reply.error(404, "记录不存在") : Reply.json(GenericRoute.withCode(r, "查询成功"));
        });

        // Veterans: the settlement types (getDic); coded fields ("xingB.code"...) kept as objects.
        Records veterans = new Records(server, "rest/zhzl/syrk/tuiyshb", "zhzl/syrk/tuiyshb")
                .saving(r -> dotObjects(r, "xingB", SEXES, "tuiYAZhFSh", SETTLEMENTS)).install();
        server.route("rest/zhzl/syrk/tuiyshb/tianBJL", req -> Reply.json(veterans.list(req, null)));
        server.route("rest/zhzl/syrk/tuiyshb/getDic", req -> {
            JsonObject o = Reply.codeMsg("1000", "查询成功");
            o.add("tuiYAZhFSh", dictArray(SETTLEMENTS, "code", "name"));
            return Reply.json(o);
        });
    }

    static final String[][] SETTLEMENTS = {{"1", "自主就业"}, {"2", "安排工作"}, {"3", "退休"}, {"4", "供养"}};

    /** A dictionary as a JSON array of {codeKey, nameKey}. */
    static JsonArray dictArray(String[][] dict, String codeKey, String nameKey) {
        JsonArray out = new JsonArray();
        for (String[] d : dict) {
            JsonObject o = new JsonObject();
            o.addProperty(codeKey, d[0]);
            o.addProperty(nameKey, d[1]);
            out.add(o);
        }
        return out;
    }

    /**
     * Each "x.code" / "x.id" parameter becomes the object x {code|id, "name", x in lower case: the
     * name}, the name taken from the dictionary given for x (pairs of key, String[][]), else "".
     */
    static JsonObject dotObjects(JsonObject r, Object... dicts) {
        for (String key : new ArrayList<>(r.keySet())) {
            int dot = key.indexOf('.');
            if (dot < 0) continue;
            String object = key.substring(0, dot);
            String code = field(r, key);
            String label = "";
            for (int i = 0; i + 1 < dicts.length; i += 2) {
                if (object.equals(dicts[i])) label = name((String[][]) dicts[i + 1], code);
            }
            JsonObject o = new JsonObject();
            o.addProperty(key.substring(dot + 1), code);
            o.addProperty("name", label);
            o.addProperty(object.toLowerCase(Locale.ROOT), label);
            r.remove(key);
            r.add(object, o);
        }
        return r;
    }

    // ---------------------------------------------------------------- epidemic control

    static final String RISK_PERSONS = "fengxry";

    /**
     * rest/fengxry: POST saves a risk person (with id and _method=PUT updates; the reply is
     * {"result": true}), getForApp lists the staff member's (isUpdate "1" once the record was
     * changed after its first report), {id} reads one with its health and travel code pictures
     * (jianKM, xingCHM: upload records) and its trips (fengXRYXCHXXList, from xingCHJSON).
     */
    private static void riskPersons(StubServer server) {
        RecordStore store = server.store();
        store.declare(RISK_PERSONS);
        store.declare(DAILY_CHECKS);
        server.routePrefix("rest/fengxry", req -> {
            String tail = req.path.length() > "rest/fengxry".length() ? req.path.substring("rest/fengxry".length() + 1) : "";
            if (tail.equals("jc") || tail.startsWith("jc/")) {
                return dailyMonitoring(store, req, tail.substring(2).replaceAll("/+", "/").replaceFirst("^/", ""));
            }
            if (tail.equals("getForApp")) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : store.list(RISK_PERSONS)) {
                    if (field(r, "clientStaffId").equals(req.param("clientStaffId"))) {
                        JsonObject row = new JsonObject();
                        for (String k : new String[]{"id", "xingM", "xingB", "shenFZhH", "zhuZH", "phone", "renYLX", "geLZHT", "chuangJShJ"}) {
                            row.addProperty(k, field(r, k));
                        }
                        row.addProperty("isUpdate", r.has("xiuGShJ") ? "1" : "0");
                        rows.add(row);
                    }
                }
                return Reply.json(page(req, rows));
            }
            if ("GET".equals(req.method)) {
                JsonObject r = store.get(RISK_PERSONS, tail);
                if (r == null) return Reply.error(404, "记录不存在");
                JsonObject out = r.deepCopy();
                out.add("jianKM", uploads(store, field(r, "jianKM")));
                out.add("xingCHM", uploads(store, field(r, "xingCHM")));
                JsonElement trips;
                try {
                    trips = JsonParser.parseString(field(r, "xingCHJSON"));
                } catch (RuntimeException e) {
                    trips = new JsonArray();
                }
                out.add("fengXRYXCHXXList", trips.isJsonArray() ? trips : new JsonArray());
                return Reply.json(GenericRoute.withCode(out, "查询成功"));
            }
            JsonObject fields = GenericRoute.fields(req);
            fields.remove("_method");
            JsonObject out = new JsonObject();
            String id = req.param("id");
            if (id != null && !id.isEmpty()) {
                if (store.get(RISK_PERSONS, id) == null) {
                    out.addProperty("result", false);
                    out.addProperty("msg", "记录不存在");
                    return Reply.json(out);
                }
                fields.addProperty("xiuGShJ", now("yyyyMMddHHmmss"));
            } else {
                fields.remove("id");
                fields.addProperty("chuangJShJ", now("yyyyMMddHHmmss"));
            }
            JsonObject saved = store.upsert(RISK_PERSONS, fields);
            out.addProperty("result", true);
            out.addProperty("msg", "提交成功");
            out.add("id", saved.get("id"));
            return Reply.json(out);
        });
    }

    static final String DAILY_CHECKS = "fengxryjc";

    /**
     * rest/fengxry/jc: POST saves a daily check of a risk person (fengXRYId; with id and
     * _method=PUT updates; the reply is {"result": true}), detailId/{person} lists the person's
     * checks newest first, {id} reads one; the photos (jianKM, xingCHM, heSJCJG: upload ids) come
     * back as their upload records (an empty object where none: the screen reads each one's id).
     */
    private static Reply dailyMonitoring(RecordStore store, Request req, String rest) {
        if (rest.startsWith("detailId/")) {
            String person = rest.substring("detailId/".length());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : store.list(DAILY_CHECKS)) {
                if (field(r, "fengXRYId").equals(person)) {
                    rows.add(withPhotos(store, r));
                }
            }
            return Reply.json(page(req, rows));
        }
        if ("GET".equals(req.method)) {
            JsonObject r = store.get(DAILY_CHECKS, rest);
            if (r == null) return Reply.error(404, "记录不存在");
            return Reply.json(GenericRoute.withCode(withPhotos(store, r), "查询成功"));
        }
        JsonObject fields = GenericRoute.fields(req);
        fields.remove("_method");
        String id = req.param("id");
        if (id == null || id.isEmpty()) {
            fields.remove("id");
            fields.addProperty("chuangJShJ", now("yyyyMMddHHmmss"));
        }
        JsonObject saved = store.upsert(DAILY_CHECKS, fields);
        JsonObject out = new JsonObject();
        out.addProperty("result", true);
        out.addProperty("msg", "提交成功");
        out.add("id", saved.get("id"));
        return Reply.json(out);
    }

    private static JsonObject withPhotos(RecordStore store, JsonObject r) {
        JsonObject out = r.deepCopy();
        for (String k : new String[]{"jianKM", "xingCHM", "heSJCJG"}) {
            JsonArray u = uploads(store, field(r, k));
            out.add(k, u.size() > 0 ? u.get(0) : new JsonObject());
        }
        return out;
    }

    static final String SAMPLING_POINTS = "hsjcdd";
    static final String POINT_REPORTS = "hsjcdk";

    /**
     * rest/qsx/hsjcdk: the nucleic sampling points (seeded here: nothing of the app writes them)
     * with their reports. getDaKDDList lists the points with the day's morning and afternoon
     * report counts and the last report; shifkydk says whether a point may be reported (code
     * 1000); daka saves a report (daKDDId, photos attchIdArr); getDaKJL lists the staff member's
     * reports newest first; getDaKJLXQ reads one with its point (daKDD) and photos (attchList).
     */
    private static void samplingPoints(StubServer server) {
        RecordStore store = server.store();
        store.declare(POINT_REPORTS);
        if (store.list(SAMPLING_POINTS).isEmpty()) {
            JsonObject point = new JsonObject();
            point.addProperty("id", "hsjcdd01");
            point.addProperty("mingch", "东街社区核酸采样点");
            point.addProperty("lat", "37.870000");
            point.addProperty("lng", "112.550000");
            point.addProperty("dakfw", 500);
            store.upsert(SAMPLING_POINTS, point);
        }
        String base = "rest/qsx/hsjcdk/";
        server.route(base + "getDaKDDList", req -> {
            String today = now("yyyyMMdd");
            JsonArray data = new JsonArray();
            for (JsonObject p : store.list(SAMPLING_POINTS)) {
                JsonObject row = p.deepCopy();
                int am = 0, pm = 0;
                for (JsonObject r : store.list(POINT_REPORTS)) {
                    String at = field(r, "daKShJ");
                    if (!field(r, "daKDDId").equals(field(p, "id")) || !at.startsWith(today)) continue;
                    if (at.compareTo(today + "12") < 0) am++; else pm++;
                    row.addProperty("dakr", field(r, "staffid"));
                    row.addProperty("dakshj", at);
                }
                row.addProperty("amcnt", String.valueOf(am));
                row.addProperty("pmcnt", String.valueOf(pm));
                data.add(row);
            }
            JsonObject o = Reply.codeMsg("1000", "查询成功");
            o.add("data", data);
            return Reply.json(o);
        });
        server.route(base + "shifkydk", req -> store.get(SAMPLING_POINTS, String.valueOf(req.param("id"))) == null
                ? Reply.json(Reply.codeMsg("1001", "该点位不存在"))
                : Reply.json(Reply.codeMsg("1000", "可以上报")));
        server.route(base + "daka", req -> {
            JsonObject fields = GenericRoute.fields(req);
            if (store.get(SAMPLING_POINTS, field(fields, "daKDDId")) == null) {
                return Reply.json(Reply.codeMsg("1001", "该点位不存在"));
            }
            fields.remove("id");
            fields.addProperty("daKShJ", now("yyyyMMddHHmmss"));
            store.upsert(POINT_REPORTS, fields);
            return Reply.json(Reply.codeMsg("1000", "上报成功"));
        });
        server.route(base + "getDaKJL", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : store.list(POINT_REPORTS)) {
                if (!field(r, "staffid").equals(req.param("staffid"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", field(r, "id"));
                row.addProperty("dakshj", field(r, "daKShJ"));
                row.addProperty("paidrsh", field(r, "paiDRSh"));
                JsonObject p = store.get(SAMPLING_POINTS, field(r, "daKDDId"));
                row.addProperty("mingch", p == null ? "" : field(p, "mingch"));
                rows.add(0, row);
            }
            return Reply.json(page(req, rows));
        });
        server.route(base + "getDaKJLXQ", req -> {
            JsonObject r = store.get(POINT_REPORTS, String.valueOf(req.param("id")));
            if (r == null) return Reply.error(404, "记录不存在");
            JsonObject out = r.deepCopy();
            JsonObject p = store.get(SAMPLING_POINTS, field(r, "daKDDId"));
            JsonObject point = new JsonObject();
            if (p != null) {
                point.addProperty("id", field(p, "id"));
                point.addProperty("mingCh", field(p, "mingch"));
                point.addProperty("lat", field(p, "lat"));
                point.addProperty("lng", field(p, "lng"));
            }
            out.add("daKDD", point);
            out.add("attchList", uploads(store, field(r, "attchIdArr")));
            return Reply.json(GenericRoute.withCode(out, "查询成功"));
        });
    }

    // ---------------------------------------------------------------- key youths

    static final String[][] YOUTH_TYPES = {{"01", "闲散青少年"}, {"02", "不良行为的或严重不良行为的青少年"}, {"03", "流浪青少年"},
            {"04", "服刑在教人员未成年子女"}, {"05", "农村留守儿童"}};
    static final String[][] YOUTH_BEHAVIOURS = {{"1", "旷课逃学"}, {"2", "夜不归宿"}, {"3", "打架斗殴"}};
    static final String[][] YOUTH_SERIOUS = {{"1", "携带管制刀具"}, {"2", "多次偷窃"}};
    static final String[][] YOUTH_FAMILIES = {{"1", "单亲家庭"}, {"2", "父母双全"}, {"3", "孤儿"}};
    static final String[][] YOUTH_RELIGIONS = {{"0", "无宗教信仰"}, {"1", "佛教"}};
    static final String[][] YOUTH_HELP = {{"1", "心理辅导"}, {"2", "就学帮扶"}, {"3", "就业帮扶"}};
    static final String[][] YOUTH_GUARDIANS = {{"1", "父亲"}, {"2", "母亲"}, {"3", "祖父母"}};
    static final String[][] YOUTH_JOBS = {{"1", "学生"}, {"2", "无业"}, {"3", "务农"}};
    static final String[][] ONE_ZERO = {{"1", "是"}, {"0", "否"}};

    /**
     * rest/zhzl/zdqsn/client: get lists by quarter (searchCondition on d.chuangJShJ), getDic the
     * dictionaries, {id} the record as TeensActivity reads it: the person (renKV), the native
     * place (append.jiGuan with its full name) and each coded field as its object or its "Str" text.
     */
    private static void keyYouths(StubServer server) {
        RecordStore store = server.store();
        Records youths = new Records(server, "rest/zhzl/zdqsn/client", "zhzl/zdqsn").rows(r -> {
            JsonObject row = lowerKeys(r);
            row.addProperty("shengshxxc", regionName(store, field(r, "jiGuan.climecode")));
            row.addProperty("jingshnlx", field(r, "qingShNLX.code"));
            row.addProperty("jingshnlxstr", name(YOUTH_TYPES, field(r, "qingShNLX.code")));
            return row;
        }).details(r -> {
            JsonObject d = r.deepCopy();
            JsonObject person = new JsonObject();
            person.addProperty("xingm", field(r, "xingm"));
            person.addProperty("chushrq", field(r, "chushrq"));
            person.addProperty("xingbcode", field(r, "xingb"));
            person.addProperty("xingb", name(SEXES, field(r, "xingb")));
            person.addProperty("shenfzhh", field(r, "shenfzhh"));
            d.add("renKV", person);
            JsonObject place = new JsonObject();
            place.addProperty("climecode", field(r, "jiGuan.climecode"));
            place.addProperty("shengshxxc", regionName(store, field(r, "jiGuan.climecode")));
            JsonObject append = new JsonObject();
            append.add("jiGuan", place);
            append.addProperty("huJXZh", field(r, "huJXZh"));
            if (r.has("zongJXY.code")) {
                JsonObject religion = new JsonObject();
                religion.addProperty("code", field(r, "zongJXY.code"));
                religion.addProperty("xinYZJMCh", name(YOUTH_RELIGIONS, field(r, "zongJXY.code")));
                append.add("zongJXY", religion);
            }
            d.add("append", append);
            if (r.has("zhiylb")) d.add("zhiYLBEntity", codeName(field(r, "zhiylb"), YOUTH_JOBS, "name"));
            if (r.has("yuJHRGX.code")) d.add("yuJHRGX", codeName(field(r, "yuJHRGX.code"), YOUTH_GUARDIANS, "yubrgx"));
            if (r.has("jiaTQK.code")) d.add("jiaTQK", codeName(field(r, "jiaTQK.code"), YOUTH_FAMILIES, "name"));
            if (r.has("bangFShD.code")) d.add("bangFShD", codeName(field(r, "bangFShD.code"), YOUTH_HELP, "name"));
            if (r.has("qingShNLX.code")) d.add("qingShNLX", codeName(field(r, "qingShNLX.code"), YOUTH_TYPES, "name"));
            d.addProperty("shiFWFFZStr", name(ONE_ZERO, field(r, "shiFWFFZ")));
            d.addProperty("shiFZBDZhXStr", name(ONE_ZERO, field(r, "shiFZBDZhX")));
            d.addProperty("muQZhKStr", r.has("muQZhK") ? ("1".equals(field(r, "muQZhK")) ? "失业" : "失学") : "");
            for (String k : new String[]{"youWJXYY", "youWJYYY", "youWJShJYPXYY"}) {
                d.addProperty(k + "Str", r.has(k) ? ("1".equals(field(r, k)) ? "有" : "无") : "");
            }
            return d;
        }).install();
        server.route("rest/zhzl/zdqsn/client/get", req -> Reply.json(youths.list(req, null)));
        server.route("rest/zhzl/zdqsn/client/getDic", req -> {
            JsonObject o = Reply.codeMsg("1000", "查询成功");
            o.add("zdqsnlx", dictArray(YOUTH_TYPES, "code", "name"));
            o.add("yzblxw", dictArray(YOUTH_SERIOUS, "code", "name"));
            o.add("jtqk", dictArray(YOUTH_FAMILIES, "code", "name"));
            o.add("blxw", dictArray(YOUTH_BEHAVIOURS, "code", "name"));
            o.add("zjxy", dictArray(YOUTH_RELIGIONS, "code", "name"));
            o.add("bfsd", dictArray(YOUTH_HELP, "code", "name"));
            o.add("yjhrgx", dictArray(YOUTH_GUARDIANS, "code", "name"));
            o.add("zy", dictArray(YOUTH_JOBS, "code", "name"));
            return Reply.json(o);
        });
    }

    /** {code, nameKey: the code's name} of a dictionary. */
    static JsonObject codeName(String code, String[][] dict, String nameKey) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty(nameKey, name(dict, code));
        return o;
    }

    // ---------------------------------------------------------------- cult members

    static final String[][] CULT_TYPES = {{"1", "法轮功"}, {"2", "全能神"}, {"3", "中功"}, {"4", "门徒会"}, {"5", "其他"}};
    static final String[][] CULT_RECORDS = {{"1", "刑事处罚"}, {"2", "行政处罚"}, {"3", "其它"}};

    /**
     * rest/bmxx/zhdxx/xiejry/client: lists by quarter (searchCondition on chuangJShJ), zid the
     * political status and education dictionaries, {id} the record with each code's name
     * (xingb as its name, hujdmch, zhengzhmmmch, wenhchdmch, xiejzhlmch, dajlxmch) in the
     * lower-case keys of a database view, as the screens read them; rows carry juzhd (the address).
     */
    private static void cultMembers(StubServer server) {
        RecordStore store = server.store();
        UnaryOperator<JsonObject> view = r -> {
            JsonObject v = lowerKeys(r);
            v.addProperty("xingb", name(SEXES, field(r, "xingb")));
            v.addProperty("hujdmch", regionName(store, field(r, "hujd")));
            v.addProperty("zhengzhmmmch", CollectionRoutes.dictName("zhengzhmm", field(r, "zhengzhmm")));
            v.addProperty("wenhchdmch", CollectionRoutes.dictName("wenhchd", field(r, "wenhchd")));
            v.addProperty("xiejzhlmch", name(CULT_TYPES, field(r, "xieJZhL")));
            v.addProperty("dajlxmch", name(CULT_RECORDS, field(r, "daJLX")));
            v.addProperty("juzhd", field(r, "xianzhzh"));
            return v;
        };
        new Records(server, "rest/bmxx/zhdxx/xiejry/client", "bmxx/zhdxx/xiejry").rows(view).details(view).install();
        server.route("rest/bmxx/zhdxx/xiejry/client/zid", req -> {
            JsonObject o = Reply.codeMsg("1000", "查询成功");
            JsonObject all = CollectionRoutes.allDicts();
            JsonArray zzmm = new JsonArray();
            for (JsonElement e : all.getAsJsonArray("zhengzhmm")) {
                JsonObject d = new JsonObject();
                d.addProperty("code", field(e.getAsJsonObject(), "code"));
                d.addProperty("zhengzhmm", field(e.getAsJsonObject(), "mc"));
                zzmm.add(d);
            }
            JsonArray whcd = new JsonArray();
            for (JsonElement e : all.getAsJsonArray("wenhchd")) {
                JsonObject d = new JsonObject();
                d.addProperty("code", field(e.getAsJsonObject(), "code"));
                d.addProperty("wenhchd", field(e.getAsJsonObject(), "mc"));
                whcd.add(d);
            }
            o.add("zzmmList", zzmm);
            o.add("whcdList", whcd);
            return Reply.json(o);
        });
    }

    /** A region's full name from the province down (as the region picker shows it), "" when unknown. */
    static String regionName(RecordStore store, String code) {
        StringBuilder out = new StringBuilder();
        for (JsonObject r = store.get(StubServer.REGIONS, code); r != null; r = store.get(StubServer.REGIONS, field(r, "parentcode"))) {
            out.insert(0, field(r, "climename"));
            if (field(r, "parentcode").isEmpty()) break;
        }
        return out.toString();
    }

    // ---------------------------------------------------------------- anti-fraud cases

    static final String FRAUD_CASES = "anjianpaifaxq";

    /**
     * rest/anjianpaifaxq: cases dispatched to a grid member (staffid), which no job of the app
     * creates (two are seeded for grid01). getMyFZList lists the open ones (zt 1 not accepted,
     * 2 accepted), getMyJBList those handled (3.1/3.2 found, dissuaded or not; 4 not found;
     * 5 found elsewhere), getMyYWJList the closed ones (6). ck marks a case viewed, js accepts it,
     * bj reports: zt 1 found (tiaoJZT 1 dissuaded, 2 not; attchIdArr the photos), zt 2 not found
     * (ly the reason). getFZDetails answers the detail with the process (clList) so far.
     */
    private static void antiFraud(StubServer server) {
        RecordStore store = server.store();
        store.declare(FRAUD_CASES);
        String grid = "a0000000000000000000000000000002";
        store.seed(FRAUD_CASES, fraudCase(grid, "1", "刘某某", "140521199001011234", "东街社区",
                "东街8号2单元", "疑似遭遇冒充客服退款诈骗，请立即上门劝阻", "接到预警：该人员正与涉诈号码通话"));
        store.seed(FRAUD_CASES, fraudCase(grid, "2", "王某某", "140521198505052345", "东街社区",
                "东街12号", "疑似遭遇刷单返利诈骗，请上门核实", "接到预警：该人员下载了涉诈应用"));
        server.route("rest/anjianpaifaxq/getMyFZList", req -> fraudList(req, store, "1", "2"));
        server.route("rest/anjianpaifaxq/getMyJBList", req -> fraudList(req, store, "3.1", "3.2", "4", "5"));
        server.route("rest/anjianpaifaxq/getMyYWJList", req -> fraudList(req, store, "6"));
        server.route("rest/anjianpaifaxq/ck", req -> {
            JsonObject c = store.get(FRAUD_CASES, String.valueOf(req.param("id")));
            if (c == null) return Reply.json(Reply.codeMsg("1001", "该案件已撤回"));
            c.addProperty("chaKZT", "1");
            store.upsert(FRAUD_CASES, c);
            return Reply.ok("查看成功");
        });
        server.route("rest/anjianpaifaxq/js", req -> {
            JsonObject c = store.get(FRAUD_CASES, String.valueOf(req.param("id")));
            if (c == null) return Reply.json(Reply.codeMsg("1001", "该案件已撤回"));
            if (!"1".equals(field(c, "zt"))) return Reply.json(Reply.codeMsg("1002", "案件已受领"));
            c.addProperty("zt", "2");
            step(c, "受领案件");
            store.upsert(FRAUD_CASES, c);
            return Reply.ok("受领成功");
        });
        server.route("rest/anjianpaifaxq/bj", req -> {
            JsonObject c = store.get(FRAUD_CASES, String.valueOf(req.param("id")));
            if (c == null) return Reply.json(Reply.codeMsg("1001", "该案件已撤回"));
            if (!"2".equals(field(c, "zt"))) return Reply.json(Reply.codeMsg("1002", "案件未受领或已办结"));
            String ly = req.param("ly") == null ? "" : req.param("ly").trim();
            if (ly.isEmpty()) return Reply.json(Reply.codeMsg("1003", "请填写说明"));
            boolean found = "1".equals(req.param("zt"));
            c.addProperty("zt", found ? "3." + ("1".equals(req.param("tiaoJZT")) ? "1" : "2") : "4");
            c.addProperty("ly", ly);
            c.addProperty("type", "2");
            if (found && req.param("attchIdArr") != null) c.add("attachmentArr", uploads(store, req.param("attchIdArr")));
            step(c, found ? ("3.1".equals(field(c, "zt")) ? "人员已找到，劝阻成功：" : "人员已找到，劝阻失败：") + ly : "人员未找到：" + ly);
            store.upsert(FRAUD_CASES, c);
            return Reply.ok("反馈成功");
        });
        server.route("rest/anjianpaifaxq/getFZDetails", req -> {
            JsonObject c = store.get(FRAUD_CASES, String.valueOf(req.param("id")));
            if (c == null) return Reply.error(404, "该案件已撤回");
            JsonObject out = Reply.codeMsg("1000", "查询成功");
            out.addProperty("id", field(c, "id"));
            JsonObject ajxg = new JsonObject();
            for (String k : new String[]{"name", "sfz", "wg", "address", "pqSJ"}) ajxg.addProperty(k, field(c, k));
            out.add("ajxg", ajxg);
            JsonObject wgzxq = new JsonObject();
            wgzxq.addProperty("minJXM", field(c, "minJXM"));
            wgzxq.addProperty("minJDH", field(c, "minJDH"));
            out.add("wgzxq", wgzxq);
            JsonObject ajzt = new JsonObject();
            ajzt.addProperty("type", field(c, "type"));
            ajzt.addProperty("zt", field(c, "zt"));
            ajzt.addProperty("ly", field(c, "ly"));
            ajzt.add("attachmentArr", c.has("attachmentArr") ? c.get("attachmentArr") : new JsonArray());
            out.add("ajzt", ajzt);
            out.addProperty("ajms", field(c, "ajms"));
            out.add("clList", c.has("clList") ? c.get("clList") : new JsonArray());
            return Reply.json(out);
        });
    }

    /** A case as the dispatch leaves it: not accepted (zt 1), the dispatch opinion (type 1) in ly. */
    static JsonObject fraudCase(String staffId, String id, String name, String sfz, String grid, String address, String opinion, String description) {
        JsonObject c = new JsonObject();
        c.addProperty("id", "f" + id + "000000000000000000000000000000".substring(id.length()));
        c.addProperty("staffid", staffId);
        c.addProperty("name", name);
        c.addProperty("sfz", sfz);
        c.addProperty("wg", grid);
        c.addProperty("address", address);
        c.addProperty("pqSJ", now("yyyy-MM-dd HH:mm"));
        c.addProperty("pqContent", opinion);
        c.addProperty("ly", opinion);
        c.addProperty("type", "1");
        c.addProperty("zt", "1");
        c.addProperty("ajms", description);
        c.addProperty("minJXM", "赵民警");
        c.addProperty("minJDH", "13900000001");
        c.add("clList", new JsonArray());
        step(c, "派遣至网格员");
        return c;
    }

    private static void step(JsonObject c, String text) {
        JsonObject s = new JsonObject();
        s.addProperty("caoZR", field(c, "staffid"));
        s.addProperty("caoZShJ", now("yyyyMMddHHmmss"));
        s.addProperty("neiR", text);
        if (!c.has("clList")) c.add("clList", new JsonArray());
        c.getAsJsonArray("clList").add(s);
    }

    /** The staff member's cases in these states, as list rows {id, name, sfz, pqContent, zt}. */
    private static Reply fraudList(Request req, RecordStore store, String... states) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject c : store.list(FRAUD_CASES)) {
            if (field(c, "staffid").equals(req.param("staffid")) && java.util.Arrays.asList(states).contains(field(c, "zt"))) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"id", "name", "sfz", "pqContent", "zt"}) row.addProperty(k, field(c, k));
                kept.add(row);
            }
        }
        return Reply.json(page(req, kept));
    }

    // ---------------------------------------------------------------- party members

    static final String PARTY_ORGS = "zzhxx/dyxx/dangzzh";
    static final String PARTY_MEMBERS = "zzhxx/dyxx/dangyxx";
    static final String[][] DEGREES = {{"1", "博士"}, {"2", "硕士"}, {"3", "学士"}, {"4", "无"}};
    static final String[][] YES_NO = {{"1", "是"}, {"2", "否"}};

    /**
     * rest/zzhxx/dyxx/dangyxx/client: get lists (by quarter), getDic the degrees, getDangZZh the
     * party organisations (seeded), {id} reads one. A saved record keeps the person (renKV), its
     * organisation (suoShDZZh), degree (xueW), yes/no texts and attachments (attchList) as objects.
     */
    private static void partyMembers(StubServer server) {
        RecordStore store = server.store();
        String[][] orgs = {{"org01", "东街社区党支部"}, {"org02", "西街社区党支部"}, {"org03", "示范县机关党委"}};
        for (String[] o : orgs) {
            JsonObject org = new JsonObject();
            org.addProperty("id", o[0]);
            org.addProperty("name", o[1]);
            org.addProperty("dangZZhMCh", o[1]);
            store.seed(PARTY_ORGS, org);
        }
        Records members = new Records(server, "rest/zzhxx/dyxx/dangyxx/client", PARTY_MEMBERS).saving(r -> {
            JsonObject person = new JsonObject();
            person.addProperty("xingm", field(r, "xingm"));
            person.addProperty("chushrq", field(r, "chushrq"));
            person.addProperty("xingbcode", field(r, "xingb"));
            person.addProperty("xingb", name(SEXES, field(r, "xingb")));
            person.addProperty("shenfzhh", field(r, "shenfzhh"));
            if (r.has("xingm")) r.add("renKV", person);
            if (r.has("suoShDZZh.id")) {
                JsonObject org = store.get(PARTY_ORGS, field(r, "suoShDZZh.id"));
                JsonObject o = new JsonObject();
                o.addProperty("id", field(r, "suoShDZZh.id"));
                o.addProperty("dangZZhMCh", org == null ? "" : field(org, "name"));
                r.remove("suoShDZZh.id");
                r.add("suoShDZZh", o);
            }
            if (r.has("xueW.code")) {
                JsonObject x = new JsonObject();
                x.addProperty("code", field(r, "xueW.code"));
                x.addProperty("xueW", name(DEGREES, field(r, "xueW.code")));
                r.remove("xueW.code");
                r.add("xueW", x);
            }
            for (String key : new String[]{"shiFZC", "shiFJGQLDY", "shiFChGChJ", "shiFYXDY"}) {
                if (r.has(key)) r.addProperty(key + "Str", name(YES_NO, field(r, key)));
            }
            if (r.has("yueJNDF")) r.addProperty("yueJNDF", parse(field(r, "yueJNDF"), 0));
            if (r.has("attchIdArr")) r.add("attchList", uploads(store, field(r, "attchIdArr")));
            return r;
        }).install();
        server.route("rest/zzhxx/dyxx/dangyxx/client/get", req -> Reply.json(members.list(req, null)));
        server.route("rest/zzhxx/dyxx/dangyxx/client/getDic", req -> {
            JsonArray degrees = new JsonArray();
            for (int i = 0; i < DEGREES.length; i++) {
                JsonObject d = new JsonObject();
                d.addProperty("id", i + 1);
                d.addProperty("orderBy", i + 1);
                d.addProperty("code", DEGREES[i][0]);
                d.addProperty("xueW", DEGREES[i][1]);
                degrees.add(d);
            }
            JsonObject o = Reply.codeMsg("1000", "查询成功");
            o.add("xuew", degrees);
            return Reply.json(o);
        });
        server.route("rest/zzhxx/dyxx/dangyxx/client/getDangZZh", req -> Reply.json(page(req, store.list(PARTY_ORGS))));
    }

    /** The upload records (as saved by rest/upload) of comma-separated ids. */
    static JsonArray uploads(RecordStore store, String ids) {
        JsonArray out = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject u = store.get(StubServer.UPLOADS, id.trim());
            if (u != null) out.add(u);
        }
        return out;
    }

    static final String[][] PENSION_TYPES = {{"1", "增加人员"}, {"2", "删减人员"}};

    // ---------------------------------------------------------------- family planning

    static final String[][] JS_TYPES = {{"1", "出生"}, {"2", "死亡"}, {"3", "初婚"}, {"4", "再婚"}, {"5", "离婚"}, {"6", "移动"}};
    static final String[][] JS_MARRIAGE = {{"20", "有偶"}, {"21", "有效初婚"}, {"22", "事实初婚"}, {"23", "离婚再婚"},
            {"24", "丧偶再婚"}, {"25", "复婚"}, {"30", "离婚"}, {"40", "丧偶"}, {"10", "未婚"}};
    static final String[][] JS_CONTRACEPTION = {{"1", "女扎（堵）"}, {"2", "上环"}, {"3", "避孕套"}, {"4", "人流"}, {"5", "引产"}, {"6", "取环"}};
    static final String[][] JS_MOVES = {{"1", "流入"}, {"2", "流出"}, {"3", "迁入"}, {"4", "迁出"}};
    static final String[][] JS_REWARDS = {{"1", "独生子女奖励"}, {"2", "国家奖扶"}, {"3", "国家特扶"}};
    static final String[][] SEXES = {{"1", "男"}, {"2", "女"}};

    /**
     * rest/qsx/jhsy: addjhsy saves (with "id": that record), getapplist lists (tianBLX, the entry
     * type, as an object), {id} reads one with each coded field's object as the screens read it.
     */
    private static void familyPlanning(StubServer server) {
        Records js = new Records(server, "rest/qsx/jhsy", "qsx/jhsy").saving(r -> {
            dictObject(r, "tianBLXcode", "tianBLX", JS_TYPES, "bianM", "mingCh");
            dictObject(r, "biYJYcode", "biYJY", JS_CONTRACEPTION, "bianM", "mingCh");
            dictObject(r, "yiDLXcode", "yiDLX", JS_MOVES, "bianM", "mingCh");
            dictObject(r, "jiangLLXcode", "jiangLLX", JS_REWARDS, "bianM", "mingCh");
            dictObject(r, "haiZXBCode", "haiZXB", SEXES, "id", "name");
            if (r.has("hunYZhKcode")) {
                JsonObject h = new JsonObject();
                h.addProperty("code", field(r, "hunYZhKcode"));
                h.addProperty("hunyzhk", name(JS_MARRIAGE, field(r, "hunYZhKcode")));
                r.add("hunYZhK", h);
            }
            return r;
        }).install();
        server.route("rest/qsx/jhsy/getapplist", req -> Reply.json(js.list(req, null)));
        server.route("rest/qsx/jhsy/addjhsy", req -> Reply.json(js.save(req, req.param("id"))));
    }

    /** Replaces the code parameter by the object {idKey: code, "bianM": code, nameKey: its name} under key. */
    static JsonObject dictObject(JsonObject r, String codeKey, String key, String[][] dict, String idKey, String nameKey) {
        if (!r.has(codeKey)) {
            return r;
        }
        String code = field(r, codeKey);
        JsonObject o = new JsonObject();
        o.addProperty("id", code);
        o.addProperty("bianM", code);
        o.addProperty("code", code);
        o.addProperty(idKey, code);
        o.addProperty(nameKey, name(dict, code));
        if (codeKey.contains(".")) {
            r.remove(codeKey);
        }
        r.add(key, o);
        return r;
    }

    static String name(String[][] dict, String code) {
        for (String[] d : dict) {
            if (d[0].equals(code)) return d[1];
        }
        return "";
    }

    // ---------------------------------------------------------------- a record collection

    /**
     * A collection under one path as these screens call it: GET base lists (paged, filtered by the
     * "searchCondition" JSON the lists send), GET base/{id} reads one, POST base creates (stamped
     * with its creation time chuangJShJ yyyyMMddHHmmss and review state shenHZhT "0"), POST
     * base/{id} or base with an id and _method=PUT updates, _method=DELETE with "id" deletes.
     */
    static final class Records implements Route {
        final StubServer server;
        final String base;
        final String name;
        UnaryOperator<JsonObject> row = r -> r;
        UnaryOperator<JsonObject> detail = r -> r;
        UnaryOperator<JsonObject> beforeSave = r -> r;
        /** When set, a copy of each record saved or deleted, with caoZLX 1 new, 2 changed, 3 deleted. */
        String log;

        Records(StubServer server, String base, String name) {
            this.server = server;
            this.base = base;
            this.name = name;
            server.store().declare(name);
        }

        /** List rows carry every key in lower case (as a list query's columns). */
        Records lowerList() {
            row = CategoryRoutes::lowerKeys;
            return this;
        }

        Records rows(UnaryOperator<JsonObject> shape) {
            row = shape;
            return this;
        }

        Records details(UnaryOperator<JsonObject> shape) {
            detail = shape;
            return this;
        }

        Records saving(UnaryOperator<JsonObject> shape) {
            beforeSave = shape;
            return this;
        }

        Records logTo(String collection) {
            log = collection;
            server.store().declare(collection);
            return this;
        }

        private void logged(JsonObject record, String operation) {
            if (log != null && record != null) {
                JsonObject entry = record.deepCopy();
                entry.addProperty("recordId", field(record, "id"));
                entry.remove("id");
                entry.addProperty("caoZLX", operation);
                entry.addProperty("xiuGShJ", now("yyyyMMddHHmmss"));
                store().upsert(log, entry);
            }
        }

        Records install() {
            server.routePrefix(base, this);
            return this;
        }

        RecordStore store() {
            return server.store();
        }

        @Override
        public Reply handle(Request req) {
            String tail = req.path.length() > base.length() ? req.path.substring(base.length() + 1) : "";
            String method = req.method;
            if ("DELETE".equals(method)) {
                String id = tail.isEmpty() ? req.param("id", "ids") : tail;
                boolean any = false;
                for (String one : String.valueOf(id).split(",")) {
                    JsonObject gone = store().get(name, one.trim());
                    if (store().delete(name, one.trim())) {
                        any = true;
                        logged(gone, "3");
                    }
                }
                return any ? Reply.ok("删除成功") : Reply.error(404, "记录不存在");
            }
            if ("GET".equals(method)) {
                if (tail.isEmpty()) {
                    return Reply.json(list(req, null));
                }
                JsonObject r = store().get(name, tail);
                return r == null ? Reply.error(404, "记录不存在") : Reply.json(GenericRoute.withCode(detail.apply(r), "查询成功"));
            }
            String id = tail.isEmpty() ? ("PUT".equals(method) ? req.param("id") : null) : tail;
            return Reply.json(save(req, id));
        }

        /** Creates or updates from the request's fields; the reply {"code":"1000","msg","id"}. */
        JsonObject save(Request req, String id) {
            JsonObject fields = GenericRoute.fields(req);
            fields.remove("_method");
            if (id != null && !id.isEmpty()) {
                fields.addProperty("id", id);
            } else {
                fields.remove("id");
                fields.addProperty("chuangJShJ", now("yyyyMMddHHmmss"));
                fields.addProperty("shenHZhT", "0");
            }
            fields.addProperty("xiuGShJ", now("yyyyMMddHHmmss"));
            boolean created = !fields.has("id");
            JsonObject saved = store().upsert(name, beforeSave.apply(fields));
            logged(saved, created ? "1" : "2");
            JsonObject out = Reply.codeMsg("1000", "保存成功");
            out.add("id", saved.get("id"));
            return out;
        }

        /** The list envelope of the records the request's searchCondition keeps (and extra, if given). */
        JsonObject list(Request req, java.util.function.Predicate<JsonObject> extra) {
            List<JsonObject> kept = new ArrayList<>();
            for (JsonObject r : store().list(name)) {
                if (searchMatches(r, req.param("searchCondition")) && (extra == null || extra.test(r))) {
                    kept.add(row.apply(r));
                }
            }
            return page(req, kept);
        }
    }

    // ---------------------------------------------------------------- helpers

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date());
    }

    private static int parse(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static JsonObject lowerKeys(JsonObject r) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            out.add(e.getKey().toLowerCase(Locale.ROOT), e.getValue());
        }
        return out;
    }

    /** The text of a record's field, its key matched without case ("" when absent). */
    static String field(JsonObject r, String key) {
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) {
                JsonElement v = e.getValue();
                return v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
            }
        }
        return "";
    }

    /**
     * Whether the record meets the app's searchCondition: a JSON array of
     * {"searchPro":"t.field","searchBy":"=|>=|<=|>|<|like|!=","searchVal":..,"searchLink":"and|or"}.
     * Every "and" condition must hold, and one of the "or" conditions when there are any. Field
     * names are matched without case and without the table prefix.
     */
    static boolean searchMatches(JsonObject r, String condition) {
        if (condition == null || condition.trim().isEmpty()) {
            return true;
        }
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(condition);
        } catch (RuntimeException e) {
            return true;
        }
        if (!parsed.isJsonArray()) {
            return true;
        }
        boolean anyOr = false;
        boolean orHeld = false;
        for (JsonElement c : parsed.getAsJsonArray()) {
            if (!c.isJsonObject()) continue;
            JsonObject o = c.getAsJsonObject();
            String pro = text(o, "searchPro");
            pro = pro.substring(pro.lastIndexOf('.') + 1);
            boolean held = compare(field(r, pro), text(o, "searchBy"), text(o, "searchVal"));
            if ("or".equalsIgnoreCase(text(o, "searchLink"))) {
                anyOr = true;
                orHeld |= held;
            } else if (!held) {
                return false;
            }
        }
        return !anyOr || orHeld;
    }

    private static boolean compare(String have, String by, String want) {
        int c = have.compareTo(want);
        switch (by.trim().toLowerCase(Locale.ROOT)) {
            case ">=": return c >= 0;
            case "<=": return c <= 0;
            case ">": return c > 0;
            case "<": return c < 0;
            case "!=":
            case "<>": return c != 0;
            case "like": return have.contains(want.replace("%", ""));
            default: return c == 0;
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
