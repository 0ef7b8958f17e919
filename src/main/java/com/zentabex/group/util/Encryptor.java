/*
 * Hashes a string with SHA-256 over its bytes in the platform default charset and returns the
 * digest as upper-case hexadecimal text, or null if the SHA-256 algorithm is unavailable.
 */
package com.zentabex.group.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class Encryptor {
    private Encryptor() {
    }

    public static String sha256String(String message) {
        String SHA = null;
        try {
            MessageDigest sh = MessageDigest.getInstance("SHA-256");
            // A null message throws NullPointerException here, and it is not caught.
            sh.update(message.getBytes());
            byte byteData[] = sh.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < byteData.length; i++)
                sb.append(Integer.toHexString(0xff & byteData[i]));
            SHA = sb.toString();
            if (SHA != null)
                SHA = SHA.toUpperCase(Locale.ENGLISH);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            SHA = null;
        }
        return SHA;
    }
}
