/*
 * Gson target for one feed post: its text, a preformatted time and a list of media items, each
 * with a video flag and two image URLs. There are only getters, so Gson sets the fields by
 * reflection, matching field names to JSON keys.
 */
package com.app.globalgame.Ground.ground_details;

import java.util.List;

/** A stadium feed post as getStadiumFeed returns it in "data" (Gson target). */
public class FeedListResponse {

    public static class Data {
        private String feed;
        private String formatedTime;
        private List<Media> media;

        public String getFeed() {
            return feed;
        }

        public String getFormatedTime() {
            return formatedTime;
        }

        public List<Media> getMedia() {
            return media;
        }

        public static class Media {
            /**
             * PostImageAdapter compares this with "0" to choose between the full image and the
             * thumbnail.
             */
            private String video;
            private String mediathumbImage;
            private String mediafullimage;

            public String getVideo() {
                return video;
            }

            public String getMediathumbImage() {
                return mediathumbImage;
            }

            public String getMediafullimage() {
                return mediafullimage;
            }
        }
    }
}
