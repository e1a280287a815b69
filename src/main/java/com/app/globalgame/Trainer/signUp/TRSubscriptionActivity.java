/*
 * Shows the subscription plans during sign-up or when editing an existing subscription, and sends
 * either the chosen plan or a cancellation to the backend. onCreate binds the views and attaches
 * an adapter over the shared dataArrayList. It then sets up the screen for edit or sign-up mode
 * from the IS_EDIT extra and loads plans from one of two list endpoints depending on getRole().
 * The finish button reads the adapter's selected position: for role "2" the first plan is
 * subscribed here through setSubscriptionAPI, and every other choice is wrapped with Parceler and
 * handed to MyCardTRActivity. Every request nests its fields in a "data" object and shows an
 * AppLoader while pending, and a status of "2" or "5" clears the saved login and restarts at
 * account-type selection.
 */
package com.app.globalgame.Trainer.signUp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.Player.menu.PLMenuActivity;
import com.app.globalgame.Player.signup.PLCompleteProfileActivity;
import com.app.globalgame.Player.signup.PLSelectSportsActivity;
import com.app.globalgame.R;
import com.app.globalgame.Trainer.menu.TRMenuActivity;
import com.app.globalgame.Trainer.signUp.adapter.SubscriptionPlanTrAdapter;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.TRSubscriptionPlan;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.JsnParse;
import com.app.globalgame.utils.SharedPref;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The selected plan index is not stored here but in the adapter's pos field, which both onClick
 * and setSubscriptionAPI read from subscriptionPlanTrAdapter.
 */
public class TRSubscriptionActivity extends BaseActivity {
    @BindView(R.id.btnFinish)
    public MaterialButton btnFinish;
    @BindView(R.id.recyclerSubscriptionPlan)
    RecyclerView recyclerSubscriptionPlan;
    @BindView(R.id.linearProfileHeader)
    LinearLayout linearProfileHeader;
    @BindView(R.id.lblNotNow)
    TextView lblNotNow;
    @BindView(R.id.lblCancelSubscription)
    TextView lblCancelSubscription;
    @BindView(R.id.relativeHeader)
    RelativeLayout relativeHeader;
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;

    // Data Set
    SubscriptionPlanTrAdapter subscriptionPlanTrAdapter;
    /**
     * Holds the last parsed list response, and onClick indexes its getData() with the adapter
     * position; it stays null until a list call succeeds with status "1".
     */
    TRSubscriptionPlan trSubscriptionPlan;

    /**
     * Both list callbacks append to this same instance with addAll and then notify the adapter
     * that setPlanTitleAdapter built over it; setSubscriptionAPI reads the selected plan's id from
     * it.
     */
    List<TRSubscriptionPlan.Data> dataArrayList = new ArrayList<>();

    /**
     * Filled once in onCreate from activeSubscription().
     */
    public String activePlan = "";
    /**
     * True when the screen is opened with the IS_EDIT extra. It decides the header, the button
     * label, whether profileStatus is sent, where a successful subscribe navigates and whether
     * back opens a profile step.
     */
    boolean isEdit;
    /**
     * Key for the boolean extra read in onCreate; the flag passed on to MyCardTRActivity uses that
     * class's own IS_EDIT key.
     */
    public static String IS_EDIT = "IS_EDIT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tr_subscription);
        // Must run after setContentView and before any bound field such as
        // recyclerSubscriptionPlan or btnFinish is used below.
        ButterKnife.bind(this);

        // The adapter is attached before any request is sent, so the list callbacks always have an
        // adapter to notify when data arrives.
        setPlanTitleAdapter();

        activePlan = activeSubscription();

        // Defaults to false, so a launch without the extra gets the sign-up layout.
        isEdit = getIntent().getBooleanExtra(IS_EDIT, false);

        if (isEdit) {
            // In edit mode the update button starts grey and disabled, so no update can be sent
            // from it until it is enabled again.
            btnFinish.setBackgroundColor(getResources().getColor(R.color.gray));
            btnFinish.setEnabled(false);
            setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            linearProfileHeader.setVisibility(View.GONE);
            relativeHeader.setVisibility(View.VISIBLE);
            // The cancel link is shown only when activeSubscription() returns "1" (compared
            // ignoring case); the sign-up branch hides it explicitly.
            if (activeSubscription().equalsIgnoreCase("1"))
                lblCancelSubscription.setVisibility(View.VISIBLE);
            btnFinish.setText(R.string.update);
        } else {
            // Sign-up mode uses a white status bar with the profile header, while edit mode uses
            // the primary colour with the app-bar header.
            setStatusBarColor(getResources().getColor(R.color.white));
            linearProfileHeader.setVisibility(View.VISIBLE);
            relativeHeader.setVisibility(View.GONE);
            lblCancelSubscription.setVisibility(View.GONE);
            btnFinish.setText("Next");
        }

        tvPageTitle.setText(R.string.subscription);

        // Role "2" loads plans from userSubscriptionList and every other role from
        // trainerSubscriptionList; the not-now link ends up hidden in both branches.
        if (getRole().equalsIgnoreCase("2")) {
            userSubscriptionList();
            lblNotNow.setVisibility(View.GONE);
        } else {
            lblNotNow.setVisibility(View.GONE);
            trainerSubscriptionList();
        }
    }

    /**
     * The bar is coloured only on API 21 and later, where FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must
     * be set and FLAG_TRANSLUCENT_STATUS cleared for setStatusBarColor to take effect; on older
     * versions the call does nothing.
     */
    private void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(color);
        }
    }

    private void setPlanTitleAdapter() {
        subscriptionPlanTrAdapter = new SubscriptionPlanTrAdapter(this, dataArrayList);
        recyclerSubscriptionPlan.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list does not run its own nested scroll.
        recyclerSubscriptionPlan.setNestedScrollingEnabled(false);
        recyclerSubscriptionPlan.setAdapter(subscriptionPlanTrAdapter);
    }

    /**
     * A single handler serves all five clickable views and switches on the view id.
     */
    @OnClick({R.id.imgBackAppbar, R.id.ivClosePage, R.id.lblNotNow, R.id.btnFinish, R.id.lblCancelSubscription})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBackAppbar:
            case R.id.ivClosePage:
                onBackPressed();
                break;

            case R.id.btnFinish:
                // With role "2" and the first row selected (pos 0), the plan is subscribed here.
                // With role "2" and pos 1 or higher, as with any selection for other roles, the
                // plan object from trSubscriptionPlan and the edit flag are passed to
                // MyCardTRActivity.
                if (getRole().equalsIgnoreCase("2")) {
                    if (subscriptionPlanTrAdapter.pos == 0) { // First plan is subscribed directly, without a card
                        setSubscriptionAPI();
                    } else {
                        startActivity(new Intent(TRSubscriptionActivity.this, MyCardTRActivity.class).
                                putExtra("subscription_plan", Parcels.wrap(trSubscriptionPlan.getData().get(subscriptionPlanTrAdapter.pos)))
                                .putExtra(MyCardTRActivity.IS_EDIT, isEdit));
                    }
                } else {
                    startActivity(new Intent(TRSubscriptionActivity.this, MyCardTRActivity.class).
                            putExtra("subscription_plan", Parcels.wrap(trSubscriptionPlan.getData().get(subscriptionPlanTrAdapter.pos)))
                            .putExtra(MyCardTRActivity.IS_EDIT, isEdit));
                }

                break;

            case R.id.lblNotNow:
                // Records profile status "3" locally before leaving for sport selection.
                SharedPref.setString(this, "profileStatus", "3");
                Intent intent = new Intent(this, PLSelectSportsActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity of the task, so back
                // cannot return to this screen or earlier sign-up steps.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;

            case R.id.lblCancelSubscription:
                // The cancel request is not sent directly; it waits for the Yes button in the
                // confirmation dialog.
                cancelSubscriptionDialog();

                break;

        }
    }

    @Override
    public void onBackPressed() {
        // During sign-up, back reopens the previous profile step: PLCompleteProfileActivity for
        // role "2" and PLSelectSportsActivity otherwise. In edit mode back simply closes this
        // screen.
        if (!isEdit) {
            if (getRole().equalsIgnoreCase("2"))
                startActivity(new Intent(this, PLCompleteProfileActivity.class));
            else startActivity(new Intent(this, PLSelectSportsActivity.class));
        }
        finish();
    }

    private void setSubscriptionAPI() {

        // Builds the {"data": {...}} envelope that every request here uses; cardId is sent empty
        // because onClick reaches this method only for role "2" with the first plan selected.
        JsonObject jsond = new JsonObject();
        jsond.addProperty("langType", "1");
        jsond.addProperty("token", getToken());
        // Reads the id from dataArrayList at the adapter position, while the card path reads
        // trSubscriptionPlan; after one successful list call both hold the same entries in the
        // same order.
        jsond.addProperty("subscriptionId", dataArrayList.get(subscriptionPlanTrAdapter.pos).getId());
        jsond.addProperty("cardId", "");

        // profileStatus is sent only during sign-up, as "3" for role "2" and "4" for other roles;
        // an edit leaves the field out.
        if (!isEdit) {
            if (getRole().equalsIgnoreCase("2")) {
                jsond.addProperty("profileStatus", "3");
            } else jsond.addProperty("profileStatus", "4");
        }

        JsonObject json = new JsonObject();
        json.add("data", jsond);


        // Showing the loader is wrapped in a try, so an exception while showing it is logged and
        // the request is still sent.
        try {
            AppLoader.appLoader(this, getString(R.string.req)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<Object> call = ApiInterface.Creator.newFullTeamService().userSubscription(json);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The loader is dismissed first, whatever the HTTP code, before the body is
                // parsed.
                AppLoader.appLoader(TRSubscriptionActivity.this, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            // The body arrives as a generic Object, so it is re-serialised with
                            // Gson and parsed with org.json to read fields by name. A missing
                            // status or message throws into the catch below, which toasts the
                            // exception message.
                            String json = new Gson().toJson(response.body());
                            JSONObject responseObject = new JSONObject(json);
                            String status = responseObject.getString("status");
                            String message = responseObject.getString("message");


                            if (status.equals("1")) {
                                Toast.makeText(TRSubscriptionActivity.this, message, Toast.LENGTH_SHORT).show();
                                // In edit mode a success returns to the role's menu screen. During
                                // sign-up it stores the returned user data and profileStatus, then
                                // opens the next step in a fresh task.
                                if (isEdit) {
                                    if (getRole().equalsIgnoreCase("2")) {
                                        Intent intent = new Intent(TRSubscriptionActivity.this, PLMenuActivity.class);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        Intent intent = new Intent(TRSubscriptionActivity.this, TRMenuActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    try {

                                        // data is read as a string and parsed again so JsnParse
                                        // can look up profileStatus in it. A JSONException here is
                                        // only logged, and the navigation below still runs.
                                        String data = responseObject.getString("data");
                                        JSONObject jsonObjectData = new JSONObject(data);

                                        SharedPref.setString(TRSubscriptionActivity.this, "userData", responseObject.getJSONObject("data").toString());
                                        SharedPref.setString(TRSubscriptionActivity.this, "profileStatus", JsnParse.getI(TRSubscriptionActivity.this).getValFromJsn("profileStatus", jsonObjectData));

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Role "2" continues to sport selection and other roles to
                                    // SelectGDForTrainingActivity; the cleared task keeps back
                                    // from returning here.
                                    if (getRole().equalsIgnoreCase("2")) {
                                        Intent intent = new Intent(TRSubscriptionActivity.this, PLSelectSportsActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(TRSubscriptionActivity.this, SelectGDForTrainingActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                    }
                                    finish();
                                }
                            } else {
                                // Status "2" or "5" clears the saved login and restarts at
                                // AccountTypeSelectionActivity, and finishAffinity closes the
                                // remaining activities. Any other status that is not "1" toasts
                                // the server message.
                                switch (status) {
                                    case "2":
                                    case "5":
                                        SharedPref.clearLogin(TRSubscriptionActivity.this);
                                        Intent i = new Intent(TRSubscriptionActivity.this, AccountTypeSelectionActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(i);
                                        finishAffinity();

                                        break;
                                    default:
                                        AppLoader.appLoader(TRSubscriptionActivity.this, "").dismiss();
                                        Toast.makeText(TRSubscriptionActivity.this, message, Toast.LENGTH_SHORT).show();
                                        break;
                                }
                            }

                            break;

                        // Only 200, 404 and 500 are handled; any other code leaves the screen as
                        // it is, with the loader dismissed and no message.
                        case 404:
                            Toast.makeText(TRSubscriptionActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(TRSubscriptionActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }

                } catch (Exception e) {
                    // Covers JSON parsing errors and missing fields; the toast shows the exception
                    // text, which can be "null" when the exception has no message.
                    Toast.makeText(TRSubscriptionActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(TRSubscriptionActivity.this, "").dismiss();
            }
        });
    }

    /**
     * Fetches the plan list for non-"2" roles; period_in_month is sent as an empty string
     * alongside langType and token.
     */
    private void trainerSubscriptionList() {

        JsonObject jsond = new JsonObject();
        jsond.addProperty("langType", "1");
        jsond.addProperty("token", getToken());
        jsond.addProperty("period_in_month", "");

        JsonObject json = new JsonObject();
        json.add("data", jsond);

        AppLoader.appLoader(this, getString(R.string.req)).show();
        Call<Object> call = ApiInterface.Creator.newFullTeamService().trainerSubscriptionList(json);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(TRSubscriptionActivity.this, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            String json = new Gson().toJson(response.body());
                            JSONObject responseObject = new JSONObject(json);
                            String status = responseObject.getString("status");
                            String message = responseObject.getString("message");

                            if (status.equals("1")) {
                                // The same JSON string is mapped onto TRSubscriptionPlan, and its
                                // entries are appended to dataArrayList. A second successful call
                                // would append the plans again rather than replace them.
                                trSubscriptionPlan = new Gson().fromJson(json, TRSubscriptionPlan.class);
                                dataArrayList.addAll(trSubscriptionPlan.getData());
                                subscriptionPlanTrAdapter.notifyDataSetChanged();

                            } else {
                                // The error handling matches setSubscriptionAPI: a lost-session
                                // status restarts at account-type selection, and any other status
                                // shows the server message.
                                switch (status) {
                                    case "2":
                                    case "5":
                                        SharedPref.clearLogin(TRSubscriptionActivity.this);
                                        Intent i = new Intent(TRSubscriptionActivity.this, AccountTypeSelectionActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(i);
                                        finishAffinity();

                                        break;
                                    default:
                                        Toast.makeText(TRSubscriptionActivity.this, message, Toast.LENGTH_SHORT).show();
                                        break;
                                }
                            }

                            break;

                        case 404:
                            Toast.makeText(TRSubscriptionActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(TRSubscriptionActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }

                } catch (Exception e) {
                    Toast.makeText(TRSubscriptionActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(TRSubscriptionActivity.this, "").dismiss();
            }
        });
    }

    /**
     * Same flow as trainerSubscriptionList but against userSubscriptionList, sending only langType
     * and token; onCreate uses it for role "2".
     */
    private void userSubscriptionList() {

        JsonObject jsond = new JsonObject();
        jsond.addProperty("langType", "1");
        jsond.addProperty("token", getToken());

        JsonObject json = new JsonObject();
        json.add("data", jsond);

        AppLoader.appLoader(this, getString(R.string.req)).show();
        Call<Object> call = ApiInterface.Creator.newFullTeamService().userSubscriptionList(json);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(TRSubscriptionActivity.this, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            String json = new Gson().toJson(response.body());
                            JSONObject responseObject = new JSONObject(json);
                            String status = responseObject.getString("status");
                            String message = responseObject.getString("message");

                            if (status.equals("1")) {
                                // The parsed plans are appended to the shared list, and the
                                // adapter redraws them after notifyDataSetChanged.
                                trSubscriptionPlan = new Gson().fromJson(json, TRSubscriptionPlan.class);
                                dataArrayList.addAll(trSubscriptionPlan.getData());
                                subscriptionPlanTrAdapter.notifyDataSetChanged();

                            } else {
                                switch (status) {
                                    case "2":
                                    case "5":
                                        SharedPref.clearLogin(TRSubscriptionActivity.this);
                                        Intent i = new Intent(TRSubscriptionActivity.this, AccountTypeSelectionActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(i);
                                        finishAffinity();

                                        break;
                                    default:
                                        Toast.makeText(TRSubscriptionActivity.this, message, Toast.LENGTH_SHORT).show();
                                        break;
                                }
                            }

                            break;

                        case 404:
                            Toast.makeText(TRSubscriptionActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(TRSubscriptionActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }

                } catch (Exception e) {
                    Toast.makeText(TRSubscriptionActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(TRSubscriptionActivity.this, "").dismiss();
            }
        });
    }

    /**
     * Asks the backend to cancel the current subscription, sending only langType and token;
     * cancelSubscriptionDialog calls it when the user confirms.
     */
    public void cancelSubscription() {

        JsonObject jsond = new JsonObject();
        jsond.addProperty("langType", "1");
        jsond.addProperty("token", getToken());

        JsonObject json = new JsonObject();
        json.add("data", jsond);

        AppLoader.appLoader(getActivity(), getString(R.string.req)).show();
        Call<Object> call = ApiInterface.Creator.newFullTeamService().cancelSubscription(json);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(getActivity(), "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            String json = new Gson().toJson(response.body());
                            JSONObject responseObject = new JSONObject(json);
                            String status = responseObject.getString("status");
                            String message = responseObject.getString("message");

                            // On success the returned data is saved as userData, the message is
                            // toasted and the role's menu opens in a fresh task, so back cannot
                            // return to this screen.
                            if (status.equals("1")) {

                                try {

                                    // data is parsed once only to check that it is a JSON object
                                    // before it is stored as userData. A JSONException skips the
                                    // save, but the toast and navigation below still run.
                                    String data = responseObject.getString("data");
                                    new JSONObject(data);

                                    SharedPref.setString(TRSubscriptionActivity.this, "userData", responseObject.getJSONObject("data").toString());

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                // Role "2" goes to PLMenuActivity and every other role to
                                // TRMenuActivity.
                                if (getRole().equalsIgnoreCase("2")) {
                                    Intent intent = new Intent(TRSubscriptionActivity.this, PLMenuActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(TRSubscriptionActivity.this, TRMenuActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();

                                }


                            } else {
                                switch (status) {
                                    case "2":
                                    case "5":
                                        SharedPref.clearLogin(getActivity());
                                        Intent i = new Intent(getActivity(), AccountTypeSelectionActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(i);
                                        finishAffinity();

                                        break;
                                    default:
                                        // Status "0" gets a modal alert through showAlertDialog
                                        // with an OK button; other unexpected statuses only show a
                                        // toast.
                                        if (status.equals("0"))
                                            showAlertDialog(TRSubscriptionActivity.this, "Alert", message, "OK");
                                        else
                                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                        break;
                                }
                            }

                            break;

                        // As in the other requests, 404 and 500 get fixed toasts, and other codes
                        // produce no message.
                        case 404:
                            Toast.makeText(getActivity(), "not found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(getActivity(), "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }

                } catch (Exception e) {
                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(getActivity(), "").dismiss();
            }
        });
    }


    //Alert dialog yes/no
    public void cancelSubscriptionDialog() {
        // Asks for confirmation first: Yes closes the dialog and then sends the cancel request,
        // while No only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to cancel this subscription?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        cancelSubscription();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
