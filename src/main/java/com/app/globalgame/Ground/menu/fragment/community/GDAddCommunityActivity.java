/*
 * Creates a community: the screen fetches the facility and sport choices from the server, lets the
 * user pick one of each from a dialog, uploads a picture taken with the camera or chosen from the
 * gallery, and finally posts the form. Shared fields carry the data: loadDropDownList fills
 * arrayStadium and arrayCategory, the dialog picks set stadiumID and catID, uploadMedia sets
 * mediaName from the server reply, and btnCreate reads the inputs and radio buttons before
 * setCause sends everything. The create request can only go out after an upload has succeeded,
 * because btnCreate refuses an empty mediaName. Each server call wraps its fields under a "data"
 * key, shows a loader, and sends the user back to account type selection when the reply status is
 * 2 or 5.
 */
package com.app.globalgame.Ground.menu.fragment.community;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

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

/**
 * Taps on the two picker labels come through its own onClick. Taps on the picture and on the
 * create button come through the annotated methods.
 */
public class GDAddCommunityActivity extends BaseActivity implements View.OnClickListener {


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
    @BindView(R.id.etTital)
    EditText etTital;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.etDesc)
    EditText etDesc;
    @BindView(R.id.btnCreate)
    MaterialButton btnCreate;
    @BindView(R.id.btnPublic)
    AppCompatRadioButton btnPublic;
    @BindView(R.id.btnPrivate)
    AppCompatRadioButton btnPrivate;
    /**
     * Set in onCreate before the first request, because the loader and the callbacks need it.
     */
    Context context;



    /**
     * Request codes for startActivityForResult; onActivityResult compares against them to tell a
     * gallery pick from a camera capture.
     */
    private int GALLERY = 1, CAMERA = 2;
    /**
     * Server-side name of the uploaded picture, filled by uploadMedia. While it is empty,
     * btnCreate refuses to send the form.
     */
    String mediaName = "";

    /**
     * Ids chosen in the two pickers. They stay empty until the user picks, and btnCreate rejects
     * them while empty.
     */
    String stadiumID = "";
    String catID = "";
    String title = "";
    String desc = "";
    /**
     * Sent as the price field exactly as typed, once btnCreate has read the input.
     */
    String Price = "0";
    /**
     * Set to 1 for private and 2 for public. It is only written when a radio button is checked, so
     * otherwise it keeps its last value.
     */
    String type = "";


    /**
     * Filled by loadDropDownList and shown by the pickers. A dialog position is used as an index
     * into the same list that was passed to the dialog.
     */
    ArrayList<Country> arrayStadium = new ArrayList<>();
    ArrayList<Country> arrayCategory = new ArrayList<>();

    /**
     * Picture handed to uploadMedia, set either from a gallery path or from a saved camera bitmap.
     */
    File fileImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_add_community);
        // Binding must follow setContentView, since the views are looked up in the content that
        // was just set.
        ButterKnife.bind(this);
        // context has to be assigned before loadDropDownList, whose loader and callbacks use it.
        context=this;
        tvPageTitle.setText("Add community");
        tvStadium.setOnClickListener(this);
        tvCategory.setOnClickListener(this);
        loadDropDownList();
        // Runtime permission checks exist only from API 23; on older versions the request is
        // skipped.
        if (Build.VERSION.SDK_INT >= 23)
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
    }

    @OnClick(R.id.img_pic_image)
    public void img_pic_image(View v) {
        showPictureDialog();
    }

    /**
     * Copies the inputs into the fields, then checks them in a fixed order: image, type, facility,
     * category, title and description. The first empty one shows its own alert and stops the
     * checks. Only when all pass does setCause send the request. Price is not among the checks, so
     * an empty price input goes out as an empty string.
     */
    @OnClick(R.id.btnCreate)
    public void btnCreate(View v) {
        title = etTital.getText().toString();
        desc = etDesc.getText().toString();
        Price = etPrice.getText().toString();
        // The public check runs second, so if both buttons reported checked, type would end as 2.
        // With only private checked, type becomes 1.
        if (btnPrivate.isChecked()) {
            type="1";
        }
        if (btnPublic.isChecked()) {
            type="2";
        }
        if (mediaName.isEmpty()){
            showAlertDialog(this,"Alert","Please upload community image.","OK");
        }else if (type.isEmpty()){
            showAlertDialog(this,"Alert","Please select community type.","OK");
        }else  if (stadiumID.isEmpty()){
            showAlertDialog(this,"Alert","Please select facility/field.","OK");
        }else  if (catID.isEmpty()){
            showAlertDialog(this,"Alert","Please select category.","OK");
        }else  if (title.isEmpty()){
            showAlertDialog(this,"Alert","Please enter community title.","OK");
        }else  if (desc.isEmpty()){
            showAlertDialog(this,"Alert","Please enter description.","OK");
        }else  {
            setCause();
        }
    }


    /**
     * Opens a picker over the matching list. The callback's position indexes that list, so picking
     * position 1 stores the id of arrayStadium.get(1) in stadiumID and shows its name. If
     * loadDropDownList has not filled the list yet, the dialog gets an empty one.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvStadium:
                new CountryDialog(this, arrayStadium, "Select facility/field", new CountryDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogImageRunClick(int position) {
                        stadiumID = arrayStadium.get(position).getID();
                        tvStadium.setText(arrayStadium.get(position).getName());
                    }
                }).show();
                break;
            case R.id.tvCategory:
                new CountryDialog(this, arrayCategory, "Select sport", new CountryDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogImageRunClick(int position) {
                        catID = arrayCategory.get(position).getID();
                        tvCategory.setText(arrayCategory.get(position).getName());
                    }
                }).show();
                break;

        }
    }

    /**
     * Requests the facility and sport choices, sending the language and the token. On HTTP 200
     * with status 1 it appends each stadium and sports entry, as id and name, to arrayStadium and
     * arrayCategory. The lists are not cleared first, so a repeated call would add every entry
     * again. Status 2 or 5 logs the user out, and any other status toasts the server message.
     * Codes other than 200, 404 and 500 show nothing, and a network failure only hides the loader.
     */
    void loadDropDownList() {
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("langType", langType);
        jsonData.addProperty("token", getToken());

        final JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", jsonData);

        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getCommunitydropdown(jsonObject).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            // The body arrives as a generic object, so it is turned back into JSON
                            // text to read it with org.json. A missing key throws and lands in the
                            // catch below, which toasts the exception message.
                            Gson gson = new Gson();
                            String json1 = gson.toJson(response.body());
                            JSONObject jsonObject = new JSONObject(json1);
                            String status = jsonObject.getString("status");
                            String mesaage = jsonObject.getString("message");
                            if (status.equals("1")) {
                                JSONObject jsonDataObj = jsonObject.getJSONObject("data");
                                JSONArray arrTemp = jsonDataObj.getJSONArray("stadium");
                                JSONArray arrPackage = jsonDataObj.getJSONArray("sports");
                                Country country;

                                for (int i = 0; i < arrTemp.length(); i++) {
                                    JSONObject jsTemp = arrTemp.getJSONObject(i);
                                    country = new Country();
                                    country.setID(jsTemp.getString("id"));
                                    country.setName(jsTemp.getString("name"));
                                    arrayStadium.add(country);
                                }
                                for (int i = 0; i < arrPackage.length(); i++) {
                                    JSONObject jsTemp = arrPackage.getJSONObject(i);
                                    country = new Country();
                                    country.setID(jsTemp.getString("id"));
                                    country.setName(jsTemp.getString("name"));
                                    arrayCategory.add(country);
                                }

                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                // Clears the saved login and restarts at account type selection in
                                // a fresh task. finishAffinity then closes this screen and those
                                // beneath it, so back cannot return here.
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                Toast.makeText(GDAddCommunityActivity.this, mesaage, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 404:
                            Toast.makeText(GDAddCommunityActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(GDAddCommunityActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }

                } catch (Exception e) {
                    Toast.makeText(GDAddCommunityActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

    /**
     * Posts the new community with every collected field under a data key. On HTTP 200 the server
     * message is toasted whatever the status. Status 1 then leaves the screen through
     * onBackPressed, and status 2 or 5 logs the user out. Any other status leaves the form open
     * for another try.
     */
    void setCause() {
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("langType", langType);
        jsonData.addProperty("token", getToken());
        jsonData.addProperty("stadiumId", stadiumID);
        jsonData.addProperty("sportsId", catID);
        jsonData.addProperty("title", title);
        jsonData.addProperty("price", Price);
        jsonData.addProperty("description", desc);
        jsonData.addProperty("image", mediaName);
        jsonData.addProperty("type", type);

        final JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", jsonData);
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().setCommunity(jsonObject).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            Gson gson = new Gson();
                            String json1 = gson.toJson(response.body());
                            JSONObject jsonObject = new JSONObject(json1);
                            String status = jsonObject.getString("status");
                            String mesaage = jsonObject.getString("message");
                            Toast.makeText(GDAddCommunityActivity.this, mesaage, Toast.LENGTH_SHORT).show();
                            if (status.equals("1")) {
                                onBackPressed();
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            }
                            break;
                        case 404:
                            Toast.makeText(GDAddCommunityActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(GDAddCommunityActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }

                } catch (Exception e) {
                    Toast.makeText(GDAddCommunityActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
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
                "Gallery",
                "Camera"};
        // The tapped item index chooses the source: 0 opens the gallery and 1 the camera, matching
        // the order of the labels array.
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
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picked image comes back to onActivityResult under the GALLERY code.
        startActivityForResult(galleryIntent, GALLERY);
    }

    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an output location, the camera app returns only a small bitmap in the result
        // extras, which onActivityResult saves to a file.
        startActivityForResult(intent, CAMERA);
    }

    /**
     * Writes the bitmap as PNG into the app's external pictures directory under the given name and
     * returns that file. An existing file with the same name is replaced, since createNewFile then
     * just returns false and the output stream truncates it. On any exception it prints the trace
     * and still returns the file reference it built.
     */
    public static File bitmapToFile(Context context, Bitmap bitmap, String fileNameToSave) { // File name like "image.png"
        //create a file to write bitmap data
        File file = null;
        try {
            file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + fileNameToSave);
            file.createNewFile();

//Convert bitmap to byte array
            Bitmap bitmap1 = bitmap;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap1.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos);
            byte[] bitmapdata = bos.toByteArray();

//write the bytes in file
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bitmapdata);
            fos.flush();
            fos.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return file;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = data.getData();
                fileImage = new File(getRealPathFromURI(contentURI));
                uploadMedia();
            }
        } else if (requestCode == CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                fileImage = bitmapToFile(this, bitmap, "GlobalGame.png");
                uploadMedia();
            }
        }
    }

    /**
     * Saves the bitmap into the shared media store under the title avtar, then parses the location
     * string returned by that call into a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "avtar", null);
        return Uri.parse(path);
    }


    /**
     * Returns "" when the resolver or the cursor is null, or when no row, column or path comes
     * back.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String path = "";
        if (getContentResolver() != null) {
            Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
            if (cursor != null) {
                // getColumnIndex gives -1 when the provider has no DATA column, which the idx
                // check guards against before reading.
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (cursor.moveToFirst() && idx >= 0 && cursor.getString(idx) != null) {
                    path = cursor.getString(idx);
                }
                // Runs whether or not a path was read, so the cursor is always closed once it was
                // opened.
                cursor.close();
            }
        }
        return path;
    }


    /**
     * Sends fileImage as a multipart part named files, with the fixed file name avtar.png and a
     * category field of 1. On status 1 it takes the first entry of the returned data array, stores
     * its mediaName for the create request and shows its thumbnail URL in the picture view. An
     * empty array leaves the previous mediaName in place. Status 2 or 5 logs the user out, and any
     * other status shows the server message in an alert. Nothing is sent when fileImage is null.
     */
    public void uploadMedia() {
        if (fileImage != null) {
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("files", "avtar.png", RequestBody.create(MediaType.parse("multipart/form-data"), fileImage));

            RequestBody categoryId = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
            try {
                AppLoader.appLoader(context, getString(R.string.req)).show();

                ApiInterface.Creator.newFullTeamService().mediaUpload(categoryId, filePart).enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        AppLoader.appLoader(context, "").dismiss();
                        try {
                            switch (response.code()) {
                                case 200:
                                    Gson gson = new Gson();
                                    String json1 = gson.toJson(response.body());
                                    JSONObject jsonObject = new JSONObject(json1);
                                    String status = jsonObject.getString("status");
                                    String mesaage = jsonObject.getString("message");

                                    if (status.equals("1")) {
                                        JSONArray arrTempData = jsonObject.getJSONArray("data");
                                        JSONObject jsTemp;
                                        if (arrTempData.length() > 0) {
                                            jsTemp = arrTempData.getJSONObject(0);
                                            mediaName = JsnParse.getI(context).getValFromJsn("mediaName", jsTemp);
                                            String VendorThumbUrl = JsnParse.getI(context).getValFromJsn("medialThumUrl", jsTemp);

                                            RequestOptions requestOptions = new RequestOptions();
                                            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                                            requestOptions.transforms(new RoundedCorners(25));
                                            try {
                                                // The thumbnail load uses its own options with only
                                                // the placeholder. An exception thrown while
                                                // starting the load is caught, and mediaName has
                                                // already been stored by then.
                                                Glide.with(context).load(VendorThumbUrl)
                                                        .apply(new RequestOptions()
                                                                .placeholder(R.drawable.default_image))
                                                        .into(img_pic_image);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                        SharedPref.clearLogin(context);
                                        Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finishAffinity();
                                    } else {
                                        showAlertDialog(GDAddCommunityActivity.this, "Alert", mesaage, "OK");
                                    }
                                    break;
                                case 404:
                                    Toast.makeText(GDAddCommunityActivity.this, "not found", Toast.LENGTH_SHORT).show();
                                    break;

                                case 500:
                                    Toast.makeText(GDAddCommunityActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                                    break;
                            }

                        } catch (Exception e) {
                            Toast.makeText(GDAddCommunityActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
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
