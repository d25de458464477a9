package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The record store behind every /rest/ path that has no route of its own.
 *
 * <p>Reading the path (after "rest/"):
 * <ul>
 * <li>last segment a verb ("save", "addX", "editX", "updateX", "list", "getXList", "findX",
 *     "getDetail", "detail", "delX", "remove"...): the collection is the path before it;</li>
 * <li>verb then an id ("detail/{id}", "read/{id}", "getDetail/{id}"): the same, for that record;</li>
 * <li>otherwise REST style: "module/{id}" when the last segment is a record of "module" or looks
 *     like an id, else the whole path is the collection.</li>
 * </ul>
 * The method meant is the "_method" parameter (PUT, DELETE) when sent, else the HTTP method; it
 * wins over the verb for PUT and DELETE.
 *
 * <p>Replies (the envelope most of the app's beans read): a list is
 * {"code":"1000","msg":..,"total":n,"page":p,"pageSize":s,"data":[records]}; one record is the
 * record's own fields plus "code":"1000" and "msg" (the app's detail beans are flat); a save is
 * {"code":"1000","msg":..,"id":id}; a delete {"code":"1000","msg":..}. An unknown record is HTTP 404.
 * Lists take page/pageSize (also pageNum/pageNo, rows, limit, start/offset) and keep the records
 * whose fields equal the other non-empty parameters (fields a record lacks do not filter).
 */
final class GenericRoute implements Route {

    enum Verb { SAVE, LIST, DETAIL, DELETE }

    /** Parameters that are never record fields. */
    static final Set<String> NOT_FIELDS = new HashSet<>(Arrays.asList("access_token", "_method", "1"));
    /** Parameters that are never list filters. */
    static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList("access_token", "_method", "1",
            "page", "pageSize", "pageNum", "pageNo", "rows", "limit", "start", "offset", "size", "_", "t"));

    private final RecordStore store;

    GenericRoute(RecordStore store) {
        this.store = store;
    }

    @Override
    public Reply handle(Request req) {
        List<String> segs = req.segments.subList(1, req.segments.size()); // after "rest"
        int n = segs.size();
        Verb verb = null;
        String module;
        String id = null;
        if (n == 0) {
            module = "";
        } else if ((verb = verbOf(segs.get(n - 1))) != null) {
            module = join(segs, n - 1);
        } else if (n >= 2 && verbOf(segs.get(n - 2)) != null
                && (looksLikeId(segs.get(n - 1)) || store.contains(join(segs, n - 2), segs.get(n - 1)))) {
            verb = verbOf(segs.get(n - 2));
            module = join(segs, n - 2);
            id = segs.get(n - 1);
        } else {
            String full = join(segs, n);
            String parent = join(segs, n - 1);
            String last = segs.get(n - 1);
            if (n >= 2 && !store.hasCollection(full) && (store.contains(parent, last) || looksLikeId(last))) {
                module = parent;
                id = last;
            } else {
                module = full;
            }
        }

        String method = req.method;
        if ("DELETE".equals(method)) {
            return delete(req, module, id);
        }
        if ("PUT".equals(method) || "PATCH".equals(method)) {
            return save(req, module, id);
        }
        if (verb == null) {
            if ("GET".equals(method) || "HEAD".equals(method)) {
                verb = id != null ? Verb.DETAIL : Verb.LIST;
            } else {
                verb = Verb.SAVE;
            }
        }
        switch (verb) {
            case SAVE:
                return save(req, module, id);
            case DELETE:
                return delete(req, module, id);
            case DETAIL:
                if (id == null) {
                    id = idParam(req, module);
                }
                return id != null ? detail(module, id) : list(req, module);
            case LIST:
            default:
                return list(req, module);
        }
    }

    // ---------------------------------------------------------------- operations

    Reply list(Request req, String module) {
        return Reply.json(listEnvelope(req, store.list(module)));
    }

    Reply detail(String module, String id) {
        JsonObject record = store.get(module, id);
        if (record == null) {
            return Reply.error(404, "记录不存在");
        }
        return Reply.json(withCode(record, "查询成功"));
    }

    Reply save(Request req, String module, String id) {
        JsonObject fields = fields(req);
        if (id != null) {
            fields.addProperty("id", id);
        }
        JsonObject saved = store.upsert(module, fields);
        JsonObject out = Reply.codeMsg("1000", "保存成功");
        out.add("id", saved.get("id"));
        return Reply.json(out);
    }

    Reply delete(Request req, String module, String id) {
        List<String> ids = new ArrayList<>();
        if (id != null) {
            ids.add(id);
        } else {
            for (String key : new String[]{"id", "ids"}) {
                for (String v : req.params(key)) {
                    for (String piece : v.split(",")) {
                        if (!piece.trim().isEmpty()) ids.add(piece.trim());
                    }
                }
            }
            if (ids.isEmpty()) {
                String found = idParam(req, module);
                if (found != null) ids.add(found);
            }
        }
        boolean any = false;
        for (String one : ids) {
            any |= store.delete(module, one);
        }
        return any ? Reply.ok("删除成功") : Reply.error(404, "记录不存在");
    }

    // ---------------------------------------------------------------- helpers

    /** The list envelope of one page (page/pageSize, default all) of the rows, without the parameter filter. */
    static JsonObject page(Request req, List<JsonObject> rows) {
        int page = intParam(req, 1, "page", "pageNum", "pageNo");
        int size = intParam(req, 0, "pageSize", "rows");
        int from = size > 0 ? Math.max(0, (page - 1) * size) : 0;
        int to = size > 0 ? Math.min(rows.size(), from + size) : rows.size();
        JsonArray data = new JsonArray();
        for (int i = Math.min(from, rows.size()); i < to; i++) {
            data.add(rows.get(i));
        }
        JsonObject out = Reply.codeMsg("1000", "查询成功");
        out.addProperty("total", rows.size());
        out.addProperty("page", page);
        out.addProperty("pageSize", size > 0 ? size : rows.size());
        out.add("data", data);
        return out;
    }

    /** The list reply for records: filtered by the request's parameters, then paged. */
    static JsonObject listEnvelope(Request req, List<JsonObject> records) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject r : records) {
            if (matches(r, req)) kept.add(r);
        }
        int total = kept.size();
        int page = intParam(req, 1, "page", "pageNum", "pageNo");
        int size = intParam(req, 0, "pageSize", "rows", "limit", "size");
        int from = 0;
        String start = req.param("start", "offset");
        if (start != null) {
            from = parseInt(start, 0);
        } else if (size > 0) {
            from = Math.max(0, (page - 1) * size);
        }
        int to = size > 0 ? Math.min(total, from + size) : total;
        JsonArray data = new JsonArray();
        for (int i = Math.min(from, total); i < to; i++) {
            data.add(kept.get(i));
        }
        JsonObject out = Reply.codeMsg("1000", "查询成功");
        out.addProperty("total", total);
        out.addProperty("page", page);
        out.addProperty("pageSize", size > 0 ? size : total);
        out.add("data", data);
        return out;
    }

    static boolean matches(JsonObject record, Request req) {
        for (Map.Entry<String, List<String>> p : req.params.entrySet()) {
            if (NOT_FILTERS.contains(p.getKey()) || p.getValue().isEmpty()) continue;
            String wanted = p.getValue().get(0);
            if (wanted == null || wanted.isEmpty() || !record.has(p.getKey())) continue;
            JsonElement have = record.get(p.getKey());
            String text = have.isJsonPrimitive() ? have.getAsString() : have.isJsonNull() ? "" : have.toString();
            if (!wanted.equals(text)) return false;
        }
        return true;
    }

    /** The request's fields as a record: the JSON object body, else the parameters. */
    static JsonObject fields(Request req) {
        JsonObject out = new JsonObject();
        if (req.json != null && req.json.isJsonObject() && !req.json.getAsJsonObject().has("urlParamsMap")) {
            for (Map.Entry<String, JsonElement> e : req.json.getAsJsonObject().entrySet()) {
                if (!NOT_FIELDS.contains(e.getKey())) out.add(e.getKey(), e.getValue().deepCopy());
            }
            for (Map.Entry<String, List<String>> p : req.params.entrySet()) {
                if (!out.has(p.getKey()) && !NOT_FIELDS.contains(p.getKey())) out.add(p.getKey(), value(p.getValue()));
            }
            return out;
        }
        for (Map.Entry<String, List<String>> p : req.params.entrySet()) {
            if (!NOT_FIELDS.contains(p.getKey())) out.add(p.getKey(), value(p.getValue()));
        }
        return out;
    }

    private static JsonElement value(List<String> values) {
        if (values.size() == 1) return new JsonPrimitive(values.get(0));
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    /** The record id the parameters name: "id", else any value that is a record of the module. */
    String idParam(Request req, String module) {
        String id = req.param("id");
        if (id != null && !id.isEmpty()) return id;
        for (Map.Entry<String, List<String>> p : req.params.entrySet()) {
            if (NOT_FILTERS.contains(p.getKey())) continue;
            for (String v : p.getValue()) {
                if (v != null && !v.isEmpty() && store.contains(module, v)) return v;
            }
        }
        return null;
    }

    static JsonObject withCode(JsonObject record, String msg) {
        if (!record.has("code")) record.addProperty("code", "1000");
        if (!record.has("msg")) record.addProperty("msg", msg);
        return record;
    }

    static Verb verbOf(String segment) {
        String s = segment.toLowerCase(Locale.ROOT);
        if (startsWithAny(s, "del", "remove")) return Verb.DELETE;
        if (s.contains("list") || startsWithAny(s, "page", "query", "search", "find")) return Verb.LIST;
        if (startsWithAny(s, "save", "add", "insert", "create", "update", "edit", "post", "put", "modify", "submit")) {
            return Verb.SAVE;
        }
        if (startsWithAny(s, "get", "detail", "info", "view", "read")) return Verb.DETAIL;
        return null;
    }

    /** Digits, or a long hex/uuid-like token. */
    static boolean looksLikeId(String s) {
        return s.matches("\\d+") || s.matches("[0-9a-fA-F-]{16,}") || (s.length() >= 8 && s.matches(".*\\d.*") && s.matches("[0-9A-Za-z_-]+"));
    }

    private static boolean startsWithAny(String s, String... prefixes) {
        for (String p : prefixes) {
            if (s.startsWith(p)) return true;
        }
        return false;
    }

    private static String join(List<String> segs, int count) {
        return String.join("/", segs.subList(0, Math.max(0, count)));
    }

    private static int intParam(Request req, int def, String... names) {
        String v = req.param(names);
        return v == null ? def : parseInt(v, def);
    }

    private static int parseInt(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
