/*
 * Shows the signed-in user's donation causes in a paged, searchable list; each cause can be
 * opened, edited or deleted. onResume resets paging and loads page 1 through loadGroundList, which
 * posts the token, keyword, limit and page and fills the shared arrayCause list that
 * GDDonationListAdapter displays. Scrolling the NestedScrollView to its bottom requests the next
 * page, up to totalPage, and the search box restarts at page 1 with a new keyword. page,
 * totalPage, isClearList and listCall are shared by these paths; listCall marks the one request
 * whose reply is used. A status of 2 or 5 in any reply clears the login and restarts at account
 * selection.
 */
package com.app.globalgame.Ground.menu.fragment.donation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.Ground.menu.fragment.donation.add.GDAddDonationActivity;
import com.app.globalgame.Ground.menu.fragment.donation.add.GDEditDonationActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.Donation;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GDDonationFragment extends Fragment {
    View view;
    Context context;

    /**
     * page is the 1-based page to fetch and limit is sent as the page size. totalPage comes from
     * the last successful reply's totalPages and starts at 1, so no further page is requested
     * until a reply raises it.
     */
    int page = 1;
    int limit = 10;
    int totalPage = 1;
    /**
     * Search term sent with every list request; an empty string asks for the unfiltered list.
     */
    String keyword = "";

    @BindView(R.id.tvAddDonations)
    TextView tvAddDonations;

    @BindView(R.id.tv_messge)
    TextView tv_messge;

    @BindView(R.id.rvDonationList)
    RecyclerView rvDonationList;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;

    GDDonationListAdapter donationListAdapter;

    /**
     * Static, so this one list is shared by every instance of the fragment. onResume replaces it
     * with a new list, and the adapter built there holds that same list object.
     */
    public static ArrayList<Donation> arrayCause = new ArrayList<>();

    /**
     * True when the next successful list reply should replace arrayCause rather than append to it.
     * onResume sets it and scroll paging clears it.
     */
    private boolean isClearList = true;

    /**
     * The list request whose reply will be used, or null when none is pending. Replies from any
     * other call are dropped, and scroll paging waits while this is non-null.
     */
    private Call<java.lang.Object> listCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls so bindings and scroll position
        // survive a back-stack return. The text and editor listeners below are added only with
        // the first inflation.
        context = getActivity();
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_gd_donation, null);
            ButterKnife.bind(this, view);
        // Clearing the box, or leaving only spaces, drops the keyword and reloads from page 1.
        // Typing text does nothing until the keyboard's search action is pressed.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable e) {
                if (e.toString().trim().length() == 0) {
                    keyword = "";
                    page = 1;
                    totalPage = 1;
                    arrayCause.clear();
                    loadGroundList();
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionid, KeyEvent event) {
                // Only the search action is consumed. Other actions return false so their default
                // handling still runs.
                if (actionid == EditorInfo.IME_ACTION_SEARCH) {

                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    tv_messge.setVisibility(View.GONE);
                    // The keyword is taken untrimmed here, while the clearing check above uses the
                    // trimmed length.
                    keyword = etSearch.getText().toString();
                    page = 1;
                    totalPage = 1;
                    arrayCause.clear();
                    loadGroundList();
                    return true;
                }
                return false;

            }
        });
        }
        return view;
    }

    @OnClick(R.id.tvAddDonations)
    public void tvAddDonations(View view) {
        startActivity(new Intent(context, GDAddDonationActivity.class));
    }


    @Override
    public void onResume() {
        super.onResume();

        // Every resume starts over with a fresh list and adapter, page 1 and replace mode, so
        // changes made in the add, edit or detail screens show on return.
        arrayCause = new ArrayList<>();
        page = 1;
        totalPage = 1;
        isClearList = true;
        // The adapter is set before the request, so donationListAdapter exists when the reply
        // calls notifyDataSetChanged.
        setAdapter();
        loadGroundList();
        // Setting this listener again replaces the one from an earlier resume. The bottom check
        // compares the last child's bottom with the visible bottom edge. For example, a child
        // bottom of 2400, a height of 800 and a scrollY of 1600 give 0, which counts as the
        // bottom.
        nestedScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Load the next page once the scroll view reaches its bottom
                if (nestedScroll.getChildAt(nestedScroll.getChildCount() - 1).getBottom() - (nestedScroll.getHeight() + nestedScroll.getScrollY()) == 0) {
                    try {
                        // With totalPage 3, pages 2 and 3 are fetched and then paging stops.
                        // A scroll event at the bottom while a page request is in flight is
                        // ignored, so page is bumped once per request.
                        if (page != totalPage && listCall == null) {
                            isClearList = false;
                            page += 1;
                            loadGroundList();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void setAdapter() {
        // Nested scrolling is turned off so the list scrolls with the NestedScrollView, whose
        // bottom check drives paging.
        rvDonationList.setLayoutManager(new LinearLayoutManager(context));
        donationListAdapter = new GDDonationListAdapter(arrayCause, context);
        rvDonationList.setAdapter(donationListAdapter);
        rvDonationList.setNestedScrollingEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Displays the Donation items of the list it was given. When built with arrayCause it shares
     * that list object, so a row removed here also leaves the fragment's list. A row click opens
     * the detail screen, and each row's popup menu offers edit and delete.
     */
    public class GDDonationListAdapter extends RecyclerView.Adapter<GDDonationListAdapter.MyViewHolder> {

        private ArrayList<Donation> array_cat;
        private Context context;

        public GDDonationListAdapter(ArrayList<Donation> array_cat, Context context) {
            this.array_cat = array_cat;
            this.context = context;
        }

        @Override
        public GDDonationListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_gd_donation_item, parent, false);
            return new GDDonationListAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Holders are reused, so the row's progress overlay is hidden again on every bind.
            holder.rlProgress.setVisibility(View.GONE);
            try {
                Donation st = array_cat.get(position);

                holder.tv_cusetitel.setText(st.getTitle());
                holder.tv_compunityfor.setText("Fund raising for -" + st.getStadiumName());
                holder.tv_categoryname.setText("Category -" + st.getCauseCategoryName());
                holder.tv_casueDesc.setText(st.getDescription());


                // default_image is shown while fullimage loads.
                Glide.with(context).load(st.getFullimage()).apply(new RequestOptions().placeholder(R.drawable.default_image))
                        .into(holder.img_ground);


                holder.rl_bs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, GDDonationDetailActivity.class);
                        intent.putExtra("cause_id", array_cat.get(position).getId());
                        context.startActivity(intent);
                    }
                });

                holder.img_popup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupMenu popup = new PopupMenu(context, holder.img_popup);
                        //Inflating the Popup using xml file
                        popup.inflate(R.menu.options_menu);
                        //registering popup with OnMenuItemClickListener
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {

                                // menu1 passes the item's ids, names, text and image values to the
                                // edit screen. menu2 asks for confirmation before deleting.
                                // Returning false reports the menu click as not handled.
                                switch (item.getItemId()) {
                                    case R.id.menu1:
                                        Intent intent = new Intent(context, GDEditDonationActivity.class);
                                        intent.putExtra("id", st.getId());
                                        intent.putExtra("img", st.getFullimage());
                                        intent.putExtra("stadum", st.getStadiumName());
                                        intent.putExtra("causename", st.getTitle());
                                        intent.putExtra("cat", st.getCauseCategoryName());
                                        intent.putExtra("desc", st.getDescription());
                                        intent.putExtra("sid", st.getStadiumId());
                                        intent.putExtra("cid", st.getCauseCategoryId());
                                        intent.putExtra("imagename", st.getImage());
                                        context.startActivity(intent);
                                        break;
                                    case R.id.menu2:
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                        builder.setIcon(R.mipmap.ic_launcher);
                                        builder.setMessage("Are you sure you want to delete?");
                                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                {
                                                    // Deletes by id, then removes the row at the
                                                    // position captured when this row was bound.
                                                    deleteCause(st.getId(), position);

                                                }
                                            }
                                        });
                                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        });
                                        builder.show();

                                        break;
                                    default:
                                        break;
                                }
                                return false;
                            }
                        });
                        popup.show();//showing popup menu
                    }
                });
            } catch (Exception e) {
                // A failure while binding is only logged, so the row can be left partly filled.
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return array_cat.size();
        }

        /**
         * Replaces the shown list with a copy of filteredModelList. After this the adapter no
         * longer shares arrayCause.
         */
        public void setitem(ArrayList<Donation> filteredModelList) {
            array_cat = new ArrayList<>();
            array_cat.addAll(filteredModelList);
            notifyDataSetChanged();
        }


        /**
         * Holds one row's views, which ButterKnife.bind fills through the row binding class.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_cusetitel)
            TextView tv_cusetitel;

            @BindView(R.id.tv_compunityfor)
            TextView tv_compunityfor;

            @BindView(R.id.tv_categoryname)
            TextView tv_categoryname;

            @BindView(R.id.tv_casueDesc)
            TextView tv_casueDesc;

            @BindView(R.id.rl_bs)
            RelativeLayout rl_bs;

            @BindView(R.id.img_popup)
            ImageView img_popup;

            @BindView(R.id.img_ground)
            ImageView img_ground;

            @BindView(R.id.rlProgress)
            RelativeLayout rlProgress;


            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);

            }

        }

        /**
         * Grows the image from zero to full size around its centre over 300 ms. The overshoot
         * interpolator carries it briefly past full size before it settles.
         */
        public void viewAnim(ImageView iv) {
            try {
                ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                anim.setDuration(300);
                anim.setInterpolator(new OvershootInterpolator());
                iv.startAnimation(anim);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Reads the token from the userData JSON saved in SharedPref, using this adapter's
         * context. Returns an empty string if nothing is stored, the JSON cannot be parsed or it
         * has no token.
         */
        public String getToken() {

            JSONObject obj;
            String str = "";
            try {
                String json = SharedPref.getString(context, "userData", "");
                obj = new JSONObject(json);
                str = obj.getString("token");
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return str;
        }

        /**
         * Posts {data: {langType 1, token, id}} to deleteCause. Status 1 removes the row and shows
         * "No Data Found" once no rows remain. Status 2 or 5 signs the user out, and any other
         * status, 404 or 500 shows a toast. A failed call only dismisses the loader and shows no
         * message.
         */
        private void deleteCause(String id, int position) {
            JsonObject json = new JsonObject();
            json.addProperty("langType", "1");
            json.addProperty("token", getToken());
            json.addProperty("id", id);

            JsonObject param = new JsonObject();
            param.add("data", json);

            AppLoader.appLoader(context, context.getString(R.string.req)).show();
            ApiInterface apiInterface = ApiInterface.Creator.newFullTeamService();
            Call<Object> call1 = apiInterface.deleteCause(param);
            call1.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    AppLoader.appLoader(context, "").dismiss();
                    try {
                        switch (response.code()) {
                            case 200:
                                String model = new Gson().toJson(response.body());
                                JSONObject obj = new JSONObject(model);

                                String status = obj.getString("status");
                                String message = obj.getString("message");

                                if (status.equals("1")) {

                                    array_cat.remove(position);
                                    notifyDataSetChanged();
                                    if (array_cat.size() == 0) {
                                        tv_messge.setVisibility(View.VISIBLE);
                                        tv_messge.setText("No Data Found");
                                    } else {
                                        tv_messge.setVisibility(View.GONE);
                                    }

                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                    // Sign-out: the stored login is cleared, account selection
                                    // starts as a new task that clears the old one, and
                                    // finishAffinity closes this activity's stack.
                                    SharedPref.clearLogin(getContext());
                                    Intent mainIntent = new Intent(getContext(), AccountTypeSelectionActivity.class);
                                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(mainIntent);
                                    getActivity().finishAffinity();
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
                }
            });


        }

    }

    /**
     * Posts {data: {langType 1, token, keyword, limit, page}} to getMyCause and records the call
     * in listCall. If a newer request is started before this one answers, for example a search
     * started during a page load, this reply is ignored.
     */
    void loadGroundList() {
        JsonObject json = new JsonObject();
        json.addProperty("langType", "1");
        json.addProperty("token", getToken());
        json.addProperty("keyword", keyword);
        json.addProperty("limit", limit);
        json.addProperty("page", page);

        JsonObject param = new JsonObject();
        param.add("data", json);

        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface apiInterface = ApiInterface.Creator.newFullTeamService();
        Call<java.lang.Object> call1 = apiInterface.getMyCause(param);
        listCall = call1;
        call1.enqueue(new Callback<java.lang.Object>() {
            @Override
            public void onResponse(Call<java.lang.Object> call, Response<java.lang.Object> response) {
                // The loader is dismissed before the stale check, so a dropped reply still hides
                // it.
                AppLoader.appLoader(context, "").dismiss();
                if (call != listCall) {
                    return;
                }
                listCall = null;
                // If the fragment is no longer attached, the reply is discarded after listCall is
                // cleared, so later paging is not blocked.
                if (getContext() == null) return;
                try {
                    switch (response.code()) {
                        case 200:
                            String model = new Gson().toJson(response.body());
                            JSONObject obj = new JSONObject(model);

                            String status = obj.getString("status");
                            String message = obj.getString("message");

                            if (status.equals("1")) {

                                // totalPages caps scroll paging. With 3, pages 2 and 3 are
                                // requested and then the bottom check stops.
                                totalPage = obj.getInt("totalPages");

                                // Replace mode applies only to the first page after onResume;
                                // scroll pages append. The search and clear paths empty arrayCause
                                // themselves before their request.
                                if (isClearList) {
                                    arrayCause.clear();
                                }


                                // Every key is read with getString, so an item missing any key
                                // throws. Items added before it stay, and the catch below shows
                                // the exception message.
                                JSONArray jsonArray = obj.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    Donation storeDetails = new Donation();
                                    storeDetails.setId(jsonObject.getString("id"));
                                    storeDetails.setUserId(jsonObject.getString("userId"));
                                    storeDetails.setStadiumId(jsonObject.getString("stadiumId"));
                                    storeDetails.setCauseCategoryId(jsonObject.getString("causeCategoryId"));
                                    storeDetails.setTitle(jsonObject.getString("title"));
                                    storeDetails.setDescription(jsonObject.getString("description"));
                                    storeDetails.setImage(jsonObject.getString("image"));
                                    storeDetails.setCreatedDate(jsonObject.getString("createdDate"));
                                    storeDetails.setUpdatedDate(jsonObject.getString("updatedDate"));
                                    storeDetails.setStatus(jsonObject.getString("status"));
                                    storeDetails.setStadiumName(jsonObject.getString("stadiumName"));
                                    storeDetails.setCauseCategoryName(jsonObject.getString("causeCategoryName"));
                                    storeDetails.setFullimage(jsonObject.getString("fullimage"));
                                    storeDetails.setThumbImage(jsonObject.getString("thumbImage"));
                                    arrayCause.add(storeDetails);
                                }


                                tv_messge.setVisibility(View.GONE);
                                rvDonationList.setVisibility(View.VISIBLE);

                                // An empty result keeps the current adapter. Page 1 with items
                                // gets a new adapter over arrayCause, and a later page only
                                // refreshes. The notify after this block runs in both cases.
                                if (arrayCause == null || arrayCause.size() <= 0) {
                                } else {
                                    if (page == 1) {
                                        rvDonationList.setLayoutManager(new LinearLayoutManager(context));
                                        donationListAdapter = new GDDonationListAdapter(arrayCause, context);
                                        rvDonationList.setAdapter(donationListAdapter);
                                        rvDonationList.setNestedScrollingEnabled(false);
                                    } else {
                                        donationListAdapter.notifyDataSetChanged();
                                    }
                                }
                                donationListAdapter.notifyDataSetChanged();
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(getContext());
                                Intent mainIntent = new Intent(getContext(), AccountTypeSelectionActivity.class);
                                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(mainIntent);
                                getActivity().finishAffinity();
                            } else if (status.equals("6")) {
                                rvDonationList.setVisibility(View.GONE);
                                tv_messge.setVisibility(View.VISIBLE);
                                tv_messge.setText(message);
                            }

                            break;
                        // Only HTTP 200, 404 and 500 are handled; any other code leaves the screen
                        // unchanged.
                        case 404:
                            Toast.makeText(getContext(), "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(getContext(), "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(getContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<java.lang.Object> call, Throwable t) {
                AppLoader.appLoader(context, "").dismiss();
                // Only a failure of the current call is reported, and it rolls page back one step.
                // For example, if page 3 fails, page returns to 2 and the next bottom scroll asks
                // for page 3 again.
                if (call == listCall) {
                    listCall = null;
                    if (page > 1) {
                        page -= 1;
                    }
                    Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Same token lookup as the adapter's, but using the host activity. Returns an empty string
     * when the stored userData is absent, cannot be parsed or lacks a token.
     */
    public String getToken() {

        JSONObject obj;
        String str = "";
        try {
            String json = SharedPref.getString(getActivity(), "userData", "");
            obj = new JSONObject(json);
            str = obj.getString("token");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
