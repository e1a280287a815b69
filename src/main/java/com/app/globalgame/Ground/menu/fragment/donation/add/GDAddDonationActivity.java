/*
 * Runs the screen that creates a donation or cause. onCreate fetches the facility and category
 * lists into two arrays, and the picker dialogs read from those arrays by position. A gallery or
 * camera image becomes a file and is uploaded. The upload's server-returned media name, the two
 * picked IDs and the two typed texts must all be present before the create button posts the cause.
 * All three network calls share the AppLoader progress dialog and the same status handling: "1"
 * succeeds, and "2" or "5" clears the login and restarts at account type selection.
 */
package com.app.globalgame.Ground.menu.fragment.donation.add;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.Country;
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
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GDAddDonationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_pic_image)
    ImageView img_pic_image;
    @BindView(R.id.rel_picimage)
    RelativeLayout rel_picimage;
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.tvStadium)
    TextView tvStadium;
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.etDonation)
    EditText etDonation;
    @BindView(R.id.etDesc)
    EditText etDesc;
    @BindView(R.id.btnCreate)
    MaterialButton btnCreate;

    Context context;

    /**
     * Request codes passed to startActivityForResult, so onActivityResult can tell a gallery pick
     * from a camera capture.
     */
    private int GALLERY = 1, CAMERA = 2;
    /**
     * Stays empty until an upload succeeds, which is why btnCreate refuses to submit while it is
     * empty. It is sent as the "image" field of the cause.
     */
    String mediaName = "";
    /**
     * Set only by the facility picker callback. An empty value blocks submission.
     */
    String stadiumID = "";
    String catID = "";
    /**
     * Copied from the edit texts at the moment of submission, not while typing.
     */
    String title = "";
    String desc = "";
    /**
     * The image currently queued for upload. It is null when the gallery path lookup throws, which
     * makes uploadMedia do nothing.
     */
    File fileImage;

    /**
     * Filled by loadDropDownList and appended to without clearing. Until that response arrives,
     * both picker dialogs show empty lists.
     */
    ArrayList<Country> arrayStadium = new ArrayList<>();
    ArrayList<Country> arrayCategory = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_add_donation);
        ButterKnife.bind(this);
        context = this;
        tvPageTitle.setText("Add donation/cause");
        tvStadium.setOnClickListener(this);
        tvCategory.setOnClickListener(this);
        // Starts the list request. The pickers depend on its response, so they have no choices to
        // offer until it completes.
        loadDropDownList();
    }

    @OnClick(R.id.img_pic_image)
    public void img_pic_image(View v) {
        showPictureDialog();
    }

    @OnClick(R.id.btnCreate)
    public void btnCreate(View v) {
        // Checks run in a fixed order, and only the first missing item is reported. For example,
        // with no image and no title, only the image alert is shown. The texts are not trimmed, so
        // a single space passes the check.
        title = etDonation.getText().toString();
        desc = etDesc.getText().toString();
        if (mediaName.isEmpty()) {
            showAlertDialog(this, "Alert", "Please upload donation/cause image.", "OK");
        } else if (stadiumID.isEmpty()) {
            showAlertDialog(this, "Alert", "Please select facility/field.", "OK");
        } else if (title.isEmpty()) {
            showAlertDialog(this, "Alert", "Please enter donation/cause name.", "OK");
        } else if (catID.isEmpty()) {
            showAlertDialog(this, "Alert", "Please select category.", "OK");
        } else if (desc.isEmpty()) {
            showAlertDialog(this, "Alert", "Please enter description.", "OK");
        } else {
            setCause();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvStadium:
                // The callback position indexes the same arrayStadium passed to the dialog. The
                // chosen ID is kept for the request, and the name is shown in the field.
                CountryDialog dialog = new CountryDialog(this, arrayStadium, "Select facility/field", new CountryDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogImageRunClick(int positon) {
                        stadiumID = arrayStadium.get(positon).getID();
                        tvStadium.setText(arrayStadium.get(positon).getName());
                    }
                });
                dialog.show();
                break;
            case R.id.tvCategory:
                // Same pattern as the facility picker, but it fills catID from arrayCategory.
                CountryDialog dialogCat = new CountryDialog(this, arrayCategory, "Select category", new CountryDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogImageRunClick(int positon) {
                        catID = arrayCategory.get(positon).getID();
                        tvCategory.setText(arrayCategory.get(positon).getName());
                    }
                });
                dialogCat.show();
                break;
        }
    }

    /**
     * Sends {"data":{"langType","token"}} and fills both dropdown arrays from a single response.
     */
    void loadDropDownList() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", langType);
        jsonObject.addProperty("token", getToken());

        JsonObject jsonRoot = new JsonObject();
        jsonRoot.add("data", jsonObject);
        // The progress dialog is dismissed in both callbacks by calling AppLoader.appLoader again
        // with an empty message.
        AppLoader.appLoader(context, getString(R.string.req)).show();

        ApiInterface service = ApiInterface.Creator.newFullTeamService();
        Call<Object> call = service.getCausedropdown(jsonRoot);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    // Only 200, 404 and 500 get handling. Any other code just dismisses the loader
                    // silently.
                    switch (response.code()) {
                        case 200:
                            // The body arrives as a generic Object, so it is re-serialised with
                            // Gson and then parsed with org.json. A missing "status" or "message"
                            // throws, and the catch below toasts the message.
                            String jsonResponse = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(jsonResponse);
                            String statusNo = jsonObject.getString("status");
                            String message = jsonObject.getString("message");

                            if (statusNo.equals("1")) {
                                // "data" carries two arrays, "stadium" and "causecategory". Each
                                // item's "id" and "name" become one Country entry.
                                JSONObject jsonDataobject = jsonObject.getJSONObject("data");
                                JSONArray jsonArray = jsonDataobject.getJSONArray("stadium");
                                JSONArray jsonArrayCat = jsonDataobject.getJSONArray("causecategory");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObjectLoc = jsonArray.getJSONObject(i);
                                    Country obj = new Country();
                                    obj.setID(jsonObjectLoc.getString("id"));
                                    obj.setName(jsonObjectLoc.getString("name"));
                                    arrayStadium.add(obj);
                                }

                                for (int i = 0; i < jsonArrayCat.length(); i++) {
                                    JSONObject jsonObjectLoc = jsonArrayCat.getJSONObject(i);
                                    Country obj = new Country();
                                    obj.setID(jsonObjectLoc.getString("id"));
                                    obj.setName(jsonObjectLoc.getString("name"));
                                    arrayCategory.add(obj);
                                }

                            } else if (statusNo.equals("2") || statusNo.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(GDAddDonationActivity.this);
                                Intent i = new Intent(GDAddDonationActivity.this, AccountTypeSelectionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finishAffinity();
                            } else {
                                // Any other status just shows the server's message, and both lists
                                // stay as they were.
                                Toast.makeText(GDAddDonationActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 404:
                            Toast.makeText(GDAddDonationActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(GDAddDonationActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(GDAddDonationActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A network failure only dismisses the loader, with no message, and the lists stay
                // empty.
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

    /**
     * Called only from btnCreate after every field has passed validation. It sends the picked IDs,
     * the texts and the uploaded mediaName under "data".
     */
    void setCause() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", langType);
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("stadiumId", stadiumID);
        jsonObject.addProperty("causeCategoryId", catID);
        jsonObject.addProperty("title", title);
        jsonObject.addProperty("description", desc);
        jsonObject.addProperty("image", mediaName);

        JsonObject jsonRoot = new JsonObject();
        jsonRoot.add("data", jsonObject);
        AppLoader.appLoader(context, getString(R.string.req)).show();

        ApiInterface service = ApiInterface.Creator.newFullTeamService();
        Call<Object> call = service.setCause(jsonRoot);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            String jsonResponse = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(jsonResponse);
                            String statusNo = jsonObject.getString("status");
                            String message = jsonObject.getString("message");

                            // The server message is toasted for every status before the branch
                            // below.
                            Toast.makeText(GDAddDonationActivity.this, message, Toast.LENGTH_SHORT).show();
                            if (statusNo.equals("1")) {
                                // On success the screen closes itself through Back. Any other
                                // status except "2" or "5" leaves the form filled in so it can be
                                // resubmitted.
                                onBackPressed();
                            } else if (statusNo.equals("2") || statusNo.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(GDAddDonationActivity.this.context);
                                Intent i = new Intent(GDAddDonationActivity.this.context, AccountTypeSelectionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finishAffinity();
                            }
                            break;
                        case 404:
                            Toast.makeText(GDAddDonationActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(GDAddDonationActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(GDAddDonationActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // As in the list request, a failure only dismisses the loader.
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

    //    ---------- Pick Image or capture image code ----------
    private void showPictureDialog() {
        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(this);
        pictureDialog.setTitle("Select picture");
        // The item order must match the switch below: index 0 opens the gallery and index 1 opens
        // the camera.
        String[] pictureDialogItems = {"Gallery", "Camera"};
        pictureDialog.setItems(pictureDialogItems,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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
        // Opens the system picker on external images. The chosen content Uri comes back to
        // onActivityResult under GALLERY.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY);
    }

    private void takePhotoFromCamera() {
        // No EXTRA_OUTPUT is supplied, so the camera returns only a small bitmap in the "data"
        // extra, which onActivityResult reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA);
    }

    /**
     * Saves the bitmap as PNG under the app's external Pictures directory. Any exception is
     * swallowed. The result is null only if the failure happens before the File object is built; a
     * failure while writing still returns that File.
     */
    public static File bitmapToFile(Context context, Bitmap bitmap, String fileNameToSave) { // File name like "image.png"
        File file = null;
        try {
            file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + fileNameToSave);
            file.createNewFile();
            // Compresses the whole image into memory first and then writes it in one call. An
            // existing file of the same name is overwritten, because FileOutputStream truncates
            // it.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos);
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
        // A cancelled pick or capture returns here for either request code, so neither upload path
        // runs.
        if (resultCode == this.RESULT_CANCELED) {
            return;
        }
        if (requestCode == GALLERY) {
            if (data != null) {
                Uri selectedImage = data.getData();
                try {
                    // Turns the content Uri into a file path through the DATA column. If the path
                    // lookup fails, fileImage is cleared and nothing is uploaded.
                    String path = getRealPathFromURI(selectedImage);
                    fileImage = new File(path);
                } catch (Exception e) {
                    fileImage = null;
                    e.printStackTrace();
                }
                // Runs even after a failed path lookup. In that case fileImage is null, and
                // uploadMedia does nothing.
                uploadMedia();
            }
        } else if (requestCode == CAMERA) {
            if (resultCode == RESULT_OK) {
                // Reads the thumbnail bitmap the camera placed in the result extras.
                Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                // Every capture reuses the same file name, so each new photo replaces the previous
                // one on disk.
                fileImage = bitmapToFile(this, thumbnail, "GlobalGame.png");
                uploadMedia();
            }
        }
    }

    /**
     * Inserts the bitmap into the shared MediaStore with the title "avtar" and parses the returned
     * location string as a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "avtar", null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column of the first row of the query. The result is "" when there is no
     * content resolver or the query returns no cursor.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String result = "";
        if (this.getContentResolver() != null) {
            Cursor cursor = this.getContentResolver().query(contentUri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                result = cursor.getString(idx);
                cursor.close();
            }
            return result;
        }
        return result;
    }

    /**
     * Does nothing when fileImage is null. Otherwise it uploads the file as multipart part
     * "files", always named "avtar.png", together with an album value of "1".
     */
    public void uploadMedia() {
        if (fileImage != null) {
            MultipartBody.Part imagePart = MultipartBody.Part.createFormData("files", "avtar.png", RequestBody.create(MediaType.parse("multipart/form-data"), fileImage));
            RequestBody albumNo = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
            try {
                AppLoader.appLoader(context, getString(R.string.req)).show();
                ApiInterface service = ApiInterface.Creator.newFullTeamService();
                Call<Object> call = service.mediaUpload(albumNo, imagePart);
                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        AppLoader.appLoader(context, "").dismiss();
                        try {
                            switch (response.code()) {
                                case 200:
                                    String jsonResponse = new Gson().toJson(response.body());
                                    JSONObject jsonObject = new JSONObject(jsonResponse);
                                    String statusNo = jsonObject.getString("status");
                                    String message = jsonObject.getString("message");
                                    if (statusNo.equals("1")) {
                                        // "data" is an array and only its first element is used.
                                        // An empty array leaves mediaName and the preview
                                        // unchanged.
                                        JSONArray jsonDataarray = jsonObject.getJSONArray("data");
                                        if (jsonDataarray.length() > 0) {
                                            JSONObject jsonObjectVal = jsonDataarray.getJSONObject(0);
                                            // This name is what setCause later sends as "image",
                                            // so a successful upload is what unlocks submission.
                                            mediaName = JsnParse.getI(context).getValFromJsn("mediaName", jsonObjectVal);
                                            String mediaImage = JsnParse.getI(context).getValFromJsn("medialThumUrl", jsonObjectVal);
                                            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                                            requestOptions.transforms(new RoundedCorners(25));
                                            try {
                                                RequestOptions options = new RequestOptions()
                                                        .placeholder(R.drawable.default_image)
                                                        .centerCrop();
                                                // Shows default_image while the thumbnail URL loads,
                                                // then center-crops the thumbnail into the picker
                                                // view.
                                                Glide.with(context)
                                                        .load(mediaImage)
                                                        .apply(options)
                                                        .into(img_pic_image);
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    } else if (statusNo.equals("2") || statusNo.equalsIgnoreCase("5")) {
                                        SharedPref.clearLogin(GDAddDonationActivity.this);
                                        Intent i = new Intent(GDAddDonationActivity.this, AccountTypeSelectionActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(i);
                                        finishAffinity();
                                    } else {
                                        // A rejected upload shows the server message in an alert.
                                        // mediaName keeps any value from an earlier successful
                                        // upload.
                                        showAlertDialog(GDAddDonationActivity.this, "Alert", message, "OK");
                                    }
                                    break;
                                case 404:
                                    Toast.makeText(GDAddDonationActivity.this, "not found", Toast.LENGTH_SHORT).show();
                                    break;
                                case 500:
                                    Toast.makeText(GDAddDonationActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        } catch (Exception e) {
                            Toast.makeText(GDAddDonationActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        AppLoader.appLoader(context, "").dismiss();
                    }
                });
            } catch (Exception e) {
                Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }
}
