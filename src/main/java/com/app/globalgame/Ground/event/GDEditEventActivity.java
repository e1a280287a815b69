/*
 * Turns the add-event screen into an edit screen for the event whose id arrives in the "id" extra.
 * onCreate lets the parent build the form, retitles it and requests getEventDetail; send then
 * fills the form and the parent's stadiumID, catID and mediaName from the reply. When the parent
 * calls setCause, the form values go to setEvent with the same id through send with isSave true.
 * Both requests share the {"data": ...} wrapper that body builds.
 */
package com.app.globalgame.Ground.event;

import android.os.Bundle;
import android.widget.Toast;

import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ReplyCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Edits one of the owner's events (extra "id"): the add-event form, filled from getEventDetail,
 * saved through setEvent with the event's id.
 */
public class GDEditEventActivity extends GDAddEventActivity {
    /**
     * Set in onCreate before either request; if the extra is missing, both requests carry a null
     * id.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate runs first; tvPageTitle and the form fields written below belong
        // to it.
        super.onCreate(savedInstanceState);
        tvPageTitle.setText("Edit event");
        id = getIntent().getStringExtra("id");
        JsonObject data = new JsonObject();
        data.addProperty("langType", langType);
        data.addProperty("token", getToken());
        data.addProperty("eventId", id);
        send(ApiInterface.Creator.newFullTeamService().getEventDetail(body(data)), false);
    }

    JsonObject body(JsonObject data) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);
        return jsonObject;
    }

    @Override
    void setCause() {
        JsonObject data = new JsonObject();
        data.addProperty("langType", langType);
        data.addProperty("token", getToken());
        data.addProperty("id", id);
        data.addProperty("stadiumId", stadiumID);
        data.addProperty("sportsId", catID);
        data.addProperty("title", title);
        data.addProperty("price", price);
        // Date and time are joined with one space, the reverse of the split in send; for example,
        // tvdate "D" and tvtime "T" become "D T".
        data.addProperty("eventDate", tvdate.getText() + " " + tvtime.getText());
        data.addProperty("description", desc);
        data.addProperty("image", mediaName);
        send(ApiInterface.Creator.newFullTeamService().setEvent(body(data)), true);
    }

    /** Loads the event into the form, or (isSave) shows the save's answer and closes on success. */
    void send(Call<Object> call, boolean isSave) {
        AppLoader.appLoader(context, getString(R.string.req)).show();
        call.enqueue(new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                // A save reply's message is toasted and the screen closes; a load reply fills the
                // form instead.
                if (isSave) {
                    Toast.makeText(GDEditEventActivity.this, reply.getString("message"), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    JSONObject event = reply.getJSONObject("data");
                    // These three values are kept for setCause, which sends them back with the
                    // edited fields.
                    mediaName = event.getString("image");
                    stadiumID = event.getString("stadiumId");
                    catID = event.getString("sportsId");
                    tvStadium.setText(event.getString("stadiumName"));
                    tvSport.setText(event.getString("sportsName"));
                    etTital.setText(event.getString("title"));
                    etPrice.setText(event.getString("price"));
                    etDesc.setText(event.getString("description"));
                    // The value is split on spaces, with index 0 shown as the date and index 1 as
                    // the time; a value without a space has no index 1, so the access throws, and
                    // any text after a second space is not shown.
                    String[] eventDate = event.getString("eventDate").split(" ");
                    tvdate.setText(eventDate[0]);
                    tvtime.setText(eventDate[1]);
                    Glide.with(context).load(event.getString("fullimage"))
                            .apply(new RequestOptions().placeholder(R.drawable.default_image)).into(img_pic_image);
                }
            }
        });
    }
}
