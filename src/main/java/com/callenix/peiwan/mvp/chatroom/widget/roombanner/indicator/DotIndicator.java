/*
 * A horizontal row of dot views, one per banner page. setCount rebuilds the row and setCurrent
 * recolors it.
 */
package com.callenix.peiwan.mvp.chatroom.widget.roombanner.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots under the room banner: one a page, the current one white.
 */
public class DotIndicator extends LinearLayout {
    private int current;

    public DotIndicator(Context context) {
        this(context, null);
    }

    public DotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setCount(int count) {
        removeAllViews();
        // Six dp in pixels. At density 3 the dots are 18 px with 9 px margins on each side.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        // One page or none needs no indicator, so the row is hidden.
        setVisibility(count > 1 ? VISIBLE : GONE);
        setCurrent(0);
    }

    public void setCurrent(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            // Each dot gets a fresh drawable, so the dots never share one background.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The other dots are white at half alpha.
            dot.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            getChildAt(i).setBackground(dot);
        }
    }

    public int getCurrent() {
        return current;
    }
}
