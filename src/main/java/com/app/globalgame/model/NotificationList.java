/*
 * Wraps the Data type for one notification: a title, a status and a creation date. All three are
 * read-only strings with no setters or constructor.
 */
package com.app.globalgame.model;

public class NotificationList {

    public static class Data {
        private String title;
        private String status;
        private String createdDate;

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }

        public String getCreatedDate() {
            return createdDate;
        }
    }
}
