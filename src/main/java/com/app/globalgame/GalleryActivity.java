/*
 * Shows a large preview of one gallery item above a horizontal strip of all items. Tapping a strip
 * item swaps the preview, and the play icon opens videos full screen. FROM_PROFILE picks the
 * source: a Gson-parsed profile JSON from USER_DATA, or the static Labels.galleryModelArrayList,
 * filtered by thumbnail. The adapter reports taps through clickItem, which stores the URL and
 * index and calls getGallery to reload the preview. onClick reads selectedPosition to choose the
 * media URL passed to FullScreenVideoActivity.
 */
package com.app.globalgame;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.Interface.GalleryListener;
import com.app.globalgame.adapter.UserImgGalleryAdapter;
import com.app.globalgame.model.GalleryModel;
import com.app.globalgame.model.UserProfileDetailResponse;
import com.app.globalgame.utils.Labels;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.ArrayList;

public class GalleryActivity extends BaseActivity implements GalleryListener {

    public static final String FROM_PROFILE = "from_profile";
    public static final String IMAGE = "image";
    public static final String USER_DATA = "user_data";

    @BindView(R.id.recycleImage)
    RecyclerView recycleImage;
    @BindView(R.id.userImg)
    ImageView userImg;
    @BindView(R.id.playImg)
    ImageView playImg;

    GalleryModel galleryModel = new GalleryModel();
    ArrayList<GalleryModel> imageList = new ArrayList<>();
    UserImgGalleryAdapter userImgGalleryAdapter;

    /**
     * userData carries the profile as JSON text and is parsed only on the profile path.
     */
    String userData, image;
    UserProfileDetailResponse.Data userGalleryData;

    String url = "";
    boolean isFromProfile;
    /**
     * Index into imageList of the item in the preview. It starts at the first item, and only
     * clickItem changes it.
     */
    int selectedPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);

        userData = getIntent().getStringExtra(USER_DATA);
        image = getIntent().getStringExtra(IMAGE);
        // Defaults to true, so an intent without the extra takes the profile path.
        isFromProfile = getIntent().getBooleanExtra(FROM_PROFILE, true);


        Log.e("TAG1231454", "onCreate: " + galleryModel);
        if (isFromProfile) {
            // The profile's gallery becomes the strip content. The preview starts at item 0
            // regardless of selectedPosition.
            userGalleryData = new Gson().fromJson(userData, UserProfileDetailResponse.Data.class);
            imageList.addAll(userGalleryData.getProfileGallery());
            Log.e("user ---->", "clickitem: " + imageList.get(0).getMedia());
            userImgGalleryAdapter = new UserImgGalleryAdapter(GalleryActivity.this, imageList);
            userImgGalleryAdapter.setGalleryListener(this);

            // Fixed size lets the RecyclerView skip relayout of the strip when item content
            // changes.
            recycleImage.setHasFixedSize(true);
            recycleImage.setLayoutManager(new LinearLayoutManager(GalleryActivity.this, LinearLayoutManager.HORIZONTAL, false));
            recycleImage.setAdapter(userImgGalleryAdapter);

            // On this path the media type comes from the URL text. ".../a.jpeg" contains ".jpeg"
            // and hides the play icon, while ".../clip.mp4" shows it. contains is used rather than
            // endsWith, so the extension can match anywhere in the URL.
            if (imageList.get(0).getMediaUrl().contains(".jpg") || imageList.get(0).getMediaUrl().contains(".png") || imageList.get(0).getMediaUrl().contains(".jpeg")) {
                playImg.setVisibility(View.GONE);
            } else {
                playImg.setVisibility(View.VISIBLE);
            }
            Glide.with(GalleryActivity.this).load(imageList.get(0).getMediaUrl()).apply(new RequestOptions().placeholder(R.mipmap.groundplaceholder)).into(userImg);
        } else {
            Log.e("TAG", "onCreate1478952: " + imageList.size());

            // Copies the shared list, skipping entries whose thumbnail URL equals "123" ignoring
            // case. Removed entries are absent from imageList, so indexes refer to the filtered
            // list.
            for (int i = 0; i < Labels.galleryModelArrayList.size(); i++) {
                if (!Labels.galleryModelArrayList.get(i).getThumbMediaUrl().equalsIgnoreCase("123"))
                    imageList.add(Labels.galleryModelArrayList.get(i));
            }

            userImgGalleryAdapter = new UserImgGalleryAdapter(this, imageList);
            userImgGalleryAdapter.setGalleryListener(this);
            recycleImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recycleImage.setAdapter(userImgGalleryAdapter);

            // This path decides video by the isVideo flag: "0" hides the play icon and any other
            // value shows it.
            if (imageList.get(selectedPosition).getIsVideo().equalsIgnoreCase("0")) {
                playImg.setVisibility(View.GONE);
            } else {
                playImg.setVisibility(View.VISIBLE);
            }

            Glide.with(this).load(imageList.get(selectedPosition).getMediaUrl()).apply(new RequestOptions().placeholder(R.mipmap.groundplaceholder)).into(userImg);

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.playImg, R.id.ivBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.playImg:
                // The visibility check opens the player only while the preview is a video.
                if (playImg.getVisibility() == View.VISIBLE) {
                    startActivity(new Intent(this, FullScreenVideoActivity.class).putExtra(FullScreenVideoActivity.EXTRA_VIDEO_URL, imageList.get(selectedPosition).getMediaUrl()));
                }
                break;
        }
    }

    /**
     * Reloads the preview for a tapped item. It uses the same URL-extension rule on both paths,
     * even where the first preview was decided by the isVideo flag.
     */
    private void getGallery(String image) {
        if (image.contains(".jpg") || image.contains(".png") || image.contains(".jpeg")) {
            playImg.setVisibility(View.GONE);
        } else {
            playImg.setVisibility(View.VISIBLE);
        }
        Glide.with(this).load(image).apply(new RequestOptions().placeholder(R.mipmap.groundplaceholder)).into(userImg);
    }

    @Override
    public void clickItem(String url, int position) {
        this.url = url;
        this.selectedPosition = position;
        getGallery(url);
        Log.e("asdfd", "clickitem: " + url);

    }
}
