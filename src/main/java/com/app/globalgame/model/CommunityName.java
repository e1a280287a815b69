/*
 * Holds one member entry with read-only ids, role, name, profile image, online state and friend
 * state. isOnline and friend are strings, not booleans, so a caller compares them against the
 * values the data carries.
 */
package com.app.globalgame.model;

public class CommunityName {
    private String id;
    private String userId;
    private String userRole;
    private String firstName;
    private String lastName;
    private String profileimage;
    private String isOnline;
    private String friend;

    public String getId() {
        return id;
    }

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

    public String getIsOnline() {
        return isOnline;
    }

    public String getFriend() {
        return friend;
    }
}
