// Stand-in for ViewPagerIndicator: a bar drawn with a drawable, at its own size or else the tab's.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

public class DrawableBar implements ScrollBar {
    protected final View view;
    protected final Drawable drawable;
    protected final Gravity gravity;

    public DrawableBar(Context context, int drawableId) {
        this(context, drawableId, Gravity.BOTTOM);
    }

    public DrawableBar(Context context, int drawableId, Gravity gravity) {
        this(context, ContextCompat.getDrawable(context, drawableId), gravity);
    }

    public DrawableBar(Context context, Drawable drawable, Gravity gravity) {
        this.view = new View(context);
        this.view.setBackground(drawable);
        this.drawable = drawable;
        this.gravity = gravity;
    }

    @Override
    public int getWidth(int tabWidth) {
        int w = drawable == null ? -1 : drawable.getIntrinsicWidth();
        return w > 0 ? w : tabWidth;
    }

    @Override
    public int getHeight(int tabHeight) {
        int h = drawable == null ? -1 : drawable.getIntrinsicHeight();
        return h > 0 ? h : tabHeight;
    }

    @Override
    public View getSlideView() {
        return view;
    }

    @Override
    public Gravity getGravity() {
        return gravity;
    }
}
