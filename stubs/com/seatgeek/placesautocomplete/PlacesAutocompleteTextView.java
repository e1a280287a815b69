// Stand-in for the seatgeek placesautocomplete library: suggests and resolves places with Android's Geocoder.
package com.seatgeek.placesautocomplete;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.seatgeek.placesautocomplete.adapter.AbstractPlacesAutocompleteAdapter;
import com.seatgeek.placesautocomplete.model.AutocompleteResultType;
import com.seatgeek.placesautocomplete.model.Place;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PlacesAutocompleteTextView extends AppCompatAutoCompleteTextView {
    private final PlacesApi api;
    private OnPlaceSelectedListener listener;

    public PlacesAutocompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        api = new PlacesApi(context);
        // Rows are plain simple_list_item_1 text rows showing only the description, instead of the
        // library's own default adapter and row layout.
        setAdapter(new AbstractPlacesAutocompleteAdapter(context, api, AutocompleteResultType.GEOCODE, null) {
            @Override
            protected View newView(ViewGroup parent) {
                return LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            }

            @Override
            protected void bindView(View view, Place place) {
                ((TextView) view).setText(place.description);
            }
        });
        // A picked suggestion, or the typed text confirmed from the keyboard, is the selected place.
        setOnItemClickListener((parent, view, position, id) -> placeSelected((Place) parent.getItemAtPosition(position)));
        setOnEditorActionListener((view, actionId, event) -> {
            placeSelected(new Place(getText().toString().trim()));
            return false;
        });
    }

    public void setOnPlaceSelectedListener(OnPlaceSelectedListener listener) {
        this.listener = listener;
    }

    /** Geocodes the place off the main thread and answers the callback on the main thread. */
    public void getDetailsFor(Place place, DetailsCallback callback) {
        api.details(place).observeOn(AndroidSchedulers.mainThread()).subscribe(callback::onSuccess, callback::onFailure);
    }

    private void placeSelected(Place place) {
        if (listener != null) listener.onPlaceSelected(place);
    }
}
