/*
 * One page of stadium followers, with the page count and total record count as strings; each
 * follower has a user id, a role, names and a profile image.
 */
package com.app.globalgame.model;

import java.util.List;

public class StadiumFollowerResponse {
    private String totalPages;
    /**
     * Public and also exposed by a getter, so it can be read or written directly. userId in Data
     * is public too, but it has no getter.
     */
    public String totalRecords;
    private List<Data> data;

    public String getTotalPages() {
        return totalPages;
    }

    public String getTotalRecords() {
        return totalRecords;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        public String userId;
        private String userRole;
        private String firstName;
        private String lastName;
        private String profileimage;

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
