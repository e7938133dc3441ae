/*
 * Gives every item 4dp on all four sides, so two neighbouring items end up 8dp apart and the outer
 * edge gets 4dp.
 */
package com.callenix.peiwan.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the same small margin (4dp) around every item.
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {
    private final int margin;

    public MarginDecoration(Context context) {
        // Computed once at construction: density 3 gives 12.5, which truncates to 12.
        margin = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(margin, margin, margin, margin);
    }
}
