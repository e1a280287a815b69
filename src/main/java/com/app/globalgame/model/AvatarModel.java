/*
 * Holds one avatar built through the full constructor. Only the image, the thumbnail and the show
 * flag have getters; id, creation date, status and full image are stored but cannot be read back
 * here. show is the only mutable field, so a caller can toggle it without rebuilding the object.
 */
package com.app.globalgame.model;

public class AvatarModel {
    private String id;
    private String image;
    private String createdDate;
    private String status;
    private String fullimage;
    private String thumbImage;
    private boolean show;

    public AvatarModel(String id, String image, String createdDate, String status, String fullimage, String thumbImage, boolean show) {
        this.id = id;
        this.image = image;
        this.createdDate = createdDate;
        this.status = status;
        this.fullimage = fullimage;
        this.thumbImage = thumbImage;
        this.show = show;
    }

    public String getImage() {
        return image;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
