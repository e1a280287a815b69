/*
 * Shows an order confirmation and, on continue, opens ShoppingOrderActivity, passing on the order
 * ID it received under the same ORDER_ID key.
 */
package com.app.globalgame;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class CongratsActivity extends AppCompatActivity {

    public static final String ORDER_ID = "order_id";
    String orderID;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_congrats);
        ButterKnife.bind(this);
        // getStringExtra returns null when no ID was sent, and that null is passed on unchanged.
        orderID = getIntent().getStringExtra(ORDER_ID);
    }
    @OnClick({R.id.btnContinue})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.btnContinue:
                startActivity(new Intent(CongratsActivity.this, ShoppingOrderActivity.class)
                .putExtra(ORDER_ID, orderID));
                break;
        }
    }
}
