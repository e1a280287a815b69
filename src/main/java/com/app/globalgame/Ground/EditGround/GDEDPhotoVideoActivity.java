/*
 * Lets the user review and edit a stadium's photo and video gallery. onCreate wires two horizontal
 * lists to arrayImage and arrayVideo and calls getStadiumDetail, which fills them with stored,
 * non-local media. The picker dialogs start gallery or camera intents, and onActivityResult
 * appends each result as a local item. btnNext splits the lists into media to send as is and local
 * files, uploads the files in one multipart call when there are any, and appends the returned
 * names; setStadiumGallary then sends the combined list through the presenter. A separate one-file
 * chain, uploadMedia with onMediaUpload, steps through uploadStatus, and every server reply with
 * status 2 or 5 clears the login.
 */
package com.app.globalgame.Ground.EditGround;

import android.app.Activity;
import android.app.Dialog;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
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
 * Presenter replies reach this activity through the interface methods it implements, such as
 * setData and onMediaUpload, rather than through return values.
 */
public class GDEDPhotoVideoActivity extends BaseActivity implements View.OnClickListener, ApiContract.MainView, ApiContract.UploadPlayer {

    Context context;
    ApiContract.Presenter presenter;
    @BindView(R.id.img_pic_video)
    ImageView img_pic_video;
    @BindView(R.id.img_pic_image)
    ImageView img_pic_image;
    /**
     * Request codes for startActivityForResult. Together with GALLERY_VDO 3 and CAMERA_VDO 4
     * below, they must stay distinct, because onActivityResult tells the four pickers apart only
     * by this code.
     */
    private int GALLERY = 1, CAMERA = 2;
    /**
     * fileImage and fileVdo hold the most recently picked or captured image and video. btnNext
     * reads them only to choose uploadStatus, and uploadMedia sends them as single files.
     */
    File fileImage;
    File fileVdo;
    /**
     * Server media names set by onMediaUpload. An empty name means that file was not uploaded, and
     * uploadMedia then leaves it out of the saved media array.
     */
    String imgNm = "";
    String vdoNm = "";

    @BindView(R.id.rel_image)
    RecyclerView rel_image;
    @BindView(R.id.rel_video)
    RecyclerView rel_video;
    @BindView(R.id.rel_picimage)
    RelativeLayout rel_picimage;
    @BindView(R.id.rel_picVideo)
    RelativeLayout rel_picVideo;
    ImageListAdapter imageListAdapter;
    VideoListAdapter videoListAdapter;
    /**
     * arrayImage and arrayVideo are the very lists the two adapters display, so adding to them and
     * notifying the adapter updates the screen. arrayFile and arrayImgVideo are rebuilt on every
     * btnNext call.
     */
    ArrayList<Image> arrayImage = new ArrayList<>();
    ArrayList<Image> arrayVideo = new ArrayList<>();
    ArrayList<Image> arrayFile = new ArrayList<>();
    ArrayList<Image> arrayImgVideo = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_photo_video);
        ButterKnife.bind(this);

        context = this;
        // The presenter is given this activity, and its results come back through setData and the
        // other callback methods below.
        presenter = new ApiPresenter(this, this);

        img_pic_video.setOnClickListener(this);
        img_pic_image.setOnClickListener(this);
        arrayVideo.clear();
        arrayImage.clear();
        arrayFile.clear();
        arrayImgVideo.clear();

        // The adapter receives the arrayImage object itself, not a copy, which is what lets
        // onActivityResult and getStadiumDetail add rows by changing the list and calling
        // notifyDataSetChanged.
        rel_image.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        imageListAdapter = new ImageListAdapter(arrayImage, context);
        rel_image.setAdapter(imageListAdapter);
        rel_image.setNestedScrollingEnabled(false);

        rel_video.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        videoListAdapter = new VideoListAdapter(arrayVideo, context);
        rel_video.setAdapter(videoListAdapter);
        rel_video.setNestedScrollingEnabled(false);

        // This must run after both adapters exist, because its response callback calls
        // notifyDataSetChanged on them.
        getStadiumDetail();
    }

    @OnClick(R.id.btnNext)
    public void btnNext(View view) {
        // Nothing is sent unless at least one of the two lists holds an item; otherwise the user
        // only gets the alert below.
        if ((arrayImage != null && arrayImage.size() > 0) || (arrayVideo != null && arrayVideo.size() > 0)) {
            arrayImgVideo.clear();
            arrayFile.clear();
            // If both a photo and a video were picked, the image wins and uploadStatus becomes
            // img. Only the uploadMedia and onMediaUpload chain reads this value, not the
            // multipart path below.
            if(fileImage != null ){
                uploadStatus = "img";
            }else
            if(fileVdo != null ){
                uploadStatus = "vdo" ;
            }

            // Already uploaded media is sent as is, local media has to be uploaded first
            if (arrayImage != null && arrayImage.size() > 0) {
                for (int i = 0; i < arrayImage.size(); i++) {
                    if (!arrayImage.get(i).isLocal()) {
                        arrayImgVideo.add(arrayImage.get(i));
                    } else {
                        arrayFile.add(arrayImage.get(i));
                    }
                }
            }
            if (arrayVideo != null && arrayVideo.size() > 0) {
                for (int i = 0; i < arrayVideo.size(); i++) {
                    if (!arrayVideo.get(i).isLocal()) {
                        arrayImgVideo.add(arrayVideo.get(i));
                    } else {
                        arrayFile.add(arrayVideo.get(i));
                    }
                }
            }
            // Every item lands in exactly one of arrayFile or arrayImgVideo, and the outer check
            // guarantees at least one item, so one of these branches always runs. When local files
            // exist, the save happens later from the upload callback instead.
            if (arrayFile != null && arrayFile.size() > 0) {
                uploadMultipleMedia() ;
            } else if (arrayImgVideo != null && arrayImgVideo.size() > 0) {
                setStadiumGallary();
            }


        } else {
            showAlertDialog(this, "Alert", "Please Add Photo or Video", "OK");
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. onCreate registers this listener on the two picker buttons only.
        if (v.getId() == R.id.ivClosePage) {
            onBackPressed();
        } else if (v.getId() == R.id.img_pic_video) {
            showVideoDialog();
        } else if (v.getId() == R.id.img_pic_image) {
            showPictureDialog();
        }
    }

    private int GALLERY_VDO = 3, CAMERA_VDO = 4;

    /**
     * Item indexes map to actions by position: 0 opens the gallery and 1 the camera, so reordering
     * pictureDialogItems means reordering the switch cases too.
     */
    private void showVideoDialog() {
        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(this);
        pictureDialog.setTitle("Select video");
        String[] pictureDialogItems = {"Gallery", "Camera"};
        pictureDialog.setItems(pictureDialogItems,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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

    /**
     * Asks for a video pick. The result returns to onActivityResult under GALLERY_VDO.
     */
    public void chooseVideoFromGallary() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("video/*");
        startActivityForResult(galleryIntent, GALLERY_VDO);
    }

    private void takeVideoFromCamera() {
        Intent intent = new Intent(android.provider.MediaStore.ACTION_VIDEO_CAPTURE);
        startActivityForResult(intent, CAMERA_VDO);
    }


    /**
     * Same two-item layout as showVideoDialog, with 0 for the gallery and 1 for the camera, but it
     * starts the image pickers.
     */
    private void showPictureDialog() {
        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(this);
        pictureDialog.setTitle("Select picture");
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
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY);
    }

    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA);
    }

    /**
     * Writes the bitmap as PNG into this app's external Pictures folder under the given name. The
     * quality argument 0 has no effect for PNG, which is lossless. Exceptions are printed and
     * swallowed, and the method returns whatever destination holds at that point, so the file may
     * be empty or partly written.
     */
    public static File bitmapToFile(Context contx, Bitmap bitmap, String name) {
        File destination = null;
        try {
            destination = new File(contx.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + name);
            destination.createNewFile();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
            byte[] bitmapdata = bos.toByteArray();
            FileOutputStream fos = new FileOutputStream(destination);
            fos.write(bitmapdata);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return destination;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancel stops here. Other non-OK result codes fall through, and only the CAMERA
        // branch checks RESULT_OK itself.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        // Gallery and camera videos are handled the same way. The thumbnail field gets the
        // file-system path resolved through the content resolver, or an empty string, and that
        // path is what the adapter displays and what uploadMultipleMedia later opens as a file.
        if (requestCode == GALLERY_VDO) {
            if (data != null) {
                Uri contentURI = data.getData();
                // fileVdo is built from the URI's path, not the resolved path; only uploadMedia
                // uses it.
                fileVdo = new File(contentURI.getPath());
                Image image = new Image();
                image.setVideoThumbImgName(getRealPathFromURI(contentURI));
                image.setName( "" + fileVdo.getName());
                image.setLocal(true);
                arrayVideo.add(image);
                videoListAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == CAMERA_VDO) {
            if (data != null) {
                Uri contentURI = data.getData();
                fileVdo = new File(contentURI.getPath());
                Image image = new Image();
                image.setVideoThumbImgName(getRealPathFromURI(contentURI));
                image.setName( "" + fileVdo.getName());
                image.setLocal(true);
                arrayVideo.add(image);
                videoListAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == CAMERA && resultCode == Activity.RESULT_OK) {
            // Without an output URI, the image capture intent returns only a small bitmap in the
            // data extra. That bitmap is saved to a file so it can be displayed and uploaded like
            // a gallery image.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            // Each camera photo gets its own file name, so a later capture leaves the file behind
            // an earlier list item.
            fileImage = bitmapToFile(this, photo, UUID.randomUUID() + "GlobalGame.png");

            Image image = new Image();
            // For camera photos the stored path is the freshly written file, so no content query
            // is needed.
            image.setVideoThumbImgName(fileImage.getPath());
            image.setName( "" + fileImage.getName());
            image.setLocal(true);
            arrayImage.add(image);
            imageListAdapter.notifyDataSetChanged();
        } else if (requestCode == GALLERY) {
            // Like the video branches, this stores the resolved path for display and upload, and
            // keeps fileImage for uploadMedia.
            Uri contentURI = data.getData();

            fileImage = new File(contentURI.getPath());
            Image image = new Image();
            image.setVideoThumbImgName(getRealPathFromURI(contentURI));
            image.setName( "" + fileImage.getName());
            image.setLocal(true);
            arrayImage.add(image);
            imageListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inserts the bitmap into the shared image store with the title avtar and parses the returned
     * string into a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "avtar", null);
        return Uri.parse(path);
    }

    /**
     * Queries all columns for the URI and reads the DATA column of the first row. It returns an
     * empty string when there is no resolver, the cursor is null, there is no row, the column is
     * absent or its value is null. The cursor is closed before any value is returned.
     */
    public String getRealPathFromURI(Uri contentUri) {
        if (getContentResolver() != null) {
            Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
            if (cursor != null) {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                String path = cursor.moveToFirst() && idx >= 0 && cursor.getString(idx) != null ? cursor.getString(idx) : "";
                cursor.close();
                return path;
            }
        }
        return "";
    }

    /**
     * Reads the DATA column of the first row. getColumnIndexOrThrow throws if the column is
     * absent, and the method returns null when the query gives no cursor.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } else
            return null;
    }

    /**
     * The context is cast to AppCompatActivity, so the caller must pass an activity. Size and
     * duration are only printed. Duration is converted from milliseconds to whole seconds by
     * truncation, so 90500 ms prints as 90.
     */
    public static String getVideoPathFromGallary(Context context, Uri uri) {
        String[] projection = {MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.SIZE, MediaStore.Video.VideoColumns.DURATION};
        Cursor cursor = ((AppCompatActivity) context).managedQuery(uri, projection,
                null, null, null);
        if (cursor == null) {
            return null;
        } else {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA);
            int size = cursor
                    .getInt(cursor
                            .getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE));
            long duration = TimeUnit.MILLISECONDS.toSeconds(cursor
                    .getInt(cursor
                            .getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)));
            System.out.println("size: " + size);
            System.out.println("duration: " + duration);
            return cursor.getString(column_index);
        }
    }

    @Override
    public void showProgress() {
        // Builds a loader dialog through AppLoader with the request text and shows it.
        Dialog dialog = AppLoader.appLoader(context, getString(R.string.req));
        dialog.show();
    }

    @Override
    public void hideProgress() {
        Dialog dialog = AppLoader.appLoader(context, "");
        dialog.dismiss();
    }

    /**
     * The body is turned back into JSON text with Gson so org.json can read status and message.
     * Status 1 opens GDEDOtherInfoActivity and leaves this screen on the stack. Status 2 or 5 logs
     * out, and any other status shows the server message. Response codes other than 200, 404 and
     * 500 do nothing, and a missing key raises a JSONException that ends up as a toast.
     */
    @Override
    public void setData(retrofit2.Response<Object> data) {
        try {
            switch (data.code()) {
                case 200:
                    String pingResponse = new Gson().toJson(data.body());

                    JSONObject parentObj = new JSONObject(pingResponse);
                    String status = parentObj.getString("status");
                    String message = parentObj.getString("message");
                    if (status.equals("1")) {
                        Intent i = new Intent(this, GDEDOtherInfoActivity.class);
                        startActivity(i);
                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(context);
                        Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                        // NEW_TASK together with CLEAR_TASK starts the selection screen on an
                        // emptied task, and finishAffinity also closes the activities below this
                        // one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    } else {
                        showAlertDialog(this, "Alert", message, "OK");
                    }

                    break;

                case 404:
                    Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                    break;

                case 500:
                    Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (Exception e) {
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    /**
     * Shows array_cat, which is the activity's arrayImage list, so a delete here removes the item
     * from the data btnNext later reads.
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
                ButterKnife.bind(this, view);

            }
        }


        public ImageListAdapter(ArrayList<Image> array_cat, Context context) {
            this.array_cat = array_cat;
            this.context = context;
        }

        @Override
        public GDEDPhotoVideoActivity.ImageListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_gd_image_item, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            try {
                // The value loaded is a local file path for picked items, or the server's
                // mediathumbImage for stored ones; the default image shows until the load
                // finishes.
                Glide.with(context).load(array_cat.get(position).getVideoThumbImgName()).apply(new RequestOptions()
                        .placeholder(R.drawable.default_image)).into(holder.img_image);

                // The listener removes the index captured at bind time. A full
                // notifyDataSetChanged rebinds every visible row, which gives each listener its
                // new position; notifyItemRemoved alone would leave later rows removing the wrong
                // index.
                holder.img_image_delet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        array_cat.remove(position);
                        ImageListAdapter.this.notifyDataSetChanged();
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
         * Replaces array_cat with a new copy, which detaches the adapter from arrayImage. After
         * this call, additions made by the activity no longer appear, and deletions no longer
         * reach the activity's list.
         */
        public void setitem(ArrayList<Image> item) {
            this.array_cat = new ArrayList<>();
            this.array_cat.addAll(item);
            this.notifyDataSetChanged();
        }


        /**
         * Scales the view from zero to full size around its centre over 300 ms, with an overshoot
         * at the end.
         */
        public void viewAnim(ImageView view) {
            try {
                ScaleAnimation animate = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                animate.setDuration(300);
                animate.setInterpolator(new OvershootInterpolator());
                view.startAnimation(animate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Works like ImageListAdapter but over arrayVideo, with the same row layout. Deletes therefore
     * change the list btnNext splits.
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
        public GDEDPhotoVideoActivity.VideoListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_gd_image_item, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            try {
                // Loads the resolved file path for picked videos or mediathumbImage for stored
                // ones, with the default image as placeholder.
                Glide.with(context).load(array_cat.get(position).getVideoThumbImgName()).apply(new RequestOptions()
                        .placeholder(R.drawable.default_image)).into(holder.img_image);

                // The index is fixed at bind time. The full refresh that follows rebinds the rows,
                // so each listener receives the position it now has.
                holder.img_image_delet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        array_cat.remove(position);
                        VideoListAdapter.this.notifyDataSetChanged();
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
         * Swaps in a copy of item, so from then on this adapter no longer shares arrayVideo with
         * the activity.
         */
        public void setitem(ArrayList<Image> item) {
            this.array_cat = new ArrayList<>();
            this.array_cat.addAll(item);
            this.notifyDataSetChanged();
        }


        public void viewAnim(ImageView view) {
            try {
                ScaleAnimation animate = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                animate.setDuration(300);
                animate.setInterpolator(new OvershootInterpolator());
                view.startAnimation(animate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void onSaveProfile(retrofit2.Response<Object> data) {

    }

    /**
     * Takes img, vdo or an empty string. In the uploadMedia chain, img uploads fileImage and then
     * moves to vdo, vdo uploads fileVdo and then clears, and empty saves the gallery.
     */
    String uploadStatus = "";


    /**
     * Sends every local item in a single request, one part per file, all under the field files[].
     * For example, two picked photos and one video give a three-element part array. A loader is
     * shown first and is dismissed in both callbacks.
     */
    void uploadMultipleMedia() {

        MultipartBody.Part[] filePart = new MultipartBody.Part[arrayFile.size()];

        for (int i = 0; i < arrayFile.size(); i++) {
            // The path comes from the thumbnail field that onActivityResult filled, so an item
            // whose path resolved to an empty string gives a File with no usable path here.
            File file = new File(arrayFile.get(i).getVideoThumbImgName());
            RequestBody surveyBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            filePart[i] = MultipartBody.Part.createFormData("files[]", file.getName(), surveyBody);

        }
        RequestBody uID = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        Dialog dialog = AppLoader.appLoader(context, getString(R.string.req));
        dialog.show();

        // The call runs asynchronously. Retrofit on Android delivers onResponse and onFailure on
        // the main thread, which is why the callbacks can touch the lists and dialogs directly.
        Call<Object> uploadVideo = ApiInterface.Creator.newFullTeamService().multipleMediaUpload(uID, filePart);
        uploadVideo.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, retrofit2.Response<Object> data) {
                Dialog dialog = AppLoader.appLoader(context, "");
                dialog.dismiss();
                try {
                    switch (data.code()) {
                        case 200:

                            String pingResponse = new Gson().toJson(data.body());

                            JSONObject parentObj = new JSONObject(pingResponse);
                            String status = parentObj.getString("status");
                            String message = parentObj.getString("message");
                            if (status.equals("1")) {
                                // Each returned mediaName and videoThumbImgName is appended after
                                // the stored items btnNext already placed in arrayImgVideo, so one
                                // save carries both kinds. If the server returns no entries and
                                // there were no stored items, no save is made.
                                JSONArray jsonArray = parentObj.getJSONArray("data");
                                for(int i= 0;i <jsonArray.length();i++){
                                    JSONObject jsonObject = jsonArray.getJSONObject(i) ;
                                    Image images = new Image();
                                    images.setName( jsonObject.getString("mediaName"));
                                    images.setVideoThumbImgName(jsonObject.getString("videoThumbImgName"));
                                    arrayImgVideo.add(images);
                                }

                                if (arrayImgVideo != null && arrayImgVideo.size() > 0) {
                                    setStadiumGallary();
                                }
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                showAlertDialog(GDEDPhotoVideoActivity.this, "Alert", message, "OK");
                            }
                            break;

                        case 404:
                            Toast.makeText(GDEDPhotoVideoActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(GDEDPhotoVideoActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(GDEDPhotoVideoActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Dialog dialog = AppLoader.appLoader(context, "");
                dialog.dismiss();
            }
        });

    }

    /**
     * Builds a request shaped as data holding langType, token, an empty profileStatus, stadiumId
     * and a media array of name and videoThumbImgName pairs, in arrayImgVideo order. The id is
     * read from the stored key stadiumID, while getStadiumDetail reads MystadiumID.
     */
    void setStadiumGallary() {
        JsonObject jsonObjectReq = new JsonObject();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", langType);
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("profileStatus", "");
        jsonObject.addProperty("stadiumId", SharedPref.getString(this, "stadiumID", ""));

        JsonArray jArrImg = new JsonArray();

        for (int i = 0; i < arrayImgVideo.size(); i++) {
            JsonObject obj = new JsonObject();
            obj.addProperty("name", arrayImgVideo.get(i).getName());
            obj.addProperty("videoThumbImgName", arrayImgVideo.get(i).getVideoThumbImgName());
            jArrImg.add(obj);
        }

        jsonObject.add("media", jArrImg);

        jsonObjectReq.add("data", jsonObject);
        presenter.setStadiumGallery(jsonObjectReq);
    }

    /**
     * Each step uploads one file with a fixed name, avtar.png or promo.mp4, and onMediaUpload then
     * advances uploadStatus and calls back here. For example, with img and both files set, the
     * image is uploaded first, then the video, and the third call saves both names. If fileVdo is
     * null when the status is vdo, the save follows straight after the image.
     */
    void uploadMedia() {
        if (uploadStatus.equals("img") && fileImage !=null) {
            MultipartBody.Part body = MultipartBody.Part.createFormData("files", "avtar.png", RequestBody.create(MediaType.parse("multipart/form-data"), fileImage));
            RequestBody uID = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
            presenter.mediaUpload(uID, body);
        } else if (uploadStatus.equals("vdo") && fileVdo !=null) {
            MultipartBody.Part body = MultipartBody.Part.createFormData("files", "promo.mp4", RequestBody.create(MediaType.parse("multipart/form-data"), fileVdo));
            RequestBody uID = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
            presenter.mediaUpload(uID, body);
        } else {
            uploadStatus = "";
            JsonObject jsonObjectReq = new JsonObject();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("langType", langType);
            jsonObject.addProperty("token", getToken());
            // This save sends profileStatus 7, whereas setStadiumGallary sends an empty string.
            jsonObject.addProperty("profileStatus", "7");
            jsonObject.addProperty("stadiumId", SharedPref.getString(this, "stadiumID", ""));

            JsonObject jObjImg = new JsonObject();
            jObjImg.addProperty("name", "" + imgNm);
            jObjImg.addProperty("videoThumbImgName", imgNm);
            JsonObject jObjVdo = new JsonObject();
            jObjVdo.addProperty("name", "" + vdoNm);
            jObjVdo.addProperty("videoThumbImgName", vdoNm);
            JsonArray jArr = new JsonArray();
            // Entries with empty names are skipped, so when neither upload happened the media
            // array is sent empty.
            if (imgNm.length() > 0) {
                jArr.add(jObjImg);
            }
            if (vdoNm.length() > 0) {
                jArr.add(jObjVdo);
            }
            jsonObject.add("media", jArr);
            jsonObjectReq.add("data", jsonObject);

            presenter.setStadiumGallery(jsonObjectReq);
        }
    }

    /**
     * Only the first element of data is read. If data is empty, uploadStatus stays as it was and
     * uploadMedia is not called again, so the chain ends without a save.
     */
    @Override
    public void onMediaUpload(retrofit2.Response<Object> data) {
        try {
            switch (data.code()) {
                case 200:
                    String pingResponse = new Gson().toJson(data.body());
                    JSONObject parentObj = new JSONObject(pingResponse);
                    String status = parentObj.getString("status");
                    String message = parentObj.getString("message");
                    if (status.equals("1")) {
                        JSONArray jArr = parentObj.getJSONArray("data");
                        if (jArr.length() > 0) {
                            JSONObject obj = jArr.getJSONObject(0);
                            // After the image the video is uploaded next
                            if (uploadStatus.equals("vdo")) {
                                vdoNm = JsnParse.getI(context).getValFromJsn("mediaName", obj);
                                uploadStatus = "";
                            } else if (uploadStatus.equals("img")) {
                                imgNm = JsnParse.getI(context).getValFromJsn("mediaName", obj);
                                uploadStatus = "vdo";
                            } else {
                                uploadStatus = "";
                            }

                            // Calling uploadMedia again continues the chain from the uploadStatus
                            // that was just updated.
                            uploadMedia();
                        }
                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(context);
                        Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    } else {
                        showAlertDialog(this, "Alert", message, "OK");
                    }
                    break;

                case 404:
                    Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                    break;

                case 500:
                    Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (Exception e) {
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }



    /**
     * Loads the stadium stored under MystadiumID, or an empty id if none is stored. The images
     * array fills arrayImage and the video array fills arrayVideo, using mediathumbImage as the
     * thumbnail and media as the name. These items are marked non-local, so btnNext sends them as
     * they are instead of uploading them.
     */
    private void getStadiumDetail() {
        String stadiumId = SharedPref.getString(this, "MystadiumID", "");
        JsonObject jsonObjectReq = new JsonObject();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", langType);
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("stadiumId", stadiumId);

        jsonObjectReq.add("data", jsonObject);

        Dialog dialog = AppLoader.appLoader(context, getString(R.string.req));
        dialog.show();

        Call<Object> mCall = ApiInterface.Creator.newFullTeamService().getStadiumDetail(jsonObjectReq);
        mCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, retrofit2.Response<Object> data) {
                Dialog dialog = AppLoader.appLoader(context, "");
                dialog.dismiss();
                try {
                    switch (data.code()) {
                        case 200:
                            String pingResponse = new Gson().toJson(data.body());

                            JSONObject parentObj = new JSONObject(pingResponse);
                            String status = parentObj.getString("status");
                            String message = parentObj.getString("message");

                            Log.e("getStadiumDetail #", pingResponse);
                            if (status.equals("1")) {
                                List<Image> arrayList = new ArrayList<>();

                                // Each array is parsed in its own try block, so a missing images
                                // key still lets the video key be read. An error partway through
                                // keeps the entries already added.
                                try {
                                    JSONArray jsonArray = parentObj.getJSONArray("images");
                                    for(int i= 0;i <jsonArray.length();i++){
                                        JSONObject jsonObject = jsonArray.getJSONObject(i) ;
                                        Image images = new Image();
                                        images.setVideoThumbImgName(jsonObject.getString("mediathumbImage"));
                                        images.setName( jsonObject.getString("media"));
                                        images.setLocal(false);
                                        arrayImage.add(images);
                                        // The adapter is notified after each added item, so rows
                                        // appear as they are parsed.
                                        imageListAdapter.notifyDataSetChanged();
                                    }
                                }catch (Exception e){}

                                try {
                                    JSONArray jsonArray2 = parentObj.getJSONArray("video");
                                    for(int i= 0;i <jsonArray2.length();i++){
                                        JSONObject jsonObject = jsonArray2.getJSONObject(i) ;
                                        Image images = new Image();
                                        images.setVideoThumbImgName(jsonObject.getString("mediathumbImage"));
                                        images.setName( jsonObject.getString("media"));
                                        images.setLocal(false);
                                        arrayVideo.add(images);
                                        videoListAdapter.notifyDataSetChanged();
                                    }
                                }catch (Exception e){}

                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                            break;

                        case 404:
                            Toast.makeText(getActivity(), "not found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(getActivity(), "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Dialog dialog = AppLoader.appLoader(context, "");
                dialog.dismiss();
                // Without the stored media a save would replace them with what this screen holds.
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });


    }

}
