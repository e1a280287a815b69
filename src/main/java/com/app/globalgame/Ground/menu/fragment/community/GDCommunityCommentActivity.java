/*
 * Shows one community post with its paged comment list, and lets the user add a comment and like
 * or unlike the post. onCreate reads the post from the intent's JSON extra and fills the header;
 * onResume resets paging and loads page one, and a scroll listener loads further pages when the
 * scroll view reaches its bottom. Each server call wraps its fields in a "data" object, shows a
 * loader until the callback, and on a status of "2" or "5" clears the login and restarts at
 * account type selection. The page, totalPage, isClearList and isLoading fields are shared between
 * the scroll listener and the load callbacks.
 */
package com.app.globalgame.Ground.menu.fragment.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.Comment;
import com.app.globalgame.model.Post;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GDCommunityCommentActivity extends BaseActivity {

    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.imgBackAppbar)
    ImageView imgBackAppbar;
    @BindView(R.id.tvMsg)
    TextView tvMsg;

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvFeed)
    TextView tvFeed;
    @BindView(R.id.ivUserProf)
    ImageView ivUserProf;

    @BindView(R.id.rvComment)
    RecyclerView rvComments;

    @BindView(R.id.tvCommentLength)
    TextView tvCommentLength;
    @BindView(R.id.tvLikeLength)
    TextView tvLikeLength;

    @BindView(R.id.ivIsLike)
    ImageView ivIsLike;

    @BindView(R.id.img_profile)
    ImageView img_profile;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;

    @BindView(R.id.etComment)
    EditText etComment;
    /**
     * Built over alComment; after each successful load it receives a copy of alComment through
     * setitem.
     */
    CommentListAdapter commentListAdapter;
    /**
     * Accumulates comments across pages; it is emptied only when a load succeeds with isClearList
     * true, or replaced by setComment.
     */
    ArrayList<Comment> alComment = new ArrayList<>();

    Context context;
    /**
     * Parsed from the intent extra; its isLike value is flipped locally after a successful like or
     * unlike, so the next tap chooses the opposite call.
     */
    Post post;
    /**
     * Copy of post.getId() used when posting a comment; the comment loader reads post.getId()
     * directly instead.
     */
    String communityFeedId = "";

    /**
     * Page sent with the next comment request, starting at 1; advanced by the scroll listener and
     * stepped back when an appended load fails.
     */
    private int page = 1;
    /**
     * Taken from totalPages in the latest successful response; the scroll listener stops
     * requesting once page equals it.
     */
    private int totalPage = 1;

    /**
     * True when the next successful load should replace the list rather than append to it.
     */
    private boolean isClearList = true;
    /**
     * True while a comment page request is in flight.
     */
    private boolean isLoading = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gdcommunity_comment);
        // Binding has to happen before any bound view below is touched, or those fields would
        // still be null.
        ButterKnife.bind(this);
        context = this;
        imgBackAppbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Intent data = getIntent();
        // Expects the launching intent to carry extras holding a "post" JSON string; without them
        // this line throws before the screen is filled.
        String strPost = data.getExtras().getString("post");
        post = new Gson().fromJson(strPost, Post.class);
        communityFeedId = post.getId();
        String commName = data.getExtras().getString("comm_nm");

        tvPageTitle.setText(commName);

        tvName.setText(post.getFirstName() + " " + post.getLastName());
        // unescapeJava reverses the escaping that ivSent applies to new text, so a two-character
        // \n sequence shows as a real line break.
        tvFeed.setText(StringEscapeUtils.unescapeJava(post.getFeed()));
        tvTime.setText(post.getFormatedTime());
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.circleCrop();
        // The avatar shows the default image until Glide finishes loading the post's profile
        // image.
        Glide.with(context).load(post.getProfileimage()).apply(new RequestOptions()
                .placeholder(R.drawable.default_image)).into(ivUserProf);

        // Stays hidden until a load result chooses between showing the list and showing a message.
        tvMsg.setVisibility(View.GONE);
        // Installs an empty adapter so the list is ready before onResume requests the first page.
        setComment();
        // Both counts are shown straight from the post's string values.
        tvCommentLength.setText(post.getTotalComment());
        tvLikeLength.setText(post.getTotalLike());
        // An isLike of "1" tints the icon with the primary colour; any other value uses the
        // disabled tint.
        if (post.getIsLike().equals("1")) {
            ivIsLike.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            ivIsLike.setColorFilter(ContextCompat.getColor(context, R.color.icdisable));

        }


        ivIsLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads isLike at tap time, so after an earlier successful toggle the call goes
                // the other way.
                likeToggle(post.getIsLike(), post.getId());
            }
        });


        try {

            // profileimage() is inherited from the base activity; any failure here is only logged
            // so the screen still opens.
            Glide.with(context).load(profileimage()).apply(new RequestOptions()
                    .placeholder(R.drawable.default_image)).into(img_profile);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces both the list and the adapter with fresh empty ones, and turns off the list's own
     * scrolling so the outer NestedScrollView does all scrolling and its bottom check below sees
     * the full list height.
     */
    public void setComment() {
        alComment = new ArrayList<>();

        rvComments.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        commentListAdapter = new CommentListAdapter(alComment, context);
        rvComments.setAdapter(commentListAdapter);
        rvComments.setNestedScrollingEnabled(false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including right after onCreate, so the list is
        // rebuilt and reloaded from page one each time.
        alComment = new ArrayList<>();
        page = 1;
        totalPage = 1;
        isClearList = true;
        setComment();
        getCommentCommunityFeed();

        // Set on each resume, replacing any listener from an earlier resume.
        nestedScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The view is at the bottom when the last child's bottom edge equals the visible
                // height plus the scroll offset; for example a bottom of 2000, height 800 and
                // scrollY 1200 give 0 and trigger the check.
                if ((nestedScroll.getChildAt((nestedScroll.getChildCount() - 1))
                        .getBottom() - (nestedScroll.getHeight() + nestedScroll
                        .getScrollY()) == 0)) {
                    try {
                        // Stops once page reaches totalPage. With totalPage 3 and page 1, two more
                        // loads happen. End-of-scroll events while a request is still in flight
                        // are ignored.
                        if (!isLoading && page != totalPage) {
                            // Appending keeps the pages already held in alComment.
                            isClearList = false;
                            page = page + 1;
                            getCommentCommunityFeed();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Requests the current page of comments for the shown post, ten per page, and either replaces
     * or extends alComment according to isClearList.
     */
    void getCommentCommunityFeed() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("communityFeedId", post.getId());
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("limit", "10");


        final JsonObject jsonObjectMain = new JsonObject();
        jsonObjectMain.add("data", jsonObject);
        // The loader stays up until onResponse or onFailure dismisses it.
        AppLoader.appLoader(context, getString(R.string.req)).show();
        final Call<Object> call = ApiInterface.Creator.newFullTeamService().getCommentCommunityFeed(jsonObjectMain);
        // Set before enqueue so the scroll listener cannot start a second request while this one
        // runs.
        isLoading = true;

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                // Cleared before parsing, so a parse error still lets the next bottom scroll load.
                isLoading = false;
                try {

                    switch (response.code()) {
                        case HttpURLConnection.HTTP_OK:

                            // The body arrives as a generic Object, so Gson turns it back into
                            // JSON text and org.json reparses it to read fields by name.
                            String newA2 = new Gson().toJson(response.body());
                            JSONObject reader1 = new JSONObject(newA2);
                            final String status = reader1.getString("status");
                            String message = reader1.getString("message");
                            tvMsg.setVisibility(View.GONE);
                            if (status.equals("1")) {
                                // Refreshed on every successful load, so the scroll check compares
                                // against the latest count.
                                totalPage = reader1.getInt("totalPages");
                                // A first or post-comment load empties the list first; a scroll
                                // load keeps it, so page 2's ten comments land after page 1's ten
                                // for twenty in all.
                                if (isClearList) {
                                    alComment.clear();
                                }
                                String data = reader1.getString("data");
                                JSONArray jsonArray = new JSONArray(data);
                                // An empty data array hides the list and shows the server message
                                // instead, whichever page was requested.
                                if (jsonArray.length() == 0) {
                                    rvComments.setVisibility(View.GONE);
                                    tvMsg.setVisibility(View.VISIBLE);
                                    tvMsg.setText(message);
                                } else {
                                    rvComments.setVisibility(View.VISIBLE);
                                    tvMsg.setVisibility(View.GONE);

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject obj = jsonArray.getJSONObject(i);

                                        Comment comment = new Gson().fromJson(obj.toString(), Comment.class);
                                        alComment.add(comment);
                                    }
                                    // The adapter receives a copy, so it shows newly added
                                    // comments only after this call.
                                    commentListAdapter.setitem(alComment);
                                }
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                // Clears the saved login, starts account type selection in a new
                                // cleared task, and finishAffinity closes this activity with those
                                // below it in the task.
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                rvComments.setVisibility(View.GONE);
                                tvMsg.setVisibility(View.VISIBLE);
                                tvMsg.setText(message);
                            }
                            break;
                        // Other HTTP codes show nothing; the loader and isLoading were already
                        // reset above.
                        case HttpURLConnection.HTTP_NOT_FOUND:
                            Toast.makeText(context, "" + "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case HttpURLConnection.HTTP_INTERNAL_ERROR:
                            Toast.makeText(context, "" + "server broken", Toast.LENGTH_SHORT).show();
                            break;


                    }
                } catch (Exception e) {
                    // JSON parse errors and missing keys end here and show the exception's
                    // message.
                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(context, "").dismiss();
                isLoading = false;
                // Rolls back a failed appended page so the next bottom scroll asks for it again;
                // for example a failed page 3 sets page back to 2, and the next scroll requests 3.
                // A first-page load stays at page 1.
                if (!isClearList && page > 1) {
                    page = page - 1;
                }
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }


    @OnClick(R.id.ivSent)
    void ivSent(View view) {

        // Trims, then escapes Java-style, so a line break or quote is sent as an escape sequence
        // and turned back by unescapeJava when shown; text of only spaces sends nothing.
        String strComment = etComment.getText().toString().trim();
        strComment = StringEscapeUtils.escapeJava(strComment);
        if (!strComment.isEmpty()) {
            setCommentCommunityFeed(strComment);
        }
    }

    /**
     * Posts the comment with an empty media array; on failure the only effect is removing the
     * loader.
     */
    void setCommentCommunityFeed(String comment) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("communityFeedId", communityFeedId);
        jsonObject.addProperty("comment", comment);
        jsonObject.add("media", new JsonArray());

        final JsonObject jsonObjectMain = new JsonObject();
        jsonObjectMain.add("data", jsonObject);
        AppLoader.appLoader(context, getString(R.string.req)).show();
        final Call<Object> call = ApiInterface.Creator.newFullTeamService().setCommentCommunityFeed(jsonObjectMain);

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The input is cleared on any HTTP response, whether or not the server accepted
                // the comment.
                etComment.setText("");

                AppLoader.appLoader(context, "").dismiss();
                try {

                    switch (response.code()) {
                        case HttpURLConnection.HTTP_OK:

                            String newA2 = new Gson().toJson(response.body());
                            JSONObject reader1 = new JSONObject(newA2);
                            final String status = reader1.getString("status");
                            String message = reader1.getString("message");
                            if (status.equals("1")) {

                                // Reloads from page one with the list cleared, so paging starts
                                // again and the new comment shows.
                                page = 1;
                                isClearList = true;
                                getCommentCommunityFeed();

                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case HttpURLConnection.HTTP_NOT_FOUND:
                            Toast.makeText(context, "" + "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case HttpURLConnection.HTTP_INTERNAL_ERROR:
                            Toast.makeText(context, "" + "server broken", Toast.LENGTH_SHORT).show();
                            break;


                    }
                    // Hides the keyboard whatever the HTTP code; its own try keeps a failure here
                    // from reaching the outer toast.
                    try {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {

                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Calls unlike when status is "1" and like otherwise, and on success updates the screen
     * locally instead of reloading the post.
     */
    void likeToggle(String status, String communityFeedId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("communityFeedId", communityFeedId);

        final JsonObject jsonObjectMain = new JsonObject();
        jsonObjectMain.add("data", jsonObject);
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface apiInterface = ApiInterface.Creator.newFullTeamService();
        final Call<Object> call;
        if (status.equals("1")) {
            call = apiInterface.unlikeCommunityFeed(jsonObjectMain);
        } else {
            call = apiInterface.likeCommunityFeed(jsonObjectMain);
        }

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, final Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {

                    switch (response.code()) {
                        case HttpURLConnection.HTTP_OK:

                            String newA2 = new Gson().toJson(response.body());
                            JSONObject reader1 = new JSONObject(newA2);
                            final String status = reader1.getString("status");
                            String message = reader1.getString("message");
                            // Flips post.isLike, the icon tint and the shown count together,
                            // parsing the count from the label; a label of 5 becomes 4 after an
                            // unlike or 6 after a like.
                            if (status.equals("1")) {
                                if (post.getIsLike().equals("1")) {
                                    post.setIsLike("0");
                                    ivIsLike.setColorFilter(ContextCompat.getColor(context, R.color.icdisable));
                                    tvLikeLength.setText((Integer.parseInt(tvLikeLength.getText().toString()) - 1) + "");
                                } else {
                                    post.setIsLike("1");
                                    ivIsLike.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
                                    tvLikeLength.setText((Integer.parseInt(tvLikeLength.getText().toString()) + 1) + "");
                                }


                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case HttpURLConnection.HTTP_NOT_FOUND:
                            Toast.makeText(context, "" + "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case HttpURLConnection.HTTP_INTERNAL_ERROR:
                            Toast.makeText(context, "" + "server broken", Toast.LENGTH_SHORT).show();
                            break;


                    }
                } catch (Exception e) {

                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Draws one row per comment from array_cat only, which setitem swaps for a copy of the
     * activity's list.
     */
    public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.MyViewHolder> {

        private ArrayList<Comment> array_cat = new ArrayList<>();
        private Context context;

        public CommentListAdapter(ArrayList<Comment> array_cat, Context context) {
            // Holds the caller's list itself until the first setitem call replaces it with a copy.
            this.array_cat = array_cat;
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_gd_comment_item, parent, false);
            final MyViewHolder myViewHolder = new MyViewHolder(v);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            try {
                // Errors while binding a row are only logged, so a bad comment leaves that row
                // partly filled instead of stopping the list.
                final Comment comment = array_cat.get(position);

                holder.tvName.setText(comment.getFirstName() + " " + comment.getLastName());
                // Reverses the escaping applied in ivSent so escape sequences display as the
                // characters they stand for.
                holder.tvComment.setText(StringEscapeUtils.unescapeJava(comment.getComment()));
                holder.tvTime.setText(comment.getFormatedTime());

                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.default_image);
                Glide.with(context)
                        .load(comment.getProfileimage())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.default_image))
                        .into(holder.ivUserProf);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            return array_cat.size();
        }

        public void setitem(ArrayList<Comment> itemList) {
            // A new list is made on each call, so later changes to the passed list do not reach
            // the adapter until the next call.
            this.array_cat = new ArrayList<>();
            this.array_cat.addAll(itemList);
            // Redraws every row, since no finer change information is tracked.
            notifyDataSetChanged();
        }

        /**
         * Holds one row's views, filled through the generated ButterKnife binding for this holder.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tvName)
            TextView tvName;
            @BindView(R.id.ivUserProf)
            ImageView ivUserProf;
            @BindView(R.id.tvTime)
            TextView tvTime;
            @BindView(R.id.tvComment)
            TextView tvComment;

            @BindView(R.id.rl_bs)
            RelativeLayout rl_bs;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }


        /**
         * Scales the given image from nothing to full size about its centre over 300 ms, with the
         * overshoot interpolator taking it slightly past full size before it settles.
         */
        public void viewAnim(ImageView view) {
            try {
                ScaleAnimation anim = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(300);
                anim.setInterpolator(new OvershootInterpolator());

                view.startAnimation(anim);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }


}
