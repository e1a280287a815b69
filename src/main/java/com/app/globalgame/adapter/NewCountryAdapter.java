/*
 * Shows a searchable country list and reports taps by row index. It keeps the shown list and a
 * full snapshot side by side. filter rebuilds the shown list from the snapshot and refreshes, and
 * clicks report positions in the shown, possibly filtered, list.
 */
package com.app.globalgame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.R;
import com.app.globalgame.model.CountryModel;

import java.util.ArrayList;
import java.util.Locale;

public class NewCountryAdapter extends RecyclerView.Adapter<NewCountryAdapter.MyViewHolder> {

    /**
     * The shown rows. After construction this is the caller's list object itself, so filter clears
     * and refills that same list.
     */
    ArrayList<CountryModel.Data> arrayCountry = new ArrayList<>();
    Callbacklisten callbacklisten;
    private Context context;
    /**
     * A full copy taken once in the constructor. filter reads from it, and later changes to the
     * caller's list never reach it.
     */
    ArrayList<CountryModel.Data> arraylist;

    public NewCountryAdapter(ArrayList<CountryModel.Data> arrayCountry, Context context, Callbacklisten callbacklisten) {

        this.context = context;
        this.callbacklisten = callbacklisten;
        this.arrayCountry = arrayCountry;
        arraylist = new ArrayList<CountryModel.Data>();
        arraylist.addAll(arrayCountry);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_item, parent, false);
        return new NewCountryAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        try {

            myViewHolder.tvCountry.setText(arrayCountry.get(position).getName());
            myViewHolder.rl_bs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is an index into the filtered list, so the caller must look it up
                    // in the filtered data, not the full set.
                    callbacklisten.clickitem(position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return this.arrayCountry.size();
    }


    public interface Callbacklisten {
        public void clickitem(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCountry)
        TextView tvCountry;
        @BindView(R.id.rl_bs)
        RelativeLayout rl_bs;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void filter(String charText) {
        // Both the query and each name are lowercased with the default locale, so matching ignores
        // case: "in" keeps "India" and "Finland".
        charText = charText.toLowerCase(Locale.getDefault());
        arrayCountry.clear();
        // An empty query restores every country from the snapshot.
        if (charText.length() == 0) {
            arrayCountry.addAll(arraylist);
        } else {
            for (CountryModel.Data wp : arraylist) {
                if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arrayCountry.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

}
