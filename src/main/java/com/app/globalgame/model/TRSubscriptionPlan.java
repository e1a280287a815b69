/*
 * A list of subscription plans, each with an id, a name, a period in months, a price, a
 * description and an active flag, all stored as strings.
 */
package com.app.globalgame.model;

import org.parceler.Parcel;

import java.util.List;

public class TRSubscriptionPlan {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * Parceled like SubscriptionPlan.Data but with more fields; isActive is the only one with a
     * setter, so only it can change after the plan is filled.
     */
    @Parcel
    public static class Data {
        String id;
        String plan_name;
        String period_in_month;
        String price;
        String desc;
        String isActive;

        public String getId() {
            return id;
        }

        public String getPlan_name() {
            return plan_name;
        }

        public String getPeriod_in_month() {
            return period_in_month;
        }

        public String getPrice() {
            return price;
        }

        public String getDesc() {
            return desc;
        }

        public String getIsActive() {
            return isActive;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }
    }
}
