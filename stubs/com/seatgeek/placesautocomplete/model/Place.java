// Stand-in for the seatgeek placesautocomplete library: a place by its text.
package com.seatgeek.placesautocomplete.model;

public class Place {
    public String description;

    public Place(String description) {
        this.description = description;
    }
}
