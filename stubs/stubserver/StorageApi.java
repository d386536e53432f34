/*
 * Stand-in server, file storage: the app's own upload (POST im-client/storage/upload, multipart
 * with a "file" part, answered in the envelope with an UploadBean whose url is on this server) and
 * the Aliyun OSS endpoint the app's OSSHelper uploads pictures and videos to when oss.endpoint
 * names this server (by host name, so the SDK uses the endpoint as the bucket's own domain: PUT
 * /<objectKey> stores the bytes and answers 200 with the ETag "<MD5 in hex>" and an empty body, as
 * OSS does; a Content-MD5 that does not match is refused). Both are kept in memory under one-segment
 * keys and served back by GET /<key>.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class StorageApi {
    private static final String UPLOAD_PATH = "/im-client/storage/upload";
    private static final long SIZE_LIMIT = 50L * 1024 * 1024;
    private static final Pattern OBJECT_KEY = Pattern.compile("/[^/]+");

    static class StoredObject {
        String key;
        String name;
        String contentType;
        byte[] bytes;
        String md5;
        long time;
    }

    private final StubServer server;
    /** Stored objects by key (the path without its "/"). */
    final Map<String, StoredObject> objects = new HashMap<>();
    private int nextUpload = 1;

    StorageApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.serveRaw(UPLOAD_PATH, this::upload);
    }

    /** Whether a request is OSS's: a PUT, GET or HEAD of a one-segment path. */
    boolean servesObject(String method, String path) {
        return (method.equals("PUT") || method.equals("GET") || method.equals("HEAD")) && OBJECT_KEY.matcher(path).matches();
    }

    /** OSS: PutObject stores, GetObject and HeadObject read. */
    void object(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring(1);
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        exchange.getResponseHeaders().set("x-oss-request-id", requestId);
        exchange.getResponseHeaders().set("Server", "AliyunOSS");
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        if (exchange.getRequestMethod().equals("PUT")) {
            String sentMd5 = exchange.getRequestHeaders().getFirst("Content-MD5");
            byte[] digest = md5(body);
            if (sentMd5 != null && !sentMd5.equals(Base64.getEncoder().encodeToString(digest))) {
                ossError(exchange, 400, "InvalidDigest", "The Content-MD5 you specified is not valid.", requestId);
                return;
            }
            StoredObject o = new StoredObject();
            o.key = key;
            o.name = key;
            o.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (o.contentType == null || o.contentType.isEmpty()) o.contentType = guessType(key, null);
            o.bytes = body;
            o.md5 = hex(digest);
            synchronized (server) {
                o.time = server.now();
                objects.put(key, o);
            }
            exchange.getResponseHeaders().set("ETag", "\"" + o.md5 + "\"");
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        StoredObject o;
        synchronized (server) {
            o = objects.get(key);
        }
        if (o == null) {
            ossError(exchange, 404, "NoSuchKey", "The specified key does not exist.", requestId);
            return;
        }
        exchange.getResponseHeaders().set("ETag", "\"" + o.md5 + "\"");
        exchange.getResponseHeaders().set("Content-Type", o.contentType);
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(o.bytes.length));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, o.bytes.length == 0 ? -1 : o.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(o.bytes);
        }
    }

    /** The app's upload: the multipart "file" part, kept and answered with its UploadBean. */
    private void upload(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        StubServer.Account account = server.signedIn(exchange);
        if (account == null) {
            server.answer(exchange, 401, StubServer.envelope(new StubServer.Failure(401, "登录已失效，请重新登录")));
            return;
        }
        if (!exchange.getRequestMethod().equals("POST")) {
            server.answer(exchange, 405, StubServer.envelope(new StubServer.Failure(405, "请使用POST上传文件")));
            return;
        }
        Part file = filePart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
        if (file == null) {
            server.answer(exchange, 400, StubServer.envelope(new StubServer.Failure(6001, "请选择要上传的文件")));
            return;
        }
        if (file.bytes.length == 0 || file.bytes.length > SIZE_LIMIT) {
            server.answer(exchange, 400, StubServer.envelope(new StubServer.Failure(6002,
                    file.bytes.length == 0 ? "上传的文件是空的" : "文件不能超过50MB")));
            return;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        synchronized (server) {
            StoredObject o = new StoredObject();
            String id = String.valueOf(nextUpload++);
            o.name = file.filename == null || file.filename.isEmpty() ? "file" : file.filename;
            o.key = "upload-" + id + "-" + o.name.replaceAll("[^A-Za-z0-9._-]", "_");
            o.contentType = guessType(o.name, file.contentType);
            o.bytes = file.bytes;
            o.md5 = hex(md5(file.bytes));
            o.time = server.now();
            objects.put(o.key, o);
            bean.put("id", id);
            bean.put("key", o.key);
            bean.put("name", o.name);
            bean.put("size", String.valueOf(o.bytes.length));
            bean.put("type", o.contentType);
            bean.put("url", server.baseUrl() + o.key);
        }
        server.answer(exchange, 200, server.envelope(bean));
    }

    /** One part of a multipart body. */
    private static class Part {
        String name;
        String filename;
        String contentType;
        byte[] bytes;
    }

    /** The part named "file" of a multipart/form-data body, or null. */
    private static Part filePart(String contentType, byte[] body) {
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) return null;
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) return null;
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // the closing delimiter
            start += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) break;
            int next = indexOf(body, ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1), headersEnd + 4);
            if (next < 0) break;
            Part part = new Part();
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = parameter(line, "name");
                    part.filename = parameter(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring("content-type:".length()).trim();
                }
            }
            part.bytes = java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
            if ("file".equals(part.name)) return part;
            at = next + 2;
        }
        return null;
    }

    private static String parameter(String header, String name) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The type by the name's extension; the sent type when the name tells nothing. */
    private static String guessType(String name, String sent) {
        String byName = URLConnection.guessContentTypeFromName(name);
        if (byName == null) {
            String lower = name.toLowerCase();
            if (lower.endsWith(".mp4")) byName = "video/mp4";
            else if (lower.endsWith(".webp")) byName = "image/webp";
            else if (lower.endsWith(".amr")) byName = "audio/amr";
        }
        if (byName != null) return byName;
        return sent == null || sent.isEmpty() ? "application/octet-stream" : sent;
    }

    private static void ossError(HttpExchange exchange, int status, String code, String message, String requestId)
            throws IOException {
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>"
                + message + "</Message>\n  <RequestId>" + requestId + "</RequestId>\n  <HostId>"
                + exchange.getRequestHeaders().getFirst("Host") + "</HostId>\n</Error>\n").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(status, xml.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(xml);
        }
    }

    private static byte[] md5(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02X", b));
        return hex.toString();
    }
}
