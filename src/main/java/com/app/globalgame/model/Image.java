/*
 * Holds one image or video entry with a mutable name, video thumbnail name and full image path,
 * plus two boolean flags that start false. local can be both set and read. vdo can only be set,
 * because it has no getter.
 */
package com.app.globalgame.model;

public class Image {
    private String name;
    private String videoThumbImgName;
    private String mediafullimage;
    private boolean local;
    private boolean vdo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoThumbImgName() {
        return videoThumbImgName;
    }

    public void setVideoThumbImgName(String videoThumbImgName) {
        this.videoThumbImgName = videoThumbImgName;
    }

    public String getMediafullimage() {
        return mediafullimage;
    }

    public void setMediafullimage(String mediafullimage) {
        this.mediafullimage = mediafullimage;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public void setVdo(boolean vdo) {
        this.vdo = vdo;
    }
}
