/*
 * Registers HTTP handlers on the stub server that answer the information-collection calls from the
 * in-memory RecordStore, after seed() fills the store with two certification applications, three
 * houses of one community and one population-register person. Handlers read and write JSON records
 * in named collections. Houses, owners, residents, overseas residents, the four resident
 * sub-record kinds and collection records are linked through the fangWXXId and zhufid fields.
 * Saves and deletes of a house's people call log(), which finds or creates the staff member's
 * record for that house and month, sets its review state back to "0" and stores a change holding a
 * copy of the person. The getCaiJJLMX handler later reads that copy back. Overseas contacts follow
 * a separate path: every save or delete upserts a copy into ABROAD_LOG with an operation code.
 */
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
    /** The change groups of the records of the older form (cflg "0"), by record (jlid); the app does not write them. */
    static final String OLD_CHANGES = "xxzc/zfhs";
    /** The residents' health records (and party records) the generic store keeps for rest/wggl/rkzf/jzhrkxx. */
    static final String HEALTH = "wggl/rkzf/jzhrkxx";
    /** The population register the ID look-up reads (seeded). */
    static final String REGISTER = "xxzc/rkxx";
    /** Overseas contacts (境外往来人员) and their path. */
    static final String ABROAD = "llls/tongzhrygl";
    /** Residents' certification applications to the grid staff (seeded: the residents' app sends them). */
    static final String CERTIFICATIONS = "shimrzh";
    private static final String ABROAD_PATH = "rest/llls/tongzhrygl/client";
    /** The operation log of the overseas contacts: a copy of the record at each add, change and delete. */
    static final String ABROAD_LOG = "llls/tongzhrygl/log";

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

        // The collection dictionaries, kept by the app under config "alldictbean".
        server.route(XXCJ + "getAllDictData", req -> Reply.json(allDicts()));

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
            int people = 0;
            for (String c : new String[]{RESIDENTS, OVERSEAS}) {
                for (JsonObject p : store.list(c)) {
                    if (inArea(store, p, nz(req.param("climecode")))) people++;
                }
            }
            out.addProperty("rensh", people);
            return Reply.json(out);
        });

        server.route("rest/wggl/wgywcx/louy", req -> Reply.json(buildings(store, nz(req.param("climecode")))));
        server.route("rest/wggl/wgywcx/fangw", req -> {
            int[] n = new int[6];
            for (JsonObject h : store.list(HOUSES)) {
                if (text(h, "climecode").startsWith(nz(req.param("climecode")))) n[Math.max(0, intOf(h, "zhuFXZh")) % 6]++;
            }
            JsonObject out = Reply.codeMsg("1000", "查询成功");
            out.addProperty("kongzh", n[3]);
            out.addProperty("zn", n[4]);
            out.addProperty("zycnt", n[1] + n[2]);
            return Reply.json(out);
        });
        server.route("rest/wggl/wgywcx/rk", req -> Reply.json("1".equals(req.param("type"))
                ? leftBehindCounts(store, nz(req.param("climecode"))) : sexCounts(store, nz(req.param("climecode")))));

        // Residents and overseas residents of a house.
        server.route(CLIENT + "getZhuFGLXX", req -> people(store, req.param("fwid")));
        server.route(CLIENT + "deleteZhuFRYXXById", req -> deletePerson(store, RESIDENTS, req, "住房人员"));
        server.route(CLIENT + "editJiBXX", req -> saveResident(store, req));
        for (String[] sub : SUBS) {
            store.declare(sub[3]);
            server.route(CLIENT + sub[0], req -> saveSub(store, sub, req));
            server.route(CLIENT + sub[1], req -> sub(store, sub, req.param("zfid")));
            server.route(CLIENT + sub[2], req -> deleteSub(store, sub, req));
        }
        server.route(CLIENT + "getRenKXXByZhFId", req -> resident(store, req.param("zfid")));
        server.route(CLIENT + "delJingWRY", req -> deletePerson(store, OVERSEAS, req, "境外人员"));
        server.route(CLIENT + "editJWRYXX", req -> saveOverseas(store, req));
        server.route(CLIENT + "getJingWRYById", req -> overseas(store, req.param("id")));

        // Overseas contacts: the form's dictionaries (the records themselves are the generic store's).
        server.route("rest/llls/tongzhrygl/client/zidian", req -> Reply.json(abroadDicts()));
        server.route(ABROAD_PATH, req -> "GET".equals(req.method) ? abroadList(store, req)
                : "DELETE".equals(req.method) ? abroadDelete(store, req.param("id")) : abroadSave(store, req, null, loginName(server, req)));
        server.route(ABROAD_PATH + "/collection", req -> {
            JsonObject out = Reply.codeMsg("1000", "查询成功");
            JsonArray data = new JsonArray();
            for (JsonObject r : store.list(ABROAD_LOG)) {
                if (text(r, "clientStaffId").equals(nz(req.param("clientStaffId")))) data.add(r);
            }
            out.addProperty("total", data.size());
            out.add("data", data);
            return Reply.json(out);
        });
        server.route(ABROAD_PATH + "/sh/validatorIdOnlyOtherG", req -> {
            // A record of this ID number that another staff member sent and that is waiting for
            // review blocks this one; the staff's own records (edited in place) do not.
            int n = 0;
            String me = loginName(server, req);
            for (JsonObject r : store.list(ABROAD)) {
                if (text(r, "shenFZhH").equals(nz(req.param("shenFZhH"))) && "0".equals(text(r, "shenHZhT"))
                        && !text(r, "chuangJR").equals(me)) n++;
            }
            JsonObject out = Reply.codeMsg("1000", n == 0 ? "可以提交" : "系统已存在此正在审核人员信息！");
            out.addProperty("count", String.valueOf(n));
            return Reply.json(out);
        });
        server.routePrefix(ABROAD_PATH + "/", req -> {
            String id = req.segments.get(req.segments.size() - 1);
            if ("GET".equals(req.method) && store.contains(ABROAD_LOG, id)) return abroadDetail(store.get(ABROAD_LOG, id));
            if (!store.contains(ABROAD, id)) return Reply.error(404, "记录不存在");
            return "GET".equals(req.method) ? abroadDetail(store.get(ABROAD, id))
                    : "DELETE".equals(req.method) ? abroadDelete(store, id) : abroadSave(store, req, id, null);
        });

        // Residents' real-name certification applications (sent by the residents' app, so seeded):
        // the staff's list by state tab (type 1 passed, 2 pending, 3 invalid), one application, its review.
        server.route("rest/shimrzh/list", req -> {
            String type = nz(req.param("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : store.list(CERTIFICATIONS)) {
                String state = text(a, "renZhJG").isEmpty() ? "0" : text(a, "renZhJG");
                String tab = "1".equals(state) ? "1" : "2".equals(state) ? "3" : "2";
                if (text(a, "staffid").equals(nz(req.param("clientStaffId"))) && (type.isEmpty() || type.equals(tab))) rows.add(a);
            }
            JsonObject out = Reply.codeMsg("1000", "查询成功");
            JsonArray data = new JsonArray();
            rows.forEach(data::add);
            out.addProperty("total", rows.size());
            out.add("data", data);
            return Reply.json(out);
        });
        server.route("rest/shimrzh/detail", req -> {
            JsonObject a = store.get(CERTIFICATIONS, nz(req.param("id")));
            return a == null ? Reply.error(404, "记录不存在") : Reply.json(GenericRoute.withCode(a, "查询成功"));
        });
        server.route("rest/shimrzh/shenh", req -> {
            JsonObject a = store.get(CERTIFICATIONS, nz(req.param("id")));
            if (a == null) return Reply.json(Reply.codeMsg("1001", "认证申请不存在"));
            if (!text(a, "renZhJG").isEmpty() && !"0".equals(text(a, "renZhJG"))) return Reply.json(Reply.codeMsg("1001", "该申请已审核"));
            String result = nz(req.param("jieG"));
            if ("1".equals(result) && !store.contains(HOUSES, nz(req.param("fwid")))) return Reply.json(Reply.codeMsg("1001", "房屋不存在"));
            a.addProperty("renZhJG", result);
            a.addProperty("renZhShM", "1".equals(result) ? "已匹配住房" : nz(req.param("shuoM")));
            if ("1".equals(result)) a.addProperty("fangWXXId", req.param("fwid"));
            a.addProperty("renZhShJ", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            store.upsert(CERTIFICATIONS, a);
            return Reply.ok("审核成功");
        });

        // Collection records: the staff's records by month and review state, their changes, one change.
        server.route(CLIENT + "getCaiJJL", req -> records(store, req));
        server.route(CLIENT + "getCaiJJLXX", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : store.list(CHANGES)) {
                if (text(c, "jlid").equals(req.param("id"))) out.add(c);
            }
            return Reply.json(out);
        });
        server.route("rest/qsx/zfhs/client/getDetail", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : store.list(OLD_CHANGES)) {
                if (text(g, "jlid").equals(nz(req.param("id")))) out.add(g);
            }
            return Reply.json(out);
        });
        server.route(CLIENT + "getCaiJJLMX", req -> {
            // One change: the person as written then, in the part its kind (czlx) names: an owner
            // (wzxx), an overseas resident (jwry) or a resident (jbxx) with the resident's other records.
            JsonObject c = store.get(CHANGES, req.param("id"));
            if (c == null) return Reply.error(404, "记录不存在");
            JsonObject p = c.getAsJsonObject("person");
            JsonObject out = Reply.codeMsg("1000", "查询成功");
            if ("wz".equals(text(c, "czlx"))) {
                out.add("wzxx", ownerJson(store, p, new JsonObject()));
            } else if ("jw".equals(text(c, "czlx"))) {
                out.add("jwry", overseasJson(p));
            } else {
                out.add("jbxx", basicJson(store, p));
                String[] parts = {"hjxx", "ldxx", "lsxx", "zlxx"};
                for (int i = 0; i < SUBS.length; i++) {
                    out.add(parts[i], subJson(store, SUBS[i], text(p, "id"), new JsonObject()));
                }
            }
            return Reply.json(out);
        });
    }

    // ---------------------------------------------------------------- seed

    private static void seed(RecordStore store) {
        store.declare(OWNERS);
        store.declare(RESIDENTS);
        store.declare(OVERSEAS);
        store.declare(RECORDS);
        store.declare(CHANGES);
        store.declare(OLD_CHANGES);
        store.declare(ABROAD);
        store.declare(ABROAD_LOG);
        String[][] applications = {
                // id, name, ID number, phone, address, submitted
                {"c0000000000000000000000000000001", "孙申请", "110101199001010015", "13700000001", "东街1号楼1单元101", "2026-01-05 09:30"},
                {"c0000000000000000000000000000002", "周申请", "110101199202020028", "13700000002", "东街2号楼1单元201", "2026-01-06 10:00"},
        };
        for (String[] a : applications) {
            JsonObject o = new JsonObject();
            o.addProperty("id", a[0]);
            o.addProperty("ximgM", a[1]);
            o.addProperty("shenFZhH", a[2]);
            o.addProperty("mobile", a[3]);
            o.addProperty("xiangXZhZh", a[4]);
            o.addProperty("tiJShJ", a[5]);
            o.addProperty("weiZh", "东街社区");
            o.addProperty("suoShWG", "东街社区第一网格");
            o.addProperty("staffid", "a0000000000000000000000000000002");
            o.addProperty("renZhJG", "0");
            store.seed(CERTIFICATIONS, o);
        }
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
     * The area asked (climecode) as a tree: its communities, their buildings, houses (clickable
     * "1"). With name or shenfzhh only the houses where such a person lives or owns are kept.
     */
    private static Reply houseTree(RecordStore store, Request req) {
        String name = req.param("name");
        String card = req.param("shenfzhh");
        JsonArray data = new JsonArray();
        JsonObject byName = new JsonObject();
        for (JsonObject h : store.list(HOUSES)) {
            if (!text(h, "climecode").startsWith(nz(req.param("climecode"))) || !personMatches(store, text(h, "id"), name, card)) continue;
            JsonObject community = byName.getAsJsonObject(text(h, "climecode"));
            if (community == null) {
                community = new JsonObject();
                community.addProperty("id", text(h, "climecode"));
                community.addProperty("name", text(h, "climename"));
                community.addProperty("clickable", "0");
                community.add("subList", new JsonArray());
                byName.add(text(h, "climecode"), community);
                data.add(community);
            }
            String building = text(h, "climecode") + "/" + text(h, "quklpname");
            JsonObject b = byName.getAsJsonObject(building);
            if (b == null) {
                b = new JsonObject();
                b.addProperty("id", "b-" + text(h, "quklpname"));
                b.addProperty("name", text(h, "quklpname"));
                b.addProperty("clickable", "0");
                b.add("subList", new JsonArray());
                byName.add(building, b);
                community.getAsJsonArray("subList").add(b);
            }
            JsonObject leaf = new JsonObject();
            leaf.addProperty("id", text(h, "id"));
            leaf.addProperty("name", houseName(h));
            leaf.addProperty("clickable", "1");
            leaf.addProperty("zhufxzh", text(h, "zhuFXZh"));
            leaf.addProperty("caijzht", text(h, "caiJZHT"));
            b.getAsJsonArray("subList").add(leaf);
        }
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
        // Party members (the party member screen's records, by ID number) and health records
        // (rest/wggl/rkzf/jzhrkxx/postJKDA, by the person's renKV.id) of the house's residents.
        int members = 0;
        int health = 0;
        for (JsonObject p : peopleOf(store, RESIDENTS, id)) {
            boolean member = false;
            boolean healthy = false;
            for (JsonObject m : store.list(CategoryRoutes.PARTY_MEMBERS)) {
                member |= !text(p, "shenfzhh").isEmpty() && text(p, "shenfzhh").equalsIgnoreCase(text(m, "shenfzhh"));
            }
            for (JsonObject r : store.list(HEALTH)) {
                healthy |= !text(p, "renkid").isEmpty() && text(p, "renkid").equals(text(r, "renKV.id")) && !r.has("dangYLX");
            }
            if (member) members++;
            if (healthy) health++;
        }
        counts.addProperty("dyxx", members);
        counts.addProperty("jkzk", health);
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
        log(store, req, houseId, saved, ownerId == null || ownerId.isEmpty() ? "新增" : "修改", "房主");
        JsonObject out = Reply.codeMsg("1000", "保存成功");
        out.add("id", saved.get("id"));
        return Reply.json(out);
    }

    /** An owner as HomeownerBean reads it (short keys, dictionary items as {code, name}). */
    private static Reply owner(RecordStore store, String id) {
        JsonObject o = store.get(OWNERS, id);
        if (o == null) return Reply.error(404, "记录不存在");
        return Reply.json(ownerJson(store, o, Reply.codeMsg("1000", "查询成功")));
    }

    /** An owner record as the owner screens read it (short keys, dictionary items as {code, name}), added to out. */
    private static JsonObject ownerJson(RecordStore store, JsonObject o, JsonObject out) {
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
        return out;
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
            String sex = text(p, "xingb");
            p.addProperty("xingb", "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : sex);
            p.remove("renk");
            p.remove("append");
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

    /**
     * Creates (no zhuFGLId) or updates a resident of the house from the basic form (renk.* the
     * person, append.* the extra fields); one ID number is one resident per house.
     */
    private static Reply saveResident(RecordStore store, Request req) {
        String houseId = req.param("fangWXXId");
        if (!store.contains(HOUSES, houseId)) return Reply.json(Reply.codeMsg("1001", "房屋不存在"));
        String id = nz(req.param("zhuFGLId"));
        String card = nz(req.param("renk.shenfzhh"));
        for (JsonObject p : peopleOf(store, RESIDENTS, houseId)) {
            if (card.equalsIgnoreCase(text(p, "shenfzhh")) && !text(p, "id").equals(id)) {
                return Reply.json(Reply.codeMsg("1001", "住房人员信息已存在"));
            }
        }
        JsonObject r = id.isEmpty() ? new JsonObject() : store.get(RESIDENTS, id);
        if (r == null) return Reply.json(Reply.codeMsg("1001", "记录不存在"));
        JsonObject renk = r.has("renk") ? r.getAsJsonObject("renk") : new JsonObject();
        JsonObject append = r.has("append") ? r.getAsJsonObject("append") : new JsonObject();
        for (java.util.Map.Entry<String, List<String>> e : req.params.entrySet()) {
            String v = e.getValue().isEmpty() ? "" : e.getValue().get(0);
            if (e.getKey().startsWith("renk.")) renk.addProperty(e.getKey().substring(5), v);
            if (e.getKey().startsWith("append.")) append.addProperty(e.getKey().substring(7), v);
        }
        r.add("renk", renk);
        r.add("append", append);
        r.addProperty("fangWXXId", houseId);
        r.addProperty("shjlx", nz(req.param("shjlx")).isEmpty() ? "1" : req.param("shjlx"));
        r.addProperty("shenfzhh", text(renk, "shenfzhh"));
        r.addProperty("xingm", text(renk, "xingm"));
        r.addProperty("xingb", text(renk, "xingb"));
        r.addProperty("chushrq", text(renk, "chushrq"));
        r.addProperty("renkid", text(renk, "id"));
        r.addProperty("wuZh", nz(req.param("wuZh")));
        for (String mark : new String[]{"hujrk", "liudrk", "liushry", "zulrk"}) {
            if (!r.has(mark)) r.addProperty(mark, "0");
        }
        JsonObject saved = store.upsert(RESIDENTS, r);
        log(store, req, houseId, saved, id.isEmpty() ? "新增" : "修改", "住房人员");
        JsonObject out = Reply.codeMsg("1000", "保存成功");
        out.addProperty("zfid", text(saved, "id"));
        out.addProperty("shjlx", text(saved, "shjlx"));
        for (String mark : new String[]{"hujrk", "liudrk", "liushry", "zulrk"}) {
            out.addProperty(mark, intOf(saved, mark));
        }
        return Reply.json(out);
    }

    /** A resident's basic information (jbxx, short keys, dictionary items as {code, name}) and record marks (ryxx). */
    private static Reply resident(RecordStore store, String id) {
        JsonObject r = id == null ? null : store.get(RESIDENTS, id);
        if (r == null) return Reply.error(404, "记录不存在");
        JsonObject marks = new JsonObject();
        for (String mark : new String[]{"hujrk", "liudrk", "liushry", "zulrk"}) {
            marks.addProperty(mark, intOf(r, mark));
        }
        JsonObject out = Reply.codeMsg("1000", "查询成功");
        out.add("jbxx", basicJson(store, r));
        out.add("ryxx", marks);
        out.addProperty("wzbz", "true".equals(text(r, "wuZh")) ? 1 : 0);
        return Reply.json(out);
    }

    /** A resident's basic information as the person screens read it (jbxx). */
    private static JsonObject basicJson(RecordStore store, JsonObject r) {
        JsonObject renk = r.has("renk") ? r.getAsJsonObject("renk") : new JsonObject();
        JsonObject append = r.has("append") ? r.getAsJsonObject("append") : new JsonObject();
        JsonObject j = new JsonObject();
        j.addProperty("id", text(r, "id"));
        j.addProperty("shjlx", text(r, "shjlx"));
        j.addProperty("xm", text(renk, "xingm"));
        j.addProperty("cym", text(renk, "cengym"));
        j.addProperty("sfzh", text(renk, "shenfzhh"));
        j.addProperty("chshrq", text(renk, "chushrq"));
        j.addProperty("lxfsh", text(renk, "shoujh"));
        j.addProperty("gzdw", text(renk, "gongzdw"));
        j.addProperty("attachmentphotoid", renk.has("attachmentPhotoId") && !text(renk, "attachmentPhotoId").isEmpty()
                ? text(renk, "attachmentPhotoId") : null);
        String sex = text(renk, "xingb");
        j.add("xb", item(sex, "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : ""));
        j.add("mz", item(text(renk, "minz"), dictName("minz", text(renk, "minz"))));
        j.add("hkxzh", item(text(renk, "hukxzh"), dictName("hukxzh", text(renk, "hukxzh"))));
        j.add("zhzhmm", item(text(renk, "zhengzhmm"), dictName("zhengzhmm", text(renk, "zhengzhmm"))));
        j.add("xl", item(text(renk, "wenhchd"), dictName("wenhchd", text(renk, "wenhchd"))));
        j.add("hyzhk", item(text(append, "hunYZhK.code"), dictName("hyzk", text(append, "hunYZhK.code"))));
        j.add("zhylb", item(text(append, "zhiYLB.code"), dictName("zhiylb", text(append, "zhiYLB.code"))));
        JsonObject belief = item(text(append, "zongJXY.code"), "");
        belief.addProperty("xinYZJMCh", dictName("xinyzj", text(append, "zongJXY.code")));
        j.add("zjxy", belief);
        j.addProperty("zhy", text(append, "zhiY"));
        j.addProperty("hjxz", text(append, "huJXZh"));
        j.addProperty("tchah", text(append, "teChAH"));
        j.addProperty("byzhk", text(append, "bingYZhK"));
        j.addProperty("shfzhdry", text(append, "shiFZhDGZhRY"));
        JsonObject hjd = new JsonObject();
        hjd.addProperty("climecode", text(renk, "hujd"));
        hjd.addProperty("shengshxxc", climeName(store, text(renk, "hujd")));
        j.add("hjd", hjd);
        return j;
    }

    /**
     * The records a resident may have besides the basic one (household register, inflow, left
     * behind, lease): edit, get and delete calls, their collection and the resident's mark.
     */
    private static final String[][] SUBS = {
            {"editHJRKXX", "getHuJXXByZhuFId", "delHuJRK", "xxzc/huji", "hujrk"},
            {"editLDRKXX", "getLiuDRKByZhuFId", "delLiuDRK", "xxzc/liuru", "liudrk"},
            {"editLShRYXX", "getLiuShRYByZhuFId", "delLiuShRY", "xxzc/liushou", "liushry"},
            {"editChZFXX", "getChuZhFXXByZhuFId", "delChuZF", "xxzc/zulin", "zulrk"},
    };

    /** Dictionary fields of the sub-records ("x.code" sent) and their dictionary kind. */
    private static final String[][] SUB_DICTS = {
            {"yuhzhgx", "yubrgx"}, {"jianZhYT", "jianzhyt"}, {"chuZYT", "chuzyt"}, {"yinHLX", "yinhlx"}, {"zhuSLX", "zhuslx"},
    };

    /** Saves the resident's (zhufid) record of this kind, one per resident, and sets the resident's mark. */
    private static Reply saveSub(RecordStore store, String[] sub, Request req) {
        JsonObject resident = store.get(RESIDENTS, req.param("zhufid"));
        if (resident == null) return Reply.json(Reply.codeMsg("1001", "请先完善基本信息"));
        JsonObject fields = GenericRoute.fields(req);
        fields.remove("clientStaffId");
        fields.remove("xxid");
        String id = nz(req.param("xxid"));
        for (JsonObject r : store.list(sub[3])) {
            if (text(r, "zhufid").equals(text(resident, "id"))) id = text(r, "id");
        }
        if (!id.isEmpty()) fields.addProperty("id", id);
        JsonObject saved = store.upsert(sub[3], fields);
        JsonObject mark = new JsonObject();
        mark.addProperty("id", text(resident, "id"));
        mark.addProperty(sub[4], "1");
        store.upsert(RESIDENTS, mark);
        log(store, req, text(resident, "fangWXXId"), resident, "修改", "住房人员");
        return Reply.json(subReply(saved, resident, "保存成功"));
    }

    /** The resident's record of this kind as saved ("x.code" as x {code, name}); without one, an empty id. */
    private static Reply sub(RecordStore store, String[] sub, String residentId) {
        return Reply.json(subJson(store, sub, residentId, Reply.codeMsg("1000", "查询成功")));
    }

    /** The resident's record of this kind as its tab reads it (dictionary items as {code, name}), added to out. */
    private static JsonObject subJson(RecordStore store, String[] sub, String residentId, JsonObject out) {
        for (JsonObject r : store.list(sub[3])) {
            if (!text(r, "zhufid").equals(nz(residentId))) continue;
            for (java.util.Map.Entry<String, JsonElement> e : r.entrySet()) {
                String k = e.getKey();
                if (!k.endsWith(".code")) {
                    out.add(k, e.getValue());
                    continue;
                }
                String field = k.substring(0, k.length() - 5);
                String kind = field;
                for (String[] d : SUB_DICTS) {
                    if (d[0].equals(field)) kind = d[1];
                }
                String code = e.getValue().getAsString();
                JsonObject value = item(code, dictName(kind, code));
                value.addProperty(kind, dictName(kind, code));
                out.add(field, value);
            }
        }
        if (!out.has("id")) out.addProperty("id", "");
        return out;
    }

    private static Reply deleteSub(RecordStore store, String[] sub, Request req) {
        JsonObject r = store.get(sub[3], req.param("xxId"));
        if (r == null) return Reply.json(Reply.codeMsg("1001", "记录不存在"));
        store.delete(sub[3], text(r, "id"));
        JsonObject resident = store.get(RESIDENTS, text(r, "zhufid"));
        if (resident != null) {
            JsonObject mark = new JsonObject();
            mark.addProperty("id", text(resident, "id"));
            mark.addProperty(sub[4], "0");
            store.upsert(RESIDENTS, mark);
            log(store, req, text(resident, "fangWXXId"), resident, "修改", "住房人员");
        }
        JsonObject out = subReply(resident == null ? new JsonObject() : resident, resident, "删除成功");
        out.addProperty("xxId", "");
        return Reply.json(out);
    }

    private static JsonObject subReply(JsonObject saved, JsonObject resident, String msg) {
        JsonObject out = Reply.codeMsg("1000", msg);
        out.addProperty("xxId", text(saved, "id"));
        out.addProperty("zfid", text(resident, "id"));
        out.addProperty("shjlx", text(resident, "shjlx"));
        return out;
    }

    /** Creates (empty xxId) or updates an overseas resident of the house; one document number is one person per house. */
    private static Reply saveOverseas(RecordStore store, Request req) {
        String houseId = req.param("fangWXXId");
        String id = nz(req.param("xxId"));
        JsonObject old = id.isEmpty() ? null : store.get(OVERSEAS, id);
        if (houseId == null || houseId.isEmpty()) houseId = old == null ? "" : text(old, "fangWXXId");
        if (!store.contains(HOUSES, houseId)) return Reply.json(Reply.codeMsg("1001", "房屋不存在"));
        String number = nz(req.param("zhengJHM"));
        for (JsonObject p : peopleOf(store, OVERSEAS, houseId)) {
            if (number.equals(text(p, "zhengJHM")) && !text(p, "id").equals(id)) {
                return Reply.json(Reply.codeMsg("1001", "境外人员信息已存在"));
            }
        }
        JsonObject fields = GenericRoute.fields(req);
        fields.remove("clientStaffId");
        fields.remove("xxId");
        fields.addProperty("fangWXXId", houseId);
        if (!id.isEmpty()) fields.addProperty("id", id);
        if (text(fields, "shjlx").isEmpty()) fields.addProperty("shjlx", "1");
        // The list row's keys.
        fields.addProperty("xingm_en", (text(fields, "xingMEN") + " " + text(fields, "xingEN")).trim());
        fields.addProperty("zhengjhm", number);
        fields.addProperty("chushrq", text(fields, "chuShRQ"));
        String sex = text(fields, "xingB.code");
        fields.addProperty("xingb", "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "");
        JsonObject saved = store.upsert(OVERSEAS, fields);
        log(store, req, houseId, saved, id.isEmpty() ? "新增" : "修改", "境外人员");
        JsonObject out = Reply.codeMsg("1000", "保存成功");
        out.addProperty("id", text(saved, "id"));
        return Reply.json(out);
    }

    /** An overseas resident as saved, its dictionary fields as objects ({code, name}). */
    private static Reply overseas(RecordStore store, String id) {
        JsonObject p = id == null ? null : store.get(OVERSEAS, id);
        if (p == null) return Reply.error(404, "记录不存在");
        return Reply.json(GenericRoute.withCode(overseasJson(p), "查询成功"));
    }

    /** An overseas resident's record as the overseas screens read it: the record with its dictionary items. */
    private static JsonObject overseasJson(JsonObject p) {
        JsonObject out = p.deepCopy();
        String sex = text(p, "xingB.code");
        out.add("xingB", item(sex, "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : ""));
        JsonObject country = item(text(p, "guoJ.code"), dictName("guoj", text(p, "guoJ.code")));
        country.addProperty("nameCH", dictName("guoj", text(p, "guoJ.code")));
        out.add("guoJ", country);
        JsonObject doc = new JsonObject();
        doc.addProperty("zzgb", intOf(p, "zhengJZhL.zzgb"));
        doc.addProperty("mc", dictName("shenfzhjlx", text(p, "zhengJZhL.zzgb")));
        out.add("zhengJZhL", doc);
        out.add("laiHMD", item(text(p, "laiHMD.code"), dictName("laihmd", text(p, "laiHMD.code"))));
        out.add("zhiYLB", item(text(p, "zhiYLB.code"), dictName("zhiylb", text(p, "zhiYLB.code"))));
        JsonObject belief = item(text(p, "zongJXY"), "");
        belief.addProperty("xinYZJMCh", dictName("xinyzj", text(p, "zongJXY")));
        out.add("zongJXYEntity", belief);
        return out;
    }

    /** The buildings of the area: name, address, houses and people. */
    private static JsonArray buildings(RecordStore store, String area) {
        java.util.Map<String, JsonObject> byName = new java.util.LinkedHashMap<>();
        for (JsonObject h : store.list(HOUSES)) {
            if (!text(h, "climecode").startsWith(area)) continue;
            String name = text(h, "quklpname");
            JsonObject b = byName.get(name);
            if (b == null) {
                b = new JsonObject();
                b.addProperty("id", "b-" + name);
                b.addProperty("climename", name);
                b.addProperty("suozdxzh", text(h, "climename") + name);
                b.addProperty("filename", "");
                b.addProperty("fwcnt", 0);
                b.addProperty("rkcnt", 0);
                byName.put(name, b);
            }
            b.addProperty("fwcnt", b.get("fwcnt").getAsInt() + 1);
            int people = peopleOf(store, RESIDENTS, text(h, "id")).size() + peopleOf(store, OVERSEAS, text(h, "id")).size();
            b.addProperty("rkcnt", b.get("rkcnt").getAsInt() + people);
        }
        JsonArray out = new JsonArray();
        byName.values().forEach(out::add);
        return out;
    }

    /** Whether a resident or overseas resident lives in a house of the area (climecode prefix). */
    private static boolean inArea(RecordStore store, JsonObject person, String area) {
        JsonObject h = person == null ? null : store.get(HOUSES, text(person, "fangWXXId"));
        return h != null && text(h, "climecode").startsWith(area);
    }

    /** The people of the area by sex (residents and overseas residents). */
    private static JsonArray sexCounts(RecordStore store, String area) {
        int men = 0;
        int women = 0;
        for (JsonObject p : store.list(RESIDENTS)) {
            if (!inArea(store, p, area)) continue;
            if ("1".equals(text(p, "xingb"))) men++;
            else if ("2".equals(text(p, "xingb"))) women++;
        }
        for (JsonObject p : store.list(OVERSEAS)) {
            if (!inArea(store, p, area)) continue;
            if ("1".equals(text(p, "xingB.code"))) men++;
            else if ("2".equals(text(p, "xingB.code"))) women++;
        }
        JsonArray out = new JsonArray();
        out.add(count("男", men));
        out.add(count("女", women));
        return out;
    }

    /** The left-behind people of the area by type. */
    private static JsonArray leftBehindCounts(RecordStore store, String area) {
        String[][] types = {{"01", "留守儿童"}, {"02", "留守妇女"}, {"03", "留守老人"}};
        JsonArray out = new JsonArray();
        for (String[] t : types) {
            int n = 0;
            for (JsonObject r : store.list("xxzc/liushou")) {
                if (t[0].equals(text(r, "liuShRYLX.code")) && inArea(store, store.get(RESIDENTS, text(r, "zhufid")), area)) n++;
            }
            out.add(count(t[1], n));
        }
        return out;
    }

    private static JsonObject count(String name, int n) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("cnt", n);
        return o;
    }

    static int intOf(JsonObject o, String key) {
        try {
            return Integer.parseInt(text(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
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

    /**
     * The collection dictionaries (seeded: no job writes them), as getAllDictData answers them:
     * each kind a list of {code, mc} in display order.
     */
    private static final String[][] DICT = {
            {"minz", "01", "汉族"}, {"minz", "03", "回族"}, {"minz", "02", "蒙古族"},
            {"hukxzh", "1", "农业户口"}, {"hukxzh", "2", "非农业户口"},
            {"zhengzhmm", "01", "中共党员"}, {"zhengzhmm", "13", "群众"},
            {"wenhchd", "21", "大学本科"}, {"wenhchd", "61", "高中"},
            {"hyzk", "10", "未婚"}, {"hyzk", "20", "已婚"},
            {"jiuyzhk", "1", "就业"}, {"jiuyzhk", "2", "失业"},
            {"zhiylb", "1", "国家机关工作人员"}, {"zhiylb", "4", "商业、服务业人员"},
            {"xinyzj", "0", "无宗教信仰"}, {"xinyzj", "1", "佛教"},
            {"guoj", "CHN", "中国"}, {"guoj", "USA", "美国"}, {"guoj", "JPN", "日本"},
            {"shenfzhjlx", "414", "普通护照"}, {"shenfzhjlx", "516", "港澳居民来往内地通行证"},
            {"laihmd", "1", "工作"}, {"laihmd", "2", "学习"},
            {"yubrgx", "1", "配偶"}, {"yubrgx", "2", "子女"}, {"yubrgx", "3", "父母"},
            {"chuzyt", "1", "居住"}, {"chuzyt", "2", "经营"},
            {"jianzhyt", "1", "住宅"}, {"jianzhyt", "2", "商业"},
            {"yinhlx", "1", "消防隐患"}, {"yinhlx", "2", "治安隐患"},
            {"yirych", "1", "疑似传销人员"}, {"yirych", "2", "疑似吸毒人员"},
            {"zhuslx", "1", "自有住房"}, {"zhuslx", "2", "租赁住房"},
            {"xuew", "1", "学士"}, {"xuew", "2", "硕士"},
            {"zhuyjkwt", "1", "高血压"}, {"zhuyjkwt", "2", "糖尿病"},
    };

    /** Every dictionary kind with its entries {code, mc}, as AllDictBean reads them. */
    static JsonObject allDicts() {
        JsonObject out = new JsonObject();
        for (String[] d : DICT) {
            if (!out.has(d[0])) out.add(d[0], new JsonArray());
            JsonObject e = new JsonObject();
            e.addProperty("code", d[1]);
            e.addProperty("mc", d[2]);
            out.getAsJsonArray(d[0]).add(e);
        }
        return out;
    }

    /** The staff member's overseas contacts, newest first, created in the month of searchCondition's "like" value. */
    private static Reply abroadList(RecordStore store, Request req) {
        String month = "";
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"searchVal\":\"(\\d+)\"").matcher(nz(req.param("searchCondition")));
        if (m.find()) month = m.group(1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.list(ABROAD)) {
            if (text(r, "clientStaffId").equals(nz(req.param("clientStaffId"))) && text(r, "chuangJShJ").startsWith(month)) {
                rows.add(r);
            }
        }
        int page = Math.max(1, Integer.parseInt(req.param("page") == null ? "1" : req.param("page")));
        int size = Integer.parseInt(req.param("pageSize") == null ? "10" : req.param("pageSize"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) data.add(rows.get(i));
        JsonObject out = Reply.codeMsg("1000", "查询成功");
        out.addProperty("total", rows.size());
        out.addProperty("page", page);
        out.addProperty("pageSize", size);
        out.add("data", data);
        return Reply.json(out);
    }

    private static Reply abroadDelete(RecordStore store, String id) {
        JsonObject r = store.get(ABROAD, nz(id));
        if (r == null) return Reply.json(Reply.codeMsg("1001", "记录不存在"));
        store.delete(ABROAD, id);
        abroadLog(store, r, "3");
        return Reply.json(Reply.codeMsg("1000", "删除成功"));
    }

    /** Logs a copy of the record, newest first, with its operation (1 add, 2 change, 3 delete) and time. */
    private static void abroadLog(RecordStore store, JsonObject r, String operation) {
        JsonObject entry = r.deepCopy();
        entry.remove("id");
        entry.addProperty("caoZLX", operation);
        entry.addProperty("xiuGShJ", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()));
        store.upsert(ABROAD_LOG, entry);
    }

    private static String loginName(StubServer server, Request req) {
        StubServer.Token t = server.validToken(req.accessToken());
        return t == null ? "" : nz(t.loginName);
    }

    /** Creates (id null) or updates an overseas contact: waiting for review ("0") again after each save. */
    private static Reply abroadSave(RecordStore store, Request req, String id, String creator) {
        JsonObject fields = GenericRoute.fields(req);
        if (text(fields, "xingM").isEmpty()) return Reply.json(Reply.codeMsg("1001", "姓名不能为空"));
        if (id != null) {
            fields.addProperty("id", id);
        } else {
            fields.addProperty("chuangJShJ", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()));
            fields.addProperty("chuangJR", nz(creator));
        }
        fields.addProperty("shenHZhT", "0");
        JsonObject saved = store.upsert(ABROAD, fields);
        abroadLog(store, saved, id == null ? "1" : "2");
        JsonObject out = Reply.codeMsg("1000", "保存成功");
        out.addProperty("id", text(saved, "id"));
        return Reply.json(out);
    }

    /** An overseas contact as AbroadDetails reads it: coded fields as objects, family members as sheHGXList. */
    private static Reply abroadDetail(JsonObject r) {
        JsonObject out = GenericRoute.withCode(r.deepCopy(), "查询成功");
        String sex = text(r, "xingB.code");
        out.add("xingB", item(sex, "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : ""));
        String[][] coded = {{"minZ", "minz", "minz"}, {"wenHChD", "wenhchd", "wenhchd"}, {"hunYZhK", "hyzk", "hunyzhk"},
                {"qiaoJGJ", "guoj", "nameCH"}, {"liuXRYJDGJ", "guoj", "nameCH"}, {"guanXRDJGJ", "guoj", "nameCH"},
                {"yuLXShHZhGX", "yubrgx", "yubrgx"}, {"yuGXRHZhGX", "yubrgx", "yubrgx"}};
        for (String[] c : coded) {
            String code = text(r, c[0] + ".code");
            JsonObject o = item(code, dictName(c[1], code));
            o.addProperty(c[2], dictName(c[1], code));
            out.add(c[0], o);
        }
        JsonArray members = new JsonArray();
        String str = text(r, "sheHGXStr");
        if (!str.isEmpty()) {
            for (JsonElement e : com.google.gson.JsonParser.parseString(str).getAsJsonArray()) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                String code = text(m, "yuBRGX");
                JsonObject gx = new JsonObject();
                gx.addProperty("code", code);
                gx.addProperty("yubrgx", dictName("yubrgx", code));
                m.add("yuBRGX", gx);
                members.add(m);
            }
        }
        out.add("sheHGXList", members);
        return Reply.json(out);
    }

    /** The overseas-contact form's dictionaries, as NewAbroadDisBean reads them. */
    static JsonObject abroadDicts() {
        JsonObject out = new JsonObject();
        String[][] lists = {{"gxList", "yubrgx", "name"}, {"gjList", "guoj", "nameCH"},
                {"hyzkList", "hyzk", "hunyzhk"}, {"whchdList", "wenhchd", "name"}, {"mzList", "minz", "name"}};
        for (String[] l : lists) {
            JsonArray a = new JsonArray();
            for (String[] d : DICT) {
                if (!d[0].equals(l[1])) continue;
                JsonObject e = new JsonObject();
                e.addProperty("code", d[1]);
                e.addProperty(l[2], d[2]);
                a.add(e);
            }
            out.add(l[0], a);
        }
        return out;
    }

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
