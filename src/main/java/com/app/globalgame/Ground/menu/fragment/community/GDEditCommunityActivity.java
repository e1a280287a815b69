/*
 * Reuses the parent add-community form to edit an existing community. After the parent's onCreate
 * builds the screen, the title and button text are changed and every field is filled from intent
 * extras. The parent fields stadiumID, catID and mediaName are also set here, so setCause sends
 * the extras' values unless they are changed later. setCause reads title, Price, desc and type
 * from parent fields and posts them to setCommunity. A 200 response with status "1" closes the
 * screen, and status "2" or "5" signs the user out.
 */
package com.app.globalgame.Ground.menu.fragment.community;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits a community on the add-community screen: the form is prefilled from the extras
 * GDHmCommunityFragment puts, and setCommunity is sent with the community's "id".
 */
public class GDEditCommunityActivity extends GDAddCommunityActivity {
    /**
     * Set once in onCreate from the "id" extra and read only by setCause.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first because the parent's views and form fields used below must already exist
        // before they are filled.
        super.onCreate(savedInstanceState);
        tvPageTitle.setText("Edit community");
        btnCreate.setText("Update");
        // The launching intent must carry extras, or this call returns null and the next line
        // fails; a missing key makes getString return null.
        Bundle extras = getIntent().getExtras();
        id = extras.getString("id");
        stadiumID = extras.getString("sid");
        catID = extras.getString("sportid");
        mediaName = extras.getString("imagename");
        tvStadium.setText(extras.getString("stadumname"));
        tvCategory.setText(extras.getString("sportsName"));
        etTital.setText(extras.getString("tital"));
        etPrice.setText(extras.getString("price"));
        etDesc.setText(extras.getString("desc"));
        // Only the exact string "1" selects private; any other value, including a missing extra,
        // selects public.
        if ("1".equals(extras.getString("type"))) {
            btnPrivate.setChecked(true);
        } else {
            btnPublic.setChecked(true);
        }
        // The placeholder image shows until the "img" URL finishes loading, and it stays if the
        // load fails.
        Glide.with(context).load(extras.getString("img"))
                .apply(new RequestOptions().placeholder(R.drawable.default_image)).into(img_pic_image);
    }

    /**
     * Sends the edited community; "id" selects the community the server updates.
     */
    @Override
    void setCause() {
        // The fields are wrapped under a "data" key in an outer object, the shape the request is
        // sent in.
        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("langType", langType);
        jsonData.addProperty("token", getToken());
        jsonData.addProperty("id", id);
        jsonData.addProperty("stadiumId", stadiumID);
        jsonData.addProperty("sportsId", catID);
        jsonData.addProperty("title", title);
        jsonData.addProperty("price", Price);
        jsonData.addProperty("description", desc);
        jsonData.addProperty("image", mediaName);
        jsonData.addProperty("type", type);

        final JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", jsonData);
        // The loader is dismissed in both onResponse and onFailure, so it never stays on screen
        // after the call ends.
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().setCommunity(jsonObject).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    // Only codes 200, 404 and 500 give feedback; any other code just closes the
                    // loader.
                    switch (response.code()) {
                        case 200:
                            // The body is serialised back to JSON text by Gson so org.json can
                            // read it. A missing "status" or "message" throws, and the catch below
                            // shows the error.
                            JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                            String status = jsonObject.getString("status");
                            String mesaage = jsonObject.getString("message");
                            // The server message is shown for every status before the status is
                            // checked.
                            Toast.makeText(GDEditCommunityActivity.this, mesaage, Toast.LENGTH_SHORT).show();
                            if (status.equals("1")) {
                                onBackPressed();
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            }
                            break;
                        case 404:
                            Toast.makeText(GDEditCommunityActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(GDEditCommunityActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    // The empty-string concatenation prints a null exception message as "null"
                    // instead of failing.
                    Toast.makeText(GDEditCommunityActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A network failure only removes the loader and shows no message.
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }
}
