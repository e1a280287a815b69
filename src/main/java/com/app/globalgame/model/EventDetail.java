/*
 * Wraps the Data type for one event. Data is marked @Parcel so the Parceler library can generate
 * code that passes it between screens. Its fields are package-private rather than private, so the
 * generated code can reach them without reflection.
 */
package com.app.globalgame.model;

import org.parceler.Parcel;

public class EventDetail {

    @Parcel
    public static class Data {
        String id;
        String title;
        String price;
        String fullimage;
        String formatedEventDate;
        String formateETime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getFullimage() {
            return fullimage;
        }

        public String getFormatedEventDate() {
            return formatedEventDate;
        }

        public String getFormateETime() {
            return formateETime;
        }
    }
}
