/*
 * A list of availability entries, each with event text, a sport name, start and end times, an
 * image and a location.
 */
package com.app.globalgame.model;

import java.util.List;

public class TrainerAvailability {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String event;
        private String sports_name;
        private String start_time_format;
        private String end_time_format;
        private String fullimage;
        /**
         * Latitude and longitude are kept as strings, so a caller must parse them before using
         * them as coordinates, and that parse fails on null or non-numeric text.
         */
        private String latitude;
        private String longitude;

        public String getEvent() {
            return event;
        }

        public String getSports_name() {
            return sports_name;
        }

        public String getStart_time_format() {
            return start_time_format;
        }

        public String getEnd_time_format() {
            return end_time_format;
        }

        public String getFullimage() {
            return fullimage;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
