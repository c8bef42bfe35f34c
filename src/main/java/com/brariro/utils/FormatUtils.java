package com.brariro.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for display.
 */
public final class FormatUtils {

    private FormatUtils() {
    }

    /**
     * The date in the pattern, or "" for a null date.
     */
    public static String dateToString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
