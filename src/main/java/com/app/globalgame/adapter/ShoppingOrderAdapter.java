/*
 * Shows the items of one order as rows in a RecyclerView. Each row is inflated from the order-row
 * layout, and binding copies an order detail's image, name, shade and quantity into it. The
 * adapter reads the caller's list directly, so the caller must call a notify method after changing
 * that list.
 */
package com.app.globalgame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.GlideApp;
import com.app.globalgame.R;
import com.app.globalgame.model.OrderDetailModel;

import java.util.ArrayList;

public class ShoppingOrderAdapter extends RecyclerView.Adapter<ShoppingOrderAdapter.ViewHolder> {
    Context context;
    /**
     * This is the list passed to the constructor, not a copy, and its size is the row count.
     */
    ArrayList<OrderDetailModel.OrderDetail>orderList;

    public ShoppingOrderAdapter(Context context, ArrayList<OrderDetailModel.OrderDetail>orderList) {
        this.context = context;
        this.orderList = orderList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView productImg;
        TextView lblProductName,lblProductColor,lblProductQuantity;

        public ViewHolder(View itemView) {
            super(itemView);
            productImg = itemView.findViewById(R.id.productImg);
            lblProductName = itemView.findViewById(R.id.lblProductName);
            lblProductColor = itemView.findViewById(R.id.lblProductColor);
            lblProductQuantity = itemView.findViewById(R.id.lblProductQuantity);

        }
    }

    @Override
    public ShoppingOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shopping_order, parent, false);

        return new ShoppingOrderAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ShoppingOrderAdapter.ViewHolder holder, int position) {
        OrderDetailModel.OrderDetail model= orderList.get(position);

        // A null entry is skipped, so a recycled row keeps whatever the previous item put in it.
        if (model != null) {
            // The image is loaded without the memory cache, and the default image shows until it
            // arrives.
            GlideApp.with(context).load(model.getPrimaryImage()).skipMemoryCache(true).placeholder(R.drawable.default_image).into(holder.productImg);
            holder.lblProductName.setText(model.getProduct_name());
            holder.lblProductColor.setText("Color : " + model.getShade_name());
            // The quantity is appended as it is, so a qty of 2 shows "Quantity : 2".
            holder.lblProductQuantity.setText("Quantity : " + model.getQty());
        }
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }
}
