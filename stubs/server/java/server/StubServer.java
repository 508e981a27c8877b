// Part of the stand-in for the app's backend, which cannot be had here (see README, "Stand-ins").
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backend (the paths of com.bx.vigoseed.base.net.RequestApi): a small in-memory
 * HTTP server on 127.0.0.1. Form-encoded POSTs and plain GETs in, envelope {"code","msg","data"} out
 * (code 200 on success, 400 with a readable msg on failure); /api/chat answers unwrapped.
 * Static media come from data/media, uploads from memory. The catalogue is data/seed.json.
 */
public final class StubServer {

    /** One endpoint: returns the reply's data (or fails with {@link #fail(String)}). */
    interface Handler {
        Object handle(Req r);
    }

    /** A failure answered as code 400 with a readable msg. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;

        ApiError(String msg) {
            super(msg);
        }
    }

    static ApiError fail(String msg) {
        return new ApiError(msg);
    }

    /** The parameters of one call (query string and form body together). */
    static final class Req {
        final Map<String, String> params;
        final Store st;
        String msg = "请求成功";
        boolean raw;

        Req(Map<String, String> params, Store st) {
            this.params = params;
            this.st = st;
        }

        String opt(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }

        String s(String k) {
            String v = opt(k);
            if (v.isEmpty()) throw fail("缺少参数：" + k);
            return v;
        }

        int i(String k) {
            String v = s(k);
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw fail("参数错误：" + k);
            }
        }

        int i(String k, int def) {
            return opt(k).isEmpty() ? def : i(k);
        }

        /** The user named by the uid field. */
        Store.User user() {
            return st.user(i("uid"));
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool;

    private StubServer(int port) throws IOException {
        store = new Store(findDataDir());
        Accounts.register(this);
        Community.register(this);
        Training.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub server: " + e, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to phone (null if none was sent). */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSms.get(phone);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(Integer.getInteger("vigoseed.port", 8080));
        System.out.println("VigoSeed stub server on http://127.0.0.1:" + s.port());
    }

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** data/ beside the sources: system property vigoseed.data, else found from the working directory up. */
    private static File findDataDir() {
        String prop = System.getProperty("vigoseed.data");
        if (prop != null) return new File(prop);
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/data");
            if (new File(f, "seed.json").isFile()) return f;
        }
        throw new IllegalStateException("stubs/server/data not found (set -Dvigoseed.data)");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Handler h = routes.get(path);
            if (h != null) {
                api(ex, h);
            } else if (path.startsWith("/media/") || path.startsWith("/uploads/")) {
                file(ex, path);
            } else {
                json(ex, 404, envelope(404, "接口不存在", null));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, envelope(500, "服务器错误", null));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, Handler h) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
        }
        Req r = new Req(params, store);
        Object reply;
        try {
            Object data;
            synchronized (store) {
                data = h.handle(r);
            }
            reply = r.raw ? data : envelope(200, r.msg, data);
        } catch (ApiError e) {
            reply = envelope(400, e.getMessage(), null);
        }
        json(ex, 200, reply);
    }

    static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void json(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex, String path) throws IOException {
        byte[] bytes = null;
        if (path.startsWith("/uploads/")) {
            synchronized (store) {
                bytes = store.uploads.get(path);
            }
        } else {
            String name = path.substring("/media/".length());
            File f = new File(store.dataDir, "media/" + name);
            if (!name.contains("..") && !name.contains("/") && f.isFile()) bytes = Files.readAllBytes(f.toPath());
        }
        if (bytes == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, contentType(path), bytes);
    }

    static String contentType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "mp4": return "video/mp4";
            case "mp3": return "audio/mpeg";
            default: return "application/octet-stream";
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) {
            OutputStream os = ex.getResponseBody();
            os.write(body);
            os.close();
        }
    }
}
