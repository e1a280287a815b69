/*
 * A list of trainers, each with an id, names, a profile image and a list of ground strings.
 */
package com.app.globalgame.model;

import java.util.List;

public class TrainerListResponse {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String firstName;
        private String lastName;
        private String profileimage;
        /**
         * Plain strings rather than ground objects, so only the text of each entry is available;
         * the list is null if it is never filled.
         */
        private List<String> ground;

        public String getId() {
            return id;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getProfileimage() {
            return profileimage;
        }

        public List<String> getGround() {
            return ground;
        }
    }
}
