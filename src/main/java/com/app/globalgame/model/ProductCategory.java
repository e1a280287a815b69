/*
 * Wraps a list of product categories, each with an id, a name and a mutable selection flag that
 * starts false; unlike the brand list, no page count or image is kept.
 */
package com.app.globalgame.model;

import java.util.List;

public class ProductCategory {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String name;
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
