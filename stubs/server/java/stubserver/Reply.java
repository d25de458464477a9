package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** An HTTP answer: status, content type, body and extra headers. */
public final class Reply {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    public final int status;
    public final String contentType;
    public final byte[] body;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body == null ? new byte[0] : body;
    }

    /** HTTP 200 with the object (a JsonElement, map, list or bean) as JSON. */
    public static Reply json(Object body) {
        return json(200, body);
    }

    public static Reply json(int status, Object body) {
        String text = body instanceof String ? (String) body : GSON.toJson(body);
        return new Reply(status, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** The app's reply convention: {"code": code, "msg": msg}. */
    public static JsonObject codeMsg(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** HTTP 200 {"code":"1000","msg":msg}. */
    public static Reply ok(String msg) {
        return json(codeMsg("1000", msg));
    }

    /** An HTTP error status with {"code": "<status>", "msg": msg}, as FinalOkGo parses error bodies. */
    public static Reply error(int status, String msg) {
        return json(status, codeMsg(String.valueOf(status), msg));
    }

    public static Reply bytes(String contentType, byte[] data) {
        return new Reply(200, contentType, data);
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
