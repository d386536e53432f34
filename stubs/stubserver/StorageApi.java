/*
 * Stand-in server, file storage: the app's own upload (POST im-client/storage/upload, multipart
 * with a "file" part, answered in the envelope with an UploadBean whose url is on this server) and
 * the Aliyun OSS endpoint the app's OSSHelper uploads pictures and videos to when oss.endpoint
 * names this server (its own small listener, see startOss): PUT of an object stores the bytes and
 * answers 200 with the ETag "<MD5 in hex>" and an empty body, as OSS does (a Content-MD5 that does
 * not match is refused). The object's key is the path's last segment, wherever the OSS SDK puts
 * it: /<key> when it takes the endpoint for the bucket's own domain, //<key> when it takes it for
 * an IP address (under Robolectric, InetAddresses.isNumericAddress resolves the name, so
 * "localhost" counts as one), /<bucket>/<key> as path-style URLs name it. Everything is kept in
 * memory and served back by GET at those paths, on either port.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class StorageApi {
    private static final String UPLOAD_PATH = "/im-client/storage/upload";
    private static final long SIZE_LIMIT = 50L * 1024 * 1024;
    /** /key, //key (no bucket) and /bucket/key; the key is the last segment. */
    private static final Pattern OBJECT_PATH = Pattern.compile("/(?:[^/]*/)?([^/]+)");

    static class StoredObject {
        String key;
        String name;
        String contentType;
        byte[] bytes;
        String md5;
        long time;
    }

    private final StubServer server;
    /** Stored objects by key. */
    final Map<String, StoredObject> objects = new HashMap<>();
    private ServerSocket oss;
    private final ExecutorService ossThreads = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "stub-oss");
        thread.setDaemon(true);
        return thread;
    });
    private int nextUpload = 1;

    StorageApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.serveRaw(UPLOAD_PATH, this::upload);
    }

    /** Whether a request (not one of the API's paths) is OSS's: a PUT, GET or HEAD of an object path. */
    boolean servesObject(String method, String path) {
        return (method.equals("PUT") || method.equals("GET") || method.equals("HEAD")) && OBJECT_PATH.matcher(path).matches();
    }

    /** An object request that came to the API's port (the upload URLs are there). */
    void object(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
        Answer answer = object(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), headers, body);
        answer.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        boolean empty = answer.body.length == 0 || exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(answer.status, empty ? -1 : answer.body.length);
        if (empty) {
            exchange.close();
            return;
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    /** An HTTP answer, whichever listener sends it. */
    private static class Answer {
        int status = 200;
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];
    }

    /** OSS: PutObject stores, GetObject and HeadObject read; `path` decoded, headers by lower-case name. */
    private Answer object(String method, String path, Map<String, String> headers, byte[] body) {
        Answer answer = new Answer();
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        answer.headers.put("x-oss-request-id", requestId);
        answer.headers.put("Server", "AliyunOSS");
        Matcher m = OBJECT_PATH.matcher(path);
        if (!servesObject(method, path) || !m.matches()) {
            return ossError(answer, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.",
                    requestId, headers.get("host"));
        }
        String key = m.group(1);
        if (method.equals("PUT")) {
            String sentMd5 = headers.get("content-md5");
            byte[] digest = md5(body);
            if (sentMd5 != null && !sentMd5.equals(Base64.getEncoder().encodeToString(digest))) {
                return ossError(answer, 400, "InvalidDigest", "The Content-MD5 you specified is not valid.", requestId,
                        headers.get("host"));
            }
            StoredObject o = new StoredObject();
            o.key = key;
            o.name = key;
            o.contentType = headers.get("content-type");
            if (o.contentType == null || o.contentType.isEmpty()) o.contentType = guessType(key, null);
            o.bytes = body;
            o.md5 = hex(digest);
            synchronized (server) {
                o.time = server.now();
                objects.put(key, o);
            }
            answer.headers.put("ETag", "\"" + o.md5 + "\"");
            return answer;
        }
        StoredObject o;
        synchronized (server) {
            o = objects.get(key);
        }
        if (o == null) {
            return ossError(answer, 404, "NoSuchKey", "The specified key does not exist.", requestId, headers.get("host"));
        }
        answer.headers.put("ETag", "\"" + o.md5 + "\"");
        answer.headers.put("Content-Type", o.contentType);
        answer.headers.put("Last-Modified", httpDate(o.time));
        answer.body = o.bytes;
        return answer;
    }

    /**
     * The OSS endpoint's own port: a small HTTP/1.1 listener, since the OSS SDK, taking the
     * endpoint for an IP address, asks for //<key>, which the JDK's HttpServer reads as a URL with
     * an authority and no path, and so can't route.
     */
    void startOss(int port) throws IOException {
        oss = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!oss.isClosed()) {
                try {
                    Socket socket = oss.accept();
                    ossThreads.execute(() -> serveOss(socket));
                } catch (IOException closed) {
                    return;
                }
            }
        }, "stub-oss-accept");
        accept.setDaemon(true);
        accept.start();
    }

    void stopOss() {
        try {
            if (oss != null) oss.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        ossThreads.shutdownNow();
    }

    int ossPort() {
        return oss.getLocalPort();
    }

    /** Requests on one connection, one after another, until the client closes it. */
    private void serveOss(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(60_000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = new BufferedOutputStream(s.getOutputStream());
            while (true) {
                String requestLine = line(in);
                if (requestLine == null) return;
                if (requestLine.isEmpty()) continue;
                String[] parts = requestLine.split(" ");
                if (parts.length < 3) return;
                Map<String, String> headers = new HashMap<>();
                for (String header = line(in); header != null && !header.isEmpty(); header = line(in)) {
                    int colon = header.indexOf(':');
                    if (colon > 0) headers.put(header.substring(0, colon).trim().toLowerCase(), header.substring(colon + 1).trim());
                }
                if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                    out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                }
                byte[] body = body(in, headers);
                String target = parts[1].replaceFirst("^[a-zA-Z]+://[^/]*", "");
                int query = target.indexOf('?');
                if (query >= 0) target = target.substring(0, query);
                String path = URLDecoder.decode(target.replace("+", "%2B"), StandardCharsets.UTF_8);
                Answer answer = object(parts[0], path, headers, body);
                boolean head = parts[0].equals("HEAD");
                StringBuilder response = new StringBuilder("HTTP/1.1 ").append(answer.status).append(' ')
                        .append(reason(answer.status)).append("\r\n");
                answer.headers.forEach((name, value) -> response.append(name).append(": ").append(value).append("\r\n"));
                response.append("Date: ").append(httpDate(System.currentTimeMillis())).append("\r\n");
                response.append("Content-Length: ").append(answer.body.length).append("\r\n\r\n");
                out.write(response.toString().getBytes(StandardCharsets.ISO_8859_1));
                if (!head) out.write(answer.body);
                out.flush();
                if ("close".equalsIgnoreCase(headers.get("connection"))) return;
            }
        } catch (IOException | RuntimeException dropped) {
            // the client went away, or sent what is not HTTP
        }
    }

    /** The request's body: by Content-Length, or chunked. */
    private static byte[] body(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
            while (true) {
                String size = line(in);
                if (size == null) throw new IOException("truncated");
                int length = Integer.parseInt(size.split(";")[0].trim(), 16);
                if (length == 0) {
                    for (String trailer = line(in); trailer != null && !trailer.isEmpty(); trailer = line(in)) {
                        // trailers are not used
                    }
                    return body.toByteArray();
                }
                body.write(in.readNBytes(length));
                line(in);
            }
        }
        String length = headers.get("content-length");
        if (length == null) return new byte[0];
        byte[] body = in.readNBytes(Integer.parseInt(length.trim()));
        if (body.length < Integer.parseInt(length.trim())) throw new IOException("truncated");
        return body;
    }

    /** One CRLF-ended line (ISO-8859-1), without its end; null at the end of the stream. */
    private static String line(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                int end = line.length();
                if (end > 0 && line.charAt(end - 1) == '\r') line.setLength(end - 1);
                return line.toString();
            }
            line.append((char) c);
        }
        return line.length() == 0 ? null : line.toString();
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 400: return "Bad Request";
            case 404: return "Not Found";
            default: return "Method Not Allowed";
        }
    }

    private static String httpDate(long millis) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", java.util.Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        return format.format(new java.util.Date(millis));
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

    private static Answer ossError(Answer answer, int status, String code, String message, String requestId, String host) {
        answer.status = status;
        answer.headers.put("Content-Type", "application/xml");
        answer.body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>"
                + message + "</Message>\n  <RequestId>" + requestId + "</RequestId>\n  <HostId>" + host
                + "</HostId>\n</Error>\n").getBytes(StandardCharsets.UTF_8);
        return answer;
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
