package com.app.globalgame.model;

public class InterestModel {
    private String name;
    public boolean isSelect;

    public String getName() {
        return name;
    }
}
