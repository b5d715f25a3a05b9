// Stand-in for the app's REST server (https://api.backend.example/1.01/): HTTPS plumbing, request decoding,
// the response envelope, the token check, image upload and file serving. Data lives in memory. Its TLS key and
// self-signed certificate are the build's target/stub-tls.p12 (-Dserver.keystore for another), which the tests trust.
package com.example.beitian.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    /** Answers one API call with the envelope's result, or throws Failure. */
    interface Handler {
        Object handle(Request request) throws IOException;
    }

    /** A refused call, answered as {"success": false, "code": code, "message": message}. */
    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }

        Failure(String message) {
            this(1001, message);
        }
    }

    /** A decoded request: text parameters (query, urlencoded, multipart text parts, JSON members) and files. */
    static final class Request {
        final Map<String, String> params = new LinkedHashMap<>();
        final List<Upload> files = new ArrayList<>();
    }

    static final class Upload {
        final String field;
        final String fileName;
        final byte[] bytes;

        Upload(String field, String fileName, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static final String API = "/1.01/";
    private static final String FILES = API + "files/";
    private static final String SERVER_NAME = "beitian-stub";
    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static final Set<String> OPEN = new HashSet<>();

    private static HttpsServer server;
    private static Path filesDir;
    private static String filesUrl;

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Stand-in server running on port " + port());
    }

    /** Starts the server once per JVM; returns at once if it runs already, here or in another process. */
    public static synchronized void start() throws IOException {
        if (server != null) return;
        int port = port();
        HttpsServer created;
        try {
            created = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException e) {
            if (isStubAt(port)) return;
            throw e;
        }
        filesDir = Files.createTempDirectory("beitian-stub-files");
        filesUrl = "https://api.backend.example" + (port == 443 ? "" : ":" + port) + FILES;
        created.setHttpsConfigurator(new HttpsConfigurator(tls()));
        route("POST", "upload/uploadImage", true, StubServer::uploadImages);
        Accounts.register();
        RealNames.register();
        UserCentre.register();
        Stores.register();
        Payments.register();
        Friends.register();
        Im.register();
        Oranges.register();
        Branches.register();
        Houses.register();
        HomeMap.register();
        Notices.register();
        Teams.register();
        created.createContext("/", StubServer::handle);
        created.start();
        server = created;
    }

    static void route(String method, String path, boolean needsToken, Handler handler) {
        ROUTES.put(method + " " + path, handler);
        if (!needsToken) OPEN.add(method + " " + path);
    }

    private static int port() {
        return Integer.getInteger("server.port", 443);
    }

    /** The TLS context of the server and the location socket, from the build's key store. */
    static SSLContext tls() throws IOException {
        char[] password = "changeit".toCharArray();
        try (FileInputStream in = new FileInputStream(System.getProperty("server.keystore", "target/stub-tls.p12"))) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static boolean isStubAt(int port) {
        try {
            HttpsURLConnection connection = (HttpsURLConnection) new URL("https://localhost:" + port + "/stub/sms").openConnection();
            connection.getResponseCode();
            return SERVER_NAME.equals(connection.getHeaderField("Server"));
        } catch (IOException e) {
            return false;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath();
            System.out.println(method + " " + exchange.getRequestURI());
            Map<String, String> query = decodeUrl(exchange.getRequestURI().getRawQuery());
            if (method.equals("GET") && path.equals("/stub/sms")) {
                sendText(exchange, Accounts.smsCode(query.get("phone")), "text/plain");
            } else if (method.equals("GET") && path.equals("/stub/user")) {
                sendText(exchange, Accounts.storedUser(query.get("phone")), "application/json");
            } else if (method.equals("GET") && path.startsWith(FILES)) {
                String name = path.substring(FILES.length());
                Path file = filesDir.resolve(name);
                if (!name.contains("/") && Files.isRegularFile(file)) {
                    send(exchange, 200, URLConnection.guessContentTypeFromName(name), Files.readAllBytes(file));
                } else {
                    sendText(exchange, null, "text/plain");
                }
            } else {
                String key = path.startsWith(API) ? method + " " + path.substring(API.length()) : path.startsWith(Im.PATH) ? method + " " + path : null;
                Handler handler = key == null ? null : ROUTES.get(key);
                if (handler == null) {
                    sendText(exchange, null, "text/plain");
                    return;
                }
                Request request = decode(exchange, query);
                JsonObject envelope = new JsonObject();
                try {
                    if (!OPEN.contains(key) && !Accounts.isCurrentToken(exchange.getRequestHeaders().getFirst("token"))) {
                        throw new Failure(1000, "登录已失效，请重新登录");
                    }
                    envelope.add("result", GSON.toJsonTree(handler.handle(request)));
                    envelope.addProperty("success", true);
                    envelope.addProperty("code", 200);
                    envelope.addProperty("message", "成功");
                } catch (Failure failure) {
                    envelope.addProperty("success", false);
                    envelope.addProperty("code", failure.code);
                    envelope.addProperty("message", failure.getMessage());
                }
                sendText(exchange, GSON.toJson(envelope), "application/json");
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** Sends text as 200, or 404 when it is null. */
    private static void sendText(HttpExchange exchange, String text, String type) throws IOException {
        if (text == null) send(exchange, 404, "text/plain; charset=UTF-8", "Not Found".getBytes(StandardCharsets.UTF_8));
        else send(exchange, 200, type + "; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.getResponseHeaders().set("Server", SERVER_NAME);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Request decode(HttpExchange exchange, Map<String, String> query) throws IOException {
        Request request = new Request();
        request.params.putAll(query);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type == null || body.length == 0) return request;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            request.params.putAll(decodeUrl(new String(body, StandardCharsets.UTF_8)));
        } else if (type.startsWith("multipart/form-data")) {
            decodeMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()), request);
        } else if (type.startsWith("application/json")) {
            JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> member : json.getAsJsonObject().entrySet()) {
                    JsonElement value = member.getValue();
                    if (!value.isJsonNull()) request.params.put(member.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        }
        return request;
    }

    private static Map<String, String> decodeUrl(String text) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return params;
        for (String pair : text.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            params.put(URLDecoder.decode(key, "UTF-8"), equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
        }
        return params;
    }

    /** Parts look like: --boundary CRLF headers CRLF CRLF content CRLF ... --boundary-- */
    private static void decodeMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.UTF_8);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.UTF_8);
        int first = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        if (first < 0) return;
        int pos = first + delimiter.length - 2;
        while (pos + 1 < body.length && body[pos] == '\r' && body[pos + 1] == '\n') {
            int headersEnd = indexOf(body, headerEnd, pos);
            int end = headersEnd < 0 ? -1 : indexOf(body, delimiter, headersEnd + headerEnd.length);
            if (end < 0) return;
            String headers = new String(body, pos + 2, headersEnd - pos - 2, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + headerEnd.length, end);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName == null) request.params.put(name, new String(content, StandardCharsets.UTF_8));
            else request.files.add(new Upload(name, fileName, content));
            pos = end + delimiter.length;
        }
    }

    private static String attribute(String headers, String key) {
        Matcher matcher = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) out.write(buffer, 0, count);
        return out.toByteArray();
    }

    /** upload/uploadImage: keeps each "files" part under a new name and answers the URLs that serve it. */
    private static Object uploadImages(Request request) throws IOException {
        List<String> urls = new ArrayList<>();
        for (Upload upload : request.files) {
            if (!upload.field.equals("files")) continue;
            Matcher extension = Pattern.compile("\\.[A-Za-z0-9]{1,8}$").matcher(upload.fileName);
            String name = UUID.randomUUID().toString().replace("-", "") + (extension.find() ? extension.group() : "");
            Files.write(filesDir.resolve(name), upload.bytes);
            urls.add(filesUrl + name);
        }
        if (urls.isEmpty()) throw new Failure("请选择要上传的图片");
        return urls;
    }
}
