/*
 * Pairs a time string, fixed at construction, with a show flag that is the only value a caller can
 * change.
 */
package com.app.globalgame.model;

public class Cal {
    private String time;
    private boolean show;

    public Cal(String time, boolean show) {
        this.time = time;
        this.show = show;
    }

    public String getTime() {
        return time;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
