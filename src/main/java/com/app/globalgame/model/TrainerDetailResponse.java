/*
 * One trainer's profile under data: the id, names, profile image and description, a follow flag, a
 * list of sports and a community list.
 */
package com.app.globalgame.model;

import java.util.List;

public class TrainerDetailResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String firstName;
        private String lastName;
        private String profileimage;
        private String description;
        /**
         * The only field with a setter, so the follow state can be changed in place after loading
         * while the other fields keep their loaded values.
         */
        private String isFollow;
        private List<Sport> sports;
        private List<Community> community;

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

        public String getDescription() {
            return description;
        }

        public String getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
        }

        public List<Sport> getSports() {
            return sports;
        }

        public List<Community> getCommunity() {
            return community;
        }
    }

    /**
     * Each entry of the sports list carries nothing but a name string, read through getName.
     */
    public static class Sport {
        private String name;

        public String getName() {
            return name;
        }
    }
}
