/*
 * Followers of a trainer with the total record count as a string; each follower keeps a user id, a
 * role, names and a profile image, all read-only.
 */
package com.app.globalgame.model;

import java.util.List;

public class TrainerFollowerResponse {
    /**
     * Unlike the stadium follower response, there is no page count here, only the total number of
     * records.
     */
    private String totalRecords;
    private List<Data> data;

    public String getTotalRecords() {
        return totalRecords;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String userId;
        private String userRole;
        private String firstName;
        private String lastName;
        private String profileimage;

        public String getUserId() {
            return userId;
        }

        public String getUserRole() {
            return userRole;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getProfileimage() {
            return profileimage;
        }
    }
}
