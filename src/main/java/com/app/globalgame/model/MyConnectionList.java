/*
 * Wraps the Data type for one connection: the friend's id and role, a user name and a thumbnail
 * image. All four are read-only strings with no setters.
 */
package com.app.globalgame.model;

public class MyConnectionList {

    public static class Data {
        private String myFriendId;
        private String myFriendRole;
        private String userName;
        private String userThumbImage;

        public String getMyFriendId() {
            return myFriendId;
        }

        public String getMyFriendRole() {
            return myFriendRole;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserThumbImage() {
            return userThumbImage;
        }
    }
}
