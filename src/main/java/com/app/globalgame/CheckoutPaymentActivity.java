package com.app.globalgame;

// TEMP shell so the tree compiles; the shop issue replaces it with the real screen.
public class CheckoutPaymentActivity extends BaseActivity {
    public void loginDialog() {
    }
}
