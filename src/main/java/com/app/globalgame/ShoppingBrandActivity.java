/*
 * Loads a brand's products page by page into a two-column grid and lets the user like them, open
 * the filter or open the bag. onCreate wires the views and asks for the first page. The scroll
 * listener raises pageNum and calls getProductList again, and each reply is appended to
 * productList and refreshes totalPage. The static helpers body, likeProduct and askLogin are also
 * used by the product screen, which builds its requests and sends its likes through them.
 */
package com.app.globalgame;

import com.app.globalgame.service.ReplyCallback;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.Interface.ProductLikeListener;
import com.app.globalgame.adapter.GridProductAdapter;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.ProductListModel;
import com.app.globalgame.service.ApiInterface;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONObject;
import retrofit2.Call;

/**
 * A brand's products (extra brand_id), narrowed by the filter's extras, page by page in a grid;
 * like / unlike, the filter and the bag.
 */
public class ShoppingBrandActivity extends BaseActivity implements ProductLikeListener {
    /**
     * Page size: it is sent as the request's limit, and the scroll check also uses it to tell
     * whether the last page came back full.
     */
    static final int LIMIT = 10;
    RecyclerView productRecycle;
    TextView tvEmpty;
    GridProductAdapter gridProductAdapter;
    /**
     * Holds every page loaded so far; each reply is appended here and the whole list is handed to
     * the adapter again.
     */
    ArrayList<ProductListModel.Data> productList = new ArrayList<>();
    /**
     * pageNum is the page last asked for; it is raised before the request and lowered again on
     * failure. totalPage comes from each reply and starts at 1, so no second page is asked for
     * before the first answers.
     */
    int pageNum = 1, totalPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_brand);
        productRecycle = findViewById(R.id.productRecycle);
        tvEmpty = findViewById(R.id.tvEmpty);
        gridProductAdapter = new GridProductAdapter(this);
        gridProductAdapter.setProductLikeListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        productRecycle.setLayoutManager(layoutManager);
        productRecycle.setAdapter(gridProductAdapter);
        productRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The next page is asked for once the last page came in full and its last row shows.
                if (pageNum < totalPage && productList.size() == pageNum * LIMIT
                        && layoutManager.findLastVisibleItemPosition() == productList.size() - 1) {
                    // Raising pageNum before the reply arrives keeps the size check false until
                    // that page lands, so repeated scroll events do not ask twice. Example: with
                    // LIMIT 10, page 1 gives 10 rows and row 9 is shown, so pageNum becomes 2; a
                    // page of 7 rows stops paging.
                    pageNum++;
                    getProductList();
                }
            }
        });
        findViewById(R.id.backImg).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.cartImg).setOnClickListener(v -> {
            // Only a user with a token reaches the bag; without one the login dialog is offered
            // instead.
            if (getToken().equalsIgnoreCase("")) {
                loginDialog();
            } else {
                startActivity(new Intent(this, MyBagActivity.class));
            }
        });
        // The filter comes back by starting a new brand screen with its picks.
        findViewById(R.id.filterImg).setOnClickListener(v -> {
            startActivity(new Intent(this, ShoppingFilterActivity.class)
                    .putExtra(ShoppingFilterActivity.BRAND_ID, getIntent().getStringExtra("brand_id")));
            // This screen closes when the filter opens, so the list with the new picks is loaded
            // afresh from page 1.
            finish();
        });
        getProductList();
    }

    void getProductList() {
        Intent intent = getIntent();
        // Every filter value is read from the launching intent on each call, so all pages share
        // the same query. Gson adds an absent extra as a JSON null, and rating is always sent
        // empty.
        JsonObject jsonData = body(this, "page", String.valueOf(pageNum), "limit", String.valueOf(LIMIT),
                "keyword", intent.getStringExtra("search_txt"), "product_for", intent.getStringExtra("product_for"),
                "product_category_id", intent.getStringExtra("category_id"), "product_brand_id", intent.getStringExtra("brand_id"),
                "sort_by", intent.getStringExtra("sort_by"), "rating", "",
                "maxPrice", intent.getStringExtra("max_price"), "minPrice", intent.getStringExtra("min_price"));
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getProductList(jsonData).enqueue(new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject reply) {
                ProductListModel productListModel = new Gson().fromJson(reply.toString(), ProductListModel.class);
                productList.addAll(productListModel.getData());
                // totalPage is replaced on every reply, so the scroll check uses the latest count
                // the server gave.
                totalPage = Integer.parseInt(productListModel.getTotalPages());
                gridProductAdapter.setProductList(productList);
                tvEmpty.setVisibility(View.GONE);
            }

            @Override
            public void onStatus(String status, String message) {
                // Status "6" shows the server's message in tvEmpty in place of the list; any other
                // status keeps the default handling.
                if (status.equals("6")) {
                    tvEmpty.setText(message);
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    super.onStatus(status, message);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                super.onFailure(call, t);
                // Undoing the page raise makes the size check true again, so the next scroll asks
                // for the same page once more; page 1 is never lowered.
                if (pageNum > 1)
                    pageNum--;
                Toast.makeText(ShoppingBrandActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onProductLike(ProductListModel.Data selectedProduct, boolean isLike) {
        // The grid row changes only after the server accepts the like or unlike.
        likeProduct(this, selectedProduct.getId(), isLike, () -> gridProductAdapter.updateIsFavourite(selectedProduct, isLike));
    }

    public void loginDialog() {
        askLogin(this);
    }

    /** A shop request: {"data": {langType, token, key, value...}}. */
    static JsonObject body(BaseActivity activity, String... keyValues) {
        JsonObject data = new JsonObject();
        data.addProperty("langType", "1");
        data.addProperty("token", activity.getToken());
        for (int i = 0; i < keyValues.length; i += 2) data.addProperty(keyValues[i], keyValues[i + 1]);
        JsonObject jsonData = new JsonObject();
        jsonData.add("data", data);
        return jsonData;
    }

    /** favouriteProduct or unfavouriteProduct, then done. */
    static void likeProduct(BaseActivity activity, String productId, boolean isLike, Runnable done) {
        JsonObject jsonData = body(activity, "product_id", productId);
        ApiInterface apiInterface = ApiInterface.Creator.newFullTeamService();
        AppLoader.appLoader(activity, activity.getString(R.string.req)).show();
        (isLike ? apiInterface.favouriteProduct(jsonData) : apiInterface.unfavouriteProduct(jsonData)).enqueue(new ReplyCallback(activity) {
            @Override
            public void onSuccess(JSONObject reply) {
                done.run();
            }
        });
    }

    /** As ShoppingActivity.loginDialog: Yes opens LoginActivity in place of the shop screen. */
    static void askLogin(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Please login to access dashboard")
                .setPositiveButton("Yes", (dialog, which) -> {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    activity.finish();
                })
                .setNegativeButton("No", (dialog, which) -> dialog.cancel())
                .show();
    }
}
