/*
 * One page of transactions with the total page count; each entry keeps an amount, a date string
 * and a transaction number. All of these are read-only strings that nothing here sets.
 */
package com.app.globalgame.model;

import java.util.List;

public class ProductTransaction {
    private String totalPages;
    private List<Data> data;

    public String getTotalPages() {
        return totalPages;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String amount;
        private String formatedDate;
        private String transactionNumber;

        public String getAmount() {
            return amount;
        }

        public String getFormatedDate() {
            return formatedDate;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }
    }
}
