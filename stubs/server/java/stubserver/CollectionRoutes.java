package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Routes of the information collection: people, housing, buildings, overseas persons screens that
 * the generic record store does not answer as they read.
 *
 * <p>Houses of the grid (seeded here: the house register is not written by the app) carry their
 * owners (无主户/房主), residents and overseas residents, which the app writes. Every write to a
 * house's people is logged as a collection record (采集记录) of the staff member who sent it.
 */
final class CollectionRoutes {

    static final String HOUSES = "xxzc/fangwu";
    static final String OWNERS = "xxzc/wuzh";
    static final String RESIDENTS = "xxzc/renkou";
    static final String OVERSEAS = "xxzc/jingwai";
    static final String RECORDS = "xxzc/caijjl";
    /** The changes of each collection record (what was added, changed or deleted). */
    static final String CHANGES = "xxzc/caijjlxx";
    /** The population register the ID look-up reads (seeded). */
    static final String REGISTER = "xxzc/rkxx";

    private static final String CLIENT = "rest/qsx/xxzc/client/";
    private static final String XXCJ = "rest/wggl/rkzf/xxcj/";

    private CollectionRoutes() {
    }

    static void install(StubServer server) {
        RecordStore store = server.store();
        seed(store);

        // The house tree and the house screen.
        server.route(XXCJ + "getAllFangWXX", req -> houseTree(store, req));
        server.route(CLIENT + "validateFW", req -> store.contains(HOUSES, req.param("fangWXXId"))
                ? Reply.ok("验证通过") : Reply.json(Reply.codeMsg("1001", "该房屋不在您的网格内")));
        server.route(CLIENT + "getFangWXX4Once", req -> house(store, req.param("id")));
        server.route(XXCJ + "zhuFBZh", req -> houseType(store, req));

        // Owners.
        server.route(CLIENT + "editWuZhXX", req -> saveOwner(store, req));
        server.route(CLIENT + "getWuZhRKXXById", req -> owner(store, req.param("id")));
        server.route(CLIENT + "deleteWuZhXXById", req -> deletePerson(store, OWNERS, req, "房主"));
        server.route(XXCJ + "getRenKByCardNo", req -> byCardNo(store, req.param("cardNo")));
        server.route(XXCJ + "getClimeXX", req -> clime(store, req.param("climecode")));

        // My grid: buildings, houses and people of the staff's area.
        server.route("rest/wggl/wgywcx/wgtj", req -> {
            JsonObject out = Reply.codeMsg("1000", "查询成功");
            java.util.Set<String> buildings = new java.util.HashSet<>();
            int houses = 0;
            for (JsonObject h : store.list(HOUSES)) {
                if (!text(h, "climecode").startsWith(nz(req.param("climecode")))) continue;
                buildings.add(text(h, "quklpname"));
                houses++;
            }
            out.addProperty("shixxqklp", climeName(store, req.param("climecode")));
            out.addProperty("louysh", buildings.size());
            out.addProperty("fangwsh", houses);
            out.addProperty("rensh", store.list(RESIDENTS).size() + store.list(OVERSEAS).size());
            return Reply.json(out);
        });

        // Residents and overseas residents of a house.
        server.route(CLIENT + "getZhuFGLXX", req -> people(store, req.param("fwid")));
        server.route(CLIENT + "deleteZhuFRYXXById", req -> deletePerson(store, RESIDENTS, req, "住房人员"));
        server.route(CLIENT + "delJingWRY", req -> deletePerson(store, OVERSEAS, req, "境外人员"));

        // Collection records: the staff's records by month and review state, their changes, one change.
        server.route(CLIENT + "getCaiJJL", req -> records(store, req));
        server.route(CLIENT + "getCaiJJLXX", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : store.list(CHANGES)) {
                if (text(c, "jlid").equals(req.param("id"))) out.add(c);
            }
            return Reply.json(out);
        });
        server.route(CLIENT + "getCaiJJLMX", req -> {
            JsonObject c = store.get(CHANGES, req.param("id"));
            return c == null ? Reply.error(404, "记录不存在") : Reply.json(GenericRoute.withCode(c.getAsJsonObject("person"), "查询成功"));
        });
    }

    // ---------------------------------------------------------------- seed

    private static void seed(RecordStore store) {
        store.declare(OWNERS);
        store.declare(RESIDENTS);
        store.declare(OVERSEAS);
        store.declare(RECORDS);
        store.declare(CHANGES);
        String[][] houses = {
                // id, building, unit, floor, door, type (zhuFXZh), state (caiJZHT)
                {"h0000000000000000000000000000101", "东街1号楼", "1", "1", "101", "1", "1"},
                {"h0000000000000000000000000000102", "东街1号楼", "1", "1", "102", "3", "2"},
                {"h0000000000000000000000000000201", "东街2号楼", "1", "2", "201", "", ""},
        };
        for (String[] h : houses) {
            JsonObject o = new JsonObject();
            o.addProperty("id", h[0]);
            o.addProperty("quklpname", h[1]);
            o.addProperty("danY", h[2]);
            o.addProperty("louC", h[3]);
            o.addProperty("menPH", h[4]);
            o.addProperty("zhuFXZh", h[5]);
            o.addProperty("caiJZHT", h[6]);
            o.addProperty("climecode", "100101001001");
            o.addProperty("climename", "东街社区");
            store.seed(HOUSES, o);
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", "r0000000000000000000000000000001");
        p.addProperty("shenfzhh", "110101199003071233");
        p.addProperty("xingm", "刘登记");
        p.addProperty("cengym", "");
        p.addProperty("chushrq", "19900307");
        p.addProperty("xingb", "男");
        p.addProperty("xingbcode", "1");
        p.addProperty("minz", "汉族");
        p.addProperty("minzcode", "01");
        p.addProperty("hujd", "示范市示范县城关镇东街社区");
        p.addProperty("hujdcode", "100101001001");
        p.addProperty("hukxzh", "非农业户口");
        p.addProperty("hukxzhcode", "2");
        p.addProperty("zhengzhmm", "群众");
        p.addProperty("zhengzhmmcode", "13");
        p.addProperty("wenhchd", "大学本科");
        p.addProperty("wenhchdcode", "21");
        p.addProperty("shoujh", "13900000001");
        p.addProperty("gongzdw", "示范县供电公司");
        store.seed(REGISTER, p);
    }

    // ---------------------------------------------------------------- houses

    /**
     * The staff's area as a tree: community, building, houses (clickable "1"). With name or
     * shenfzhh only the houses where such a person lives or owns are kept.
     */
    private static Reply houseTree(RecordStore store, Request req) {
        String name = req.param("name");
        String card = req.param("shenfzhh");
        JsonArray buildings = new JsonArray();
        JsonObject byName = new JsonObject();
        for (JsonObject h : store.list(HOUSES)) {
            if (!personMatches(store, text(h, "id"), name, card)) continue;
            String building = text(h, "quklpname");
            JsonObject b = byName.getAsJsonObject(building);
            if (b == null) {
                b = new JsonObject();
                b.addProperty("id", "b-" + building);
                b.addProperty("name", building);
                b.addProperty("clickable", "0");
                b.add("subList", new JsonArray());
                byName.add(building, b);
                buildings.add(b);
            }
            JsonObject leaf = new JsonObject();
            leaf.addProperty("id", text(h, "id"));
            leaf.addProperty("name", houseName(h));
            leaf.addProperty("clickable", "1");
            leaf.addProperty("zhufxzh", text(h, "zhuFXZh"));
            leaf.addProperty("caijzht", text(h, "caiJZHT"));
            b.getAsJsonArray("subList").add(leaf);
        }
        JsonObject community = new JsonObject();
        community.addProperty("id", "100101001001");
        community.addProperty("name", "东街社区");
        community.addProperty("clickable", "0");
        community.add("subList", buildings);
        JsonArray data = new JsonArray();
        if (buildings.size() > 0) data.add(community);
        JsonObject out = Reply.codeMsg("1000", "查询成功");
        out.add("data", data);
        return Reply.json(out);
    }

    private static boolean personMatches(RecordStore store, String houseId, String name, String card) {
        boolean byName = name != null && !name.isEmpty();
        boolean byCard = card != null && !card.isEmpty();
        if (!byName && !byCard) return true;
        for (String c : new String[]{OWNERS, RESIDENTS}) {
            for (JsonObject p : store.list(c)) {
                if (!houseId.equals(text(p, "fangWXXId"))) continue;
                if ((!byName || text(p, "xingm").contains(name)) && (!byCard || card.equals(text(p, "shenfzhh")))) {
                    return true;
                }
            }
        }
        return false;
    }

    static String houseName(JsonObject h) {
        return text(h, "quklpname") + text(h, "danY") + "单元" + text(h, "louC") + "层" + text(h, "menPH");
    }

    /** One house as the house screen reads it: fwxx, the people counts (ryxx) and its owners (wzhxx). */
    private static Reply house(RecordStore store, String id) {
        JsonObject h = store.get(HOUSES, id);
        if (h == null) return Reply.error(404, "房屋不存在");
        JsonObject fwxx = h.deepCopy();
        JsonObject clime = new JsonObject();
        clime.addProperty("quklpname", text(h, "quklpname"));
        clime.addProperty("climecode", text(h, "climecode"));
        clime.addProperty("climename", text(h, "climename"));
        fwxx.add("czClime", clime);
        JsonObject counts = new JsonObject();
        int[] n = new int[5];
        for (JsonObject p : peopleOf(store, RESIDENTS, id)) {
            if ("1".equals(text(p, "hujrk"))) n[0]++;
            if ("1".equals(text(p, "liudrk"))) n[1]++;
            if ("1".equals(text(p, "liushry"))) n[2]++;
            if ("1".equals(text(p, "zulrk"))) n[3]++;
        }
        n[4] = peopleOf(store, OVERSEAS, id).size();
        counts.addProperty("hjrk", n[0]);
        counts.addProperty("ldrk", n[1]);
        counts.addProperty("lsry", n[2]);
        counts.addProperty("zfry", n[3]);
        counts.addProperty("jwry", n[4]);
        counts.addProperty("dyxx", 0);
        counts.addProperty("jkzk", 0);
        JsonArray owners = new JsonArray();
        for (JsonObject o : peopleOf(store, OWNERS, id)) {
            if (!o.has("edit")) o.addProperty("edit", "1");
            String sex = text(o, "xingb");
            o.addProperty("xingb", "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : sex);
            owners.add(o);
        }
        JsonObject out = Reply.codeMsg("1000", "查询成功");
        out.add("fwxx", fwxx);
        out.add("ryxx", counts);
        out.add("wzhxx", owners);
        return Reply.json(out);
    }

    /** Residence type (zhuFXZh) and collection state (caiJZHT) of a house; this call answers code "200". */
    private static Reply houseType(RecordStore store, Request req) {
        String id = req.param("fangwxxid");
        if (!store.contains(HOUSES, id)) return Reply.error(404, "房屋不存在");
        JsonObject change = new JsonObject();
        change.addProperty("id", id);
        change.addProperty("zhuFXZh", nz(req.param("zhuFXZh")));
        change.addProperty("caiJZHT", nz(req.param("caiJZHT")));
        store.upsert(HOUSES, change);
        return Reply.json(Reply.codeMsg("200", "修改成功"));
    }

    static List<JsonObject> peopleOf(RecordStore store, String collection, String houseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.list(collection)) {
            if (houseId != null && houseId.equals(text(p, "fangWXXId"))) out.add(p);
        }
        return out;
    }

    // ---------------------------------------------------------------- owners

    /** Creates (no wuZhId) or updates an owner of the house; one ID number is one owner per house. */
    private static Reply saveOwner(RecordStore store, Request req) {
        String houseId = req.param("fangWXXId");
        if (!store.contains(HOUSES, houseId)) return Reply.json(Reply.codeMsg("1001", "房屋不存在"));
        String ownerId = req.param("wuZhId");
        String card = nz(req.param("shenfzhh"));
        for (JsonObject o : peopleOf(store, OWNERS, houseId)) {
            if (card.equals(text(o, "shenfzhh")) && !text(o, "id").equals(ownerId)) {
                return Reply.json(Reply.codeMsg("1001", "此人信息已存在"));
            }
        }
        JsonObject fields = GenericRoute.fields(req);
        fields.remove("wuZhId");
        fields.remove("clientStaffId");
        if (fields.has("id")) fields.add("rkId", fields.remove("id"));
        if (ownerId != null && !ownerId.isEmpty()) fields.addProperty("id", ownerId);
        fields.addProperty("lianxfsh", nz(req.param("shoujh")));
        fields.addProperty("shjlx", nz(req.param("shjlx")).isEmpty() ? "1" : req.param("shjlx"));
        JsonObject saved = store.upsert(OWNERS, fields);
        log(store, req, houseId, saved, ownerId == null || ownerId.isEmpty() ? "新增" : "修改", "房主信息");
        JsonObject out = Reply.codeMsg("1000", "保存成功");
        out.add("id", saved.get("id"));
        return Reply.json(out);
    }

    /** An owner as HomeownerBean reads it (short keys, dictionary items as {code, name}). */
    private static Reply owner(RecordStore store, String id) {
        JsonObject o = store.get(OWNERS, id);
        if (o == null) return Reply.error(404, "记录不存在");
        JsonObject out = Reply.codeMsg("1000", "查询成功");
        out.addProperty("id", text(o, "id"));
        out.addProperty("rkId", text(o, "rkId"));
        out.addProperty("xm", text(o, "xingm"));
        out.addProperty("cym", text(o, "cengym"));
        out.addProperty("sfzh", text(o, "shenfzhh"));
        out.addProperty("lxfsh", text(o, "lianxfsh"));
        out.addProperty("chshrq", text(o, "chushrq"));
        out.addProperty("gzdw", text(o, "gongzdw"));
        out.addProperty("shjlx", text(o, "shjlx"));
        String sex = text(o, "xingb");
        out.add("xb", item(sex, "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : ""));
        JsonObject hjd = new JsonObject();
        hjd.addProperty("climecode", text(o, "hujd"));
        hjd.addProperty("shengshxxc", climeName(store, text(o, "hujd")));
        out.add("hjd", hjd);
        out.add("mz", item(text(o, "minz"), dictName("minz", text(o, "minz"))));
        out.add("hkxzh", item(text(o, "hukxzh"), dictName("hukxzh", text(o, "hukxzh"))));
        out.add("zhzhmm", item(text(o, "zhengzhmm"), dictName("zhengzhmm", text(o, "zhengzhmm"))));
        out.add("xl", item(text(o, "wenhchd"), dictName("wenhchd", text(o, "wenhchd"))));
        return Reply.json(out);
    }

    /** Deletes an owner or resident (id) of a house and logs it. */
    private static Reply deletePerson(RecordStore store, String collection, Request req, String kind) {
        String id = req.param("id", "xxId");
        JsonObject p = store.get(collection, id);
        if (p == null) return Reply.json(Reply.codeMsg("1001", "记录不存在"));
        store.delete(collection, id);
        log(store, req, text(p, "fangWXXId"), p, "删除", kind);
        return Reply.ok("删除成功");
    }

    /** The register's person with this ID number; an unknown number gives an empty rkxx. */
    private static Reply byCardNo(RecordStore store, String card) {
        JsonObject rkxx = new JsonObject();
        JsonObject append = new JsonObject();
        for (JsonObject p : store.list(REGISTER)) {
            if (p.has("shenfzhh") && text(p, "shenfzhh").equalsIgnoreCase(nz(card))) {
                rkxx = p;
                append.addProperty("renkid", text(p, "id"));
            }
        }
        JsonObject out = Reply.codeMsg("1000", "查询成功");
        out.add("rkxx", rkxx);
        out.add("rkappend", append);
        return Reply.json(out);
    }

    private static Reply clime(RecordStore store, String code) {
        JsonObject out = Reply.codeMsg("1000", "查询成功");
        out.addProperty("climecode", nz(code));
        out.addProperty("shengshxxc", climeName(store, code));
        return Reply.json(out);
    }

    // ---------------------------------------------------------------- residents

    /** The house's residents (zfryList) and overseas residents (jwryList). */
    private static Reply people(RecordStore store, String houseId) {
        JsonArray residents = new JsonArray();
        for (JsonObject p : peopleOf(store, RESIDENTS, houseId)) {
            if (!p.has("edit")) p.addProperty("edit", "1");
            residents.add(p);
        }
        JsonArray overseas = new JsonArray();
        for (JsonObject p : peopleOf(store, OVERSEAS, houseId)) {
            if (!p.has("edit")) p.addProperty("edit", "1");
            overseas.add(p);
        }
        JsonObject out = Reply.codeMsg("1000", "查询成功");
        out.add("zfryList", residents);
        out.add("jwryList", overseas);
        return Reply.json(out);
    }

    // ---------------------------------------------------------------- records

    /** The staff's collection records, newest first, by month (niany yyyyMM) and review state (zt). */
    private static Reply records(RecordStore store, Request req) {
        List<JsonObject> kept = new ArrayList<>();
        String staff = nz(req.param("clientStaffId"));
        String month = nz(req.param("niany"));
        String state = nz(req.param("zt"));
        for (JsonObject r : store.list(RECORDS)) {
            if (!staff.equals(text(r, "clientStaffId"))) continue;
            if (!month.isEmpty() && !month.equals(text(r, "niany"))) continue;
            if (!state.isEmpty() && !state.equals(text(r, "shenhzht"))) continue;
            kept.add(r);
        }
        JsonObject out = GenericRoute.listEnvelope(new Request("GET", "x", pageParams(req), null, new ArrayList<>(), null), kept);
        return Reply.json(out);
    }

    private static java.util.Map<String, List<String>> pageParams(Request req) {
        java.util.Map<String, List<String>> m = new java.util.LinkedHashMap<>();
        for (String k : new String[]{"page", "pageSize"}) {
            if (req.param(k) != null) m.put(k, java.util.Collections.singletonList(req.param(k)));
        }
        return m;
    }

    /**
     * Logs a change of a house's people: the staff's record of the house for this month (made on
     * the first change, back to "pending review" on each further one) gets the change.
     */
    static void log(RecordStore store, Request req, String houseId, JsonObject person, String action, String kind) {
        String staff = nz(req.param("clientStaffId"));
        Date now = new Date();
        String month = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(now);
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(now);
        JsonObject h = store.get(HOUSES, houseId);
        JsonObject record = null;
        for (JsonObject r : store.list(RECORDS)) {
            if (staff.equals(text(r, "clientStaffId")) && nz(houseId).equals(text(r, "fangWXXId")) && month.equals(text(r, "niany"))) {
                record = r;
            }
        }
        if (record == null) {
            record = new JsonObject();
            record.addProperty("clientStaffId", staff);
            record.addProperty("fangWXXId", nz(houseId));
            record.addProperty("xxdzh", h == null ? "" : houseName(h));
            record.addProperty("niany", month);
            record.addProperty("cflg", "1");
        }
        record.addProperty("zhufxzh", h == null ? "" : typeName(text(h, "zhuFXZh")));
        record.addProperty("chuangjshj", time);
        record.addProperty("shenhzht", "0");
        record.addProperty("wuxyy", "");
        record = store.upsert(RECORDS, record);
        JsonObject c = new JsonObject();
        c.addProperty("jlid", text(record, "id"));
        c.addProperty("czsj", time);
        c.addProperty("bgdx", text(person, "xingm").isEmpty() ? text(person, "xingMCH") : text(person, "xingm"));
        c.addProperty("czlx", "房主".equals(kind) ? "wz" : "境外人员".equals(kind) ? "jw" : "zf");
        c.addProperty("bglx", action);
        c.addProperty("shenhzht", "0");
        c.add("person", person.deepCopy());
        store.upsert(CHANGES, c);
    }

    static String typeName(String code) {
        String[] names = {"", "常住", "不常住", "空置", "出租", "空挂"};
        try {
            return names[Integer.parseInt(code)];
        } catch (RuntimeException e) {
            return "";
        }
    }

    // ---------------------------------------------------------------- util

    private static final String[][] DICT = {
            {"minz", "01", "汉族"}, {"minz", "03", "回族"}, {"minz", "02", "蒙古族"},
            {"hukxzh", "1", "农业户口"}, {"hukxzh", "2", "非农业户口"},
            {"zhengzhmm", "01", "中共党员"}, {"zhengzhmm", "13", "群众"},
            {"wenhchd", "21", "大学本科"}, {"wenhchd", "61", "高中"},
    };

    static String dictName(String kind, String code) {
        for (String[] d : DICT) {
            if (d[0].equals(kind) && d[1].equals(code)) return d[2];
        }
        return "";
    }

    private static String climeName(RecordStore store, String code) {
        JsonObject r = code == null ? null : store.get(StubServer.REGIONS, code);
        return r == null ? "" : text(r, "xxmc");
    }

    private static JsonObject item(String code, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("code", nz(code));
        o.addProperty("name", nz(name));
        return o;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }
}
