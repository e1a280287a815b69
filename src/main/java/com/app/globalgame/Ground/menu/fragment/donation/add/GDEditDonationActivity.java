/*
 * Edits an existing donation/cause: onCreate fills the form from the launching intent's extras and
 * asynchronously fetches the facility and category lists. Tapping the picture opens a
 * gallery-or-camera chooser whose result goes through onActivityResult to uploadMedia. uploadMedia
 * replaces mediaName with the server-side name of the uploaded image. The button handler validates
 * the form, then setCause posts every field together with the donation id. Each network call shows
 * the shared AppLoader before enqueueing and dismisses it first in both callbacks, and server
 * status "2" or "5" clears the stored login and restarts at account type selection.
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

public class GDEditDonationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_pic_image) ImageView img_pic_image;
    @BindView(R.id.rel_picimage) RelativeLayout rel_picimage;
    @BindView(R.id.tvPageTitle) TextView tvPageTitle;
    @BindView(R.id.tvStadium) TextView tvStadium;
    @BindView(R.id.tvCategory) TextView tvCategory;
    @BindView(R.id.etDonation) EditText etDonation;
    @BindView(R.id.etDesc) EditText etDesc;
    @BindView(R.id.btnCreate) MaterialButton btnCreate;

    Context context;
    /**
     * Request codes passed to startActivityForResult; onActivityResult tells the gallery result
     * from the camera result by comparing against these.
     */
    private int GALLERY = 1, CAMERA = 2;
    /**
     * Image picked or captured most recently, or null when gallery path resolution failed;
     * uploadMedia sends nothing while it is null.
     */
    File fileImage;
    /**
     * Server-side image name sent as "image" by setCause: starts from the "imagename" extra and is
     * replaced after each successful upload, so an edit without a new picture keeps the old image.
     */
    String mediaName = "";
    /**
     * Id of the donation being edited, read from the "id" extra and sent with the update so the
     * server edits it rather than creating a new entry.
     */
    String id;

    @OnClick(R.id.img_pic_image)
    public void img_pic_image(View view) {
        showPictureDialog();
    }
    /**
     * Selection ids come from the extras or the pickers, while title and desc are copied from the
     * EditTexts only when the button is pressed; any empty value blocks the update.
     */
    String stadiumID = "", catID = "", title = "", desc = "";
    /**
     * Both lists are filled only by loadDropDownList's response and are indexed by the picker
     * dialogs' positions.
     */
    ArrayList<Country> arrayStadium = new ArrayList<>();
    ArrayList<Country> arrayCategory = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_add_donation);
        ButterKnife.bind(this);
        context = this;
        tvPageTitle.setText("Edit donation/cause");
        btnCreate.setText("Update donation");
        tvStadium.setOnClickListener(this);
        tvCategory.setOnClickListener(this);
        // Runs asynchronously, so the pickers show empty lists until the response arrives; the
        // prefilled ids below do not depend on it.
        loadDropDownList();
        Intent intent = getIntent();
         id = intent.getExtras().getString("id");
        String img = intent.getExtras().getString("img");
        String stadum = intent.getExtras().getString("stadum");
        String causename = intent.getExtras().getString("causename");
        String cat = intent.getExtras().getString("cat");
        // Local variable that shadows the desc field; only the text box is filled here, and the
        // field is set from the box on submit.
        String desc = intent.getExtras().getString("desc");
        // Prefilled ids let the form pass validation without reopening the pickers.
        stadiumID = intent.getExtras().getString("sid");
        catID = intent.getExtras().getString("cid");
        mediaName = intent.getExtras().getString("imagename");
        tvStadium.setText(stadum);
        tvCategory.setText(cat);
        etDonation.setText(causename);
        etDesc.setText(desc);

        // Runs after the earlier setText, so the button ends up reading "Update".
        btnCreate.setText("Update");
        try {
            Glide.with(context)
                    .load(img)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.default_image))
                    .into(img_pic_image);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btnCreate)
    public void btnCreate(View view) {
        title = etDonation.getText().toString();
        desc = etDesc.getText().toString();
        // Checks run in form order, and only the first failing one shows an alert; setCause runs
        // only when all four values are non-empty.
        if (title.isEmpty()) {
            showAlertDialog(GDEditDonationActivity.this, "Alert", "Please enter donation name.", "OK");
        } else if (stadiumID.isEmpty()) {
            showAlertDialog(GDEditDonationActivity.this, "Alert", "Please select facility/field.", "OK");
        } else if (catID.isEmpty()) {
            showAlertDialog(GDEditDonationActivity.this, "Alert", "Please select category.", "OK");
        } else if (desc.isEmpty()) {
            showAlertDialog(GDEditDonationActivity.this, "Alert", "Please enter description.", "OK");
        } else {
            setCause();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvStadium:
                CountryDialog dialogStadium = new CountryDialog(GDEditDonationActivity.this,
                        arrayStadium, "Select facility/field", new CountryDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogImageRunClick(int positon) {
                        // positon indexes arrayStadium as the dialog shows it; the id drives the
                        // request and the name is only displayed.
                        stadiumID = arrayStadium.get(positon).getID();
                        tvStadium.setText(arrayStadium.get(positon).getName());
                    }
                });
                dialogStadium.show();
                break;
            case R.id.tvCategory:
                CountryDialog dialogCat = new CountryDialog(GDEditDonationActivity.this, arrayCategory,
                        "Select category", new CountryDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogImageRunClick(int positon) {
                        // Same pattern for categories, so catID and the shown label always change
                        // together.
                        catID = arrayCategory.get(positon).getID();
                        tvCategory.setText(arrayCategory.get(positon).getName());
                    }
                });
                dialogCat.show();
                break;
        }
    }

    void loadDropDownList() {
        // Request body is nested as {"data": {"langType": ..., "token": ...}}, the same envelope
        // setCause uses.
        JsonObject jsonObjectIn = new JsonObject();
        jsonObjectIn.addProperty("langType", langType);
        jsonObjectIn.addProperty("token", getToken());
        JsonObject jsonObjectOut = new JsonObject();
        jsonObjectOut.add("data", jsonObjectIn);
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface service = ApiInterface.Creator.newFullTeamService();
        Call<Object> call = service.getCausedropdown(jsonObjectOut);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            // The body arrives as a generic Object, so Gson turns it back into
                            // JSON text and org.json parses that text; a missing "status" or
                            // "message" throws into the catch below.
                            String data = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(data);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            if (status.equals("1")) {
                                JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                                JSONArray array1 = jsonObjectData.getJSONArray("stadium");
                                JSONArray array2 = jsonObjectData.getJSONArray("causecategory");
                                // Each entry's id and name become one Country, appended in server
                                // order without clearing the lists first, so dialog positions
                                // match array indexes.
                                for (int i = 0; i < array1.length(); i++) {
                                    JSONObject jsonObjectInner = array1.getJSONObject(i);
                                    Country item = new Country();
                                    item.setID(jsonObjectInner.getString("id"));
                                    item.setName(jsonObjectInner.getString("name"));
                                    arrayStadium.add(item);
                                }
                                for (int i = 0; i < array2.length(); i++) {
                                    JSONObject jsonObjectInner = array2.getJSONObject(i);
                                    Country item = new Country();
                                    item.setID(jsonObjectInner.getString("id"));
                                    item.setName(jsonObjectInner.getString("name"));
                                    arrayCategory.add(item);
                                }
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                Toast.makeText(GDEditDonationActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        // Only 200, 404 and 500 are handled; any other code dismisses the loader
                        // and shows nothing.
                        case 404:
                            Toast.makeText(GDEditDonationActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(GDEditDonationActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(GDEditDonationActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A transport failure only removes the loader, so the lists stay empty with no
                // message.
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

    /**
     * Sends every form value plus the donation id; mediaName is whichever name the last successful
     * upload set, or the original one.
     */
    void setCause() {
        JsonObject jsonObjectIn = new JsonObject();
        jsonObjectIn.addProperty("langType", langType);
        jsonObjectIn.addProperty("token", getToken());
        jsonObjectIn.addProperty("stadiumId", stadiumID);
        jsonObjectIn.addProperty("causeCategoryId", catID);
        jsonObjectIn.addProperty("title", title);
        jsonObjectIn.addProperty("description", desc);
        jsonObjectIn.addProperty("image", mediaName);
        jsonObjectIn.addProperty("id", id);
        JsonObject jsonObjectOut = new JsonObject();
        jsonObjectOut.add("data", jsonObjectIn);
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface service = ApiInterface.Creator.newFullTeamService();
        Call<Object> call = service.setCause(jsonObjectOut);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            String data = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(data);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            // The server message is toasted for every 200 reply before the status
                            // is checked, so success and failure both show it.
                            Toast.makeText(GDEditDonationActivity.this, message, Toast.LENGTH_SHORT).show();
                            if (status.equals("1")) {
                                // On success the screen is closed through the normal back path.
                                onBackPressed();
                            } else {
                                // Other non-success statuses show only the toast above.
                                if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                    SharedPref.clearLogin(context);
                                    Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finishAffinity();
                                }
                            }
                            break;
                        case 404:
                            Toast.makeText(GDEditDonationActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(GDEditDonationActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(GDEditDonationActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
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
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select picture");
        // Item order defines the which index below: 0 opens the gallery and 1 the camera.
        String[] pictureDialogItems = {
                "Gallery", "Camera"
        };
        builder.setItems(pictureDialogItems,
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
        builder.show();
    }

    public void choosePhotoFromGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Result arrives in onActivityResult tagged with GALLERY.
        startActivityForResult(galleryIntent, GALLERY);
    }

    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // No output URI is given, so the camera returns only a small bitmap in the "data" extra,
        // which onActivityResult saves to a file.
        startActivityForResult(intent, CAMERA);
    }

    /**
     * Encodes the bitmap as PNG into the app-specific Pictures directory under the given name; PNG
     * is lossless, so the quality argument 0 has no effect.
     */
    public static File bitmapToFile(Context context, Bitmap bitmap, String fileNameToSave) {
        File file = null;
        try {
            file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + fileNameToSave);
            // createNewFile leaves an existing file in place, and FileOutputStream then truncates
            // it, so reusing a name overwrites the earlier image.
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
        // A cancelled picker or camera leaves fileImage and mediaName unchanged.
        if (resultCode == this.RESULT_CANCELED) {
            return;
        }
        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = data.getData();
                try {
                    // If path resolution throws, fileImage is cleared and nothing is uploaded.
                    fileImage = new File(getRealPathFromURI(contentURI));
                } catch (Exception e) {
                    fileImage = null;
                    e.printStackTrace();
                }
                // Called even when resolution failed; uploadMedia then returns without a request.
                uploadMedia();
            }
        } else if (requestCode == CAMERA) {
            if (resultCode == RESULT_OK) {
                // The fixed name means each capture overwrites the previous one before it is
                // uploaded.
                fileImage = bitmapToFile(GDEditDonationActivity.this, (Bitmap) data.getExtras().get("data"), "GlobalGame.png");
                uploadMedia();
            }
        }
    }

    /**
     * Inserts the bitmap into the shared MediaStore under the title "avtar" and parses the
     * returned string as a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "avtar", null);
        return Uri.parse(path);
    }

    /**
     * Resolves a content Uri to a file path by reading the DATA column of the first row of the
     * query; it returns "" when there is no resolver or no cursor.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String result = "";
        if(getContentResolver()!=null) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }}
        return result;
    }

    public void uploadMedia() {
        if (fileImage != null) {
            // The image goes in a multipart part named "files" with the fixed file name
            // "avtar.png", whatever the source file is called.
            MultipartBody.Part imgFile = MultipartBody.Part.createFormData("files", "avtar.png", RequestBody.create(MediaType.parse("multipart/form-data"), fileImage));
            // Local value distinct from the donation id field; it is the constant "1" passed as
            // the first part of mediaUpload.
            RequestBody id = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
            try {
                AppLoader.appLoader(context, getString(R.string.req)).show();
                ApiInterface service = ApiInterface.Creator.newFullTeamService();
                Call<Object> call = service.mediaUpload(id, imgFile);
                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        AppLoader.appLoader(context, "").dismiss();
                        try {
                            switch (response.code()) {
                                case 200:
                                    String data = new Gson().toJson(response.body());
                                    JSONObject jsonObject = new JSONObject(data);
                                    String status = jsonObject.getString("status");
                                    String message = jsonObject.getString("message");
                                    if (status.equals("1")) {
                                        // Only the first element of "data" is read; an empty array
                                        // leaves mediaName and the picture unchanged.
                                        JSONArray array = jsonObject.getJSONArray("data");
                                        if (array.length() > 0) {
                                            JSONObject jsonObjectImage = array.getJSONObject(0);
                                            // Replacing mediaName here is what makes the next
                                            // setCause send the new image.
                                            mediaName = JsnParse.getI(context).getValFromJsn("mediaName", jsonObjectImage);
                                            String thumUrl = JsnParse.getI(context).getValFromJsn("medialThumUrl", jsonObjectImage);
                                            RequestOptions requestOptions = new RequestOptions();
                                            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                                            requestOptions.transforms(new RoundedCorners(25));
                                            try {
                                                // Shows the server thumbnail rather than the local
                                                // file, confirming what was stored.
                                                Glide.with(context)
                                                        .load(thumUrl)
                                                        .apply(new RequestOptions()
                                                                .placeholder(R.drawable.default_image))
                                                        .into(img_pic_image);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    } else {
                                        if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                            SharedPref.clearLogin(context);
                                            Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            finishAffinity();
                                        } else {
                                            // Upload errors use a dialog, whereas the other
                                            // requests in this screen show a toast.
                                            showAlertDialog(GDEditDonationActivity.this, "Alert", message, "OK");
                                        }
                                    }
                                    break;
                                case 404:
                                    Toast.makeText(GDEditDonationActivity.this, "not found", Toast.LENGTH_SHORT).show();
                                    break;
                                case 500:
                                    Toast.makeText(GDEditDonationActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        } catch (Exception e) {
                            Toast.makeText(GDEditDonationActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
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
