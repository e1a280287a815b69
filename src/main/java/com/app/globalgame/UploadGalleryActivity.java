/*
 * Shows the user's gallery as a grid that ends in an add button; the user can add photos, camera
 * shots or videos, remove items, and save the result to the profile. New media are copied into the
 * cache and kept in localList until Save. If there are any, Save first uploads them in one
 * multipart request, gives their entries the names the server returns, and then saveGallery sends
 * the full list. In edit mode the grid is first filled from the user's info; after saving, edit
 * mode finishes and sign-up opens the complete-profile screen.
 */
package com.app.globalgame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.Interface.GalleryPosListener;
import com.app.globalgame.Player.signup.PLCompleteProfileActivity;
import com.app.globalgame.adapter.ImageVideoAdapter;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.GalleryModel;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ReplyCallback;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * The user's photo and video gallery (extra "is_edit": true from the profile, false in sign-up).
 * Picked files stay local until Save uploads them in one request; the whole gallery is then saved
 * with the profile, and sign-up goes on to complete the profile.
 */
public class UploadGalleryActivity extends BaseActivity implements GalleryPosListener {

    /**
     * Request codes for the pickers; onActivityResult also uses GALLERY_VDO to choose the .mp4
     * extension and isVideo "1".
     */
    private static final int GALLERY = 1, CAMERA = 2, GALLERY_VDO = 3;
    /** The grid's last item, the add button (ImageVideoAdapter knows it by thumbMediaUrl "123"). */
    private final GalleryModel addItem = item("", "", "0", "123");
    /**
     * Everything shown in the grid, with addItem always last; new items are inserted just before
     * it.
     */
    ArrayList<GalleryModel> galleryList = new ArrayList<>();
    /**
     * Items picked here and not yet uploaded, in the order they were picked; the upload reply is
     * matched to them by index. Each one is the same object as its entry in galleryList.
     */
    ArrayList<GalleryModel> localList = new ArrayList<>();
    ImageVideoAdapter adapter;
    Context context;
    boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_gallery);
        context = this;
        isEdit = getIntent().getBooleanExtra("is_edit", false);
        ((TextView) findViewById(R.id.tvPageTitle)).setText("Gallery");
        findViewById(R.id.imgBackAppbar).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.btnNext).setOnClickListener(view -> {
            // With nothing new to upload, Save goes straight to saving the list; otherwise the
            // upload's success calls saveGallery itself.
            if (localList.isEmpty()) {
                saveGallery();
            } else {
                uploadMultipleMedia();
            }
        });

        galleryList.add(addItem);
        adapter = new ImageVideoAdapter(this, galleryList);
        adapter.setGalleryPosListener(this);
        RecyclerView rvGallery = findViewById(R.id.rvGallery);
        rvGallery.setLayoutManager(new GridLayoutManager(this, 3));
        rvGallery.setAdapter(adapter);
        // This request sends only langType and token; the "info" step inserts the returned gallery
        // before the add button.
        if (isEdit) {
            send(ApiInterface.Creator.newFullTeamService().getUserInfo(request(new JsonObject())), "info");
        }
    }

    static GalleryModel item(String media, String mediaUrl, String isVideo, String thumbMediaUrl) {
        JsonObject json = new JsonObject();
        json.addProperty("media", media);
        json.addProperty("mediaUrl", mediaUrl);
        json.addProperty("thumbMediaUrl", thumbMediaUrl);
        json.addProperty("isVideo", isVideo);
        // thumbVideoImageUrl is set to mediaUrl, which for a local item is the cached file.
        json.addProperty("thumbVideoImageUrl", mediaUrl);
        return new Gson().fromJson(json, GalleryModel.class);
    }

    /** The close icon of an item. */
    @Override
    public void clickItem(int position) {
        // Removes the item from the grid and, if it was picked here, from localList; removing a
        // server item from localList changes nothing. The removal reaches the server only with the
        // next save.
        localList.remove(galleryList.remove(position));
        adapter.notifyDataSetChanged();
    }

    /** The add button. */
    @Override
    public void view(int position) {
        new AlertDialog.Builder(this).setTitle("Select media")
                .setItems(new String[]{"Gallery", "Camera", "Video"}, (dialog, which) -> {
                    if (which == 0) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY);
                    } else if (which == 1) {
                        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
                    } else {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), GALLERY_VDO);
                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no Intent, adds nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The time in milliseconds gives each copy a distinct name in the cache.
        File file = new File(getCacheDir(), "gallery" + System.currentTimeMillis() + (requestCode == GALLERY_VDO ? ".mp4" : ".jpg"));
        try (OutputStream out = new FileOutputStream(file)) {
            // The camera result is the bitmap in the "data" extra, written as JPEG at quality 90;
            // picked files are copied byte for byte from their content URI.
            if (requestCode == CAMERA) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                Uri uri = data.getData();
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (Exception e) {
            // On any failure during the copy, a toast shows the message and no item is added.
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // media stays "" until upload; mediaUrl and thumbMediaUrl both point at the cached file,
        // which uploadMultipleMedia reads.
        GalleryModel local = item("", file.getPath(), requestCode == GALLERY_VDO ? "1" : "0", file.getPath());
        localList.add(local);
        // Inserting at size - 1 keeps the add button last.
        galleryList.add(galleryList.size() - 1, local);
        adapter.notifyDataSetChanged();
    }

    JsonObject request(JsonObject data) {
        data.addProperty("langType", langType);
        data.addProperty("token", getToken());
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);
        return jsonObject;
    }

    void uploadMultipleMedia() {
        // One part per local file, all under the field name files[], in localList order.
        MultipartBody.Part[] files = new MultipartBody.Part[localList.size()];
        for (int i = 0; i < localList.size(); i++) {
            File file = new File(localList.get(i).getMediaUrl());
            files[i] = MultipartBody.Part.createFormData("files[]", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        RequestBody langTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        send(ApiInterface.Creator.newFullTeamService().multipleMediaUpload(langTypeBody, files), "upload");
    }

    void saveGallery() {
        JsonArray gallery = new JsonArray();
        for (GalleryModel model : galleryList) {
            // Compares by reference, so only the add button itself is skipped; each item is sent
            // with just its media name and isVideo.
            if (model != addItem) {
                JsonObject media = new JsonObject();
                media.addProperty("media", model.getMedia());
                media.addProperty("isVideo", model.getIsVideo());
                gallery.add(media);
            }
        }
        JsonObject data = new JsonObject();
        data.add("profileGallery", gallery);
        // The whole grid except the add button is sent on every save, including the items loaded
        // from the server.
        send(ApiInterface.Creator.newFullTeamService().savePersonalInfo(request(data)), "save");
    }

    /** step: "info" fills the grid, "upload" swaps the local files for their uploaded names, "save" ends. */
    void send(Call<Object> call, String step) {
        AppLoader.appLoader(context, getString(R.string.req)).show();
        call.enqueue(new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject obj) throws Exception {
                // The message is read for every step, though only the "save" step shows it.
                UploadGalleryActivity.this.onSuccess(step, obj, obj.getString("message"));
            }

            @Override
            public void onStatus(String status, String message) {
                showAlertDialog(context, "Alert", message, "OK");
            }
        });
    }

    void onSuccess(String step, JSONObject obj, String message) throws Exception {
        if (step.equals("info")) {
            JSONArray gallery = obj.getJSONObject("data").getJSONArray("profileGallery");
            for (int i = 0; i < gallery.length(); i++) {
                // Each server item is inserted before the add button, so server order is kept.
                galleryList.add(galleryList.size() - 1, new Gson().fromJson(gallery.getJSONObject(i).toString(), GalleryModel.class));
            }
            adapter.notifyDataSetChanged();
        } else if (step.equals("upload")) {
            JSONArray data = obj.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                // Reply item i is paired with localList item i, so the reply must list the files
                // in upload order; the grid entry is replaced by a copy whose media is the
                // server's mediaName.
                GalleryModel local = localList.get(i);
                galleryList.set(galleryList.indexOf(local), item(data.getJSONObject(i).getString("mediaName"),
                        local.getMediaUrl(), local.getIsVideo(), local.getThumbMediaUrl()));
            }
            // Once localList is empty, a later Save with no new picks goes straight to saving.
            localList.clear();
            saveGallery();
        } else {
            // The returned user data is stored before leaving; in sign-up this activity stays
            // under the complete-profile screen.
            SharedPref.setString(context, "userData", obj.getJSONObject("data").toString());
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            if (isEdit) {
                finish();
            } else {
                startActivity(new Intent(context, PLCompleteProfileActivity.class));
            }
        }
    }
}
