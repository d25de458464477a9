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

    // ---------------------------------------------------------------- party members

    static final String PARTY_ORGS = "zzhxx/dyxx/dangzzh";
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
        Records members = new Records(server, "rest/zzhxx/dyxx/dangyxx/client", "zzhxx/dyxx/dangyxx").saving(r -> {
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
                    any |= store().delete(name, one.trim());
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
            JsonObject saved = store().upsert(name, beforeSave.apply(fields));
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

    /** The list envelope {"code","msg","total","page","pageSize","data"} of one page (page/pageSize, default all). */
    static JsonObject page(Request req, List<JsonObject> records) {
        int page = parse(req.param("page", "pageNo", "pageNum"), 1);
        int size = parse(req.param("pageSize", "rows"), 0);
        int from = size > 0 ? Math.max(0, (page - 1) * size) : 0;
        int to = size > 0 ? Math.min(records.size(), from + size) : records.size();
        JsonArray data = new JsonArray();
        for (int i = Math.min(from, records.size()); i < to; i++) {
            data.add(records.get(i));
        }
        JsonObject o = Reply.codeMsg("1000", "查询成功");
        o.addProperty("total", records.size());
        o.addProperty("page", page);
        o.addProperty("pageSize", size > 0 ? size : records.size());
        o.add("data", data);
        return o;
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
