// Stand-in for CarouselLayoutManager (azoft): items stacked around the centre, optionally in a circle, shaped by a PostLayoutListener.
package com.azoft.carousellayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private final boolean circleLayout;
    private int maxVisibleItems = 2;
    private PostLayoutListener postLayoutListener;
    private int itemSize;
    /** Scroll in pixels; scroll / itemSize is the (fractional) centred position. */
    private int scroll;
    private int pendingPosition = RecyclerView.NO_POSITION;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        // Any orientation value is accepted here, unlike the library's constructor, which throws
        // IllegalArgumentException unless it is HORIZONTAL or VERTICAL; with another value both
        // canScroll methods return false, so the list never scrolls.
        this.orientation = orientation;
        this.circleLayout = circleLayout;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    /** Offset of an item from the centre, in pixels, for its distance from the centre in items. */
    protected int getCardOffsetByPositionDiff(float itemPositionDiff) {
        // In this stub the offset grows linearly, half an item size per item of distance: with
        // itemSize 200 and a diff of 1.5, round(1.5 * 200 / 2) gives 150 px. The library's version
        // instead scales the free space beside the centre item along a smoothed curve of the diff.
        return Math.round(itemPositionDiff * itemSize / 2f);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL && getChildCount() > 0;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL && getChildCount() > 0;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int delta = position * itemSize - scroll;
        if (orientation == HORIZONTAL) recyclerView.smoothScrollBy(delta, 0);
        else recyclerView.smoothScrollBy(0, delta);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int before = scroll;
        scroll += delta;
        if (!circleLayout) scroll = Math.max(0, Math.min(scroll, (state.getItemCount() - 1) * itemSize));
        fill(recycler, state);
        return scroll - before;
    }

    /** Pixels to scroll so the nearest item is centred. */
    int getOffsetToCenter() {
        if (itemSize == 0) return 0;
        return Math.round(scroll / (float) itemSize) * itemSize - scroll;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        if (itemSize == 0) {
            View probe = recycler.getViewForPosition(0);
            addView(probe);
            measureChildWithMargins(probe, 0, 0);
            itemSize = orientation == HORIZONTAL ? getDecoratedMeasuredWidth(probe) : getDecoratedMeasuredHeight(probe);
            removeAndRecycleView(probe, recycler);
        }
        if (pendingPosition != RecyclerView.NO_POSITION) {
            scroll = pendingPosition * itemSize;
            pendingPosition = RecyclerView.NO_POSITION;
        }
        fill(recycler, state);
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0 || itemSize == 0) return;
        float center = scroll / (float) itemSize;
        int first = (int) Math.floor(center);
        // Nearest first, so each adapter position is shown once, at its place nearest the centre.
        List<Integer> positions = new ArrayList<>();
        List<Float> diffs = new ArrayList<>();
        for (int k = 0; k <= maxVisibleItems + 1; k++) {
            for (int p : new int[]{first + k, first - k}) {
                int adapterPos = circleLayout ? Math.floorMod(p, count) : p;
                float diff = p - center;
                if (adapterPos < 0 || adapterPos >= count || positions.contains(adapterPos) || Math.abs(diff) > maxVisibleItems) continue;
                positions.add(adapterPos);
                diffs.add(diff);
            }
        }
        // Farthest added first so the centre item is drawn on top.
        for (int i = positions.size() - 1; i >= 0; i--) {
            View child = recycler.getViewForPosition(positions.get(i));
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            int offset = getCardOffsetByPositionDiff(diffs.get(i));
            int left = (getWidth() - w) / 2 + (orientation == HORIZONTAL ? offset : 0);
            int top = (getHeight() - h) / 2 + (orientation == VERTICAL ? offset : 0);
            layoutDecoratedWithMargins(child, left, top, left + w, top + h);
            if (postLayoutListener != null) {
                ItemTransformation t = postLayoutListener.transformChild(child, diffs.get(i), orientation);
                child.setScaleX(t.mScaleX);
                child.setScaleY(t.mScaleY);
                child.setTranslationX(t.mTranslationX);
                child.setTranslationY(t.mTranslationY);
            }
        }
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) recycler.recycleView(holder.itemView);
    }

    public interface PostLayoutListener {
        ItemTransformation transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }
}
