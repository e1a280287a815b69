/*
 * Lets a ground account pick a logo from the gallery or the camera, upload it at once, and then
 * save the chosen role together with the uploaded image. Tapping the image opens a chooser dialog,
 * and onActivityResult turns the picked or captured image into a file. That file is sent as a
 * multipart part through presenter.mediaUpload, and onMediaUpload stores the returned mediaName
 * and shows the thumbnail. The Next button then sends role, token and mediaName through
 * savePersonalInfoFromPic, and onSaveProfile moves on to the profile completion screen. mediaName
 * is the only state shared between the two requests, and Next does not require an upload to have
 * happened first.
 */
package com.app.globalgame.Ground.signup;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiContract;
import com.app.globalgame.service.ApiPresenter;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class GDUploadLogoActivity extends BaseActivity implements ApiContract.MainView, ApiContract.UploadPlayer,View.OnClickListener {

    Context context;
    /**
     * Server-side name of the last successfully uploaded image. It stays an empty string until
     * onMediaUpload parses one, and it is sent as "image" by the Next handler.
     */
    String mediaName="";
    @BindView(R.id.img_pic_image) ImageView img_pic_image;
    @BindView(R.id.rel_picimage) RelativeLayout rel_picimage;
    @BindView(R.id.radioOwner) RadioButton radioOwner;
    @BindView(R.id.radioAdministration) RadioButton radioAdministration;
    @BindView(R.id.btnUpLogoNext) MaterialButton btnUpLogoNext;
    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell a gallery result
     * from a camera result.
     */
    private int GALLERY = 1, CAMERA = 2;

    /**
     * Created in onCreate with this activity as both view callbacks, so upload and save responses
     * come back to onMediaUpload and onSaveProfile.
     */
    ApiContract.Presenter presenter;

    /**
     * Wired by the generated binding through a debouncing listener, so rapid repeat taps are
     * collapsed.
     */
    @OnClick(R.id.btnUpLogoNext)
    public void btnUpLogoNext(View view){
        Log.e("mediaName",mediaName);
        String role="";
        // Owner maps to "1" and Administration to "2". If neither is checked, role stays empty and
        // the alert is shown instead of sending a request.
        if(radioOwner.isChecked()){
            role="1";
        }else if(radioAdministration.isChecked()){
            role="2";
        }
        if(role.isEmpty()){
            showAlertDialog(getContext(), "Alert", "Please select role", "OK");
        }else {
            // The request body is wrapped as {"data": {...}}. langType and getToken() are not
            // declared in this class and come from the inherited base.
            JsonObject data = new JsonObject();
            data.addProperty("langType", langType);
            data.addProperty("token", getToken());
            data.addProperty("image", mediaName);
            data.addProperty("type", "1");
            data.addProperty("groundRole", role);
            data.addProperty("profileStatus", "1");

            JsonObject object = new JsonObject();
            object.add("data", data);
            // The server reply arrives asynchronously in onSaveProfile.
            presenter.savePersonalInfoFromPic(object);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_upload_logo);
        // Must run before the listener is set on img_pic_image, because the bound fields are null
        // until binding.
        ButterKnife.bind(this);
        presenter = new ApiPresenter(this, this);
        context = this;
        img_pic_image.setOnClickListener(this);
        // Storage, camera and location permissions are requested together only when any of them is
        // missing. onCreate does not wait for the user's answer.
        String [] p = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION};
        if (!hasPermissions(this, p)) {
            ActivityCompat.requestPermissions(this, p, 11);
        }

    }

    @Override
    public void showProgress() {AppLoader.appLoader(context, getString(R.string.req)).show();}

    @Override
    public void hideProgress() {AppLoader.appLoader(context, "").dismiss();}

    /**
     * Required by MainView; this screen ignores generic data responses.
     */
    @Override
    public void setData(Response<Object> data) {
    }

    @Override
    public void onClick(View v) {
        // Only the image view is registered with this listener; the Next button is handled by the
        // binding instead.
        switch (v.getId()){
            case R.id.img_pic_image:{
                showPictureDialog();
                break;
            }
        }
    }

    private void showPictureDialog(){
        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(this);
        pictureDialog.setTitle("Select picture");
        String[] pictureDialogItems = {
                "Gallery",
                "Camera" };
        pictureDialog.setItems(pictureDialogItems,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into pictureDialogItems: 0 is Gallery and 1 is
                        // Camera.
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
        // The picker returns a content Uri in the result intent, which onActivityResult resolves
        // to a file path.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY);
    }

    private void takePhotoFromCamera() {
        // No output file is supplied, so the camera app returns only a small thumbnail Bitmap in
        // the "data" extra, which onActivityResult reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA);
    }

    /**
     * Writes the bitmap as PNG into the app-specific Pictures directory under filename, replacing
     * any earlier file of that name. On any exception the stack trace is printed and whatever f2
     * holds is still returned.
     */
    public static File bitmapToFile(Context context, Bitmap bitmap, String filename) {
        // create a file to write bitmap data
        File f2 = null;
        try {
            f2 = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + filename);
            f2.createNewFile();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so Bitmap.compress ignores the quality argument of 0.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
            byte[] bitmapdata = bos.toByteArray();
            FileOutputStream fos = new FileOutputStream(f2);
            fos.write(bitmapdata);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f2;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling either picker ends here, leaving mediaName and the shown image unchanged.
        if (resultCode == this.RESULT_CANCELED) {
            return;
        }
        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = data.getData();
                File f2 = new File(getRealPathFromURI(contentURI));
                // Both branches upload under the form field "files" with the fixed filename
                // "avtar.png", plus a text part "1", whatever the image source.
                MultipartBody.Part sendImage = MultipartBody.Part.createFormData("files", "avtar.png", RequestBody.create(MediaType.parse("multipart/form-data"), f2));
                RequestBody reqType = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
                presenter.mediaUpload(reqType, sendImage);
            }
        } else if (requestCode == CAMERA) {
            if (resultCode == RESULT_OK) {
                // A fixed name is used, so each capture replaces the previous file before it is
                // uploaded.
                File f2 = bitmapToFile(GDUploadLogoActivity.this, (Bitmap) data.getExtras().get("data"), "GlobalGame.png");
                MultipartBody.Part sendImage = MultipartBody.Part.createFormData("files", "avtar.png", RequestBody.create(MediaType.parse("multipart/form-data"), f2));
                RequestBody reqType = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
                presenter.mediaUpload(reqType, sendImage);
            }
        }
    }

    /**
     * Inserts the bitmap into the shared MediaStore images with the title "avtar" and parses the
     * returned string as a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "avtar", null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column from the first row of the query. An empty string comes back when there
     * is no resolver, no cursor, no row, no DATA column or a null value.
     */
    public String getRealPathFromURI(Uri uri) {
        String path = "";
        if (getContentResolver() != null) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                // If the cursor has no first row, idx becomes -1, so the column is never read and
                // path stays empty.
                int idx = cursor.moveToFirst() ? cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA) : -1;
                if (idx >= 0 && !cursor.isNull(idx)) {
                    path = cursor.getString(idx);
                }
                cursor.close();
            }
        }
        return path;
    }


    @Override
    public void onMediaUpload(Response<Object> object) {
        try{
            switch (object.code()) {
                case 200:{
                    String data = new Gson().toJson(object.body());
                    JSONObject object1 = new JSONObject(data);
                    String statusCode = object1.getString("status");
                    String message = object1.getString("message");
                    if(statusCode.equals("1")){
                        JSONArray dataArray= object1.getJSONArray("data");
                        // An empty data array leaves mediaName and the displayed image unchanged,
                        // even though the status was "1".
                        if(!(dataArray.length()<=0)){
                            JSONObject dataObj=dataArray.getJSONObject(0);
                            // Only the first element of the data array is used: its mediaName is
                            // kept for the Next request and medialThumUrl is shown.
                            mediaName=JsnParse.getI(context).getValFromJsn("mediaName",dataObj);
                            String url=JsnParse.getI(context).getValFromJsn("medialThumUrl",dataObj);
                            RequestOptions requestOptions = new RequestOptions();
                            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                            requestOptions.transforms(new RoundedCorners(25));
                            try {
                                // Shows the default drawable while the thumbnail loads into the
                                // tappable image view.
                                Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(img_pic_image);
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                    } else if(statusCode.equals("2") || statusCode.equalsIgnoreCase("5")){
                        SharedPref.clearLogin(context);
                        Intent i=new Intent(context, AccountTypeSelectionActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finishAffinity();
                    }else{
                        showAlertDialog(getContext(), "Alert", message, "OK");
                    }
                    break;
                }
                // HTTP codes other than 200, 404 and 500 are ignored without any message.
                case 404: {
                    Toast.makeText(getContext(), "not found", Toast.LENGTH_SHORT).show();
                    break;
                }
                case 500: {
                    Toast.makeText(getContext(), "server broken", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }catch (Exception e){
            Toast.makeText(getContext(), ""+e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    @Override
    public void onSaveProfile(Response<Object> object) {
        try{
            switch (object.code()) {
                case 200:{
                    String data = new Gson().toJson(object.body());
                    JSONObject object1 = new JSONObject(data);
                    String statusCode = object1.getString("status");
                    String message = object1.getString("message");
                    // profileStatus is stored before status is checked, inside its own try block,
                    // so a missing or non-object "data" only skips this step and the status
                    // handling still runs.
                    try{
                        // getString returns the JSON text of a nested object, which is then parsed
                        // again into a JSONObject.
                        String dataObject = object1.getString("data");
                        JSONObject obj = new JSONObject(dataObject);
                        String profileStatus =  JsnParse.getI(context).getValFromJsn("profileStatus",obj);
                        SharedPref.setString(getContext(),"profileStatus",profileStatus);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    if(statusCode.equals("1")){
                        // On success the next screen is started without finishing this activity,
                        // so Back returns here.
                        Intent iNext = new Intent(context, GDCompleteProfileActivity.class);
                        startActivity(iNext);
                    } else if(statusCode.equals("2") || statusCode.equalsIgnoreCase("5")){
                        SharedPref.clearLogin(context);
                        Intent i=new Intent(context, AccountTypeSelectionActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finishAffinity();
                    }else{
                        showAlertDialog(getContext(), "Alert", message, "OK");
                    }
                    break;
                }
                case 404: {
                    Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                    break;
                }
                case 500: {
                    Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }catch (Exception e){
            Toast.makeText(context, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Returns this activity, used wherever an Activity is needed for dialogs and toasts.
     */
    private Activity getContext(){
        return GDUploadLogoActivity.this;
    }

}
