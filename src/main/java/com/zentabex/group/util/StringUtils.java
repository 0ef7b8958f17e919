package com.zentabex.group.util;

import android.util.Patterns;

import java.util.regex.Pattern;

public class StringUtils {

    /**
     * A mobile number as digits only: 010, 011, 016, 017, 018 or 019, then 7 or 8 digits.
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^01[016789]\\d{7,8}$");

    /**
     * True only for the "Y" of the server's Y/N flags; null and "N" give false.
     */
    public static boolean isYes(String value) {
        return "Y".equals(value);
    }

    public static boolean isPhoneNumber(String value) {
        return value != null && PHONE_NUMBER.matcher(value).matches();
    }

    public static boolean isEmailPattern(String value) {
        return value != null && Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }
}
