/*
 * Holds a list of trainer entries, each with a read-only id, name, image and stadium request
 * status. checked is the only mutable field, so a list can mark entries as picked; it starts
 * false, like every unset boolean field in Java.
 */
package com.app.globalgame.model;

import java.util.List;

public class GDListTrainer {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String name;
        private String fullimage;
        private String stadiumRequestStatus;
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFullimage() {
            return fullimage;
        }

        public String getStadiumRequestStatus() {
            return stadiumRequestStatus;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
