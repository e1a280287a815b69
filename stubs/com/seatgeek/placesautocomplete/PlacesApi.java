// Stand-in for the seatgeek placesautocomplete library: looks places up with Android's Geocoder instead of Google Places.
package com.seatgeek.placesautocomplete;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import com.seatgeek.placesautocomplete.model.Place;
import com.seatgeek.placesautocomplete.model.PlaceDetails;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class PlacesApi {
    private final Geocoder geocoder;

    public PlacesApi(Context context) {
        geocoder = new Geocoder(context);
    }

    /**
     * Suggestions are at most five Geocoder addresses, each described by its first address line or
     * else its feature name, so each Place has only a description and none of the other fields the
     * library fills from Google Places.
     */
    public Single<List<Place>> autocomplete(String input) {
        return find(input, 5).map(addresses -> {
            List<Place> places = new ArrayList<>();
            for (Address address : addresses) {
                places.add(new Place(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getFeatureName()));
            }
            return places;
        });
    }

    public Single<PlaceDetails> details(Place place) {
        return find(place.description, 1).map(addresses -> {
            if (addresses.isEmpty()) throw new IOException("No place found for " + place.description);
            return new PlaceDetails(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
        });
    }

    // From API 33 the Geocoder answers a listener on its own thread; before that its blocking call runs on an io thread.
    private Single<List<Address>> find(String name, int maxResults) {
        if (Build.VERSION.SDK_INT >= 33) {
            return Single.create(emitter -> geocoder.getFromLocationName(name, maxResults, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    emitter.onSuccess(addresses);
                }

                @Override
                public void onError(String errorMessage) {
                    emitter.onError(new IOException(errorMessage));
                }
            }));
        }
        return Single.fromCallable(() -> geocoder.getFromLocationName(name, maxResults)).subscribeOn(Schedulers.io());
    }
}
