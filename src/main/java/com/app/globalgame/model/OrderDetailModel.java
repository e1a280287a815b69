/*
 * Read-only holder for one ordered item's image, product name, shade name and quantity; nothing
 * here sets the fields, so each getter returns null until they are filled from outside.
 */
package com.app.globalgame.model;

public class OrderDetailModel {

    public static class OrderDetail {
        private String primaryImage;
        private String product_name;
        private String shade_name;
        private String qty;

        public String getPrimaryImage() {
            return primaryImage;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getShade_name() {
            return shade_name;
        }

        public String getQty() {
            return qty;
        }
    }
}
