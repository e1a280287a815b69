/*
 * Connects the location activity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's matching field. It attaches click listeners that forward Next,
 * close and location taps to the activity's handlers. `unbind` clears those fields and listeners
 * and may run only once.
 */
package com.app.globalgame.Ground.EditGround;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;
import com.seatgeek.placesautocomplete.PlacesAutocompleteTextView;

public class GDEDGroundLocationActivity_ViewBinding implements Unbinder {
    /**
     * Null after `unbind`, which is how a second `unbind` is detected.
     */
    private GDEDGroundLocationActivity target;

    /**
     * Kept so `unbind` can detach the click listeners.
     */
    private View view7f0a0089;
    private View view7f0a01c1;
    private View view7f0a03c3;

    public GDEDGroundLocationActivity_ViewBinding(GDEDGroundLocationActivity target) {
        // Looks views up from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GDEDGroundLocationActivity_ViewBinding(final GDEDGroundLocationActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing or the view has another type. The string names the field
        // in that error.
        target.mAutocomplete = Utils.findRequiredViewAsType(source, R.id.autocomplete, "field 'mAutocomplete'", PlacesAutocompleteTextView.class);
        target.etAdd1 = Utils.findRequiredViewAsType(source, R.id.etAdd1, "field 'etAdd1'", EditText.class);
        target.etAdd2 = Utils.findRequiredViewAsType(source, R.id.etAdd2, "field 'etAdd2'", EditText.class);
        target.etCountry = Utils.findRequiredViewAsType(source, R.id.etCountry, "field 'etCountry'", EditText.class);
        target.etState = Utils.findRequiredViewAsType(source, R.id.etState, "field 'etState'", EditText.class);
        target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
        target.etZip = Utils.findRequiredViewAsType(source, R.id.etZip, "field 'etZip'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'btnNext'");
        view7f0a0089 = view;
        // Repeat clicks arriving straight after one another are dropped before reaching `btnNext`.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnNext(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClosePage, "method 'ivClosePage'");
        view7f0a01c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivClosePage(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlLocation, "method 'rlLocation'");
        view7f0a03c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rlLocation(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GDEDGroundLocationActivity target = this.target;
        // A second call fails here, before anything is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAutocomplete = null;
        target.etAdd1 = null;
        target.etAdd2 = null;
        target.etCountry = null;
        target.etState = null;
        target.etCity = null;
        target.etZip = null;

        // Detaching the listeners lets the views stop referring back to the activity.
        view7f0a0089.setOnClickListener(null);
        view7f0a0089 = null;
        view7f0a01c1.setOnClickListener(null);
        view7f0a01c1 = null;
        view7f0a03c3.setOnClickListener(null);
        view7f0a03c3 = null;
    }
}
