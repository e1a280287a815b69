/*
 * Renders cart lines with image, name, price, size, shade and quantity, and sends two kinds of tap
 * through one QuantityClickListener. A quantity tap passes the product and variation ids with
 * true. A remove tap passes the cart row id, an empty string and false, so the listener tells the
 * two apart by the boolean. The list is the caller's own, supplied at construction.
 */
package com.app.globalgame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.GlideApp;
import com.app.globalgame.Interface.QuantityClickListener;
import com.app.globalgame.R;
import com.app.globalgame.model.CartModel;

import java.util.ArrayList;

public class MyBagItemAdapter extends RecyclerView.Adapter<MyBagItemAdapter.ViewHolder> {
    /**
     * A reference to the caller's list. Counting and binding read it directly, so the caller must
     * notify the adapter after changing it.
     */
    ArrayList<CartModel.Data> itemList;
    Context context;
    QuantityClickListener quantityClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImg;
        TextView lblItemName, lblItemPrice, lblSize, lblColor, lblItemCount, lblRemove;
        RelativeLayout relativeItemNo;

        public ViewHolder(View itemView) {
            super(itemView);

            itemImg = itemView.findViewById(R.id.itemImg);
            relativeItemNo = itemView.findViewById(R.id.relativeItemNo);
            lblItemName = itemView.findViewById(R.id.lblItemName);
            lblItemPrice = itemView.findViewById(R.id.lblItemPrice);
            lblSize = itemView.findViewById(R.id.lblSize);
            lblColor = itemView.findViewById(R.id.lblColor);
            lblItemCount = itemView.findViewById(R.id.lblItemCount);
            lblRemove = itemView.findViewById(R.id.lblRemove);
        }
    }

    public MyBagItemAdapter(Context context, ArrayList<CartModel.Data> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public MyBagItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_bag_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyBagItemAdapter.ViewHolder holder, final int position) {
        // data is final, so both lambdas below capture this row's item instead of reading the list
        // again on click.
        final CartModel.Data data = itemList.get(position);
        GlideApp.with(context).load(data.getPrimaryImage()).skipMemoryCache(true).placeholder(R.drawable.default_image).into(holder.itemImg);
        holder.lblItemName.setText(data.getProduct_name());
        // The price shows "$ " in front of whatever string the model holds, for example "$ 25.00".
        holder.lblItemPrice.setText("$ " + data.getProduct_price());
        holder.lblSize.setText("Size: " + data.getSize_name());
        holder.lblColor.setText("Color: " + data.getShade_name());
        holder.lblItemCount.setText(data.getQty());


        holder.relativeItemNo.setOnClickListener(v -> {
            if (quantityClickListener != null) {
                // true marks a quantity request; the two ids identify the product variation to
                // change.
                quantityClickListener.onQuantityClickListener(data.getProductId(), data.getVariationId(), true);
            }
        });

        holder.lblRemove.setOnClickListener(v -> {
            if (quantityClickListener != null) {
                // false marks removal. Here the first argument is the cart entry id, not a product
                // id, and the variation argument is empty.
                quantityClickListener.onQuantityClickListener(data.getId(), "", false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Until this is called, both taps do nothing.
     */
    public void setQuantityClickListener(QuantityClickListener quantityClickListener) {
        this.quantityClickListener = quantityClickListener;
    }
}
