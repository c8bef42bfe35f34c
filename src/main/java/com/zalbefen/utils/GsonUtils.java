/*
 * Every toJson and fromJson call goes through one static Gson, built once, whose only custom part
 * is DateAdapter for Date fields.
 */
package com.zalbefen.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The one Gson of the app. Dates are read from epoch milliseconds or from "yyyy-MM-dd HH:mm:ss" /
 * "yyyy-MM-dd" text, and written as "yyyy-MM-dd HH:mm:ss". Everything else is Gson's default
 * (numbers in untyped data stay Double).
 */
public final class GsonUtils {

    /**
     * The full pattern comes first because parse(String) need not consume the whole text. If
     * "yyyy-MM-dd" ran first, it would accept a full timestamp and drop its time.
     */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, new DateAdapter())
            .create();

    private GsonUtils() {
    }

    public static String toJson(Object src) {
        return GSON.toJson(src);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    private static class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            // A new formatter is made per call because SimpleDateFormat is not thread-safe;
            // Locale.US keeps the digits ASCII.
            return new JsonPrimitive(new SimpleDateFormat(DATE_PATTERNS[0], Locale.US).format(src));
        }

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            if (!json.isJsonPrimitive()) {
                throw new JsonParseException("Not a date: " + json);
            }
            JsonPrimitive p = json.getAsJsonPrimitive();
            // A JSON number is taken as epoch milliseconds, so 0 is the epoch itself.
            if (p.isNumber()) {
                return new Date(p.getAsLong());
            }
            String text = p.getAsString().trim();
            // Blank or whitespace-only text gives a null Date, not an error.
            if (text.isEmpty()) {
                return null;
            }
            // Quoted digits, with an optional minus sign, are also epoch milliseconds. Digits past
            // the long range make parseLong throw NumberFormatException.
            if (text.matches("-?\\d+")) {
                return new Date(Long.parseLong(text));
            }
            for (String pattern : DATE_PATTERNS) {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                // Strict parsing rejects fields out of range, such as month 13, instead of rolling
                // them over.
                format.setLenient(false);
                try {
                    return format.parse(text);
                } catch (ParseException ignored) {
                    // try the next pattern
                }
            }
            // This is reached only when neither pattern parses, for example text that uses
            // slashes.
            throw new JsonParseException("Unparseable date: " + text);
        }
    }
}
