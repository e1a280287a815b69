/*
 * Callback for a tapped gallery item, giving its image URL and a screen number.
 */
package com.app.globalgame.Interface;

public interface GalleryListener {
    void clickItem(String img_url, int screenNo);
}
