/*
 * Shows a paged list of events for the stadium stored in shared preferences, fetching each page
 * over the network and showing the rows in a RecyclerView. onCreateView and onResume set up the
 * list and request page 1. A scroll listener asks for the next page when the last row shows, until
 * page equals the server's totalPages. getStadiumEvent posts the stadium id, token, limit and
 * page, then parses the reply into eventLists, which the adapter reads directly. The reply's
 * status decides between filling the list, logging the user out, or showing a message in place of
 * the list.
 */
package com.app.globalgame.Ground.ground_details.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.Ground.event.GDEventDetailActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.EventList;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GDEventFragment extends Fragment {
    @BindView(R.id.rvEvent)RecyclerView rvEvent;
    @BindView(R.id.tv_messge)TextView tv_messge;
    Context context;
    GDEventAdapter eventAdapter;
    View view;
    /**
     * Shared with the adapter by reference: loadGroundList hands this same list to GDEventAdapter,
     * so the response handler fills the adapter's data just by adding to it. onResume swaps in a
     * fresh list before rebuilding the adapter.
     */
    ArrayList<EventList> eventLists = new ArrayList<EventList>();
    /**
     * A 1-based page number sent to the server. limit is the number of rows per page, and
     * totalPage is replaced by the server's totalPages after each successful reply.
     */
    int page = 1;
    int limit = 10;
    int totalPage = 1;
    /**
     * When true, the next successful reply replaces the list. Scroll loads set it false so that
     * rows are appended instead.
     */
    private boolean isClearList = true;
    /**
     * True while a request is in flight, so scrolling does not start another one.
     */
    private boolean isLoading = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field across calls, so a later onCreateView reuses it and
        // binds the fields only once.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_gd_event, null);
            ButterKnife.bind(this, view);
        }
        context = getActivity();
        loadGroundList();
        getStadiumEvent();
        return view;
    }

    void loadGroundList() {
        // Builds a fresh layout manager and adapter around the current eventLists. onResume relies
        // on this to point the adapter at its newly created list.
        rvEvent.setLayoutManager(new LinearLayoutManager(context));
        eventAdapter = new GDEventAdapter(eventLists, context);
        rvEvent.setAdapter(eventAdapter);
        rvEvent.setNestedScrollingEnabled(false);
    }

    public void onResume() {
        super.onResume();
        // Starts again from page 1 with an empty list each time the fragment resumes, so rows
        // loaded earlier are discarded.
        eventLists = new ArrayList<>();
        page = 1;
        totalPage = 1;
        isClearList = true;
        loadGroundList();
        getStadiumEvent();
        // The cast holds because loadGroundList, called just above, installs a
        // LinearLayoutManager.
        final LinearLayoutManager manager = (LinearLayoutManager) rvEvent.getLayoutManager();
        rvEvent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires only when the last loaded row is visible. For example, with 10 rows
                // loaded, position 9 must be on screen.
                if (manager.findLastVisibleItemPosition() == eventLists.size() - 1) {
                    // No further page is requested once page reaches totalPage, and none while a
                    // request is running. With totalPages 3, scrolling loads page 2 and then page
                    // 3, after which page == totalPage stops it.
                    if (page != totalPage && !isLoading) {
                        page++;
                        isClearList = false;
                        getStadiumEvent();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void getStadiumEvent() {
        // The stadium id and token fall back to empty strings when nothing is stored, and the
        // request is still sent with them.
        String stadiumId= SharedPref.getString(context,"MystadiumID","");
        final JsonObject data = new JsonObject();
        data.addProperty("langType", "1");
        data.addProperty("token",getToken());
        data.addProperty("stadiumId",stadiumId);
        // The request body has the shape {"data": {langType, token, stadiumId, limit, page}}.
        data.addProperty("limit", limit);
        data.addProperty("page", page);

        final JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);
        // Set before enqueueing so that scroll events during the call cannot start a duplicate
        // request. Both callbacks reset it.
        isLoading = true;
        AppLoader.appLoader(context, getString(R.string.req)).show();
        Call<Object> apiCall = ApiInterface.Creator.newFullTeamService().getStadiumEvent(jsonObject);
        apiCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                isLoading = false;
                // Skips UI work once the fragment is detached, since views, toasts and the
                // activity calls below need an activity.
                if (getActivity() == null) {
                    return;
                }
                try {
                    // Only 200, 404 and 500 are handled. Any other HTTP code leaves the list and
                    // views unchanged.
                    switch (response.code()) {
                        case 200: {
                            Gson gson = new Gson();
                            // The body arrives as a generic object, so it is serialised back to
                            // JSON text and reparsed with org.json to read its fields by name.
                            String dataRes = gson.toJson(response.body());
                            JSONObject jsonObj = new JSONObject(dataRes);
                            final String status = jsonObj.getString("status");
                            final String message = jsonObj.getString("message");
                            Log.e("getStadiumEvent #",dataRes);
                            if (status.equals("1")) {
                                // A first page or a fresh resume replaces the list. Later pages
                                // are appended after the existing rows.
                                if (isClearList) {
                                    eventLists.clear();
                                }
                                rvEvent.setVisibility(View.VISIBLE);
                                tv_messge.setVisibility(View.GONE);
                                // totalPages is required. A missing key throws and falls into the
                                // catch below, which shows the exception message.
                                totalPage = jsonObj.getInt("totalPages");

                                // the response must carry a "data" object even though it is not read
                                jsonObj.getJSONObject("data");
                                JSONArray eventList = jsonObj.getJSONArray("events");

                                // Every field is read with getString, so an event missing any
                                // field stops the loop there with a JSONException. Events added
                                // before it stay in the list.
                                for (int i = 0; i < eventList.length(); i++) {
                                    JSONObject object = eventList.getJSONObject(i);
                                    EventList eventData = new EventList();
                                    eventData.id = object.getString("id");
                                    eventData.createdDate = object.getString("createdDate");
                                    eventData.fullimage = object.getString("fullimage");
                                    eventData.image = object.getString("image");
                                    eventData.stadiumId = object.getString("stadiumId");
                                    eventData.stadiumName = object.getString("stadiumName");
                                    eventData.status = object.getString("status");
                                    eventData.thumbImage = object.getString("thumbImage");
                                    eventData.title = object.getString("title");
                                    eventData.description = object.getString("description");
                                    eventData.updatedDate = object.getString("updatedDate");
                                    eventData.eventDate = object.getString("eventDate");
                                    eventData.formatedEventDate = object.getString("formatedEventDate");
                                    eventData.sportsName = object.getString("sportsName");
                                    eventLists.add(eventData);
                                }

                                // Both branches refresh the whole list in the same way. No refresh
                                // happens when the list ends up empty.
                                if (eventLists!=null && eventLists.size()>0){
                                    if (page == 1) {
                                        eventAdapter.notifyDataSetChanged();
                                    } else {
                                        eventAdapter.notifyDataSetChanged();
                                    }
                                }

                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                // Statuses 2 and 5 end the session. The stored login is cleared
                                // and the app restarts at account type selection with the old task
                                // cleared, so Back cannot return here.
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                        Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                getActivity().finishAffinity();
                            } else if (status.equals("6")){
                                // Status 6 hides the list and shows the server's message in its
                                // place. Any other status value changes nothing.
                                rvEvent.setVisibility(View.GONE);
                                tv_messge.setVisibility(View.VISIBLE);
                                tv_messge.setText(message);
                            }
                            break;
                        }
                        case 404:
                            Toast.makeText(getActivity(), "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(getActivity(), "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }

                } catch (Exception e) {
                    // Parse and view errors are reported as a toast of the exception message. A
                    // null message shows as the text null.
                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(context, "").dismiss();
                isLoading = false;
                // A failed scroll load undoes its page++, so the same page is asked for on the
                // next scroll. For example, a failed request for page 3 sets page back to 2. A
                // failed first-page load leaves page at 1.
                if (!isClearList && page > 1) {
                    page--;
                }
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows EventList items as event rows and opens the detail screen on tap. It reads from the
     * list it was given, not from a copy, unless setitem replaces that list.
     */
    public class GDEventAdapter extends RecyclerView.Adapter<GDEventAdapter.MyViewHolder> {

        private ArrayList<EventList> data;
        private Context context;


        // class constructor
        public GDEventAdapter(ArrayList<EventList> data, Context context) {
            this.data = data;
            this.context = context;
        }

        @NonNull
        @Override
        public GDEventAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_gd_event_item, parent, false);
            final GDEventAdapter.MyViewHolder myViewHolder = new GDEventAdapter.MyViewHolder(v);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull final GDEventAdapter.MyViewHolder holder, final int position) {
            // The row's progress view is always hidden, because the data is bound at once.
            holder.rlProgress.setVisibility(View.GONE);

            try {

                // data set
                final EventList itemData = data.get(position);

                // Loads the full-size image and shows the default picture until it arrives.
                Glide.with(context).load(itemData.fullimage).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.imgEvent);
                // The date loses its last four characters, and each space becomes a line break so
                // that the words stack. For example, a 10-character value keeps its first 6
                // characters.
                holder.tvEventDate.setText(removeLastChar(itemData.formatedEventDate).replace(" ","\n"));
                holder.tvEventDesc.setText(itemData.description);
                holder.tvEventName.setText(itemData.title);

                holder.rl_bs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(context, GDEventDetailActivity.class);
                        // Passes the event's id, image, title, stadium, sport and description to
                        // the detail screen as extras under these keys.
                        intent.putExtra("id",itemData.id);
                        intent.putExtra("img",itemData.fullimage);
                        intent.putExtra("eventname",itemData.title);
                        intent.putExtra("stadumname",itemData.stadiumName);
                        intent.putExtra("sportname",itemData.sportsName);
                        intent.putExtra("desc",itemData.description);
                        context.startActivity(intent);

                    }
                });



            } catch (Exception e) {
                // Any binding error, such as a date shorter than four characters, is printed, and
                // the row is left partly bound.
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        // set data
        public void setitem(ArrayList<EventList> recentSearchData) {
            // Copies the items into a new list, so after this call the adapter no longer sees
            // later changes to the fragment's eventLists.
            data = new ArrayList<>();
            data.addAll(recentSearchData);
            notifyDataSetChanged();
        }

        public void viewAnim(ImageView image) {
            try {
                // Scales from nothing to full size about the view's centre. The overshoot
                // interpolator makes it pass full size briefly before it settles.
                ScaleAnimation expand = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                //set the animation properties
                expand.setDuration(300);
                expand.setInterpolator(new OvershootInterpolator());
                image.startAnimation(expand);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private String removeLastChar(String s) {
            // Keeps all but the last four characters. A string shorter than four throws
            // StringIndexOutOfBoundsException, and null throws NullPointerException; both are
            // caught in onBindViewHolder.
            return s.substring(0, s.length() - 4);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rl_bs)LinearLayout rl_bs;
            @BindView(R.id.imgEvent)ImageView imgEvent;
            @BindView(R.id.tvEventName)TextView tvEventName;
            @BindView(R.id.tvEventDate)TextView tvEventDate;
            @BindView(R.id.tvEventDesc)TextView tvEventDesc;
            @BindView(R.id.rlProgress)RelativeLayout rlProgress;
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                // Fills the six row views from the item layout when each holder is created.
                ButterKnife.bind(this, itemView);
            }
        }
    }


    public String getToken(){
        String token = "";
        try {
            // The token comes from the stored userData JSON. If that is absent, is not JSON or has
            // no token field, the exception is printed and an empty token is returned.
            JSONObject userDetail = new JSONObject(SharedPref.getString(getContext(), "userData", ""));
            token = userDetail.getString("token");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

}
