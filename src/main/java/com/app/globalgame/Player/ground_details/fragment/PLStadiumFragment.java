/*
 * Fills the stadium tab from a JSON reply handed in by the host, which should hold a "data" object
 * and a "media" array. Everything is parsed in onCreateView each time the view is made: data
 * fields fill the text views and media entries become StadiumDetails rows in a horizontal list.
 * Taps on a row go to the host's clickitem, and while parsing, the first media entry is passed to
 * autoclickitem so the host can show it without a tap.
 */
package com.app.globalgame.Player.ground_details.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.R;
import com.app.globalgame.model.StadiumDetails;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stadium tab of the player's ground detail: the overview of the getStadiumDetail reply the host
 * passes in, and the media strip whose taps go back to the host.
 */
public class PLStadiumFragment extends Fragment {

    View view;
    RecyclerView rvStadium;
    TextView tvOverView, tvSize, tvCategoryShape, tvCategoryName, tvSportGame;

    /**
     * With the no-argument constructor this is empty, so reading "data" throws, the catch prints
     * it and the tab stays blank.
     */
    JSONObject jsonObject;
    /**
     * May be null; every call through it is checked first.
     */
    CallbacklistenActivity callbacklistenActivity;
    /**
     * The adapter keeps this list, so it is filled in place and then notified.
     */
    ArrayList<StadiumDetails> arrayStadiumDetails = new ArrayList<>();

    /** Used when the system re-creates the tab; the host's next detail reply replaces it. */
    public PLStadiumFragment() {
        this(new JSONObject(), null);
    }

    public PLStadiumFragment(JSONObject jsonObject, CallbacklistenActivity callbacklistenActivity) {
        this.jsonObject = jsonObject;
        this.callbacklistenActivity = callbacklistenActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pl_stadium, container, false);
        rvStadium = view.findViewById(R.id.rvStadium);
        tvOverView = view.findViewById(R.id.tvOverView);
        tvSize = view.findViewById(R.id.tvSize);
        tvCategoryShape = view.findViewById(R.id.tvCategoryShape);
        tvCategoryName = view.findViewById(R.id.tvCategoryName);
        tvSportGame = view.findViewById(R.id.tvSportGame);

        // The list lives on the fragment and outlives its view, so it is emptied before refilling
        // to avoid repeated rows when the view is made again.
        arrayStadiumDetails.clear();
        rvStadium.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvStadium.setAdapter(new PLStadiumListAdapter(arrayStadiumDetails, getActivity(), (int position, StadiumDetails stadi) -> {
            if (callbacklistenActivity != null)
                callbacklistenActivity.clickitem(position, stadi);
        }));
        getStadiumDetail();
        return view;
    }

    private void getStadiumDetail() {
        try {
            JSONObject valueObj = jsonObject.getJSONObject("data");
            // Any missing key throws here or below and ends parsing at that point, keeping fields
            // already set and leaving the media list unfilled.
            if (valueObj.getString("description").length() == 0) {
                tvOverView.setVisibility(View.GONE);
            } else {
                tvOverView.setText(valueObj.getString("description"));
            }
            String size = valueObj.getString("size");
            // Size codes "1", "2" and "3" show Small, Medium and Large; any other value leaves the
            // text from the layout.
            if (size.equals("1")) {
                tvSize.setText("Small");
            } else if (size.equals("2")) {
                tvSize.setText("Medium");
            } else if (size.equals("3")) {
                tvSize.setText("Large");
            }
            tvCategoryShape.setText(valueObj.getString("stadiumShapeName"));
            tvCategoryName.setText(valueObj.getString("stadiumCategoryName"));
            // Primary and secondary sports share one line, joined by a comma and a space.
            tvSportGame.setText(valueObj.getString("primarySportsName") + ", " + valueObj.getString("secondarySportsName"));

            JSONArray jsonArray = jsonObject.getJSONArray("media");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                StadiumDetails mstadkum = new StadiumDetails();
                mstadkum.setId(jsonObject1.getString("id"));
                mstadkum.setStadiumId(jsonObject1.getString("stadiumId"));
                mstadkum.setMedia(jsonObject1.getString("media"));
                mstadkum.setVideoThumbImgName(jsonObject1.getString("videoThumbImgName"));
                mstadkum.setVideo(jsonObject1.getString("video"));
                mstadkum.settype(jsonObject1.getString("type"));
                mstadkum.setUpdatedDate(jsonObject1.getString("updatedDate"));
                mstadkum.setCreatedDate(jsonObject1.getString("createdDate"));
                mstadkum.setStatus(jsonObject1.getString("status"));
                mstadkum.setMediathumbImage(jsonObject1.getString("mediathumbImage"));
                mstadkum.setMediafullimage(jsonObject1.getString("mediafullimage"));
                mstadkum.setVideoThumbImgNameUrl(jsonObject1.getString("videoThumbImgNameUrl"));
                mstadkum.setThumbvideoThumbImgName(jsonObject1.getString("videoThumbImgNameUrl"));
                arrayStadiumDetails.add(mstadkum);
                // Only the first entry is passed on, and before the list is redrawn.
                if (i == 0 && callbacklistenActivity != null)
                    callbacklistenActivity.autoclickitem(0, mstadkum);
            }
            // One redraw after all rows are added.
            rvStadium.getAdapter().notifyDataSetChanged();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * clickitem gets taps on a row with its position; autoclickitem is called once per parse, for
     * position 0, when media is not empty.
     */
    public interface CallbacklistenActivity {
        void clickitem(int position, StadiumDetails mstadkum);

        void autoclickitem(int i, StadiumDetails stadiumDetails);
    }
}
