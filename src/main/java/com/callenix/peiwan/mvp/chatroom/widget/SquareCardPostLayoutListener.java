/*
 * Transforms carousel items so the centred card is full size while its neighbours shrink and slide
 * sideways, and only the card nearest the centre shows its crown and shadow. The layout manager
 * calls transformChild for each child with its distance from the centre, measured in item
 * positions.
 */
package com.callenix.peiwan.mvp.chatroom.widget;

import android.view.View;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.ItemTransformation;
import com.callenix.app.libbase.util.ResourcesUtil;
import com.callenix.peiwan.R;

public class SquareCardPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    /**
     * Scale reached one position from the centre and kept for all cards further out.
     */
    private static final float SCALE_0_1 = 0.8378f;
    /**
     * Shifts every card left by this amount on top of its own offset.
     */
    private final int TRANSLATE_OFFSET = -dimen(R.dimen.dp_45);
    private final int TRANSLATE_0_1 = dimen(R.dimen.dp_106);
    private final int TRANSLATE_1_ALL =dimen(R.dimen.dp_97);

    @Override
    public ItemTransformation transformChild(View child, float itemPositionToCenterDiff, int orientation) {
        float absOffset = Math.abs(itemPositionToCenterDiff);
        float scale, translateX, translateY = 0f;
        float sign = Math.signum(itemPositionToCenterDiff);
        // Within one position, scale and shift change linearly: at 0.5 the scale is 1 - 0.1622·0.5
        // ≈ 0.919 and the shift is half of TRANSLATE_0_1. Beyond that, each further position adds
        // TRANSLATE_1_ALL.
        if (absOffset < 1f) {

            translateX = TRANSLATE_0_1 * absOffset;
            scale = 1 - (1 - SCALE_0_1) * absOffset;
        } else {

            translateX = TRANSLATE_0_1 + TRANSLATE_1_ALL * (absOffset - 1f);
            scale = SCALE_0_1;
        }
        translateX = TRANSLATE_OFFSET + sign * translateX;

        // At two or more positions away, the alphas are left as they were.
        if (absOffset < 0.5){
            child.findViewById(R.id.iv_select_crown).setAlpha(1f);
            child.findViewById(R.id.iv_select_shadow).setAlpha(1f);
        }else if (absOffset < 2){
            child.findViewById(R.id.iv_select_crown).setAlpha(0f);
            child.findViewById(R.id.iv_select_shadow).setAlpha(0f);
        }

        // The same scale applies to both axes, and there is no vertical shift.
        return new ItemTransformation(scale, scale, translateX, translateY);
    }

    private int dimen(int dpId) {
        return ResourcesUtil.getDimensionPixelSize(dpId);
    }
}
