/*
 * Shows FAQs grouped by category. One request fetches up to 30 categories, and they are drawn as a
 * row of chips. The selected chip's questions are then fetched ten per page into a RecyclerView.
 * getFaqCatData fills array_cat and calls addQuestions, which redraws every chip; for the chip at
 * position it resets paging and calls getFaqData. getFaqData either replaces array_que and builds
 * a new FaqListAdapter, or appends and notifies, depending on isClearList. onResume resets paging,
 * reloads the selected category and installs the scroll listener that asks for further pages.
 */
package com.app.globalgame.faq;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.Question;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaqActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to this activity in onCreate and used for dialogs, toasts and intents, including inside
     * the network callbacks.
     */
    Context context;
    @BindView(R.id.imgBackAppbar)
    ImageView imgBackAppbar;
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.ivReceiverAvtar)
    ImageView ivReceiverAvtar;
    @BindView(R.id.rvFaqList)
    RecyclerView rvFaqList;
    LinearLayoutManager linearLayoutManager;
    QueRowListAdapter queRowListAdapter;
    FaqListAdapter faqListAdapter;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.horizontalFaq)
    HorizontalScrollView horizontalFaq;
    @BindView(R.id.llFaqCategory)
    LinearLayout llFaqCategory;

    /**
     * Categories from getFaqCatData, each a Question carrying only a name and an id; position
     * indexes into this list.
     */
    private ArrayList<Question> array_cat = new ArrayList<>();
    /**
     * Questions of the selected category across all loaded pages; FaqListAdapter reads this same
     * list, so once it is replaced a new adapter has to be built.
     */
    private ArrayList<Question> array_que = new ArrayList<>();

    /**
     * Id of the selected category, sent as category_id; it stays empty until addQuestions selects
     * a chip.
     */
    String catID = "";
    private int categoryPage = 1;
    private int categoryTotalPage = 1;
    /**
     * Last page requested and the page count taken from totalPages; paging stops when faqPage
     * reaches faqTotalPage, so with 3 pages only pages 1, 2 and 3 are requested.
     */
    private int faqPage = 1;
    private int faqTotalPage = 1;
    /**
     * True when the next getFaqData response should replace array_que and build a new adapter,
     * false when it should append; only the scroll listener sets it to false.
     */
    private boolean isClearList = true;
    /**
     * True from the moment getFaqData sends until either callback runs, so the scroll listener
     * sends nothing meanwhile.
     */
    private boolean isLoading = false;

    /**
     * Index in array_cat of the highlighted chip; it is kept across redraws so addQuestions knows
     * which category to load, and it starts at the first category.
     */
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        context = this;
        ButterKnife.bind(this);
        tvPageTitle.setText("FAQs");
        rvFaqList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        getFaqCatData();
        imgBackAppbar.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
    }

    /*faq a/q load*/
    void loadFaqQ() {
        // A new adapter is built for each fresh list; a further page only notifies it, so the
        // list keeps its scroll position.
        faqListAdapter = new FaqListAdapter(array_que, context, new FaqListAdapter.Callbacklisten() {
            @Override
            public void clickitem(int position) {
                // Opens the detail screen for the tapped row, passing its id under the ID key that
                // FaqDetailActivity reads.
                Intent intent = new Intent(FaqActivity.this, FaqDetailActivity.class);
                intent.putExtra("ID", array_que.get(position).getId());
                startActivity(intent);
            }
        });
        rvFaqList.setAdapter(faqListAdapter);
        // The list does not scroll by itself; the enclosing NestedScrollView scrolls it, and that
        // view's scroll listener in onResume drives paging.
        rvFaqList.setNestedScrollingEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // Only the search and back icons are registered with this listener.
        switch (v.getId()) {
            case R.id.ivSearch:
                startActivity(new Intent(context, SearchFaqActivity.class));
                break;

            case R.id.imgBackAppbar:
                onBackPressed();
                break;
        }
    }

    /* get faq category data */
    public void getFaqCatData() {
        // Emptied before the request, so a repeated call starts from an empty list.
        array_cat.clear();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", langType);
        jsonObject.addProperty("token", getToken());
        // Page and limit are fixed, so at most the first 30 categories are ever shown.
        jsonObject.addProperty("page", "1");
        jsonObject.addProperty("limit", "30");
        JsonObject mainObj = new JsonObject();
        mainObj.add("data", jsonObject);
        Dialog dialog = AppLoader.appLoader(context, getString(R.string.req));
        dialog.show();
        Call<Object> call = ApiInterface.Creator.newFullTeamService().getFaqCat(mainObj);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    int statusCode = response.code();
                    switch (statusCode) {
                        case 200:
                            // The body arrives as a generic Object and is turned back into JSON
                            // text so org.json can read status, message and data; a missing key
                            // throws and ends up in the catch below as a toast.
                            String jsonOutput = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(jsonOutput);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            if (status.equals("1")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    Question data = new Question();
                                    data.setque(object.getString("name"));
                                    data.setId(object.getString("id"));
                                    data.setShow(false);
                                    array_cat.add(data);
                                }
                                // With no categories, no chip is drawn and no question request is
                                // made, so the list stays as onResume left it.
                                if (array_cat != null && array_cat.size() > 0) {
                                    addQuestions();
                                }
                            } else if (status.equals("2")) {
                                // Status 2 and 5 are handled the same way: the stored login is
                                // cleared and the task is replaced by the account type screen, so
                                // back does not return here.
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else if (status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            }
                            break;
                        // Any other HTTP code does nothing beyond closing the loader.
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
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                // A network failure only closes the loader; no chips are drawn.
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

    /* get faq data of the selected category */
    public void getFaqData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", langType);
        jsonObject.addProperty("token", getToken());
        // Depends on catID set by addQuestions; search is sent empty so the whole category is
        // listed.
        jsonObject.addProperty("category_id", catID);
        jsonObject.addProperty("search", "");
        // faqPage is sent as a number while limit is sent as a string; each page holds at most ten
        // questions.
        jsonObject.addProperty("page", faqPage);
        jsonObject.addProperty("limit", "10");
        JsonObject mainObj = new JsonObject();
        mainObj.add("data", jsonObject);
        Dialog dialog = AppLoader.appLoader(context, getString(R.string.req));
        dialog.show();
        isLoading = true;
        Call<Object> call = ApiInterface.Creator.newFullTeamService().getFaq(mainObj);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                isLoading = false;
                try {
                    int statusCode = response.code();
                    switch (statusCode) {
                        case 200:
                            String jsonOutput = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(jsonOutput);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            if (status.equals("1")) {
                                nsv.setVisibility(View.VISIBLE);
                                tvEmpty.setVisibility(View.GONE);

                                // Only a fresh load drops the earlier rows; a further page is
                                // appended after those already shown.
                                if (isClearList) {
                                    array_que.clear();
                                }

                                // Refreshed on every page so the scroll listener knows when to
                                // stop; a non-numeric value throws and ends up in the catch.
                                faqTotalPage = Integer.parseInt(jsonObject.getString("totalPages"));
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    Question data = new Question();
                                    data.setque(object.getString("name"));
                                    data.setDesc(object.getString("description"));
                                    data.setId(object.getString("id"));
                                    array_que.add(data);
                                }

                                if (isClearList) {
                                    loadFaqQ();
                                } else {
                                    faqListAdapter.notifyDataSetChanged();
                                }
                            } else if (status.equals("2")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else if (status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else if (status.equalsIgnoreCase("6")) {
                                nsv.setVisibility(View.GONE);
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText(message);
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
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                AppLoader.appLoader(context, "").dismiss();
                isLoading = false;
                // A failed further page rolls faqPage back, so the next bottom hit asks for the
                // same page again: a failed page 2 sets faqPage back to 1, and the retry requests
                // 2.
                if (!isClearList) {
                    faqPage--;
                }
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replaced, not cleared, so the adapter built next sees the new empty list; before the
        // categories arrive there is no catID, and their chips load the first one's questions.
        array_que = new ArrayList<>();
        faqPage = 1;
        faqTotalPage = 1;
        isClearList = true;
        loadFaqQ();
        if (!catID.isEmpty()) getFaqData();

        // load the next page once the list is scrolled to the bottom
        nsv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The last child of the NestedScrollView holds the content, and diff is how far
                // its bottom lies below the visible bottom edge; for example bottom 2400, height
                // 1800 and scrollY 600 give 0, which triggers the load.
                View view = (View) nsv.getChildAt(nsv.getChildCount() - 1);
                int diff = (view.getBottom() - (nsv.getHeight() + nsv.getScrollY()));
                if (diff == 0) {
                    try {
                        // Stops at the last page and while a request is pending; with faqTotalPage
                        // 1, no further page is ever requested.
                        if (faqPage < faqTotalPage && !isLoading) {
                            // Makes the coming response append instead of replace.
                            isClearList = false;
                            // The page is advanced before the request; no second bottom hit sends
                            // another one while the first is in flight.
                            faqPage = faqPage + 1;
                            getFaqData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void addQuestions() {
        try {
            // Removes the previous chips, so each call, including the one from a chip tap, redraws
            // the row from scratch instead of adding to it.
            llFaqCategory.removeAllViews();
            for (int i = 0; i < array_cat.size(); i++) {

                RelativeLayout relativeLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.ad_que_item, null);
                TextView tvQue = relativeLayout.findViewById(R.id.tvShort);

                tvQue.setText(array_cat.get(i).getque());

                // Only the chip at position is highlighted and starts a reset fetch of its
                // questions; if position lies past the end of array_cat, no chip is selected and
                // nothing is loaded.
                if (position == i) {
                    tvQue.setBackgroundResource(R.drawable.round_que);
                    tvQue.setTextColor(ContextCompat.getColor(FaqActivity.this, R.color.white));
                    catID = array_cat.get(position).getId();
                    faqPage = 1;
                    faqTotalPage = 1;
                    isClearList = true;
                    getFaqData();
                } else {
                    tvQue.setBackgroundResource(R.drawable.round_light_que);
                    tvQue.setTextColor(ContextCompat.getColor(FaqActivity.this, R.color.colorQuestionLabel));
                }

                // Copy of the loop index for the lambda; a tap stores it as position and redraws
                // every chip, which fetches that category from page 1.
                final int tpos = i;
                tvQue.setOnClickListener(view -> {
                    position = tpos;
                    addQuestions();
                });
                llFaqCategory.addView(relativeLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
