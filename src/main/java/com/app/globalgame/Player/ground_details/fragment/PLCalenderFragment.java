/*
 * Shows a seven-day strip and the events for one selected day. The selected date lives in year,
 * month (one-based) and dayOfMonth. Each change to it, whether today on creation, a day picked in
 * the dialog or a tapped weekday, is reformatted into serviceDate (dd-MM-yyyy) and dateAPI
 * (yyyy-MM-dd). Picking today or a dialog date rebuilds the strip through getWeekDaySelected and
 * setWeekAdapter, while a weekday tap only reloads events. Both paths end in getTrainerEvent,
 * which fills eventList for the shared DateEventAdapter. A server status of 2 or 5 clears the
 * login and restarts at account type selection.
 */
package com.app.globalgame.Player.ground_details.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CalendarView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.Interface.WeekDateInterface;
import com.app.globalgame.R;
import com.app.globalgame.adapter.DateEventAdapter;
import com.app.globalgame.adapter.WeekAdapter;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.TrainerAvailability;
import com.app.globalgame.model.WeekEvent;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.app.globalgame.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PLCalenderFragment extends Fragment implements WeekDateInterface {

    Context context;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.recyclerViewWeek)
    RecyclerView recyclerViewWeek;
    @BindView(R.id.recyclerViewEvent)
    RecyclerView recyclerViewEvent;
    WeekAdapter weekAdapter;
    /**
     * Holds the strip's seven entries; it is cleared and refilled in place, then handed to a fresh
     * WeekAdapter.
     */
    ArrayList<WeekEvent> weekEventArrayList=new ArrayList<WeekEvent>();


    DateEventAdapter dateEventAdapter;

    @BindView(R.id.lblDataNotFound)
    TextView lblDataNotFound;

    /**
     * Zero-padded dd-MM-yyyy; getWeekDaySelected splits it on "-" in that order.
     */
    String serviceDate="";
    /**
     * Two-digit day of the selected date, also compared against each strip day to mark the
     * selected one.
     */
    String dayConverted="";

    /**
     * yyyy-MM-dd form sent as the request's "date".
     */
    String dateAPI="";

    /**
     * month runs 1 to 12 here and is reduced by one whenever it is put into a Calendar.
     */
    int year;
    int month;
    int dayOfMonth;

    /**
     * Caches the root so later onCreateView calls reuse the inflated layout and its bindings.
     */
    View view;

    TrainerAvailability trainerAvailability;
    /**
     * This list object is shared with DateEventAdapter, so it is cleared and appended in place,
     * never replaced.
     */
    List<TrainerAvailability.Data> eventList=new ArrayList<>();

    /**
     * Read from the "MystadiumID" preference, or empty if that is absent.
     */
    String stadiumId;

    public PLCalenderFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and binds; later calls return the same view.
        if (view == null) {
            view = (View) inflater.inflate(R.layout.fragment_pl_calender, null);
            ButterKnife.bind(this, view);
        }
        context = getActivity();
        stadiumId = SharedPref.getString(context, "MystadiumID", "");
        // On the first call setCurrentDate runs before dateEventAdapter exists, which is why
        // setWeekAdapter checks it for null. The request it starts fills eventList, which the
        // adapter built below shares.
        setCurrentDate();

        dateEventAdapter=new DateEventAdapter(context,eventList);
        recyclerViewEvent.setAdapter(dateEventAdapter);
        recyclerViewEvent.setLayoutManager(new LinearLayoutManager(context));



        return view;
    }

    void setCurrentDate() {
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to store it one-based.
        month = (c.get(Calendar.MONTH)) + 1;
        dayOfMonth = c.get(Calendar.DAY_OF_MONTH);

        // Only values below 10 get a leading zero: month 3 and day 5 give "03" and "05", so
        // serviceDate is "05-03-" plus the year and dateAPI is the year plus "-03-05".
        String s = "" + month;
        if (month < 10) {
            s = "0" + s;
        }
        dayConverted = "" + dayOfMonth;
        if (dayOfMonth < 10) {
            dayConverted = "0" + dayConverted;
        }

        serviceDate = dayConverted + "-" + s + "-" + year;
        dateAPI= year+"-"+s+"-"+dayConverted;
        getWeekDaySelected(serviceDate,dateAPI);
    }

    @OnClick({R.id.txtDate})
    public void onClick(View view) {
        // txtDate is the only view bound to this handler.
        switch (view.getId()) {
            case R.id.txtDate:
                dateDialog();
                break;
        }
    }

    public void dateDialog() {
        Dialog dilaog = new Dialog(context);
        // The dialog has no title and a transparent window background, so only the dialog layout's
        // own drawing shows.
        dilaog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dilaog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dilaog.setContentView(Utils.getScreenSizeDialog(getActivity(), R.layout.dialog_calendar_date));
        TextView txtCancel = dilaog.findViewById(R.id.txtCancel);
        TextView txtOK = dilaog.findViewById(R.id.txtOK);
        CalendarView calendarView = dilaog.findViewById(R.id.calendarView);

        // The picker opens on the current selection; month is turned back to zero-based.
        Calendar mCurrentDate = Calendar.getInstance();
        mCurrentDate.set(Calendar.YEAR, year);
        mCurrentDate.set(Calendar.MONTH, (month - 1));
        mCurrentDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        calendarView.setDate(mCurrentDate.getTimeInMillis(), true, true);
        // Picking a day in the view only records it locally; the fields change and the screen
        // reloads only when OK is pressed, so Cancel keeps the previous selection.
        final int[] picked = {year, month, dayOfMonth};
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            picked[0] = year;
            // CalendarView months are zero-based; the fields keep them one-based
            picked[1] = month + 1;
            picked[2] = dayOfMonth;

        });
        txtCancel.setOnClickListener(view -> dilaog.dismiss());
        // OK copies the picked values into the fields, reformats both strings and rebuilds the
        // strip and events for the new week.
        txtOK.setOnClickListener(view -> {
            year = picked[0];
            month = picked[1];
            dayOfMonth = picked[2];
            String s = "" + month;
            if (month < 10) {
                s = "0" + s;
            }
            dayConverted = "" + dayOfMonth;
            if (dayOfMonth < 10) {
                dayConverted = "0" + dayConverted;
            }

             serviceDate = dayConverted + "-" + s + "-" + year;
            dateAPI= year+"-"+s+"-"+dayConverted;
            getWeekDaySelected(serviceDate,dateAPI);
            dilaog.dismiss();
        });

        dilaog.show();
    }

    /**
     * Expects sdate in dd-MM-yyyy form; any other shape throws while parsing. Returns the seven
     * two-digit day numbers, which the callers here ignore.
     */
    public String[] getWeekDaySelected(String sdate,String dateApi) {       
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dayOfMonthFormat = new SimpleDateFormat("dd");

        DateFormat dateFormat = new SimpleDateFormat("EEE");     
        String[] datesArray = new String[7];
        
        String[] date = sdate.split("-");
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date[0]));
        calendar.set(Calendar.MONTH, Integer.parseInt(date[1])-1);
        calendar.set(Calendar.YEAR, Integer.parseInt(date[2]));
        
        // With a week starting on Sunday (1) and a selected Wednesday (4), (4 - 1 + 7) % 7 = 3, so
        // the clone moves back three days to Sunday. The +7 keeps the value non-negative for a
        // Monday-start week on a Sunday: (1 - 2 + 7) % 7 = 6.
        Calendar weekStartDate = (Calendar) calendar.clone();
        
        // Move back to the first day of the week.
        weekStartDate.add(Calendar.DAY_OF_MONTH, -((weekStartDate.get(Calendar.DAY_OF_WEEK) - weekStartDate.getFirstDayOfWeek() + 7) % 7));
        
        // The heading shows the full month name of the week's first day, followed by the selected
        // year field.
        SimpleDateFormat sdfs = new SimpleDateFormat("MMMM");
        String getCurrentMonth = sdfs.format(weekStartDate.getTime());
        txtDate.setText(getCurrentMonth+", "+year);
        
        Calendar weekEndDate = (Calendar) weekStartDate.clone();
        
        // Last day of the week.
        weekEndDate.add(Calendar.DAY_OF_YEAR, 6);

       // The list is cleared rather than replaced because the new WeekAdapter receives this same
       // object.
       weekEventArrayList.clear();
        
        // This loop will give you the list of dates between the week range.
        for (int i = 0; i < 7; i++) {

            String dayOfMonth = dayOfMonthFormat.format(weekStartDate.getTime());
            String day = dateFormat.format(weekStartDate.getTime());
            Log.e("TAG", "getWeekDaySelected: "+dayOfMonth );
            datesArray[i] = dayOfMonth;

            // Each entry gets the first letter of the short weekday name, the day number and a
            // selected flag. Seven consecutive days never share a day of month, so exactly one
            // entry, the selected date, matches and carries its index; the rest get -1.
            weekEventArrayList.add(new WeekEvent(""+day.charAt(0), dayOfMonth, dayOfMonth.equals(dayConverted) ,dayOfMonth.equals(dayConverted) ? i : -1));

            // Calendar rolls over into the next month or year while stepping through the week.
            weekStartDate.add(Calendar.DAY_OF_MONTH, 1);
        }

        setWeekAdapter(dateApi);
        return datesArray;
    }
    /**
     * Clears the previous events before the new request so the old day's rows don't stay visible
     * while it loads, and lays out the new adapter as a single seven-column row with this fragment
     * as the tap listener.
     */
    public  void setWeekAdapter(String dateApi){
        eventList.clear();
        if (dateEventAdapter != null) {
            dateEventAdapter.notifyDataSetChanged();
        }
        weekAdapter=new WeekAdapter(context,weekEventArrayList);
        weekAdapter.setWeekDateInterface(this);
        recyclerViewWeek.setLayoutManager(new GridLayoutManager(context,7));
        recyclerViewWeek.setAdapter(weekAdapter);

        getTrainerEvent(dateApi);


    }

    @Override
    public void weekDateSelect(int pos) {
        final Calendar c = Calendar.getInstance();

        c.set(year, month - 1, dayOfMonth);
        c.add(Calendar.DAY_OF_MONTH, pos - ((c.get(Calendar.DAY_OF_WEEK) - c.getFirstDayOfWeek() + 7) % 7));
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        dayOfMonth = c.get(Calendar.DAY_OF_MONTH);

        String s = "" + month;
        if (month < 10) {
            s = "0" + s;
        }
        dayConverted = "" + dayOfMonth;
        if (dayOfMonth < 10) {
            dayConverted = "0" + dayConverted;
        }

         serviceDate = dayConverted + "-" + s + "-" + year;
         dateAPI= year+"-"+s+"-"+dayConverted;

        // The old day's rows are removed before the reload.
        eventList.clear();
        dateEventAdapter.notifyDataSetChanged();
        getTrainerEvent(dateAPI);

    }

    /**
     * Reads the token from the "userData" JSON preference and returns "" when that is absent,
     * cannot be parsed or has no token key; the empty default itself fails to parse and lands in
     * the catch.
     */
    public String getToken() {
        String token = "";
        try {
            JSONObject userdata = new JSONObject(SharedPref.getString(getContext(), "userData", ""));
            token = userdata.getString("token");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return token;
    }

    /**
     * Same lookup as getToken but for the "id" key, using the context field; the value is sent as
     * trainerId.
     */
    public String getUserId() {
        String token = "";
        try {
            JSONObject userdata = new JSONObject(SharedPref.getString(context, "userData", ""));
            token = userdata.getString("id");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return token;
    }

    private void getTrainerEvent(String dateAPI){
        // The request body is {"data": {...}} with langType fixed at "1".
        JsonObject params = new JsonObject();
        params.addProperty("langType", "1");
        params.addProperty("token", getToken());
        params.addProperty("date", dateAPI);
        params.addProperty("trainerId", getUserId());
        params.addProperty("stadiumId", stadiumId);


        JsonObject param = new JsonObject();
        param.add("data", params);

        // The loader is shown here and dismissed in both onResponse and onFailure.
        AppLoader.appLoader(context, getString(R.string.req)).show();
        Call<Object> call = ApiInterface.Creator.newFullTeamService().getTrainerGroundEventDates(param);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            Gson gson = new Gson();
                            // Retrofit hands back a generic Object, so it is re-serialised with
                            // Gson to a string that org.json can read for status and message, then
                            // parsed again into TrainerAvailability.
                            String responce = gson.toJson(response.body());
                            JSONObject json = new JSONObject(responce);


                            String status = json.getString("status");
                            String message = json.getString("message");

                            if (status.equals("1")) {
                                lblDataNotFound.setVisibility(View.GONE);
                                recyclerViewEvent.setVisibility(View.VISIBLE);
                                trainerAvailability = new Gson().fromJson(responce, TrainerAvailability.class);
                                // addAll appends, which relies on eventList having been cleared
                                // before the request.
                                eventList.addAll(trainerAvailability.getData());

                                dateEventAdapter.notifyDataSetChanged();

                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {

                                SharedPref.clearLogin(context);
                                Intent i = new Intent(context, AccountTypeSelectionActivity.class);
                                // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot
                                // return to this screen after logout.
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                getActivity().finishAffinity();
                            } else if (status.equals("0")){
                                lblDataNotFound.setVisibility(View.VISIBLE);
                                lblDataNotFound.setText(message);
                                recyclerViewEvent.setVisibility(View.GONE);

                            }
                            else
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                            break;
                        // Only codes 200, 404 and 500 are handled; any other code only dismisses
                        // the loader.
                        case 404:
                            Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }

                } catch (Exception e) {
                    // Any exception while reading the body, such as a missing status or message
                    // key, is shown as a toast.
                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

                // A network failure only dismisses the loader; no message is shown and the list
                // stays as it was.
                AppLoader.appLoader(context, "").dismiss();
            }
        });


    }
}
