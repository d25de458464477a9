package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A parsed request. Parameters are gathered from the query string, a form body, the text fields of
 * a multipart body and the top level of a JSON body (the app's postJson sends the whole parameter
 * set as {"urlParamsMap": {"key": ["value"]}}; that wrapper is unwrapped too).
 */
public final class Request {

    /** The HTTP method as sent. */
    public final String httpMethod;
    /** The method meant: the "_method" parameter (PUT, DELETE, GET) when present, else the HTTP method. */
    public final String method;
    /** The path without leading or trailing slashes and with doubled slashes collapsed, e.g. "rest/case/daib". */
    public final String path;
    /** The path's segments, URL-decoded. */
    public final List<String> segments;
    /** All parameters, in arrival order, each with its values. */
    public final Map<String, List<String>> params;
    /** The JSON body, or null. */
    public final JsonElement json;
    /** The file parts of a multipart body. */
    public final List<Part> files;
    public final Headers headers;

    /** One uploaded file. */
    public static final class Part {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        Part(String field, String fileName, String contentType, byte[] data) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    Request(String httpMethod, String rawPath, Map<String, List<String>> params, JsonElement json,
            List<Part> files, Headers headers) {
        this.httpMethod = httpMethod.toUpperCase(Locale.ROOT);
        List<String> segs = new ArrayList<>();
        for (String s : rawPath.split("/")) {
            if (!s.isEmpty()) {
                segs.add(decode(s.replace("+", "%2B")));
            }
        }
        this.segments = Collections.unmodifiableList(segs);
        this.path = String.join("/", segs);
        this.params = params;
        this.json = json;
        this.files = files;
        this.headers = headers;
        String override = param("_method");
        this.method = override != null && !override.isEmpty() ? override.toUpperCase(Locale.ROOT) : this.httpMethod;
    }

    /** The first value of the first of the names that is present, or null. */
    public String param(String... names) {
        for (String name : names) {
            List<String> values = params.get(name);
            if (values != null && !values.isEmpty()) {
                return values.get(0);
            }
        }
        return null;
    }

    public List<String> params(String name) {
        List<String> values = params.get(name);
        return values == null ? Collections.emptyList() : values;
    }

    public String header(String name) {
        return headers == null ? null : headers.getFirst(name);
    }

    /**
     * The access token the request carries: the "access_token" parameter, anywhere inside a JSON
     * body, or a Bearer Authorization header.
     */
    public String accessToken() {
        String token = param("access_token");
        if (token == null && json != null) {
            token = findToken(json);
        }
        if (token == null) {
            String auth = header("Authorization");
            if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
                token = auth.substring(7).trim();
            }
        }
        return token;
    }

    private static String findToken(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (m.getKey().equals("access_token")) {
                    String v = scalar(m.getValue());
                    if (v != null) return v;
                }
                String v = findToken(m.getValue());
                if (v != null) return v;
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                String v = findToken(x);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** A primitive as text, or the single primitive of a one-element array; else null. */
    static String scalar(JsonElement v) {
        if (v == null || v.isJsonNull()) return null;
        if (v.isJsonPrimitive()) return v.getAsString();
        if (v.isJsonArray() && v.getAsJsonArray().size() == 1 && v.getAsJsonArray().get(0).isJsonPrimitive()) {
            return v.getAsJsonArray().get(0).getAsString();
        }
        return null;
    }

    // ---------------------------------------------------------------- parsing

    static Request parse(HttpExchange ex) throws IOException {
        Map<String, List<String>> params = new LinkedHashMap<>();
        String rawQuery = ex.getRequestURI().getRawQuery();
        parseForm(rawQuery, params);
        byte[] body = readAll(ex.getRequestBody());
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        JsonElement json = null;
        List<Part> files = new ArrayList<>();
        if (body.length > 0) {
            String text = null;
            if (ct.startsWith("multipart/")) {
                parseMultipart(body, boundary(contentType), params, files);
            } else if (ct.contains("json")) {
                text = new String(body, StandardCharsets.UTF_8);
                json = parseJson(text);
            } else if (ct.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else {
                text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{") || text.startsWith("[")) {
                    json = parseJson(text);
                } else {
                    parseForm(text, params);
                }
            }
            if (json != null) {
                flattenJson(json, params);
            }
        }
        java.net.URI uri = ex.getRequestURI();
        String rawPath = uri.getRawPath() == null ? "" : uri.getRawPath();
        if (uri.getScheme() == null && uri.getRawAuthority() != null) {
            rawPath = uri.getRawAuthority() + "/" + rawPath; // "//rest/x" parses as authority "rest"
        }
        return new Request(ex.getRequestMethod(), rawPath, params, json, files, ex.getRequestHeaders());
    }

    private static JsonElement parseJson(String text) {
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Top-level members of a JSON object become parameters (the "urlParamsMap" wrapper is opened). */
    private static void flattenJson(JsonElement json, Map<String, List<String>> params) {
        if (!json.isJsonObject()) return;
        JsonObject o = json.getAsJsonObject();
        if (o.size() <= 2 && o.has("urlParamsMap") && o.get("urlParamsMap").isJsonObject()) {
            o = o.getAsJsonObject("urlParamsMap");
        }
        for (Map.Entry<String, JsonElement> m : o.entrySet()) {
            JsonElement v = m.getValue();
            List<String> values = params.computeIfAbsent(m.getKey(), k -> new ArrayList<>());
            if (v.isJsonArray()) {
                JsonArray a = v.getAsJsonArray();
                for (JsonElement x : a) {
                    values.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
                }
            } else if (v.isJsonPrimitive()) {
                values.add(v.getAsString());
            } else if (!v.isJsonNull()) {
                values.add(v.toString());
            }
        }
    }

    static void parseForm(String raw, Map<String, List<String>> params) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (key.isEmpty()) continue;
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String boundary(String contentType) {
        for (String piece : contentType.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String b = p.substring(9).trim();
                if (b.length() >= 2 && b.startsWith("\"") && b.endsWith("\"")) {
                    b = b.substring(1, b.length() - 1);
                }
                return b;
            }
        }
        return null;
    }

    /** RFC 7578 multipart/form-data: text fields into params, file parts into files. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, List<String>> params, List<Part> files) {
        if (boundary == null) return;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipLineBreak(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            readPart(Arrays.copyOfRange(body, start, Math.max(start, end)), params, files);
            pos = next;
        }
    }

    private static void readPart(byte[] part, Map<String, List<String>> params, List<Part> files) {
        int headerEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        int dataStart = headerEnd + 4;
        if (headerEnd < 0) {
            headerEnd = indexOf(part, "\n\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            dataStart = headerEnd + 2;
        }
        if (headerEnd < 0) return;
        String headerText = new String(part, 0, headerEnd, StandardCharsets.UTF_8);
        String name = null;
        String fileName = null;
        String type = null;
        for (String line : headerText.split("\r?\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:")) {
                name = attribute(line, "name");
                fileName = attribute(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                type = line.substring(13).trim();
            }
        }
        if (name == null) return;
        byte[] data = Arrays.copyOfRange(part, dataStart, part.length);
        if (fileName != null) {
            files.add(new Part(name, fileName, type, data));
        } else {
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String header, String attr) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(attr)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static int skipLineBreak(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') i++;
        if (i < b.length && b[i] == '\n') i++;
        return i;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
