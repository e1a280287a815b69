package com.app.globalgame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.adapter.ColorProductAdapter;
import com.app.globalgame.model.ProductDetail;

import org.json.JSONArray;

import java.util.ArrayList;

// TEMP shell so the tree compiles; the shop issue replaces it with the real screen.
public class ShoppingProductActivity extends BaseActivity {
    RecyclerView similarProductRecycle, recyclerViewColor, recyclerViewSize;
    ImageView productImg, cartImg, shareImg;
    AppCompatCheckBox likeCheck;
    TextView lblPrice, lblBrand, lblProductType, lblProductDesc, lblSimilar;
    LinearLayout llSimilar;
    public String variationId = "";
    public ArrayList<ProductDetail.Pro_Var> colorArray = new ArrayList<>();
    public JSONArray jsonArray = new JSONArray();
    public ColorProductAdapter colorProductAdapter;

    public void loginDialog() {
    }

    void onCLick(View view) {
    }
}
