/*
 * Shows a row of color swatches for a product's variations and keeps exactly one of them selected.
 * Each swatch takes its color from the variation's shade code, drawn through the Glide
 * placeholder. The index pos marks the selected row. Binding that row, or tapping any swatch,
 * writes the variation's id into the hosting ShoppingProductActivity. A tap then rebinds every
 * row, so only the selected one keeps the white border and the visible border image.
 */
package com.app.globalgame.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.R;
import com.app.globalgame.ShoppingProductActivity;
import com.app.globalgame.custom.CircleImageView;
import com.app.globalgame.model.ProductDetail;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class ColorProductAdapter extends RecyclerView.Adapter<ColorProductAdapter.ViewHolder> {
    /**
     * The constructor replaces this list with its argument, so the adapter reads the caller's list
     * rather than a copy of it.
     */
    public ArrayList<ProductDetail.Pro_Var> sizeProductList = new ArrayList<>();
    Context context;
    /**
     * Index of the selected row. It starts at 0, so the first swatch is selected, and its id is
     * published, as soon as that row is bound.
     */
    int pos = 0;

    public ColorProductAdapter(Context context, ArrayList<ProductDetail.Pro_Var> sizeProductList){
        // The context must be a ShoppingProductActivity, because binding and clicks cast it to set
        // variationId.
        this.context = context;
        this.sizeProductList = sizeProductList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_color_product, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws
        // IllegalArgumentException on any string it cannot parse, so each shade code must be in a
        // form it understands.
        String colorId = sizeProductList.get(position).getShade_color_code().trim();

        Glide.with(context)
                .load("")
                .apply(new RequestOptions().placeholder(new ColorDrawable(Color.parseColor(colorId.trim()))))
                .into(holder.colorImg);

        // The activity's variationId is set when a swatch is tapped and again when the selected row
        // is bound.
        if (pos == position) {

            ((ShoppingProductActivity) context).variationId = sizeProductList.get(pos).getId();

            holder.colorImg.setBorderColor(ContextCompat.getColor(context, R.color.white));
            holder.colorImg.setBorderWidth(8);
            holder.borderImg.setVisibility(View.VISIBLE);

        } else {
            holder.colorImg.setBorderColor(ContextCompat.getColor(context, R.color.transparent));
            holder.colorImg.setBorderWidth(0);
            holder.borderImg.setVisibility(View.GONE);
        }

        holder.colorImg.setOnClickListener(view -> {
            // position is the index captured when this holder was last bound. notifyDataSetChanged
            // then rebinds all rows, which clears the old border and runs the selected branch for
            // the new row.
            pos = position;
            ((ShoppingProductActivity) context).variationId = sizeProductList.get(position).getId();
            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return sizeProductList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatRadioButton rdbRadio;
        CircleImageView colorImg;
        ImageView borderImg;

        public ViewHolder(View itemView) {
            super(itemView);
            rdbRadio = itemView.findViewById(R.id.rdbRadio);
            colorImg = itemView.findViewById(R.id.colorImg);
            borderImg = itemView.findViewById(R.id.borderImg);
        }
    }
}
