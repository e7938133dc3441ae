/*
 * Reserves a strip under each row of a vertical RecyclerView and paints a line inside it.
 * getItemOffsets makes the room and onDraw fills it, and both ask hasLine, so a row without a line
 * gets neither space nor paint.
 */
package com.callenix.peiwan.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向列表的分割线：高 height、颜色 color，左右上下留出边距；drawLast 为 false 时最后一项下面不画。
 */
public class Divider extends RecyclerView.ItemDecoration {
    private final int height;
    private final boolean drawLast;
    private final int marginLeft;
    private final int marginTop;
    private final int marginRight;
    private final int marginBottom;
    private final Paint paint = new Paint();

    public Divider(int height, int color, boolean drawLast, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        this.height = height;
        this.drawLast = drawLast;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
        paint.setColor(color);
    }

    /**
     * Only the row at the last adapter position is skipped, and only when drawLast is false; with
     * no adapter every row gets a line.
     */
    private boolean hasLine(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return drawLast || adapter == null || position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set; the left and right margins shorten the painted line but
        // add no item offset.
        outRect.set(0, 0, 0, hasLine(view, parent) ? marginTop + height + marginBottom : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + marginLeft;
        // The line spans the RecyclerView's width inside its padding, less marginLeft and
        // marginRight.
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(child, parent)) continue;
            // The reserved strip begins below the child's layout bottom margin, so with marginTop
            // 4 and height 2 the line fills pixels 4 to 6 of that strip.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin + marginTop;
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
