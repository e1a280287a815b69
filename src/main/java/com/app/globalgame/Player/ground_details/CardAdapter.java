/*
 * Lists saved cards with a selection marker, letting one card be picked at a time. Each row shows
 * the card number and a type image loaded by Glide. Tapping a row reports that card to the
 * registered listener and marks the row selected, then redraws all rows so the earlier marker
 * clears. Taps change nothing until setCardClickListener has been called.
 */
package com.app.globalgame.Player.ground_details;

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

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {


    private CardClickListener cardClickListener;
    ArrayList<UserCardList> userCardLists= new ArrayList<>();

    /**
     * -1 means no row is selected. Valid row positions start at 0.
     */
    private int selectedItem=-1;
    Context context;


    public CardAdapter(ArrayList<UserCardList> userCardLists, Context context) {
        this.userCardLists = userCardLists;
        this.context = context;
    }

    /**
     * This does not redraw anything. Call notifyDataSetChanged afterwards for the new selection to
     * show.
     */
    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    @Override
    public CardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.card_details_adapter, parent, false);
        CardAdapter.ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(CardAdapter.ViewHolder holder, int position) {

        UserCardList list = userCardLists.get(position);
        if (list != null){
            // Both states are set explicitly because holders are recycled and may still show the
            // previous row's marker.
            if (selectedItem == position){
                holder.selectCardImg1.setBackgroundResource(R.drawable.select);

            }
            else{
                holder.selectCardImg1.setBackgroundResource(R.drawable.unselect);
            }

            holder.lblCardNo1.setText(list.getNumber());
            Glide.with(context).load(list.getFullurl()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.cardTypeImg);

            // position is the one captured at bind time. The full redraw that follows makes every
            // row re-read selectedItem.
            holder.unselectedCard.setOnClickListener(view -> {

                if (cardClickListener != null){
                    cardClickListener.onCardClicked(list);
                    selectedItem = position;
                    notifyDataSetChanged();
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return userCardLists.size();
    }




    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView lblCardNo1;
        ImageView selectCardImg1, cardTypeImg;
        RelativeLayout unselectedCard;

        public ViewHolder(View itemView) {
            super(itemView);
            lblCardNo1=itemView.findViewById(R.id.lblCardNo1);
            cardTypeImg=itemView.findViewById(R.id.cardTypeImg);
            selectCardImg1=itemView.findViewById(R.id.selectCardImg1);
            unselectedCard=itemView.findViewById(R.id.unselectedCard);
        }
    }

    public void setCardClickListener(CardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }
}
