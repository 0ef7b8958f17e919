/*
 * Shared constants: a preference key name and a minimum password length of 4.
 */
package com.zentabex.group.constants;

public class Constants {
    public final static String PREFERENCE_KEY   = "ymart";
    public final static int    PASSWORD_MIN_LENGTH   = 4;
}
