// Stand-in for ViewPagerIndicator: fades a tab's text colour and size between unselected and selected.
package com.shizhefei.view.indicator.transition;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.shizhefei.view.indicator.Indicator;

public class OnTransitionTextListener implements Indicator.OnTransitionListener {
    private int selectColor = Color.BLACK;
    private int unSelectColor = Color.GRAY;
    private float selectSize = -1;
    private float unSelectSize = -1;
    private int sizeUnit = TypedValue.COMPLEX_UNIT_SP;

    public OnTransitionTextListener() {
    }

    public OnTransitionTextListener(float selectSize, float unSelectSize, int selectColor, int unSelectColor) {
        setColor(selectColor, unSelectColor);
        setSize(selectSize, unSelectSize);
    }

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    public OnTransitionTextListener setColorId(Context context, int selectColorId, int unSelectColorId) {
        return setColor(ContextCompat.getColor(context, selectColorId), ContextCompat.getColor(context, unSelectColorId));
    }

    /** Sizes in sp. */
    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        this.sizeUnit = TypedValue.COMPLEX_UNIT_SP;
        return this;
    }

    /** Sizes from dimension resources, in pixels. */
    public OnTransitionTextListener setSizeId(Context context, int selectSizeId, int unSelectSizeId) {
        this.selectSize = context.getResources().getDimension(selectSizeId);
        this.unSelectSize = context.getResources().getDimension(unSelectSizeId);
        this.sizeUnit = TypedValue.COMPLEX_UNIT_PX;
        return this;
    }

    public TextView getTextView(View tabItemView, int position) {
        // Gives null for a tab that is not a TextView, so that tab is skipped; the library casts
        // instead and fails on such a tab.
        return tabItemView instanceof TextView ? (TextView) tabItemView : null;
    }

    @Override
    public void onTransition(View view, int position, float selectPercent) {
        TextView textView = getTextView(view, position);
        if (textView == null) return;
        textView.setTextColor(blend(unSelectColor, selectColor, selectPercent));
        if (selectSize > 0 && unSelectSize > 0) {
            textView.setTextSize(sizeUnit, unSelectSize + (selectSize - unSelectSize) * selectPercent);
        }
    }

    private static int blend(int from, int to, float f) {
        return Color.argb(mix(Color.alpha(from), Color.alpha(to), f), mix(Color.red(from), Color.red(to), f),
                mix(Color.green(from), Color.green(to), f), mix(Color.blue(from), Color.blue(to), f));
    }

    private static int mix(int a, int b, float f) {
        return (int) (a + (b - a) * f);
    }
}
