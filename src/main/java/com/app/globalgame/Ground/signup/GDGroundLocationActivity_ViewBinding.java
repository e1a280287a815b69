/*
 * Connects GDGroundLocationActivity to its layout. The constructor looks up the autocomplete box
 * and six edit texts by id and assigns them to the activity's fields. It then attaches click
 * listeners that forward btnNext, ivClosePage and rlLocation clicks to the activity's methods of
 * the same names. The clicked views are kept so unbind can detach the listeners, and unbind clears
 * every reference and may run only once.
 */
package com.app.globalgame.Ground.signup;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;
import com.seatgeek.placesautocomplete.PlacesAutocompleteTextView;

public class GDGroundLocationActivity_ViewBinding implements Unbinder {
    private GDGroundLocationActivity target;

    private View btnNextView;
    private View ivClosePageView;
    private View rlLocationView;

    public GDGroundLocationActivity_ViewBinding(GDGroundLocationActivity target) {
        // Without a source view, the window's decor view is searched, so the content view must be
        // set first, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public GDGroundLocationActivity_ViewBinding(final GDGroundLocationActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or the view has another type. The quoted
        // text names the field in that error.
        target.mAutocomplete = Utils.findRequiredViewAsType(source, R.id.autocomplete, "field 'mAutocomplete'", PlacesAutocompleteTextView.class);
        target.etAdd1 = Utils.findRequiredViewAsType(source, R.id.etAdd1, "field 'etAdd1'", EditText.class);
        target.etAdd2 = Utils.findRequiredViewAsType(source, R.id.etAdd2, "field 'etAdd2'", EditText.class);
        target.etCountry = Utils.findRequiredViewAsType(source, R.id.etCountry, "field 'etCountry'", EditText.class);
        target.etState = Utils.findRequiredViewAsType(source, R.id.etState, "field 'etState'", EditText.class);
        target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
        target.etZip = Utils.findRequiredViewAsType(source, R.id.etZip, "field 'etZip'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'btnNext'");
        btnNextView = view;
        // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
        // double tap on next triggers btnNext once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnNext(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClosePage, "method 'ivClosePage'");
        ivClosePageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.ivClosePage(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlLocation, "method 'rlLocation'");
        rlLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.rlLocation(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        GDGroundLocationActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAutocomplete = null;
        target.etAdd1 = null;
        target.etAdd2 = null;
        target.etCountry = null;
        target.etState = null;
        target.etCity = null;
        target.etZip = null;

        btnNextView.setOnClickListener(null);
        btnNextView = null;
        ivClosePageView.setOnClickListener(null);
        ivClosePageView = null;
        rlLocationView.setOnClickListener(null);
        rlLocationView = null;
    }
}
