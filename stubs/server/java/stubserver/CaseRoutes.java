package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.GenericRoute.page;

/**
 * Routes of the event reporting and case handling screens that the generic record store does not
 * answer as they read.
 *
 * <p>A reported event is a record of {@link #CASES}: the fields the report screen sends, plus what
 * the server keeps: state (zhuangTCode / shiJZhT), the department whose to-do list holds it
 * (handlerDept, and handlerStaff when one staff member is meant), the departments it came from
 * (backStack), the staff who acted on it (actors), its flow (flow: time, text), attachments
 * (shangBTP, jieGTP as upload ids) and supervision opinions (duB). Each action of the case screens
 * moves it: a report goes to the county centre's to-do; dispatch (diaod) to a unit; feedback (fank)
 * back to the centre; confirm (fankjgqr), close (banj, zhiJBJ) or void (zuof) ends it.
 * A report handled on the spot (isNormal 0) ends at once; one for co-handling (isNormal 3) goes
 * to the accepting centre; one with dispatch (renwzhp) to the unit chosen. Sending to a grid member
 * for verification (fabhch) holds the case for that member (handlerStaff) until the verification
 * feedback (hech). Inspection marks a case valid or invalid (xunchzht "1", "2"; "0" not yet).
 * A dispute is closed only once its mediation information (mdjfbcxx, rest/case/xxxx) is kept; a
 * case passed on to a department may be appealed by it once (the details' isShiJSHS).
 * Drafts are records of {@link #DRAFTS}; favourites of {@link #FAVOURITES}; work items (事项,
 * //rest/gzsx) of {@link #WORK_ITEMS}, kept like cases and ended when reported. The home's counts
 * (rest/case/client/new) and {@link #count} count the lists of {@link #cases}.
 *
 * <p>Seed (no job writes it): the event-type tree (rest/case/sjlx/all, which the app keeps in its
 * config as AllLeiXing), the grading options of two types, the mediation centre and road-safety
 * office that disputes are handed over to; from seed.json the department tree ({@link #DEPTS}) and
 * each region's extent, where its staff may report events.
 */
public final class CaseRoutes {

    static final String CASES = "casemanage";
    static final String DRAFTS = "casemanagels";
    static final String FAVOURITES = "shouc";
    static final String WORK_ITEMS = "gzsx";
    /** The departments as a tree (seeded): id, name, type (centre, unit, grid), climecode, parentId. */
    static final String DEPTS = "case/dept";

    /** The kinds of work item (shixiangleixing) by code. */
    static final Map<String, String> WORK_KINDS = new LinkedHashMap<>();

    static {
        WORK_KINDS.put("01", "社情民意收集");
        WORK_KINDS.put("02", "公共服务代办");
        WORK_KINDS.put("99", "其他工作");
    }

    /** States (zhuangTCode) and their names. */
    static final int OPEN = 5;
    static final int DISPATCHED = 15;
    static final int FED_BACK = 25;
    static final int CLOSED = 31;
    static final int VOID = 32;

    /**
     * The event-type tree: code, name, tag and children. The tag "hyjt" (五色分级) or "xfaq"
     * (消防安全分类) gives the grading options a report asks for; "hlhx" marks a road-protection type,
     * which a change of type on the to-do path completes with an extended type (PiPeiLei4XingActivity).
     */
    public static final String TYPE_TREE = "["
            + node("01", "矛盾纠纷", "", "[" + leaf("0101", "01", "邻里纠纷", "") + "," + leaf("0102", "01", "婚姻家庭纠纷", "") + "]") + ","
            + node("02", "治安问题", "", "[" + leaf("0201", "02", "治安隐患", "") + "]") + ","
            + node("03", "风险隐患", "", "[" + leaf("0301", "03", "消防安全", "xfaq") + "," + leaf("0302", "03", "行业监管", "hyjt") + "," + leaf("0303", "03", "护路护线", "hlhx") + "]") + ","
            + node("05", "利益群体信访诉求", "", "[" + leaf("0501", "05", "群体诉求", "") + "]") + ","
            + node("99", "其他事件", "", "[" + leaf("9901", "99", "其他", "") + "]")
            + "]";

    static final String[] URGENCY = {"", "一般", "紧急", "重大", "突发", "疑难复杂", "特大"};

    private static final Map<String, JsonObject> STAFF = new LinkedHashMap<>();
    /** The names of the seeded departments ({@link #DEPTS}), by id. */
    private static final Map<String, String> DEPT_NAMES = new LinkedHashMap<>();

    private CaseRoutes() {
    }

    private static String node(String id, String name, String type, String children) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"parentid\":\"0\",\"type\":\"" + type
                + "\",\"data\":" + children + "}";
    }

    private static String leaf(String id, String parent, String name, String type) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"parentid\":\"" + parent + "\",\"type\":\"" + type + "\"}";
    }

    static void install(StubServer server) {
        loadStaff();
        RecordStore store = server.store();
        store.declare(CASES);
        store.declare(DRAFTS);
        store.declare(FAVOURITES);
        store.declare(WORK_ITEMS);

        // Seeded reads.
        server.route("rest/case/sjlx/all", req -> {
            JsonObject o = Reply.codeMsg("1000", "查询成功");
            o.add("data", JsonParser.parseString(TYPE_TREE));
            return Reply.json(o);
        });
        server.route("rest/case/sjlx/hlhxlx", CaseRoutes::grading);
        server.route("rest/case/sjsbpz/validIfShB", req -> validArea(server, req));

        // Reporting.
        server.route("rest/casemanage/getNewID", req -> {
            JsonObject o = Reply.codeMsg("1000", "获取成功");
            o.addProperty("shiJID", RecordStore.newId());
            JsonObject staff = staff(server, req);
            String clime = req.param("climecode");
            o.addProperty("climecode", clime != null ? clime : staff == null ? "" : text(staff, "climecode"));
            o.addProperty("folder", "/uploads/case");
            return Reply.json(o);
        });
        server.route("rest/casemanage", req -> report(server, req, null));
        server.route("rest/casemanage/renwzhp", req -> report(server, req, req.param("deptId", "deptid")));

        // Drafts.
        server.route("rest/casemanagels", req -> {
            JsonObject fields = GenericRoute.fields(req);
            fields.remove("access_token");
            fields.addProperty("chuangJShJ", now());
            describe(fields);
            store.upsert(DRAFTS, fields);
            return Reply.json(Reply.codeMsg("0", "暂存成功"));
        });
        server.route("rest/casemanagels/List", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : store.list(DRAFTS)) {
                if (same(d, "clientStaffId", req.param("clientStaffId")) && same(d, "zhuangt", req.param("zhuangt"))) {
                    out.add(present(store, d, null));
                }
            }
            return Reply.json(page(req, out));
        });
        server.route("rest/casemanagels/details", req -> {
            JsonObject d = store.get(DRAFTS, req.param("id"));
            return d == null ? Reply.error(404, "暂存记录不存在")
                    : Reply.json(GenericRoute.withCode(present(store, d, null), "查询成功"));
        });
        server.route("rest/casemanagels/del", req -> store.delete(DRAFTS, req.param("id"))
                ? Reply.json(Reply.codeMsg("200", "删除成功")) : Reply.json(Reply.codeMsg("404", "暂存记录不存在")));

        // Work items (事项): reported with their result, listed as the reporter's own.
        server.route("rest/gzsx", req -> {
            JsonObject staff = staff(server, req);
            if (staff == null) return Reply.json(Reply.codeMsg("1001", "用户不存在"));
            JsonObject w = GenericRoute.fields(req);
            w.remove("access_token");
            if (text(w, "id").isEmpty()) w.addProperty("id", RecordStore.newId());
            w.addProperty("clientStaffId", text(staff, "id"));
            w.addProperty("chuangJR", text(staff, "name"));
            w.addProperty("chuangJShJ", now());
            String kind = WORK_KINDS.getOrDefault(text(w, "shiJLXId"), "其他工作");
            w.addProperty("shiJLX", kind);
            w.addProperty("parentLX", "工作事项");
            w.add("flow", new JsonArray());
            w.add("actors", new JsonArray());
            w.add("backStack", new JsonArray());
            w.add("duB", new JsonArray());
            setState(w, CLOSED, "", null);
            step(w, "事项上报", staff, text(staff, "danWMCh") + " " + text(staff, "name") + " 上报" + kind + "事项");
            store.upsert(WORK_ITEMS, w);
            return Reply.json(Reply.codeMsg("0", "上报成功"));
        });
        server.route("rest/gzsx/mine", req -> {
            JsonObject staff = staff(server, req);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : store.list(WORK_ITEMS)) {
                if (staff != null && text(staff, "id").equals(text(w, "clientStaffId"))) out.add(present(store, w, staff));
            }
            return Reply.json(page(req, out));
        });
        server.routePrefix("rest/gzsx/detail", req -> {
            JsonObject w = store.get(WORK_ITEMS, last(req));
            return w == null ? Reply.error(404, "事项不存在")
                    : Reply.json(GenericRoute.withCode(present(store, w, staff(server, req)), "查询成功"));
        });
        server.routePrefix("rest/gzsx/proc", req -> {
            JsonObject w = store.get(WORK_ITEMS, last(req));
            return Reply.json(w == null ? new JsonArray() : w.get("flow"));
        });

        // Case lists.
        server.route("rest/case/daib", req -> list(server, req, "daib"));
        server.route("rest/case/client/mine", req -> list(server, req, "mine"));
        server.route("rest/case/jingb", req -> list(server, req, "jingb"));
        server.route("rest/case/client/yib", req -> list(server, req, "yib"));
        server.route("rest/case/client/yibj", req -> list(server, req, "yibj"));
        server.route("rest/case/client/yibmdjf", req -> list(server, req, "yibmdjf"));
        // The home's counts (MainCountBean): cases waiting, reported today, notices not yet read.
        server.route("rest/case/client/new", req -> {
            JsonObject staff = staff(server, req);
            JsonObject o = Reply.codeMsg("1000", "查询成功");
            o.addProperty("daibCount", cases(server, staff, "daib").size());
            o.addProperty("shangBCount", cases(server, staff, "today").size());
            o.addProperty("tzggCount", staff == null ? 0 : ModuleRoutes.unreadNotices(store, text(staff, "id")));
            return Reply.json(o);
        });

        // One case: details, flow, next steps.
        server.routePrefix("rest/casemanage/detail", req -> detail(server, req, last(req)));
        server.routePrefix("rest/casemanage/read", req -> detail(server, req, last(req)));
        server.routePrefix("rest/case/info/proc", req -> {
            JsonObject c = store.get(CASES, last(req));
            return c == null ? Reply.json(new JsonArray()) : Reply.json(c.get("flow"));
        });
        server.route("rest/casemanage/getbuttons", req -> buttons(server, req));

        // Departments the pickers list (LanMuListBean.DataBean: id, name), and whether one has users:
        // the units under the centre of the staff's region, the units of a region's subtree (by
        // code, or the staff's region), the children and the parent of the staff's department.
        server.route("rest/case/info/chengYDW", req -> Reply.json(units(children(store, centreOf(store, region(server, req))))));
        server.routePrefix("rest/case/info/subChengYDW", req -> Reply.json(units(subtree(store, centreOf(store, last(req))))));
        server.route("rest/case/info/subAll", req -> Reply.json(units(subtree(store, centreOf(store, region(server, req))))));
        server.route("rest/case/info/parentCYDW", req -> {
            JsonObject parent = parentOf(store, staff(server, req));
            JsonObject o = Reply.codeMsg("1000", "查询成功");
            o.addProperty("id", text(parent, "id"));
            o.addProperty("name", text(parent, "name"));
            JsonArray data = new JsonArray();
            if (parent != null) data.add(dept(text(parent, "id"), text(parent, "name")));
            o.add("data", data);
            return Reply.json(o);
        });
        server.route("rest/case/info/children", req -> {
            JsonObject staff = staff(server, req);
            JsonArray out = new JsonArray();
            for (JsonObject d : children(store, text(staff, "danWId"))) out.add(dept(text(d, "id"), text(d, "name")));
            return Reply.json(out);
        });
        server.route("rest/case/dict/danwyharr", req -> Reply.json(members(req.param("id"))));
        server.routePrefix("rest/case/info/sub", req -> Reply.json(subordinates(server, req)));
        // The centres that accept a co-handling report (SjxbSldwBean: zzzx): the centre of the
        // region asked (climecode, else the staff's) and the centres above it.
        server.route("rest/case/info/getXieBDept", req -> {
            String code = textOr(req.param("climecode"), "");
            JsonObject o = Reply.codeMsg("1000", "查询成功");
            JsonArray centres = new JsonArray();
            for (JsonObject d = store.get(DEPTS, centreOf(store, code.isEmpty() ? region(server, req) : code)); d != null;
                    d = store.get(DEPTS, text(d, "parentId"))) {
                if ("centre".equals(text(d, "type"))) centres.add(dept(text(d, "id"), text(d, "name")));
            }
            o.add("zzzx", centres);
            return Reply.json(o);
        });
        server.route("rest/case/info/parent", req -> {
            JsonObject parent = parentOf(store, staff(server, req));
            JsonObject o = Reply.codeMsg("1000", "查询成功");
            o.addProperty("id", text(parent, "id"));
            o.addProperty("name", text(parent, "name"));
            return Reply.json(o);
        });
        server.route("rest/case/info/huitdw", req -> {
            JsonObject c = store.get(CASES, req.param("caseid", "caseId"));
            JsonArray out = new JsonArray();
            JsonArray back = c == null ? null : c.getAsJsonArray("backStack");
            if (back != null && back.size() > 0) {
                String dept = back.get(back.size() - 1).getAsString();
                JsonObject d = new JsonObject();
                d.addProperty("id", dept);
                d.addProperty("name", deptName(dept));
                out.add(d);
            }
            return Reply.json(out);
        });
        server.route("rest/casemanage/ifHasYH", req -> {
            JsonObject o = Reply.codeMsg("1000", "查询成功");
            o.addProperty("count", staffOf(req.param("deptid", "deptId")));
            return Reply.json(o);
        });

        // Checks before an action.
        server.route("rest/casemanage/validCaoZ", req -> {
            JsonObject c = store.get(CASES, req.param("caseid", "caseId", "shangBId"));
            JsonObject staff = staff(server, req);
            if (c == null || staff == null || !isHandler(c, staff) || state(c) >= CLOSED) {
                return Reply.json(Reply.codeMsg("1001", "该事件已被处理，不能重复操作"));
            }
            return Reply.json(Reply.codeMsg("1000", "可以操作"));
        });
        server.route("rest/case/xxxx/valid", req -> {
            JsonObject c = store.get(CASES, req.param("shiJID"));
            JsonObject o = Reply.codeMsg("1000", "查询成功");
            o.addProperty("hjxx", c != null && (!text(c, "shiJLXId").startsWith("01") || c.has("mdjfbcxx")));
            return Reply.json(o);
        });

        // Actions on a case; each moves it and writes a step of its flow.
        action(server, "rest/casemanage/diaod", "调度", (c, staff, req) -> {
            String dept = textOr(req.param("deptId"), "");
            push(c, text(c, "handlerDept"));
            setState(c, DISPATCHED, dept, null);
            return "调度至" + deptNames(dept) + "：" + textOr(req.param("yiJ"), "");
        });
        action(server, "rest/casemanage/huit", "回退", (c, staff, req) -> {
            String dept = req.param("deptId");
            String back = pop(c);
            String to = dept != null && !dept.isEmpty() ? dept : back;
            if (to == null || to.isEmpty()) {
                setState(c, VOID, "", null);
                return "退回上报人：" + textOr(req.param("yiJ"), "");
            }
            setState(c, to.equals(centreDept()) ? OPEN : DISPATCHED, to, null);
            return "回退至" + deptName(to) + "：" + textOr(req.param("yiJ"), "");
        });
        action(server, "rest/casemanage/shenqyq", "延期申请", (c, staff, req) -> {
            c.addProperty("chuZhShX", textOr(req.param("chuZhShX"), ""));
            return "申请延期至" + textOr(req.param("chuZhShX"), "") + "：" + textOr(req.param("yiJ"), "");
        });
        action(server, "rest/casemanage/fabhch", "发布核查", (c, staff, req) -> {
            push(c, text(c, "handlerDept"));
            JsonObject grid = staffById(req.param("staffId"));
            setState(c, state(c), grid == null ? textOr(req.param("deptId"), "") : text(grid, "danWId"), req.param("staffId"));
            return "交由" + (grid == null ? "" : text(grid, "name")) + "核查：" + textOr(req.param("yiJ"), "");
        });
        action(server, "rest/casemanage/hech", "核查反馈", (c, staff, req) -> {
            JsonArray checked = c.has("checkedBy") ? c.getAsJsonArray("checkedBy") : new JsonArray();
            if (!contains(checked, text(staff, "id"))) checked.add(text(staff, "id"));
            c.add("checkedBy", checked);
            addFiles(c, "hechTP", req.param("fuJ"));
            String back = pop(c);
            setState(c, state(c), back, null);
            return textOr(req.param("yiJ"), "");
        });
        action(server, "rest/casemanage/fank", "反馈", (c, staff, req) -> {
            addFiles(c, "jieGTP", req.param("fuJ"));
            JsonObject answer = new JsonObject();
            answer.addProperty("danW", text(staff, "danWMCh"));
            answer.addProperty("caoZR", text(staff, "name"));
            answer.addProperty("caoZShJ", now());
            answer.addProperty("yiJ", textOr(req.param("yiJ"), ""));
            answer.addProperty("fuJ", textOr(req.param("fuJ"), ""));
            JsonObject row = new JsonObject();
            row.addProperty("deptName", text(staff, "danWMCh"));
            row.addProperty("jieG", "已反馈");
            row.add("fanK", answer);
            if (!c.has("feedbacks")) c.add("feedbacks", new JsonArray());
            c.getAsJsonArray("feedbacks").add(row);
            String back = pop(c);
            setState(c, FED_BACK, back == null || back.isEmpty() ? centreDept() : back, null);
            return ("0".equals(req.param("status")) ? "（不及时）" : "") + textOr(req.param("yiJ"), "");
        });
        action(server, "rest/casemanage/fankjgqr", "结果确认", (c, staff, req) -> {
            addFiles(c, "jieGTP", req.param("fuJ"));
            setState(c, CLOSED, "", null);
            return textOr(req.param("yiJ"), "");
        });
        action(server, "rest/casemanage/banj", "办结", (c, staff, req) -> {
            setState(c, CLOSED, "", null);
            return textOr(req.param("yiJ"), "");
        });
        action(server, "rest/casemanage/zuof", "作废", (c, staff, req) -> {
            setState(c, VOID, "", null);
            return textOr(req.param("yiJ"), "");
        });
        action(server, "rest/casemanage/zhiJBJ", "直接办结", (c, staff, req) -> {
            addFiles(c, "jieGTP", req.param("jieGTP"));
            c.addProperty("chuLJG", textOr(req.param("chuLJG"), ""));
            setState(c, CLOSED, "", null);
            return textOr(req.param("chuLJG"), "") + "；" + textOr(req.param("yiJ"), "");
        });
        action(server, "rest/casemanage/move", "移至网格员周报", (c, staff, req) -> {
            setState(c, CLOSED, "", null);
            return "";
        });
        server.route("rest/casemanage/chehui", req -> {
            JsonObject c = store.get(CASES, req.param("shangBId"));
            JsonObject staff = staff(server, req);
            if (c == null || staff == null || !text(staff, "id").equals(text(c, "clientStaffId"))
                    || state(c) != OPEN || c.getAsJsonArray("actors").size() > 0) {
                return Reply.json(Reply.codeMsg("1001", "事件已受理，不能撤回"));
            }
            setState(c, VOID, "", null);
            step(c, "撤回", staff, "上报人撤回事件");
            store.upsert(CASES, c);
            return Reply.json(Reply.codeMsg("0", "撤回成功"));
        });
        server.route("rest/casemanage/updateLX", req -> {
            JsonObject c = store.get(CASES, req.param("caseId"));
            JsonObject staff = staff(server, req);
            if (c == null || staff == null) return Reply.json(Reply.codeMsg("1001", "事件不存在"));
            String type = req.param("shiJLXId");
            if (type != null) {
                c.addProperty("shiJLXId", type);
                c.remove("shiJEJLXId");
                c.remove("shiJEJLX");
                c.remove("shiJEJLXP");
            }
            String extended = req.param("shiJEJLXId");
            if (extended != null) {
                c.addProperty("shiJEJLXId", extended);
                JsonObject t = findType(extended);
                if (t != null) {
                    c.addProperty("shiJEJLX", text(t, "name"));
                    JsonObject p = findType(text(t, "parentid"));
                    c.addProperty("shiJEJLXP", p == null ? "" : text(p, "name"));
                }
            }
            describe(c);
            step(c, "更改类型", staff, "事件类型改为" + text(c, "parentLX") + "-" + text(c, "shiJLX"));
            store.upsert(CASES, c);
            return Reply.json(Reply.codeMsg("0", "修改成功"));
        });

        // The units' feedback on a case, for the leader's confirmation (DisposalResultBean).
        server.route("rest/case/info/getDbmFanK", req -> {
            JsonObject c = store.get(CASES, req.param("caseid", "caseId"));
            JsonArray rows = new JsonArray();
            if (c != null && c.has("feedbacks")) {
                for (JsonElement e : c.getAsJsonArray("feedbacks")) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    JsonObject answer = row.getAsJsonObject("fanK");
                    answer.add("fuJ", files(store, answer.get("fuJ")));
                    rows.add(row);
                }
            }
            JsonObject o = Reply.codeMsg("1000", "查询成功");
            o.addProperty("yifk", rows.size() > 0 ? 1 : 0);
            o.add("data", rows);
            return Reply.json(o);
        });
        // A dispute's supplementary information (矛盾纠纷补充信息, MaoDunXinXiBean): read at
        // rest/case/xxxx/{caseId}, saved by a form post to rest/case/xxxx (shiJXXId the case) and
        // kept on the case as mdjfbcxx, which lets the dispute be closed (xxxx/valid).
        server.routePrefix("rest/case/xxxx", req -> {
            if (!"xxxx".equals(last(req))) {
                JsonObject c = store.get(CASES, last(req));
                // None yet: a null body, which the form leaves blank.
                if (c == null || !c.has("mdjfbcxx")) return Reply.json(com.google.gson.JsonNull.INSTANCE);
                return Reply.json(GenericRoute.withCode(disputeInfo(store, c.getAsJsonObject("mdjfbcxx")), "查询成功"));
            }
            JsonObject c = store.get(CASES, req.param("shiJXXId"));
            if (c == null) return Reply.json(Reply.codeMsg("1001", "事件不存在"));
            JsonObject info = GenericRoute.fields(req);
            info.remove("access_token");
            info.remove("_method");
            info.remove("clientStaffId");
            if (text(info, "id").isEmpty()) info.addProperty("id", RecordStore.newId());
            c.add("mdjfbcxx", info);
            store.upsert(CASES, c);
            return Reply.json(Reply.codeMsg("0", "保存成功"));
        });
        server.route("rest/case/xxxx/getHJFSh", req -> {
            JsonObject o = Reply.codeMsg("1000", "查询成功");
            JsonArray data = new JsonArray();
            for (String[] m : MEDIATION_WAYS) {
                JsonObject w = new JsonObject();
                w.addProperty("code", m[0]);
                w.addProperty("name", m[1]);
                data.add(w);
            }
            o.add("data", data);
            return Reply.json(o);
        });

        // Where disputes and road-safety cases are handed over (JinJiChengDu: id, name; no msg).
        server.route("rest/case/info/gettjtjzx", req -> Reply.json(dept(MEDIATION[0], MEDIATION[1])));
        server.route("rest/case/info/gettjhlb", req -> Reply.json(dept(ROAD_OFFICE[0], ROAD_OFFICE[1])));
        // The dispute types (ShaiXuanData: data [{id, name}]).
        server.route("rest/case/sjlx/mdjf", req -> {
            JsonObject o = Reply.codeMsg("1000", "查询成功");
            o.add("data", findType("01").getAsJsonArray("data"));
            return Reply.json(o);
        });

        // Supervision (督办; SupervisionRoutes answers the opinions and their replies) and inspection (事件巡查).
        server.route("rest/case/dub", req -> {
            JsonObject c = store.get(CASES, req.param("shiJXXId"));
            JsonObject staff = staff(server, req);
            if (c == null || staff == null) return Reply.json(Reply.codeMsg("1001", "事件不存在"));
            JsonObject d = new JsonObject();
            d.addProperty("id", RecordStore.newId());
            d.addProperty("duBYJ", textOr(req.param("duBYJ"), ""));
            d.addProperty("duBShJ", now());
            d.addProperty("caoZR", text(staff, "name"));
            JsonObject dept = new JsonObject();
            dept.addProperty("name", text(staff, "danWMCh"));
            d.add("dept", dept);
            d.add("huiFus", new JsonArray());
            c.getAsJsonArray("duB").add(d);
            step(c, "督办", staff, textOr(req.param("duBYJ"), ""));
            store.upsert(CASES, c);
            return Reply.json(Reply.codeMsg("0", "督办成功"));
        });
        server.route("rest/case/shijxch/huif", req -> inspect(server, req, "1"));
        server.route("rest/case/shijxch/wux", req -> inspect(server, req, "2"));
        // Inspection lists of an area (allclimecode): events by inspection state (xunch: "wxc" not
        // yet inspected, "1" valid, "0" invalid); ended cases' results (zhuangt: "0" pending, "1"
        // valid, "2" invalid; start/end yyyyMMdd on the report date).
        server.route("rest/case/shijxch/client", req -> {
            String xunch = textOr(req.param("xunch"), "");
            String wanted = "wxc".equals(xunch) ? "0" : "1".equals(xunch) ? "1" : "0".equals(xunch) ? "2" : "";
            return Reply.json(page(req, inspected(server, req, false, wanted)));
        });
        server.route("rest/case/shijxch/client/xcjg", req ->
                Reply.json(page(req, inspected(server, req, true, textOr(req.param("zhuangt"), "")))));

        // Favourites of cases (type 1) and articles (type 2).
        server.routePrefix("rest/shouc/check", req -> {
            JsonObject o = Reply.codeMsg("1000", "查询成功");
            o.addProperty("result", favourite(store, req.param("staffId", "clientStaffId"), last(req)) != null);
            return Reply.json(o);
        });
        server.route("rest/shouc/add", req -> {
            String staffId = req.param("staffId", "clientStaffId");
            if (favourite(store, staffId, req.param("entityId")) == null) {
                JsonObject f = new JsonObject();
                f.addProperty("staffId", staffId);
                f.addProperty("entityId", req.param("entityId"));
                f.addProperty("type", textOr(req.param("type"), "1"));
                f.addProperty("time", now());
                store.upsert(FAVOURITES, f);
            }
            return Reply.ok("收藏成功");
        });
        server.route("rest/shouc/del", req -> {
            JsonObject f = favourite(store, req.param("staffId", "clientStaffId"), req.param("id", "entityId"));
            if (f != null) store.delete(FAVOURITES, text(f, "id"));
            return Reply.ok("取消收藏成功");
        });
        server.routePrefix("rest/shouc/list", req -> {
            String staffId = req.param("staffId", "clientStaffId");
            String type = last(req).equals("list") ? textOr(req.param("type"), "1") : last(req);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : store.list(FAVOURITES)) {
                if (!text(f, "staffId").equals(staffId) || !text(f, "type").equals(type)) continue;
                if ("1".equals(type)) {
                    JsonObject c = store.get(CASES, text(f, "entityId"));
                    if (c != null) out.add(present(store, c, null));
                } else {
                    JsonObject a = store.get(StubServer.ARTICLES, text(f, "entityId"));
                    if (a != null) out.add(a);
                }
            }
            return Reply.json(page(req, out));
        });
    }

    /** The names of the actions on the cases of a to-do list (their flow steps). */
    static final java.util.Set<String> TODO_ACTIONS = new java.util.HashSet<>();

    /** An action's work on the case: changes it and returns the text of its flow step. */
    interface Action {
        String apply(JsonObject c, JsonObject staff, Request req);
    }

    /**
     * A case action at path (shangBId names the case): refused (code 1001) when the staff does not
     * hold the case or it has ended; else applied, its step written, {"code":"0"} answered.
     */
    private static void action(StubServer server, String path, String name, Action action) {
        TODO_ACTIONS.add(name);
        server.route(path, req -> {
            RecordStore store = server.store();
            JsonObject c = store.get(CASES, req.param("shangBId", "caseid", "id"));
            JsonObject staff = staff(server, req);
            if (c == null || staff == null) {
                return Reply.json(Reply.codeMsg("1001", "事件不存在"));
            }
            if (!isHandler(c, staff) || state(c) >= CLOSED) {
                return Reply.json(Reply.codeMsg("1001", "该事件已被处理，不能重复操作"));
            }
            act(c, staff);
            String text = action.apply(c, staff, req);
            step(c, name, staff, text(staff, "danWMCh") + " " + text(staff, "name") + "：" + text);
            store.upsert(CASES, c);
            return Reply.json(Reply.codeMsg("0", name + "成功"));
        });
    }

    /** The cases of the area (allclimecode) for inspection: ended ones only when results; by xunchzht. */
    private static List<JsonObject> inspected(StubServer server, Request req, boolean results, String state) {
        String area = textOr(req.param("allclimecode"), "");
        String start = textOr(req.param("start"), "");
        String end = textOr(req.param("end"), "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : server.store().list(CASES)) {
            String region = text(c, "wangGID");
            String day = text(c, "chuangJShJ").length() >= 8 ? text(c, "chuangJShJ").substring(0, 8) : "";
            JsonObject shown = present(server.store(), c, null);
            if (!region.isEmpty() && !region.startsWith(area)
                    || state(c) == VOID || results && state(c) < CLOSED
                    || !state.isEmpty() && !state.equals(text(shown, "xunchzht"))
                    || !start.isEmpty() && day.compareTo(start) < 0 || !end.isEmpty() && day.compareTo(end) > 0) {
                continue;
            }
            out.add(shown);
        }
        return out;
    }

    private static Reply inspect(StubServer server, Request req, String result) {
        JsonObject c = server.store().get(CASES, req.param("shiJId", "id", "shiJXXId", "caseId", "shangBId"));
        JsonObject staff = staff(server, req);
        if (c == null) return Reply.json(Reply.codeMsg("1001", "事件不存在"));
        c.addProperty("xunchzht", result);
        step(c, "事件巡查", staff, "设为" + ("1".equals(result) ? "有效" : "无效"));
        server.store().upsert(CASES, c);
        return Reply.json(Reply.codeMsg("0", "操作成功"));
    }

    private static JsonObject favourite(RecordStore store, String staffId, String entityId) {
        for (JsonObject f : store.list(FAVOURITES)) {
            if (text(f, "staffId").equals(staffId) && text(f, "entityId").equals(entityId)) return f;
        }
        return null;
    }

    /** Appends upload ids ("a,b") to the case's list of that name. */
    static void addFiles(JsonObject c, String key, String ids) {
        if (ids == null || ids.isEmpty()) return;
        JsonArray list = c.has(key) && c.get(key).isJsonArray() ? c.getAsJsonArray(key) : new JsonArray();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) list.add(id.trim());
        }
        c.add(key, list);
    }

    static String pop(JsonObject c) {
        JsonArray back = c.getAsJsonArray("backStack");
        if (back == null || back.size() == 0) return null;
        return back.remove(back.size() - 1).getAsString();
    }

    /** The departments among these of type unit, as the pickers read them (id, name). */
    static JsonArray units(List<JsonObject> depts) {
        JsonArray out = new JsonArray();
        for (JsonObject d : depts) {
            if ("unit".equals(text(d, "type"))) out.add(dept(text(d, "id"), text(d, "name")));
        }
        return out;
    }

    /** The departments whose parent is that one (none for an empty id). */
    static List<JsonObject> children(RecordStore store, String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : store.list(DEPTS)) {
            if (id != null && !id.isEmpty() && id.equals(text(d, "parentId"))) out.add(d);
        }
        return out;
    }

    /** The departments below that one, each followed by those below it. */
    static List<JsonObject> subtree(RecordStore store, String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : children(store, id)) {
            out.add(d);
            out.addAll(subtree(store, text(d, "id")));
        }
        return out;
    }

    /** The department above the staff's, or null. */
    static JsonObject parentOf(RecordStore store, JsonObject staff) {
        JsonObject own = staff == null ? null : store.get(DEPTS, text(staff, "danWId"));
        return own == null ? null : store.get(DEPTS, text(own, "parentId"));
    }

    /** The centre of the region (climecode), else of the nearest region above it; "" when none. */
    static String centreOf(RecordStore store, String code) {
        for (String c = code; c != null && !c.isEmpty(); ) {
            for (JsonObject d : store.list(DEPTS)) {
                if ("centre".equals(text(d, "type")) && c.equals(text(d, "climecode"))) return text(d, "id");
            }
            JsonObject r = store.get(StubServer.REGIONS, c);
            c = r == null ? null : text(r, "parentcode");
        }
        return "";
    }

    /** The staff's region (climecode). */
    private static String region(StubServer server, Request req) {
        return text(staff(server, req), "climecode");
    }

    /** The ways a dispute is mediated (huaJFSh: code, name). */
    static final String[][] MEDIATION_WAYS = {{"01", "人民调解"}, {"02", "行政调解"}, {"03", "司法调解"}};

    /** A dispute's stored information as MaoDunXinXiBean reads it: the way as an object, files as records. */
    private static JsonObject disputeInfo(RecordStore store, JsonObject info) {
        JsonObject out = info.deepCopy();
        JsonObject way = new JsonObject();
        for (String[] m : MEDIATION_WAYS) {
            if (m[0].equals(text(info, "huaJFSh"))) {
                way.addProperty("code", m[0]);
                way.addProperty("name", m[1]);
            }
        }
        out.add("huaJFShEntity", way);
        out.add("imgArr", files(store, info.get("imgArr")));
        out.add("attchIdArr", files(store, info.get("attchIdArr")));
        return out;
    }

    /** The county's mediation centre and road-safety office (hand-over targets, no app users). */
    static final String[] MEDIATION = {"d0000000000000000000000000000010", "示范县矛盾纠纷调解中心"};
    static final String[] ROAD_OFFICE = {"d0000000000000000000000000000011", "示范县护路办"};

    static JsonObject dept(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    /**
     * rest/case/info/sub: the lower units of the staff's region (their grids' departments: id,
     * name, climecode, staffid). rest/case/info/sub/{code}: the parts of that region as the grid
     * member pickers walk them: towns, communities (the seeded regions), then a community's grids
     * (15-digit codes; id the grid's department, whose members rest/case/dict/danwyharr lists).
     */
    private static JsonArray subordinates(StubServer server, Request req) {
        String under = last(req);
        if (!under.equals("sub")) {
            return regionParts(server, under);
        }
        JsonObject staff = staff(server, req);
        under = staff == null ? "" : text(staff, "climecode");
        JsonArray out = new JsonArray();
        for (JsonObject a : STAFF.values()) {
            if ("1".equals(text(a, "yongHLB")) && text(a, "climecode").startsWith(under)) {
                JsonObject o = dept(text(a, "danWId"), text(a, "danWMCh"));
                o.addProperty("climecode", text(a, "climecode"));
                o.addProperty("staffid", text(a, "id"));
                out.add(o);
            }
        }
        return out;
    }

    private static JsonArray regionParts(StubServer server, String code) {
        JsonArray out = new JsonArray();
        for (JsonObject r : server.store().list(StubServer.REGIONS)) {
            if (code.equals(text(r, "parentcode"))) {
                JsonObject o = dept(text(r, "climecode"), text(r, "climename"));
                o.addProperty("climecode", text(r, "climecode"));
                out.add(o);
            }
        }
        if (code.length() == 12) {
            List<String> seen = new ArrayList<>();
            for (JsonObject a : STAFF.values()) {
                if ("1".equals(text(a, "yongHLB")) && code.equals(text(a, "climecode")) && !seen.contains(text(a, "danWId"))) {
                    seen.add(text(a, "danWId"));
                    JsonObject o = dept(text(a, "danWId"), text(a, "danWMCh"));
                    o.addProperty("climecode", code + String.format(Locale.ROOT, "%03d", seen.size()));
                    out.add(o);
                }
            }
        }
        return out;
    }

    /** The members of a department (rest/case/dict/danwyharr id=...): id the department, staffid, name. */
    static JsonArray members(String deptId) {
        JsonArray out = new JsonArray();
        for (JsonObject a : STAFF.values()) {
            if (deptId != null && deptId.equals(text(a, "danWId"))) {
                JsonObject o = dept(deptId, text(a, "name"));
                o.addProperty("staffid", text(a, "id"));
                out.add(o);
            }
        }
        return out;
    }

    static int staffOf(String deptId) {
        int n = 0;
        for (JsonObject a : STAFF.values()) {
            if (deptId != null && deptId.equals(text(a, "danWId"))) n++;
        }
        return n;
    }

    static String deptNames(String ids) {
        StringBuilder sb = new StringBuilder();
        for (String id : ids.split(",")) {
            if (sb.length() > 0) sb.append("、");
            sb.append(deptName(id.trim()));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- seeded reads

    private static Reply grading(Request req) {
        JsonArray data = new JsonArray();
        if ("hyjt".equals(req.param("type"))) {
            data.add(option("hyjt01", "红色"));
            data.add(option("hyjt02", "橙色"));
            data.add(option("hyjt03", "黄色"));
            data.add(option("hyjt04", "蓝色"));
            data.add(option("hyjt05", "绿色"));
        } else if ("xfaq".equals(req.param("type"))) {
            data.add(option("xfaq01", "重大火灾隐患"));
            data.add(option("xfaq02", "一般火灾隐患"));
        }
        JsonObject o = Reply.codeMsg("1000", "查询成功");
        o.add("data", data);
        return Reply.json(o);
    }

    private static JsonObject option(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    /** validIfShB: code "1" inside the extent of the staff's region, "2" outside (or no position). */
    private static Reply validArea(StubServer server, Request req) {
        JsonObject region = server.store().get(StubServer.REGIONS, region(server, req));
        try {
            JsonObject box = region.getAsJsonObject("extent");
            double lat = Double.parseDouble(req.param("lat"));
            double lng = Double.parseDouble(req.param("lng"));
            if (lat >= box.get("south").getAsDouble() && lat <= box.get("north").getAsDouble()
                    && lng >= box.get("west").getAsDouble() && lng <= box.get("east").getAsDouble()) {
                return Reply.json(Reply.codeMsg("1", "可以上报"));
            }
        } catch (RuntimeException ignored) {
            // no region, extent or position: refused below
        }
        return Reply.json(Reply.codeMsg("2", "该地区不能上报"));
    }

    // ---------------------------------------------------------------- reporting

    /** A report (rest/casemanage, or renwzhp with a unit to dispatch to at once). */
    private static Reply report(StubServer server, Request req, String dispatchTo) {
        JsonObject staff = staff(server, req);
        if (staff == null) {
            return Reply.json(Reply.codeMsg("1001", "用户不存在"));
        }
        JsonObject c = GenericRoute.fields(req);
        c.remove("access_token");
        if (text(c, "id").isEmpty()) {
            c.addProperty("id", RecordStore.newId());
        }
        if (server.store().contains(CASES, text(c, "id"))) {
            return Reply.json(Reply.codeMsg("1002", "事件已上报"));
        }
        c.addProperty("clientStaffId", text(staff, "id"));
        c.addProperty("chuangJR", text(staff, "name"));
        c.addProperty("shangBRName", text(staff, "name"));
        c.addProperty("chuangJShJ", now());
        c.addProperty("isDuB", "0");
        c.add("flow", new JsonArray());
        c.add("actors", new JsonArray());
        c.add("backStack", new JsonArray());
        c.add("duB", new JsonArray());
        describe(c);
        String centre = centreDept();
        String kind = text(c, "isNormal");
        if ("0".equals(kind)) {
            // Handled on the spot: reported with its result, ended at once.
            setState(c, CLOSED, "", null);
            act(c, staff);
            step(c, "处置上报", staff, text(staff, "danWMCh") + " " + text(staff, "name") + " 现场处置完毕");
        } else if ("3".equals(kind)) {
            // For co-handling: to the accepting centre chosen (shouLDeptId).
            String to = textOr(req.param("shouLDeptId", "deptId"), "");
            setState(c, OPEN, to.isEmpty() ? centre : to, null);
            step(c, "协办上报", staff, text(staff, "danWMCh") + " " + text(staff, "name") + " 上报协办事件至" + deptName(to.isEmpty() ? centre : to));
        } else if (dispatchTo != null && !dispatchTo.isEmpty()) {
            setState(c, DISPATCHED, dispatchTo, null);
            push(c, centre);
            act(c, staff);
            step(c, "上报并指派", staff, "指派至" + deptName(dispatchTo) + "：" + textOr(req.param("yiJ"), ""));
        } else {
            setState(c, OPEN, centre, null);
            step(c, "上报", staff, text(staff, "danWMCh") + " " + text(staff, "name") + " 上报事件");
        }
        server.store().upsert(CASES, c);
        return Reply.json(Reply.codeMsg("0", "提交成功"));
    }

    /**
     * Stores a report as the report screen sends it, made by that staff member (for tests that
     * start from a reported case); returns the case id.
     */
    public static String reportAs(StubServer server, String staffId, Map<String, String> fields) {
        Map<String, List<String>> params = new LinkedHashMap<>();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            params.computeIfAbsent(f.getKey(), k -> new ArrayList<>()).add(f.getValue());
        }
        params.put("clientStaffId", new ArrayList<>(java.util.Collections.singletonList(staffId)));
        String id = fields.containsKey("id") ? fields.get("id") : RecordStore.newId();
        params.put("id", new ArrayList<>(java.util.Collections.singletonList(id)));
        report(server, new Request("POST", "/rest/casemanage", params, null, new ArrayList<>(), null), null);
        return id;
    }

    /** Names the type and urgency (shiJLX, parentLX, shiJLXType, jinJChD) from their codes. */
    static void describe(JsonObject c) {
        String typeId = text(c, "shiJLXId");
        JsonObject type = findType(typeId);
        if (type != null) {
            c.addProperty("shiJLX", text(type, "name"));
            c.addProperty("shiJLXType", text(type, "type"));
            JsonObject parent = findType(text(type, "parentid"));
            c.addProperty("parentLX", parent == null ? text(type, "name") : text(parent, "name"));
        }
        String urgency = text(c, "jinJChDId");
        try {
            c.addProperty("jinJChD", URGENCY[Integer.parseInt(urgency)]);
        } catch (RuntimeException ignored) {
            // no urgency
        }
    }

    static JsonObject findType(String id) {
        if (id == null || id.isEmpty()) return null;
        for (JsonElement top : JsonParser.parseString(TYPE_TREE).getAsJsonArray()) {
            JsonObject t = top.getAsJsonObject();
            if (id.equals(text(t, "id"))) return t;
            for (JsonElement child : t.getAsJsonArray("data")) {
                if (id.equals(text(child.getAsJsonObject(), "id"))) return child.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- lists and details

    private static Reply list(StubServer server, Request req, String which) {
        JsonObject staff = staff(server, req);
        List<JsonObject> out = new ArrayList<>();
        // zhuangt narrows a list: "1" not yet handled, "2" being handled, "3" ended.
        String stage = textOr(req.param("zhuangt"), "");
        for (JsonObject c : cases(server, staff, which)) {
            int state = state(c);
            if ("1".equals(stage) && state != OPEN || "2".equals(stage) && (state == OPEN || state >= CLOSED)
                    || "3".equals(stage) && state < CLOSED) {
                continue;
            }
            out.add(present(server.store(), c, staff));
        }
        return Reply.json(page(req, out));
    }

    /**
     * The cases of one list of a staff member (newest first): "daib" waiting for them, "mine"
     * reported by them, "jingb" they acted on and passed on, "yib" they acted on and ended, "yibj"
     * they verified, "yibmdjf" disputes they hold, acted on or reported, "today" reported by them
     * today.
     */
    static List<JsonObject> cases(StubServer server, JsonObject staff, String which) {
        List<JsonObject> out = new ArrayList<>();
        if (staff == null) return out;
        String me = text(staff, "id");
        String today = now().substring(0, 8);
        for (JsonObject c : server.store().list(CASES)) {
            int state = state(c);
            boolean mine = isHandler(c, staff);
            boolean acted = contains(c.getAsJsonArray("actors"), me);
            boolean keep;
            switch (which) {
                case "daib":
                    keep = mine && state < CLOSED;
                    break;
                case "mine":
                    keep = me.equals(text(c, "clientStaffId"));
                    break;
                case "today":
                    keep = me.equals(text(c, "clientStaffId")) && text(c, "chuangJShJ").startsWith(today);
                    break;
                case "jingb":
                    keep = acted && !mine && state < CLOSED;
                    break;
                case "yib":
                    keep = acted && state >= CLOSED;
                    break;
                case "yibmdjf": // disputes the staff holds, acted on or reported
                    keep = text(c, "shiJLXId").startsWith("01")
                            && (mine || acted || me.equals(text(c, "clientStaffId")));
                    break;
                default: // yibj: verified by me
                    keep = contains(c.getAsJsonArray("checkedBy"), me);
                    break;
            }
            if (keep) out.add(c);
        }
        return out;
    }

    /** How many cases one list of that staff member (id) holds; the lists as in {@link #cases}. */
    public static int count(StubServer server, String staffId, String which) {
        return cases(server, staffById(staffId), which).size();
    }

    private static Reply detail(StubServer server, Request req, String id) {
        JsonObject c = server.store().get(CASES, id);
        if (c == null) {
            return Reply.error(404, "事件不存在");
        }
        JsonObject staff = staff(server, req);
        JsonObject out = present(server.store(), c, staff);
        boolean handler = staff != null && isHandler(c, staff) && state(c) < CLOSED;
        out.addProperty("canChange", handler ? "1" : "0");
        out.addProperty("isBack", staff != null && state(c) == OPEN && text(staff, "id").equals(text(c, "clientStaffId"))
                && c.getAsJsonArray("actors").size() == 0);
        // An appeal (事件申诉, CategoryRoutes' shiJSHS) is open to the staff who hold a case passed
        // on to them from another department, until it ends or they have appealed once.
        JsonArray from = c.getAsJsonArray("backStack");
        out.addProperty("isShiJSHS", staff != null && isHandler(c, staff) && state(c) < CLOSED
                && from != null && from.size() > 0 && !c.has("shenSu"));
        out.addProperty("deptId", text(c, "handlerDept"));
        out.addProperty("isHandle", state(c) >= CLOSED ? 1 : 0);
        JsonArray flow = c.getAsJsonArray("flow");
        if (flow != null && flow.size() > 0) {
            JsonObject lastStep = flow.get(flow.size() - 1).getAsJsonObject();
            JsonObject z = new JsonObject();
            z.addProperty("caozlx", text(lastStep, "caoZLX"));
            z.addProperty("caozshj", text(lastStep, "time"));
            z.addProperty("yij", text(lastStep, "text"));
            out.add("zuixyj", z);
        }
        return Reply.json(GenericRoute.withCode(out, "查询成功"));
    }

    /**
     * The next steps (menu ids the details screen knows) for the staff who holds the case: the
     * centre's, with moving a grid member's new report to the weekly records (11); a unit's, with
     * its own dispatch (1, CaseDispatchActivity); a grid's, with passing it up to the department
     * above (22).
     */
    private static Reply buttons(StubServer server, Request req) {
        JsonObject c = server.store().get(CASES, req.param("caseId", "caseid", "id"));
        JsonObject staff = staff(server, req);
        JsonArray out = new JsonArray();
        if (c == null || staff == null || !isHandler(c, staff) || state(c) >= CLOSED) {
            return Reply.json(out);
        }
        String role = text(staff, "yongHLB");
        int state = state(c);
        if (!text(c, "handlerStaff").isEmpty()) {
            out.add(button(18, "核查反馈"));
        } else if ("0".equals(role)) {
            if (state == FED_BACK) {
                out.add(button(19, "结果确认"));
                out.add(button(2, "办结"));
            } else {
                out.add(button(1, "调度"));
                out.add(button(17, "发布核查"));
                out.add(button(3, "直接办结"));
                out.add(button(9, "设为无效"));
                out.add(button(6, "移交调解中心"));
                out.add(button(16, "移交护路办"));
                JsonObject reporter = staffById(text(c, "clientStaffId"));
                if (state == OPEN && "1".equals(text(reporter, "yongHLB"))) out.add(button(11, "移至网格员周报"));
            }
        } else {
            if ("2".equals(role)) out.add(button(1, "调度"));
            out.add(button(7, "反馈"));
            out.add(button(8, "回退"));
            out.add(button(20, "延期申请"));
            if ("1".equals(role) && parentOf(server.store(), staff) != null) out.add(button(22, "上报上级"));
        }
        return Reply.json(out);
    }

    private static JsonObject button(int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    /** A copy of the record as the list and detail beans read it: attachments as file records. */
    static JsonObject present(RecordStore store, JsonObject record, JsonObject staff) {
        JsonObject out = record.deepCopy();
        JsonArray pictures = files(store, out.get("shangBTP"));
        out.add("shangBTP", pictures);
        out.add("shBTP", pictures);
        out.add("jieGTP", files(store, out.get("jieGTP")));
        out.remove("flow");
        out.remove("backStack");
        if (out.has("zhuangTCode")) {
            out.addProperty("zhuangTCode", state(record));
        }
        if (!out.has("canChange")) out.addProperty("canChange", "0");
        // Inspection state: "0" not yet inspected, "1" valid, "2" invalid.
        if (!out.has("xunchzht")) out.addProperty("xunchzht", "0");
        JsonArray duB = record.getAsJsonArray("duB");
        out.addProperty("isDuB", duB == null ? "0" : String.valueOf(duB.size()));
        out.remove("duB");
        return out;
    }

    /** Upload ids ("a,b" or an array) as the upload records (fileName, attachName...). */
    static JsonArray files(RecordStore store, JsonElement ids) {
        JsonArray out = new JsonArray();
        if (ids == null || ids.isJsonNull()) return out;
        List<String> list = new ArrayList<>();
        if (ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    out.add(e);
                } else {
                    list.add(e.getAsString());
                }
            }
        } else {
            for (String s : ids.getAsString().split(",")) list.add(s.trim());
        }
        for (String id : list) {
            JsonObject f = id.isEmpty() ? null : store.get(StubServer.UPLOADS, id);
            if (f != null) out.add(f);
        }
        return out;
    }

    // ---------------------------------------------------------------- the case's state and flow

    static int state(JsonObject c) {
        try {
            return c.get("zhuangTCode").getAsInt();
        } catch (RuntimeException e) {
            return OPEN;
        }
    }

    static void setState(JsonObject c, int state, String dept, String staffId) {
        c.addProperty("zhuangTCode", state);
        c.addProperty("shiJZhT", state == OPEN ? "未处理" : state == DISPATCHED ? "处理中"
                : state == FED_BACK ? "已处理" : state == CLOSED ? "已办结" : "已作废");
        c.addProperty("handlerDept", dept == null ? "" : dept);
        c.addProperty("handlerStaff", staffId == null ? "" : staffId);
    }

    static boolean isHandler(JsonObject c, JsonObject staff) {
        String handlerStaff = text(c, "handlerStaff");
        if (!handlerStaff.isEmpty()) return handlerStaff.equals(text(staff, "id"));
        for (String dept : text(c, "handlerDept").split(",")) {
            if (!dept.isEmpty() && dept.trim().equals(text(staff, "danWId"))) return true;
        }
        return false;
    }

    static void step(JsonObject c, String action, JsonObject staff, String text) {
        JsonObject s = new JsonObject();
        s.addProperty("time", now());
        s.addProperty("caoZLX", action);
        s.addProperty("caoZR", staff == null ? "" : text(staff, "name"));
        s.addProperty("caoZRId", staff == null ? "" : text(staff, "id"));
        s.addProperty("text", "【" + action + "】" + text);
        c.getAsJsonArray("flow").add(s);
        c.addProperty("lastOprateTime", now());
    }

    static void act(JsonObject c, JsonObject staff) {
        JsonArray actors = c.getAsJsonArray("actors");
        if (!contains(actors, text(staff, "id"))) actors.add(text(staff, "id"));
    }

    static void push(JsonObject c, String dept) {
        c.getAsJsonArray("backStack").add(dept);
    }

    // ---------------------------------------------------------------- staff and departments

    private static synchronized void loadStaff() {
        if (!STAFF.isEmpty()) return;
        try (InputStream in = CaseRoutes.class.getResourceAsStream("/stubserver/seed.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : seed.getAsJsonArray("accounts")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.remove("password");
                STAFF.put(text(a, "id"), a);
            }
            for (JsonElement e : seed.getAsJsonObject("collections").getAsJsonArray(DEPTS)) {
                DEPT_NAMES.put(text(e.getAsJsonObject(), "id"), text(e.getAsJsonObject(), "name"));
            }
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/seed.json: " + e, e);
        }
    }

    /**
     * The staff the request is for (clientStaffId, else the user of its token), as the server keeps
     * the account now: an administrator may have moved it to another region.
     */
    static JsonObject staff(StubServer server, Request req) {
        String id = req.param("clientStaffId");
        JsonObject a = id == null ? null : STAFF.get(id);
        StubServer.Token t = server.validToken(req.accessToken());
        if (a == null && t != null && t.loginName != null) {
            for (JsonObject s : STAFF.values()) {
                if (t.loginName.equals(text(s, "loginName"))) a = s;
            }
        }
        return a == null ? null : server.profile(text(a, "loginName"));
    }

    static JsonObject staffById(String id) {
        return id == null ? null : STAFF.get(id);
    }

    /** The county's comprehensive management centre: the department of the leaders (yongHLB 0). */
    static String centreDept() {
        for (JsonObject a : STAFF.values()) {
            if ("0".equals(text(a, "yongHLB"))) return text(a, "danWId");
        }
        return "";
    }

    static String deptName(String deptId) {
        if (MEDIATION[0].equals(deptId)) return MEDIATION[1];
        if (ROAD_OFFICE[0].equals(deptId)) return ROAD_OFFICE[1];
        if (DEPT_NAMES.containsKey(deptId)) return DEPT_NAMES.get(deptId);
        for (JsonObject a : STAFF.values()) {
            if (deptId != null && deptId.equals(text(a, "danWId"))) return text(a, "danWMCh");
        }
        return deptId == null ? "" : deptId;
    }

    // ---------------------------------------------------------------- util

    static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String textOr(String s, String def) {
        return s == null ? def : s;
    }

    static boolean same(JsonObject o, String key, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(text(o, key));
    }

    static boolean contains(JsonArray a, String value) {
        if (a == null) return false;
        for (JsonElement e : a) {
            if (e.isJsonPrimitive() && e.getAsString().equals(value)) return true;
        }
        return false;
    }

    static String last(Request req) {
        return req.segments.get(req.segments.size() - 1);
    }
}
