/*
 * Numeric identifiers 1 to 5 for policy kinds: terms, privacy, marketing, location and point
 * merge.
 */
package com.zentabex.group.constants;

public class Policy {
    public static final int TERMS               = 1;
    public static final int PRIVACY             = 2;
    public static final int MARKETING           = 3;
    public static final int LOCATION            = 4;
    public static final int POINT_MERGE         = 5;

}
