/*
 * Models the consent server's reply. BaseActivity stores it in DisplayMetricsUtil and reads
 * eeaUser from it.
 */
package com.common.module.model;

/**
 * The consent server's document: {"data": {"eeaUser": true, "account": {"urlPp": "..."}}}.
 */
public class Consent {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Mirrors the nesting of the JSON. A missing object leaves its field null, and a missing
     * eeaUser reads as false.
     */
    public static class Data {
        private boolean eeaUser;
        private Account account;

        public boolean isEeaUser() {
            return eeaUser;
        }

        public Account getAccount() {
            return account;
        }
    }

    public static class Account {
        // Privacy policy page
        private String urlPp;

        public String getUrlPp() {
            return urlPp;
        }
    }
}
