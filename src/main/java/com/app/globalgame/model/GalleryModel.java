/*
 * Holds one gallery item: a media name plus URLs for the full media, its thumbnail and a video
 * thumbnail. isVideo is a string, so callers compare it rather than test it as a boolean.
 */
package com.app.globalgame.model;

public class GalleryModel {
    private String media;
    private String mediaUrl;
    private String thumbMediaUrl;
    private String isVideo;
    private String thumbVideoImageUrl;

    public String getMedia() {
        return media;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getThumbMediaUrl() {
        return thumbMediaUrl;
    }

    public String getIsVideo() {
        return isVideo;
    }

    public String getThumbVideoImageUrl() {
        return thumbVideoImageUrl;
    }
}
