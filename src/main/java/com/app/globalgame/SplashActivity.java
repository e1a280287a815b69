/*
 * Shows a splash screen that finds the device position before routing the user onward. On each
 * resume it checks fine-location permission and asks for it through an explanatory dialog when it
 * is missing. Once permission is granted, it reads the position from GPS, or through a network
 * lookup when the user declines to turn GPS on. A GPS fix goes to static fields, Labels and
 * SharedPref, and a looked-up one goes to Labels and SharedPref. openActivity then waits and
 * routes by login token, also after a failed lookup. The permission and isLocationGet flags stop
 * the dialog and the routing from repeating across resumes and location callbacks.
 */
package com.app.globalgame;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.globalgame.tutorial.IntroActivity;
import com.app.globalgame.utils.ChatWebSocket;
import com.app.globalgame.utils.Labels;
import com.app.globalgame.utils.SharedPref;
import com.google.android.material.button.MaterialButton;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity implements LocationListener {
    /**
     * Request code passed with the fine-location request in RequestMultiplePermission.
     */
    public static final int RequestPermissionCode = 7;
    /**
     * Public statics holding the last device fix, set only by updateUI, so they stay null when the
     * position came from the network lookup.
     */
    public static Double latitude, longitude;

    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;
    /**
     * 1000 * 60 * 1 = 60000 ms; with the 10 m distance above, these are the minimum time and
     * movement between GPS updates.
     */
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1;
    /**
     * 0 lets permission() act; 1 marks that the explanation dialog is showing, so a resume in the
     * meantime does nothing.
     */
    int permission = 0;
    LocationManager locationManager;
    Location loc;
    final String TAG="GPS";
    boolean isGPS = false;
    boolean isNetwork = false;
    private final static int ALL_PERMISSIONS_RESULT = 101;
    /**
     * Extra runtime permissions for gpsLocationUser to request; findUnAskedPermissions keeps only
     * those not yet granted.
     */
    String[] permissions = new String[]{};
    ArrayList<String> permissionsToRequest;
    /**
     * Cleared when gpsLocationUser issues a permission request, which makes getLocation skip
     * reading a fix.
     */
    boolean canGetLocation = true;
    /**
     * Set once a fix has been handled, so getLocation and onLocationChanged do not route a second
     * time.
     */
    boolean isLocationGet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        permission = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the system permission prompt or from location
        // settings re-enters the whole flow.
        CheckPermission();
    }

    @Override
    protected void onDestroy() {
        // Stops GPS updates so the location manager no longer calls back into a destroyed
        // activity.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * Waits 2000 ms before routing. It is reached after a location is known, from the device
     * or from the fallback API, or after the fallback API fails. An empty token sends the user to the intro screen and finishes
     * this one.
     */
    public void openActivity() {
        // new Handler() binds to the calling thread's looper, which is why the network callbacks
        // switch to the UI thread before calling this.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With a token, the chat socket is opened and checkProfileStatus decides the next
                // step; this activity is not finished on this branch.
                if (!getToken().isEmpty()) {
                    ChatWebSocket.OpenWebSocket(SplashActivity.this);
                    checkProfileStatus();
                } else {
                    startActivity(new Intent(SplashActivity.this, IntroActivity.class));
                    finish();
                }
            }
        }, 2000);
    }


    private void CheckPermission() {
        permission();
    }

    public void permission() {
        // Trace: the first resume without permission sets the flag to 1 and shows the dialog; Okay
        // resets it to 0 and shows the system prompt; the next resume rechecks and either reads
        // the location or, if still denied, shows the dialog again.
        if (permission == 0) {
            if (CheckingPermissionIsEnabledOrNot()) {
                gpsLocationUser();
            } else {
                if (permission == 0) {
                    permission = 1;
                    permissionDialog();
                }
            }
        }
    }


    public void permissionDialog() {
        // The Okay label is the only way shown to reach the system permission request.
        Dialog dialog = new Dialog(SplashActivity.this, R.style.DialogThemeWhite);
        dialog.setContentView(R.layout.permission_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView textView = (TextView) dialog.findViewById(R.id.lblOkay);
        textView.setOnClickListener(view -> {
            dialog.dismiss();
            RequestMultiplePermission();
        });
        dialog.show();
    }


    public boolean CheckingPermissionIsEnabledOrNot() {
        // Only fine location is checked, so a grant of coarse location alone counts as not
        // granted.
        int FirstPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        return FirstPermissionResult == PackageManager.PERMISSION_GRANTED;
    }



    public void gpsLocationUser() {

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // getting GPS status
        isGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // getting network status
        isNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        permissionsToRequest = findUnAskedPermissions(permissions);

        // With GPS off, nothing is read here; the user chooses between opening location settings
        // and the network fallback.
        if (!isGPS) {

            Log.d(TAG, "Connection off");

            try {

                Dialog alertDialogGps = new Dialog(SplashActivity.this);
                alertDialogGps.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertDialogGps.setCanceledOnTouchOutside(false);
                alertDialogGps.setCancelable(false);
                alertDialogGps.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialogGps.setContentView(R.layout.alert_dialog_confirm);

                LinearLayout layBack = (LinearLayout) alertDialogGps.findViewById(R.id.layBack);

                //get screen pixels dynamically
                int width = getWindowManager().getDefaultDisplay().getWidth();
                ViewGroup.LayoutParams params = layBack.getLayoutParams();
                // Leaves 100 px of total margin; on a 1080 px wide screen the dialog body becomes
                // 980 px wide.
                params.width = width - 100;
                layBack.setLayoutParams(params);

                MaterialButton btnYes = (MaterialButton) alertDialogGps.findViewById(R.id.btnOkay);
                btnYes.setText(getString(R.string.setting));
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialogGps.dismiss();
                        // When settings close, onResume runs this method again and rechecks the
                        // GPS provider.
                        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });

                MaterialButton btnNo = (MaterialButton) alertDialogGps.findViewById(R.id.btnCancel);
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialogGps.dismiss();
                        // Declining GPS starts the network-based fallback, which ends in
                        // openActivity.
                        callApi();
                    }
                });
                TextView txtMessage = (TextView) alertDialogGps.findViewById(R.id.tvMsg);
                txtMessage.setText(getString(R.string.gpsWarning));
                alertDialogGps.show();
            } catch (Exception ex) {
                Log.e("error-->>", ex.toString());
            }
        } else {
            Log.d(TAG, "Connection on");
            // Runtime requests exist from API 23; a request clears canGetLocation, so getLocation
            // below then reads nothing.
            if (Build.VERSION.SDK_INT >= 23) {
                if (permissionsToRequest.size() > 0) {
                    requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
                    Log.d(TAG, "Permission requests");
                    canGetLocation = false;
                }
            }
            getLocation();
        }
    }


    @SuppressLint("MissingPermission")
    private void getLocation() {
        try {
            // Stops a later resume from reading and routing again after a fix was already handled.
            if(isLocationGet){
                return;
            }
            if (canGetLocation) {

                Log.d(TAG, "Can get location_layout");

                // getLocation is only called when GPS was on, so this check passes on the path
                // shown.
                if (isGPS) {
                    Log.d(TAG, "GPS on");
                    // Registers this activity for updates. onLocationChanged routes once a
                    // location arrives later.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    if (locationManager != null) {
                        // A cached fix routes at once, with GPS tried before network; only with
                        // neither cached does routing wait for onLocationChanged.
                        loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (loc != null) {
                            updateUI(loc);
                        } else {
                            loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            if (loc != null) {
                                updateUI(loc);
                            } else {
                                // With no cached GPS or network fix, onLocationChanged handles
                                // the first fix that arrives.
                                Log.d(TAG, "Waiting for location update");
                            }
                        }
                    }
                }
            } else {
                Log.d(TAG, "Can't get location_layout");
            }
        } catch (SecurityException ex) {
            ex.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }catch (StackOverflowError e){
            Log.e("error-->>","StackOverflowError-->>"+e.toString());
            startActivity(new Intent(SplashActivity.this, SplashActivity.class));
            finish();
        }
    }

    private void updateUI(Location loc) throws IOException {

        double lati = loc.getLatitude();
        double longi = loc.getLongitude();

        latitude=lati;
        longitude=longi;

        Log.e("symbol",latitude+longitude+" lat long");
        Log.e("latiTude",latitude+" latitude");
        Log.e("longiTude",longitude+" longitude");

        // Labels keeps string copies of the position alongside the static doubles.
        Labels.latitude=String.valueOf(latitude);
        Labels.longitude=String.valueOf(longitude);


        SharedPref.setString(getApplicationContext(),String.valueOf(Labels.latitude), String.valueOf(lati));
        SharedPref.setString(getApplicationContext(),String.valueOf(Labels.longitude), String.valueOf(longi));

        SharedPref.setString(getApplicationContext(),String.valueOf(Labels.lat), String.valueOf(lati));
        SharedPref.setString(getApplicationContext(),String.valueOf(Labels.longi), String.valueOf(longi));

        // Setting the flag makes later onLocationChanged calls and getLocation return without
        // routing again.
        if(locationManager!=null) {
            isLocationGet=true;
        }
        openActivity();

    }



    private void RequestMultiplePermission() {
        // Resets the flag so that the resume after the system prompt runs permission() again.
        permission=0;
        ActivityCompat.requestPermissions(SplashActivity.this, new String[]
                {
                        Manifest.permission.ACCESS_FINE_LOCATION
                }, RequestPermissionCode);


    }

    /**
     * Returns, in input order, the wanted permissions that hasPermission reports as not granted;
     * an empty input gives an empty list.
     */
    private ArrayList findUnAskedPermissions(String[] wanted) {
        ArrayList result = new ArrayList();

        for (String perm : wanted) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }
        return result;
    }
    private boolean hasPermission(String permission) {
        // Below API 23 permissions are granted at install time, so every permission counts as held
        // there.
        if (canAskPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
            }
        }
        return true;
    }

    private boolean canAskPermission() {
        // True from API 23 upward, the first level with runtime permission requests.
        return(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    public void callApi() {
        //this is the url where you want to send the request
        String url = "http://icanhazip.com/";

        // a very simple GET request sent to the url defined above
        Request request = new Request.Builder()
                .url(url)
                .build();

        // A new client per call; enqueue runs the request off the main thread and calls back on a
        // background thread.
        OkHttpClient client = new OkHttpClient();


        // The response body is only logged. Success and failure both continue to the lat/long
        // lookup.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failure and success both go on to CallApiForLatLong, which starts its own thread
                // for its blocking call.
                call.cancel();
                CallApiForLatLong(Labels.LocationNotAllowThenGetLatLng);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                char[] bufferArray = null;
                // Html.fromHtml turns the body into plain text, which is copied into a char array
                // only so it can be logged.
                Spanned spanned = Html.fromHtml(response.body().string());
                bufferArray = new char[spanned.length()];
                TextUtils.getChars(spanned, 0, spanned.length(), bufferArray, 0);
                Log.e("response123", "handleLoginSuccess: " + new String(bufferArray));
                CallApiForLatLong(Labels.LocationNotAllowThenGetLatLng);


            }
        });

    }



    public void CallApiForLatLong(String url) {
        final JSONObject jsonObjectPost = new JSONObject();
        final OkHttpClient client = new OkHttpClient();
        // The request body is an empty JSON object, {}, sent as a POST.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObjectPost.toString());
        final Request request = new Request.Builder()
                .url(url).post(body)
                .build();

        // execute() blocks, so it runs on a new thread; Android rejects network calls made on the
        // main thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {

                    Response response = client.newCall(request).execute();
                    String string = response.body().string();
                    Log.e("SFdsfsdfsdf", "" + string.toString());
                    JSONObject jsonObject = new JSONObject(string.toString());
                    // A missing "location" key throws JSONException here, which is caught below,
                    // and routing goes ahead without a position.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("location");

                    // The stores and openActivity run on the UI thread because openActivity
                    // creates its Handler on the current thread's looper.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Log.e("SFdsfsdfsdf", "jsonObject1.getString(\"latitude\")" + jsonObject1.getString("lat"));
                                Log.e("SFdsfsdfsdf", "asd" + jsonObject1.getString("lng"));
                                // lat and lng are read as strings, and Labels and SharedPref
                                // receive the same text.
                                Labels.latitude = jsonObject1.getString("lat");
                                Labels.longitude = jsonObject1.getString("lng");
                                SharedPref.setString(getApplicationContext(), String.valueOf(Labels.latitude),jsonObject1.getString("lat"));
                                SharedPref.setString(getApplicationContext(),String.valueOf(Labels.longitude), jsonObject1.getString("lng"));
                                SharedPref.setString(getApplicationContext(),String.valueOf(Labels.lat), jsonObject1.getString("lat"));
                                SharedPref.setString(getApplicationContext(),String.valueOf(Labels.longi), jsonObject1.getString("lng"));
                                openActivity();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    });

                } catch (Exception ex) {
                    // Any failure here, whether network, body or JSON parsing, still routes
                    // through openActivity, only without a stored position.
                    ex.printStackTrace();
                    Log.e("SFdsfsdfsdf", "" + ex.toString());
                    runOnUiThread(() -> openActivity());
                }
            }
        }).start();
    }




    @Override
    public void onLocationChanged(Location location) {
        Log.d(TAG,"onLocationChanged");
        // Only the first fix routes; once updateUI sets isLocationGet, later updates are ignored.
        if (!isLocationGet) {
            try {
                updateUI(location);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }


}
