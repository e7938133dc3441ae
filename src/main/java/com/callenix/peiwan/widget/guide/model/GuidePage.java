/*
 * Holds the settings for one guide page, set by chained setters and read by Controller when it
 * builds the page overlay.
 */
package com.callenix.peiwan.widget.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One guide page: its background colour, highlighted views, an optional full-page layout and
 * the ids in that layout that go on to the next page.
 */
public class GuidePage {
    private final List<HighLight> highLights = new ArrayList<>();
    /**
     * Alpha 0xB2 (178 of 255) over black, which dims the screen by roughly 70%.
     */
    private int backgroundColor = 0xB2000000;
    /**
     * True means a tap anywhere on the overlay moves on.
     */
    private boolean everywhereCancelable = true;
    /**
     * 0 means no page layout is inflated.
     */
    private int layoutRes;
    /**
     * Starts empty so the overlay's loop over ids has nothing to do when no layout is set.
     */
    private int[] clickToDismissIds = new int[0];

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, RelativeGuide relativeGuide) {
        // Uses no padding, so the hole matches the view's bounds.
        return addHighLight(view, shape, 0, relativeGuide);
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int padding, RelativeGuide relativeGuide) {
        // The HighLight constructor takes round before padding, and round is always 0 here, so a
        // ROUND_RECTANGLE added this way draws with corner radius 0.
        highLights.add(new HighLight(view, shape, 0, padding, relativeGuide));
        return this;
    }

    public GuidePage setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes, int... clickToDismissIds) {
        this.layoutRes = layoutRes;
        // Varargs with no ids given make an empty array, so no button leads to the next page.
        this.clickToDismissIds = clickToDismissIds;
        return this;
    }

    public List<HighLight> getHighLights() {
        // The live list, which the overlay walks on every draw.
        return highLights;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public int[] getClickToDismissIds() {
        return clickToDismissIds;
    }
}
