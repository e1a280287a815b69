/*
 * Screen for creating an event. On start it fetches the facility and sport choices from the
 * server. The user then picks one of each, a date, a time and an image, and types a title, price
 * and description. Picking an image from the gallery or camera uploads it at once through
 * uploadMedia, and mediaName keeps the name the server returns; the create request sends that
 * name, not the file. btnCreate checks the inputs in a fixed order and only then calls setCause,
 * which joins the date and time text into one eventDate and posts everything. All three server
 * calls read status 1 as success and status 2 or 5 as an ended session, which clears the login and
 * restarts at account type selection.
 */
package com.app.globalgame.Ground.event;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.Country;
import com.app.globalgame.service.ApiContract;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.CountryDialog;
import com.app.globalgame.utils.JsnParse;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GDAddEventActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tvSport)
    TextView tvSport;
    @BindView(R.id.tvStadium)
    TextView tvStadium;
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.rel_picimage)
    RelativeLayout rel_picimage;

    @BindView(R.id.tvdate)
    TextView tvdate;
    @BindView(R.id.tvtime)
    TextView tvtime;
    @BindView(R.id.etTital)
    EditText etTital;
    @BindView(R.id.etDesc)
    EditText etDesc;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.btnCreate)
    MaterialButton btnCreate;
    @BindView(R.id.img_pic_image)
    ImageView img_pic_image;


    /**
     * Set to this activity in onCreate and used by the loader, toasts, Glide and the JSON helper
     * inside the network callbacks.
     */
    Context context;
    /**
     * Filled only in setCause from the date and time labels; eventDate is their space-joined form
     * sent to the server.
     */
    String date, time, eventDate;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * a gallery pick from a camera shot.
     */
    private int GALLERY = 1, CAMERA = 2;
    private Calendar calendar;
    /**
     * Holds the DatePicker of the most recently opened date dialog; getStartCurrentDate reads it,
     * so it must only be called while that dialog exists.
     */
    DatePicker tpTime;
    /**
     * Receives the same yyyy-M-d string as startDateString each time a date is confirmed.
     */
    String myFormat1;

    ApiContract.Presenter presenter;
    /**
     * The image last chosen or captured; uploadMedia sends whatever this points at.
     */
    File fileImage;
    /**
     * Empty string means not yet chosen; btnCreate refuses to submit while mediaName, stadiumID or
     * catID is still empty, and mediaName only becomes non-empty after a successful upload.
     */
    String mediaName = "", stadiumID = "", catID = "", title = "", desc = "", price = "";
    /**
     * Both lists are filled by loadDropDownList and indexed by the position a CountryDialog
     * reports; Country serves here only as an id and name pair.
     */
    ArrayList<Country> arrayStadium = new ArrayList<>();
    ArrayList<Country> arrayCategory = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_add_event);
        ButterKnife.bind(this);
        context = this;
        // The four pickers use the plain click listener in onClick, while the image and create
        // button use ButterKnife's @OnClick bindings.
        tvPageTitle.setText("Add event");
        tvStadium.setOnClickListener(this);
        tvSport.setOnClickListener(this);
        tvdate.setOnClickListener(this);
        tvtime.setOnClickListener(this);
        // Starts the fetch at once, so the sport and facility lists stay empty until the response
        // arrives; a dialog opened before then has nothing to show.
        loadDropDownList();

    }

    @OnClick(R.id.img_pic_image)
    public void img_pic_image(View view) {
        showPictureDialog();
    }

    @OnClick(R.id.btnCreate)
    public void btnCreate(View view) {
        // Snapshot the typed values into fields here, since setCause reads title, desc and price
        // from these fields rather than from the views.
        title = etTital.getText().toString();
        desc = etDesc.getText().toString();
        price = etPrice.getText().toString();
        // The checks run in this order and stop at the first empty value, showing a single alert;
        // a value of only spaces is not empty and passes.
        if (mediaName.isEmpty()) {
            showAlertDialog(this, "Alert", "Please upload facility/field image.", "OK");
        } else if (stadiumID.isEmpty()) {
            showAlertDialog(this, "Alert", "Please select facility/field.", "OK");
        } else if (catID.isEmpty()) {
            showAlertDialog(this, "Alert", "Please select sport.", "OK");
        } else if (title.isEmpty()) {
            showAlertDialog(this, "Alert", "Please enter title.", "OK");
        } else if (price.isEmpty()) {
            showAlertDialog(this, "Alert", "Please enter price.", "OK");
        } else if (tvdate.getText().toString().equalsIgnoreCase("")) {
            showAlertDialog(this, "Alert", "Please select date.", "OK");
        } else if (tvtime.getText().toString().equalsIgnoreCase("")) {
            showAlertDialog(this, "Alert", "Please select time.", "OK");
        } else if (desc.isEmpty()) {
            showAlertDialog(this, "Alert", "Please enter description.", "OK");
        } else {
            // Reached only when every required value is present.
            setCause();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSport:
                new CountryDialog(GDAddEventActivity.this, arrayCategory, "Select sport", new CountryDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogImageRunClick(int positon) {
                        // The position indexes the same list the dialog was given, so the id and
                        // the label shown always come from one entry.
                        catID = arrayCategory.get(positon).getID();
                        tvSport.setText(arrayCategory.get(positon).getName());
                    }
                }).show();

                break;
            case R.id.tvStadium:
                new CountryDialog(GDAddEventActivity.this, arrayStadium, "Select facility/field", new CountryDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogImageRunClick(int positon) {
                        stadiumID = arrayStadium.get(positon).getID();
                        tvStadium.setText(arrayStadium.get(positon).getName());
                    }
                }).show();

                break;
            case R.id.tvdate:
                startDatePickerValid();
                break;

            case R.id.tvtime:
                // The initial time is 0:00 and false selects the 12-hour display, but the callback
                // still receives the hour in 24-hour form.
                TimePickerDialog timePickerDialog = new TimePickerDialog(GDAddEventActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                // Zero-padded 24-hour form, so 9 h 5 min becomes "09:05" and the
                                // label shows "09:05:00".
                                String value = String.format("%02d:%02d",hourOfDay,minute);
                                tvtime.setText(value + ":00");
                            }
                        }, 0, 0, false);
                timePickerDialog.show();
                break;
            default:
                break;

        }
    }

    /**
     * Opens a custom date dialog and writes the chosen day to tvdate only on OK; Cancel leaves the
     * earlier value untouched. The outer try logs any failure while building the dialog instead of
     * crashing.
     */
    public void startDatePickerValid() {
        try {

            final Dialog alertDialog = new Dialog(this);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Both settings force the user to leave through OK or Cancel, so the dialog never
            // closes without one of the two handlers running.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            Drawable d = new ColorDrawable(Color.TRANSPARENT);
            alertDialog.getWindow().setBackgroundDrawable(d);
            alertDialog.setContentView(R.layout.date_picker_dialog1);
            LinearLayout layBack = (LinearLayout) alertDialog.findViewById(R.id.layBack);

            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            ViewGroup.LayoutParams layoutLogoParams = layBack.getLayoutParams();
            // Makes the dialog 100 pixels narrower than the screen, for example 980 on a
            // 1080-pixel-wide display.
            layoutLogoParams.width = width - 100;
            layBack.setLayoutParams(layoutLogoParams);

            calendar = Calendar.getInstance();
            tpTime = alertDialog.findViewById(R.id.tpTime);
            MaterialButton btnOkay = alertDialog.findViewById(R.id.btnOkay);
            MaterialButton btnCancel = alertDialog.findViewById(R.id.btnCancel);

            // The lower limit is one second before now, so days before today cannot be picked
            // while today stays available.
            tpTime.setMinDate(calendar.getTimeInMillis() - 1000);

            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date oldDate = new Date();
                try {
                    // An empty or unparsable label throws ParseException, which is ignored,
                    // leaving oldDate at the current moment, so the picker opens on today the
                    // first time. A label written by getStartCurrentDate, such as one with a
                    // one-digit month, still parses with this pattern.
                    oldDate = format.parse(tvdate.getText().toString());
                } catch (ParseException p) {

                }

                Calendar calendarrr = Calendar.getInstance();
                calendarrr.setTime(oldDate);

                int day = calendarrr.get(Calendar.DATE);
                int month = calendarrr.get(Calendar.MONTH);
                int year = calendarrr.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, which matches what updateDate expects, so the
                // month passes through unchanged.
                tpTime.updateDate(year, month, day);
            } catch (Exception e) {
                Log.e("dateee", "startTimePickerDialogToFrom: " + e.toString());
            }

            btnOkay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label gets the yyyy-M-d form that the parse above reads back the next
                    // time the dialog opens.
                    tvdate.setText(getStartCurrentDate());
                    alertDialog.dismiss();
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        } catch (Exception r3) {
            Log.e("error-->>", r3.toString());
        }
    }

    public String startDateString = "";

    /**
     * Builds the picked day as year-month-day from tpTime. getMonth is zero-based, so a month
     * index of 2 is written as 3, and neither month nor day is zero-padded, giving for example a
     * day part of 7 rather than 07.
     */
    public String getStartCurrentDate() {
        StringBuilder builder = new StringBuilder();
        builder.append(tpTime.getDayOfMonth() + "/");
        builder.append((tpTime.getMonth() + 1) + "/");
        builder.append(tpTime.getYear());

        builder = new StringBuilder();

        builder.append(tpTime.getYear() + "-");
        builder.append((tpTime.getMonth() + 1) + "-");
        builder.append(tpTime.getDayOfMonth());
        startDateString = builder.toString();
        Log.e("startDateString", "getCurrentDate: " + startDateString);
        myFormat1 = builder.toString();
        return builder.toString();
    }

    /**
     * Requests the lists of facilities and sports for this user's language and token, wrapped
     * under a "data" key as every request here is.
     */
    void loadDropDownList() {
        JsonObject jObj = new JsonObject();
        jObj.addProperty("langType", langType);
        jObj.addProperty("token", getToken());
        JsonObject jObjOuter = new JsonObject();
        jObjOuter.add("data", jObj);
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getCommunitydropdown(jObjOuter).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            // The body arrives as a generic object, so it is turned back into JSON
                            // text and parsed with org.json to reach status, message and data.
                            String str = new Gson().toJson(response.body());
                            JSONObject Jobject = new JSONObject(str);

                            String status = Jobject.getString("status");
                            String msg = Jobject.getString("message");
                            if (status.equals("1")) {

                                JSONObject jObj = Jobject.getJSONObject("data");
                                // Both arrays must be present; a missing one throws JSONException,
                                // which the outer catch shows as a toast, and nothing is added.
                                JSONArray jArryStadium = jObj.getJSONArray("stadium");
                                JSONArray jArrySports = jObj.getJSONArray("sports");
                                for (int i = 0; i < jArryStadium.length(); i++) {
                                    JSONObject jobj = jArryStadium.getJSONObject(i);
                                    Country ob = new Country();
                                    ob.setID((jobj.getString("id")));
                                    ob.setName((jobj.getString("name")));
                                    // Entries are appended in server order, and that order is what
                                    // the selection dialogs show and index.
                                    arrayStadium.add(ob);
                                }
                                for (int i = 0; i < jArrySports.length(); i++) {
                                    JSONObject jobj = jArrySports.getJSONObject(i);
                                    Country ob = new Country();
                                    ob.setID((jobj.getString("id")));
                                    ob.setName((jobj.getString("name")));
                                    arrayCategory.add(ob);
                                }
                            } else if ((status.equals("2") || status.equalsIgnoreCase("5"))) {
                                // Status 2 or 5 clears the stored login and restarts at account
                                // type selection with the task cleared, so Back cannot return to
                                // this screen.
                                SharedPref.clearLogin(context);
                                Intent i = new Intent(context, AccountTypeSelectionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finishAffinity();
                            } else {
                                Toast.makeText(GDAddEventActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 404:
                            Toast.makeText(GDAddEventActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        // Other HTTP codes fall through the switch and show nothing.
                        case 500:
                            Toast.makeText(GDAddEventActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(GDAddEventActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // On a network failure only the loader is dismissed; the lists stay empty and no
                // message is shown.
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

    /**
     * Sends the event using the values snapshotted in btnCreate plus the current date and time
     * labels. The image goes as the uploaded mediaName, never as file data.
     */
    void setCause() {
        date = String.valueOf(tvdate.getText());
        // the picked time already carries its seconds part
        time = String.valueOf(tvtime.getText());
        // Yields "yyyy-M-d HH:mm:ss", for example a date label ending in "-7" followed by
        // "09:05:00".
        eventDate = date + " " + time;
        JsonObject jObj = new JsonObject();
        jObj.addProperty("langType", langType);
        jObj.addProperty("token", getToken());
        jObj.addProperty("stadiumId", stadiumID);
        jObj.addProperty("sportsId", catID);
        jObj.addProperty("title", title);
        jObj.addProperty("price", price);
        jObj.addProperty("eventDate", eventDate);
        jObj.addProperty("description", desc);
        jObj.addProperty("image", mediaName);
        JsonObject jObjOuter = new JsonObject();
        jObjOuter.add("data", jObj);
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().setEvent(jObjOuter).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            String str = new Gson().toJson(response.body());
                            JSONObject Jobject = new JSONObject(str);

                            String status = Jobject.getString("status");
                            String msg = Jobject.getString("message");
                            // The server message is shown for every status, including success,
                            // before deciding what to do next.
                            Toast.makeText(GDAddEventActivity.this, msg, Toast.LENGTH_SHORT).show();
                            if (status.equals("1")) {
                                // Only status 1 closes the screen; any other status except 2 and 5
                                // leaves the form filled so the user can retry.
                                finish();
                            } else if ((status.equals("2") || status.equalsIgnoreCase("5"))) {
                                SharedPref.clearLogin(context);
                                Intent i = new Intent(context, AccountTypeSelectionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finishAffinity();
                            }
                            break;
                        case 404:
                            Toast.makeText(GDAddEventActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(GDAddEventActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(GDAddEventActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

    private void showPictureDialog() {
        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(this);
        pictureDialog.setTitle("Select picture");
        String[] pictureDialogItems = {
                "Gallery", "Camera"};
        pictureDialog.setItems(pictureDialogItems,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Position 0 is Gallery and 1 is Camera, matching the order of
                        // pictureDialogItems.
                        switch (which) {
                            case 0:
                                choosePhotoFromGallery();
                                break;
                            case 1:
                                takePhotoFromCamera();
                                break;
                        }
                    }
                });
        pictureDialog.show();
    }

    public void choosePhotoFromGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(galleryIntent, GALLERY);
    }

    private void takePhotoFromCamera() {
        // No output location is given, so the camera app returns only a small bitmap in the "data"
        // extra, which onActivityResult reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA);
    }

    /**
     * Writes the bitmap as PNG into the app's own external Pictures folder. PNG is lossless, so
     * the quality argument 0 has no effect. Reusing the same name replaces the previous file,
     * because FileOutputStream truncates an existing file.
     */
    public static File bitmapToFile(Context context, Bitmap bitmap, String fileNameToSave) { // File name like "image.png"
        File file = null;
        try {
            file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + fileNameToSave);
            file.createNewFile();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
            byte[] bitmapdata = bos.toByteArray();
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bitmapdata);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or capture returns early, so the previous image and mediaName stay in
        // place.
        if (resultCode == this.RESULT_CANCELED) {

            return;

        }

        if (requestCode == GALLERY) {

            if (data != null) {

                Uri contentURI = data.getData();
                // The picked content Uri is turned into a file path through the media store before
                // uploading.
                fileImage = new File(getRealPathFromURI(contentURI));
                uploadMedia();

            }

        } else if (requestCode == CAMERA) {

            if (resultCode == Activity.RESULT_OK) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                // Each camera capture overwrites the same GlobalGame.png before it is uploaded.
                fileImage = bitmapToFile(this, bitmap, "GlobalGame.png");
                uploadMedia();


            }

        }
    }

    /**
     * Inserts the bitmap into the shared media store under the title "avtar" and turns the
     * returned string into a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "avtar", null);

        return Uri.parse(path);

    }

    /**
     * Looks up the file path stored in the media store's DATA column for the given Uri. It returns
     * "" when there is no cursor, no such column, no row or a null value.
     */
    public String getRealPathFromURI(Uri uri) {

        String path = "";

        if (getContentResolver() != null) {

            Cursor cursor = getContentResolver().query(uri, null, null, null, null);

            if (cursor != null) {

                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);

                // moveToFirst must succeed and the column must exist before reading, since
                // getColumnIndex returns -1 for an absent column.
                if (cursor.moveToFirst() && idx >= 0 && cursor.getString(idx) != null) {
                    path = cursor.getString(idx);
                }

                cursor.close();

            }

        }

        return path;

    }

    /**
     * Uploads fileImage as a multipart part named "files" and always calls it "avtar.png",
     * whatever the source. On status 1 it keeps the returned media name for the create request and
     * shows the thumbnail in place of the picker image.
     */
    public void uploadMedia() {
        if (fileImage != null) {
            MultipartBody.Part imagePart = MultipartBody.Part.createFormData("files", "avtar.png",
                    RequestBody.create(MediaType.parse("multipart/form-data"), fileImage));

            // A second part carrying the text "1" goes along as the media type argument.
            RequestBody media_type = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
            try {
                AppLoader.appLoader(context, getString(R.string.req)).show();
                ApiInterface.Creator.newFullTeamService().mediaUpload(media_type, imagePart).enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        AppLoader.appLoader(context, "").dismiss();
                        try {
                            switch (response.code()) {
                                case 200:
                                    String str = new Gson().toJson(response.body());
                                    JSONObject Jobject = new JSONObject(str);

                                    String status = Jobject.getString("status");
                                    String msg = Jobject.getString("message");
                                    if (status.equals("1")) {
                                        JSONArray jsonArray = Jobject.getJSONArray("data");
                                        // Only the first entry of the data array is used; an empty
                                        // array leaves mediaName and the image unchanged.
                                        if (jsonArray.length() > 0) {
                                            JSONObject jobj = jsonArray.getJSONObject(0);
                                            // Setting mediaName here is what lets btnCreate's
                                            // first check pass.
                                            mediaName = JsnParse.getI(context).getValFromJsn("mediaName", jobj);
                                            String medialThumUrl = JsnParse.getI(context).getValFromJsn("medialThumUrl", jobj);
                                            RequestOptions options = new RequestOptions();
                                            options = options.diskCacheStrategy(DiskCacheStrategy.ALL);
                                            options = options.transforms(new RoundedCorners(25));
                                            try {
                                                // The thumbnail URL from the server is loaded with
                                                // the default image as placeholder; a load failure
                                                // is only printed.
                                                Glide.with(context)
                                                        .load(medialThumUrl)
                                                        .apply(new RequestOptions().placeholder(R.drawable.default_image))
                                                        .into(img_pic_image);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if ((status.equals("2") || status.equalsIgnoreCase("5"))) {
                                        SharedPref.clearLogin(context);
                                        Intent i = new Intent(context, AccountTypeSelectionActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(i);
                                        finishAffinity();
                                    } else {
                                        // Unlike the other calls, an upload rejection is shown as
                                        // an alert dialog rather than a toast.
                                        showAlertDialog(GDAddEventActivity.this, "Alert", msg, "OK");
                                    }
                                    break;
                                case 404:
                                    Toast.makeText(GDAddEventActivity.this, "not found", Toast.LENGTH_SHORT).show();
                                    break;
                                case 500:
                                    Toast.makeText(GDAddEventActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        } catch (Exception e) {
                            Toast.makeText(GDAddEventActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        // A failed upload only dismisses the loader, so mediaName keeps its
                        // earlier value, which may still be empty.
                        AppLoader.appLoader(context, "").dismiss();
                    }
                });
            } catch (Exception e) {
                // Catches errors thrown while building or starting the request, before any
                // callback runs.
                Toast.makeText(GDAddEventActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

    }
}
