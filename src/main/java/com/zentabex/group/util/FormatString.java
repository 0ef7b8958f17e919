/*
 * Formats phone numbers into dash-separated groups, turns yyyyMMdd birth dates into yyyy-MM-dd,
 * and tests strings for characters other than Hangul syllables, digits and ASCII letters; the
 * methods share no state.
 */
package com.zentabex.group.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public abstract class FormatString {
    /**
     * 전화번호 포멧
     *
     * @return 010-1234-1234
     */
    public static String toPhoneNumber(String phoneNumber) {
        if (phoneNumber == null)
            return null;
        else if (phoneNumber.length() == 0)
            return phoneNumber;
        phoneNumber = phoneNumber.trim();
        // A 10-character number starting with 01 is split 3-3-4, e.g. "0101234567" becomes
        // "010-123-4567".
        if (phoneNumber.startsWith("01") && phoneNumber.length() == 10) { // 휴대폰
            return phoneNumber.substring(0, 3) + "-" + phoneNumber.substring(3, 6) + "-" + phoneNumber.substring(6);
        } else {
            int arrayI;
            // Any other input is cut into 4-character groups from the right, with the leftover
            // going first. For example, "01012345678" gives 3 groups, stored as "5678", "1234",
            // "010" and joined in reverse to "010-1234-5678". A whitespace-only input trims to "",
            // gives 0 groups and returns "".
            if (phoneNumber.length() % 4 == 0)
                arrayI = (phoneNumber.length() / 4);
            else
                arrayI = (phoneNumber.length() / 4) + 1;

            String[] cardName = new String[arrayI];
            for (int i = 0; i < cardName.length; i++) {
                if (i == cardName.length - 1)
                    cardName[i] = phoneNumber;
                else {
                    cardName[i] = phoneNumber.substring(phoneNumber.length() - 4);
                    phoneNumber = phoneNumber.substring(0, phoneNumber.length() - 4);
                }
            }
            String card = "";
            for (int i = 0; i < cardName.length; i++) {
                if (i == 0)
                    card = cardName[i] + card;
                else
                    card = cardName[i] + "-" + card;
            }
            return card;
        }
    }

    public static String toBirthDay(String birthDay) {
        String result;

        if (birthDay == null) {
            return null;
        } else if (birthDay.length() == 0) {
            return birthDay;
        }
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd",Locale.getDefault());
        try {
            // SimpleDateFormat is lenient by default, so out-of-range parts roll over instead of
            // failing, and only unparseable text returns null. Example: "19900315" becomes
            // "1990-03-15".
            cal.setTime(sdf.parse(birthDay));
            result = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault()).format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    /**
     * 특수문자 포함 여부 판단
     */
    public static boolean containsSymbol(String string) {
        if (string != null) {
            for (int i = 0; i < string.length(); i++) {
                char ch = string.charAt(i);
                // Returns true at the first character outside U+AC00 to U+D7AF (Hangul syllables),
                // '0' to '9', 'A' to 'Z' and 'a' to 'z', so a space or a Hangul jamo also counts.
                // Null or "" gives false.
                if (((ch < 0xAC00 || ch > 0xD7AF) && (ch < '0' || ch > '9') && (ch < 'A' || ch > 'Z') && (ch < 'a' || ch > 'z'))) {
                    return true;
                }
            }
        }
        return false;
    }
}
