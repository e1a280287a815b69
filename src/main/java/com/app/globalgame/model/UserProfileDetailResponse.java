/*
 * Holds a profile's gallery as a list of GalleryModel items inside the nested Data.
 */
package com.app.globalgame.model;

import java.util.List;

public class UserProfileDetailResponse {

    public static class Data {
        private List<GalleryModel> profileGallery;

        public List<GalleryModel> getProfileGallery() {
            return profileGallery;
        }
    }
}
