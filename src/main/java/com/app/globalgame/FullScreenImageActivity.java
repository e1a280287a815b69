/*
 * Shows images full screen in a swipeable ViewPager, either one image or a stadium image list.
 * IS_SINGLE_IMAGE selects the mode. In single mode the adapter gets the empty list plus the
 * SINGLE_IMAGE string. Otherwise the list is unwrapped from a Parceler parcel under
 * STADIUM_DETAIL, and the pager opens at POSITION. The back area only closes the screen.
 */
package com.app.globalgame;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.adapter.FullScreenAdapter;
import com.app.globalgame.model.StadiumDetails;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class FullScreenImageActivity extends AppCompatActivity {

    public static final String STADIUM_DETAIL = "stadium_detail";
    public static final String POSITION = "position";
    public static final String SINGLE_IMAGE = "single_image";
    public static final String IS_SINGLE_IMAGE = "is_single_image";

    /**
     * Stays empty in single-image mode. In list mode it is replaced by the unwrapped list, which
     * may be null.
     */
    List<StadiumDetails> stadiumDetailsList = new ArrayList<>();
    private int position = 0;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private String singleImage = "";
    private boolean isSingleImage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        ButterKnife.bind(this);

        isSingleImage = getIntent().getBooleanExtra(IS_SINGLE_IMAGE, false);

        if (isSingleImage) {
            singleImage = getIntent().getStringExtra(SINGLE_IMAGE);
            viewPager.setAdapter(new FullScreenAdapter(this, stadiumDetailsList, true, singleImage));

        } else {
            stadiumDetailsList = Parcels.unwrap(getIntent().getParcelableExtra(STADIUM_DETAIL));
            position = getIntent().getIntExtra(POSITION, 0);
            // With no usable STADIUM_DETAIL extra the list is null: no adapter is set and the
            // pager stays blank.
            if (stadiumDetailsList != null) {
                viewPager.setAdapter(new FullScreenAdapter(this, stadiumDetailsList, false, ""));
                // Must follow setAdapter, because ViewPager ignores setCurrentItem with no
                // adapter. POSITION 2 opens the third image.
                viewPager.setCurrentItem(position);
            }
        }

    }

    @OnClick({R.id.relativeBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relativeBack:
                onBackPressed();
                break;
        }

    }

}
