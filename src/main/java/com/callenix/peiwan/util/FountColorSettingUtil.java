/*
 * Sets a TextView's text color from a numeric code: 1 picks the red color resource, 2 orange, and
 * 3 violet. Any other code leaves the text color unchanged.
 */
package com.callenix.peiwan.util;

import android.content.Context;
import android.widget.TextView;

import com.callenix.peiwan.R;

public class FountColorSettingUtil {

    public static void setFountColor(Context context, TextView buttonA, int layout) {

        switch (layout) {
            case 1:
                buttonA.setTextColor(context.getResources().getColor(R.color.fount_tv_red));
                break;
            case 2:
                buttonA.setTextColor(context.getResources().getColor(R.color.fount_tv_orange));
                break;
            case 3:
                buttonA.setTextColor(context.getResources().getColor(R.color.fount_tv_violet));
                break;
        }

    }

}
