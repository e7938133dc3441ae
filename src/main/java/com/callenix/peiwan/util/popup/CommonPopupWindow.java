/*
 * Creates a focusable PopupWindow around an inflated layout. The Builder inflates the layout and
 * hands the view and layout id to the ViewInterface, so the caller can find and wire children; it
 * then builds the window with the configured size. The content is measured once at construction,
 * so getWidth and getHeight can answer before the window is shown, for example to compute show
 * offsets.
 */
package com.callenix.peiwan.util.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout; the builder's listener binds the inflated view. Touches
 * outside close it. getHeight/getWidth report the content's measured size.
 */
public class CommonPopupWindow extends PopupWindow {
    private final View mContentView;

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private CommonPopupWindow(View contentView, int width, int height) {
        // The last argument makes the window focusable, so it takes input away from the screen
        // behind it.
        super(contentView, width, height, true);
        mContentView = contentView;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // UNSPECIFIED used as a whole spec means size 0 with no limit, so the view reports its
        // natural size; later changes to the content are not measured again here.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    public int getWidth() {
        return mContentView.getMeasuredWidth();
    }

    @Override
    public int getHeight() {
        return mContentView.getMeasuredHeight();
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        private int width;
        private int height;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            // Inflated without a parent, so layout params on the root element of the layout are
            // not applied.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            if (listener != null) {
                listener.getChildView(view, layoutResId);
            }
            return new CommonPopupWindow(view, width, height);
        }
    }
}
