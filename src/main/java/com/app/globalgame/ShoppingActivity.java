/*
 * Runs a shopping screen with three parts: an auto-advancing banner slider, a horizontal brand
 * list and a two-row horizontal product grid, each filled by its own JSON request. onCreate binds
 * the views, requests the banners and sets up the adapters and scroll listeners. onResume starts
 * the slider loop and reloads brands and products from page 1, and onPause stops the loop.
 * Scrolling to the end of a list asks for its next page and sets isClearList false, so that reply
 * appends instead of replacing. All three reply handlers treat status the same way: 1 fills a
 * list, 2 or 5 clears the login and restarts at account type selection, and anything else shows
 * the server message.
 */
package com.app.globalgame;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.Ground.menu.GDMenuActivity;
import com.app.globalgame.Player.menu.PLMenuActivity;
import com.app.globalgame.Trainer.menu.TRMenuActivity;
import com.app.globalgame.adapter.ShoppingBrandAdapter;
import com.app.globalgame.adapter.ShoppingProductAdapter;
import com.app.globalgame.adapter.SliderViewpagerAdapter;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.ProductBanner;
import com.app.globalgame.model.ProductBrand;
import com.app.globalgame.model.ProductListModel;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.app.globalgame.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * getToken and getRole are not declared here and come from the inherited activity classes; they
 * supply the request token, the cart login check and the back navigation target.
 */
public class ShoppingActivity extends BaseActivity {

    /**
     * These slider views are looked up with findViewById instead of being bound.
     * sliderViewpagerAdapter stays null until a successful banner reply runs init, and the
     * runnable checks for that.
     */
    CirclePageIndicator indicator;
    ViewPager slideViewPager;
    SliderViewpagerAdapter sliderViewpagerAdapter;

    /**
     * ShoppingActivity_ViewBinding sets these fields when ButterKnife.bind runs in onCreate and
     * sets them back to null on unbind.
     */
    @BindView(R.id.brandRecycle)
    RecyclerView brandRecycle;
    @BindView(R.id.productRecycle)
    RecyclerView productRecycle;

    /**
     * Both adapters are created in onCreate and are handed the same list instances through
     * setBrandList and setProductList.
     */
    ShoppingBrandAdapter shoppingBrandAdapter;
    ShoppingProductAdapter shoppingProductAdapter;

    /**
     * Each field holds the last parsed reply of its request; only getData and getTotalPages are
     * read from them.
     */
    private ProductBanner productBanner;
    private ProductBrand productBrand;
    private ProductListModel productListModel;

    /**
     * These lists back the adapters. bannerList only grows, because each successful banner reply
     * appends to it; brandList and productList are cleared on a reply only when isClearList is
     * true.
     */
    private ArrayList<ProductBanner.Data> bannerList = new ArrayList<>();
    private ArrayList<ProductBrand.Data> brandList = new ArrayList<>();
    private ArrayList<ProductListModel.Data> productList = new ArrayList<>();

    /**
     * These are page counts, kept as Strings, from the last successful product and brand replies,
     * and the scroll listeners parse them with Integer.parseInt.
     */
    private String totalPage, brandTotalPage;

    /**
     * The handler is created in onCreate on the main thread, so the runnable runs there too. delay
     * is the slide interval in milliseconds (5000 is 5 seconds). pager is the index the runnable
     * last moved to, and onPageSelected also sets it.
     */
    private Handler handler;
    private int delay = 5000;
    private int pager = 0;

    // Advances the banner slider every delay ms and wraps back to the first page
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A count of N with pager at N-1 advances pager to N before the wrap fires, so
            // setCurrentItem receives N and ViewPager clamps it to the last page; the reset to 0
            // only happens on the following tick. Until the banners have loaded there is nothing to
            // slide, and the loop only waits.
            if (sliderViewpagerAdapter == null) {
                handler.postDelayed(this, delay);
                return;
            }
            // Example with 3 banners and pager at 2: pager becomes 3 and the last page stays
            // shown; on the next tick getCount() equals 3, so page 0 is sent.
            if (sliderViewpagerAdapter.getCount() == pager) {
                pager = 0;
            } else {
                pager++;
            }

            // When the page actually changes, the listener added in init writes the shown index
            // back into pager.
            slideViewPager.setCurrentItem(pager, true);
            // The runnable reschedules itself, so the loop runs until removeCallbacks in onPause.
            handler.postDelayed(this, delay);
        }
    };

    /**
     * The postDelayed here pairs with removeCallbacks in onPause, so the slider loop only runs
     * while the screen is resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        handler.postDelayed(runnable, delay);
        // Returning to the screen loads both lists again from their first page, and the replies
        // replace the lists instead of appending.
        pageNum = 1;
        brandPageNum = 1;
        isClearList = true;
        // Both requests are enqueued at once; each one shows the loader and dismisses it in its
        // own callbacks.
        getProductBrand();
        getProductList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the slider loop stops here; list requests already enqueued still deliver their
        // callbacks.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView because it looks up brandRecycle,
        // productRecycle and the back and cart images in the inflated layout. It must also come
        // before any use of those fields.
        setContentView(R.layout.activity_shopping);
        ButterKnife.bind(this);

        // onResume is the first place the handler is used, so it has to exist before then.
        handler = new Handler();

        Utils.FullScreenUIMode(ShoppingActivity.this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        slideViewPager = findViewById(R.id.slideViewPager);
        indicator = findViewById(R.id.indicator);

        // The banner request is enqueued before the adapters are created, and onResume asks for
        // the brands and products. Their callbacks run later on the main thread, so the adapters
        // exist by the time the responses use them.
        getProductBanner();

        shoppingBrandAdapter = new ShoppingBrandAdapter(this);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip a full relayout on item changes.
        brandRecycle.setHasFixedSize(true);
        brandRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        brandRecycle.setAdapter(shoppingBrandAdapter);
        brandRecycle.setNestedScrollingEnabled(false);

        shoppingProductAdapter = new ShoppingProductAdapter(this);
        productRecycle.setHasFixedSize(true);
        // With span count 2 and horizontal orientation, items fill columns of two, so the grid
        // shows two rows and scrolls sideways.
        productRecycle.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        productRecycle.setAdapter(shoppingProductAdapter);
        productRecycle.setNestedScrollingEnabled(false);

        // The product cast works because GridLayoutManager extends LinearLayoutManager. Both casts
        // read the managers set just above.
        final LinearLayoutManager brandLayoutManager = (LinearLayoutManager) brandRecycle.getLayoutManager();
        final LinearLayoutManager productLayoutManager = (LinearLayoutManager) productRecycle.getLayoutManager();

        brandRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // This fires on every scroll event while the last item is visible; no page is
                // asked for while the previous one is loading. brandTotalPage is a String from the
                // last brand response; before any response it is null and Integer.parseInt throws.
                if (brandLayoutManager.findLastVisibleItemPosition() == (brandList.size() - 1)) {
                    // Brands keep their own page count, apart from the products' pageNum and
                    // totalPage.
                    if (!isBrandLoading && brandPageNum != Integer.parseInt(brandTotalPage)) {
                        // The same list is handed to the adapter again before the next page is
                        // requested; the reply hands it over once more and notifies the adapter.
                        shoppingBrandAdapter.setBrandList(brandList);
                        // Example: brandPageNum 1 and brandTotalPage "3". Reaching the last brand
                        // requests page 2 and then page 3; at 3 the check fails and paging stops.
                        brandPageNum = brandPageNum + 1;
                        // Setting isClearList false makes the reply add the new page after the
                        // existing brands instead of replacing them.
                        isClearList = false;
                        getProductBrand();
                    }
                }
            }
        });

        productRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The same trigger as the brand list: reaching the last product asks for another
                // page while pageNum differs from the last known product totalPage.
                if (productLayoutManager.findLastVisibleItemPosition() == (productList.size() - 1)) {
                    // Example: pageNum 1 and totalPage "2". Reaching the last product requests
                    // page 2, and after that pageNum equals the total, so no further request is
                    // made.
                    if (!isProductLoading && pageNum != Integer.parseInt(totalPage)) {
                        shoppingProductAdapter.setProductList(productList);
                        pageNum = pageNum + 1;
                        // isClearList is the same flag the brand reply reads, so a brand reply
                        // that arrives while it is false also appends.
                        isClearList = false;
                        getProductList();
                    }
                }
            }
        });
    }

    /**
     * Builds the slider adapter over bannerList, attaches the indicator and keeps pager in step
     * with swipes. It runs from a successful banner reply, and assigning sliderViewpagerAdapter is
     * what lets the runnable start advancing.
     */
    private void init(){
        sliderViewpagerAdapter = new SliderViewpagerAdapter(this,bannerList);
        slideViewPager.setAdapter(sliderViewpagerAdapter);
        // The indicator reads the page count from the pager's adapter, so this must follow
        // setAdapter.
        indicator.setViewPager(slideViewPager);
        slideViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe moves the runnable's position as well, so the next tick continues from
                // the page the user chose.
                pager = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * ShoppingActivity_ViewBinding routes clicks on both images here.
     */
    @OnClick({R.id.backImg, R.id.cartImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                onBackPressed();
                break;

            case R.id.cartImg:
                // An empty token means no one is logged in, so the dialog offers the login screen
                // instead of opening the bag.
                if (getToken().equalsIgnoreCase("")) {
                    loginDialog();
                } else {
                    startActivity(new Intent(ShoppingActivity.this, MyBagActivity.class));
                }
                break;
        }
    }

    /**
     * Choosing Yes opens LoginActivity and finishes this screen, so it is no longer on the back
     * stack. Choosing No only closes the dialog.
     */
    public void loginDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ShoppingActivity.this);
        alertDialogBuilder.setMessage("Please login to access dashboard");
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(ShoppingActivity.this, LoginActivity.class));
                finish();
            }
        });

        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alertDialogBuilder.show();
    }

    /**
     * Requests the banners once per onCreate. A status 1 reply appends them to bannerList and
     * calls init, which starts the slider.
     */
    private void getProductBanner() {
        JsonObject jsonObject = new JsonObject();
        // Banners come as one list: page and limit are sent empty.
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("page", "");
        jsonObject.addProperty("limit", "");

        JsonObject jsonData = new JsonObject();
        // Every request wraps its fields in a top-level data object.
        jsonData.add("data", jsonObject);

        AppLoader.appLoader(ShoppingActivity.this, getString(R.string.req)).show();
        Call<Object> call = ApiInterface.Creator.newFullTeamService().getProductBanner(jsonData);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(ShoppingActivity.this, "").dismiss();
                try {
                    // Codes other than 200, 404 and 500 change nothing on screen apart from
                    // dismissing the loader.
                    switch (response.code()) {
                        case 200:
                            // The Retrofit body is a generic Object, so it is turned back into
                            // JSON text. That text is then read for status and message and parsed
                            // again into the model.
                            String json = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(json);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");

                            if (status.equals("1")) {
                                productBanner = new Gson().fromJson(json, ProductBanner.class);
                                bannerList.addAll(productBanner.getData());
                                init();
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(ShoppingActivity.this);
                                Intent intent = new Intent(ShoppingActivity.this, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                Toast.makeText(ShoppingActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            break;

                        case 404:
                            Toast.makeText(ShoppingActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(ShoppingActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }

                } catch (Exception e) {
                    // Any parse or model error, such as a missing status key that makes getString
                    // throw, ends up here as a toast of its message.
                    Toast.makeText(ShoppingActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // On a network failure only the loader is dismissed; the slider stays empty and
                // the runnable keeps waiting.
                AppLoader.appLoader(ShoppingActivity.this, "").dismiss();
            }
        });
    }

    /**
     * Requests brand page brandPageNum and replaces or extends brandList depending on isClearList.
     */
    private void getProductBrand() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("page", String.valueOf(brandPageNum));
        jsonObject.addProperty("limit", "");

        JsonObject jsonData = new JsonObject();
        jsonData.add("data", jsonObject);

        // The flag is set before the call is enqueued, so the brand scroll listener cannot ask for
        // the same page again while this request is in flight.
        isBrandLoading = true;
        AppLoader.appLoader(ShoppingActivity.this, getString(R.string.req)).show();
        Call<Object> call = ApiInterface.Creator.newFullTeamService().getProductBrand(jsonData);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Both callbacks clear the flag first, so the next page can still be requested
                // after a failed parse or a network error.
                isBrandLoading = false;
                AppLoader.appLoader(ShoppingActivity.this, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            String json = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(json);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");

                            if (status.equals("1")) {
                                // After onResume isClearList is true, so page 1 replaces the old
                                // brands; after a scroll it is false and the new page is appended.
                                if(isClearList){
                                    brandList.clear();
                                }
                                productBrand = new Gson().fromJson(json, ProductBrand.class);
                                brandList.addAll(productBrand.getData());

                                // The brand scroll listener compares against it.
                                brandTotalPage = productBrand.getTotalPages();

                                shoppingBrandAdapter.setBrandList(brandList);
                                // notifyDataSetChanged redraws the whole list, whether the page
                                // was appended or replaced.
                                shoppingBrandAdapter.notifyDataSetChanged();
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(ShoppingActivity.this);
                                Intent intent = new Intent(ShoppingActivity.this, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                Toast.makeText(ShoppingActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            break;

                        case 404:
                            Toast.makeText(ShoppingActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(ShoppingActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }

                } catch (Exception e) {
                    Toast.makeText(ShoppingActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                isBrandLoading = false;
                AppLoader.appLoader(ShoppingActivity.this, "").dismiss();
            }
        });
    }

    /**
     * Requests product page pageNum and sends every search, filter and sort field empty.
     */
    private void getProductList() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("page", String.valueOf(pageNum));
        jsonObject.addProperty("limit", "");
        jsonObject.addProperty("keyword", "");
        jsonObject.addProperty("product_for", "");
        jsonObject.addProperty("product_category_id", "");
        jsonObject.addProperty("product_brand_id", "");
        jsonObject.addProperty("sort_by", "");
        jsonObject.addProperty("rating", "");
        jsonObject.addProperty("maxPrice", "");
        jsonObject.addProperty("minPrice", "");

        JsonObject jsonData = new JsonObject();
        jsonData.add("data", jsonObject);

        // This flag blocks the product scroll listener until one of the callbacks below clears it.
        isProductLoading = true;
        AppLoader.appLoader(ShoppingActivity.this, getString(R.string.req)).show();
        Call<Object> call = ApiInterface.Creator.newFullTeamService().getProductList(jsonData);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                isProductLoading = false;
                AppLoader.appLoader(ShoppingActivity.this, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            String json = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(json);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");

                            if (status.equals("1")) {
                                // The same rule applies as for brands: a reload after onResume
                                // replaces the products, and a page reached by scrolling is added
                                // to them.
                                if(isClearList){
                                    productList.clear();
                                }
                                productListModel = new Gson().fromJson(json, ProductListModel.class);
                                productList.addAll(productListModel.getData());

                                // The product scroll listener compares pageNum against this value.
                                totalPage = productListModel.getTotalPages();

                                shoppingProductAdapter.setProductList(productList);
                                shoppingProductAdapter.notifyDataSetChanged();
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(ShoppingActivity.this);
                                Intent intent = new Intent(ShoppingActivity.this, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                Toast.makeText(ShoppingActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            break;

                        case 404:
                            Toast.makeText(ShoppingActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(ShoppingActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }

                } catch (Exception e) {
                    Toast.makeText(ShoppingActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Without this reset the product list could never request another page after a
                // failed call.
                isProductLoading = false;
                AppLoader.appLoader(ShoppingActivity.this, "").dismiss();
            }
        });
    }

    public int page = 1;
    /**
     * These are 1-based page numbers, sent as strings in the requests; onResume resets both to 1.
     */
    public int pageNum = 1, brandPageNum = 1;
    /**
     * Both list replies read this flag: true replaces the list and false appends to it. onResume
     * sets it true, and either scroll listener sets it false.
     */
    private boolean isClearList = true;
    private boolean isBrandLoading = false, isProductLoading = false;

    /**
     * Runs for the system back key and for the back image. After super, it opens the menu for the
     * role: "2" goes to PLMenuActivity, "3" to GDMenuActivity, and any other value to
     * TRMenuActivity. finish then closes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getRole().equals("2")) {
            startActivity(new Intent(ShoppingActivity.this, PLMenuActivity.class));
        } else if (getRole().equals("3")) {
            startActivity(new Intent(ShoppingActivity.this, GDMenuActivity.class));
        } else {
            startActivity(new Intent(ShoppingActivity.this, TRMenuActivity.class));
        }
        finish();
    }
}
