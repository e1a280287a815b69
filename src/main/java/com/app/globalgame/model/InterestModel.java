/*
 * Holds a read-only id and name, plus isSelect, a public field that callers toggle directly.
 */
package com.app.globalgame.model;

public class InterestModel {
    private String id;
    private String name;
    public boolean isSelect;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
