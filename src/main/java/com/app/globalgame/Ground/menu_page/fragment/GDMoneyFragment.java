/*
 * Loads the user's cause donations from the server one page at a time and shows them in a list, or
 * shows the server's message in place of the list. onCreateView inflates and binds the layout
 * once, then calls loadDonation, which resets paging, puts a fresh adapter over a new dataList and
 * requests page one. A scroll listener asks for the next page when the last row is visible. The
 * response callback either replaces or appends rows according to isClearList and updates
 * totalPage. isLoading, pageNum and isClearList are shared between the listener and the callback.
 */
package com.app.globalgame.Ground.menu_page.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.MyCauseDonation;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Shows the paged list of money donations made to the user's cause.
 */
public class GDMoneyFragment extends Fragment {

    @BindView(R.id.recyclerDonation)
    RecyclerView recyclerDonation;

    @BindView(R.id.tvMsg)
    TextView tvMsg;

    /**
     * This is the same list object the adapter holds, so rows added here appear after
     * notifyDataSetChanged.
     */
    private ArrayList<MyCauseDonation.Data> dataList = new ArrayList<>();

    /**
     * True for a first-page load, so the response replaces the rows; false for a later page, so
     * its rows are appended.
     */
    private boolean isClearList = true;

    /**
     * The page number to request next, counting from 1.
     */
    private int pageNum = 1;
    /**
     * Set from the last successful response; the scroll listener stops asking once pageNum reaches
     * it.
     */
    private int totalPage = 1;
    /**
     * Set while a request is in flight, so further scrolling does not start a second request for
     * the same page.
     */
    private boolean isLoading = false;
    String tabMaintain = "donation";

    View view;
    Context context;

    GDMoneyDonationAdapter donationAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is kept across calls, so inflating and binding happen only the first time,
        // while loadDonation runs on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_gd_money, null);
            ButterKnife.bind(GDMoneyFragment.this, view);
        }

        context = getActivity();

        loadDonation();

        return view;
    }

    /*
    Resets paging, sets up the donation list and loads the next page when scrolled to the end
     */
    void loadDonation(){

        dataList.clear();
        // A new list is created before the adapter is built, so the adapter and this field share
        // that one object.
        dataList = new ArrayList<>();

        pageNum = 1;
        totalPage = 1;
        isClearList=true;

        recyclerDonation.setVisibility(View.VISIBLE);
        recyclerDonation.setLayoutManager(new LinearLayoutManager(context));
        donationAdapter = new GDMoneyDonationAdapter(dataList, context, new GDMoneyDonationAdapter.Callbacklisten() {
            @Override
            public void clickitem(int pos) {

            }
        });

        recyclerDonation.setAdapter(donationAdapter);
        recyclerDonation.setNestedScrollingEnabled(false);

        // The first page is requested before the scroll listener is attached. The listener reads
        // pagination state that this call and its callback update.
        getMyCauseDonation();

        // This cast holds because a LinearLayoutManager was set on the list just above.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerDonation.getLayoutManager();

        recyclerDonation.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);



                // Fires whenever the last row is visible and no page request is in flight.
                if (!isLoading && manager.findLastVisibleItemPosition() == dataList.size() - 1) {

                    // Only advances while pages remain, so a totalPage of 0 on an empty result
                    // stops paging.
                    if (pageNum < totalPage) {
                        // For example, after page 1 of 3 this becomes 2, and the response appends
                        // its rows instead of replacing them.
                        pageNum++;
                        isClearList = false;
                        getMyCauseDonation();
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();


    }


    /*
     * Requests the current page of donations to the user's cause
     * */
    private void getMyCauseDonation() {
        // The request body has the form {"data": {langType, token, page, limit}}; page is sent as
        // a number and limit as the string "10".
        JsonObject jsonObject = new JsonObject();

        JsonObject data = new JsonObject();

        try {
            data.addProperty("langType", BaseActivity.langType);
            data.addProperty("token", getToken());
            data.addProperty("page", pageNum);
            data.addProperty("limit", "10");

            jsonObject.add("data", data);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        isLoading = true;
        // A loader is shown before each page request, and both callbacks below dismiss it.
        AppLoader.appLoader(context, getString(R.string.req)).show();

        Call<Object> call = ApiInterface.Creator.newFullTeamService().getMyCauseDonation(jsonObject);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                // Cleared before parsing, so a parse error below still lets the next scroll send a
                // new request.
                isLoading = false;
                try {
                    switch (response.code()) {
                        case 200:
                            // The body arrives as a plain Object, so it is turned back into JSON
                            // text with Gson for org.json to read status and message.
                            String objectr = new Gson().toJson(response.body());
                            JSONObject obj = new JSONObject(objectr);
                            String myCodeNu = obj.getString("status");
                            String message = obj.getString("message");

                            // Status "0" shows the server message and hides the list, leaving the
                            // rows loaded so far in dataList.
                            if (myCodeNu.equalsIgnoreCase("0")) {

                                tvMsg.setVisibility(View.VISIBLE);
                                tvMsg.setText(message);
                                recyclerDonation.setVisibility(View.GONE);


                            } else if (myCodeNu.equalsIgnoreCase("1")) {

                                if (isClearList) {
                                    dataList.clear();
                                }


                                tvMsg.setVisibility(View.GONE);
                                recyclerDonation.setVisibility(View.VISIBLE);

                                // The same JSON is parsed again into the typed model to get the
                                // rows and the page count.
                                MyCauseDonation vaultResModel = new Gson().fromJson(obj.toString(), MyCauseDonation.class);

                                dataList.addAll(vaultResModel.getData());
                                donationAdapter.notifyDataSetChanged();

                                // totalPage arrives as text; a value that is not a number throws
                                // into the catch below after the rows were already added.
                                totalPage = Integer.parseInt(vaultResModel.getTotalPages());

                            } else if (myCodeNu.equals("2")) {

                                // Status "2" clears the stored login and starts account selection
                                // in a new task with the old task cleared, then finishes every
                                // activity in this affinity.
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                getActivity().finishAffinity();
                            } else if (myCodeNu.equalsIgnoreCase("6")) {
                                tvMsg.setVisibility(View.VISIBLE);
                                tvMsg.setText(message);
                                recyclerDonation.setVisibility(View.GONE);
                            }

                            break;

                        // HTTP codes other than 200, 404 and 500 fall through with no message.
                        case 404:
                            Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception ex) {
                    Toast.makeText(context, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(context, "").dismiss();
                isLoading = false;
                // A failed next-page request moves pageNum back so the next scroll asks for the
                // same page again. For example, if page 3 fails, pageNum returns to 2 and reaching
                // the end requests page 3 again.
                if (!isClearList && pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads the token from the userData JSON in shared preferences. If that entry is missing or
     * empty, or has no token, the error is printed and an empty string is sent.
     */
    public String getToken() {
        String myToken = "";
        try {
            JSONObject obj = new JSONObject(SharedPref.getString(context, "userData", ""));
            myToken = obj.getString("token");

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myToken;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }



}
