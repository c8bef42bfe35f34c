// Stand-in for the app's server: one request to the stub server (its form fields and its session).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.util.List;
import java.util.Map;

public class Req {
    final StubServer server;
    final HttpExchange ex;
    final String path;
    final Map<String, String> params;
    final Db db;

    Req(StubServer server, HttpExchange ex, String path, Map<String, String> params) {
        this.server = server;
        this.ex = ex;
        this.path = path;
        this.params = params;
        this.db = server.db();
    }

    /** The form field, or null when absent or blank. */
    String s(String name) {
        String v = params.get(name);
        if (v == null) {
            return null;
        }
        v = v.trim();
        return v.isEmpty() || "null".equals(v) ? null : v;
    }

    int integer(String name, int def) {
        String v = s(name);
        if (v == null) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double dbl(String name, double def) {
        String v = s(name);
        if (v == null) {
            return def;
        }
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A @JsonParam field parsed. */
    JsonElement json(String name) {
        String v = s(name);
        return v == null ? null : new JsonParser().parse(v);
    }

    String sessionId() {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies == null) {
            return null;
        }
        for (String line : cookies) {
            for (String c : line.split(";")) {
                c = c.trim();
                if (c.startsWith("JSESSIONID=")) {
                    return c.substring("JSESSIONID=".length());
                }
            }
        }
        return null;
    }

    /** The member of this session, or null. */
    JsonObject sessionMember() {
        String sid = sessionId();
        String mid = sid == null ? null : server.sessions.get(sid);
        return mid == null ? null : db.byId("members", mid);
    }

    /** The member named by the field (mid, memberId, id ...), or else the session member. */
    JsonObject member(String field) {
        String mid = s(field);
        if (mid != null) {
            return db.byId("members", mid);
        }
        return sessionMember();
    }

    void login(String mid) {
        String sid = sessionId();
        if (sid != null && server.sessions.containsKey(sid)) {
            server.sessions.put(sid, mid);
        } else {
            server.newSession(ex, mid);
        }
    }

    void logout() {
        String sid = sessionId();
        if (sid != null) {
            server.sessions.remove(sid);
        }
    }
}
