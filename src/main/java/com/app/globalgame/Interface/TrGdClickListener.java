/*
 * Callback that passes an integer id and two strings, type and nameType, on click.
 */
package com.app.globalgame.Interface;

public interface TrGdClickListener {
    void onGdClicked(int id, String type, String nameType);
}
