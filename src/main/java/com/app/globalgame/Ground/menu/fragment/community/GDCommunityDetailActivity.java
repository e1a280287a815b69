/*
 * Shows one community and lets the caller join, leave or post to it. The header is filled first
 * from the launching intent's extras, then replaced by getCommunityDetail's reply, which also
 * decides through showMembership which join controls and composer are visible. onResume reloads
 * the detail and restarts the feed at page 1, and a scroll listener fetches the next page when the
 * scroll view reaches its bottom. A post goes out in two steps: the files picked into arrayMedia
 * are uploaded first, the server's names for them are gathered into arrayImgVideo, and
 * setCommunityFeed then sends the text with that media list. Every request goes through call,
 * which shows a loader and passes status, message and reply to a handler lambda.
 */
package com.app.globalgame.Ground.menu.fragment.community;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.BaseActivity;
import com.app.globalgame.Player.ground_details.MyCardActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.Community;
import com.app.globalgame.model.Image;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ReplyCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.halilibo.bvpkotlin.BetterVideoPlayer;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * A community's detail: its header, members, join / unsubscribe, and its feed with a composer for
 * text, pictures and videos. A post opens GDCommunityCommentActivity; a paid join goes through
 * MyCardActivity.
 */
public class GDCommunityDetailActivity extends BaseActivity {

    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.lblUnsubscribe)
    TextView lblUnsubscribe;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_sportname)
    TextView tv_sportname;
    @BindView(R.id.tv_stadiumname)
    TextView tv_stadiumname;
    @BindView(R.id.tv_community)
    TextView tv_community;
    @BindView(R.id.tvCmFor)
    TextView tvCmFor;
    @BindView(R.id.tv_create_on)
    TextView tv_create_on;
    @BindView(R.id.tv_member)
    TextView tv_member;
    @BindView(R.id.img_ground)
    ImageView img_ground;
    @BindView(R.id.imgBackAppbar)
    ImageView imgBackAppbar;
    @BindView(R.id.etFeed)
    EditText etFeed;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.llImg)
    LinearLayout llImg;
    @BindView(R.id.img_Profile)
    ImageView img_Profile;
    @BindView(R.id.rel_suss)
    RelativeLayout rel_suss;
    @BindView(R.id.img_back)
    MaterialButton img_back;
    @BindView(R.id.rvPost)
    RecyclerView rvPost;
    /**
     * The full-screen video player, full-screen image and close button form an overlay for a
     * tapped post media; ivClose and the back key hide it.
     */
    @BindView(R.id.bvpFull)
    BetterVideoPlayer bvpFull;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivFullImg)
    ImageView ivFullImg;
    @BindView(R.id.rvPickMedia)
    RecyclerView rvPickMedia;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.tvMediaMemberLength)
    TextView tvMediaMemberLength;
    @BindView(R.id.btnJoin)
    MaterialButton btnJoin;
    @BindView(R.id.lblRequest)
    TextView lblRequest;
    @BindView(R.id.linearPost)
    LinearLayout linearPost;

    /**
     * Set in onCreate and used for Glide, dialogs, intents and toasts.
     */
    Context context;
    /**
     * communityId, title and price start from the extras; title and price are overwritten by each
     * successful detail reply. price stays the server's string and is parsed only where it is
     * compared with zero.
     */
    String communityId = "";
    String title = "";
    String price = "";
    /**
     * Null until the first detail reply with status "1". Until then a tap on llImg does nothing;
     * showMembership reads this without a null check, so it must only run after the field is set.
     */
    Community community;

    /**
     * The post list that postListAdapter renders; getCommunityFeed clears or appends to it in
     * place.
     */
    ArrayList<JSONObject> alPost = new ArrayList<>();
    PostListAdapter postListAdapter;
    /**
     * arrayMedia holds the local files picked for the next post and is shown in rvPickMedia.
     * arrayImgVideo holds the names the upload returned, which setCommunityFeed sends.
     */
    ArrayList<Image> arrayMedia = new ArrayList<>();
    ArrayList<Image> arrayImgVideo = new ArrayList<>();
    PickMediaAdapter mediaAdapter;

    /**
     * page is the 1-based feed page last requested and totalPage the count from the latest reply.
     * isClearList decides whether the next reply replaces the list (true) or appends to it
     * (false).
     */
    private int page = 1;
    private int totalPage = 1;
    private boolean isClearList = true;

    /**
     * Request codes for startActivityForResult. CAMERA is kept apart from the others because only
     * the photo capture returns a bitmap extra instead of a Uri.
     */
    private int GALLERY = 1, CAMERA = 2, GALLERY_VDO = 3, CAMERA_VDO = 4, REQUEST_JOIN = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_community_detail);
        ButterKnife.bind(this);
        context = this;
        imgBackAppbar.setOnClickListener(view -> onBackPressed());
        img_back.setOnClickListener(view -> onBackPressed());

        // The activity must be started with extras; the keys are read exactly as named here.
        Bundle extras = getIntent().getExtras();
        communityId = extras.getString("id");
        title = extras.getString("tital");
        // A missing price defaults to "", which setPrice shows as "Free" because it fails to
        // parse.
        price = extras.getString("price", "");
        tvPageTitle.setText(title);
        tv_community.setText(title);
        tvCmFor.setText("Community for -" + extras.getString("stadumname"));
        tv_stadiumname.setText(extras.getString("stadumname"));
        tv_sportname.setText(extras.getString("sportname"));
        tv_desc.setText(extras.getString("desc"));
        tv_create_on.setText("Created on " + extras.getString("createdDate"));
        setPrice();
        Glide.with(context).load(extras.getString("img"))
                .apply(new RequestOptions().placeholder(R.drawable.default_image)).into(img_ground);
        Glide.with(context).load(profileimage())
                .apply(new RequestOptions().placeholder(R.drawable.default_image)).into(img_Profile);

        rvPickMedia.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mediaAdapter = new PickMediaAdapter();
        rvPickMedia.setAdapter(mediaAdapter);

        llImg.setOnClickListener(view -> {
            if (community != null) {
                // is_public is false only when the caller owns the community and its type is "1".
                // For example, owner "1" with type "1" gives false, and owner "0" gives true
                // whatever the type.
                boolean is_public = !(community.getIsowner().equalsIgnoreCase("1") && community.getType().equalsIgnoreCase("1"));
                Intent intent = new Intent(context, CommunityMemberActivity.class);
                // The whole Community is passed to the member screen as a Gson JSON string.
                intent.putExtra("community", new Gson().toJson(community));
                intent.putExtra("is_public", is_public);
                startActivity(intent);
            }
        });
    }

    /**
     * Runs on first show and on every return, for example from the comments or payment screen, so
     * the header, counts and feed are fetched fresh each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCommunityDetail();
        // A new list must be followed by setPost, which builds a new adapter over it. Otherwise
        // the adapter would keep rendering the old list that getCommunityFeed no longer fills.
        alPost = new ArrayList<>();
        page = 1;
        totalPage = 1;
        isClearList = true;
        setPost();
        getCommunityFeed();

        NestedScrollView nestedScroll = findViewById(R.id.nestedScroll);
        // Setting the listener on each resume replaces the previous one rather than adding
        // another.
        nestedScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The difference is 0 only at the very end of the scroll. For example, last child
                // bottom 2000, height 800 and scrollY 1200 give 0, so the next page is fetched;
                // page != totalPage stops paging after the last page.
                if (nestedScroll.getChildAt(nestedScroll.getChildCount() - 1).getBottom()
                        - (nestedScroll.getHeight() + nestedScroll.getScrollY()) == 0 && page != totalPage) {
                    // Later pages are appended, and page is raised before the request is sent.
                    isClearList = false;
                    page = page + 1;
                    getCommunityFeed();
                }
            }
        });
    }

    /**
     * A positive price shows the raw string with a dollar sign, so "12.50" shows "$12.50". "0", ""
     * or any non-number shows "Free".
     */
    void setPrice() {
        try {
            tv_price.setText(Double.parseDouble(price) > 0 ? "$" + price : "Free");
        } catch (Exception e) {
            tv_price.setText("Free");
        }
    }

    /**
     * Builds a new layout manager and adapter over the current alPost. Nested scrolling is off so
     * the outer NestedScrollView does the scrolling and its listener can see the bottom.
     */
    public void setPost() {
        rvPost.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        postListAdapter = new PostListAdapter(alPost);
        rvPost.setAdapter(postListAdapter);
        rvPost.setNestedScrollingEnabled(false);
    }

    /** Shows the join bar and the composer for the caller's place in the community. */
    void showMembership() {
        // The owner sees only the composer. A non-member with joined "1" sees unsubscribe and the
        // composer, joined "0" sees lblRequest, and any other value sees btnJoin.
        boolean owner = community.getIsowner().equals("1");
        String joined = community.getJoined();
        btnJoin.setVisibility(!owner && !joined.equals("0") && !joined.equals("1") ? View.VISIBLE : View.GONE);
        lblUnsubscribe.setVisibility(!owner && joined.equals("1") ? View.VISIBLE : View.GONE);
        lblRequest.setVisibility(!owner && joined.equals("0") ? View.VISIBLE : View.GONE);
        linearPost.setVisibility(owner || joined.equals("1") ? View.VISIBLE : View.GONE);

        tv_member.setText("Members - " + community.getTotalmember());
        tvMediaMemberLength.setText("+" + community.getTotalMediamember());
        // The "+N" badge is hidden when the server reports "0".
        tvMediaMemberLength.setVisibility(community.getTotalMediamember().equals("0") ? View.GONE : View.VISIBLE);
        // Four fixed slots. Each is cleared first so that with, say, two member pictures, iv3 and
        // iv4 end up empty rather than keeping an earlier image.
        ImageView[] ivMembers = {iv1, iv2, iv3, iv4};
        for (int j = 0; j < ivMembers.length; j++) {
            ivMembers[j].setImageResource(0);
            if (j < community.getMemberMedia().size()) {
                Glide.with(context).load(community.getMemberMedia().get(j).getThumbImage())
                        .apply(new RequestOptions().placeholder(R.drawable.default_image)).into(ivMembers[j]);
            }
        }
    }

    /**
     * The request body is wrapped under "data" by data(). A failed status only shows a toast and
     * leaves the header as it was.
     */
    void getCommunityDetail() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("communityId", communityId);
        call(ApiInterface.Creator.newFullTeamService().getCommunityDetail(data(jsonObject)), (status, message, reply) -> {
            if (status.equals("1")) {
                // The reply's "data" object is mapped onto Community by Gson field names.
                community = new Gson().fromJson(reply.getJSONObject("data").toString(), Community.class);
                title = community.getTitle();
                price = community.getPrice();
                tvPageTitle.setText(title);
                tv_community.setText(title);
                tvCmFor.setText("Community for -" + community.getStadiumName());
                tv_stadiumname.setText(community.getStadiumName());
                tv_sportname.setText(community.getSportsName());
                tv_desc.setText(community.getDescription());
                setPrice();
                showMembership();
            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests page `page` with a limit of "10" posts. Whether the reply replaces or extends
     * alPost depends on isClearList as set by the caller.
     */
    void getCommunityFeed() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("communityId", communityId);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("limit", "10");
        call(ApiInterface.Creator.newFullTeamService().getCommunityFeed(data(jsonObject)), (status, message, reply) -> {
            if (status.equals("1")) {
                // totalPages is refreshed on every reply, so the scroll listener always compares
                // against the latest count.
                totalPage = reply.getInt("totalPages");
                if (isClearList) {
                    alPost.clear();
                }
                JSONArray jsonArray = reply.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    alPost.add(jsonArray.getJSONObject(i));
                }
                // The list is shown and any earlier message hidden, even when the page came back
                // empty.
                rvPost.setVisibility(View.VISIBLE);
                tvMsg.setVisibility(View.GONE);
                postListAdapter.notifyDataSetChanged();
            } else {
                // Any other status hides the whole list and shows the server message. This also
                // happens on a later page, hiding the posts already loaded.
                rvPost.setVisibility(View.GONE);
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(message);
            }
        });
    }

    /**
     * The join is paid when price parses to more than 0. For example, "5" opens the card screen
     * with amount "5", while "0", "" or a non-number asks for confirmation and joins for free.
     */
    @OnClick(R.id.btnJoin)
    void btnJoin(View view) {
        boolean paid;
        try {
            paid = Double.parseDouble(price) > 0;
        } catch (Exception e) {
            paid = false;
        }
        if (paid) {
            // The result comes back to onActivityResult under REQUEST_JOIN.
            startActivityForResult(new Intent(context, MyCardActivity.class)
                    .putExtra(MyCardActivity.IS_JOIN_COMMUNITY, true)
                    .putExtra(MyCardActivity.COMMUNITY_ID, communityId)
                    .putExtra(MyCardActivity.TOTAL_AMOUNT, price), REQUEST_JOIN);
        } else {
            membership("Are you sure want to subscribe community?", true);
        }
    }

    @OnClick(R.id.lblUnsubscribe)
    void lblUnsubscribe(View view) {
        membership("Are you sure want to unsubscribe community?", false);
    }

    /**
     * join picks joinCommunity, otherwise leaveCommunity. The message is toasted whatever the
     * status, and on "1" the detail is reloaded so showMembership swaps the buttons.
     */
    void membership(String question, boolean join) {
        new androidx.appcompat.app.AlertDialog.Builder(context).setTitle(question)
                .setPositiveButton("Yes", (dialog, which) -> {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("langType", "1");
                    jsonObject.addProperty("token", getToken());
                    jsonObject.addProperty("communityId", communityId);
                    ApiInterface service = ApiInterface.Creator.newFullTeamService();
                    call(join ? service.joinCommunity(data(jsonObject)) : service.leaveCommunity(data(jsonObject)), (status, message, reply) -> {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        if (status.equals("1")) {
                            getCommunityDetail();
                        }
                    });
                })
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                .show();
    }

    @OnClick(R.id.ivPicImgae)
    void ivPicImgae(View view) {
        pickDialog("Select picture", GALLERY, CAMERA);
    }

    @OnClick(R.id.ivPickVideo)
    void ivPickVideo(View view) {
        pickDialog("Select video", GALLERY_VDO, CAMERA_VDO);
    }

    /**
     * Item 0 is Gallery and item 1 is Camera. The video flag comes from which gallery code was
     * passed, and the result code is the gallery or camera code to match.
     */
    void pickDialog(String title, int gallery, int camera) {
        new AlertDialog.Builder(this).setTitle(title).setItems(new String[]{"Gallery", "Camera"}, (dialog, which) -> {
            boolean video = gallery == GALLERY_VDO;
            Intent intent;
            if (which == 0) {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                if (video) {
                    intent.setType("video/*");
                }
            } else {
                intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            }
            startActivityForResult(intent, which == 0 ? gallery : camera);
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a reply without data changes nothing. REQUEST_JOIN is handled before
        // any media step because it carries no file.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_JOIN) {
            // Only a payment screen that reports success triggers a detail reload.
            if (data.getBooleanExtra("is_join_success", false)) {
                getCommunityDetail();
            }
            return;
        }
        File file;
        // Only the photo capture returns its picture as a bitmap extra; it is written to a file
        // named "GlobalGame.png" through GDAddCommunityActivity.bitmapToFile. Gallery picks and
        // video captures return a Uri, which is resolved to a file path.
        if (requestCode == CAMERA) {
            file = GDAddCommunityActivity.bitmapToFile(context, (Bitmap) data.getExtras().get("data"), "GlobalGame.png");
        } else if (data.getData() != null) {
            file = new File(getRealPathFromURI(data.getData()));
        } else {
            // With neither a bitmap nor a Uri, nothing is added.
            return;
        }
        Image image = new Image();
        // The local path is stored in videoThumbImgName, which PickMediaAdapter loads as the
        // preview and ivSentFeed reads as the file to upload.
        image.setVideoThumbImgName(file.getPath());
        image.setName(file.getName());
        image.setLocal(true);
        arrayMedia.add(image);
        mediaAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the DATA column of the first row. It returns "" when the query gives no cursor or no
     * row, when the column is missing, or when its value is null.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String path = "";
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor != null) {
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            if (cursor.moveToFirst() && idx >= 0 && cursor.getString(idx) != null) {
                path = cursor.getString(idx);
            }
            cursor.close();
        }
        return path;
    }

    @OnClick(R.id.ivSentFeed)
    void ivSentFeed(View view) {
        // A post needs either text (after trimming) or at least one picked file.
        if (arrayMedia.isEmpty() && etFeed.getText().toString().trim().isEmpty()) {
            showAlertDialog(this, "Alert", "You need to add at least one field", "OK");
            return;
        }
        // Cleared so names from an earlier upload are not sent with this post.
        arrayImgVideo.clear();
        if (arrayMedia.isEmpty()) {
            setCommunityFeed();
            return;
        }
        // One "files[]" part per picked file, in picked order, all sent in one upload request.
        MultipartBody.Part[] files = new MultipartBody.Part[arrayMedia.size()];
        for (int index = 0; index < arrayMedia.size(); index++) {
            File file = new File(arrayMedia.get(index).getVideoThumbImgName());
            files[index] = MultipartBody.Part.createFormData("files[]", file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        RequestBody langType = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        call(ApiInterface.Creator.newFullTeamService().multipleMediaUpload(langType, files), (status, message, reply) -> {
            if (status.equals("1")) {
                // Each entry returns the stored "mediaName" and "videoThumbImgName" that
                // setCommunityFeed forwards.
                JSONArray jsonArray = reply.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    Image image = new Image();
                    image.setName(jsonArray.getJSONObject(i).getString("mediaName"));
                    image.setVideoThumbImgName(jsonArray.getJSONObject(i).getString("videoThumbImgName"));
                    arrayImgVideo.add(image);
                }
                setCommunityFeed();
            } else {
                showAlertDialog(context, "Alert", message, "OK");
            }
        });
    }

    void setCommunityFeed() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("communityId", communityId);
        jsonObject.addProperty("feed", StringEscapeUtils.escapeJava(etFeed.getText().toString().trim()));
        JsonArray jsonArray = new JsonArray();
        for (Image image : arrayImgVideo) {
            JsonObject media = new JsonObject();
            media.addProperty("name", image.getName());
            media.addProperty("videoThumbImgName", image.getVideoThumbImgName());
            jsonArray.add(media);
        }
        jsonObject.add("media", jsonArray);
        call(ApiInterface.Creator.newFullTeamService().setCommunityFeed(data(jsonObject)), (status, message, reply) -> {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            // On success the text and picked files are cleared, and the feed reloads from page 1,
            // replacing the list.
            if (status.equals("1")) {
                etFeed.setText("");
                arrayMedia.clear();
                mediaAdapter.notifyDataSetChanged();
                page = 1;
                isClearList = true;
                getCommunityFeed();
            }
        });
    }

    /** A liked post ("isLike" "1") is unliked, any other liked; the row flips on status "1". */
    void likeToggle(JSONObject post, int position) throws Exception {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("communityFeedId", post.getString("id"));
        ApiInterface service = ApiInterface.Creator.newFullTeamService();
        boolean liked = post.getString("isLike").equals("1");
        // liked is read before the request, so the reply handler flips the post in the direction
        // that was actually sent.
        call(liked ? service.unlikeCommunityFeed(data(jsonObject)) : service.likeCommunityFeed(data(jsonObject)), (status, message, reply) -> {
            if (status.equals("1")) {
                post.put("isLike", liked ? "0" : "1");
                // totalLike is kept as a string. For example, "3" becomes "4" on a like or "2" on
                // an unlike; a non-numeric value makes parseInt throw.
                post.put("totalLike", String.valueOf(Integer.parseInt(post.getString("totalLike")) + (liked ? -1 : 1)));
                // The post object is the one held in alPost, so redrawing this position shows the
                // new state.
                postListAdapter.notifyItemChanged(position);
            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.ivClose)
    void ivClose(View view) {
        onBackPressed();
    }

    /**
     * A "video" value of "1" streams the "media" URL in the player; anything else loads it as an
     * image. The close button is shown in both cases.
     */
    void showMedia(JSONObject media) throws Exception {
        ivClose.setVisibility(View.VISIBLE);
        if (media.getString("video").equals("1")) {
            bvpFull.setVisibility(View.VISIBLE);
            bvpFull.reset();
            bvpFull.setSource(Uri.parse(media.getString("media")));
            bvpFull.start();
            bvpFull.setAutoPlay(true);
        } else {
            ivFullImg.setVisibility(View.VISIBLE);
            Glide.with(context).load(media.getString("media"))
                    .apply(new RequestOptions().placeholder(R.drawable.default_image)).into(ivFullImg);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key closes the video first, then the image, and leaves the screen only when
        // neither is showing.
        if (bvpFull.getVisibility() == View.VISIBLE) {
            // Pausing and resetting before hiding stops the playback and releases the source.
            bvpFull.pause();
            bvpFull.reset();
            bvpFull.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
        } else if (ivFullImg.getVisibility() == View.VISIBLE) {
            ivClose.setVisibility(View.GONE);
            ivFullImg.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Wraps a body as {"data": body}. For example, {"token":"t"} becomes {"data":{"token":"t"}},
     * the shape every JSON endpoint here is sent.
     */
    static JsonObject data(JsonObject jsonObject) {
        JsonObject jsonObjectMain = new JsonObject();
        jsonObjectMain.add("data", jsonObject);
        return jsonObjectMain;
    }

    /**
     * Handlers may throw, so the JSON lookups inside the lambdas need no try block of their own.
     */
    interface Reply {
        void onReply(String status, String message, JSONObject reply) throws Exception;
    }

    /**
     * Sends a request with the loader shown; status "2" or "5" logs out, any other status of a 200
     * reply goes to the handler (with the reply on status "1").
     */
    void call(Call<Object> request, Reply handler) {
        AppLoader.appLoader(context, getString(R.string.req)).show();
        request.enqueue(new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                // A successful reply always reaches the handler as status "1" with its own
                // "message".
                handler.onReply("1", reply.getString("message"), reply);
            }

            @Override
            public void onStatus(String status, String message) {
                try {
                    // For other statuses the reply is null, and handlers read it only under "1".
                    // An exception thrown by the handler here is printed and dropped.
                    handler.onReply(status, message, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** The feed's posts; a post opens its comments, its pictures and videos open full screen. */
    public class PostListAdapter extends RecyclerView.Adapter<PostListAdapter.MyViewHolder> {

        /**
         * The same list object that the activity passed in, so changes made to it through alPost
         * show here after a notify.
         */
        private ArrayList<JSONObject> array_post;

        public PostListAdapter(ArrayList<JSONObject> array_post) {
            this.array_post = array_post;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_gd_community_post_item, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // A missing key stops this row's binding where it occurs; the exception is printed,
            // and views not reached keep what they showed before.
            try {
                JSONObject post = array_post.get(position);
                holder.tvName.setText(post.getString("firstName") + " " + post.getString("lastName"));
                holder.tvTime.setText(post.getString("formatedTime"));
                holder.tvFeed.setText(StringEscapeUtils.unescapeJava(post.getString("feed")));
                holder.tvLikeLength.setText(post.getString("totalLike") + " Likes");
                holder.tvCommentLength.setText(post.getString("totalComment") + " Comments");
                holder.ivIsLike.setColorFilter(ContextCompat.getColor(context,
                        post.getString("isLike").equals("1") ? R.color.colorPrimary : R.color.icdisable));
                Glide.with(context).load(post.getString("profileimage"))
                        .apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.ivUserProf);
                holder.rvMedia.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                // A new MediaAdapter is built on each bind over this post's "media" array.
                holder.rvMedia.setAdapter(new MediaAdapter(post.getJSONArray("media")));
                holder.ivIsLike.setOnClickListener(view -> {
                    try {
                        // position is captured at bind time and used by likeToggle for
                        // notifyItemChanged.
                        likeToggle(post, position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                // The comments screen gets the post as a JSON string and the community title; both
                // the row and its comment count open it.
                View.OnClickListener openComments = view -> startActivity(new Intent(context, GDCommunityCommentActivity.class)
                        .putExtra("post", post.toString()).putExtra("comm_nm", title));
                holder.itemView.setOnClickListener(openComments);
                holder.tvCommentLength.setOnClickListener(openComments);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return array_post.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvName, tvTime, tvFeed, tvLikeLength, tvCommentLength;
            ImageView ivUserProf, ivIsLike;
            RecyclerView rvMedia;

            public MyViewHolder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tvName);
                tvTime = itemView.findViewById(R.id.tvTime);
                tvFeed = itemView.findViewById(R.id.tvFeed);
                tvLikeLength = itemView.findViewById(R.id.tvLikeLength);
                tvCommentLength = itemView.findViewById(R.id.tvCommentLength);
                ivUserProf = itemView.findViewById(R.id.ivUserProf);
                ivIsLike = itemView.findViewById(R.id.ivIsLike);
                rvMedia = itemView.findViewById(R.id.rvMedia);
            }
        }
    }

    /**
     * Shows a post's media as thumbnails; tapping one opens it full screen through showMedia.
     */
    public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MyViewHolder> {

        private JSONArray array_media;

        public MediaAdapter(JSONArray array_media) {
            this.array_media = array_media;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_image_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            try {
                JSONObject media = array_media.getJSONObject(position);
                // The small "mediathumbImage" is shown here, while showMedia loads the full
                // "media" URL.
                Glide.with(context).load(media.getString("mediathumbImage"))
                        .apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.feedImg);
                holder.feedImg.setOnClickListener(view -> {
                    try {
                        showMedia(media);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return array_media.length();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView feedImg;

            public MyViewHolder(View itemView) {
                super(itemView);
                feedImg = itemView.findViewById(R.id.feedImg);
            }
        }
    }

    /** The pictures and videos picked for the next post, each with its delete button. */
    public class PickMediaAdapter extends RecyclerView.Adapter<PickMediaAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_gd_image_item, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // The preview loads from the local path set in onActivityResult.
            Glide.with(context).load(arrayMedia.get(position).getVideoThumbImgName())
                    .apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.img_image);
            holder.img_image_delet.setOnClickListener(view -> {
                // position is fixed at bind time. Calling notifyDataSetChanged after each removal
                // rebinds every row, so each delete button gets its current index again.
                arrayMedia.remove(position);
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return arrayMedia.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView img_image, img_image_delet;

            public MyViewHolder(View itemView) {
                super(itemView);
                img_image = itemView.findViewById(R.id.img_image);
                img_image_delet = itemView.findViewById(R.id.img_image_delet);
            }
        }
    }
}
