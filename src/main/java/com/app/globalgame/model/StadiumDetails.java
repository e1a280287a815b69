/*
 * Media entry for a stadium, holding ids, media and video names, type, dates, status and image
 * strings. Most fields are write-only here: the only getters are for video, mediafullimage and
 * videoThumbImgNameUrl.
 */
package com.app.globalgame.model;

import org.parceler.Parcel;

@Parcel
public class StadiumDetails {
    String id;
    String stadiumId;
    String media;
    String videoThumbImgName;
    String video;
    String type;
    String updatedDate;
    String createdDate;
    String status;
    String mediathumbImage;
    String mediafullimage;
    String videoThumbImgNameUrl;

    public void setId(String id) {
        this.id = id;
    }

    public void setStadiumId(String stadiumId) {
        this.stadiumId = stadiumId;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public void setVideoThumbImgName(String videoThumbImgName) {
        this.videoThumbImgName = videoThumbImgName;
    }

    /**
     * Writes the same videoThumbImgName field as setVideoThumbImgName, so whichever of the two is
     * called last wins.
     */
    public void setThumbvideoThumbImgName(String videoThumbImgName) {
        this.videoThumbImgName = videoThumbImgName;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void settype(String type) {
        this.type = type;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMediathumbImage(String mediathumbImage) {
        this.mediathumbImage = mediathumbImage;
    }

    public String getMediafullimage() {
        return mediafullimage;
    }

    public void setMediafullimage(String mediafullimage) {
        this.mediafullimage = mediafullimage;
    }

    public String getVideoThumbImgNameUrl() {
        return videoThumbImgNameUrl;
    }

    public void setVideoThumbImgNameUrl(String videoThumbImgNameUrl) {
        this.videoThumbImgNameUrl = videoThumbImgNameUrl;
    }
}
