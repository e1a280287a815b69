/*
 * Shows products whose contents are replaced through setProductList. Each row shows an image, a
 * name and a price. Tapping a row opens ShoppingProductActivity with the product's id in the
 * "product_id" extra.
 */
package com.app.globalgame.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.GlideApp;
import com.app.globalgame.R;
import com.app.globalgame.ShoppingProductActivity;
import com.app.globalgame.model.ProductListModel;

import java.util.ArrayList;

public class ShoppingProductAdapter extends RecyclerView.Adapter<ShoppingProductAdapter.ViewHolder> {
    Context context;
    /**
     * The adapter owns this list, and callers replace its contents only through setProductList.
     */
    ArrayList<ProductListModel.Data> productList = new ArrayList<>();

    public ShoppingProductAdapter(Context context) {
        this.context = context;
    }


    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * don't show. A null list just empties it, and every call redraws all rows.
     */
    public void setProductList(ArrayList<ProductListModel.Data> list) {
        productList.clear();
        if (list != null) {
            productList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView productImg;
        TextView lblProductName, lblPrice;
        RelativeLayout relative;

        public ViewHolder(View itemView) {
            super(itemView);

            lblProductName = itemView.findViewById(R.id.lblProductName);
            lblPrice = itemView.findViewById(R.id.lblPrice);
            productImg = itemView.findViewById(R.id.productImg);
            relative = itemView.findViewById(R.id.relative);

        }
    }

    @Override
    public ShoppingProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shopping_product, parent, false);

        return new ShoppingProductAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ShoppingProductAdapter.ViewHolder holder, final int position) {
        // Images bypass the memory cache and show the default image until loaded.
        GlideApp.with(context).load(productList.get(position).getPrimaryImage()).skipMemoryCache(true).placeholder(R.drawable.default_image).into(holder.productImg);
        holder.lblProductName.setText(productList.get(position).getName());
        // The price is shown after a dollar sign and a space, so 12.5 gives "$ 12.5".
        holder.lblPrice.setText("$ " + productList.get(position).getPrice());

        holder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context must be able to start an activity, and the product id travels in the
                // "product_id" extra.
                context.startActivity(new Intent(context, ShoppingProductActivity.class).putExtra("product_id", productList.get(position).getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }
}
