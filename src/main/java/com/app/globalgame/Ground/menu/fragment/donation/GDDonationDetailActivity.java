/*
 * Shows one cause and a paged list of its donations. onCreate reads the cause id, attaches an
 * adapter over arrayDonation and asks for page 1. Each getCauseTransaction response refills the
 * cause header and adds its page of donations. A scroll listener asks for the next page when the
 * view reaches the bottom, more pages remain and no request is running. page, totalPage and
 * loading are shared between that listener and the callbacks, and a failed call steps page back so
 * the same page is requested again.
 */
package com.app.globalgame.Ground.menu.fragment.donation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.Ground.menu_page.fragment.GDMoneyDonationAdapter;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.MyCauseDonation;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A cause's detail ("cause_id") and the donations made to it, from getCauseTransaction.
 */
public class GDDonationDetailActivity extends BaseActivity {
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.imgBackAppbar)
    ImageView imgBackAppbar;
    @BindView(R.id.img_ground)
    ImageView img_ground;
    @BindView(R.id.tv_cusetitel)
    TextView tv_cusetitel;
    @BindView(R.id.tv_compunityfor)
    TextView tv_compunityfor;
    @BindView(R.id.tv_categoryname)
    TextView tv_categoryname;
    @BindView(R.id.tv_casueDesc)
    TextView tv_casueDesc;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.rvDonation)
    RecyclerView rvDonation;

    /**
     * Set to this activity in onCreate and used for toasts, Glide and the loader.
     */
    Context context;
    String causeId = "";
    /**
     * Shared with the adapter and changed in place, so notifyDataSetChanged makes the adapter show
     * the new contents.
     */
    ArrayList<MyCauseDonation.Data> arrayDonation = new ArrayList<>();
    /**
     * page is the last requested 1-based page. totalPage starts at 1 so the scroll listener pages
     * nothing before the first response sets it.
     */
    int page = 1, totalPage = 1;
    /**
     * True while a request is running; it stops repeated scroll events from requesting the same
     * page twice.
     */
    boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_donation_detail);
        ButterKnife.bind(this);
        context = this;
        imgBackAppbar.setOnClickListener(view -> onBackPressed());
        // The intent must carry extras, or this line fails.
        causeId = getIntent().getExtras().getString("cause_id");
        rvDonation.setLayoutManager(new LinearLayoutManager(context));
        rvDonation.setAdapter(new GDMoneyDonationAdapter(arrayDonation, context, null));
        // Disabling inner scrolling lets the outer NestedScrollView scroll the whole page, which
        // is the view the bottom check measures.
        rvDonation.setNestedScrollingEnabled(false);
        getCauseTransaction();
        NestedScrollView nestedScroll = findViewById(R.id.nestedScroll);
        nestedScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A value of zero means the last child's bottom meets the visible bottom. For
                // example, a child bottom of 2400, a height of 1800 and a scrollY of 600 give 0,
                // so with page 1 and totalPage 3 page 2 is requested.
                if (nestedScroll.getChildAt(nestedScroll.getChildCount() - 1).getBottom()
                        - (nestedScroll.getHeight() + nestedScroll.getScrollY()) == 0 && page < totalPage && !loading) {
                    // page is advanced before the request is sent, and onFailure undoes this.
                    page = page + 1;
                    getCauseTransaction();
                }
            }
        });
    }

    void getCauseTransaction() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("causeId", causeId);
        jsonObject.addProperty("page", page);
        // Ten donations are asked for per page; the limit is sent as a string.
        jsonObject.addProperty("limit", "10");
        JsonObject jsonRoot = new JsonObject();
        jsonRoot.add("data", jsonObject);
        AppLoader.appLoader(context, getString(R.string.req)).show();
        // Set before enqueue so scroll events that arrive while waiting are ignored.
        loading = true;
        ApiInterface.Creator.newFullTeamService().getCauseTransaction(jsonRoot).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                // Cleared for any response code, so paging can go on after an error response.
                loading = false;
                try {
                    switch (response.code()) {
                        case 200:
                            JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            // Status "6" counts as success here: the header and list are still
                            // filled, and the message appears in tvMsg.
                            if (status.equals("1") || status.equals("6")) {
                                // The header is written again on every page response, not only the
                                // first.
                                JSONObject cause = jsonObject.getJSONObject("cause");
                                tv_cusetitel.setText(cause.getString("title"));
                                tv_compunityfor.setText("Fund raising for -" + cause.getString("stadiumName"));
                                tv_categoryname.setText("Category -" + cause.getString("causeCategoryName"));
                                tv_casueDesc.setText(cause.getString("description"));
                                tvTotal.setText("Total raised - $" + jsonObject.getString("totalAmount"));
                                Glide.with(context).load(cause.getString("fullimage"))
                                        .apply(new RequestOptions().placeholder(R.drawable.default_image)).into(img_ground);
                                // The same JSON is parsed a second time into MyCauseDonation to
                                // get the list and the page count.
                                MyCauseDonation donations = new Gson().fromJson(jsonObject.toString(), MyCauseDonation.class);
                                // A total that is not a number throws NumberFormatException, which
                                // the catch below reports.
                                totalPage = Integer.parseInt(donations.getTotalPages());
                                // Page 1 replaces the list and later pages append, so a fresh load
                                // does not duplicate rows.
                                if (page == 1) {
                                    arrayDonation.clear();
                                }
                                arrayDonation.addAll(donations.getData());
                                rvDonation.getAdapter().notifyDataSetChanged();
                                // tvMsg is visible only for status "6"; status "1" hides it.
                                tvMsg.setVisibility(status.equals("6") ? View.VISIBLE : View.GONE);
                                tvMsg.setText(message);
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 404:
                            Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(context, "").dismiss();
                loading = false;
                // Stepping back means the next time the view reaches the bottom, the failed page
                // is requested again; page 1 never goes below 1.
                if (page > 1)
                    page--;
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
