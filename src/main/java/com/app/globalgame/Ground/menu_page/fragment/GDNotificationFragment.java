/*
 * Shows and saves one on/off notification setting, held as the string "1" or "0" in notification.
 * The view starts out showing "1". getprofile then fetches the user's info and sets the switch
 * from data.personalData.notification. Tapping an image flips the value locally, and Update posts
 * it through ApiPresenter.appNotiInfo. Profile replies that are not a 200 with status "1" go to
 * setData, which runs them through a ReplyCallback.
 */
package com.app.globalgame.Ground.menu_page.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiContract;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ApiPresenter;
import com.app.globalgame.service.ReplyCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app notification switch: the on image shows while notifications are on, the off image while
 * they are off; Update saves the choice.
 */
public class GDNotificationFragment extends Fragment implements ApiContract.MainView {

    /**
     * Bound by ButterKnife in onCreateView. Only one of the two images is visible at a time, and
     * tapping the visible one flips the setting.
     */
    @BindView(R.id.onSwitchImg)
    ImageView onSwitchImg;
    @BindView(R.id.offSwitchImg)
    ImageView offSwitchImg;
    @BindView(R.id.lblMsg)
    TextView lblMsg;

    Context context;
    ApiContract.Presenter presenter;
    /**
     * The value sent on Update. It starts as "1", so the switch reads on until the profile reply
     * arrives.
     */
    String notification = "1";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gd_notification, container, false);
        // Binding must come before setSwitch, which uses all three bound views.
        ButterKnife.bind(this, view);
        context = getActivity();
        presenter = new ApiPresenter(this);
        setSwitch(notification);
        getprofile();
        return view;
    }

    @OnClick({R.id.onSwitchImg, R.id.offSwitchImg, R.id.btnUpdate})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the on image turns the setting off, and tapping the off image turns it on.
            // Nothing is saved until Update.
            case R.id.onSwitchImg:
                setSwitch("0");
                break;
            case R.id.offSwitchImg:
                setSwitch("1");
                break;
        }
    }

    /**
     * Sends whatever the switch shows now, including the starting "1" if the profile reply has not
     * replaced it yet.
     */
    @OnClick(R.id.btnUpdate)
    public void btnNext(View view) {
        JsonObject data = new JsonObject();
        data.addProperty("langType", BaseActivity.langType);
        data.addProperty("token", ((BaseActivity) getActivity()).getToken());
        data.addProperty("notification", notification);
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);
        presenter.appNotiInfo(jsonObject);
    }

    /**
     * Any value other than "1", "0" included, is shown as off and stored as given.
     */
    void setSwitch(String value) {
        notification = value;
        onSwitchImg.setVisibility(value.equals("1") ? View.VISIBLE : View.GONE);
        offSwitchImg.setVisibility(value.equals("1") ? View.GONE : View.VISIBLE);
        lblMsg.setText(value.equals("1") ? "Notifications are on" : "Notifications are off");
    }

    private void getprofile() {
        JsonObject data = new JsonObject();
        data.addProperty("langType", BaseActivity.langType);
        data.addProperty("token", ((BaseActivity) getActivity()).getToken());
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);
        showProgress();
        ApiInterface.Creator.newFullTeamService().getUserInfo(jsonObject).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                hideProgress();
                try {
                    // A non-200 response gives a null obj and falls through to setData, as does a
                    // body whose status is not "1".
                    JSONObject obj = response.code() == 200 ? new JSONObject(new Gson().toJson(response.body())) : null;
                    if (obj != null && obj.getString("status").equals("1")) {
                        // The profile's notification field drives both the images and the value
                        // later sent on Update.
                        setSwitch(obj.getJSONObject("data").getJSONObject("personalData").getString("notification"));
                    } else {
                        setData(response);
                    }
                } catch (Exception e) {
                    // JSON errors, such as a missing personalData or notification key, end up here
                    // as a toast with the exception message.
                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A network failure only hides the loader; the switch keeps its current value.
                hideProgress();
            }
        });
    }

    @Override
    public void showProgress() {
        AppLoader.appLoader(context, getString(R.string.req)).show();
    }

    @Override
    public void hideProgress() {
        AppLoader.appLoader(context, "").dismiss();
    }

    @Override
    public void setData(Response<Object> response) {
        // Runs a response obtained elsewhere through ReplyCallback's handling by calling
        // onResponse directly with a null call. A success reply toasts the server's message.
        new ReplyCallback(getActivity()) {
            @Override
            public void onSuccess(JSONObject obj) throws Exception {
                Toast.makeText(context, obj.getString("message"), Toast.LENGTH_SHORT).show();
            }
        }.onResponse(null, response);
    }
}
