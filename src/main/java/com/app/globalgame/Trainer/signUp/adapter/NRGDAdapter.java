/*
 * Shows a list of grounds as checkable cards and keeps two running selections: the selected data
 * items and their ids. setGdList replaces the rows, and onBindViewHolder loads each image and
 * name; it also adds items already flagged as checked to both selections and reports them. The
 * click handler on the ivCheckItem box flips the item's checked flag, adds it to or removes it
 * from both lists, then passes the same two live lists to the listener. setGdSelectClickListener
 * must be called before any checked row is bound.
 */
package com.app.globalgame.Trainer.signUp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.GlideApp;
import com.app.globalgame.Interface.GDSelectClickListener;
import com.app.globalgame.R;
import com.app.globalgame.model.GDListTrainer;

import java.util.ArrayList;
import java.util.List;

public class NRGDAdapter extends RecyclerView.Adapter<NRGDAdapter.ViewHolder> {
    ArrayList<GDListTrainer.Data> gdList = new ArrayList<>();
    Context context;
    /**
     * Holds the id of each selected item; its order can differ from selectedGroundData, since bind
     * and click add to the two lists in different orders.
     */
    List<String> groundId = new ArrayList<>();
    GDSelectClickListener gdSelectClickListener;
    ArrayList<GDListTrainer.Data> selectedGroundData=new ArrayList<>();

    /**
     * Copies the given items into the adapter's own list, so later additions or removals in the
     * caller's list do not show here; null leaves the list empty. The two selection lists are not
     * cleared here.
     */
    public void setGdList(ArrayList<GDListTrainer.Data> gdList) {
        this.gdList.clear();
        if (gdList !=null)
        this.gdList.addAll(gdList);
        notifyDataSetChanged();
    }

    public NRGDAdapter(Context context) {
        this.context = context;
    }

    @Override
    public NRGDAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_nr_gd_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card)
        CardView card;
        @BindView(R.id.gdImg)
        ImageView gdImg;
        @BindView(R.id.ivCheck)
        AppCompatCheckBox ivCheck;
        @BindView(R.id.ivCheckItem)
        AppCompatCheckBox ivCheckItem;
        @BindView(R.id.lblGdName)
        TextView lblGdName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(NRGDAdapter.ViewHolder holder, final int position) {

        GDListTrainer.Data data = gdList.get(position);
        holder.card.setCardElevation(0);
        // skipMemoryCache(true) makes Glide load the image without its memory cache on every bind,
        // and the default image shows until the load finishes.
        GlideApp.with(context).load(gdList.get(position).getFullimage()).skipMemoryCache(true).placeholder(R.drawable.default_image).into(holder.gdImg);

        // A checked item and its id are added only if missing, so rebinding adds no duplicates.
        // The listener is called without a null check, so it must be set before
        // any checked item is bound.
        if (gdList.get(position).isChecked()){
            holder.ivCheck.setChecked(true);
            if (!selectedGroundData.contains(gdList.get(position))) {
                selectedGroundData.add(gdList.get(position));
            }
            if (!groundId.contains(gdList.get(position).getId())) {
                groundId.add(gdList.get(position).getId());
            }
            gdSelectClickListener.onGdSelectClickListener(selectedGroundData,groundId);

        }else {
            // Holders are recycled, so the tick must be cleared explicitly or a row could keep the
            // previous item's checked state.
            holder.ivCheck.setChecked(false);
        }
        holder.lblGdName.setText(gdList.get(position).getName());

        // The checkbox toggles before this listener runs, so isChecked already gives the new
        // state; position is the one captured at this bind.
        holder.ivCheckItem.setOnClickListener(view -> {
            if (holder.ivCheckItem.isChecked()) {
                holder.ivCheck.setChecked(true);
                // Storing the flag on the item keeps the tick when the row scrolls away and is
                // rebound, and makes that rebind add the item to the selections again.
                gdList.get(position).setChecked(true);

                // The id and the item are each added only if that list is missing it.
                if(!groundId.contains(gdList.get(position).getId())) {
                    groundId.add(gdList.get(position).getId());
                }
                if(!selectedGroundData.contains(gdList.get(position))) {
                    selectedGroundData.add(gdList.get(position));
                }
            } else {
                holder.ivCheck.setChecked(false);
                gdList.get(position).setChecked(false);

                // After removing by index, i steps back so the element shifted into slot i is checked.
                for (int i=0;i<groundId.size();i++){
                    // Only ids matching the unchecked item are removed.
                    if (gdList.get(position).getId().equalsIgnoreCase(groundId.get(i))){
                        groundId.remove(i);
                        i--;
                    }
                }
                // remove(Object) drops the first element equal to the item; the contains checks on
                // adding keep at most one copy in the list.
                selectedGroundData.remove(gdList.get(position));
            }
            // Unlike the bind path, this call checks for a missing listener, so clicks still work
            // when none is set.
            if(gdSelectClickListener!=null){
                gdSelectClickListener.onGdSelectClickListener(selectedGroundData,groundId);
            }
        });
    }

    public void setGdSelectClickListener(GDSelectClickListener gdSelectClickListener) {
        this.gdSelectClickListener = gdSelectClickListener;
    }

    @Override
    public int getItemCount() {
        return gdList.size();
    }
}
