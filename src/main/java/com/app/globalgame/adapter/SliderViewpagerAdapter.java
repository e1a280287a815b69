/*
 * Feeds banner images to a ViewPager, one page per banner. Each page is inflated from the slider
 * layout and filled by Glide from the banner's full image. Pages are added to the container when
 * created and removed when destroyed, and the page view itself serves as the page key.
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
import com.app.globalgame.model.ProductBanner;

import java.util.ArrayList;

public class SliderViewpagerAdapter extends PagerAdapter {
    Context context;
    LayoutInflater layoutInflater;
    public ArrayList<ProductBanner.Data>bannerList = new ArrayList<>();
    private int custom_position = 0;

    public SliderViewpagerAdapter(Context context, ArrayList<ProductBanner.Data>bannerList) {
        this.context = context;
        this.bannerList = bannerList;
        layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return bannerList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view as its key, so an identity comparison finds
        // the page.
        return view == object;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        if (custom_position >= bannerList.size())
            custom_position = 0;

        View itemView = layoutInflater.inflate(R.layout.adapter_slider_viewpager, container, false);
        ImageView productImg = (ImageView) itemView.findViewById(R.id.productImg);

        // Images bypass the memory cache and show the default image until loaded.
        GlideApp.with(context).load(bannerList.get(position).getFullimage()).skipMemoryCache(true).placeholder(R.drawable.default_image).into(productImg);


        custom_position++;
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is cast to RelativeLayout, so the slider layout's root must be one.
        container.removeView((RelativeLayout) object);
    }

}
