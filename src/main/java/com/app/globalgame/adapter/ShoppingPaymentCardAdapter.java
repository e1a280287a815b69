/*
 * Lists the user's saved payment cards and tracks one selected card. Binding shows the number,
 * holder name, expiry and card-company image, and marks the row whose position equals
 * selectedItem. Tapping a row reports the card to the registered CardClickListener and stores its
 * position as the selection. It then redraws every row, so only that row shows the selected icon.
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

import com.app.globalgame.Interface.CardClickListener;
import com.app.globalgame.R;
import com.app.globalgame.model.UserCardList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class ShoppingPaymentCardAdapter extends RecyclerView.Adapter<ShoppingPaymentCardAdapter.ViewHolder> {
    Context context;
    ArrayList<UserCardList> cardList = new ArrayList<>();
    /**
     * This is a shared scratch value that is rewritten for each row bound and used straight away.
     */
    String cardExpiry;
    /**
     * This is the position of the selected card; -1 means none is selected, so no row matches at
     * first.
     */
    private int selectedItem = -1;

    private CardClickListener cardClickListener;

    public ShoppingPaymentCardAdapter(Context context, ArrayList<UserCardList> cardList) {
        this.context = context;
        this.cardList = cardList;
    }

    /**
     * Sets the selection without redrawing, so call notifyDataSetChanged afterwards to show it.
     */
    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout relativeCard;
        ImageView selectCardImg, cardCompanyImg;
        TextView lblCardNumber, lblCardHolderName, lblCardExpiryDate;

        public ViewHolder(View itemView) {
            super(itemView);

            relativeCard = itemView.findViewById(R.id.relativeCard);
            selectCardImg = itemView.findViewById(R.id.selectCardImg);
            cardCompanyImg = itemView.findViewById(R.id.cardCompanyImg);
            lblCardNumber = itemView.findViewById(R.id.lblCardNumber);
            lblCardHolderName = itemView.findViewById(R.id.lblCardHolderName);
            lblCardExpiryDate = itemView.findViewById(R.id.lblCardExpiryDate);
        }
    }

    @Override
    public ShoppingPaymentCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shopping_payment_card, parent, false);

        return new ShoppingPaymentCardAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ShoppingPaymentCardAdapter.ViewHolder holder, int position) {
        UserCardList model = cardList.get(position);

        if (model != null) {
            if (selectedItem == position) {
                holder.selectCardImg.setImageResource(R.drawable.select);
            } else {
                holder.selectCardImg.setImageResource(R.drawable.unselect);
            }

            holder.lblCardNumber.setText(model.getNumber());
            holder.lblCardHolderName.setText(model.getHolder_name());
            // Month and year are joined with a slash, so month 7 and year 27 give "7/27".
            cardExpiry = model.getMonth() + "/" + model.getYear();
            holder.lblCardExpiryDate.setText(cardExpiry);

            Glide.with(context).load(model.getFullurl()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.cardCompanyImg);

            // The selection only moves when a listener is set; without one the tap does nothing.
            holder.relativeCard.setOnClickListener(v -> {
                if (cardClickListener != null) {
                    cardClickListener.onCardClicked(model);
                    selectedItem = position;
                    // A full refresh rebinds all rows, so the previously selected row switches
                    // back to the unselected icon.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return cardList.size();
    }

    /**
     * This may be set after construction, because clicks read the field when they happen.
     */
    public void setCardClickListener(CardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }
}
