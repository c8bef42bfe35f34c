// Stand-in for the app's server: helpers over the stub server's live data (the tables of data.json).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps the parsed data.json tree, whose top-level keys name tables held as JSON arrays of
 * objects. Lookups scan a table row by row and return the live row objects, so callers change data
 * by mutating what they get back. On construction, string values anywhere in the tree that match
 * the relative date form are replaced by timestamps computed from the current time. New ids come
 * from a counter that starts at 1000 and is incremented before use, so the first is the prefix
 * plus 1001. Static helpers read fields as strings, numbers or flags, where a missing or JSON-null
 * field reads as null, or as zero for numbers.
 */
public class Db {
    public final JsonObject root;
    private int seq = 1000;

    Db(JsonObject root) {
        this.root = root;
        resolveDates(root);
    }

    private static final java.util.regex.Pattern REL = java.util.regex.Pattern.compile("now(([+-])(\\d+)([dhm]))?");

    /** Dates in data.json may be written relative to the start: "now", "now-3d", "now+2h", "now-30m". */
    static void resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (java.util.Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    String r = relative(v.getAsString());
                    if (r != null) {
                        en.setValue(new JsonPrimitive(r));
                    }
                } else {
                    resolveDates(v);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int k = 0; k < a.size(); k++) {
                JsonElement v = a.get(k);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    String r = relative(v.getAsString());
                    if (r != null) {
                        a.set(k, new JsonPrimitive(r));
                    }
                } else {
                    resolveDates(v);
                }
            }
        }
    }

    static String relative(String v) {
        java.util.regex.Matcher m = REL.matcher(v);
        if (!m.matches()) {
            return null;
        }
        long t = System.currentTimeMillis();
        if (m.group(1) != null) {
            long n = Long.parseLong(m.group(3)) * ("d".equals(m.group(4)) ? 86400000L : "h".equals(m.group(4)) ? 3600000L : 60000L);
            t += "-".equals(m.group(2)) ? -n : n;
        }
        return fmt(new Date(t));
    }

    /** The table (a JSON array of objects), created when missing. */
    public JsonArray table(String name) {
        JsonArray a = root.getAsJsonArray(name);
        if (a == null) {
            a = new JsonArray();
            root.add(name, a);
        }
        return a;
    }

    /** The live rows of a table. */
    public List<JsonObject> all(String name) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : table(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    public JsonObject byId(String table, String id) {
        return first(table, "id", id);
    }

    public JsonObject first(String table, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : all(table)) {
            if (value.equals(s(o, key))) {
                return o;
            }
        }
        return null;
    }

    public List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : all(table)) {
            if (value != null && value.equals(s(o, key))) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    boolean remove(String table, JsonObject row) {
        Iterator<JsonElement> it = table(table).iterator();
        while (it.hasNext()) {
            if (it.next() == row) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** A fresh id: prefix + a number above every id in the data file. */
    String newId(String prefix) {
        return prefix + (++seq);
    }

    static String now() {
        return fmt(new Date());
    }

    static String fmt(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    static Date parse(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s);
        } catch (Exception e) {
            return null;
        }
    }

    static String s(JsonObject o, String k) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        if (v == null || v.isEmpty()) {
            return 0;
        }
        return Double.parseDouble(v);
    }

    static int i(JsonObject o, String k) {
        return (int) Math.round(d(o, k));
    }

    static boolean isTrue(JsonObject o, String k) {
        String v = s(o, k);
        return "1".equals(v) || "true".equals(v);
    }

    /** Money as the app shows it: "12.5" stays 12.5, 12 -> 12.0 */
    static String money(double v) {
        return String.valueOf(Math.round(v * 100) / 100.0);
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<String>();
        for (JsonElement e : arr(o, k)) {
            out.add(e.getAsString());
        }
        return out;
    }

    static JsonArray jsonArray(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) {
            a.add(o instanceof JsonElement ? (JsonElement) o : o == null ? JsonNull.INSTANCE : new JsonPrimitive(String.valueOf(o)));
        }
        return a;
    }

    /** Copies the named keys (all when none named). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        if (keys.length == 0) {
            for (java.util.Map.Entry<String, JsonElement> e : o.entrySet()) {
                out.add(e.getKey(), e.getValue().deepCopy());
            }
            return out;
        }
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null) {
                out.add(k, e.deepCopy());
            }
        }
        return out;
    }

    static List<JsonObject> page(List<JsonObject> all, int pageNo, int pageSize) {
        if (pageSize <= 0) {
            pageSize = 10;
        }
        int from = Math.max(0, pageNo) * pageSize;
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (int k = from; k < all.size() && k < from + pageSize; k++) {
            out.add(all.get(k));
        }
        return out;
    }
}
