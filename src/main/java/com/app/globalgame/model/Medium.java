/*
 * Holds a single thumbnail string with a getter and no setter.
 */
package com.app.globalgame.model;

public class Medium {
    private String thumbImage;

    public String getThumbImage() {
        return thumbImage;
    }
}
