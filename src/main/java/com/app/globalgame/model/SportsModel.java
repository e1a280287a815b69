package com.app.globalgame.model;

public class SportsModel {
    private String name;
    private String fullimage;
    private String fulllogoimage;
    public boolean isSelect;

    public String getName() {
        return name;
    }

    public String getFullimage() {
        return fullimage;
    }

    public String getFulllogoimage() {
        return fulllogoimage;
    }
}
