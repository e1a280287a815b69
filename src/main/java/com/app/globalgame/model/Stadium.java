/*
 * A stadium record with id, name, city, two image strings, rating, a user id and a show flag.
 * Unlike most models here it has setters, so it can be built field by field in code.
 */
package com.app.globalgame.model;

public class Stadium {
    private String id;
    private String name;
    private String city;
    /**
     * Can be set but has no getter in this class, so of the two images only fullImg can be read
     * back.
     */
    private String thumbImg;
    private String fullImg;
    private String rating;
    private String userId;
    /**
     * Starts false; setShow changes it without touching the data fields.
     */
    private boolean show;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    public String getFullImg() {
        return fullImg;
    }

    public void setFullImg(String fullImg) {
        this.fullImg = fullImg;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
