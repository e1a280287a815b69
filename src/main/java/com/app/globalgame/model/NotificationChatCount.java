/*
 * Wraps the unread notification and unread chat counts as strings. getData returns null if the
 * data object was never filled.
 */
package com.app.globalgame.model;

public class NotificationChatCount {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String unreadNotification;
        private String unreadChat;

        public String getUnreadNotification() {
            return unreadNotification;
        }

        public String getUnreadChat() {
            return unreadChat;
        }
    }
}
