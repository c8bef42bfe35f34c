package com.brariro.utils;

import java.util.regex.Pattern;

/**
 * Checks of typed phone numbers and e-mail addresses.
 */
public final class IsPhoneNumberUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private IsPhoneNumberUtils() {
    }

    /**
     * An 11-digit mainland mobile number: 1, then 3 to 9, then 9 digits.
     */
    public static boolean isMobileNO(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
