package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * In-memory records, one collection per name (the generic routes use the request path before the
 * verb or id, e.g. "qsx/gongzzhb"). Every record is a JSON object with a string "id". Lists are
 * newest first: created records go to the front, seeded ones keep the seed file's order behind them.
 */
public final class RecordStore {

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();

    /** A new record id: 32 hex digits, the form the app's ids have. */
    public static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public synchronized boolean hasCollection(String name) {
        return collections.containsKey(name);
    }

    /** A copy of the collection's records, newest first (empty when unknown). */
    public synchronized List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> records = collections.get(name);
        if (records != null) {
            for (JsonObject r : records) {
                out.add(r.deepCopy());
            }
        }
        return out;
    }

    /** A copy of the record, or null. */
    public synchronized JsonObject get(String name, String id) {
        JsonObject r = find(name, id);
        return r == null ? null : r.deepCopy();
    }

    public synchronized boolean contains(String name, String id) {
        return find(name, id) != null;
    }

    /**
     * Creates the record, or merges the fields into the one with the same "id". A record without
     * an id gets a new one. Returns a copy of the stored record.
     */
    public synchronized JsonObject upsert(String name, JsonObject fields) {
        String id = idOf(fields);
        JsonObject existing = id == null ? null : find(name, id);
        if (existing != null) {
            for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                existing.add(e.getKey(), e.getValue().deepCopy());
            }
            return existing.deepCopy();
        }
        JsonObject record = fields.deepCopy();
        record.addProperty("id", id == null || id.isEmpty() ? newId() : id);
        collections.computeIfAbsent(name, k -> new ArrayList<>()).add(0, record);
        return record.deepCopy();
    }

    /** Adds a seed record at the end of the collection (an id is added if missing). */
    public synchronized void seed(String name, JsonObject record) {
        JsonObject r = record.deepCopy();
        if (idOf(r) == null) {
            r.addProperty("id", newId());
        }
        collections.computeIfAbsent(name, k -> new ArrayList<>()).add(r);
    }

    /** Makes the collection known (so its path is not read as an id) without adding records. */
    public synchronized void declare(String name) {
        collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized boolean delete(String name, String id) {
        List<JsonObject> records = collections.get(name);
        if (records == null || id == null) return false;
        return records.removeIf(r -> id.equals(idOf(r)));
    }

    /** Finds a record by id in any collection: returns its collection name, or null. */
    public synchronized String collectionOf(String id) {
        for (Map.Entry<String, List<JsonObject>> e : collections.entrySet()) {
            for (JsonObject r : e.getValue()) {
                if (id.equals(idOf(r))) return e.getKey();
            }
        }
        return null;
    }

    private JsonObject find(String name, String id) {
        List<JsonObject> records = collections.get(name);
        if (records == null || id == null) return null;
        for (JsonObject r : records) {
            if (id.equals(idOf(r))) return r;
        }
        return null;
    }

    static String idOf(JsonObject r) {
        JsonElement id = r.get("id");
        return id == null || id.isJsonNull() || !id.isJsonPrimitive() ? null : id.getAsString();
    }
}
