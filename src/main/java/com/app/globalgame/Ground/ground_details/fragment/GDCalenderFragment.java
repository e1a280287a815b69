/*
 * Shows a seven-day strip and the list of one trainer's events at a stadium for the selected day.
 * The fields year, month (one-based), dayOfMonth and dayConverted hold the current selection, and
 * they are set in three places: setCurrentDate on creation, the calendar dialog's OK button, and
 * weekDateSelect on a strip tap. The first two call getWeekDaySelected, which rebuilds the strip
 * and then, through setWeekAdapter, clears eventList and calls getTrainerEvent. weekDateSelect
 * only clears and refetches the events. The asynchronous response fills eventList, which the
 * DateEventAdapter displays.
 */
package com.app.globalgame.Ground.ground_details.fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class GDCalenderFragment extends Fragment implements WeekDateInterface {
    View view;
    Context context;

    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.lblDataNotFound)
    TextView lblDataNotFound;
    @BindView(R.id.recyclerViewWeek)
    RecyclerView recyclerViewWeek;
    @BindView(R.id.recyclerViewEvent)
    RecyclerView recyclerViewEvent;

    WeekAdapter weekAdapter;
    ArrayList<WeekEvent> weekEventArrayList = new ArrayList<>();

    /**
     * month is one-based (1 to 12), unlike Calendar.MONTH, so every hand-off to Calendar subtracts
     * 1.
     */
    int year, month, dayOfMonth;
    /**
     * serviceDate is dd-MM-yyyy and is parsed back by getWeekDaySelected; dateAPI is yyyy-MM-dd
     * and is sent as the request date; dayConverted is the two-digit day used to mark the selected
     * strip cell.
     */
    String serviceDate = "", dayConverted = "", dateAPI = "";
    String stadiumId;

    DateEventAdapter dateEventAdapter;
    /**
     * Shared with DateEventAdapter; it is cleared before each request and filled only by a
     * successful response.
     */
    List<TrainerAvailability.Data> eventList = new ArrayList<>();
    TrainerAvailability trainerAvailability;



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept, so inflation and binding happen only once, but the code below
        // runs on every call and resets the selection to today.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_gd_calender, null);
            ButterKnife.bind(this, view);
        }
        context = getActivity();
        stadiumId = SharedPref.getString(context, "MystadiumID", "");

        // Runs before dateEventAdapter exists, which is why setWeekAdapter null-checks it; the
        // response callback arrives later, when the adapter is already set.
        setCurrentDate();

        dateEventAdapter = new DateEventAdapter(context, eventList);
        recyclerViewEvent.setAdapter(dateEventAdapter);
        recyclerViewEvent.setLayoutManager(new LinearLayoutManager(context));

        return view;
    }


    void setCurrentDate() {
        Calendar calendar = Calendar.getInstance();

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        String convertedMonth = "" + month;
        // Zero-padding gives fixed-width parts: month 3 and day 5 become "03" and "05", producing
        // serviceDate "05-03-<year>" and dateAPI "<year>-03-05".
        if (month < 10) convertedMonth = "0" + convertedMonth;

        dayConverted = "" + dayOfMonth;
        if (dayOfMonth < 10) dayConverted = "0" + dayConverted;

        serviceDate = dayConverted + "-" + convertedMonth + "-" + year;
        dateAPI = year + "-" + convertedMonth + "-" + dayConverted;

        getWeekDaySelected(serviceDate, dateAPI);

    }

    @OnClick(R.id.txtDate)
    public void onClick(View v) {
        if (v.getId() == R.id.txtDate) {
            dateDialog();
        }
    }

    public void dateDialog() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(Utils.getScreenSizeDialog(getActivity(), R.layout.dialog_calendar_date));

        TextView txtCancel = dialog.findViewById(R.id.txtCancel), txtOK = dialog.findViewById(R.id.txtOK);
        CalendarView calendarView = dialog.findViewById(R.id.calendarView);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Converts back to Calendar's zero-based month so the dialog opens on the current
        // selection.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendarView.setDate(calendar.getTimeInMillis(), true, true);

        // Picked year, zero-based month and day; applied only when OK is pressed
        int[] selected = {year, month - 1, dayOfMonth};

        // The lambda parameters shadow the fields, so a tap only updates selected; the fields
        // change only when OK is pressed, and Cancel leaves them as they were.
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            // Note that months are indexed from 0. So, 0 means January, 1 means february, 2 means march etc.

            selected[0] = year;
            selected[1] = month;
            selected[2] = dayOfMonth;
        });

        txtCancel.setOnClickListener(view -> dialog.dismiss());
        // Converts the zero-based month back to one-based, rebuilds both date strings as
        // setCurrentDate does, and reloads the strip and the events.
        txtOK.setOnClickListener(view -> {
            String convertedMonth = "";
            year = selected[0];
            month = selected[1] + 1;
            dayOfMonth = selected[2];

            convertedMonth = "" + month;
            if (month < 10) convertedMonth = "0" + convertedMonth;

            dayConverted = "" + dayOfMonth;
            if (dayOfMonth < 10) dayConverted = "0" + dayConverted;

            serviceDate = dayConverted + "-" + convertedMonth + "-" + year;
            dateAPI = year + "-" + convertedMonth + "-" + dayConverted;
            getWeekDaySelected(serviceDate, dateAPI);

            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Parses a dd-MM-yyyy string and returns the seven two-digit day numbers of its week. The week
     * starts on the locale's first day of the week, and this method also fills weekEventArrayList
     * and the month header.
     */
    public String[] getWeekDaySelected(String dateMonthYear, String dateYearMonth) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd");
        String[] days = new String[7];

        String[] dateArray = dateMonthYear.split("-");
        int day = Integer.parseInt(dateArray[0]);
        int month = Integer.parseInt(dateArray[1]) - 1; // Note: zero based!
        int year = Integer.parseInt(dateArray[2]);

        cal.set(Calendar.DAY_OF_MONTH, day);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.YEAR, year);


        // The offset (dayOfWeek - firstDay + 7) % 7 is never negative: with a Monday start (2) and
        // a Sunday date (1) it is (1 - 2 + 7) % 7 = 6, so the clone moves back six days.
        Calendar calemd = (Calendar) cal.clone();

        // Move back to the first day of the week
        calemd.add(Calendar.DAY_OF_WEEK, -((calemd.get(Calendar.DAY_OF_WEEK) - calemd.getFirstDayOfWeek() + 7) % 7));

        SimpleDateFormat dateFormat1 = new SimpleDateFormat("MMMM");
        String monthStr = dateFormat1.format(calemd.getTime());
        // The header uses the month of the week's first day together with the year field, not the
        // parsed year.
        txtDate.setText(monthStr + ", " + this.year);


        Calendar endOfWeek = (Calendar) calemd.clone();

        endOfWeek.add(Calendar.DAY_OF_YEAR, 6);

        weekEventArrayList.clear();
        DateFormat dayFormat = new SimpleDateFormat("E");
        for (int i = 0; i < 7; i++) {
            days[i] = dateFormat.format(calemd.getTime());
            String dayLetter = dayFormat.format(calemd.getTime());

            Log.e("TAG", "getWeekDaySelected: " + days[i]);
            // Each cell gets the first letter of its short day name and its two-digit day. Seven
            // consecutive dates never repeat a day of month, so at most one cell matches
            // dayConverted and carries its index; every other cell gets -1.
            weekEventArrayList.add(new WeekEvent("" + dayLetter.charAt(0), days[i], days[i].equals(dayConverted),
                    days[i].equals(dayConverted) ? i : -1));
            calemd.add(Calendar.DATE, 1);
        }

        setWeekAdapter(dateYearMonth);

        return days;
    }

    /**
     * Rebuilds the strip with a new adapter that reports taps back to weekDateSelect, laid out as
     * seven grid columns, then fetches events for date.
     */
    public void setWeekAdapter(String date) {
        eventList.clear();
        // The first call comes from setCurrentDate before onCreateView creates the event adapter.
        if (dateEventAdapter != null) dateEventAdapter.notifyDataSetChanged();
        weekAdapter = new WeekAdapter(context, weekEventArrayList);
        weekAdapter.setWeekDateInterface(this);

        recyclerViewWeek.setLayoutManager(new GridLayoutManager(context, 7));
        recyclerViewWeek.setAdapter(weekAdapter);

        getTrainerEvent(date);
    }

    /**
     * The tapped position is taken as an offset from the first day of the shown week, so
     * tapping a day from the neighbouring month in a boundary week moves month and year too.
     */
    @Override
    public void weekDateSelect(int position) {
        Calendar calendar = Calendar.getInstance();

        calendar.set(year, month - 1, dayOfMonth);
        // Moves from the current date to the start of its week, using the same offset as
        // getWeekDaySelected, then forward by position. With a Sunday start and a Wednesday date
        // (offset 3), position 0 goes back three days and position 6 goes forward three.
        calendar.add(Calendar.DAY_OF_WEEK, position - ((calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7));
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        String convertedMonth = "" + month;
        if (month < 10) convertedMonth = "0" + convertedMonth;

        dayConverted = "" + dayOfMonth;
        if (dayOfMonth < 10) dayConverted = "0" + dayConverted;

        serviceDate = dayConverted + "-" + convertedMonth + "-" + year;
        dateAPI = year + "-" + convertedMonth + "-" + dayConverted;
        // The strip itself is not rebuilt here; only dayConverted changes, and the events are
        // refetched for the new dateAPI.
        eventList.clear();
        dateEventAdapter.notifyDataSetChanged();
        getTrainerEvent(dateAPI);

    }


            /**
             * Reads the stored userData JSON and returns its "token" value; an empty or malformed
             * string or a missing key leaves the result "".
             */
            public  String getToken() {
        JSONObject js = null;
        String token = "";

        try {
            String mainResponse = SharedPref.getString(getContext(), "userData", "");
            js = new JSONObject(mainResponse);

            token = js.getString("token");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return token;
    }

    /**
     * Same lookup as getToken but for "id", read through the context field instead of
     * getContext().
     */
    public  String getUserId() {
        JSONObject js = null;
         String userId = "";

        try {
            String mainResponse = SharedPref.getString(context, "userData", "");
            js = new JSONObject(mainResponse);

            userId = js.getString("id");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userId;
    }

    /**
     * Posts {"data": {langType, token, date, trainerId, stadiumId}} and shows a loader until the
     * callback runs.
     */
    private void getTrainerEvent(String date) {
        JsonObject obj = new JsonObject();
        {
            obj.addProperty("langType", "1");
            obj.addProperty("token", getToken());
            obj.addProperty("date", date);
            obj.addProperty("trainerId", getUserId());
            obj.addProperty("stadiumId", stadiumId);
        }

        JsonObject object = new JsonObject();
        {
            object.add("data", obj);
        }

        AppLoader.appLoader(context, getString(R.string.req)).show();
        Call<Object> call = ApiInterface.Creator.newFullTeamService().getTrainerGroundEventDates(object);

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            // The body arrives as a generic Object, so it is serialized back to
                            // JSON, read with org.json for status and message, and mapped onto
                            // TrainerAvailability when it succeeds.
                            String jsonResponse = new Gson().toJson(response.body());
                            JSONObject o = new JSONObject(jsonResponse);
                            String status = o.getString("status");
                            String msg = o.getString("message");

                            if (status.equals("1")) {
                                lblDataNotFound.setVisibility(View.GONE);
                                recyclerViewEvent.setVisibility(View.VISIBLE);

                                trainerAvailability = new Gson().fromJson(jsonResponse, TrainerAvailability.class);
                                // Appends to eventList, which the caller already cleared, so the
                                // list holds only this date's events.
                                eventList.addAll(trainerAvailability.getData());
                                dateEventAdapter.notifyDataSetChanged();
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent in = new Intent(context, AccountTypeSelectionActivity.class);
                                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(in);
                                getActivity().finishAffinity();

                            } else if (status.equals("0")) {
                                lblDataNotFound.setVisibility(View.VISIBLE);
                                lblDataNotFound.setText(msg);
                                recyclerViewEvent.setVisibility(View.GONE);
                            } else {
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            }
                            break;

                        // Response codes other than 200, 404 and 500 only dismiss the loader.
                        case 404:
                            Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    // Parse errors, such as a missing "status" or "message" key, end up here and
                    // are shown as a toast.
                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // On failure the loader is dismissed and the event list stays as cleared.
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }


}
