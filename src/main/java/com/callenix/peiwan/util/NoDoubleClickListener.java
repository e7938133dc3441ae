/*
 * Filters clicks: a click counts only if at least one second has passed since the last accepted
 * click on the same view. Each view stores its own time under a view tag.
 */
package com.callenix.peiwan.util;

import android.view.View;

import com.callenix.peiwan.R;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 1000;

    @Override
    public void onClick(View v) {
        if (!isDoubleClick(v)) {
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);

    /**
     * 是否快速点击
     */
    public static boolean isDoubleClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Stores the time of the last accepted click on this view.
        Object tag = v.getTag(R.id.last_click_time);//同个View使用相同的key值，否则与前面View冲突
        if (tag == null) {
            v.setTag(R.id.last_click_time, currentTime);
            return false;
        }
        long lastClickTime = (long) tag;
        // Example: last accepted at 5000 ms; a click at 5600 gives 600 < 1000 and is rejected. A
        // click at 6000 gives 1000 and is accepted.
        boolean isDoubleClick = currentTime - lastClickTime < MIN_CLICK_DELAY_TIME;
        if (isDoubleClick) {
            com.callenix.baselibrary.util.ToastUtils.show("请不要点击过快！");
        } else {
            // Only accepted clicks update the stored time, so a burst of rejected clicks does not
            // keep extending the wait.
            v.setTag(R.id.last_click_time, currentTime);
        }
        return isDoubleClick;
    }
}
