/*
 * Wraps the Data type for one cart line: the ids of the line, its product and its variation, an
 * image, display strings for name, price, size and shade, and a quantity. Every field is a private
 * string with a getter and no setter or constructor, so values reach it only through reflection,
 * such as a JSON mapper. Price and quantity must be parsed before any arithmetic.
 */
package com.app.globalgame.model;

public class CartModel {

    public static class Data {
        private String id;
        private String productId;
        private String variationId;
        private String primaryImage;
        private String product_name;
        private String product_price;
        private String size_name;
        private String shade_name;
        private String qty;

        public String getId() {
            return id;
        }

        public String getProductId() {
            return productId;
        }

        public String getVariationId() {
            return variationId;
        }

        public String getPrimaryImage() {
            return primaryImage;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_price() {
            return product_price;
        }

        public String getSize_name() {
            return size_name;
        }

        public String getShade_name() {
            return shade_name;
        }

        public String getQty() {
            return qty;
        }
    }
}
