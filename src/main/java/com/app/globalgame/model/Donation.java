/*
 * Holds a donation cause record: owner and stadium ids, cause category, title, description,
 * images, status, creation and update dates, and the stadium and category names. Every field has a
 * setter, but not every field has a getter, so some values can be written and never read back
 * through this class.
 */
package com.app.globalgame.model;

public class Donation {
    private String id;
    private String userId;
    private String stadiumId;
    private String causeCategoryId;
    private String title;
    private String description;
    private String image;
    private String createdDate;
    private String updatedDate;
    private String status;
    private String stadiumName;
    private String causeCategoryName;
    private String fullimage;
    private String thumbImage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * userId is write-only here; no getter returns it.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStadiumId() {
        return stadiumId;
    }

    public void setStadiumId(String stadiumId) {
        this.stadiumId = stadiumId;
    }

    public String getCauseCategoryId() {
        return causeCategoryId;
    }

    public void setCauseCategoryId(String causeCategoryId) {
        this.causeCategoryId = causeCategoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Creation date, update date and status are also write-only: they have setters and no getters.
     */
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStadiumName() {
        return stadiumName;
    }

    public void setStadiumName(String stadiumName) {
        this.stadiumName = stadiumName;
    }

    public String getCauseCategoryName() {
        return causeCategoryName;
    }

    public void setCauseCategoryName(String causeCategoryName) {
        this.causeCategoryName = causeCategoryName;
    }

    public String getFullimage() {
        return fullimage;
    }

    public void setFullimage(String fullimage) {
        this.fullimage = fullimage;
    }

    /**
     * The thumbnail is write-only as well. getImage and getFullimage are the only image values a
     * caller can read.
     */
    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }
}
