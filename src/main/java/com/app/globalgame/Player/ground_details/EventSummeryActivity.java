/*
 * Shows a summary of an event booking before payment: image, name, time, date, ticket count, unit
 * price and total. The event arrives as a Parcels-wrapped object, and the ticket count and total
 * text arrive as string extras, all under the keys declared here. Pay Now passes the same three
 * extras on to MyCardActivity. The back icon returns to the previous screen and the terms link
 * opens the terms screen.
 */
package com.app.globalgame.Player.ground_details;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.R;
import com.app.globalgame.TermsConditionsActivity;
import com.app.globalgame.model.EventDetail;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.parceler.Parcels;

public class EventSummeryActivity extends AppCompatActivity {

    @BindView(R.id.eventImage)
    ImageView eventImage;
    @BindView(R.id.eventName)
    TextView eventName;
    @BindView(R.id.eventTime)
    TextView eventTime;
    @BindView(R.id.eventDate)
    TextView eventDate;
    @BindView(R.id.eventMonth)
    TextView eventMonth;
    @BindView(R.id.lblNumber)
    TextView lblNumber;
    @BindView(R.id.lblAmount)
    TextView lblAmount;
    @BindView(R.id.lblTotalAmount)
    TextView lblTotalAmount;
    @BindView(R.id.btnPayNow)
    TextView btnPayNow;
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.termsCondition)
    TextView termsCondition;

    private EventDetail.Data eventDetail;

    /**
     * Keys shared with callers and with MyCardActivity. The event extra must be wrapped with
     * Parcels.wrap so it can be unwrapped in onCreate.
     */
    public static final String EVENT_DETAIL = "event_detail";
    public static final String TOTAL_TICKET = "total_ticket";
    public static final String TOTAL_AMOUNT = "total_amount";

    private String totalTicket, totalAmount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_summery);
        setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        // Binding must come after setContentView, because views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        tvPageTitle.setText("Summery");

        // All extras are read before initView, which depends on them.
        eventDetail = Parcels.unwrap(getIntent().getParcelableExtra(EVENT_DETAIL));
        totalTicket = getIntent().getStringExtra(TOTAL_TICKET);
        totalAmount = getIntent().getStringExtra(TOTAL_AMOUNT);

        initView();

    }

    /**
     * Drawing the bar background and clearing translucency are both needed for the colour to take
     * effect. Below API 21 nothing changes and the theme's colour stays.
     */
    private void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(color);
        }
    }

    private void initView() {

        // With no event, no view is filled in and the layout's defaults remain.
        if (eventDetail != null ){
            Glide.with(this).load(eventDetail.getFullimage()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(eventImage);
            eventName.setText(eventDetail.getTitle());
            eventTime.setText(eventDetail.getFormateETime());
            // The formatted date is split on spaces, day first and month second, so a value such
            // as "12 Mar" fills day 12 and month Mar.
            String date[] = eventDetail.getFormatedEventDate().split(" ");
            eventDate.setText(date[0]);
            eventMonth.setText(date[1]);
            lblNumber.setText(totalTicket);
            lblAmount.setText("$"+eventDetail.getPrice());
            // The button shows the total text as given. The label shows it with every "Pay"
            // removed, so "Pay $30" becomes " $30", leading space included.
            lblTotalAmount.setText(totalAmount.replace("Pay",""));
            btnPayNow.setText(totalAmount);
        }
    }

    /**
     * One handler serves three views, told apart by view id. ButterKnife attaches it at bind time.
     */
    @OnClick({R.id.imgBackAppbar, R.id.btnPayNow, R.id.termsCondition})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.imgBackAppbar:
                onBackPressed();
                break;

            case R.id.termsCondition:
                startActivity(new Intent(this, TermsConditionsActivity.class));
                break;

            case R.id.btnPayNow:
                // Passes the same extras on under the same keys, wrapping the event again for the
                // card screen.
                startActivity(new Intent(this, MyCardActivity.class).putExtra(TOTAL_TICKET, totalTicket)
                        .putExtra(TOTAL_AMOUNT, totalAmount).putExtra(EVENT_DETAIL, Parcels.wrap(eventDetail)));
                break;

        }
    }
}
