/*
 * Holds a read-only community record: title, description, type, price, two images, the stadium and
 * sport by id and name, creation date and a list of member media. Owner, joined and both member
 * counts are strings, not booleans or numbers, so callers compare or parse them. No field has a
 * setter or constructor, so values arrive only through reflection, such as a JSON mapper.
 * getMemberMedia returns the stored list itself, or null if it was never filled.
 */
package com.app.globalgame.model;

import java.util.List;

public class Community {
    private String id;
    private String title;
    private String description;
    private String type;
    private String price;
    private String image;
    private String fullimage;
    private String stadiumId;
    private String stadiumName;
    private String sportsId;
    private String sportsName;
    private String isowner;
    private String joined;
    private String totalmember;
    private String totalMediamember;
    private String createdDate;
    private List<Medium> memberMedia;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }

    public String getFullimage() {
        return fullimage;
    }

    public String getStadiumId() {
        return stadiumId;
    }

    public String getStadiumName() {
        return stadiumName;
    }

    public String getSportsId() {
        return sportsId;
    }

    public String getSportsName() {
        return sportsName;
    }

    public String getIsowner() {
        return isowner;
    }

    public String getJoined() {
        return joined;
    }

    public String getTotalmember() {
        return totalmember;
    }

    public String getTotalMediamember() {
        return totalMediamember;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public List<Medium> getMemberMedia() {
        return memberMedia;
    }
}
