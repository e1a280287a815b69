/*
 * Reuses the fragment_pl_stats layout and only sets its tvMsg text to "Reports". It sends no
 * request and keeps no state, which is also how PLStatisticsFragments behaves with the text
 * "Statistics".
 */
package com.app.globalgame.Player.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.globalgame.R;

/**
 * Reports tab of PLStatsReportActivity; no endpoint serves it, so it shows its title only.
 */
public class PLReportsFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pl_stats, container, false);
        ((TextView) view.findViewById(R.id.tvMsg)).setText("Reports");
        return view;
    }
}
