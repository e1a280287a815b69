/*
 * Collects a ground's availability during signup and posts it to the server. A tap on btnNext sets
 * the available flag to "1" or "0" from the checkbox and enables or disables the calendar. It then
 * formats the calendar's selected dates into arraydate and calls setAvailable. setAvailable sends
 * those dates with the stored stadium id, language and token. A reply with status "1" records
 * profile status "6" and opens GDPhotoVideoActivity, while "2" or "5" clear the login and restart
 * at account type selection.
 */
package com.app.globalgame.Ground.signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.Cal;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.applandeo.materialcalendarview.CalendarView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GDGroundAvailabilityActivity extends BaseActivity {
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.toggle)
    AppCompatCheckBox toggle;
    @BindView(R.id.rvSlots)
    RecyclerView rvSlots;
    GDSlotListAdapter slotListAdapter;
    /**
     * Kept as the string "0" or "1" and sent as the "available" field; btnNext overwrites it
     * before every request.
     */
    String available="0";
    Context context;
    ArrayList<Cal> arraySlot=new ArrayList<>();
    /**
     * Holds the dates formatted on the latest btnNext tap; it is cleared first so dates from an
     * earlier tap are not sent again.
     */
    ArrayList<String> arraydate=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_ground_availability);
        ButterKnife.bind(this);
        context=this;
    }

    @OnClick(R.id.btnNext)
    public void btnNext(View view){
        // The selected dates are read below whichever branch runs, so with the box unchecked the
        // currently selected dates are still sent.
        if (toggle.isChecked()){
            available="1";
            calendarView.setEnabled(true);
            calendarView.setClickable(true);
            calendarView.setSelected(true);
        }else {
            available="0";
            calendarView.setEnabled(false);
            calendarView.setClickable(false);
            calendarView.setSelected(false);
        }
        arraydate.clear();
        for (Calendar date : calendarView.getSelectedDates()) {
            // Dates go out as year-month-day, for example 2 March 2024 becomes "2024-03-02". The
            // formatter uses Locale.US, so the digits stay ASCII whatever the default locale.
            SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            arraydate.add(dft.format(date.getTime()));
        }
        setAvailable();
    }
    void setSlots(){
        arraySlot.clear();
        arraySlot.add(new Cal("11:00", false));
        arraySlot.add(new Cal("12:30", false));
        arraySlot.add(new Cal("14:30", true));
        arraySlot.add(new Cal("15:00", false));
        arraySlot.add(new Cal("16:00", false));
        arraySlot.add(new Cal("18:00", false));
        arraySlot.add(new Cal("19:00", false));
        // Five columns, so the seven slots fill one full row and two cells of a second.
        GridLayoutManager layoutManager = new GridLayoutManager(context,5);
        rvSlots.setLayoutManager(layoutManager);
        slotListAdapter = new GDSlotListAdapter(arraySlot, this, new GDSlotListAdapter.Callbacklisten() {
            @Override
            public void clickitem(int position) {
            }
        });
        rvSlots.setAdapter(slotListAdapter);
        rvSlots.setNestedScrollingEnabled(false);
    }

    private void setAvailable() {
        // Copied into an array for the JSONArray constructor; with no dates selected this sends an
        // empty array.
        String arr[]=new String[arraydate.size()];
        for (int i=0;i<arraydate.size();i++){
            arr[i]=arraydate.get(i);
        }
        // If no stadium id was stored, the empty default is sent as-is.
        String stadiumId= SharedPref.getString(this, "stadiumID", "");
        JSONObject jsonObject=new JSONObject();
        // A JSONException here is only printed, so the request still goes out with whichever
        // fields were added before it.
        try {
            jsonObject.put("langType",langType);
            jsonObject.put("token",getToken());
            jsonObject.put("stadiumId",stadiumId);
            jsonObject.put("available",available);
            jsonObject.put("notavailableDate",new JSONArray(arr));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The org.json object is reparsed as a Gson JsonObject and wrapped under "data", giving a
        // body shaped like {"data":{"langType":…,"available":"1","notavailableDate":[…]}}.
        JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonObject.toString());
        JsonObject object=new JsonObject();
        object.add("data", gsonObject);
        // The loader is shown before the call is queued; both callbacks dismiss it.
        AppLoader.appLoader(context, getString(R.string.req)).show();
        Call<Object> call= ApiInterface.Creator.newFullTeamService().setStadiumAvailability(object);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    int code = response.code();
                    // Only 200, 404 and 500 are handled; any other code shows no message.
                    switch (code) {
                        case 200: {
                            // The body is serialized with Gson and parsed again by org.json.
                            // "message" is read before the status is checked, so a reply without
                            // it throws even on status "1", and the catch below shows that as a
                            // toast.
                            Gson g = new Gson();
                            String jsonData = g.toJson(response.body());
                            JSONObject jsonObject = new JSONObject(jsonData);
                            String msg=jsonObject.getString("status");
                            String message=jsonObject.getString("message");
                            if (msg.equals("1")){
                                // This activity is not finished, so Back from GDPhotoVideoActivity
                                // returns here.
                                SharedPref.setString(context, "profileStatus", "6");
                                startActivity(new Intent(context, GDPhotoVideoActivity.class));
                            }else if (msg.equals("2")||msg.equalsIgnoreCase("5")){
                                // Login no longer valid: clear it and restart from account type selection
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                // NEW_TASK together with CLEAR_TASK empties the task, and
                                // finishAffinity closes this activity's affinity stack, so Back
                                // cannot reach the signup screens.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            }else {
                                Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        }
                        case 404:

                            Toast.makeText(getActivity(), "" + "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:

                            Toast.makeText(getActivity(), "" + "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }

                } catch (Exception e) {
                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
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
