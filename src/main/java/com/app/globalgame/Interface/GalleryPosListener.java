/*
 * Callback with two position-based events, one for clicking an item and one for viewing it.
 */
package com.app.globalgame.Interface;

public interface GalleryPosListener {

    void clickItem(int position);

    void view(int position);
}
