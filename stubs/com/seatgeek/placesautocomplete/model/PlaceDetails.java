// Stand-in for the seatgeek placesautocomplete library: where a place is.
package com.seatgeek.placesautocomplete.model;

public class PlaceDetails {
    public Geometry geometry = new Geometry();

    public PlaceDetails(double lat, double lng) {
        geometry.location.lat = lat;
        geometry.location.lng = lng;
    }

    public static class Geometry {
        public Location location = new Location();
    }

    public static class Location {
        public double lat;
        public double lng;
    }
}
