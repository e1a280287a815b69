/*
 * Lets the user write a stadium feed post with a description plus picked images and videos, then
 * sends it to the server. Picking starts from a choice dialog and an activity request.
 * onActivityResult then appends local Image entries to arrayImage or arrayVideo, and the two
 * adapters show and delete entries in those same list objects. In edit mode, getStadiumFeed first
 * fills the description and lists with server media marked non-local. On upload, btnNext splits
 * the entries: local files go through uploadMultipleMedia, whose response adds server names to
 * arrayImgVideo, and setStadiumFeed then posts the description with that media list.
 */
package com.app.globalgame.Ground.ground_details;

import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.EditText;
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
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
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
 * Handles clicks for the close, pick-video and pick-image icons itself, while the upload button is
 * wired through ButterKnife's OnClick on btnNext.
 */
public class NewFeedActivity extends BaseActivity implements View.OnClickListener {
    ApiContract.Presenter presenter;

    @BindView(R.id.img_pic_video)
    ImageView img_pic_video;
    @BindView(R.id.img_pic_image)
    ImageView img_pic_image;
    @BindView(R.id.ivClosePage)
    ImageView ivClosePage;

    @BindView(R.id.rel_picimage)
    RelativeLayout rel_picimage;
    @BindView(R.id.rel_image)
    RecyclerView rel_image;

    @BindView(R.id.rel_picVideo)
    RelativeLayout rel_picVideo;
    @BindView(R.id.rel_video)
    RecyclerView rel_video;

    @BindView(R.id.txtDescription)
     EditText txtDescription;

     ImageListAdapter imageListAdapter;
    VideoListAdapter videoListAdapter;
    PostImageAdapter postImageAdapter;

    /**
     * Hold the most recently picked image and video files; btnNext reads only whether each is
     * null.
     */
    File fileImage;
    File fileVdo;
    String imgNm = "";
    String vdoNm = "";

    /**
     * These are the same list objects handed to the two adapters, so an add here and a delete in
     * an adapter change one shared list.
     */
    ArrayList<Image> arrayImage = new ArrayList<>();
    ArrayList<Image> arrayVideo = new ArrayList<>();

    /**
     * Rebuilt on each upload: arrayFile holds local entries still to upload, and arrayImgVideo
     * holds entries that already have server names and go out as the post's media.
     */
    ArrayList<Image> arrayFile = new ArrayList<>();
    ArrayList<Image> arrayImgVideo = new ArrayList<>();

    String stadiumId = "";
    String activity = "";

    /**
     * Request codes that onActivityResult uses to tell the four picks apart (GALLERY 1, CAMERA 2,
     * GALLERY_VDO 3, CAMERA_VDO 4); they must stay distinct.
     */
    private int GALLERY = 1;
    private int CAMERA = 2;
    String path = "";
    String userImageName = "";
    String communityFeedId = "";

    ArrayList<FeedListResponse.Data.Media> feedListMedia = new ArrayList<>();
    String uploadStatus = "";
    /**
     * Intent extra key read in onCreate to switch into edit mode.
     */
    public static String IS_EDIT = "IS_EDIT";
    public static String STADIUM_ID = "STADIUM_ID";
    boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_feed);
        ButterKnife.bind(this);
        // A missing extra means false, so the screen starts as a new empty post.
        isEdit = getIntent().getBooleanExtra(IS_EDIT, false);

        // Stadium id stored under the preference key MystadiumID, or "" if unset; both feed
        // requests send it.
        stadiumId = SharedPref.getString(this, "MystadiumID", "");

        img_pic_video.setOnClickListener(this);
        img_pic_image.setOnClickListener(this);
        ivClosePage.setOnClickListener(this);

        arrayVideo.clear();
        arrayImage.clear();
        arrayFile.clear();
        arrayImgVideo.clear();

        // Both lists scroll horizontally and let the outer layout handle nested scrolling.
        rel_image.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter keeps this exact list, so a notifyDataSetChanged after adding to arrayImage
        // shows the new entry.
        imageListAdapter = new ImageListAdapter(arrayImage, NewFeedActivity.this);
        rel_image.setAdapter(imageListAdapter);
        rel_image.setNestedScrollingEnabled(false);

        rel_video.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        videoListAdapter = new VideoListAdapter(arrayVideo, NewFeedActivity.this);
        rel_video.setAdapter(videoListAdapter);
        rel_video.setNestedScrollingEnabled(false);

        // Loads the existing post. Its media arrive with local false, so btnNext resends them by
        // name instead of uploading them again.
        if (isEdit) {
            getStadiumFeed();
        }
    }

    @OnClick(R.id.txtupload)
    public void btnNext(View view) {

        // A post needs at least one image, one video or a non-blank description. For example, a
        // description of three spaces with both lists empty trims to empty and shows the alert.
        if ((arrayImage != null && arrayImage.size() > 0) || (arrayVideo != null && arrayVideo.size() > 0) ||
                !txtDescription.getText().toString().trim().isEmpty()) {
            // Clearing first stops a second tap from adding the same entries twice.
            arrayImgVideo.clear();
            arrayFile.clear();
            // When both an image and a video have been picked, the image wins and uploadStatus
            // becomes img.
            if (fileImage != null) {
                uploadStatus = "img";
            } else if (fileVdo != null) {
                uploadStatus = "vdo";
            }
            // Already uploaded media is sent as-is, local media must be uploaded first
            if (arrayImage != null && arrayImage.size() > 0) {
                for (int i = 0; i < arrayImage.size(); i++) {
                    if (!arrayImage.get(i).isLocal()) {
                        arrayImgVideo.add(arrayImage.get(i));
                    }else {
                        arrayFile.add(arrayImage.get(i));
                    }
                }
            }
            if (arrayVideo != null && arrayVideo.size() > 0) {
                for (int i = 0; i < arrayVideo.size(); i++) {
                    if (!arrayVideo.get(i).isLocal()) {
                        arrayImgVideo.add(arrayVideo.get(i));
                    }else {
                        arrayFile.add(arrayVideo.get(i));
                    }
                }
            }
            // Example: two local images plus one server video give arrayFile 2 and arrayImgVideo
            // 1. The two files are uploaded, and setStadiumFeed is called from the upload response
            // with three entries.
            if (arrayFile != null && arrayFile.size() > 0){
                uploadMultipleMedia();
            } else if (arrayImgVideo != null || arrayImgVideo.size() > 0 || !txtDescription.getText().toString().trim().isEmpty()) {
                setStadiumFeed();
            }

        } else {
            showAlertDialog(this, "Alert", "You need to add at least one field", "OK");
        }

    }

    @Override
    public void onClick(View v) {
        // Picks the action by the id of the clicked view; clicks on any other view do nothing.
        if (v.getId() == R.id.ivClosePage) {
            onBackPressed();
        } else if (v.getId() == R.id.img_pic_video) {
            showVideoDialog();
        } else if (v.getId() == R.id.img_pic_image) {
            showPictureDialog();
        }
    }

    private void showVideoDialog() {
        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(this);
        pictureDialog.setTitle("Select video");
        String[] pictureDialogItems = {
                "Gallery",
                "Camera"};
        pictureDialog.setItems(pictureDialogItems,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped item's index in the items array, so 0 is Gallery and
                        // 1 is Camera.
                        switch (which) {
                            case 0:
                                chooseVideoFromGallary();
                                break;
                            case 1:
                                takeVideoFromCamera();
                                break;
                        }
                    }
                });
        pictureDialog.show();
    }

    public void chooseVideoFromGallary() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("video/*");
        // The result comes back to onActivityResult under GALLERY_VDO.
        startActivityForResult(galleryIntent, GALLERY_VDO);
    }


    /**
     * These fields get their values when the object is built, before onCreate runs, so the earlier
     * methods already see 3 and 4.
     */
    private int GALLERY_VDO = 3;
    private int CAMERA_VDO = 4;

    private void takeVideoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        startActivityForResult(intent, CAMERA_VDO);
    }


    private void showPictureDialog() {
        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(this);
        pictureDialog.setTitle("Select picture");
        String[] pictureDialogItems = {
                "Gallery",
                "Camera"};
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
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(intent, GALLERY);
    }

    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA);
    }

    /**
     * Writes the bitmap as PNG into the app's own external Pictures folder under the given name.
     * Any exception is printed and swallowed, so the returned File may be null or may point at a
     * file that was not fully written.
     */
    public static File bitmapToFile(Context context, Bitmap bitmap, String fileNameToSave) {
        File file = null;
        try {
            file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + fileNameToSave);
            file.createNewFile();
            // The whole PNG is encoded into memory before the file stream is opened, so the file
            // is opened only after encoding has produced bytes.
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
        // A cancelled pick returns at once. Any other result code, not only RESULT_OK, goes on to
        // the branches below.
        if (resultCode == this.RESULT_CANCELED) {

            return;
        }
        if ((requestCode == GALLERY_VDO) && data != null) {
            Uri contentURI = data.getData();
            // fileVdo is built from the Uri's path, which serves only for its name here. The path
            // that uploadMultipleMedia later opens comes from getRealPathFromURI.
            fileVdo = new File(contentURI.getPath());
            Image image = new Image();
            // The resolved path is also what Glide loads for the row thumbnail. It is "" when the
            // media store gives no path.
            image.setVideoThumbImgName(getRealPathFromURI(contentURI));
            image.setName(fileVdo.getName());
            image.setLocal(true);
            arrayVideo.add(image);
            videoListAdapter.notifyDataSetChanged();
        } else if ((requestCode == CAMERA_VDO) && data != null) {
            Uri contentURI = data.getData();
            fileVdo = new File(contentURI.getPath());
            Image image = new Image();
            image.setVideoThumbImgName(getRealPathFromURI(contentURI));
            image.setName(fileVdo.getName());
            image.setLocal(true);
            arrayVideo.add(image);
            videoListAdapter.notifyDataSetChanged();
        }

        // The camera returns only the small preview bitmap in the "data" extra. Each capture gets
        // its own file, so a later capture leaves the earlier file that the list points to.
        if (requestCode == CAMERA) {
            if (resultCode == RESULT_OK) {
                // The UUID prefix gives each capture a different name.
                File finalFile = bitmapToFile(NewFeedActivity.this, (Bitmap) data.getExtras().get("data"),
                        UUID.randomUUID() + "GlobalGame.png");
                fileImage = finalFile;

                Image image = new Image();
                image.setVideoThumbImgName(fileImage.getPath());
                image.setName(fileImage.getName());
                image.setLocal(true);
                arrayImage.add(image);
                imageListAdapter.notifyDataSetChanged();

            }
        } else if (requestCode == GALLERY) {

            // The picked image's file path is taken from the media store and stored the same way
            // as in the video branches, with local set to true so btnNext uploads it.
            Uri contentURI = data.getData();
            fileImage = new File(contentURI.getPath());
            Image image = new Image();
            image.setVideoThumbImgName(getRealPathFromURI(contentURI));
            image.setName(fileImage.getName());
            image.setLocal(true);
            arrayImage.add(image);
            imageListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inserts the bitmap into the shared image store with the title avtar and parses the returned
     * string into a Uri.
     */
    public Uri getImageUri(Context context, Bitmap image) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), image, "avtar", null);
        return Uri.parse(path);
    }


    /**
     * Looks up the media store DATA column of the first row for the Uri. It returns "" when there
     * is no resolver or cursor, no row, no such column, or a null value.
     */
    public String getRealPathFromURI(Uri uri) {
        if (getContentResolver() != null) {
            Cursor cursor = getContentResolver().query(uri,
                    null, null, null, null);
            if (cursor != null) {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                String thumbnailPath = cursor.moveToFirst() && idx >= 0 && cursor.getString(idx) != null ? cursor.getString(idx) : "";
                // The cursor is closed before returning, on every path that opened one.
                cursor.close();
                return thumbnailPath;
            }
        }
        return "";
    }


    /**
     * Returns the DATA path of the first row, or null when the query gives no cursor.
     * getColumnIndexOrThrow throws if the column is absent.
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
     * The context must be an AppCompatActivity, otherwise the cast throws; managedQuery leaves the
     * cursor to the activity. The method returns the video's DATA path, or null with no cursor.
     */
    public static String getVideoPathFromGallary(Context context, Uri videoUri) {
        String result = null;
        String[] proj = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION};
        Cursor cursor = ((AppCompatActivity) context).managedQuery(videoUri, proj, null, null, null);
        if (cursor == null) {
            result = null;
        } else {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            int size = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
            // Duration is read in milliseconds and printed in whole seconds, for example 95000
            // becomes 95.
            long duration = TimeUnit.MILLISECONDS.toSeconds(cursor.getInt(cursor
                    .getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));

            System.out.println("size: " + size);
            System.out.println("duration: " + duration);
            result = cursor.getString(column_index);
        }
        return result;
    }

    /**
     * Builds one multipart part per local entry under the form name files[], reading each file
     * from the path in getVideoThumbImgName. For example, three local entries make a three-part
     * array.
     */
    void uploadMultipleMedia() {

        MultipartBody.Part[] files2 = new MultipartBody.Part[arrayFile.size()];
        for (int index = 0; index < arrayFile.size(); index++) {
            File file = new File(arrayFile.get(index).getVideoThumbImgName());
            RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            files2[index] =
                    MultipartBody.Part.createFormData("files[]", file.getName(), mFile);
        }
        RequestBody stadiumId = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        // The loader shown here is dismissed at the start of both callbacks.
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().multipleMediaUpload(stadiumId, files2).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(NewFeedActivity.this, "").dismiss();
                try {
                    // Only 200, 404 and 500 are handled; any other code just dismisses the loader.
                    switch (response.code()) {
                        case 200:
                            Gson gsonObj = new Gson();
                            Object jsonObj = response.body();
                            String gsonValue = gsonObj.toJson(jsonObj);
                            JSONObject response1 = new JSONObject(gsonValue);
                            String status = response1.getString("status");
                            String msg = response1.getString("message");
                            // On status 1 each returned entry is appended, with mediaName as the
                            // name. This puts the new uploads after the server entries btnNext
                            // already put in arrayImgVideo, and the combined list is then posted.
                            if (status.equals("1")) {
                                JSONArray jsonArray = response1.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    Image image = new Image();
                                    image.setName(jsonObject.getString("mediaName"));
                                    image.setVideoThumbImgName(jsonObject.getString("videoThumbImgName"));
                                    arrayImgVideo.add(image);
                                }
                                // If the server returns no entries and nothing was already on the
                                // server, the post is not sent.
                                if (arrayImgVideo != null && arrayImgVideo.size() > 0) {
                                    setStadiumFeed();
                                }
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(NewFeedActivity.this);
                                Intent intent = new Intent(NewFeedActivity.this, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                showAlertDialog(NewFeedActivity.this, "Alert", msg, "OK");
                            }
                            break;
                        case 404:
                            Toast.makeText(NewFeedActivity.this, "not found", Toast.LENGTH_SHORT).show();

                            break;
                        case 500:
                            Toast.makeText(NewFeedActivity.this, "server broken", Toast.LENGTH_SHORT).show();

                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(NewFeedActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(NewFeedActivity.this, "").dismiss();

            }
        });
    }


    /**
     * Sends {"data": {langType, token, stadiumId, feed, media}}, where media has one {name,
     * videoThumbImgName} object per arrayImgVideo entry in list order. An empty list sends an
     * empty array.
     */
    private void setStadiumFeed() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("stadiumId", stadiumId);
        jsonObject.addProperty("feed", txtDescription.getText().toString().trim());

        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < arrayImgVideo.size(); i++) {
            JsonObject jsonObject1 = new JsonObject();
            jsonObject1.addProperty("name", arrayImgVideo.get(i).getName());
            jsonObject1.addProperty("videoThumbImgName", arrayImgVideo.get(i).getVideoThumbImgName());
            jsonArray.add(jsonObject1);
        }
        jsonObject.add("media", jsonArray);
        JsonObject param = new JsonObject();
        param.add("data", jsonObject);
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().setStadiumFeed(param).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(NewFeedActivity.this, "").dismiss();
                try {

                    switch (response.code()) {
                        case 200:
                            Gson gsonObj = new Gson();
                            Object jsonObj = response.body();
                            String gsonValue = gsonObj.toJson(jsonObj);
                            JSONObject response1 = new JSONObject(gsonValue);
                            String status = response1.getString("status");
                            String msg = response1.getString("message");

                            // On success the screen closes.
                            if (status.equals("1")) {
                                onBackPressed();
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(NewFeedActivity.this);
                                Intent intent = new Intent(NewFeedActivity.this, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {

                                Toast.makeText(NewFeedActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }


                            break;
                        case 404:
                            Toast.makeText(NewFeedActivity.this, "not found", Toast.LENGTH_SHORT).show();

                            break;
                        case 500:
                            Toast.makeText(NewFeedActivity.this, "server broken", Toast.LENGTH_SHORT).show();

                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(NewFeedActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(NewFeedActivity.this, "").dismiss();

            }
        });
    }


    /**
     * Uses the same request envelope as setStadiumFeed but without feed or media, to fetch the
     * current post.
     */
    private void getStadiumFeed() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("stadiumId", stadiumId);

        JsonObject param = new JsonObject();
        param.add("data", jsonObject);
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getStadiumFeed(param).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(NewFeedActivity.this, "").dismiss();
                try {

                    switch (response.code()) {
                        case 200:
                            Gson gsonObj = new Gson();
                            Object jsonObj = response.body();
                            String gsonValue = gsonObj.toJson(jsonObj);
                            JSONObject response1 = new JSONObject(gsonValue);
                            String status = response1.getString("status");
                            response1.getString("message");
                            if (status.equals("1")) {
                                // This inner catch swallows parse errors silently, so entries
                                // added before a bad item stay in the lists.
                                try {
                                    JSONObject jsonObject1 = response1.getJSONObject("data");
                                    txtDescription.setText(jsonObject1.getString("feed"));
                                    JSONArray jsonArray = jsonObject1.getJSONArray("media");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject3 = jsonArray.getJSONObject(i);
                                        // A video flag of "0" puts the item in the image list, and
                                        // any other value puts it in the video list.
                                        // mediathumbImage becomes the thumbnail and media the
                                        // name.
                                        if (jsonObject3.getString("video").equalsIgnoreCase("0")) {
                                            Image image = new Image();
                                            image.setVideoThumbImgName(jsonObject3.getString("mediathumbImage"));
                                            image.setName(jsonObject3.getString("media"));
                                            image.setLocal(false);
                                            arrayImage.add(image);
                                            imageListAdapter.notifyDataSetChanged();
                                        } else {
                                            Image image = new Image();
                                            image.setVideoThumbImgName(jsonObject3.getString("mediathumbImage"));
                                            image.setName(jsonObject3.getString("media"));
                                            image.setLocal(false);
                                            arrayVideo.add(image);
                                            videoListAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(NewFeedActivity.this);
                                Intent intent = new Intent(NewFeedActivity.this, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            }
                            break;
                        case 404:
                            Toast.makeText(NewFeedActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(NewFeedActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(NewFeedActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(NewFeedActivity.this, "").dismiss();
            }
        });
    }

    /**
     * Shows image entries as rows with a thumbnail and a delete icon. Until setitem is called it
     * works on the caller's list, so deletes change arrayImage directly. After setitem it holds
     * its own copy, and later changes to arrayImage no longer reach it.
     */
    public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.MyViewHolder> {

        private ArrayList<Image> array_cat;
        private Context context;

        public class MyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.img_image_delet)
            ImageView img_image_delet;
            @BindView(R.id.img_image)
            ImageView img_image;

            public MyViewHolder(View view) {
                super(view);
                // ButterKnife.bind fills the two ImageView fields from the row view.
                ButterKnife.bind(this, view);
            }
        }

        public ImageListAdapter(ArrayList<Image> array_cat, Context context) {
            this.array_cat = array_cat;
            this.context = context;
        }

        @Override
        public ImageListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_gd_image_item, parent, false);

            return new ImageListAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ImageListAdapter.MyViewHolder holder, final int position) {
            try {
                // Glide loads the path or URL stored in getVideoThumbImgName, showing the
                // placeholder while it loads.
                Glide.with(context).load(array_cat.get(position).getVideoThumbImgName())
                        .apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.img_image);
                holder.img_image_delet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes by the position captured at bind time. notifyDataSetChanged
                        // rebinds every row so the listeners get fresh positions: with A, B, C,
                        // deleting B at 1 leaves A, C, and C is rebound at 1.
                        array_cat.remove(position);
                        notifyDataSetChanged();
                    }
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
         * Replaces the backing list with a new copy of the given list, which ends the sharing with
         * the list passed to the constructor.
         */
        public void setitem(ArrayList<Image> list) {
            array_cat = new ArrayList<>();
            array_cat.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Scales the view from 0 to full size around its centre over 300 ms, overshooting slightly
         * before settling.
         */
        public void viewAnim(ImageView view) {
            try {
                ScaleAnimation anim = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                anim.setDuration(300);
                anim.setInterpolator(new OvershootInterpolator());
                view.startAnimation(anim);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same row layout and behaviour as ImageListAdapter, backed by the video list. The delete icon
     * removes from arrayVideo until setitem swaps in a copy.
     */
    public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.MyViewHolder> {

        private ArrayList<Image> array_cat;
        private Context context;

        public class MyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.img_image_delet)
            ImageView img_image_delet;
            @BindView(R.id.img_image)
            ImageView img_image;


            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public VideoListAdapter(ArrayList<Image> array_cat, Context context) {
            this.array_cat = array_cat;
            this.context = context;
        }

        @Override
        public VideoListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_gd_image_item, parent, false);

            return new VideoListAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final VideoListAdapter.MyViewHolder holder, final int position) {
            try {
                Glide.with(context).load(array_cat.get(position).getVideoThumbImgName())
                        .apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.img_image);
                holder.img_image_delet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same position rule as the image list: the full rebind refreshes every
                        // row's captured position after a removal.
                        array_cat.remove(position);
                        notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return array_cat.size();
        }

        public void setitem(ArrayList<Image> list) {
            array_cat = new ArrayList<>();
            array_cat.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Same scale-in from the centre as ImageListAdapter.viewAnim: 300 ms with an overshoot.
         */
        public void viewAnim(ImageView view) {
            try {
                ScaleAnimation anim = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                anim.setDuration(300);
                anim.setInterpolator(new OvershootInterpolator());
                view.startAnimation(anim);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
