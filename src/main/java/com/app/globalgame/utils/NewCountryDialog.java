/*
 * Works like CountryDialog but over CountryModel.Data rows through NewCountryAdapter. The search
 * field narrows the adapter on each change, a tapped row is reported through the listener and
 * closes the dialog, and closing with text in the field restores the full list.
 */
package com.app.globalgame.utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.R;
import com.app.globalgame.adapter.NewCountryAdapter;
import com.app.globalgame.model.CountryModel;

import java.util.ArrayList;

/**
 * A searchable country, state or city list. The position handed to the listener indexes the
 * caller's list as filtered by the search; the full list is put back when the dialog closes.
 */
public class NewCountryDialog extends Dialog {

    public NewCountryDialog(Activity activity, ArrayList<CountryModel.Data> list, String title, OnDialogClickListener listener) {
        super(activity, R.style.DialogThemeWhite);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Uses the same dialog_country layout and DialogThemeWhite style as CountryDialog.
        setContentView(R.layout.dialog_country);

        TextView dialogTitle = findViewById(R.id.dialogTitle);
        EditText etSearch = findViewById(R.id.etSearch);
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        dialogTitle.setText(title);

        NewCountryAdapter adapter = new NewCountryAdapter(list, activity, new NewCountryAdapter.Callbacklisten() {
            @Override
            public void clickitem(int pos) {
                // Called before dismiss, so the caller reads the position while the filtered list
                // is still in place.
                listener.onDialogImageRunClick(pos);
                dismiss();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        recyclerview.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit re-filters, so clearing the field by hand already restores the full
                // list.
                adapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setOnDismissListener(dialog -> {
            if (etSearch.getText().length() > 0) {
                adapter.filter("");
            }
        });
    }

    /**
     * The position is counted in the list as it was filtered at the moment of the tap.
     */
    public interface OnDialogClickListener {
        void onDialogImageRunClick(int position);
    }
}
