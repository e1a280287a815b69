/*
 * Lists country names with a live text filter and reports taps to a callback. Two lists work
 * together. arrayCountry is the displayed list, and it is the same object the caller passed in.
 * arraylist is a full snapshot taken at construction. filter rebuilds arrayCountry from the
 * snapshot and refreshes the view. Each row's click then reports that row's position in the list
 * currently shown.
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
import com.app.globalgame.model.Country;

import java.util.ArrayList;
import java.util.Locale;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.MyViewHolder> {

    Callbacklisten callbacklisten;
    private Context context;
    ArrayList<Country> arrayCountry = new ArrayList<>();
    ArrayList<Country> arraylist;

    public CountryAdapter(ArrayList<Country> arrayCountry, Context context, Callbacklisten callbacklisten) {
        this.context = context;
        this.callbacklisten = callbacklisten;
        this.arrayCountry = arrayCountry;
        this.arraylist = new ArrayList<Country>();
        // This snapshot keeps the full set intact when filter clears arrayCountry, which also
        // empties the caller's list because the two are the same object.
        this.arraylist.addAll(arrayCountry);
    }

    @Override
    public CountryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.country_item, parent, false);
        return new CountryAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CountryAdapter.MyViewHolder holder, final int position) {

        try {
            holder.tvCountry.setText(arrayCountry.get(position).getName());
            holder.rl_bs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position indexes the filtered list. After a search, index 0 can be a country
                    // that sat at a different index in the full list.
                    callbacklisten.clickitem(position);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return arrayCountry.size();
    }

    // Performs the search
    public void filter(String charText) {
        // Both the query and the names are lowercased with the default locale, so the substring
        // match ignores case. For example, "ind" keeps India and Indonesia.
        charText = charText.toLowerCase(Locale.getDefault());
        arrayCountry.clear();

        // An empty query puts every country from the snapshot back into the shown list.
        if (charText.length() == 0) {
            arrayCountry.addAll(arraylist);
        } else {
            for (Country c : arraylist) {
                if (c.getName().toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    arrayCountry.add(c);
                }
            }
        }
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCountry)
        TextView tvCountry;
        @BindView(R.id.rl_bs)
        RelativeLayout rl_bs;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface Callbacklisten {
        public void clickitem(int pos);
    }
}
