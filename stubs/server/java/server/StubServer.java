// Stand-in for the app's server (stubs/server): a small HTTP server on 127.0.0.1 that answers the
// com.brariro.net.AppNet paths from its own data (stubs/server/data.json), for tests and the start command.
//
// API for tests:
//   StubServer s = StubServer.start(0);   // 0 = a free port on 127.0.0.1; data.json is loaded fresh
//   s.port(); s.baseUrl();                // "http://127.0.0.1:PORT/"
//   s.stop();
//   s.lastSmsCode(phone)                  // last SMS code sent to that phone (also printed to System.out)
//   s.data()                              // the live data (Gson JsonObject, the same layout as data.json);
//                                         // read it inside synchronized (s.data()) { ... } while the app runs
//   s.db()                                // helpers over the data: s.db().byId("members", "m1"), s.db().all("orders")
//   java -cp gson.jar:classes server.StubServer [port]   starts it and waits (default port 8080)
// Every request is a form POST (application/x-www-form-urlencoded, UTF-8) to base + path; the reply is
// {"success":bool,"message":String,"data":...}, except for the three String (HTML) paths. The session is
// the JSESSIONID cookie, set by the login paths.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class StubServer {

    /** One path handler: returns a Reply, or a String for the raw (HTML) paths. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** The {"success","message","data"} reply. */
    public static class Reply {
        final boolean success;
        final String message;
        final Object data;

        Reply(boolean success, String message, Object data) {
            this.success = success;
            this.message = message;
            this.data = data;
        }
    }

    public static Reply ok(Object data) {
        return new Reply(true, "操作成功", data);
    }

    public static Reply ok(String message, Object data) {
        return new Reply(true, message, data);
    }

    public static Reply fail(String message) {
        return new Reply(false, message, null);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Db db;
    final Map<String, Handler> handlers = new HashMap<String, Handler>();
    /** session id -> member id */
    final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
    /** phone -> last SMS code */
    final Map<String, String> smsCodes = new ConcurrentHashMap<String, String>();
    /** phones whose code was checked right (checkPhoneCode), for the SMS login */
    final Map<String, Boolean> checkedPhones = new ConcurrentHashMap<String, Boolean>();
    final Random random = new Random();

    private StubServer(int port, JsonObject data) throws IOException {
        db = new Db(data);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(pool);
        http.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        MemberApi.register(this);
        ShopApi.register(this);
        OrderApi.register(this);
        MiscApi.register(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port, loadData());
        s.http.start();
        log("started on " + s.baseUrl());
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public JsonObject data() {
        return db.root;
    }

    public Db db() {
        return db;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        Thread.currentThread().join();
    }

    static void log(String s) {
        System.out.println("[stub-server] " + s);
    }

    /** data.json from the class path, else from stubs/server/data.json (or the path in -Dstub.server.data). */
    static JsonObject loadData() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/data.json");
        if (in == null) {
            String p = System.getProperty("stub.server.data");
            File f = p != null ? new File(p) : new File("stubs/server/data.json");
            if (!f.exists()) {
                f = new File("../stubs/server/data.json");
            }
            in = new FileInputStream(f);
        }
        try {
            Reader r = new InputStreamReader(in, StandardCharsets.UTF_8);
            return new JsonParser().parse(r).getAsJsonObject();
        } finally {
            in.close();
        }
    }

    void on(String path, Handler h) {
        handlers.put(path, h);
    }

    String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        checkedPhones.remove(phone);
        log("SMS code for " + phone + ": " + code);
        return code;
    }

    String newSession(HttpExchange ex, String mid) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, mid);
        ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + sid + "; Path=/; HttpOnly");
        return sid;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        Map<String, String> params = new LinkedHashMap<String, String>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        if (ctype == null || ctype.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        Req req = new Req(this, ex, path, params);
        Handler h = handlers.get(path);
        int status = 200;
        String out;
        String type = "application/json; charset=UTF-8";
        if (h == null) {
            status = 404;
            out = GSON.toJson(replyJson(fail("no such path: " + path)));
        } else {
            Object res;
            try {
                synchronized (db.root) {
                    res = h.handle(req);
                }
            } catch (Exception e) {
                e.printStackTrace();
                res = fail("服务器错误：" + e);
            }
            if (res instanceof String) {
                out = (String) res;
                type = "text/html; charset=UTF-8";
            } else {
                out = GSON.toJson(replyJson((Reply) res));
            }
        }
        String in = params.toString();
        log(path + " " + (in.length() > 300 ? in.substring(0, 300) + "...}" : in) + " -> "
                + (out.length() > 300 ? out.substring(0, 300) + "..." : out));
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    private static JsonObject replyJson(Reply r) {
        JsonObject o = new JsonObject();
        o.addProperty("success", r.success);
        o.addProperty("message", r.message);
        JsonElement d = r.data instanceof JsonElement ? (JsonElement) r.data : GSON.toJsonTree(r.data);
        o.add("data", d);
        return o;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    static List<JsonObject> page(List<JsonObject> all, Req r) {
        int pageNo = r.integer("pageNo", 0);
        int pageSize = r.integer("pageSize", all.size() == 0 ? 10 : all.size());
        return Db.page(all, pageNo, pageSize);
    }
}
