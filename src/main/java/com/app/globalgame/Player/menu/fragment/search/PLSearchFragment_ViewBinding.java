/*
 * Connects the search fragment's view fields to the views of an inflated layout, and later
 * detaches them. The constructor looks up seventeen views by resource id inside the given source
 * view and stores each one on the target fragment. unbind then drops the stored target and nulls
 * the same seventeen fields.
 */
package com.app.globalgame.Player.menu.fragment.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLSearchFragment_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; null here marks the bindings as already cleared.
     */
    private PLSearchFragment target;

    /**
     * source must be the root of a layout that holds every id below. Utils.findRequiredViewAsType
     * throws if a view is missing or has another type, and the quoted text names the field in that
     * error.
     */
    public PLSearchFragment_ViewBinding(PLSearchFragment target, View source) {
        this.target = target;

        target.recyclerGround = Utils.findRequiredViewAsType(source, R.id.recyclerGround, "field 'recyclerGround'", RecyclerView.class);
        target.llTrainers = Utils.findRequiredViewAsType(source, R.id.llTrainers, "field 'llTrainers'", LinearLayout.class);
        target.llGrounds = Utils.findRequiredViewAsType(source, R.id.llGrounds, "field 'llGrounds'", LinearLayout.class);
        target.recyclerDiscover = Utils.findRequiredViewAsType(source, R.id.recyclerDiscover, "field 'recyclerDiscover'", RecyclerView.class);
        target.recyclerTRDiscover = Utils.findRequiredViewAsType(source, R.id.recyclerTRDiscover, "field 'recyclerTRDiscover'", RecyclerView.class);
        target.recyclerTrainer = Utils.findRequiredViewAsType(source, R.id.recyclerTrainer, "field 'recyclerTrainer'", RecyclerView.class);
        target.tvVerified = Utils.findRequiredViewAsType(source, R.id.tvVerified, "field 'tvVerified'", TextView.class);
        target.tvGrounds = Utils.findRequiredViewAsType(source, R.id.tvGrounds, "field 'tvGrounds'", TextView.class);
        target.tvTrainers = Utils.findRequiredViewAsType(source, R.id.tvTrainers, "field 'tvTrainers'", TextView.class);
        target.tvUnVerified = Utils.findRequiredViewAsType(source, R.id.tvUnVerified, "field 'tvUnVerified'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.tvNearEmpty = Utils.findRequiredViewAsType(source, R.id.tvNearEmpty, "field 'tvNearEmpty'", TextView.class);
        target.tvDiscoverEmpty = Utils.findRequiredViewAsType(source, R.id.tvDiscoverEmpty, "field 'tvDiscoverEmpty'", TextView.class);
        target.tvTrEmpty = Utils.findRequiredViewAsType(source, R.id.tvTrEmpty, "field 'tvTrEmpty'", TextView.class);
        target.tvTrDiscoverEmpty = Utils.findRequiredViewAsType(source, R.id.tvTrDiscoverEmpty, "field 'tvTrDiscoverEmpty'", TextView.class);
        target.linearCheckStadium = Utils.findRequiredViewAsType(source, R.id.linearCheckStadium, "field 'linearCheckStadium'", LinearLayout.class);
        target.txtStadiumName = Utils.findRequiredViewAsType(source, R.id.txtStadiumName, "field 'txtStadiumName'", TextView.class);
    }

    @Override
    public void unbind() {
        PLSearchFragment target = this.target;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so any later unbind call hits the
        // guard above.
        this.target = null;

        target.recyclerGround = null;
        target.llTrainers = null;
        target.llGrounds = null;
        target.recyclerDiscover = null;
        target.recyclerTRDiscover = null;
        target.recyclerTrainer = null;
        target.tvVerified = null;
        target.tvGrounds = null;
        target.tvTrainers = null;
        target.tvUnVerified = null;
        target.etSearch = null;
        target.tvNearEmpty = null;
        target.tvDiscoverEmpty = null;
        target.tvTrEmpty = null;
        target.tvTrDiscoverEmpty = null;
        target.linearCheckStadium = null;
        target.txtStadiumName = null;
    }
}
