/*
 * One sport with id, name and two image strings; isSelect is a public field, so callers read and
 * write it directly rather than through accessors.
 */
package com.app.globalgame.model;

public class SportsModel {
    private String id;
    private String name;
    private String fullimage;
    private String fulllogoimage;
    public boolean isSelect;

    public String getId() {
        return id;
    }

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
