/*
 * Lets a signing-up user choose a profile picture and saves it to the profile. The picture can be
 * one of the server's avatars or an image from the gallery or camera. onCreate asks the presenter
 * for the avatar list, and setData fills arrayAvtar and builds the horizontal list; tapping an
 * avatar stores its image name in mediaName. A gallery or camera result is uploaded through
 * mediaUpload, and onMediaUpload puts the server's media name into mediaName and shows the
 * thumbnail. btnNext sends mediaName with the token and language, and onSaveProfile stores the
 * returned user data and moves to the next screen by role.
 */
package com.app.globalgame.Player.signup;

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
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.UploadGalleryActivity;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.AvatarModel;
import com.app.globalgame.service.ApiContract;
import com.app.globalgame.service.ApiPresenter;
import com.app.globalgame.utils.JsnParse;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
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
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Serves as the presenter's view for three replies: setData for the avatar list, onMediaUpload for
 * an uploaded picture and onSaveProfile for the save. Each reply branches on HTTP code 200, 500 or
 * 404, and on 200 it also branches on the body's status field; any other HTTP code does nothing.
 */
public class PLUploadPictureActivity extends BaseActivity implements ApiContract.MainView, ApiContract.UploadPlayer, View.OnClickListener {

    Context context;

    @BindView(R.id.ivClosePage)
    ImageView ivClosePage;
    @BindView(R.id.img_pic_image)
    ImageView img_pic_image;
    @BindView(R.id.rel_picimage)
    RelativeLayout rel_picimage;
    @BindView(R.id.recyclerAvtar)
    RecyclerView recyclerAvtar;

    ApiContract.Presenter presenter;
    PLAvtarAdapter avtarAdapter;
    /**
     * Request codes passed to startActivityForResult. onActivityResult tells the gallery result
     * from the camera result only by these codes, so the two values must differ.
     */
    private int GALLERY = 1;
    private int CAMERA = 2;
    ArrayList<AvatarModel> arrayAvtar = new ArrayList<>();
    /**
     * The image name that btnNext sends. It is seeded in onCreate and then overwritten by the
     * latest avatar tap or the latest successful upload, whichever came last, so the save always
     * carries the most recent choice.
     */
    String mediaName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_upload_picture);
        context = PLUploadPictureActivity.this;
        ButterKnife.bind(this);
        presenter = new ApiPresenter(this, this);


        // Gives mediaName a value before any choice, so btnNext can be pressed without picking
        // anything.
        mediaName = imageName();
        // The list arrives later in setData, and only then does recyclerAvtar get a layout manager
        // and an adapter.
        callAvatarApi();

        try {
            // Shows the stored profile image. A failure here is only printed, so the screen still
            // opens.
            Glide.with(context).load(profileimage()).into(img_pic_image);
        } catch (Exception e) {
            e.printStackTrace();
        }


        ivClosePage.setOnClickListener(this);
        img_pic_image.setOnClickListener(this);
        String[] PERMISSIONS = {
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION
        };
        // Asks for all five permissions together, and only when hasPermissions reports that at
        // least one of them is not yet held.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 11);
        }
    }

    /**
     * Wraps langType and the token under a "data" key, which is the same envelope every request in
     * this class uses. The reply is handled in setData.
     */
    private void callAvatarApi() {
        JsonObject objRequest = new JsonObject();
        objRequest.addProperty("langType", langType);
        objRequest.addProperty("token", getToken());

        JsonObject object = new JsonObject();
        object.add("data", objRequest);

        Log.d("btnVfSubmitClick ->", object.toString());
        presenter.getAvatar(object);
    }

    /**
     * Runs on every successful avatar reply and installs a new layout manager and adapter each
     * time, instead of updating the old ones.
     */
    void loadAvtar() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerAvtar.setLayoutManager(layoutManager);
        avtarAdapter = new PLAvtarAdapter(arrayAvtar, context, new PLAvtarAdapter.Callbacklisten() {
            @Override
            public void clickitem(int position) {
                // Keeps a single selection: every avatar is cleared before the tapped one is
                // marked. For example, tapping position 2 after position 0 clears 0, sets show on
                // 2, and mediaName takes item 2's image name.
                for (int i = 0; i < arrayAvtar.size(); i++) {
                    arrayAvtar.get(i).setShow(false);
                }
                arrayAvtar.get(position).setShow(true);
                mediaName = arrayAvtar.get(position).getImage();
                // A full refresh is used because two rows change at once: the old selection and
                // the new one.
                avtarAdapter.notifyDataSetChanged();
            }
        });
        recyclerAvtar.setAdapter(avtarAdapter);
        recyclerAvtar.setNestedScrollingEnabled(false);

    }

    /**
     * Saves whatever mediaName holds at this moment; the server's reply is handled in
     * onSaveProfile.
     */
    @OnClick(R.id.btnNext)
    public void btnNext(View v) {
        Log.e("mediaName", mediaName);
        JsonObject objRequest = new JsonObject();
        objRequest.addProperty("langType", langType);
        objRequest.addProperty("token", getToken());
        objRequest.addProperty("image", mediaName);
        // This screen is sign-up step "1", as the ground owner's logo step.
        objRequest.addProperty("profileStatus", "1");
        JsonObject object = new JsonObject();
        object.add("data", objRequest);
        presenter.savePersonalInfoFromPic(object);
    }


    @Override
    public void onClick(View v) {
        // Handles the close icon and the picture. btnNext is wired separately through @OnClick.
        if (v.getId() == R.id.ivClosePage) {
            onBackPressed();
        } else if (v.getId() == R.id.img_pic_image) {
            showPictureDialog();
        }
    }

    private void showPictureDialog() {
        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(this);
        pictureDialog.setTitle("Select picture");
        String[] pictureDialogItems = {"Gallery",
                "Camera"};
        pictureDialog.setItems(pictureDialogItems,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index in pictureDialogItems: 0 opens the gallery and 1
                        // opens the camera. Any other value does nothing.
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
        // The chosen image comes back in onActivityResult under request code GALLERY.
        startActivityForResult(galleryIntent, GALLERY);
    }

    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // No output URI is given, so the camera returns only a small thumbnail bitmap in the
        // "data" extra, which onActivityResult reads.
        startActivityForResult(intent, CAMERA);
    }


    @Override
    public void showProgress() {
        AppLoader.appLoader(context, getString(R.string.req)).show();
    }

    @Override
    public void hideProgress() {
        AppLoader.appLoader(context, "").dismiss();
    }

    /**
     * Handles the avatar list reply. Status "1" replaces arrayAvtar with the "data" array, with
     * every item unselected, and rebuilds the list. Status "2" or "5" clears the stored login and
     * restarts at account type selection. Any other status does nothing. If a key is missing,
     * getString throws and the outer catch shows the exception message in a toast.
     */
    @Override
    public void setData(Response<Object> obj) {
        try {
            switch (obj.code()) {

                case 200: {
                    String data = new Gson().toJson(obj.body());
                    JSONObject obj2 = new JSONObject(data);
                    String statusz = obj2.getString("status");
                    String msgz = obj2.getString("message");

                    if (statusz.equals("1")) {

                        // Clearing first stops a repeated reply from adding the same avatars
                        // twice.
                        arrayAvtar.clear();
                        JSONArray jsonArray = obj2.getJSONArray("data");

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            arrayAvtar.add(new AvatarModel(
                                    jsonObject.getString("id"),
                                    jsonObject.getString("image"),
                                    jsonObject.getString("createdDate"),
                                    jsonObject.getString("status"),
                                    jsonObject.getString("fullimage"),
                                    jsonObject.getString("thumbImage"),
                                    false));
                        }
                        loadAvtar();
                        Log.d("callAvatarApi ->", "" + arrayAvtar.size());

                        Log.d("btnVfSubmitClick ->", obj2.toString());

                    } else if (statusz.equals("2") || statusz.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(context);
                        Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the task, and finishAffinity
                        // also finishes this screen, so Back cannot return to sign-up.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    }
                    break;
                }
                case 500:
                    Toast.makeText(getContext(), "server broken", Toast.LENGTH_SHORT).show();
                    break;
                case 404:
                    Toast.makeText(getContext(), "not found", Toast.LENGTH_SHORT).show();
                    break;

            }
        } catch (Exception e) {
            Toast.makeText(getContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap as PNG into the app's external Pictures directory under fileNameToSave and
     * returns that File. A later call with the same name writes over the earlier file, because
     * FileOutputStream truncates it. Any exception is caught and printed.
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
        } catch (Exception e) {
            e.printStackTrace();
        }

        return file;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or capture returns here and leaves both mediaName and the shown picture
        // unchanged.
        if (resultCode == this.RESULT_CANCELED) {
            return;
        }
        if (requestCode == GALLERY) {
            if (data != null) {
                Uri uriPath = data.getData();
                // Turns the content URI into a file path through the DATA column, so the upload
                // can be built from a File.
                File file = new File(getRealPathFromURI((uriPath)));

                // Both sources send the image as the part "files" named "avtar.png", plus a second
                // body holding the fixed value "1". The reply is handled in onMediaUpload.
                MultipartBody.Part multipartBodyFront = MultipartBody.Part.createFormData("files", "avtar.png", RequestBody.create(MediaType.parse("multipart/form-data"), file));

                RequestBody mediaSource = RequestBody.create(MediaType.parse("multipart/form-data"), "1");

                presenter.mediaUpload(mediaSource, multipartBodyFront);
            }
        } else if (requestCode == CAMERA) {
            if (resultCode == RESULT_OK) {
                Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                // The thumbnail is written to GlobalGame.png first, because the upload part is
                // built from a File.
                File file = bitmapToFile(this, thumbnail, "GlobalGame.png");

                MultipartBody.Part multipartBodyFront = MultipartBody.Part.createFormData("files", "avtar.png", RequestBody.create(MediaType.parse("multipart/form-data"), file));

                RequestBody mediaSource = RequestBody.create(MediaType.parse("multipart/form-data"), "1");

                presenter.mediaUpload(mediaSource, multipartBodyFront);
            }

        }
    }

    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "avtar", null);
        return Uri.parse(path);
    }

    /**
     * Returns "" when there is no resolver, no cursor, no row, no DATA column or a null value.
     */
    public String getRealPathFromURI(Uri contentUri) {
        if (getContentResolver() != null) {
            Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
            if (cursor != null) {
                String path = "";
                // getColumnIndex returns -1 when DATA is absent, and the idx check turns that case
                // into an empty path instead of an exception.
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (idx >= 0 && cursor.moveToFirst() && !cursor.isNull(idx)) {
                    path = cursor.getString(idx);
                }
                // The cursor is closed before returning, whether or not a path was found.
                cursor.close();
                return path;
            }
        }
        return "";
    }

    /**
     * Gives the toasts and alerts this screen as an Activity.
     */
    private Activity getContext() {
        return PLUploadPictureActivity.this;
    }

    /**
     * Handles the upload reply. On status "1" with a non-empty data array, the first item's
     * "mediaName" becomes the name btnNext will save, and its "medialThumUrl" is shown; an empty
     * array changes nothing. Status "2" or "5" clears the login and restarts the app flow. Any
     * other status shows the server message in an alert.
     */
    @Override
    public void onMediaUpload(Response<Object> obj) {
        try {
            switch (obj.code()) {

                case 200: {
                    String data = new Gson().toJson(obj.body());
                    JSONObject obj2 = new JSONObject(data);
                    String statusz = obj2.getString("status");
                    String msgz = obj2.getString("message");

                    if (statusz.equals("1")) {
                        JSONArray jArray = obj2.getJSONArray("data");
                        if (jArray.length() > 0) {
                            JSONObject jsonObject = jArray.getJSONObject(0);

                            mediaName = JsnParse.getI(context).getValFromJsn("mediaName", jsonObject);
                            String imageUrl = JsnParse.getI(context).getValFromJsn("medialThumUrl", jsonObject);
                            RequestOptions requestOptions = new RequestOptions();
                            // Caches both the downloaded image and the rounded version on disk,
                            // with 25-pixel corners.
                            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                            requestOptions.transforms(new RoundedCorners(25));
                            try {
                                Glide.with(context).load(imageUrl)
                                        .apply(requestOptions).into(img_pic_image);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (statusz.equals("2") || statusz.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(context);
                        Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    } else {
                        showAlertDialog(getContext(), "Alert", msgz, "OK");
                    }
                    break;
                }
                case 500:
                    Toast.makeText(getContext(), "server broken", Toast.LENGTH_SHORT).show();
                    break;
                case 404:
                    Toast.makeText(getContext(), "not found", Toast.LENGTH_SHORT).show();
                    break;

            }
        } catch (Exception e) {
            Toast.makeText(getContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Handles the save reply. Before checking the status, it stores a JSON-object "data" as
     * userData and saves its profileStatus. Status "1" then opens UploadGalleryActivity with
     * is_edit false when getRole() is "2", and PLCompleteProfileActivity for any other role.
     * Status "2" or "5" clears the login, and any other status shows the message in an alert.
     */
    @Override
    public void onSaveProfile(Response<Object> obj) {
        try {
            switch (obj.code()) {

                case 200: {
                    String data = new Gson().toJson(obj.body());
                    JSONObject obj2 = new JSONObject(data);
                    String statusz = obj2.getString("status");
                    String msgz = obj2.getString("message");

                    // The inner try logs a missing or non-object data field, so the navigation
                    // below still runs.
                    try {
                        String dy = obj2.getString("data");
                        JSONObject dataObject = new JSONObject(dy);
                        String objData = obj2.getJSONObject("data").toString();
                        SharedPref.setString(getContext(), "userData", objData);
                        SharedPref.setString(getContext(), "profileStatus", dataObject.getString("profileStatus"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (statusz.equals("1")) {
                        if (getRole().equalsIgnoreCase("2")) {
                            startActivity(new Intent(context, UploadGalleryActivity.class).putExtra("is_edit", false));
                        } else {
                            startActivity(new Intent(context, PLCompleteProfileActivity.class));
                        }
                    } else if (statusz.equals("2") || statusz.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(context);
                        Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    } else {
                        showAlertDialog(getContext(), "Alert", msgz, "OK");
                    }
                    break;
                }
                case 500:
                    Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                    break;
                case 404:
                    Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                    break;

            }
        } catch (Exception e) {
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
