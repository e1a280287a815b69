/*
 * Pages through a product's images, one full image per page. Each page is inflated, loaded with
 * Glide, added to the container and returned as its own key. isViewFromObject then matches that
 * key by identity, and destroyItem removes it.
 */
package com.app.globalgame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.app.globalgame.GlideApp;
import com.app.globalgame.R;
import com.app.globalgame.model.ProductListModel;

import java.util.ArrayList;

public class ProductViewpagerAdapter extends PagerAdapter {
    ArrayList<ProductListModel.Data.AllImage> imageList = new ArrayList<>();
    Context context;
    LayoutInflater layoutInflater;

    public ProductViewpagerAdapter(Context context, ArrayList<ProductListModel.Data.AllImage> imageList) {
        this.context = context;
        // Keeps the caller's list, and getCount reads its size on each call.
        this.imageList = imageList;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity is the right test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View itemView = layoutInflater.inflate(R.layout.adapter_product_viewpager, container, false);
        ImageView productImg = itemView.findViewById(R.id.productImg);
        GlideApp.with(context).load(imageList.get(position).getFullimage())
                .skipMemoryCache(true)
                .placeholder(R.drawable.default_image)
                .into(productImg);
        // PagerAdapter requires instantiateItem to add the page to the container itself.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast needs the root of adapter_product_viewpager to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }
}
