/*
 * The pager's current item is the only selection state. Tapping a name moves the pager, and each
 * page change updates the header title and recolors the names. Both adapters read directly from
 * the plans array, so their item counts always equal plans.length().
 */
package com.app.globalgame.Player.ground_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.BaseActivity;
import com.app.globalgame.Interface.PlanTitleClickListener;
import com.app.globalgame.R;
import com.app.globalgame.model.SubscriptionPlan;
import com.app.globalgame.utils.SharedPref;
import com.app.globalgame.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.parceler.Parcels;

/**
 * A ground's subscription plans, one tab and one page each; Subscribe now pays the shown plan
 * through MyCardActivity's stadium subscription flow. The plans come as the JSON array extra PLANS.
 */
public class PLSubscriptionDetailActivity extends BaseActivity implements PlanTitleClickListener {

    /**
     * Intent key for a JSON array string; each element is read for plan_name, price,
     * period_in_month and desc.
     */
    public static final String PLANS = "plans";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.imgGround)
    ImageView imgGround;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rvPlanTitle)
    RecyclerView rvPlanTitle;
    @BindView(R.id.planViewPager)
    ViewPager planViewPager;
    @BindView(R.id.btnSubscribeNow)
    MaterialButton btnSubscribeNow;

    /**
     * Starts empty so both adapters report zero items if the extra fails to parse.
     */
    JSONArray plans = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_subscription_detail);
        ButterKnife.bind(this);
        try {
            // A JSONException is only printed, which leaves plans as the empty array.
            plans = new JSONArray(getIntent().getStringExtra(PLANS));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The header image comes from PLGroundDetailActivity's static imagepath field, so it shows
        // whatever that field held when this screen was created.
        Glide.with(this).load(PLGroundDetailActivity.imagepath).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(imgGround);

        rvPlanTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvPlanTitle.setAdapter(new PlanTitleAdapter());
        planViewPager.setAdapter(new PlanPagerAdapter());
        planViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // onPageSelected fires only when the page changes, which is why onCreate also
                // calls showPlan(0) for the first page.
                showPlan(position);
            }
        });
        showPlan(0);
        btnSubscribeNow.setOnClickListener(v -> subscribeNow());
    }

    private void showPlan(int position) {
        title.setText(plans.optJSONObject(position).optString("plan_name"));
        // Rebinding every title recolors the names against the pager's current item.
        rvPlanTitle.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onPlanTitleClicked(int position) {
        // Moving the pager triggers onPageSelected, which updates the title and the highlight;
        // this method does nothing else.
        planViewPager.setCurrentItem(position);
    }

    private void subscribeNow() {
        // Gson maps the current plan's JSON fields onto SubscriptionPlan.Data, and Parcels.wrap
        // turns that object into an extra MyCardActivity can read.
        SubscriptionPlan.Data plan = new Gson().fromJson(plans.optJSONObject(planViewPager.getCurrentItem()).toString(), SubscriptionPlan.Data.class);
        // MystadiumID defaults to an empty string when no value was stored.
        startActivity(new Intent(this, MyCardActivity.class)
                .putExtra(MyCardActivity.IS_STADIUM_SUBSCRIPTION, true)
                .putExtra(MyCardActivity.SUBSCRIPTION_PLAN, Parcels.wrap(plan))
                .putExtra(MyCardActivity.STADIUM_ID, SharedPref.getString(this, "MystadiumID", "")));
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        onBackPressed();
    }

    class PlanTitleAdapter extends RecyclerView.Adapter<PlanTitleAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_plan_title_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TextView lblPlanTitle = (TextView) holder.itemView;
            lblPlanTitle.setText(plans.optJSONObject(position).optString("plan_name"));
            // Example: with the pager on page 1, only the second title is drawn in colorPrimary
            // and the others are drawn in colorGray.
            lblPlanTitle.setTextColor(ContextCompat.getColor(PLSubscriptionDetailActivity.this,
                    position == planViewPager.getCurrentItem() ? R.color.colorPrimary : R.color.colorGray));
            // The tap goes through the PlanTitleClickListener method, so it takes the same path as
            // any other caller of onPlanTitleClicked.
            lblPlanTitle.setOnClickListener(v -> onPlanTitleClicked(position));
        }

        @Override
        public int getItemCount() {
            return plans.length();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    class PlanPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return plans.length();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Example: period_in_month "3" is shown as "/3 mo". desc is passed through
            // Utils.getStyledFont and rendered as HTML in the page's WebView.
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.adapter_subscription_plan_tr, container, false);
            ((TextView) page.findViewById(R.id.lblPlanNo)).setText(plans.optJSONObject(position).optString("plan_name"));
            ((TextView) page.findViewById(R.id.lblPlanPrice)).setText(plans.optJSONObject(position).optString("price"));
            ((TextView) page.findViewById(R.id.lblPlanTime)).setText("/" + plans.optJSONObject(position).optString("period_in_month") + " mo");
            ((WebView) page.findViewById(R.id.webView)).loadDataWithBaseURL(null, Utils.getStyledFont(plans.optJSONObject(position).optString("desc")), "text/html", "utf-8", null);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes a page the pager no longer keeps; this is the counterpart of addView in
            // instantiateItem.
            container.removeView((View) object);
        }
    }
}
