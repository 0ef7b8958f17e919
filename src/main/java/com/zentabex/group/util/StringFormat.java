/*
 * Formats phone-number and barcode strings for display by inserting dashes or spaces. The barcode
 * formatters choose a fixed split for 13 characters or a generic 4-character grouping, based on
 * the trimmed length.
 */
package com.zentabex.group.util;

public class StringFormat {

    /**
     * Utility class
     */
    private StringFormat() {

    }

    /**
     * Format the CEl code number
     */
    public static String toCelStr(String value) {
        String result = null;

        // Needs more than 7 characters after trimming, otherwise it returns null. The first 3 and
        // last 4 characters are split off and the rest goes between, e.g. "01012345678" becomes
        // "010-1234-5678" and "12345678" becomes "123-4-5678".
        if (value != null && value.trim().length() > 7) {
            value = value.trim();
            result = value.substring(0, 3) + "-" + value.substring(3, value.length() - 4) + "-"
                    + value.substring(value.length() - 4, value.length());
        }

        return result;
    }

    /**
     * Format constomer's barcode
     */
    public static String toMemBCodeStr(String value) {
        String result = null;

        if (value != null) {
            String trimValue = value.trim();
            int strLen = trimValue.length();

            // 13 characters split 6-3-4, e.g. "1234567890123" becomes "123456 789 0123". Other
            // lengths of 8 or more go to split4Chars, shorter input comes back untrimmed as given,
            // and null stays null.
            switch (strLen) {
                case 13:
                    result = toMemBCode13(trimValue);
                    break;
                default:
                    if (strLen >= 8) {
                        result = split4Chars(trimValue, strLen);
                    } else {
                        result = value;
                    }
            }
        }

        return result;
    }

    private static String toMemBCode13(String value) {
        String result = null;

        result = value.substring(0, 6) + " " + value.substring(6, 9) + " " + value.substring(9);
        return result;
    }

    private static String toPdtBCode13(String value) {
        String result = null;

        // Splits 3-4-6, e.g. "1234567890123" becomes "123 4567 890123".
        result = value.substring(0, 3) + " " + value.substring(3, 7) + " " + value.substring(7);
        return result;
    }

    private static String split4Chars(String value, int strLen) {
        String result = "";
        // Makes groups of four from the left, with any remainder as a last, shorter group. For
        // example, "1234567890" has repeat 2 and left 2, giving "1234 5678 90".
        int repeat = strLen / 4;
        int left = strLen % 4;
        int sIndex = 0, eIndex = 0;

        for (int i = 0; i < repeat; i++) {
            eIndex = sIndex + 4;
            result += value.substring(sIndex, eIndex);
            if (i + 1 != repeat) {
                result += " ";
            }
            sIndex = eIndex;
        }

        if (left > 0) {
            result += " " + value.substring(sIndex);
        }

        return result;
    }

    /**
     * Format item's barcode
     */
    public static String toPdtBCodeStr(String value) {
        String result = null;

        if (value != null) {
            String trimValue = value.trim();
            int strLen = trimValue.length();

            // Same rules as toMemBCodeStr, except that 13 characters split 3-4-6.
            switch (strLen) {
                case 13:
                    result = toPdtBCode13(trimValue);
                    break;
                default:
                    if (strLen >= 8) {
                        result = split4Chars(trimValue, strLen);
                    } else {
                        result = value;
                    }
            }
        }

        return result;
    }
}
