/*
 * Wraps a list of banner entries, each carrying only a full image string.
 */
package com.app.globalgame.model;

import java.util.List;

public class ProductBanner {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String fullimage;

        public String getFullimage() {
            return fullimage;
        }
    }
}
