/*
 * Stands in for LeanCloud's servers, which can't be reached here: the HTTP side that the real SDK
 * calls on the address given to AVOSCloud.initialize. The realtime router (GET /v1/route: where the
 * WebSocket server is), the file upload of AVFile.saveInBackground (POST /1.1/fileTokens, then a PUT
 * of the bytes to the upload_url given, as for the "s3" provider, then POST /1.1/fileCallback), the
 * object saves of AVObject and external AVFiles (POST /1.1/classes/{className}), and the download
 * of stored files by their URL (GET /lc-files/{key}). Everything in memory.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serves the SDK's HTTP calls from memory on one HttpServer. The route handler names the
 * LeanCloudServer's WebSocket URL as every realtime address; fileTokens records a StoredFile under
 * both a fresh token and its key; the PUT to upload_url fills in its bytes and type; fileCallback
 * drops the token and deletes the file unless the body has result true. A GET under /lc-files/
 * returns the bytes, or with ?avinfo a duration read from WAV or MP4 headers. The shared maps are
 * guarded by the instance lock, and request bodies are read outside it.
 */
class LeanCloudStorage {
    static final Gson GSON = new Gson();
    private static final String FILES = "/lc-files/";
    private static final String UPLOAD = FILES + "upload/";

    private final HttpServer http;
    private final LeanCloudServer realtime;
    /** Stored files by key (the path after /lc-files/). */
    private final Map<String, StoredFile> files = new HashMap<>();
    /** Upload tokens handed out by fileTokens, waiting for their bytes. */
    private final Map<String, StoredFile> uploads = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> classes = new HashMap<>();

    static class StoredFile {
        final String objectId;
        final String key;
        final String name;
        String mimeType;
        byte[] bytes;

        StoredFile(String objectId, String key, String name, String mimeType) {
            this.objectId = objectId;
            this.key = key;
            this.name = name;
            this.mimeType = mimeType;
        }
    }

    LeanCloudStorage(HttpServer http, LeanCloudServer realtime) {
        this.http = http;
        this.realtime = realtime;
        http.createContext("/v1/route", this::route);
        http.createContext("/1.1/", this::api);
        http.createContext(FILES, this::files);
    }

    /** http://127.0.0.1:port, the address the SDK is initialised with. */
    String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    synchronized byte[] fileBytes(String url) {
        String prefix = baseUrl() + FILES;
        if (!url.startsWith(prefix)) return null;
        StoredFile file = files.get(decode(url.substring(prefix.length())));
        return file == null || file.bytes == null ? null : file.bytes.clone();
    }

    /** The realtime router: the SDK's AppRouter asks it for the RTM (WebSocket) server. */
    private void route(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("groupId", "stub");
        answer.addProperty("groupUrl", realtime.webSocketUrl());
        answer.addProperty("server", realtime.webSocketUrl());
        answer.addProperty("secondary", realtime.webSocketUrl());
        answer.addProperty("ttl", 3600);
        respond(exchange, 200, answer);
    }

    private void api(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        JsonObject body = body(exchange);
        JsonObject answer;
        int status = 200;
        synchronized (this) {
            if (method.equals("POST") && path.equals("/1.1/fileTokens")) {
                answer = fileToken(body);
            } else if (method.equals("POST") && path.equals("/1.1/fileCallback")) {
                StoredFile file = uploads.remove(string(body, "token"));
                if (file != null && !(body.has("result") && body.get("result").getAsBoolean())) files.remove(file.key);
                answer = new JsonObject();
            } else if (method.equals("POST") && path.matches("/1\\.1/classes/[^/]+")) {
                answer = saveObject(path.substring("/1.1/classes/".length()), body);
                status = 201;
            } else {
                answer = new JsonObject();
                answer.addProperty("code", 1);
                answer.addProperty("error", method + " " + path + " is not served by the stand-in");
                status = 404;
            }
        }
        respond(exchange, status, answer);
    }

    /** AVFile upload, step 1: where to PUT the bytes (the "s3" uploader) and the file's URL. */
    private JsonObject fileToken(JsonObject body) {
        String objectId = LeanCloudServer.newId();
        String name = string(body, "name");
        String key = string(body, "key");
        if (key == null || key.isEmpty()) key = objectId + "/" + (name == null ? "file" : name);
        StoredFile file = new StoredFile(objectId, key, name, string(body, "mime_type"));
        String token = LeanCloudServer.newId();
        uploads.put(token, file);
        files.put(key, file);
        JsonObject answer = new JsonObject();
        answer.addProperty("objectId", objectId);
        answer.addProperty("token", token);
        answer.addProperty("bucket", "stub");
        answer.addProperty("provider", "s3");
        answer.addProperty("upload_url", baseUrl() + UPLOAD + token);
        answer.addProperty("url", baseUrl() + FILES + encodePath(key));
        answer.addProperty("key", key);
        answer.addProperty("createdAt", LeanCloudServer.iso(realtime.nextTimestamp()));
        return answer;
    }

    private JsonObject saveObject(String className, JsonObject body) {
        String objectId = LeanCloudServer.newId();
        String now = LeanCloudServer.iso(realtime.nextTimestamp());
        JsonObject stored = body.deepCopy();
        stored.addProperty("objectId", objectId);
        stored.addProperty("createdAt", now);
        stored.addProperty("updatedAt", now);
        Map<String, JsonObject> table = classes.get(className);
        if (table == null) classes.put(className, table = new LinkedHashMap<>());
        table.put(objectId, stored);
        JsonObject answer = new JsonObject();
        answer.addProperty("objectId", objectId);
        answer.addProperty("createdAt", now);
        return answer;
    }

    /** AVFile upload, step 2 (PUT to upload_url), and downloads by URL. */
    private void files(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        byte[] bytes;
        try (InputStream in = exchange.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        if (method.equals("PUT") && path.startsWith(UPLOAD)) {
            boolean known;
            synchronized (this) {
                StoredFile file = uploads.get(path.substring(UPLOAD.length()));
                known = file != null;
                if (known) {
                    file.bytes = bytes;
                    String type = exchange.getRequestHeaders().getFirst("Content-Type");
                    if (type != null) file.mimeType = type;
                }
            }
            exchange.sendResponseHeaders(known ? 200 : 404, -1);
            exchange.close();
            return;
        }
        StoredFile file;
        byte[] data = null;
        synchronized (this) {
            file = files.get(path.substring(FILES.length()));
            if (file != null && file.bytes != null) data = file.bytes;
        }
        if (!method.equals("GET") || data == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        if ("avinfo".equals(exchange.getRequestURI().getQuery())) {
            JsonObject format = avinfo(data);
            JsonObject answer = new JsonObject();
            if (format != null) answer.add("format", format);
            else answer.addProperty("error", "no audio or video stream");
            respond(exchange, format != null ? 200 : 400, answer);
            return;
        }
        if (file.mimeType != null) exchange.getResponseHeaders().set("Content-Type", file.mimeType);
        exchange.sendResponseHeaders(200, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    /** format_name, duration (s) and size of a WAV recording or an MP4 video; null for anything else. */
    static JsonObject avinfo(byte[] data) {
        String name;
        double duration;
        if (data.length >= 44 && ascii(data, 0, "RIFF") && ascii(data, 8, "WAVE")) {
            int dataChunk = find(data, "data", 12);
            long byteRate = uint32(data, 28, true);
            if (dataChunk < 0 || byteRate == 0) return null;
            name = "wav";
            duration = uint32(data, dataChunk + 4, true) / (double) byteRate;
        } else {
            int header = find(data, "mvhd", 4);
            if (header < 0 || header + 32 > data.length) return null;
            boolean wide = data[header + 4] == 1;
            long timescale = uint32(data, header + (wide ? 24 : 16), false);
            long length = wide ? uint32(data, header + 28, false) << 32 | uint32(data, header + 32, false)
                    : uint32(data, header + 20, false);
            if (timescale == 0) return null;
            name = "mov,mp4,m4a,3gp,3g2,mj2";
            duration = length / (double) timescale;
        }
        JsonObject format = new JsonObject();
        format.addProperty("format_name", name);
        format.addProperty("duration", String.format(java.util.Locale.ROOT, "%.6f", duration));
        format.addProperty("size", String.valueOf(data.length));
        return format;
    }

    private static boolean ascii(byte[] data, int at, String text) {
        if (at < 0 || at + text.length() > data.length) return false;
        for (int i = 0; i < text.length(); i++) if (data[at + i] != text.charAt(i)) return false;
        return true;
    }

    private static int find(byte[] data, String text, int from) {
        for (int i = from; i + text.length() <= data.length; i++) if (ascii(data, i, text)) return i;
        return -1;
    }

    private static long uint32(byte[] data, int at, boolean littleEndian) {
        if (at < 0 || at + 4 > data.length) return 0;
        long value = 0;
        for (int i = 0; i < 4; i++) {
            int b = data[at + (littleEndian ? 3 - i : i)] & 0xff;
            value = value << 8 | b;
        }
        return value;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        if (!text.startsWith("{")) return new JsonObject();
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static String string(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static void respond(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String encodePath(String key) {
        StringBuilder path = new StringBuilder();
        for (String segment : key.split("/", -1)) {
            if (path.length() > 0) path.append('/');
            try {
                path.append(URLEncoder.encode(segment, "UTF-8").replace("+", "%20"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return path.toString();
    }

    private static String decode(String path) {
        try {
            return java.net.URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
