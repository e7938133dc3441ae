/*
 * Steps through the pages one at a time, adding each as a full-screen overlay on the activity's
 * content frame. Each overlay dims the screen, cuts holes at its highlights and advances through
 * showPage(index + 1). Moving past the last page, or calling remove, drops the overlay and stores
 * true under the label in SharedPreferences. show checks that flag and does nothing once it is
 * set.
 */
package com.callenix.peiwan.widget.guide.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.callenix.peiwan.widget.guide.model.GuidePage;
import com.callenix.peiwan.widget.guide.model.HighLight;
import com.callenix.peiwan.widget.guide.model.RelativeGuide;

import java.util.List;

/**
 * Shows the guide pages one after another over the activity's content, and remembers (per
 * label) that the guide was shown.
 */
public class Controller {
    /**
     * SharedPreferences file name. Keys are guide labels, and the value becomes true once a guide
     * has ended.
     */
    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final String label;
    private final List<GuidePage> pages;
    /**
     * At most one page overlay is attached at a time, and this is it.
     */
    private GuideLayout current;

    public Controller(Activity activity, String label, List<GuidePage> pages) {
        this.activity = activity;
        this.label = label;
        this.pages = pages;
    }

    public void show() {
        // A null label skips the check and always shows. The flag is written only when the guide
        // ends, not when showing is skipped here.
        if (label != null && prefs().getBoolean(label, false)) {
            return;
        }
        showPage(0);
    }

    public void showPage(int index) {
        // Drops the previous page first so two overlays never stack. An index out of range, such
        // as index + 1 past the last page, ends the guide and records the label.
        removeCurrent();
        if (index < 0 || index >= pages.size()) {
            remove();
            return;
        }
        // The activity's content frame. Adding to it last puts the overlay above the activity's
        // own views.
        ViewGroup content = activity.findViewById(android.R.id.content);
        current = new GuideLayout(activity, pages.get(index), index);
        content.addView(current, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Ends the guide and marks its label shown. */
    public void remove() {
        removeCurrent();
        if (label != null) {
            // apply writes the flag in the background, so show() can be called again at once.
            prefs().edit().putBoolean(label, true).apply();
        }
    }

    private void removeCurrent() {
        // Skips an overlay that is already detached; the reference is cleared either way.
        if (current != null && current.getParent() != null) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** One page: the dimmed background with holes at the highlights, and the page's views. */
    @SuppressLint("ViewConstructor")
    private class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final int index;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page, int index) {
            super(context);
            this.page = page;
            this.index = index;
            // A FrameLayout normally skips onDraw, and the dim background and holes are drawn
            // there.
            setWillNotDraw(false);
            // The software layer gives the overlay its own bitmap, so CLEAR erases to transparent
            // and the activity shows through the holes.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            // Being clickable makes the overlay take every touch, including touches inside the
            // holes, so views underneath get none.
            setClickable(true);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            if (page.isEverywhereCancelable()) {
                // A tap anywhere moves on. On the last page, index + 1 is out of range and ends
                // the guide.
                setOnClickListener(v -> showPage(index + 1));
            }
            if (page.getLayoutRes() != 0) {
                // Inflating with this as parent but not attached gives the view FrameLayout
                // params; it is then added by hand.
                View view = LayoutInflater.from(context).inflate(page.getLayoutRes(), this, false);
                addView(view);
                for (int id : page.getClickToDismissIds()) {
                    View button = view.findViewById(id);
                    // Ids not found in the layout are skipped.
                    if (button != null) button.setOnClickListener(v -> showPage(index + 1));
                }
            }
            // The highlight rects come from on-screen positions and the guide margins from this
            // view's size, and neither is valid until after layout. Posting defers the work until
            // then.
            post(this::addRelativeGuides);
        }

        private void addRelativeGuides() {
            for (HighLight highLight : page.getHighLights()) {
                RelativeGuide guide = highLight.getRelativeGuide();
                if (guide != null) {
                    // The guide gets the Controller so its inflated views can move to or end
                    // pages.
                    guide.addGuideView(this, highLight.getRectF(this), Controller.this);
                }
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Covers everything with the page colour. Holes are then erased from it, and their
            // rects are worked out again on every draw.
            canvas.drawColor(page.getBackgroundColor());
            for (HighLight highLight : page.getHighLights()) {
                RectF rect = highLight.getRectF(this);
                switch (highLight.getShape()) {
                    case CIRCLE:
                        // Half the larger side, so the circle covers the whole rect. A 100×40 rect
                        // gives radius 50.
                        canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2f, clearPaint);
                        break;
                    case OVAL:
                        canvas.drawOval(rect, clearPaint);
                        break;
                    case ROUND_RECTANGLE:
                        canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), clearPaint);
                        break;
                    // RECTANGLE and any other shape take the plain rect.
                    default:
                        canvas.drawRect(rect, clearPaint);
                }
            }
        }
    }
}
