/*
 * Supplies row views to the places autocomplete library's adapter, which does the querying,
 * history and filtering itself. Each suggestion is shown as its description text.
 */
package com.app.globalgame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.globalgame.R;
import com.seatgeek.placesautocomplete.PlacesApi;
import com.seatgeek.placesautocomplete.adapter.AbstractPlacesAutocompleteAdapter;
import com.seatgeek.placesautocomplete.history.AutocompleteHistoryManager;
import com.seatgeek.placesautocomplete.model.AutocompleteResultType;
import com.seatgeek.placesautocomplete.model.Place;

public class PlacesAutocompleteAdapter extends AbstractPlacesAutocompleteAdapter {


    public PlacesAutocompleteAdapter(Context context, PlacesApi api, AutocompleteResultType resultType, AutocompleteHistoryManager history) {
        // All four arguments go to the base class unchanged.
        super(context, api, resultType, history);
    }

    @Override
    protected View newView(ViewGroup parent) {
        // The root of places_autocomplete_item must be a TextView, because bindView casts the row
        // to one before setting the description.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.places_autocomplete_item, parent, false);
    }

    @Override
    protected void bindView(View view, Place place) {
        ((TextView) view).setText(place.description);
    }
}
