/*
 * Inflates a layout into the overlay and places it beside a highlight rect, using FrameLayout
 * gravity and margins. Subclasses can bind the inflated view in onLayoutInflated and change the
 * computed margins in offsetMargin before the view is added.
 */
package com.callenix.peiwan.widget.guide.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.callenix.peiwan.widget.guide.core.Controller;

/**
 * A layout placed beside a highlight: to its left, top, right or bottom (gravity), padding away.
 */
public class RelativeGuide {

    /**
     * Placement handed to offsetMargin. A gravity of 0 means top-left.
     */
    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;
    }

    private final int layout;
    private final int gravity;
    private final int padding;

    /**
     * gravity is matched against Gravity.LEFT, TOP and RIGHT; any other value places the view
     * below. padding is the gap from the highlight.
     */
    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    /** Lets a subclass move the guide view; margins are those of a FrameLayout child. */
    protected void offsetMargin(MarginInfo marginInfo, ViewGroup parent, View guideView) {
    }

    /** Lets a subclass bind the inflated guide view. */
    protected void onLayoutInflated(View view, Controller controller) {
    }

    public void addGuideView(ViewGroup parent, RectF highLight, Controller controller) {
        // Inflated against the parent but not attached, so the parent's layout params apply; it is
        // added at the end.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // Runs before placement, so bindings are in place when the view is laid out.
        onLayoutInflated(view, controller);
        MarginInfo info = new MarginInfo();
        switch (gravity) {
            // Anchored to the parent's right edge so the view ends padding before the highlight,
            // whatever its width. With parent width 1080, highlight left 700 and padding 20,
            // rightMargin is 400. Its top lines up with the highlight's top.
            case Gravity.LEFT:
                info.gravity = Gravity.RIGHT;
                info.rightMargin = (int) (parent.getWidth() - highLight.left + padding);
                info.topMargin = (int) highLight.top;
                break;
            // Anchored to the bottom edge in the same way, so the view ends padding above the
            // highlight, left-aligned with it.
            case Gravity.TOP:
                info.gravity = Gravity.BOTTOM;
                info.bottomMargin = (int) (parent.getHeight() - highLight.top + padding);
                info.leftMargin = (int) highLight.left;
                break;
            case Gravity.RIGHT:
                info.leftMargin = (int) (highLight.right + padding);
                info.topMargin = (int) highLight.top;
                break;
            // Bottom, and the fallback for any other gravity. Margins are truncated to int.
            default:
                info.topMargin = (int) (highLight.bottom + padding);
                info.leftMargin = (int) highLight.left;
                break;
        }
        // Sees the computed margins and gravity, and may change them before they are applied.
        offsetMargin(info, parent, view);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gravity 0 becomes LEFT|TOP. A lone RIGHT or BOTTOM is kept, and FrameLayout places the
        // other axis at top or left.
        lp.gravity = info.gravity | (info.gravity == 0 ? Gravity.LEFT | Gravity.TOP : 0);
        lp.setMargins(info.leftMargin, info.topMargin, info.rightMargin, info.bottomMargin);
        parent.addView(view, lp);
    }
}
