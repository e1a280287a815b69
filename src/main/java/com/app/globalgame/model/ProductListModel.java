/*
 * One page of products plus the total page count as a string; each product has an id, name, price,
 * primary image and a like flag that setIsLike can change after loading.
 */
package com.app.globalgame.model;

import java.util.List;

public class ProductListModel {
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
        private String price;
        private String primaryImage;
        private String isLike;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getPrimaryImage() {
            return primaryImage;
        }

        public String getIsLike() {
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        /**
         * No field in this file is of this type; it is just a holder for a single full image
         * string.
         */
        public static class AllImage {
            private String fullimage;

            public String getFullimage() {
                return fullimage;
            }
        }
    }
}
