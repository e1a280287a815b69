/*
 * Lets the user collect photos (from the gallery or camera) and videos (from the gallery), shows
 * them in two horizontal lists, and uploads them. On Next, the photo and video paths are merged
 * into arrayFile and sent in one multipart request. The media names the server returns are
 * gathered into arrayImgVideo and posted as a gallery with the stored stadium id through the
 * presenter, and setData then moves on to GDOtherInfoActivity. A second, one-file-at-a-time path
 * (uploadMedia with onMediaUpload) chains an image upload and then a video upload through the
 * uploadStatus field before it posts the gallery. In all three response handlers a status of "2"
 * or "5" clears the login and restarts at account-type selection.
 */
package com.app.globalgame.Ground.signup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.Image;
import com.app.globalgame.service.ApiContract;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ApiPresenter;
import com.app.globalgame.utils.JsnParse;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener and as the presenter's view, so presenter results come back into
 * setData and onMediaUpload.
 */
public class GDPhotoVideoActivity extends BaseActivity implements View.OnClickListener, ApiContract.MainView, ApiContract.UploadPlayer {
    @BindView(R.id.rel_picimage)
    RelativeLayout rel_picimage;
    @BindView(R.id.rel_picVideo)
    RelativeLayout rel_picVideo;
    @BindView(R.id.img_pic_video)
    ImageView img_pic_video;
    @BindView(R.id.img_pic_image)
    ImageView img_pic_image;
    @BindView(R.id.rel_image)
    RecyclerView rel_image;
    /**
     * Wraps the same arrayImage object this activity fills, so a path added in onActivityResult
     * shows once notifyDataSetChanged is called.
     */
    ImageListAdapter imageListAdapter;

    @BindView(R.id.rel_video)
    RecyclerView rel_video;
    VideoListAdapter videoListAdapter;

    /**
     * Most recently picked photo and video. btnNext reads them only to seed uploadStatus, and
     * uploadMedia uploads them one at a time.
     */
    File fileImage;
    File fileVdo;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * the results apart.
     */
    private int GALLERY = 1;
    private int CAMERA = 2;
    private int GALLERY_VDO = 3;
    private int CAMERA_VDO = 2;

    /**
     * Names the single upload uploadMedia sends next: "img", "vdo", or "" once none is left, at
     * which point it posts the gallery instead.
     */
    String uploadStatus = "";

    ApiContract.Presenter presenter;
    /**
     * Server media names filled in by onMediaUpload. Each stays empty until its upload succeeds,
     * and an empty name is left out of the gallery request.
     */
    String imgNm = "", vdoNm = "";

    /**
     * Local paths of the chosen photos, shared with imageListAdapter and read by btnNext.
     */
    ArrayList<String> arrayImage = new ArrayList<>();
    /**
     * Name pairs parsed from the multi-upload response; setStadiumGallary turns them into the
     * gallery's media array.
     */
    ArrayList<Image> arrayImgVideo = new ArrayList<>();
    /**
     * Local paths of the chosen videos, shared with videoListAdapter.
     */
    ArrayList<String> arrayVideo = new ArrayList<>();
    /**
     * The combined list actually sent: photos first, then videos.
     */
    ArrayList<String> arrayFile = new ArrayList<>();

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_photo_video);
        ButterKnife.bind(this);
        context = this;
        presenter = new ApiPresenter(this, this);
        img_pic_video.setOnClickListener(this);
        img_pic_image.setOnClickListener(this);

        arrayVideo.clear();
        arrayImage.clear();
        arrayFile.clear();

        rel_image.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter keeps a reference to arrayImage rather than a copy, so adds made here and
        // removals made in the adapter change the same list.
        imageListAdapter = new ImageListAdapter(arrayImage, context);
        rel_image.setAdapter(imageListAdapter);
        rel_image.setNestedScrollingEnabled(false);

        rel_video.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Bound to arrayVideo in the same shared way.
        videoListAdapter = new VideoListAdapter(arrayVideo, context);
        rel_video.setAdapter(videoListAdapter);
        rel_video.setNestedScrollingEnabled(false);
    }

    /**
     * Requires at least one photo or video, and otherwise shows an alert. For example, two photos
     * and one video give an arrayFile of three paths, photos first, all sent in one multipart
     * call.
     */
    @OnClick(R.id.btnNext)
    public void btnNext(View v) {
        if ((arrayImage != null && arrayImage.size() > 0) || (arrayVideo != null && arrayVideo.size() > 0)) {
            // When both a photo and a video were picked, the image wins, so the single-file chain
            // starts with "img".
            if (fileImage != null)
                uploadStatus = "img";
            else if (fileVdo != null)
                uploadStatus = "vdo";

            // Rebuilt on every press so that a second tap does not send the same files twice.
            arrayFile.clear();
            if (arrayImage != null && arrayImage.size() > 0)
                arrayFile.addAll(arrayImage);

            if (arrayVideo != null && arrayVideo.size() > 0)
                arrayFile.addAll(arrayVideo);

            uploadMultipleMedia();
        } else
            showAlertDialog(GDPhotoVideoActivity.this, "Alert", "Please add photo or video", "OK");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivClosePage) {
            onBackPressed();
        } else if (v.getId() == R.id.img_pic_video) {
            chooseVideoFromGallary();
        } else if (v.getId() == R.id.img_pic_image) {
            showPictureDialog();
        }
    }

    /**
     * The result comes back with request code GALLERY_VDO.
     */
    public void chooseVideoFromGallary() {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickPhoto.setType("video/*");
        startActivityForResult(pickPhoto, GALLERY_VDO);
    }

    private void showPictureDialog() {
        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(this);
        pictureDialog.setTitle("Select picture");
        String[] pictureDialogItems = {"Gallery", "Camera"};
        // Item index 0 opens the gallery and 1 opens the camera, matching the order of
        // pictureDialogItems.
        pictureDialog.setItems(pictureDialogItems,
                (dialog, which) -> {
                    switch (which) {
                        case 0:
                            choosePhotoFromGallery();
                            break;
                        case 1:
                            takePhotoFromCamera();
                            break;
                    }
                });
        pictureDialog.show();
    }

    public void choosePhotoFromGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY);
    }

    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA);
    }

    /**
     * Writes the bitmap as PNG into the app's external pictures directory under the given name and
     * returns that File. If any step throws, it still returns the File built so far, or null if
     * building the path failed, so a caller can get a path whose content was not written.
     */
    public static File bitmapToFile(Context context, Bitmap bitmap, String fileNameToSave) { // File name like "image.png"
        File file = null;
        try {
            file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + fileNameToSave);
            // createNewFile returns false without error when the file already exists; the stream
            // below then overwrites it.
            file.createNewFile();

            //Convert bitmap to byte array
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so Bitmap.compress ignores the quality argument 0 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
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
        // Result code 0 is RESULT_CANCELED, so backing out of a picker or the camera adds nothing.
        if (resultCode == 0)
            return;
        // fileVdo is built from the URI's path component, while the list entry comes from
        // getRealPathFromURI, which is an empty string when the lookup finds no DATA value.
        if (requestCode == GALLERY_VDO) {
            if (data != null) {
                Uri contentUri = data.getData();
                String selectedVideoPath = contentUri.getPath();
                fileVdo = new File(selectedVideoPath);
                // The video list redraws from arrayVideo, which now holds the new path.
                arrayVideo.add(getRealPathFromURI(contentUri));
                videoListAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == CAMERA && resultCode == Activity.RESULT_OK) {
            // Without EXTRA_OUTPUT the camera returns only a thumbnail bitmap in the "data" extra.
            // Each capture gets its own file, so earlier camera entries in the list keep their picture.
            fileImage = bitmapToFile(GDPhotoVideoActivity.this, (Bitmap) data.getExtras().get("data"), UUID.randomUUID() + "GlobalGame.png");
            // The list stores the saved copy's path, so both Glide and the upload read that file.
            arrayImage.add(fileImage.getPath());
            imageListAdapter.notifyDataSetChanged();

        } else if (requestCode == GALLERY) {
            // Same as the video branch, but for photos: fileImage takes the URI's path component,
            // and the list takes the media-store path.
            Uri contentUri = data.getData();
            fileImage = new File(contentUri.getPath());
            arrayImage.add(getRealPathFromURI(contentUri));
            imageListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inserts the bitmap into the shared images collection with the title "avtar" and parses the
     * URI string the media store reports.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "avtar", null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column of the first row for the URI. Returns "" when there is no resolver,
     * the query returns a null cursor, or the cursor has no rows or no DATA column.
     */
    public String getRealPathFromURI(Uri uri) {
        if (getContentResolver() != null) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                String image = "";
                if (cursor.moveToFirst()) {
                    // getColumnIndex gives -1 when the DATA column is absent, and the check below
                    // turns that into an empty result.
                    int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (idx >= 0)
                        image = cursor.getString(idx);
                }
                // Closed on every path that obtained a cursor, before returning.
                cursor.close();
                return image;
            }
        }
        return "";
    }

    /**
     * Queries only the DATA column and returns its value from the first row, or null when the
     * query yields no cursor. getColumnIndexOrThrow throws if the column is missing.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Video.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } else
            return null;
    }

    /**
     * Reads the path, size and duration of the first row through the activity's managed query, so
     * context must be an AppCompatActivity or the cast throws. Size and duration are only printed;
     * the path is what is returned.
     */
    public static String getVideoPathFromGallary(Context context, Uri contentUri) {
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION};
        Cursor cursor = ((AppCompatActivity) context).managedQuery(contentUri, projection, null, null, null);
        if (cursor == null) {
            return null;
        } else {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            int size = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
            // The stored duration is in milliseconds, and toSeconds truncates it: for example,
            // 90500 becomes 90.
            long duration = TimeUnit.MILLISECONDS.toSeconds(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
            System.out.println("size: " + size);
            System.out.println("duration: " + duration);
            return cursor.getString(column_index);
        }
    }

    @Override
    public void showProgress() {
        AppLoader.appLoader(context, getString(R.string.req)).show();
    }

    @Override
    public void hideProgress() {
        AppLoader.appLoader(context, "").dismiss();
    }

    @Override
    public void setData(Response<Object> tData) {
        try {
            switch (tData.code()) {
                case 200:
                    Gson gson = new GsonBuilder().create();
                    String mJson = gson.toJson(tData.body());
                    JSONObject jsnOutLogin = new JSONObject(mJson);
                    // getString throws when status or message is absent, which sends control to
                    // the catch below.
                    String status = jsnOutLogin.getString("status");
                    String msg = jsnOutLogin.getString("message");
                    if (status.equals("1")) {
                        SharedPref.setString(context, "profileStatus", "7");
                        JSONObject jsnOutData = jsnOutLogin.getJSONObject("data");
                        // Reads data.stadiumData.id. If any level is missing, the catch runs,
                        // although profileStatus has already been saved as "7".
                        JSONObject jsnData = jsnOutData.getJSONObject("stadiumData");
                        Intent intent = new Intent(GDPhotoVideoActivity.this, GDOtherInfoActivity.class);
                        intent.putExtra("stadium_id",jsnData.getString("id"));
                        startActivity(intent);
                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(context);
                        Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                        // NEW_TASK together with CLEAR_TASK, plus finishAffinity, removes these
                        // signup screens so Back cannot return to them after logout.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    } else {
                        showAlertDialog(GDPhotoVideoActivity.this, "Alert", msg, "OK");
                    }
                    break;
                // 401 and unlisted codes end silently, with no message to the user.
                case 401:
                    break;
                case 404:
                    Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any missing key or malformed body lands here and is shown as a toast with the
            // exception message.
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveProfile(Response<Object> tData) {

    }

    /**
     * Sends every path in arrayFile in one multipart request and shows the loader until a response
     * or failure arrives. The response callback parses the returned names and, if there are any,
     * posts the gallery.
     */
    void uploadMultipleMedia() {
        MultipartBody.Part[] files = new MultipartBody.Part[arrayFile.size()];
        for (int i = 0; i < arrayFile.size(); i++) {
            File file = new File(arrayFile.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Each part uses the form key files[] and the file's own name: for example,
            // /x/IMG_1.png is sent as IMG_1.png.
            files[i] = MultipartBody.Part.createFormData("files[]", file.getName(), requestBody);
        }
        // The same text part "1" goes as registerType in every upload request here.
        RequestBody registerType = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService()
                .multipleMediaUpload(registerType, files).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> tData) {
                // Cleared before parsing, so the gallery later holds only this response's media,
                // even after repeated Next presses.
                arrayImgVideo.clear();
                AppLoader.appLoader(context, "").dismiss();
                try {
                    switch (tData.code()) {
                        case 200:
                            Gson gson = new GsonBuilder().create();
                            String mJson = gson.toJson(tData.body());
                            JSONObject jsnOutLogin = new JSONObject(mJson);
                            String status = jsnOutLogin.getString("status");
                            String msg = jsnOutLogin.getString("message");
                            if (status.equals("1")) {
                                // Each data entry gives a mediaName and videoThumbImgName pair:
                                // for example, three uploaded files yield three Image entries,
                                // posted in that order.
                                JSONArray jsnOutData = jsnOutLogin.getJSONArray("data");
                                for (int i = 0; i < jsnOutData.length(); i++) {
                                    JSONObject jsnObj = jsnOutData.getJSONObject(i);
                                    Image image = new Image();
                                    image.setName(jsnObj.getString("mediaName"));
                                    image.setVideoThumbImgName(jsnObj.getString("videoThumbImgName"));
                                    arrayImgVideo.add(image);
                                }
                                // When the server returns no entries, no gallery request follows
                                // and the screen stays where it is.
                                if (arrayImgVideo != null && arrayImgVideo.size() > 0)
                                    setStadiumGallary();
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                showAlertDialog(GDPhotoVideoActivity.this, "Alert", msg, "OK");
                            }
                            break;
                        case 401:
                            break;
                        case 404:
                            Toast.makeText(GDPhotoVideoActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(GDPhotoVideoActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(GDPhotoVideoActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Builds {"data": {langType, token, profileStatus "", stadiumId, media: [{name,
     * videoThumbImgName}, ...]}} from arrayImgVideo and hands it to the presenter. langType and
     * getToken are inherited from BaseActivity.
     */
    void setStadiumGallary() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", langType);
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("profileStatus", "");
        // stadiumID comes from shared preferences and is sent as "" if it was never stored.
        jsonObject.addProperty("stadiumId", SharedPref.getString(GDPhotoVideoActivity.this, "stadiumID", ""));

        JsonArray jsnAry = new JsonArray();
        for (int i = 0; i < arrayImgVideo.size(); i++) {
            JsonObject jsnItem = new JsonObject();
            jsnItem.addProperty("name", arrayImgVideo.get(i).getName());
            jsnItem.addProperty("videoThumbImgName", arrayImgVideo.get(i).getVideoThumbImgName());
            jsnAry.add(jsnItem);
        }
        jsonObject.add("media", jsnAry);
        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.add("data", jsonObject);
        presenter.setStadiumGallery(jsonObject1);
    }

    /**
     * Each call uploads the file that uploadStatus names, and onMediaUpload stores the returned
     * name, advances the status and calls back in. Starting from "img", it uploads the image, then
     * "vdo" uploads the video, then "" posts the gallery with profileStatus "7".
     */
    void uploadMedia() {
        if (uploadStatus.equals("img") && fileImage != null) {
            // The server receives the fixed file names avtar.png and promo.mp4 rather than the
            // picked files' own names.
            MultipartBody.Part body = MultipartBody.Part.createFormData("files", "avtar.png", RequestBody.create(MediaType.parse("multipart/form-data"), fileImage));
            RequestBody registerType = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
            presenter.mediaUpload(registerType, body);
        } else if (uploadStatus.equals("vdo") && fileVdo != null) {
            MultipartBody.Part body = MultipartBody.Part.createFormData("files", "promo.mp4", RequestBody.create(MediaType.parse("multipart/form-data"), fileVdo));
            RequestBody registerType = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
            presenter.mediaUpload(registerType, body);
        } else {
            // Reached when the status is empty or its file is null; resetting the status here ends
            // the chain.
            uploadStatus = "";
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("langType", langType);
            jsonObject.addProperty("token", getToken());
            jsonObject.addProperty("profileStatus", "7");
            jsonObject.addProperty("stadiumId", SharedPref.getString(GDPhotoVideoActivity.this, "stadiumID", ""));

            JsonObject jsnData1 = new JsonObject();
            // Each media entry repeats one name in both fields: for example, an imgNm of "a.png"
            // gives {name: "a.png", videoThumbImgName: "a.png"}.
            jsnData1.addProperty("name", "" + imgNm);
            jsnData1.addProperty("videoThumbImgName", imgNm);

            JsonObject jsnData2 = new JsonObject();
            jsnData2.addProperty("name", "" + vdoNm);
            jsnData2.addProperty("videoThumbImgName", vdoNm);

            JsonArray jsnAry = new JsonArray();
            // Empty names are skipped, so with neither upload done the media array goes out empty.
            if (imgNm.length() > 0)
                jsnAry.add(jsnData1);

            if (vdoNm.length() > 0)
                jsnAry.add(jsnData2);

            jsonObject.add("media", jsnAry);

            JsonObject jsonObject1 = new JsonObject();
            jsonObject1.add("data", jsonObject);
            presenter.setStadiumGallery(jsonObject1);
        }
    }

    @Override
    public void onMediaUpload(Response<Object> tData) {
        try {
            switch (tData.code()) {
                case 200:
                    Gson gson = new GsonBuilder().create();
                    String mJson = gson.toJson(tData.body());
                    JSONObject jsnOutLogin = new JSONObject(mJson);
                    String status = jsnOutLogin.getString("status");
                    String msg = jsnOutLogin.getString("message");
                    if (status.equals("1")) {
                        JSONArray jsnOutData = jsnOutLogin.getJSONArray("data");
                        // An empty data array ends the chain: uploadMedia is not called again and
                        // no gallery is posted.
                        if (jsnOutData.length() > 0) {
                            JSONObject jsnObj = jsnOutData.getJSONObject(0);
                            if (uploadStatus.equals("vdo")) {
                                vdoNm = JsnParse.getI(context).getValFromJsn("mediaName", jsnObj);
                                uploadStatus = "";
                            } else if (uploadStatus.equals("img")) {
                                imgNm = JsnParse.getI(context).getValFromJsn("mediaName", jsnObj);
                                // After the image, the status becomes "vdo", so the next call
                                // sends the video, or goes straight to posting the gallery when
                                // fileVdo is null.
                                uploadStatus = "vdo";
                            } else {
                                uploadStatus = "";
                            }
                            // This re-entry is what moves the chain forward; after a video upload
                            // the status is "", so this call posts the gallery.
                            uploadMedia();
                        }
                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(context);
                        Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    } else {
                        showAlertDialog(context, "Alert", msg, "OK");
                    }
                    break;
                case 401:
                    break;
                case 404:
                    Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Shows each path in the list as a thumbnail loaded by Glide, with a default image while it
     * loads, plus a delete icon per row.
     */
    public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.MyViewHolder> {

        private ArrayList<String> array_cat;
        private Context context;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.img_image_delet)
            ImageView img_image_delet;
            @BindView(R.id.img_image)
            ImageView img_image;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Keeps the caller's list, not a copy, until setitem replaces it.
         */
        public ImageListAdapter(ArrayList<String> array_cat, Context context) {
            this.array_cat = array_cat;
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_gd_image_item, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            try {
                Glide.with(context).load(array_cat.get(position))
                        .apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.img_image);

                // Removes the entry at the position captured when this row was bound and redraws
                // every row. While the list is still shared, the removed photo also drops out of
                // what btnNext uploads.
                holder.img_image_delet.setOnClickListener(v -> {
                    array_cat.remove(position);
                    notifyDataSetChanged();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public int getItemCount() {
            // The row count follows the shared list, so adds made by the activity appear after
            // notifyDataSetChanged.
            return array_cat.size();
        }

        /**
         * Swaps the shared reference for a private copy; after this call, changes here and in the
         * activity's list no longer reach each other.
         */
        public void setitem(ArrayList<String> array_cat) {
            this.array_cat = new ArrayList<String>();
            this.array_cat.addAll(array_cat);
            notifyDataSetChanged();
        }

        /**
         * Scales the view from zero to full size around its centre over 300 ms, overshooting
         * slightly before it settles.
         */
        public void viewAnim(ImageView convertView) {

            try {
                ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                anim.setDuration(300);
                anim.setInterpolator(new OvershootInterpolator());
                convertView.startAnimation(anim);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works the same way as ImageListAdapter, with the same row layout, but over arrayVideo; Glide
     * is given each video path directly.
     */
    public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.MyViewHolder> {

        private ArrayList<String> array_cat;
        private Context context;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.img_image_delet)
            ImageView img_image_delet;
            @BindView(R.id.img_image)
            ImageView img_image;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public VideoListAdapter(ArrayList<String> array_cat, Context context) {
            this.array_cat = array_cat;
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_gd_image_item, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            try {
                Glide.with(context).load(array_cat.get(position))
                        .apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.img_image);

                // Removes the video at the row's bound position from the shared list, so it also
                // drops out of what btnNext uploads.
                holder.img_image_delet.setOnClickListener(v -> {
                    array_cat.remove(position);
                    notifyDataSetChanged();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public int getItemCount() {
            return array_cat.size();
        }

        /**
         * Replaces the shared reference with a private copy, so later activity adds no longer
         * appear here.
         */
        public void setitem(ArrayList<String> array_cat) {
            this.array_cat = new ArrayList<String>();
            this.array_cat.addAll(array_cat);
            notifyDataSetChanged();
        }

        /**
         * Scales the view from zero to full size around its centre over 300 ms, with a slight
         * overshoot.
         */
        public void viewAnim(ImageView convertView) {

            try {
                ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                anim.setDuration(300);
                anim.setInterpolator(new OvershootInterpolator());
                convertView.startAnimation(anim);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
