/*
 * Has no fields of its own and only groups two nested holders: Pro_Var pairs a variant id with its
 * shade color code, and Similar describes a related product with name, price, image and a like
 * flag.
 */
package com.app.globalgame.model;

public class ProductDetail {

    public static class Pro_Var {
        private String id;
        private String shade_color_code;

        public String getId() {
            return id;
        }

        public String getShade_color_code() {
            return shade_color_code;
        }
    }

    public static class Similar {
        private String id;
        private String name;
        private String price;
        private String primaryImage;
        /**
         * The only mutable field in Similar, changed through setIsLike; price stays a string that
         * callers must parse.
         */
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
    }
}
