/*
 * RecyclerView decoration that leaves spaceHeight pixels below every item and paints the whole
 * RecyclerView with color, so the gaps show that color.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * description：简易通用分割线
 */

public class ColorDividerDecoration extends RecyclerView.ItemDecoration {
    public int spaceHeight;
    public int color;

    public ColorDividerDecoration(Context context, int spaceHeight, int color) {
        super();
        this.spaceHeight = spaceHeight;
        // color arrives as a color resource id; 0 means none and stores -1, which as an ARGB int
        // is opaque white.
        if (color == 0) this.color = -1;
        else this.color = context.getResources().getColor(color);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Repeated for each item laid out, always with the same color.
        parent.setBackgroundColor(color);
        outRect.bottom = spaceHeight;

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
