/*
 * Holds an id and name pair that setters can change. The no-argument constructor leaves both null
 * until they are set. The id accessors are spelled getID and setID.
 */
package com.app.globalgame.model;

public class Country {
    private String id;
    private String name;

    public Country() {
    }

    public Country(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getID() {
        return id;
    }

    public void setID(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
