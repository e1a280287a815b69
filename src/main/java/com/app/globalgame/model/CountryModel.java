/*
 * Wraps a list of id and name entries. getData returns that list itself, or null if it was never
 * filled.
 */
package com.app.globalgame.model;

import java.util.List;

public class CountryModel {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
