/*
 * The outer class has no fields; only the nested Data is @Parcel, so a plan's id and price can be
 * passed as a Parcelable.
 */
package com.app.globalgame.model;

import org.parceler.Parcel;

public class SubscriptionPlan {

    @Parcel
    public static class Data {
        String id;
        String price;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }
    }
}
