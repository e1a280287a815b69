/*
 * Holds one page of followed trainers: a total page count and a list of entries. Each entry has
 * its own id plus the trainer's id, first and last name and profile image. totalPages is a string
 * and must be parsed before it is compared with a page number. Both getters return null when no
 * value was filled.
 */
package com.app.globalgame.model;

import java.util.List;

public class FollowingTrainerResponse {
    private String totalPages;
    private List<Data> data;

    public String getTotalPages() {
        return totalPages;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String trainerId;
        private String trainerfirstname;
        private String trainerlastname;
        private String trainerprofileimage;

        public String getId() {
            return id;
        }

        public String getTrainerId() {
            return trainerId;
        }

        public String getTrainerfirstname() {
            return trainerfirstname;
        }

        public String getTrainerlastname() {
            return trainerlastname;
        }

        public String getTrainerprofileimage() {
            return trainerprofileimage;
        }
    }
}
