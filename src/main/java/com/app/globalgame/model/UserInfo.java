/*
 * User settings under data: personal data with a location-based notification value, and a list of
 * notification locations, each a place name with latitude and longitude strings.
 */
package com.app.globalgame.model;

import java.util.List;

public class UserInfo {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private PersonalData personalData;
        private List<NotificationlocationData> notificationlocationData;

        public PersonalData getPersonalData() {
            return personalData;
        }

        public List<NotificationlocationData> getNotificationlocationData() {
            return notificationlocationData;
        }

        public static class PersonalData {
            /**
             * Kept as a string, so callers compare its text rather than test a boolean; it is null
             * if never filled.
             */
            private String locationBasedNoti;

            public String getLocationBasedNoti() {
                return locationBasedNoti;
            }
        }

        /**
         * Unlike the other nested types this one has setters, so an entry can be created and
         * filled in code as well as read.
         */
        public static class NotificationlocationData {
            private String location;
            private String latitude;
            private String longitude;

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }
        }
    }
}
