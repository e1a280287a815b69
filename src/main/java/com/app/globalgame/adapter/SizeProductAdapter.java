/*
 * Shows a product's sizes as radio buttons, one row each, and styles the row at pos as selected.
 * Picking a size reloads the colour choices in ShoppingProductActivity from its jsonArray and
 * resets the colour selection there, so the context must be that activity.
 */
package com.app.globalgame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.R;
import com.app.globalgame.ShoppingProductActivity;
import com.app.globalgame.model.ProductDetail;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SizeProductAdapter extends RecyclerView.Adapter<SizeProductAdapter.ViewHolder> {
    Context context;
    public ArrayList<String> sizeProductList = new ArrayList<>();
    /**
     * This is the index of the selected size; starting at 0 means the first size shows as selected
     * before any tap.
     */
    int pos = 0;

    public SizeProductAdapter(Context context, ArrayList<String> sizeProductList) {
        this.context = context;
        this.sizeProductList = sizeProductList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatRadioButton rdbRadio;

        public ViewHolder(View itemView) {
            super(itemView);
            rdbRadio = itemView.findViewById(R.id.rdbRadio);
        }
    }

    @Override
    public SizeProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_size_product, parent, false);

        return new SizeProductAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SizeProductAdapter.ViewHolder holder, final int position) {
        // Both branches set the check state, background and text colour, so a recycled row never
        // keeps the previous row's look.
        if (pos == position) {
            holder.rdbRadio.setChecked(true);
            holder.rdbRadio.setBackgroundResource(R.drawable.size_select);
            holder.rdbRadio.setTextColor(ContextCompat.getColorStateList(context, R.color.white));
        } else {
            holder.rdbRadio.setChecked(false);
            holder.rdbRadio.setBackgroundResource(R.drawable.size_select_deselect);
            holder.rdbRadio.setTextColor(ContextCompat.getColorStateList(context, R.color.colorBlack));

        }

        // Picking a size rebuilds the activity's colour list from the JSON array at the same
        // index and selects its first colour and that variation. The size list and jsonArray must
        // therefore stay index-aligned.
        holder.rdbRadio.setOnClickListener(view -> {
            try {
                Gson gson = new Gson();
                ((ShoppingProductActivity) context).colorArray.clear();
                // The colour list is cleared before this call, so if this entry is missing or is
                // not an array, the JSONException leaves the colour list empty.
                JSONArray jsonArray = ((ShoppingProductActivity) context).jsonArray.getJSONArray(position);
                JSONObject jb;

                // Each element is turned back into text and parsed by Gson into a Pro_Var. After
                // the loop the colour adapter is reset to its first row. The variation id becomes
                // that colour's id, or an empty string when the size has no colours.
                for (int i = 0; i < jsonArray.length(); i++) {
                    jb = new JSONObject(jsonArray.get(i).toString());

                    ((ShoppingProductActivity) context).colorArray.add(gson.fromJson(jb.toString(), ProductDetail.Pro_Var.class));
                }
                ((ShoppingProductActivity) context).colorProductAdapter.pos = 0;
                ((ShoppingProductActivity) context).variationId = jsonArray.length() > 0 ? ((ShoppingProductActivity) context).colorArray.get(0).getId() : "";
                ((ShoppingProductActivity) context).colorProductAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This runs even when parsing failed, so the size selection still moves: tapping the
            // second of "S", "M", "L" sets pos to 1 and redraws all three rows.
            pos = position;
            notifyDataSetChanged();
        });
        holder.rdbRadio.setText(sizeProductList.get(position));
    }

    @Override
    public int getItemCount() {
        return sizeProductList.size();
    }
}
