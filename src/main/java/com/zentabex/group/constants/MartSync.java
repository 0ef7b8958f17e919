/*
 * Sync states of a user, each mapped to a one-letter code through getValue, from NORMAL "A" to
 * NOT_MART_USER "D".
 */
package com.zentabex.group.constants;

public class MartSync {
    public enum Status {
        NORMAL("A"),
        SYNC_READY("B"),
        SYNC_FAILURE("C"),
        NOT_MART_USER("D");

        String value;

        Status(final String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }
}
