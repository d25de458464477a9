package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Routes of the supervision screens (dubanModule), the result check list and the college articles
 * that the generic record store does not answer as they read.
 *
 * <p>Supervision opinions (督办) are kept with their case, in the case's duB list (CaseRoutes adds
 * them: rest/case/dub). The unit that holds the case (its handlerDept, the duBDeptId the screens
 * send) answers them: an opinion can be answered (canReply) by that unit's staff until the unit
 * has replied. These routes answer the opinion list and one opinion as the viewer sees them, and
 * store the replies (huiFus: caoZR, dept, huiFShJ, neiR) with the opinion and in the case's flow.
 */
final class SupervisionRoutes {
    private SupervisionRoutes() {
    }

    static void install(StubServer server) {
        RecordStore store = server.store();

        // The opinions of a case as the viewer sees them (canReply per viewer).
        server.routePrefix("rest/case/dub/list", req -> {
            JsonObject c = store.get(CaseRoutes.CASES, CaseRoutes.last(req));
            JsonObject staff = CaseRoutes.staff(server, req);
            JsonArray data = new JsonArray();
            if (c != null && c.has("duB")) {
                for (JsonElement e : c.getAsJsonArray("duB")) {
                    data.add(asSeenBy(c, e.getAsJsonObject(), staff));
                }
            }
            JsonObject o = Reply.codeMsg("1000", "查询成功");
            o.add("data", data);
            return Reply.json(o);
        });
        // One opinion with its replies (DuBanXQBean).
        server.routePrefix("rest/case/dub/xq", req -> {
            JsonObject c = caseOf(store, CaseRoutes.last(req));
            if (c == null) return Reply.json(Reply.codeMsg("1001", "督办信息不存在"));
            JsonObject out = asSeenBy(c, opinion(c, CaseRoutes.last(req)), CaseRoutes.staff(server, req));
            return Reply.json(GenericRoute.withCode(out, "查询成功"));
        });
        // A reply to an opinion by the unit that holds the case.
        server.route("rest/case/dub/huif", req -> {
            JsonObject staff = CaseRoutes.staff(server, req);
            String id = CaseRoutes.textOr(req.param("duBId"), "");
            JsonObject c = caseOf(store, id);
            if (c == null || staff == null) return Reply.json(Reply.codeMsg("1001", "督办信息不存在"));
            JsonObject d = opinion(c, id);
            if (!canReply(c, d, staff)) return Reply.json(Reply.codeMsg("1002", "无权回复该督办"));
            String text = CaseRoutes.textOr(req.param("neiR"), "");
            JsonObject reply = new JsonObject();
            reply.addProperty("caoZR", CaseRoutes.text(staff, "name"));
            JsonObject dept = new JsonObject();
            dept.addProperty("id", CaseRoutes.text(staff, "danWId"));
            dept.addProperty("name", CaseRoutes.text(staff, "danWMCh"));
            reply.add("dept", dept);
            reply.addProperty("huiFShJ", CaseRoutes.now());
            reply.addProperty("neiR", text);
            if (!d.has("huiFus") || !d.get("huiFus").isJsonArray()) d.add("huiFus", new JsonArray());
            d.getAsJsonArray("huiFus").add(reply);
            CaseRoutes.step(c, "督办回复", staff, text);
            store.upsert(CaseRoutes.CASES, c);
            return Reply.json(Reply.codeMsg("0", "回复成功"));
        });
    }

    /** The case holding the opinion with that id, or null. */
    private static JsonObject caseOf(RecordStore store, String opinionId) {
        for (JsonObject c : store.list(CaseRoutes.CASES)) {
            if (c.has("duB") && opinion(c, opinionId) != null) return c;
        }
        return null;
    }

    private static JsonObject opinion(JsonObject c, String id) {
        for (JsonElement e : c.getAsJsonArray("duB")) {
            if (id.equals(CaseRoutes.text(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The unit holding the case may answer an opinion until it has replied. */
    private static boolean canReply(JsonObject c, JsonObject d, JsonObject staff) {
        if (staff == null || !CaseRoutes.isHandler(c, staff)) return false;
        if (d.has("huiFus") && d.get("huiFus").isJsonArray()) {
            for (JsonElement e : d.getAsJsonArray("huiFus")) {
                JsonObject dept = e.getAsJsonObject().getAsJsonObject("dept");
                if (CaseRoutes.text(staff, "danWId").equals(CaseRoutes.text(dept, "id"))) return false;
            }
        }
        return true;
    }

    private static JsonObject asSeenBy(JsonObject c, JsonObject d, JsonObject staff) {
        JsonObject out = d.deepCopy();
        out.addProperty("canReply", canReply(c, d, staff));
        if (!out.has("huiFus")) out.add("huiFus", new JsonArray());
        return out;
    }
}
