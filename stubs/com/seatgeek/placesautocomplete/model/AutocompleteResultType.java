// Stand-in for the seatgeek placesautocomplete library: kind of result asked for; the Geocoder gives geocoded addresses.
package com.seatgeek.placesautocomplete.model;

/**
 * This stub has only GEOCODE; the library defines further result types.
 */
public enum AutocompleteResultType {
    GEOCODE
}
