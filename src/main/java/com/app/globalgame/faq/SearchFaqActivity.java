/*
 * Searches FAQ questions on the server and lists the results with paging. Every load goes through
 * getFaqData, which posts the search term and page number. The response either replaces or extends
 * arrayQue, depending on isClearList, and then rebuilds or refreshes SearchFaqListAdapter. The
 * fields page, totalPage, isClearList and isLoading are shared by the search box listeners, the
 * scroll listener and the network callbacks, and each trigger sets them before calling getFaqData.
 * onResume resets this state and installs the scroll listener that asks for further pages, and
 * tapping a result opens FaqDetailActivity.
 */
package com.app.globalgame.faq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

public class SearchFaqActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.imgBackAppbar)
    ImageView imgBackAppbar;
    @BindView(R.id.ivReceiverAvtar)
    ImageView ivReceiverAvtar;
    Context context;
    @BindView(R.id.rvFaqList)
    RecyclerView rvFaqList;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.etSearch)
    EditText etSearch;
    SearchFaqListAdapter searchFaqListAdapter;
    /**
     * Rows shown by the adapter. onResume replaces this with a new list, so loadFaqQ has to run
     * afterwards for the adapter to hold the same list.
     */
    private ArrayList<Question> arrayQue = new ArrayList<>();
    /**
     * The search term sent with every request. It is set when the search key is pressed and reset
     * when the box is emptied.
     */
    String search = "";
    /**
     * page is the page being asked for, and totalPage is the page count last reported by the
     * server; paging stops once page reaches totalPage.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * True when the next response should replace the list, and false when it should be appended.
     */
    private boolean isClearList = true;
    /**
     * Set while a request is in flight, so scrolling does not start a second one meanwhile.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_faq);
        context = this;

        ButterKnife.bind(this);
        tvPageTitle.setText("Search");
        rvFaqList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        imgBackAppbar.setOnClickListener(this);

        // First load with an empty search term, made before the search box listeners below are
        // attached.
        getFaqData();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the box reloads page 1 with an empty search term. Other edits send
                // nothing until the search key is pressed.
                if (editable.toString().length() == 0) {
                    search = "";
                    page = 1;
                    isClearList = true;
                    getFaqData();
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new search from page 1. Returning
                // true marks it handled, and any other action is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = etSearch.getText().toString();
                    page = 1;
                    isClearList = true;
                    getFaqData();
                    return true;
                }
                return false;
            }
        });
    }

    void loadFaqQ() {
        // Builds a fresh adapter over the current arrayQue. A tap reads arrayQue at that moment
        // and passes the item's id to FaqDetailActivity under the key ID.
        searchFaqListAdapter = new SearchFaqListAdapter(arrayQue, context, new SearchFaqListAdapter.Callbacklisten() {
            @Override
            public void clickitem(int posison) {
                Intent intent = new Intent(context, FaqDetailActivity.class);
                intent.putExtra("ID", arrayQue.get(posison).getId());
                startActivity(intent);
            }
        });

        rvFaqList.setAdapter(searchFaqListAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back arrow is handled, and it acts like the system back button.
            case R.id.imgBackAppbar:
                onBackPressed();
                break;

        }
    }

    public void getFaqData() {
        // The request fields go inside a data object. page and the limit of 30 rows are sent as
        // strings, and category_id is sent empty.
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("langType", langType);
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("category_id", "");
        jsonObject.addProperty("search", search);
        jsonObject.addProperty("page", String.valueOf(page));
        jsonObject.addProperty("limit", "30");

        final JsonObject jsonObject1 = new JsonObject();
        jsonObject1.add("data", jsonObject);

        AppLoader.appLoader(context, getString(R.string.req)).show();
        // Set before the call, so the scroll listener will not queue another page while this one
        // is pending.
        isLoading = true;

        Call<Object> call = ApiInterface.Creator.newFullTeamService().getFaq(jsonObject1);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                // Cleared on any response, whatever its status code, so paging can go on
                // afterwards.
                isLoading = false;
                try {
                    switch (response.code()) {
                        case 200: {
                            // The body arrives as a plain Object, so it is turned back into JSON
                            // text with Gson and then reparsed with org.json to read fields by
                            // name.
                            String resstr = new Gson().toJson(response.body());
                            JSONObject objResponse = new JSONObject(resstr);
                            String status = objResponse.getString("status");
                            String message = objResponse.getString("message");
                            if (status.equals("1")) {
                                // totalPages arrives as a string. If it is missing or not a
                                // number, this throws before the list is touched, and the catch
                                // below reports it.
                                totalPage = Integer.parseInt(objResponse.getString("totalPages"));
                                rvFaqList.setVisibility(View.VISIBLE);
                                tvEmpty.setVisibility(View.GONE);
                                if (isClearList) {
                                    arrayQue.clear();
                                }
                                JSONArray jsonArray = objResponse.getJSONArray("data");
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                                    Question q = new Question();
                                    q.setque(jsonObject.getString("name"));
                                    q.setDesc(jsonObject.getString("description"));
                                    q.setId(jsonObject.getString("id"));
                                    arrayQue.add(q);
                                }
                                // A fresh list gets a new adapter, while a further page only
                                // notifies the current one so the scroll position is kept.
                                if (isClearList) {
                                    loadFaqQ();
                                } else {
                                    searchFaqListAdapter.notifyDataSetChanged();
                                }

                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                // Status 2 or 5 clears the stored login and restarts at
                                // AccountTypeSelectionActivity in a new task, closing every
                                // activity of this task.
                                SharedPref.clearLogin(context);
                                Intent i = new Intent(context, AccountTypeSelectionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finishAffinity();
                            } else if (status.equalsIgnoreCase("6")) {
                                // Status 6 hides the list and shows the server's message in the
                                // empty view instead. Any other status leaves the screen as it is.
                                rvFaqList.setVisibility(View.GONE);
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText(message);
                            }
                            break;
                        }
                        // HTTP codes other than 200, 404 and 500 are ignored without any message.
                        case 404:
                            Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    // Parsing failures, such as a missing field, are shown as a toast with the
                    // exception message.
                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(context, "").dismiss();
                isLoading = false;
                // A failed next-page request undoes its increment, so the next scroll to the
                // bottom asks for the same page again. For example, if page 2 fails, page goes
                // back to 1 and the next scroll raises it to 2 again.
                if (!isClearList) {
                    page--;
                }
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts from a new empty list at page 1, so the rows are fetched again rather
        // than kept from before.
        arrayQue = new ArrayList<>();
        page = 1;
        totalPage = 1;
        isClearList = true;
        /*
         * Call By paggination
         * */
        loadFaqQ();
        // The adapter is attached to the empty list first. Because isClearList is true, the
        // response then builds a new adapter over the filled list.
        getFaqData();
        // The cast holds because onCreate set a LinearLayoutManager, and onCreate runs before
        // onResume.
        final LinearLayoutManager manager = (LinearLayoutManager) rvFaqList.getLayoutManager();
        // Scroll listeners from earlier resumes are removed before a new one is added.
        rvFaqList.clearOnScrollListeners();
        rvFaqList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Fires when the last row is visible and no page is loading; page < totalPage
                // stops further requests once the final page has been asked for.
                if (manager.findLastVisibleItemPosition() == arrayQue.size() - 1) {
                    if (!isLoading && page < totalPage) {
                        // For example, with totalPage 3, reaching the bottom on page 1 loads page
                        // 2 and appends it, then page 3. On page 3 the check fails, so no more
                        // requests are sent.
                        page++;
                        isClearList = false;
                        getFaqData();
                    }

                }
            }
        });
        /*
         * Call By paggination End
         * */


    }
}
