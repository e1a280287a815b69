/*
 * RecyclerView adapter for the order list. Each row shows the order number, item count, amount and
 * a colored status label, and tapping a row opens PLMyOrderDetailActivity with the order id. The
 * adapter keeps its own list, which setOrderList replaces as a whole and then refreshes the view.
 * getItemCount and binding read only that copy.
 */
package com.app.globalgame.Player;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.R;
import com.app.globalgame.model.OrderListModel;

import java.util.ArrayList;

public class PLMyOrderAdapter extends RecyclerView.Adapter<PLMyOrderAdapter.ViewHolder> {
    /**
     * Owned by the adapter; entries are copied in, so later changes to the caller's list show only
     * after another setOrderList call.
     */
    ArrayList<OrderListModel.Data> orderList = new ArrayList<>();
    Context context;

    public PLMyOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears before copying, so passing the full accumulated list again does not duplicate rows. A
     * null argument leaves the list empty.
     */
    public void setOrderList(ArrayList<OrderListModel.Data> list) {
        orderList.clear();
        if (list != null) {
            orderList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pl_my_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderListModel.Data orderData = orderList.get(position);
        // A null entry binds nothing.
        if (orderData != null) {
            holder.lblOrderNumber.setText("Order number #" + orderData.getId());
            holder.lblOrderQuantity.setText("Quantity :" + orderData.getOrder_item());
            holder.lblOrderPrice.setText("$" + orderData.getOrder_amount());

            // Status codes 0 to 4 map to a label and a color: 0, 1 and 2 are yellow, 3 is green
            // and 4 is red. Any other value changes neither the text nor the color.
            if (orderData.getOrder_status().equalsIgnoreCase("0")) {
                holder.lblOrderStatus.setText("Order place");
                holder.lblOrderStatus.setTextColor(context.getColor(R.color.orderYellow));
            } else if (orderData.getOrder_status().equalsIgnoreCase("1")) {
                holder.lblOrderStatus.setText("Ready Ship");
                holder.lblOrderStatus.setTextColor(context.getColor(R.color.orderYellow));
            } else if (orderData.getOrder_status().equalsIgnoreCase("2")) {
                holder.lblOrderStatus.setText("Shipped");
                holder.lblOrderStatus.setTextColor(context.getColor(R.color.orderYellow));
            } else if (orderData.getOrder_status().equalsIgnoreCase("3")) {
                holder.lblOrderStatus.setText("Delivered");
                holder.lblOrderStatus.setTextColor(context.getColor(R.color.orderGreen));
            } else if (orderData.getOrder_status().equalsIgnoreCase("4")) {
                holder.lblOrderStatus.setText("Cancelled");
                holder.lblOrderStatus.setTextColor(context.getColor(R.color.orderRed));
            }

            // A new listener is set on every bind, so a recycled row opens the order it currently
            // shows.
            holder.relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, PLMyOrderDetailActivity.class).putExtra("order_id", orderData.getId()));

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView orderImg;
        RelativeLayout relative;
        TextView lblOrderNumber, lblOrderQuantity, lblOrderPrice, lblOrderStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every bind.
            orderImg = itemView.findViewById(R.id.orderImg);
            relative = itemView.findViewById(R.id.relative);
            lblOrderNumber = itemView.findViewById(R.id.lblOrderNumber);
            lblOrderQuantity = itemView.findViewById(R.id.lblOrderQuantity);
            lblOrderPrice = itemView.findViewById(R.id.lblOrderPrice);
            lblOrderStatus = itemView.findViewById(R.id.lblOrderStatus);

        }
    }
}
