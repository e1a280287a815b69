/*
 * Inflates fragment_gd_stats_page as a bare TextView and writes the tab's label into it, with no
 * state and no network call.
 */
package com.app.globalgame.Ground.menu_page.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.globalgame.R;

/** The reports tab; no endpoint serves it, so it shows its title. */
public class GDReportsFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast needs the layout's root to be a TextView; any other root would throw a
        // ClassCastException here.
        TextView view = (TextView) inflater.inflate(R.layout.fragment_gd_stats_page, container, false);
        view.setText("Reports");
        return view;
    }
}
