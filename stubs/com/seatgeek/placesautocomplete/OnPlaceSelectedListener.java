// Stand-in for the seatgeek placesautocomplete library: told when the user picks or confirms a place.
package com.seatgeek.placesautocomplete;

import com.seatgeek.placesautocomplete.model.Place;

public interface OnPlaceSelectedListener {
    void onPlaceSelected(Place place);
}
