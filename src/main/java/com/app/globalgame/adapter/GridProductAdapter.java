/*
 * Shows products as grid cells with image, name, sell price and a like checkbox, and opens a
 * product screen when a cell is tapped. The caller fills the list through setProductList and may
 * register a ProductLikeListener. Like taps reach that listener only when the hosting
 * ShoppingBrandActivity reports a non-empty token; otherwise its login dialog opens. Once the like
 * result is known, updateIsFavourite writes the new "1" or "0" flag back into the matching item,
 * so the next bind shows it.
 */
package com.app.globalgame.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.GlideApp;
import com.app.globalgame.Interface.ProductLikeListener;
import com.app.globalgame.R;
import com.app.globalgame.ShoppingBrandActivity;
import com.app.globalgame.ShoppingProductActivity;
import com.app.globalgame.model.ProductListModel;

import java.util.ArrayList;

public class GridProductAdapter extends RecyclerView.Adapter<GridProductAdapter.ViewHolder> {
    /**
     * The adapter's own list: setProductList replaces its contents and does not keep the caller's
     * list.
     */
    ArrayList<ProductListModel.Data> productList = new ArrayList<>();
    Context context;
    /**
     * Null until setProductLikeListener is called; while it is null, tapping the checkbox only
     * toggles it on screen.
     */
    ProductLikeListener productLikeListener;

    public GridProductAdapter(Context context) {
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        ImageView productImg;
        AppCompatCheckBox likeCheck;
        TextView lblProductName, lblProductSellPrice, lblProductRegularPrice;

        public ViewHolder(View itemView) {
            super(itemView);

            ll = itemView.findViewById(R.id.ll);
            productImg = itemView.findViewById(R.id.productImg);
            likeCheck = itemView.findViewById(R.id.likeCheck);
            lblProductName = itemView.findViewById(R.id.lblProductName);
            lblProductSellPrice = itemView.findViewById(R.id.lblProductSellPrice);
            lblProductRegularPrice = itemView.findViewById(R.id.lblProductRegularPrice);
        }
    }

    public void setProductList(ArrayList<ProductListModel.Data> productList) {
        // The list is cleared before copying, so a null argument leaves an empty grid, and later
        // edits to the caller's list do not appear here.
        this.productList.clear();
        if (productList != null) {
            this.productList.addAll(productList);
        }
        notifyDataSetChanged();
    }

    @Override
    public GridProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_grid_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridProductAdapter.ViewHolder holder, final int position) {
        // skipMemoryCache makes Glide bypass its memory cache for this image, so each bind loads
        // it again from disk cache or network; default_image shows until then.
        GlideApp.with(context).load(productList.get(position).getPrimaryImage()).skipMemoryCache(true).placeholder(R.drawable.default_image).into(holder.productImg);
        holder.lblProductName.setText(productList.get(position).getName());
        holder.lblProductSellPrice.setText("$ " + productList.get(position).getPrice());

        // Only "0" and "1" (case ignored) set the box. A null or other value leaves whatever
        // checked state the recycled holder already had.
        if (productList.get(position).getIsLike() != null) {
            if (productList.get(position).getIsLike().equalsIgnoreCase("0")) {
                holder.likeCheck.setChecked(false);
            } else if (productList.get(position).getIsLike().equalsIgnoreCase("1")) {
                holder.likeCheck.setChecked(true);
            }
        }

        holder.likeCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productLikeListener != null) {
                    // The context is cast to ShoppingBrandActivity, so like handling expects the
                    // adapter to be created with that activity. An empty token resets the box to
                    // unchecked and opens the login dialog instead of reporting the like.
                    if (((ShoppingBrandActivity) context).getToken().equalsIgnoreCase("")) {
                        holder.likeCheck.setChecked(false);
                        ((ShoppingBrandActivity) context).loginDialog();
                    } else {
                        // isChecked is read after the click has toggled the box, so it gives the
                        // new state: true when the user has just liked the item.
                        productLikeListener.onProductLike(productList.get(position), holder.likeCheck.isChecked());
                    }
                }
            }
        });

        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ShoppingProductActivity receives the item's id under "product_id".
                context.startActivity(new Intent(context, ShoppingProductActivity.class)
                        .putExtra("product_id", productList.get(position).getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public void updateIsFavourite(ProductListModel.Data data, boolean isFavourite) {
        for (int i = 0; i < productList.size(); i++) {
            // Ids are compared ignoring case. Every matching entry is updated, and each match
            // triggers a full refresh.
            if (productList.get(i).getId().equalsIgnoreCase(data.getId())) {
                if (isFavourite) {
                    productList.get(i).setIsLike("1");
                } else {
                    productList.get(i).setIsLike("0");
                }
                notifyDataSetChanged();
            }
        }
    }

    public void setProductLikeListener(ProductLikeListener productLikeListener) {
        this.productLikeListener = productLikeListener;
    }
}
