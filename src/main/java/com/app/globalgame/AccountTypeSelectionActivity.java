/*
 * Stores the chosen account role and opens sign-up or login; both buttons share next, which only
 * goes on once a role is checked.
 */
package com.app.globalgame;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.app.globalgame.utils.SharedPref;

/**
 * Choice of account type: Ground owner "3", Player "2" or Trainer "4", stored as "userRole", then
 * on to sign up or log in.
 */
public class AccountTypeSelectionActivity extends BaseActivity {

    RadioGroup rgAccountType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_type_selection);
        rgAccountType = findViewById(R.id.rgAccountType);
        findViewById(R.id.btnSignUp).setOnClickListener(view -> next(SignUpActivity.class));
        findViewById(R.id.btnLogin).setOnClickListener(view -> next(LoginActivity.class));
    }

    /**
     * Maps the checked radio button to the role code that getRole and checkProfileStatus read
     * later. With none checked it alerts and returns, leaving any role stored earlier untouched.
     * For example, Trainer checked and then Login stores "4" and opens LoginActivity.
     */
    private void next(Class<?> screen) {
        String role;
        switch (rgAccountType.getCheckedRadioButtonId()) {
            case R.id.rbGround:
                role = "3";
                break;
            case R.id.rbPlayer:
                role = "2";
                break;
            case R.id.rbTrainer:
                role = "4";
                break;
            default:
                showAlertDialog(this, "Alert", "Please select account type.", "OK");
                return;
        }
        SharedPref.setString(this, "userRole", role);
        startActivity(new Intent(this, screen));
    }
}
