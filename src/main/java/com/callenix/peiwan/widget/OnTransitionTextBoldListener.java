/*
 * Extends the indicator library's text transition. The setters return this subclass so calls can
 * be chained, and after the inherited colour and size step, each tab's text turns bold once its
 * selection passes one half.
 */
package com.callenix.peiwan.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/**
 * The text colour/size transition, plus bold text on the tab that is more than half selected.
 */
public class OnTransitionTextBoldListener extends OnTransitionTextListener {

    @Override
    public OnTransitionTextBoldListener setColor(int selectColor, int unSelectColor) {
        super.setColor(selectColor, unSelectColor);
        return this;
    }

    @Override
    public OnTransitionTextBoldListener setSizeId(Context context, int selectSizeId, int unSelectSizeId) {
        super.setSizeId(context, selectSizeId, unSelectSizeId);
        return this;
    }

    @Override
    public void onTransition(View view, int position, float selectPercent) {
        super.onTransition(view, position, selectPercent);
        TextView textView = getTextView(view, position);
        if (textView != null) {
            // The test is strictly above 0.5, so a tab at exactly halfway, as when a swipe is
            // midway between two tabs, stays regular.
            textView.setTypeface(selectPercent > 0.5f ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
