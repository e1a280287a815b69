/*
 * Shows products similar to the one open in ShoppingProductActivity, each with an image, name,
 * price and a like checkbox. The host context is cast to that activity for the token check, the
 * login dialog and navigation, so the adapter works only inside it. A like tap is passed to
 * SimilarProductLikeListener, and updateIsFavourite later writes the new like state back into the
 * list and redraws. Tapping a row opens a fresh product screen for the similar item and closes the
 * current one.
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

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.GlideApp;
import com.app.globalgame.Interface.SimilarProductLikeListener;
import com.app.globalgame.R;
import com.app.globalgame.ShoppingProductActivity;
import com.app.globalgame.model.ProductDetail;

import java.util.ArrayList;

public class SimilarProductAdapter extends RecyclerView.Adapter<SimilarProductAdapter.ViewHolder> {
    Context context;
    /**
     * This is public and is the caller's own list, so outside code can read or change it; call a
     * notify method after any change.
     */
    public ArrayList<ProductDetail.Similar> similarProductList = new ArrayList<>();

    SimilarProductLikeListener similarProductLikeListener;

    public SimilarProductAdapter(Context context, ArrayList<ProductDetail.Similar> similarProductList) {
        this.context = context;
        this.similarProductList = similarProductList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatCheckBox likeCheck;
        RelativeLayout rl;
        ImageView productImg;
        TextView lblProductName, lblProductSellPrice, lblProductRegularPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            productImg = itemView.findViewById(R.id.productImg);
            likeCheck = itemView.findViewById(R.id.likeCheck);
            lblProductName = itemView.findViewById(R.id.lblProductName);
            lblProductSellPrice = itemView.findViewById(R.id.lblProductSellPrice);
            lblProductRegularPrice = itemView.findViewById(R.id.lblProductRegularPrice);

        }
    }

    @Override
    public SimilarProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_similar_product, parent, false);

        return new SimilarProductAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SimilarProductAdapter.ViewHolder holder, final int position) {
        GlideApp.with(context).load(similarProductList.get(position).getPrimaryImage()).skipMemoryCache(true).placeholder(R.drawable.default_image).into(holder.productImg);
        holder.lblProductName.setText(similarProductList.get(position).getName());
        holder.lblProductSellPrice.setText("$ " + similarProductList.get(position).getPrice());

        // An isLike of "0" (in any case) clears the box and any other value ticks it. A null value
        // leaves the box as the recycled row last had it.
        if (similarProductList.get(position).getIsLike() != null) {
            if (similarProductList.get(position).getIsLike().equalsIgnoreCase("0")) {
                holder.likeCheck.setChecked(false);
            } else {
                holder.likeCheck.setChecked(true);
            }
        }

        holder.likeCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty token means the like is refused: the box is unticked again and the
                // activity's login dialog opens instead of calling the listener.
                if (((ShoppingProductActivity) context).getToken().equalsIgnoreCase("")) {
                    holder.likeCheck.setChecked(false);
                    ((ShoppingProductActivity) context).loginDialog();
                } else {
                    if (similarProductLikeListener != null) {
                        // The checkbox has already toggled by the time onClick runs, so isChecked
                        // passes on the new state.
                        similarProductLikeListener.onProductSimilarLike(similarProductList.get(position), holder.likeCheck.isChecked());
                    }
                }
            }
        });

        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new activity starts for the tapped product and the current one finishes, so
                // going back does not return to the product just left.
                context.startActivity(new Intent(context, ShoppingProductActivity.class).putExtra("product_id", similarProductList.get(position).getId()));
                ((ShoppingProductActivity) context).finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        return similarProductList.size();
    }

    /**
     * Finds the item whose id equals dataItem's id, ignoring case, and sets its isLike to "1" or
     * "0". Each match redraws all rows, and when nothing matches nothing changes.
     */
    public void updateIsFavourite(ProductDetail.Similar dataItem, boolean isChecked) {
        for (int i = 0; i < similarProductList.size(); i++) {
            if (similarProductList.get(i).getId().equalsIgnoreCase((dataItem.getId()))) {
                if (isChecked) {
                    similarProductList.get(i).setIsLike("1");
                } else {
                    similarProductList.get(i).setIsLike("0");
                }
                notifyDataSetChanged();
            }
        }
    }

    public void setProductLikeListener(SimilarProductLikeListener similarProductLikeListener) {
        this.similarProductLikeListener = similarProductLikeListener;
    }
}
