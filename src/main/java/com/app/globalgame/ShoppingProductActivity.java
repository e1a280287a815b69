/*
 * Shows one product fetched by getProductDetail and handles the actions taken on it. The reply
 * fills sizeList, colorArray and similarList, which are the same lists given to the adapters in
 * onCreate, so the adapters only need to be notified. jsonArray keeps every size's colour
 * variations, and at load only the first size's colours are shown. onCLick routes back, share,
 * bag, like and add-to-bag, and sends guests to the login dialog. Requests are built and likes are
 * sent through ShoppingBrandActivity's static helpers.
 */
package com.app.globalgame;

import com.app.globalgame.service.ReplyCallback;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.globalgame.Interface.SimilarProductLikeListener;
import com.app.globalgame.adapter.ColorProductAdapter;
import com.app.globalgame.adapter.SimilarProductAdapter;
import com.app.globalgame.adapter.SizeProductAdapter;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.ProductDetail;
import com.app.globalgame.service.ApiInterface;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One product (extra product_id) from productDeail: its sizes, the colours of the chosen size (a
 * variation each), like / unlike, share, similar products, and add to the bag with the variation.
 */
public class ShoppingProductActivity extends BaseActivity implements SimilarProductLikeListener {
    RecyclerView similarProductRecycle, recyclerViewColor, recyclerViewSize;
    ImageView productImg, cartImg, shareImg;
    AppCompatCheckBox likeCheck;
    TextView lblPrice, lblBrand, lblProductType, lblProductDesc, lblSimilar;
    LinearLayout llSimilar;
    /**
     * Starts empty and is sent as variation_id with each add to the bag.
     */
    public String variationId = "";
    /**
     * Colours shown for the current size; filled from the first entry of jsonArray when the detail
     * loads.
     */
    public ArrayList<ProductDetail.Pro_Var> colorArray = new ArrayList<>();
    /** Per size (same index as sizeList), the JSON array of its colour variations. */
    public JSONArray jsonArray = new JSONArray();
    public ColorProductAdapter colorProductAdapter;
    ArrayList<String> sizeList = new ArrayList<>();
    ArrayList<ProductDetail.Similar> similarList = new ArrayList<>();
    SimilarProductAdapter similarProductAdapter;
    /**
     * productName and price start empty and are set from the detail reply; the share text uses
     * both.
     */
    String productId, productName = "", price = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_product);
        // ButterKnife fills the view fields here, so the adapters can only be attached after this
        // call.
        ButterKnife.bind(this);
        productId = getIntent().getStringExtra("product_id");
        recyclerViewSize.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewSize.setAdapter(new SizeProductAdapter(this, sizeList));
        colorProductAdapter = new ColorProductAdapter(this, colorArray);
        recyclerViewColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewColor.setAdapter(colorProductAdapter);
        similarProductAdapter = new SimilarProductAdapter(this, similarList);
        similarProductAdapter.setProductLikeListener(this);
        similarProductRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        similarProductRecycle.setAdapter(similarProductAdapter);
        getProductDetail();
    }

    void getProductDetail() {
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().productDeail(ShoppingBrandActivity.body(this, "product_id", productId))
                .enqueue(new ReplyCallback(this) {
                    @Override
                    public void onSuccess(JSONObject reply) throws Exception {
                        JSONObject data = reply.getJSONObject("data");
                        Gson gson = new Gson();
                        productName = data.getString("name");
                        price = data.getString("price");
                        GlideApp.with(ShoppingProductActivity.this).load(data.getString("primaryImage")).placeholder(R.drawable.default_image).into(productImg);
                        lblBrand.setText(data.getString("brand_name"));
                        lblProductType.setText(productName);
                        lblPrice.setText("$ " + price);
                        lblProductDesc.setText(data.getString("description"));
                        // The box is ticked when isLike is "1"; the tick is set directly and does
                        // not go through onCLick.
                        likeCheck.setChecked(data.getString("isLike").equals("1"));
                        sizeList.addAll(gson.<List<String>>fromJson(data.getJSONArray("size").toString(), new TypeToken<List<String>>() {
                        }.getType()));
                        // pro_var holds one array per size; only index 0 is parsed now, and a
                        // product with no variations leaves the colour list empty.
                        jsonArray = data.getJSONArray("pro_var");
                        if (jsonArray.length() > 0) {
                            colorArray.addAll(gson.<List<ProductDetail.Pro_Var>>fromJson(jsonArray.getJSONArray(0).toString(),
                                    new TypeToken<List<ProductDetail.Pro_Var>>() {
                                    }.getType()));
                        }
                        similarList.addAll(gson.<List<ProductDetail.Similar>>fromJson(data.getJSONArray("similar").toString(),
                                new TypeToken<List<ProductDetail.Similar>>() {
                                }.getType()));
                        // The similar section is hidden when the reply lists no similar products.
                        llSimilar.setVisibility(similarList.isEmpty() ? View.GONE : View.VISIBLE);
                        // The lists were filled in place, so a data-set notification is enough for
                        // each adapter to redraw.
                        recyclerViewSize.getAdapter().notifyDataSetChanged();
                        colorProductAdapter.notifyDataSetChanged();
                        similarProductAdapter.notifyDataSetChanged();
                    }
                });
    }

    void onCLick(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                onBackPressed();
                break;
            case R.id.shareImg:
                // The shared text joins name and price, so "Ball" and "20" give "Ball $ 20";
                // before the detail arrives both are empty.
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, productName + " $ " + price), "Share"));
                break;
            case R.id.cartImg:
            // These three actions need a login, so they share the token check.
            case R.id.likeCheck:
            case R.id.lblAddToCart:
                // A guest is asked to log in; the like tick is undone.
                if (getToken().equalsIgnoreCase("")) {
                    likeCheck.setChecked(false);
                    loginDialog();
                } else if (view.getId() == R.id.cartImg) {
                    startActivity(new Intent(this, MyBagActivity.class));
                } else if (view.getId() == R.id.likeCheck) {
                    // The box has already toggled, so isChecked is the wanted state; the empty
                    // callback leaves the tick as the user set it.
                    ShoppingBrandActivity.likeProduct(this, productId, likeCheck.isChecked(), () -> {
                    });
                } else {
                    addProductCart();
                }
                break;
        }
    }

    /**
     * Adds the product with the current variationId and, on success, shows the server's message.
     */
    void addProductCart() {
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().addProductCart(ShoppingBrandActivity.body(this,
                "product_id", productId, "variation_id", variationId)).enqueue(new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                Toast.makeText(ShoppingProductActivity.this, reply.getString("message"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onProductSimilarLike(ProductDetail.Similar selectedProduct, boolean isLike) {
        // The similar row's heart changes only after the server accepts the like or unlike.
        ShoppingBrandActivity.likeProduct(this, selectedProduct.getId(), isLike,
                () -> similarProductAdapter.updateIsFavourite(selectedProduct, isLike));
    }

    public void loginDialog() {
        ShoppingBrandActivity.askLogin(this);
    }
}
