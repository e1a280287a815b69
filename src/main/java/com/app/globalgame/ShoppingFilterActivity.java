/*
 * Shopping filter screen that gathers a search text, an audience, a sort order, a category, a
 * brand and a price range, then hands them to ShoppingBrandActivity as intent extras when the user
 * goes back. onCreate starts two network requests that append to categoryList and brandList, and
 * sets the starting codes from the labels. Each selection opens a dialog backed by one of four
 * inner adapters. The adapters' Done buttons write the confirmed choice into activity fields,
 * which onBackPressed reads. All dialogs share the alertDialog field, and adapters look up their
 * Done button through it.
 */
package com.app.globalgame;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.ProductBrand;
import com.app.globalgame.model.ProductCategory;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.florescu.android.rangeseekbar.RangeSeekBar;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Filter state lives in activity fields rather than in the views, so the values survive between
 * dialog openings. onBackPressed is the only place that forwards them.
 */
public class ShoppingFilterActivity extends BaseActivity {
    @BindView(R.id.txtSearch)
    EditText txtSearch;
    @BindView(R.id.lblFor)
    TextView lblFor;
    @BindView(R.id.lblSortBy)
    TextView lblSortBy;
    @BindView(R.id.lblCategory)
    TextView lblCategory;
    @BindView(R.id.lblBrand)
    TextView lblBrand;
    @BindView(R.id.priceRangeBar)
    RangeSeekBar priceRangeBar;

    private ProductCategory productCategory;
    /**
     * Category item last confirmed with Done. It is passed into the category dialog so that the
     * adapter can re-highlight the item with the same name.
     */
    private ProductCategory.Data oldPositionCategory = null;
    private ArrayList<ProductCategory.Data> categoryList = new ArrayList<>();
    private ProductBrand productBrand;
    /**
     * Brand item last confirmed with Done. It is used the same way as oldPositionCategory, for the
     * brand dialog.
     */
    private ProductBrand.Data oldPosition = null;
    private ArrayList<ProductBrand.Data> brandList = new ArrayList<>();
    /**
     * The dialog opened most recently. Each display method replaces it, and the adapters call
     * findViewById on it to reach the Done button, so an adapter only works with the dialog that
     * is current when its rows are drawn.
     */
    public Dialog alertDialog = null;
    /**
     * productFor holds "1" to "3" and sortBy holds "0" to "2", or "" if no choice matched. The
     * oldForType and oldSortType fields hold the confirmed display text. minPrice and maxPrice
     * stay null until the range bar reports a change.
     */
    String brandPositionId = "", categoryPositionId = "", oldForType = "", oldSortType = "", productFor = "", sortBy = "",
            searchText, minPrice, maxPrice;
    /**
     * Intent extra key read in onCreate. onBackPressed writes the same key name as a literal.
     */
    public static final String BRAND_ID = "brand_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_filter);
        ButterKnife.bind(this);

        // Both requests run asynchronously and only fill the lists when they respond. If a dialog
        // opens before its list arrives, it shows the not-found label instead of rows.
        getProductBrand();
        getProductCategory();

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent. In that case brandPositionId
        // becomes null instead of "" and is forwarded that way unless a brand is confirmed.
        brandPositionId = intent.getStringExtra(BRAND_ID);

        // Bounds are stored as text through toString. The listener fires only when the bar
        // changes, so an untouched bar leaves both prices null in the extras.
        priceRangeBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Object minValue, Object maxValue) {
                minPrice = minValue.toString();
                maxPrice = maxValue.toString();
            }
        });

        // searchText, productFor and sortBy start from what the views show; the For and Sort dialogs
        // set productFor and sortBy, and onBackPressed reads the search field again.
        searchText = txtSearch.getText().toString().trim();

        // The label is compared with the string resources, ignoring case. For example, a label
        // equal to the women resource gives productFor "2". These codes match ForAdapter, which
        // stores its index plus one.
        if (lblFor.getText().toString().equalsIgnoreCase(getString(R.string.men))) {
            productFor = "1";
        } else if (lblFor.getText().toString().equalsIgnoreCase(getString(R.string.women))) {
            productFor = "2";
        } else if (lblFor.getText().toString().equalsIgnoreCase(getString(R.string.children))) {
            productFor = "3";
        }

        // Codes here equal the entry's index in the sort dialog list: latest is "0", price_lth is
        // "1" and price_htl is "2". SortAdapter stores the index directly, so both paths agree.
        if (lblSortBy.getText().toString().equalsIgnoreCase(getString(R.string.latest))) {
            sortBy = "0";
        } else if (lblSortBy.getText().toString().equalsIgnoreCase(getString(R.string.price_lth))) {
            sortBy = "1";
        } else if (lblSortBy.getText().toString().equalsIgnoreCase(getString(R.string.price_htl))) {
            sortBy = "2";
        }
    }

    /**
     * Every dialog opener receives the last confirmed choice so that it can highlight that choice
     * again.
     */
    @OnClick({R.id.cartImg, R.id.backImg, R.id.rlSort, R.id.rlCategory, R.id.rlBrand, R.id.rlFor})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.cartImg:
                startActivity(new Intent(this, MyBagActivity.class));
                break;
            case R.id.backImg:
                onBackPressed();
                break;
            case R.id.rlSort:
                displaySortDialog(oldSortType);
                break;
            case R.id.rlCategory:
                displayCategoryDialog(oldPositionCategory);
                break;
            case R.id.rlBrand:
                displayBrandDialog(oldPosition);
                break;
            case R.id.rlFor:
                displayForDialog(oldForType);
                break;
            default:
                break;
        }
    }

    /**
     * The list order is men, women, children, and it must stay that way: ForAdapter turns the
     * chosen index into productFor as index + 1.
     */
    private void displayForDialog(String oldForType) {
        ArrayList<String> forList = new ArrayList<>();
        forList.add(getString(R.string.men));
        forList.add(getString(R.string.women));
        forList.add(getString(R.string.children));

        // Replacing the shared dialog here is what lets ForAdapter bind its Done button to this
        // dialog. The dialog is not cancelable, so it closes only through Cancel or Done.
        alertDialog = new Dialog(this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setContentView(R.layout.dialog_select_wrap);
        alertDialog.setCancelable(false);

        TextView dialogTitle = alertDialog.findViewById(R.id.dialogTitle);
        TextView cancel = alertDialog.findViewById(R.id.cancel);

        dialogTitle.setText("Select for");
        cancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        ListView listView = alertDialog.findViewById(R.id.listView);
        // The adapter preselects the entry whose text equals oldForType, ignoring case.
        ForAdapter categoryAdapter = new ForAdapter(forList, listView, oldForType);
        listView.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();

        alertDialog.show();
    }

    /**
     * The list order latest, price_lth, price_htl must match the sortBy codes used in onCreate,
     * because SortAdapter stores the chosen index as sortBy.
     */
    private void displaySortDialog(String oldSortType) {
        ArrayList<String> sortList = new ArrayList<>();
        sortList.add(getString(R.string.latest));
        sortList.add(getString(R.string.price_lth));
        sortList.add(getString(R.string.price_htl));

        alertDialog = new Dialog(this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setContentView(R.layout.dialog_select_wrap);
        alertDialog.setCancelable(false);

        TextView dialogTitle = alertDialog.findViewById(R.id.dialogTitle);
        TextView cancel = alertDialog.findViewById(R.id.cancel);

        dialogTitle.setText("Select sort by");
        cancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        ListView listView = alertDialog.findViewById(R.id.listView);
        // The entry equal to oldSortType, ignoring case, starts highlighted.
        SortAdapter categoryAdapter = new SortAdapter(sortList, listView, oldSortType);
        listView.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();

        alertDialog.show();
    }

    /**
     * Posts a body of the form {"data": {langType, token, page, limit}}, with page and limit left
     * empty. On success it appends the returned categories to categoryList.
     */
    private void getProductCategory() {
        JsonObject obj = new JsonObject();
        obj.addProperty("langType", "1");
        obj.addProperty("token", getToken());
        obj.addProperty("page", "");
        obj.addProperty("limit", "");

        JsonObject mainObj = new JsonObject();
        mainObj.add("data", obj);

        // A loader is shown before the request. Both onResponse and onFailure ask for it to be
        // dismissed.
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface apiInterface = ApiInterface.Creator.newFullTeamService();
        retrofit2.Call<Object> call = apiInterface.getProductCategory(mainObj);

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                AppLoader.appLoader(ShoppingFilterActivity.this, "").dismiss();
                try {

                    // Only 200, 404 and 500 are handled. Any other HTTP code ends silently after
                    // the loader is dismissed.
                    switch (response.code()) {
                        case 200:
                            Gson gson = new Gson();
                            // The body arrives as a plain Object, so Gson serialises it back to
                            // JSON text. org.json then reads status and message from that text. If
                            // either key is missing, getString throws, and the catch below shows
                            // the exception message.
                            String json = gson.toJson(response.body());
                            JSONObject jsonObject = new JSONObject(json);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            // Status "1" parses the whole response and appends the data to the
                            // list, without clearing it first. Status "2" or "5" clears the stored
                            // login and starts AccountTypeSelectionActivity in a fresh task.
                            // finishAffinity closes this screen's stack. Any other status shows
                            // the server message.
                            if (status.equals("1")) {
                                productCategory = new Gson()
                                        .fromJson(json, ProductCategory.class);
                                categoryList.addAll(productCategory.getData());
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(ShoppingFilterActivity.this);
                                Intent intent = new Intent(ShoppingFilterActivity.this,
                                        AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                Toast.makeText(ShoppingFilterActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 404:
                            Toast.makeText(ShoppingFilterActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(ShoppingFilterActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(ShoppingFilterActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                // A network failure only dismisses the loader. No message is shown and the list
                // stays as it was.
                AppLoader.appLoader(ShoppingFilterActivity.this, "").dismiss();
            }
        });
    }

    /**
     * Clearing every selected flag first discards highlights left by taps that were never
     * confirmed. The adapter then re-marks only the item whose name matches the confirmed one.
     */
    private void displayCategoryDialog(ProductCategory.Data position) {
        alertDialog = new Dialog(this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setContentView(R.layout.dialog_select_wrap);
        alertDialog.setCancelable(false);

        TextView dialogTitle = alertDialog.findViewById(R.id.dialogTitle);
        TextView cancel = alertDialog.findViewById(R.id.cancel);
        TextView lblDataNtFound = alertDialog.findViewById(R.id.lblDataNotFound);

        dialogTitle.setText("Select category");
        ListView listView = alertDialog.findViewById(R.id.listView);
        if (categoryList.size() != 0) {
            for (int i = 0; i < categoryList.size(); i++) {
                categoryList.get(i).setSelected(false);
            }
        }
        cancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        // With an empty list no adapter is set. The not-found label becomes visible, and Done just
        // closes the dialog without touching the filter state.
        if (categoryList.size() == 0) {
            TextView done = alertDialog.findViewById(R.id.done);
            lblDataNtFound.setVisibility(View.VISIBLE);
            done.setOnClickListener(v -> {
                alertDialog.dismiss();
            });
        } else {
            CategoryAdapter categoryAdapter = new CategoryAdapter(categoryList, listView, position);
            listView.setAdapter(categoryAdapter);
            categoryAdapter.notifyDataSetChanged();
        }

        alertDialog.show();
    }

    /**
     * The adapter copies the references into its own list, but the Data objects are the
     * activity's. setSelected therefore changes both lists, and the selection lives on the items
     * themselves.
     */
    public class CategoryAdapter extends BaseAdapter {
        ArrayList<ProductCategory.Data> categoryList;
        ListView listView;
        ProductCategory.Data oldCategoryList;

        public CategoryAdapter(ArrayList<ProductCategory.Data> categoryList, ListView listView, ProductCategory.Data position) {
            this.categoryList = new ArrayList<>();
            this.categoryList.clear();
            this.categoryList.addAll(categoryList);
            this.listView = listView;
            oldCategoryList = position;
            // The loop runs over the constructor argument, which holds the same objects as
            // this.categoryList. With no prior choice, the flags cleared by displayCategoryDialog
            // stay false.
            if (oldCategoryList != null) {
                for (int i = 0; i < categoryList.size(); i++) {
                    if (categoryList.get(i).getName().equalsIgnoreCase(oldCategoryList.getName())) {
                        categoryList.get(i).setSelected(true);
                    } else {
                        categoryList.get(i).setSelected(false);
                    }
                }
            }
        }

        @Override
        public int getCount() {
            return categoryList.size();
        }

        @Override
        public Object getItem(int position) {
            return categoryList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override

        public View getView(int position, View view, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored. Unselected rows
            // therefore always get the layout's default colour, and only the selected row is
            // recoloured.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category, null);
            TextView categoryText = view.findViewById(R.id.category);

            if (categoryList.size() != 0) {
                categoryText.setText(categoryList.get(position).getName());
            }

            if (categoryList.get(position).isSelected()) {
                categoryText.setTextColor(ContextCompat.getColor(ShoppingFilterActivity.this,
                        R.color.colorPrimaryDark));
            }

            // A tap clears every flag, marks this row, and redraws, so at most one item is
            // selected at a time.
            categoryText.setOnClickListener(v -> {
                if (categoryList.size() != 0) {
                    for (int i = 0; i < categoryList.size(); i++) {
                        categoryList.get(i).setSelected(false);
                    }
                    categoryList.get(position).setSelected(true);
                }
                notifyDataSetChanged();
            });

            // Done belongs to the dialog, not to the row, so each getView call sets its listener
            // again; the last one set wins, and they all behave the same. It takes the first
            // selected item, stores the object, its id and its name. If nothing is selected, the
            // previous choice is kept and the dialog simply closes.
            TextView done = alertDialog.findViewById(R.id.done);
            done.setOnClickListener(v -> {
                try {
                    if (categoryList.size() != 0) {
                        for (int i = 0; i < categoryList.size(); i++) {
                            if (categoryList.get(i).isSelected()) {
                                oldPositionCategory = categoryList.get(i);
                                categoryPositionId = oldPositionCategory.getId();
                                lblCategory.setText(oldPositionCategory.getName());
                                break;
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                alertDialog.dismiss();
            });
            return view;
        }
    }

    /**
     * Same request shape and response handling as getProductCategory, sent to the brand endpoint.
     * Its results are appended to brandList.
     */
    private void getProductBrand() {
        JsonObject obj = new JsonObject();
        obj.addProperty("langType", "1");
        obj.addProperty("token", getToken());
        obj.addProperty("page", "");
        obj.addProperty("limit", "");

        JsonObject mainObj = new JsonObject();
        mainObj.add("data", obj);

        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface apiInterface = ApiInterface.Creator.newFullTeamService();
        retrofit2.Call<Object> call = apiInterface.getProductBrand(mainObj);

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                AppLoader.appLoader(ShoppingFilterActivity.this, "").dismiss();
                try {

                    switch (response.code()) {
                        case 200:
                            Gson gson = new Gson();
                            String json = gson.toJson(response.body());
                            JSONObject jsonObject = new JSONObject(json);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            if (status.equals("1")) {
                                productBrand = new Gson()
                                        .fromJson(json, ProductBrand.class);
                                brandList.addAll(productBrand.getData());
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(ShoppingFilterActivity.this);
                                Intent intent = new Intent(ShoppingFilterActivity.this,
                                        AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                Toast.makeText(ShoppingFilterActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 404:
                            Toast.makeText(ShoppingFilterActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(ShoppingFilterActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(ShoppingFilterActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                AppLoader.appLoader(ShoppingFilterActivity.this, "").dismiss();
            }
        });
    }

    /**
     * Mirrors displayCategoryDialog for brands. All flags are cleared, then BrandAdapter re-marks
     * the brand whose name matches the confirmed one.
     */
    private void displayBrandDialog(ProductBrand.Data position) {
        alertDialog = new Dialog(this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setContentView(R.layout.dialog_select_wrap);
        alertDialog.setCancelable(false);

        TextView dialogTitle = alertDialog.findViewById(R.id.dialogTitle);
        TextView cancel = alertDialog.findViewById(R.id.cancel);
        TextView lblDataNtFound = alertDialog.findViewById(R.id.lblDataNotFound);

        dialogTitle.setText("Select brand");
        ListView listView = alertDialog.findViewById(R.id.listView);
        if (brandList.size() != 0) {
            for (int i = 0; i < brandList.size(); i++) {
                brandList.get(i).setSelected(false);
            }
        }
        cancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        if (brandList.size() == 0) {
            TextView done = alertDialog.findViewById(R.id.done);
            lblDataNtFound.setVisibility(View.VISIBLE);
            done.setOnClickListener(v -> {
                alertDialog.dismiss();
            });
        } else {
            BrandAdapter categoryAdapter = new BrandAdapter(brandList, listView, position);
            listView.setAdapter(categoryAdapter);
            categoryAdapter.notifyDataSetChanged();
        }
        alertDialog.show();
    }

    /**
     * Mirrors CategoryAdapter. Here Done writes brandPositionId, which overrides any brand id
     * received through the intent.
     */
    public class BrandAdapter extends BaseAdapter {
        ArrayList<ProductBrand.Data> brandList;
        ListView listView;
        ProductBrand.Data oldBrandList;

        public BrandAdapter(ArrayList<ProductBrand.Data> brandList, ListView listView, ProductBrand.Data position) {
            this.brandList = new ArrayList<>();
            this.brandList.clear();
            this.brandList.addAll(brandList);
            this.listView = listView;
            oldBrandList = position;
            // Preselection matches names ignoring case. Every brand with a matching name gets
            // marked, while Done confirms only the first marked one.
            if (oldBrandList != null) {
                for (int i = 0; i < brandList.size(); i++) {
                    if (brandList.get(i).getName().equalsIgnoreCase(oldBrandList.getName())) {
                        brandList.get(i).setSelected(true);
                    } else {
                        brandList.get(i).setSelected(false);
                    }
                }
            }
        }

        @Override
        public int getCount() {
            return brandList.size();
        }

        @Override
        public Object getItem(int position) {
            return brandList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A fresh row is inflated on every call, so the colour comes out right for rows that
            // are no longer selected.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category, null);
            TextView categoryText = view.findViewById(R.id.category);
            if (brandList.size() != 0) {
                categoryText.setText(brandList.get(position).getName());
            }
            if (brandList.get(position).isSelected()) {
                categoryText.setTextColor(ContextCompat.getColor(ShoppingFilterActivity.this, R.color.colorPrimaryDark));
            }
            // A tap makes this brand the only selected one, then redraws the list.
            categoryText.setOnClickListener(v -> {
                if (brandList.size() != 0) {
                    for (int i = 0; i < brandList.size(); i++) {
                        brandList.get(i).setSelected(false);
                    }
                    brandList.get(position).setSelected(true);
                }
                notifyDataSetChanged();
            });

            // Re-bound on each getView call, and every binding is equivalent. If no brand is
            // selected, brandPositionId keeps its earlier value, which may be the intent's id or
            // null.
            TextView done = alertDialog.findViewById(R.id.done);
            done.setOnClickListener(v -> {
                try {
                    if (brandList.size() != 0) {
                        for (int i = 0; i < brandList.size(); i++) {
                            if (brandList.get(i).isSelected()) {
                                oldPosition = brandList.get(i);
                                brandPositionId = oldPosition.getId();
                                lblBrand.setText(oldPosition.getName());
                                break;
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                alertDialog.dismiss();
            });
            return view;
        }
    }

    /**
     * Selection is held as an index rather than as item flags, with -1 meaning none. This works
     * because the entries are fixed strings.
     */
    public class SortAdapter extends BaseAdapter {
        List<String> sortType = new ArrayList<>();
        ListView listView;
        int selectedItem = -1;

        public SortAdapter(List<String> sortType, ListView listView, String oldSortType) {
            this.sortType.clear();
            this.sortType.addAll(sortType);
            this.listView = listView;
            // If several entries match oldSortType, the last match wins. An empty oldSortType, as
            // on the first opening, leaves the index at -1.
            if (!TextUtils.isEmpty(oldSortType)) {
                if (sortType.size() != 0) {
                    for (int i = 0; i < sortType.size(); i++) {
                        if (sortType.get(i).equalsIgnoreCase(oldSortType)) {
                            selectedItem = i;
                        }
                    }
                }
            }
        }

        @Override
        public int getCount() {
            return sortType.size();
        }

        @Override
        public Object getItem(int position) {
            return sortType.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override

        public View getView(int position, View view, ViewGroup parent) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category, null);
            TextView categoryText = view.findViewById(R.id.category);
            if (!sortType.get(position).isEmpty()) {
                categoryText.setText(sortType.get(position));
            }
            // A tap only records the index and redraws. Nothing is written to the activity until
            // Done.
            categoryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedItem = position;
                    notifyDataSetChanged();
                }
            });
            if (selectedItem == position) {
                categoryText.setTextColor(ContextCompat.getColor(ShoppingFilterActivity.this,
                        R.color.colorPrimaryDark));
            }

            // The Done listener is re-bound on every row draw, and every binding behaves the same.
            // For example, choosing the second entry sets sortBy to "1" and oldSortType to that
            // entry's text.
            TextView done = alertDialog.findViewById(R.id.done);
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedItem != -1) {
                        // getItemAtPosition reads from this adapter, so it returns the same string
                        // as sortType.get(selectedItem).
                        oldSortType = listView.getItemAtPosition(selectedItem).toString();
                        sortBy = String.valueOf(selectedItem);
                    }
                    // Runs even when nothing is selected. In that case the label is set to the
                    // current oldSortType, which is "" before any confirmed choice.
                    lblSortBy.setText(oldSortType);
                    alertDialog.dismiss();
                }
            });
            return view;
        }
    }

    /**
     * Same structure as SortAdapter for the men/women/children choice. Done writes the chosen text
     * to oldForType and lblFor and its code 1/2/3 to productFor.
     */
    public class ForAdapter extends BaseAdapter {
        List<String> forType = new ArrayList<>();
        ListView listView;
        int selectedItem = -1;

        public ForAdapter(List<String> forType, ListView listView, String oldForType) {
            this.forType.clear();
            this.forType.addAll(forType);
            this.listView = listView;
            // The last entry matching oldForType, ignoring case, becomes the starting selection.
            // An empty oldForType leaves it at -1.
            if (!TextUtils.isEmpty(oldForType)) {
                if (forType.size() != 0) {
                    for (int i = 0; i < forType.size(); i++) {
                        if (forType.get(i).equalsIgnoreCase(oldForType)) {
                            selectedItem = i;
                        }
                    }
                }
            }
        }

        @Override
        public int getCount() {
            return forType.size();
        }

        @Override
        public Object getItem(int position) {
            return forType.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category, null);
            TextView categoryText = view.findViewById(R.id.category);
            if (!forType.get(position).isEmpty()) {
                categoryText.setText(forType.get(position));
            }
            // A tap records the index and redraws. productFor changes only when Done is pressed.
            categoryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedItem = position;
                    notifyDataSetChanged();
                }
            });
            if (selectedItem == position) {
                categoryText.setTextColor(ContextCompat.getColor(ShoppingFilterActivity.this, R.color.colorPrimaryDark));
            }

            // Re-bound on every row draw, and every binding is equivalent. The index is converted
            // to the code used in onCreate.
            TextView done = alertDialog.findViewById(R.id.done);
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedItem != -1) {
                        oldForType = listView.getItemAtPosition(selectedItem).toString();
                        // Adding one maps indices 0 to 2 onto the codes "1" to "3". For example,
                        // choosing children at index 2 gives "3".
                        productFor = String.valueOf(selectedItem + 1);
                    }
                    // Runs even without a selection, in which case the label is set to the current
                    // oldForType, which may be "".
                    lblFor.setText(oldForType);
                    alertDialog.dismiss();
                }
            });
            return view;
        }
    }

    /**
     * After the superclass handling, starts ShoppingBrandActivity with the current filter. The
     * search text is read from the field at this moment rather than from searchText. Any value
     * never set, such as an unmoved price bound or an absent brand id, is passed as null. finish
     * closes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, ShoppingBrandActivity.class)
                .putExtra("search_txt", txtSearch.getText().toString().trim())
                .putExtra("product_for", productFor)
                .putExtra("category_id", categoryPositionId)
                .putExtra("brand_id", brandPositionId)
                .putExtra("sort_by", sortBy)
                .putExtra("max_price", maxPrice)
                .putExtra("min_price", minPrice));
        finish();
    }

}
