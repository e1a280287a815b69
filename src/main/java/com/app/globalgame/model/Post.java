/*
 * One feed post with its author's names and picture, a time string, comment and like counts, and a
 * like flag. The counts stay strings, so callers parse them before doing arithmetic. Only isLike
 * has a setter, so it is the one field that can change after the object is filled.
 */
package com.app.globalgame.model;

public class Post {
    private String id;
    private String feed;
    private String firstName;
    private String lastName;
    private String profileimage;
    private String formatedTime;
    private String totalComment;
    private String totalLike;
    private String isLike;

    public String getId() {
        return id;
    }

    public String getFeed() {
        return feed;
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

    public String getFormatedTime() {
        return formatedTime;
    }

    public String getTotalComment() {
        return totalComment;
    }

    public String getTotalLike() {
        return totalLike;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }
}
