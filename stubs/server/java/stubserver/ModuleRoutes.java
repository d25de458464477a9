package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.GenericRoute.page;

/**
 * Routes of the mail, notices, special populations, video surveillance screens that the generic record store does not answer as they read.
 *
 * <ul>
 * <li>Mail (rest/email/shoujx/...): one record per mail in "email/mail" with sender, recipient,
 *     subject, body, image and attachment upload ids, whether it answers another mail, whether the
 *     recipient has read it, and whether the sender or the recipient has deleted it from their box.
 *     Recipients are searched among the seed accounts by name.</li>
 * <li>Notices (rest/tzgg/list_tongzh, rest/tzgg/getDetailById): the seeded "tzgg" collection; the
 *     list tells each staff member whether they have read a notice (both as "shifyd" "1"/"0" and as
 *     "ydwd" 1/0, the two names the app's beans read) and opening a notice marks it read.</li>
 * <li>Special populations (rest/tsrq/...): the seeded persons under community correction (renyLX 1)
 *     and released persons (renyLX 2), each of a region (climecode) and listed to the staff of that
 *     area, their basic records, the date check before a record is added,
 *     the records the app adds for a person (daily conduct, community service, counselling,
 *     emergencies, going out, assistance, change of residence) and their lists, and the released
 *     persons collected by grid staff (rest/tsrq/xsry/caij).</li>
 * </ul>
 */
final class ModuleRoutes {

    static final String MAIL = "email/mail";
    static final String NOTICES = "tzgg";
    static final String PERSONS = "tsrq/persons";
    static final String COLLECTED = "tsrq/xsry/caij";

    /** Record kinds: the save path's last segment -> the list path's name under rest/tsrq/client. */
    private static final String[][] RECORD_KINDS = {
            {"rest/tsrq/rygl/rcbx", "getRChBXList"},
            {"rest/tsrq/rygl/sqgyfw", "getShQGYFWList"},
            {"rest/tsrq/rygl/xlzxfw", "getXLZXFWList"},
            {"rest/tsrq/rygl/tfsjqk", "getTFShJQKList"},
            {"rest/tsrq/rygl/wcqk", "getWChQKList"},
            {"rest/tsrq/rygl/bfxq", "getBFXQList"},
            {"rest/tsrq/xsry/jzdbg/jzdbg", "getJuZhDBGList"},
    };

    /** Names of the codes records are saved with ("field.id" -> field: {id, name}). */
    private static final Map<String, Map<String, String>> DICTS = new HashMap<>();

    static {
        Map<String, String> report = new HashMap<>();
        report.put("01", "当面报告");
        report.put("02", "书面报告");
        report.put("03", "通讯报告");
        DICTS.put("baoGFSh", report);
        Map<String, String> counselling = new HashMap<>();
        counselling.put("1", "定期咨询");
        counselling.put("2", "不定期咨询");
        counselling.put("3", "主动申请咨询");
        DICTS.put("xinLZXFSh", counselling);
    }

    private ModuleRoutes() {
    }

    static void install(StubServer server) {
        RecordStore store = server.store();
        List<JsonObject> accounts = seedAccounts();

        // ------------------------------------------------------------ mail
        server.route("rest/email/shoujx/getShouJRByStaffName", req -> recipients(accounts, req));
        server.route("rest/email/shoujx/addFaJX", req -> sendMail(store, accounts, req));
        server.route("rest/email/shoujx/getShouJList", req -> inbox(store, accounts, req));
        server.route("rest/email/shoujx/getFaJList", req -> sentBox(store, req));
        server.route("rest/email/shoujx/getDetail", req -> mailDetail(store, accounts, req));
        server.route("rest/email/shoujx/getCount", req -> unreadMailCount(store, req));
        server.route("rest/email/shoujx", req -> deleteMail(store, req));

        // ------------------------------------------------------------ notices
        server.route("rest/tzgg/list_tongzh", req -> notices(store, req));
        server.route("rest/tzgg/getDetailById", req -> notice(store, req));

        // ------------------------------------------------------------ special populations
        seedPersons(store);
        server.routePrefix("rest/tsrq/client", req -> personsOrRecords(store, req, CaseRoutes.staff(server, req)));
        server.routePrefix("rest/tsrq/shqfxry", req -> person(store, req, "rest/tsrq/shqfxry", "1"));
        server.routePrefix("rest/tsrq/xsry/guanl", req -> person(store, req, "rest/tsrq/xsry/guanl", "2"));
        server.routePrefix("rest/tsrq/shqfxry/gl/validate", req -> validateDate(store, req));
        for (String[] kind : RECORD_KINDS) {
            final String path = kind[0];
            server.route(path, req -> saveRecord(store, path, req));
        }
        server.route("rest/tsrq/xsry/caij", req -> collect(store, req));
        server.route("rest/tsrq/xsry/caij/getListByStaffId", req -> collectedList(store, req));
        server.routePrefix("rest/tsrq/xsry/caij/detail", req -> collectedDetail(store, req));
    }

    // ================================================================ mail

    private static Reply recipients(List<JsonObject> accounts, Request req) {
        String name = trim(req.param("name"));
        JsonArray data = new JsonArray();
        if (!name.isEmpty()) {
            for (JsonObject a : accounts) {
                if (text(a, "name").contains(name)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", text(a, "id"));
                    o.addProperty("name", text(a, "name"));
                    o.addProperty("danWMCh", text(a, "danWMCh"));
                    data.add(o);
                }
            }
        }
        JsonObject out = Reply.codeMsg("1000", "查询成功");
        out.add("data", data);
        return Reply.json(out);
    }

    /**
     * addFaJX: fajr, shoujr (a staff id), zhut, neir, reply, imgArr and attchIdArr/attachArr (upload
     * ids). Refused with HTTP 400 without a known sender and recipient, subject and body.
     */
    private static Reply sendMail(RecordStore store, List<JsonObject> accounts, Request req) {
        JsonObject sender = accountById(accounts, req.param("fajr"));
        JsonObject recipient = accountById(accounts, req.param("shoujr"));
        if (sender == null) {
            return Reply.error(400, "发件人不存在");
        }
        if (recipient == null) {
            return Reply.error(400, "收件人不存在，请从搜索结果中选择收件人");
        }
        if (trim(req.param("zhut")).isEmpty() || trim(req.param("neir")).isEmpty()) {
            return Reply.error(400, "主题和内容不能为空");
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("fajrid", text(sender, "id"));
        mail.addProperty("fajr", text(sender, "name"));
        mail.addProperty("shoujrid", text(recipient, "id"));
        mail.addProperty("shoujrname", text(recipient, "name"));
        mail.addProperty("zhut", req.param("zhut"));
        mail.addProperty("neir", req.param("neir"));
        String reply = trim(req.param("reply"));
        mail.addProperty("reply", reply);
        mail.addProperty("replyid", reply.isEmpty() ? "0" : "1");
        mail.addProperty("imgArr", trim(req.param("imgArr")));
        String attach = trim(req.param("attchIdArr"));
        if (attach.isEmpty()) attach = trim(req.param("attachArr"));
        mail.addProperty("attachArr", attach);
        mail.addProperty("time", now());
        mail.addProperty("xinjzht", 0);
        mail.addProperty("delByShouJ", false);
        mail.addProperty("delByFaJ", false);
        JsonObject saved = store.upsert(MAIL, mail);
        JsonObject out = Reply.codeMsg("1000", "发送成功");
        out.add("id", saved.get("id"));
        return Reply.json(out);
    }

    private static Reply inbox(RecordStore store, List<JsonObject> accounts, Request req) {
        String staff = trim(req.param("staffid"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : store.list(MAIL)) {
            if (staff.equals(text(m, "shoujrid")) && !m.get("delByShouJ").getAsBoolean()) {
                JsonObject row = new JsonObject();
                row.add("id", m.get("id"));
                row.addProperty("name", text(m, "fajr"));
                row.addProperty("shoudrq", text(m, "time"));
                row.addProperty("zhut", text(m, "zhut"));
                row.addProperty("neir", text(m, "neir"));
                row.add("xinjzht", m.get("xinjzht"));
                row.addProperty("attchidarrcount", count(text(m, "attachArr")) + count(text(m, "imgArr")));
                row.addProperty("replyid", text(m, "replyid"));
                rows.add(row);
            }
        }
        return Reply.json(page(req, rows));
    }

    private static Reply sentBox(RecordStore store, Request req) {
        String staff = trim(req.param("staffid"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : store.list(MAIL)) {
            if (staff.equals(text(m, "fajrid")) && !m.get("delByFaJ").getAsBoolean()) {
                JsonObject row = new JsonObject();
                row.add("id", m.get("id"));
                row.addProperty("shoujrid", text(m, "shoujrid"));
                row.addProperty("shoujrname", text(m, "shoujrname"));
                row.addProperty("fasshj", text(m, "time"));
                row.addProperty("zhut", text(m, "zhut"));
                row.addProperty("neir", text(m, "neir"));
                row.addProperty("attchidarrcount", count(text(m, "attachArr")) + count(text(m, "imgArr")));
                row.addProperty("replyid", text(m, "replyid"));
                rows.add(row);
            }
        }
        return Reply.json(page(req, rows));
    }

    /** getDetail: id and shouJOrFaj ("1" read from the inbox, which marks the mail read). */
    private static Reply mailDetail(RecordStore store, List<JsonObject> accounts, Request req) {
        JsonObject m = store.get(MAIL, req.param("id"));
        if (m == null) {
            return Reply.error(404, "邮件不存在");
        }
        if ("1".equals(req.param("shouJOrFaj"))) {
            JsonObject read = new JsonObject();
            read.add("id", m.get("id"));
            read.addProperty("xinjzht", 1);
            store.upsert(MAIL, read);
        }
        JsonObject out = Reply.codeMsg("1000", "查询成功");
        out.addProperty("zhuT", text(m, "zhut"));
        out.addProperty("neiR", text(m, "neir"));
        out.addProperty("fajr", text(m, "fajr"));
        out.addProperty("fajrid", text(m, "fajrid"));
        out.addProperty("shouJR", text(m, "shoujrid"));
        out.addProperty("shouJRName", text(m, "shoujrname"));
        out.addProperty("faSShJ", text(m, "time"));
        out.addProperty("shouDRQ", text(m, "time"));
        out.add("imgArr", uploads(store, text(m, "imgArr")));
        out.add("attachArr", uploads(store, text(m, "attachArr")));
        return Reply.json(out);
    }

    private static Reply unreadMailCount(RecordStore store, Request req) {
        String staff = trim(req.param("staffid", "staffId", "clientStaffId"));
        int unread = 0;
        for (JsonObject m : store.list(MAIL)) {
            if (staff.equals(text(m, "shoujrid")) && !m.get("delByShouJ").getAsBoolean()
                    && m.get("xinjzht").getAsInt() == 0) {
                unread++;
            }
        }
        JsonObject out = Reply.codeMsg("1000", "查询成功");
        out.addProperty("count", unread);
        return Reply.json(out);
    }

    /** POST rest/email/shoujx, _method=DELETE: id and searchtable (1 the inbox, 2 the sent box). */
    private static Reply deleteMail(RecordStore store, Request req) {
        if (!"DELETE".equals(req.method)) {
            return Reply.error(405, "不支持的请求");
        }
        JsonObject m = store.get(MAIL, req.param("id"));
        if (m == null) {
            return Reply.error(404, "邮件不存在");
        }
        JsonObject change = new JsonObject();
        change.add("id", m.get("id"));
        change.addProperty("1".equals(req.param("searchtable")) ? "delByShouJ" : "delByFaJ", true);
        store.upsert(MAIL, change);
        return Reply.ok("删除成功");
    }

    // ================================================================ notices

    /** list_tongzh: page, pageSize, staffid, searchCondition (a "like" on the title, t.biaot). */
    private static Reply notices(RecordStore store, Request req) {
        String staff = trim(req.param("staffid"));
        String titleLike = titleFilter(req.param("searchCondition"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : store.list(NOTICES)) {
            if (!titleLike.isEmpty() && !text(n, "biaot").contains(titleLike)) {
                continue;
            }
            boolean read = readers(n).contains(staff);
            JsonObject row = new JsonObject();
            row.add("sysid", n.get("id"));
            row.addProperty("biaot", text(n, "biaot"));
            row.addProperty("fabr", text(n, "fabr"));
            row.addProperty("fabrq", text(n, "fabrq"));
            row.addProperty("shifyd", read ? "1" : "0");
            row.addProperty("ydwd", read ? 1 : 0);
            rows.add(row);
        }
        return Reply.json(page(req, rows));
    }

    /** getDetailById: id and staffid; the staff member has read it from now on. */
    private static Reply notice(RecordStore store, Request req) {
        JsonObject n = store.get(NOTICES, req.param("id"));
        if (n == null) {
            return Reply.error(404, "通知不存在");
        }
        String staff = trim(req.param("staffid"));
        if (!staff.isEmpty()) {
            List<String> readers = readers(n);
            if (!readers.contains(staff)) {
                readers.add(staff);
                JsonObject change = new JsonObject();
                change.add("id", n.get("id"));
                change.addProperty("readers", String.join(",", readers));
                store.upsert(NOTICES, change);
            }
        }
        JsonObject notice = new JsonObject();
        notice.add("id", n.get("id"));
        notice.addProperty("biaoT", text(n, "biaot"));
        notice.addProperty("faBR", text(n, "fabr"));
        notice.addProperty("faBRQ", text(n, "fabrq"));
        notice.addProperty("neiR", text(n, "neir"));
        notice.addProperty("jieShQH", text(n, "jieShQH"));
        JsonObject out = Reply.codeMsg("1000", "查询成功");
        out.add("tongzhgg", notice);
        out.add("attachList", uploads(store, text(n, "attachIds")));
        return Reply.json(out);
    }

    /** The searchVal of the title condition, or "". */
    private static String titleFilter(String condition) {
        if (condition == null || condition.trim().isEmpty()) return "";
        try {
            JsonElement parsed = JsonParser.parseString(condition);
            if (parsed.isJsonArray()) {
                for (JsonElement e : parsed.getAsJsonArray()) {
                    JsonObject c = e.getAsJsonObject();
                    if (text(c, "searchPro").endsWith("biaot")) return trim(text(c, "searchVal"));
                }
            }
        } catch (RuntimeException ignored) {
            // not a condition list: no filter
        }
        return "";
    }

    /** How many notices that staff member (id) has not opened: the home's notices badge. */
    static int unreadNotices(RecordStore store, String staffId) {
        int n = 0;
        for (JsonObject notice : store.list(NOTICES)) {
            if (!readers(notice).contains(staffId)) n++;
        }
        return n;
    }

    private static List<String> readers(JsonObject notice) {
        List<String> out = new ArrayList<>();
        for (String s : text(notice, "readers").split(",")) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    // ================================================================ special populations

    /** The persons the registry keeps (no job of the app writes them). */
    private static void seedPersons(RecordStore store) {
        store.declare(PERSONS);
        store.seed(PERSONS, jzPerson("b1000000000000000000000000000001", "刘某强", "140105198503152315", "男",
                "东街社区幸福里3号楼2单元401", "盗窃罪", "管制", "2024-01-01", "2030-12-31", "13900000011", "100101001001", "东街社区"));
        store.seed(PERSONS, jzPerson("b1000000000000000000000000000002", "陈某华", "140105199001204526", "女",
                "东街社区和平巷12号", "危险驾驶罪", "缓刑", "2023-06-01", "2025-05-31", "13900000012", "100101001001", "东街社区"));
        store.seed(PERSONS, jzPerson("b1000000000000000000000000000003", "吴某平", "140105198807086611", "男",
                "西街社区育才巷5号", "诈骗罪", "缓刑", "2024-03-01", "2027-02-28", "13900000013", "100101001002", "西街社区"));
        JsonObject xs = new JsonObject();
        xs.addProperty("id", "b2000000000000000000000000000001");
        xs.addProperty("renyLX", "2");
        xs.addProperty("climecode", "100101001001");
        xs.addProperty("xingm", "赵某军");
        xs.addProperty("shenfzhh", "140105198011113017");
        xs.addProperty("juzhdzh", "东街社区建设路8号");
        xs.addProperty("xm", "赵某军");
        xs.addProperty("sfzh", "140105198011113017");
        xs.addProperty("gdjzdmx", "东街社区建设路8号");
        xs.addProperty("xingM", "赵某军");
        JsonObject sex = new JsonObject();
        sex.addProperty("xingb", "男");
        xs.add("xb", sex);
        xs.addProperty("shenFZhH", "140105198011113017");
        xs.addProperty("huJDZh", "示范市示范县城关镇东街社区");
        xs.addProperty("lianXFSh", "13900000021");
        xs.addProperty("zuiM", "故意伤害罪");
        xs.addProperty("jieChBJRQ", "2018-03-01");
        xs.addProperty("jieChJZhRQ", "2026-02-28");
        xs.addProperty("shiFRQ", "2023-02-28");
        xs.addProperty("siFSMCh", "城关司法所");
        xs.addProperty("siFSChXM", "孙所长");
        xs.addProperty("siFSChLXFSh", "0351-1234567");
        xs.addProperty("juZhDZh", "东街社区建设路8号");
        store.seed(PERSONS, xs);

        // A going-out record of the first person: the app lists them (外出情况) but no screen of it
        // adds one (WaichuFragment is hosted by none).
        JsonObject out = new JsonObject();
        out.addProperty("id", "b3000000000000000000000000000001");
        out.addProperty("renYid", "b1000000000000000000000000000001");
        out.addProperty("waiChShJ", "2025-03-01");
        out.addProperty("fanHShJ", "2025-03-05");
        out.addProperty("muDD", "示范市探亲");
        store.seed(collectionOf("rest/tsrq/rygl/wcqk"), out);
    }

    private static JsonObject jzPerson(String id, String name, String card, String sex, String address, String crime,
                                       String kind, String from, String to, String phone, String climecode, String climename) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("renyLX", "1");
        p.addProperty("climecode", climecode);
        p.addProperty("xm", name);
        p.addProperty("sfzh", card);
        p.addProperty("gdjzdmx", address);
        p.addProperty("xingm", name);
        p.addProperty("shenfzhh", card);
        p.addProperty("juzhdzh", address);
        p.addProperty("xingM", name);
        JsonObject xingB = new JsonObject();
        xingB.addProperty("xingb", sex);
        p.add("xingB", xingB);
        p.addProperty("shenFZhH", card);
        JsonObject clime = new JsonObject();
        clime.addProperty("climename", climename);
        p.add("climeV", clime);
        p.addProperty("lianXFSh", phone);
        p.addProperty("zuiM", crime);
        JsonObject jzlx = new JsonObject();
        jzlx.addProperty("name", kind);
        p.add("jiaoZhLX", jzlx);
        p.addProperty("jiaoZhQX", from.substring(0, 4) + "年至" + to.substring(0, 4) + "年");
        p.addProperty("jiaoZhQZhRQ", from);
        p.addProperty("jiaoZhJZhRQ", to);
        p.addProperty("siFSMCh", "城关司法所");
        p.addProperty("juZhDZh", address);
        p.addProperty("beiZh", "");
        return p;
    }

    /**
     * rest/tsrq/client?renyLX=: the persons of that kind living in the area of the staff asking
     * (clientStaffId); rest/tsrq/client/get...List/{person}: their records.
     */
    private static Reply personsOrRecords(RecordStore store, Request req, JsonObject staff) {
        String tail = tail(req, "rest/tsrq/client");
        if (tail.isEmpty()) {
            String kind = trim(req.param("renyLX", "renYLX"));
            String area = staff == null ? null : text(staff, "climecode");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : store.list(PERSONS)) {
                if ((kind.isEmpty() || kind.equals(text(p, "renyLX"))) && area != null && text(p, "climecode").startsWith(area)) rows.add(p);
            }
            return Reply.json(page(req, rows));
        }
        String[] parts = tail.split("/");
        String collection = null;
        for (String[] kind : RECORD_KINDS) {
            if (kind[1].equals(parts[0])) collection = collectionOf(kind[0]);
        }
        if (collection == null || parts.length < 2) {
            return Reply.error(404, "Not Found: /" + req.path);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.list(collection)) {
            if (parts[1].equals(text(r, "renYid"))) rows.add(shown(store, r));
        }
        return Reply.json(page(req, rows));
    }

    /** A person's basic record: rest/tsrq/shqfxry/{id} (community correction), rest/tsrq/xsry/guanl/{id} (released). */
    private static Reply person(RecordStore store, Request req, String prefix, String kind) {
        JsonObject p = store.get(PERSONS, tail(req, prefix));
        if (p == null || !kind.equals(text(p, "renyLX"))) {
            return Reply.error(404, "人员不存在");
        }
        return Reply.json(GenericRoute.withCode(p, "查询成功"));
    }

    /**
     * rest/tsrq/shqfxry/gl/validate/{person}: rylx and date (yyyy-M-d). A record's date may not
     * lie after today, nor outside the correction period (community correction) or before the
     * release (released persons). 1000 when it fits, else 1001 with the reason.
     */
    private static Reply validateDate(RecordStore store, Request req) {
        JsonObject p = store.get(PERSONS, tail(req, "rest/tsrq/shqfxry/gl/validate"));
        if (p == null) {
            return Reply.json(Reply.codeMsg("1001", "人员不存在"));
        }
        LocalDate date = date(req.param("date"));
        if (date == null) {
            return Reply.json(Reply.codeMsg("1001", "格式不正确"));
        }
        if (date.isAfter(LocalDate.now())) {
            return Reply.json(Reply.codeMsg("1001", "不能晚于今天"));
        }
        if ("1".equals(text(p, "renyLX"))) {
            LocalDate from = date(text(p, "jiaoZhQZhRQ"));
            LocalDate to = date(text(p, "jiaoZhJZhRQ"));
            if ((from != null && date.isBefore(from)) || (to != null && date.isAfter(to))) {
                return Reply.json(Reply.codeMsg("1001", "不在矫正期内（" + text(p, "jiaoZhQZhRQ") + "至" + text(p, "jiaoZhJZhRQ") + "）"));
            }
        } else {
            LocalDate released = date(text(p, "shiFRQ"));
            if (released != null && date.isBefore(released)) {
                return Reply.json(Reply.codeMsg("1001", "早于释放日期（" + text(p, "shiFRQ") + "）"));
            }
        }
        return Reply.ok("校验通过");
    }

    /** A record for a person (renYid): kept with its fields; the answer carries its id. */
    private static Reply saveRecord(RecordStore store, String path, Request req) {
        JsonObject fields = GenericRoute.fields(req);
        fields.remove("id");
        String person = text(fields, "renYid");
        if (person.isEmpty() || !store.contains(PERSONS, person)) {
            return Reply.json(Reply.codeMsg("1001", "人员不存在"));
        }
        fields.addProperty("saveTime", now());
        JsonObject saved = store.upsert(collectionOf(path), fields);
        JsonObject out = Reply.codeMsg("1000", "保存成功");
        out.add("id", saved.get("id"));
        return Reply.json(out);
    }

    /** A stored record as the lists read it: coded fields with their names, photos as attList, days out. */
    private static JsonObject shown(RecordStore store, JsonObject r) {
        JsonObject out = r.deepCopy();
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (e.getKey().endsWith(".id")) {
                String field = e.getKey().substring(0, e.getKey().length() - 3);
                String code = text(r, e.getKey());
                JsonObject coded = new JsonObject();
                coded.addProperty("id", code);
                Map<String, String> names = DICTS.get(field);
                coded.addProperty("name", names != null && names.containsKey(code) ? names.get(code) : code);
                out.add(field, coded);
            }
        }
        out.add("attList", uploads(store, text(r, "attchId")));
        if (r.has("waiChShJ")) {
            LocalDate out1 = date(text(r, "waiChShJ"));
            LocalDate back = date(text(r, "fanHShJ"));
            out.addProperty("waiChTSh", out1 != null && back != null ? String.valueOf(ChronoUnit.DAYS.between(out1, back) + 1) : "");
            out.addProperty("wcmddszs", text(r, "muDD"));
            out.addProperty("wcmddszd", "");
            out.addProperty("wcmddszx", "");
        }
        if (r.has("juZhD")) {
            out.addProperty("bianGShJ", text(r, "tianBRQ"));
            out.addProperty("zhuangT", "已变更");
        }
        return out;
    }

    /** POST rest/tsrq/xsry/caij: a released person collected by a staff member (CodeBean answer). */
    private static Reply collect(RecordStore store, Request req) {
        JsonObject fields = GenericRoute.fields(req);
        String card = text(fields, "shenfzhh");
        if (card.isEmpty() || text(fields, "xingm").isEmpty()) {
            return Reply.json(Reply.codeMsg("1001", "身份证号和姓名不能为空"));
        }
        // "id" is the population record the ID-card look-up found, not a collected record.
        fields.addProperty("renKid", text(fields, "id"));
        fields.remove("id");
        for (JsonObject c : store.list(COLLECTED)) {
            if (card.equals(text(c, "shenfzhh")) && text(fields, "fangWXXId").equals(text(c, "fangWXXId"))) {
                fields.add("id", c.get("id"));
            }
        }
        fields.addProperty("saveTime", now());
        store.upsert(COLLECTED, fields);
        return Reply.ok("保存成功");
    }

    /** getListByStaffId: clientStaffId's collected persons, each with houseV as the list shows it. */
    private static Reply collectedList(RecordStore store, Request req) {
        String staff = trim(req.param("clientStaffId"));
        JsonArray data = new JsonArray();
        for (JsonObject c : store.list(COLLECTED)) {
            if (!staff.isEmpty() && !staff.equals(text(c, "clientStaffId"))) continue;
            JsonObject house = new JsonObject();
            house.addProperty("xingm", text(c, "xingm"));
            house.addProperty("xingb", sexName(text(c, "xingb")));
            house.addProperty("chushrq", text(c, "chushrq"));
            house.addProperty("shenfzhh", text(c, "shenfzhh"));
            house.addProperty("shoujh", text(c, "shoujh"));
            JsonObject row = new JsonObject();
            row.add("id", c.get("id"));
            row.add("houseV", house);
            data.add(row);
        }
        JsonObject out = Reply.codeMsg("1000", "查询成功");
        out.addProperty("total", data.size());
        out.add("data", data);
        return Reply.json(out);
    }

    /** detail/{id}: houseV (the entered values) and renKV (the coded values as texts). */
    private static Reply collectedDetail(RecordStore store, Request req) {
        JsonObject c = store.get(COLLECTED, tail(req, "rest/tsrq/xsry/caij/detail"));
        if (c == null) {
            return Reply.error(404, "记录不存在");
        }
        JsonObject house = new JsonObject();
        for (String f : new String[]{"xingm", "shenfzhh", "chushrq", "gongzdw", "shoujh"}) {
            house.addProperty(f, text(c, f));
        }
        JsonObject person = new JsonObject();
        person.addProperty("xingb", sexName(text(c, "xingb")));
        // The codes as texts of the collection dictionaries the app loads (getAllDictData).
        JsonObject dicts = CollectionRoutes.allDicts();
        for (String kind : new String[]{"minz", "wenhchd", "hukxzh", "zhengzhmm"}) {
            person.addProperty(kind, dictName(dicts, kind, text(c, kind)));
        }
        person.addProperty("hujd", regionName(store, text(c, "hujd")));
        JsonObject out = Reply.codeMsg("1000", "查询成功");
        out.addProperty("id", text(c, "id"));
        out.add("houseV", house);
        out.add("renKV", person);
        return Reply.json(out);
    }

    // ================================================================ helpers

    private static String collectionOf(String savePath) {
        return savePath.substring("rest/".length());
    }

    private static String sexName(String code) {
        return "1".equals(code) ? "男" : "2".equals(code) ? "女" : code;
    }

    private static String dictName(JsonObject dicts, String kind, String code) {
        if (dicts.has(kind)) {
            for (JsonElement e : dicts.getAsJsonArray(kind)) {
                if (code.equals(text(e.getAsJsonObject(), "code"))) return text(e.getAsJsonObject(), "mc");
            }
        }
        return code;
    }

    private static String regionName(RecordStore store, String code) {
        JsonObject r = code.isEmpty() ? null : store.get(StubServer.REGIONS, code);
        return r == null ? code : text(r, "xxmc");
    }

    /** The upload records of comma-separated ids, as the app's attachment beans read them. */
    private static JsonArray uploads(RecordStore store, String ids) {
        JsonArray out = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject u = id.trim().isEmpty() ? null : store.get(StubServer.UPLOADS, id.trim());
            if (u != null) out.add(u);
        }
        return out;
    }

    private static int count(String ids) {
        int n = 0;
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) n++;
        }
        return n;
    }

    private static LocalDate date(String text) {
        if (text == null || text.trim().isEmpty()) return null;
        try {
            return LocalDate.parse(text.trim().substring(0, Math.min(10, text.trim().length())), DateTimeFormatter.ofPattern("yyyy-M-d"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String tail(Request req, String prefix) {
        return req.path.length() > prefix.length() ? req.path.substring(prefix.length() + 1) : "";
    }

    private static JsonObject accountById(List<JsonObject> accounts, String id) {
        if (id == null) return null;
        for (JsonObject a : accounts) {
            if (id.equals(text(a, "id"))) return a;
        }
        return null;
    }

    /** The seed accounts (id, name, unit), read from the seed file as the server reads it. */
    private static List<JsonObject> seedAccounts() {
        List<JsonObject> out = new ArrayList<>();
        try (InputStream in = ModuleRoutes.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) return out;
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            if (seed.has("accounts")) {
                for (JsonElement e : seed.getAsJsonArray("accounts")) {
                    JsonObject a = e.getAsJsonObject().deepCopy();
                    a.remove("password");
                    out.add(a);
                }
            }
        } catch (java.io.IOException | RuntimeException e) {
            throw new IllegalStateException("stubserver/seed.json: " + e, e);
        }
        return out;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static int parseInt(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
