/*
 * Pairs a view with a hole shape, padding, corner radius and optional RelativeGuide. getRectF
 * gives the hole's rect relative to the overlay at call time.
 */
package com.callenix.peiwan.widget.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * A view to leave uncovered, in a shape, grown by padding on every side.
 */
public class HighLight {

    public enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    private final View view;
    private final Shape shape;
    private final int padding;
    private final int round;
    private final RelativeGuide relativeGuide;

    /**
     * Package-private, and round comes before padding. Mixing up these two ints swaps corner
     * radius and padding.
     */
    HighLight(View view, Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.relativeGuide = relativeGuide;
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    public RelativeGuide getRelativeGuide() {
        return relativeGuide;
    }

    /** The view's bounds in the coordinates of target, grown by padding. */
    public RectF getRectF(View target) {
        int[] viewLocation = new int[2];
        int[] targetLocation = new int[2];
        // Both positions are on-screen, so their difference places the view in target's
        // coordinates wherever the two sit in the hierarchy. A 40×40 view at (100,300) with target
        // at (0,75) and padding 8 gives (92,217,148,273). The rect is only meaningful once both
        // are laid out.
        view.getLocationOnScreen(viewLocation);
        target.getLocationOnScreen(targetLocation);
        float left = viewLocation[0] - targetLocation[0];
        float top = viewLocation[1] - targetLocation[1];
        return new RectF(left - padding, top - padding, left + view.getWidth() + padding, top + view.getHeight() + padding);
    }
}
