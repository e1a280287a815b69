/*
 * Shows brand logos as cards and opens a brand's product screen when one is tapped. setBrandList
 * copies the given brands into the adapter's own list and refreshes. Each bind loads the logo and
 * sets a click handler that starts ShoppingBrandActivity with that brand's id.
 */
package com.app.globalgame.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.GlideApp;
import com.app.globalgame.R;
import com.app.globalgame.ShoppingBrandActivity;
import com.app.globalgame.model.ProductBrand;

import java.util.ArrayList;

public class ShoppingBrandAdapter extends RecyclerView.Adapter<ShoppingBrandAdapter.ViewHolder> {
    /**
     * The adapter's own list; only setBrandList changes it.
     */
    ArrayList<ProductBrand.Data> brandList = new ArrayList<>();
    Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView brandImg;
        CardView card;

        public ViewHolder(View itemView) {
            super(itemView);

            brandImg = itemView.findViewById(R.id.brandImg);
            card = itemView.findViewById(R.id.card);
        }
    }

    public ShoppingBrandAdapter(Context context) {
        this.context = context;
    }

    public void setBrandList(ArrayList<ProductBrand.Data> brandList) {
        // A null argument empties the grid. Otherwise the contents are copied, so later edits to
        // the caller's list are not seen here.
        this.brandList.clear();
        if (brandList != null) {
            this.brandList.addAll(brandList);
        }
        notifyDataSetChanged();
    }

    @Override
    public ShoppingBrandAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shopping_brand, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShoppingBrandAdapter.ViewHolder holder, final int position) {
        // The memory cache is skipped, so each bind reloads the logo from disk cache or network
        // and shows default_image meanwhile.
        GlideApp.with(context).load(brandList.get(position).getFullimage()).skipMemoryCache(true).placeholder(R.drawable.default_image).into(holder.brandImg);

        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id goes under "brand_id", using the position captured when the row was
                // bound.
                context.startActivity(new Intent(context, ShoppingBrandActivity.class)
                        .putExtra("brand_id", brandList.get(position).getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setBrandList is first called.
        return brandList.size();
    }
}
