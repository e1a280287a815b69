/*
 * Holds one event entry as public string fields with no accessors. The event date is kept both raw
 * and preformatted for display.
 */
package com.app.globalgame.model;

public class EventList {
    public String id;
    public String createdDate;
    public String fullimage;
    public String image;
    public String stadiumId;
    public String stadiumName;
    public String status;
    public String thumbImage;
    public String title;
    public String description;
    public String updatedDate;
    public String eventDate;
    public String formatedEventDate;
    public String sportsName;
}
