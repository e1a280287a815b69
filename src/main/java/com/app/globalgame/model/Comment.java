/*
 * Holds a read-only comment: its text, the author's first and last name and profile image, and a
 * time string that is already formatted for display.
 */
package com.app.globalgame.model;

public class Comment {
    private String comment;
    private String firstName;
    private String lastName;
    private String formatedTime;
    private String profileimage;

    public String getComment() {
        return comment;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFormatedTime() {
        return formatedTime;
    }

    public String getProfileimage() {
        return profileimage;
    }
}
