/*
 * Reserves a band under each item and draws in it a centred row of lines. The number of lines
 * follows the adapter's count, and the dark line follows the first visible position.
 */
package com.app.globalgame.Ground.ground_details;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A page indicator under a horizontal list: one short line per item, the first visible item's
 * line drawn dark and the others light.
 */
public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * Read from system resources so sizes are in dp without a Context; for example, density 2
     * gives a 32 px band, 32 px lines and 8 px gaps.
     */
    private final float density = Resources.getSystem().getDisplayMetrics().density;
    private final int height = (int) (16 * density);
    private final float length = 16 * density, padding = 4 * density;
    private final Paint paint = new Paint();

    public LinePagerIndicatorDecoration() {
        paint.setStrokeWidth(2 * density);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With zero or one item nothing is drawn, although getItemOffsets still reserves the band.
        if (count < 2) return;
        // Requires a LinearLayoutManager; any other layout manager makes this cast throw.
        int active = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        // Centres the whole row of lines; for example, width 1080 px with three items at density 2
        // gives 3*32 + 2*8 = 112 px, so the first line starts at 484.
        float start = (parent.getWidth() - (length * count + padding * (count - 1))) / 2;
        // Places the lines in the middle of the bottom band that getItemOffsets reserves.
        float y = parent.getHeight() - height / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == active ? Color.DKGRAY : Color.LTGRAY);
            float x = start + i * (length + padding);
            c.drawLine(x, y, x + length, y, paint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Applied to every item, so in a horizontal list the band runs along the bottom of all of
        // them.
        outRect.bottom = height;
    }
}
