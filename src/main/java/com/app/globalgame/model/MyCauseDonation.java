/*
 * Holds one page of donations: a total page count and a list of entries. Each entry has a first
 * and last name, an amount, a preformatted date, a subscription id and a transaction number. Every
 * value is a read-only string, so amount must be parsed before summing and totalPages before
 * comparing page numbers.
 */
package com.app.globalgame.model;

import java.util.List;

public class MyCauseDonation {
    private String totalPages;
    private List<Data> data;

    public String getTotalPages() {
        return totalPages;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String firstName;
        private String lastName;
        private String amount;
        private String formatedDate;
        private String subscriptionId;
        private String transactionNumber;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getAmount() {
            return amount;
        }

        public String getFormatedDate() {
            return formatedDate;
        }

        public String getSubscriptionId() {
            return subscriptionId;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }
    }
}
