/*
 * Collects a shipping name, phone number, address, country, state and city for checkout, then
 * hands them to CheckoutPaymentActivity. The three place lists are filled asynchronously. onCreate
 * and the picker callbacks send requests through the presenter, and onGetCountry, onGetState and
 * onGetCity replace arrayCountry, arrayState and arrayCity when the server answers with status 1.
 * Each pick stores the entry's ID, clears the labels below it and requests the next level by name,
 * so levels are chosen top down. isValid reads the form back, checks it in a fixed order and
 * resolves IDs from the labels before navigating.
 */
package com.app.globalgame;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.model.CountryModel;
import com.app.globalgame.service.ApiContract;
import com.app.globalgame.service.ApiPresenter;
import com.app.globalgame.utils.NewCountryDialog;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Response;

public class CheckoutShippingActivity extends BaseActivity implements
        ApiContract.MainView, ApiContract.CompleteProfileCallBack {
    @BindView(R.id.txtFullName)
    EditText txtFullName;
    @BindView(R.id.txtMobileNumber)
    EditText txtMobileNumber;
    @BindView(R.id.txtAddress)
    EditText txtAddress;
    @BindView(R.id.lblCountry)
    TextView lblCountry;
    @BindView(R.id.lblState)
    TextView lblState;
    @BindView(R.id.lblCity)
    TextView lblCity;
    @BindView(R.id.rlCountry)
    RelativeLayout rlCountry;
    @BindView(R.id.rlState)
    RelativeLayout rlState;
    @BindView(R.id.rlCity)
    RelativeLayout rlCity;

    /**
     * Picker sources, one per level. Each is cleared and refilled by its response callback, so a
     * pick made before a reply arrives reads the previous contents.
     */
    ArrayList<CountryModel.Data> arrayCountry = new ArrayList<>();
    ArrayList<CountryModel.Data> arrayState = new ArrayList<>();
    ArrayList<CountryModel.Data> arrayCity = new ArrayList<>();

    /**
     * Shared by all three callbacks and overwritten by each parsed reply. Only its data list is
     * copied into the matching array.
     */
    CountryModel countryModel;
    ApiContract.Presenter presenter;

    //shipping
    String countryID = "";
    /**
     * The IDs here are seeded from stored values in onCreate and changed by picker selections.
     * They can be replaced by the label match in isValid, and they are what the payment screen
     * receives.
     */
    String stateID = "";
    String cityID = "";

    /**
     * Names of the latest picks. countryName and stateName are sent as the lookup key for the next
     * level's request.
     */
    String countryName = "";
    String stateName = "";
    String cityName = "";

    /**
     * Snapshots of the form taken in isValid. phoneNo is also refreshed by the phone watcher after
     * every edit.
     */
    String fName = "", phoneNo = "", add = "", country = "", state = "", city = "";

    /**
     * Binds views before any field access, starts the place requests and installs the phone
     * formatter, then fills the form with stored values. The watcher is added before setText on
     * txtMobileNumber, so the stored phone gets formatted too.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_checkout_shipping);

        // callCountryApi dereferences presenter, so it must exist first. This activity receives
        // the results both as view and as callback.
        presenter = new ApiPresenter(this, this);
        ButterKnife.bind(this);
        callCountryApi();
        // The overrides never call super, so only the bracket formatting below is applied, not the
        // platform's own formatter.
        txtMobileNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {
            private boolean backspacingFlag = false;
            private boolean editedFlag = false;
            private int cursorComplement;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Counts the characters after the cursor before the edit. Placing the cursor at
                // the new length minus this count keeps it the same distance from the end. For
                // example, typing at the end gives 0 and the cursor stays at the end.
                cursorComplement = s.length() - txtMobileNumber.getSelectionStart();
                // more characters removed than added means the user is deleting
                if (count > after) {
                    backspacingFlag = true;
                } else {
                    backspacingFlag = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                // Keeps digits only, so reformatting already formatted text is stable. For
                // example, "(555) 123-4" yields 5551234 and is rebuilt to the same string.
                String phone = string.replaceAll("[^\\d]", "");
                // editedFlag skips the callback caused by our own setText below
                if (!editedFlag) {

                    // Example: digits 5551234 become "(555) 123-4", while 3 to 5 digits only get
                    // the brackets, so 5551 becomes "(555) 1". While deleting, nothing is
                    // reformatted, so brackets and dashes can be removed by hand.
                    if (phone.length() >= 6 && !backspacingFlag) {
                        // Set before setText because setText calls this watcher again
                        // synchronously. That nested call sees the flag, resets it and returns
                        // without reformatting.
                        editedFlag = true;
                        String ans = "(" + phone.substring(0, 3) + ") " + phone.substring(3, 6) + "-" + phone.substring(6);
                        txtMobileNumber.setText(ans);
                        txtMobileNumber.setSelection(txtMobileNumber.getText().length() - cursorComplement);
                    } else if (phone.length() >= 3 && !backspacingFlag) {
                        editedFlag = true;
                        // With exactly 3 digits this gives "(555) " with a trailing space.
                        String ans = "(" + phone.substring(0, 3) + ") " + phone.substring(3);
                        txtMobileNumber.setText(ans);
                        txtMobileNumber.setSelection(txtMobileNumber.getText().length() - cursorComplement);
                    }

                } else {
                    editedFlag = false;
                }

                // Runs on every pass, including the nested one, so phoneNo holds the displayed
                // formatted text. isValid strips it again before use.
                phoneNo = txtMobileNumber.getText().toString().trim();

            }
        });

        callCountryApi();
        // State and city lists are requested by the stored names, so those pickers can open before
        // the user changes country or state.
        callStateApi(country());
        callCityApi(state());

        txtFullName.setText(firstName());
        txtMobileNumber.setText(getPhone());
        txtAddress.setText(address());
        lblCountry.setText(country());
        lblState.setText(state());
        lblCity.setText(city());
        // Seeding the stored IDs means continuing without touching the pickers still sends IDs.
        countryID = countryID();
        stateID = stateID();
        cityID = cityID();
    }

    /**
     * Each request wraps langType 1 and the session token in a "data" object. The reply arrives
     * later in onGetCountry, not as a return value.
     */
    private void callCountryApi() {
        JsonObject objS1 = new JsonObject();
        objS1.addProperty("langType", 1);
        objS1.addProperty("token", getToken());

        JsonObject object = new JsonObject();
        object.add("data", objS1);
        presenter.getCountries(object);
    }

    /**
     * Looks up states by country name, not ID. The reply refills arrayState in onGetState.
     */
    private void callStateApi(String countryname) {
        JsonObject objS1 = new JsonObject();
        objS1.addProperty("langType", 1);
        objS1.addProperty("token", getToken());
        objS1.addProperty("countryname", countryname);

        JsonObject object = new JsonObject();
        object.add("data", objS1);
        presenter.getState(object);
    }

    /**
     * Uses the same envelope keyed by state name. The reply refills arrayCity in onGetCity.
     */
    private void callCityApi(String stateName) {
        JsonObject objS1 = new JsonObject();
        objS1.addProperty("langType", 1);
        objS1.addProperty("token", getToken());
        objS1.addProperty("stateName", stateName);

        JsonObject object = new JsonObject();
        object.add("data", objS1);
        presenter.getCities(object);
    }

    @OnClick({R.id.btnContinue, R.id.backImg, R.id.rlCountry, R.id.rlState, R.id.rlCity})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.btnContinue:
                isValid();
                break;
            case R.id.rlCountry:
                // With no countries loaded yet, the click re-requests them instead of opening an
                // empty picker. The user must tap again once the reply has arrived.
                if (arrayCountry != null && arrayCountry.size() > 0) {
                    // The dialog reports a list position, which is read against arrayCountry as it
                    // is at the moment of the pick.
                    new NewCountryDialog(this, arrayCountry, "Select country", position -> {
                        countryID = arrayCountry.get(position).getId();
                        countryName = arrayCountry.get(position).getName();
                        lblCountry.setText(arrayCountry.get(position).getName());
                        // The lower labels are emptied, so isValid rejects the form until a state
                        // and city are picked again for the new country.
                        lblState.setText("");
                        lblCity.setText("");
                        callStateApi(countryName);
                    }).show();
                } else {
                    callCountryApi();
                }
                break;
            case R.id.rlState:
                if (arrayState != null && arrayState.size() > 0) {
                    new NewCountryDialog(this, arrayState, "Select state", position -> {
                        stateID = arrayState.get(position).getId();
                        stateName = arrayState.get(position).getName();
                        lblState.setText(arrayState.get(position).getName());
                        lblCity.setText("");
                        callCityApi(stateName);
                    }).show();
                } else {
                    // arrayState stays empty until onGetState has stored a status 1 reply, so the
                    // user is sent back to the country step.
                    showAlertDialog(this, "Alert", "Please select country..", "OK");
                }
                break;

            case R.id.rlCity:
                if (arrayCity != null && arrayCity.size() > 0) {
                    new NewCountryDialog(this, arrayCity, "Select city", position -> {
                        // City is the last level, so the pick only records the ID and label and
                        // sends no request.
                        cityID = arrayCity.get(position).getId();
                        lblCity.setText(arrayCity.get(position).getName());
                    }).show();
                } else {
                    // arrayCity stays empty until onGetCity has stored a status 1 reply, so the
                    // user is sent back to the state step.
                    showAlertDialog(this, "Alert", "Please select state..", "OK");
                }
                break;
            case R.id.backImg:
                onBackPressed();
                break;
        }
    }

    /**
     * Checks run in form order and stop at the first failure, showing a single alert. Only when
     * all pass are the IDs resolved and the payment screen opened.
     */
    public void isValid() {
        fName = txtFullName.getText().toString().trim();
        add = txtAddress.getText().toString().trim();
        country = lblCountry.getText().toString().trim();
        state = lblState.getText().toString().trim();
        city = lblCity.getText().toString().trim();
        phoneNo = txtMobileNumber.getText().toString().trim();
        // Strips formatting, so "(555) 123-4567" becomes 5551234567, ten digits, which passes.
        // Letters or other leftover symbols fail the digits-only match below.
        phoneNo = phoneNo.replace("+", "");
        phoneNo = phoneNo.replace(" ", "");
        phoneNo = phoneNo.replace("_", "");
        phoneNo = phoneNo.replace("(", "");
        phoneNo = phoneNo.replace(")", "");
        phoneNo = phoneNo.replace("-", "");
        if (fName.isEmpty()) {
            showAlertDialog(this, "Alert", "Please enter your first name.", "OK");
        } else if (phoneNo.isEmpty()) {
            showAlertDialog(this, "Alert", "Please enter your contact number.", "OK");
        } else if (phoneNo.length() < 9 || !phoneNo.matches("[0-9]+$") || phoneNo.length() > 14) {
            showAlertDialog(this, "Alert", "Phone number should be 9 to 13 character long.", "OK");
        } else if (add.isEmpty()) {
            showAlertDialog(this, "Alert", "Please enter address line 1.", "OK");
        } else if (country.isEmpty() || country.equals("Select country")) {
            showAlertDialog(this, "Alert", "Please select country.", "OK");
        } else if (state.isEmpty() || state.equals("Select state/province")) {
            showAlertDialog(this, "Alert", "Please select state.", "OK");
        } else if (city.isEmpty() || city.equals("Select city")) {
            showAlertDialog(this, "Alert", "Please select city.", "OK");
        } else {
            // Re-derives the IDs by substring match against the label. An entry whose name equals
            // the label ends the search, otherwise the last list entry whose name contains the
            // label wins. If nothing matches, the earlier ID is kept.
            for (int i = 0; i < arrayCountry.size(); i++) {
                if (arrayCountry.get(i).getName().contains(country)) {
                    countryID = arrayCountry.get(i).getId();
                    if (arrayCountry.get(i).getName().equals(country)) break;
                }
            }

            for (int i = 0; i < arrayState.size(); i++) {
                if (arrayState.get(i).getName().contains(state)) {
                    stateID = arrayState.get(i).getId();
                    if (arrayState.get(i).getName().equals(state)) break;
                }
            }
            for (int i = 0; i < arrayCity.size(); i++) {
                if (arrayCity.get(i).getName().contains(city)) {
                    cityID = arrayCity.get(i).getId();
                    if (arrayCity.get(i).getName().equals(city)) break;
                }
            }
            // The payment screen receives IDs rather than names, plus the stripped phone number.
            startActivity(new Intent(CheckoutShippingActivity.this, CheckoutPaymentActivity.class)
                    .putExtra("full_name", fName)
                    .putExtra("phone", phoneNo)
                    .putExtra("address", add)
                    .putExtra("country_id", countryID)
                    .putExtra("state_id", stateID)
                    .putExtra("city_id", cityID));
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setData(Response<Object> setCountryCallback) {

    }

    /**
     * On HTTP 200 the body is serialized back to a JSON string so its status can be read. Status 1
     * replaces arrayCountry and status 2 or 5 logs out. Other HTTP codes and other status values
     * do nothing.
     */
    @Override
    public void onGetCountry(Response<Object> getCountrycallback) {
        try {
            switch (getCountrycallback.code()) {
                case 200:
                    String jsonStr;

                    Gson gson = new Gson();
                    // A null body becomes the string "null", which JSONObject rejects. The
                    // exception ends in the catch and shows as a toast.
                    jsonStr = gson.toJson(getCountrycallback.body());
                    JSONObject objS1 = new JSONObject(jsonStr);
                    String status = objS1.getString("status");
                    // getString throws when "message" is absent, so a reply without it goes to the
                    // catch even though the value is unused.
                    objS1.getString("message");
                    if (status.equals("1")) {
                        countryModel = new Gson().fromJson(jsonStr, CountryModel.class);
                        // Clearing before adding makes repeated requests replace the list instead
                        // of appending to it.
                        arrayCountry.clear();
                        arrayCountry.addAll(countryModel.getData());
                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        // Drops the stored login and restarts at account type selection in a fresh
                        // task. finishAffinity closes the activities left in this task.
                        SharedPref.clearLogin(this);
                        Intent intent = new Intent(this, AccountTypeSelectionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    }
                    break;
                case 404:
                    Toast.makeText(this, "not found", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(this, "server broken", Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (Exception e) {
            // Shows the exception message, or "null" when it has none.
            Toast.makeText(this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Handled like onGetCountry, but a status 1 reply replaces arrayState.
     */
    @Override
    public void onGetState(Response<Object> stateCallback) {
        try {
            switch (stateCallback.code()) {
                case 200:
                    String jsonStr;

                    Gson gson = new Gson();
                    jsonStr = gson.toJson(stateCallback.body());
                    JSONObject objS1 = new JSONObject(jsonStr);
                    String status = objS1.getString("status");
                    objS1.getString("message");
                    if (status.equals("1")) {
                        countryModel = new Gson().fromJson(jsonStr, CountryModel.class);
                        arrayState.clear();
                        arrayState.addAll(countryModel.getData());
                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(this);
                        Intent intent = new Intent(this, AccountTypeSelectionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    }
                    break;
                case 404:
                    Toast.makeText(this, "not found", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(this, "server broken", Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Handled like onGetCountry, but a status 1 reply replaces arrayCity.
     */
    @Override
    public void onGetCity(Response<Object> cityCallback) {
        try {
            switch (cityCallback.code()) {
                case 200:
                    String jsonStr;

                    Gson gson = new Gson();
                    jsonStr = gson.toJson(cityCallback.body());
                    JSONObject objS1 = new JSONObject(jsonStr);
                    String status = objS1.getString("status");
                    objS1.getString("message");
                    if (status.equals("1")) {
                        countryModel = new Gson().fromJson(jsonStr, CountryModel.class);
                        arrayCity.clear();
                        arrayCity.addAll(countryModel.getData());
                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(this);
                        Intent intent = new Intent(this, AccountTypeSelectionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    }
                    break;
                case 404:
                    Toast.makeText(this, "not found", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(this, "server broken", Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
