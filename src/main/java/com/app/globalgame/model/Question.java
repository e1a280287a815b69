/*
 * One question with id, text, description and a show flag; the description can be set but has no
 * getter here, and show is a toggle that starts false.
 */
package com.app.globalgame.model;

public class Question {
    private String id;
    private String que;
    private String desc;
    private boolean show;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getque() {
        return que;
    }

    public void setque(String que) {
        this.que = que;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
