/*
 * One page of product brands with the total page count as a string; each brand has an id, a name,
 * an image and a selection flag.
 */
package com.app.globalgame.model;

import java.util.List;

public class ProductBrand {
    private String totalPages;
    private List<Data> data;

    public String getTotalPages() {
        return totalPages;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String name;
        private String fullimage;
        /**
         * Unlike the other fields it is mutable; it starts false, as any boolean field does, and
         * changes only through setSelected.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFullimage() {
            return fullimage;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
