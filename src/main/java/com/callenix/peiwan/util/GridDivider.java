/*
 * Gives every grid cell a width-wide offset on its right and bottom and paints both strips in one
 * colour, so lines run between cells and along the far edges.
 */
package com.callenix.peiwan.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid item lines of the given width and colour, drawn right of and below each item.
 */
public class GridDivider extends RecyclerView.ItemDecoration {
    private final int width;
    private final Paint paint = new Paint();

    public GridDivider(int width, int color) {
        this.width = width;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, width, width);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs down to bottom + width, filling the corner where it meets the
            // strip below.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom() + width, paint);
            // The bottom strip spans only the cell's own width; the corner comes from the right
            // strip.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + width, paint);
        }
    }
}
