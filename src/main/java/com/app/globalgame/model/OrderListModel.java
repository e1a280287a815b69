/*
 * Holds one page of orders: the total amount and page count as strings, plus a list of order rows,
 * each with id, item, amount and status.
 */
package com.app.globalgame.model;

import java.util.List;

public class OrderListModel {
    private String totalAmount;
    private String totalPages;
    /**
     * No code in this class assigns the list, so getData returns null when it is never filled.
     */
    private List<Data> data;

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String order_item;
        private String order_amount;
        private String order_status;

        public String getId() {
            return id;
        }

        public String getOrder_item() {
            return order_item;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getOrder_status() {
            return order_status;
        }
    }
}
