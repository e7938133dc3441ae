/*
 * Shows a centred horizontal row of dots, one per page, each a plain View whose selector
 * background reflects its selected state. initIndicator rebuilds the row and selects the first
 * dot, and setSelectedPage then moves the selection. setSelectedPage needs initIndicator to have
 * run first, because the list is created there.
 */
package com.callenix.peiwan.mvp.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.callenix.peiwan.R;

import java.util.ArrayList;
import java.util.List;

public class PageIndicatorView extends LinearLayout {
    private Context mContext = null;
    private int dotSize;
    private int margins;
    // 创建点Indicator的集合
    private List<View> indicatorViews = null;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
        // Dot size and spacing, converted to pixels once here.
        dotSize = dimen(R.dimen.dp_6);
        margins = dimen(R.dimen.dp_4);
    }


    /**
     * Calling this again replaces all dots. A count of 0 or less leaves the row empty with nothing
     * selected.
     */
    public void initIndicator(int count) {
        // 先清空，避免重复添加
        if (indicatorViews == null) {
            indicatorViews = new ArrayList<View>();
        } else {
            indicatorViews.clear();
            removeAllViews();
        }
        // 绘制
        LinearLayout.LayoutParams params = new LayoutParams(dotSize, dotSize);
        // Margins on every side, so neighbouring dots end up 2·margins apart.
        params.setMargins(margins, margins, margins, margins);
        for (int i = 0; i < count; i++) {
            View view = new View(mContext);
            view.setBackgroundResource(R.drawable.indicator_room_selector);
            addView(view, params);
            indicatorViews.add(view);
        }
        if (indicatorViews.size() > 0) {
            indicatorViews.get(0).setSelected(true);
        }
    }

    /**
     * 系统底部 page Indicator 切换处理
     */
    public void setSelectedPage(int position) {
        // Only the dot at position becomes selected; a position outside 0..size-1 leaves every dot
        // unselected.
        for (int i = 0; i < indicatorViews.size(); i++) {
            if (i == position) {
                indicatorViews.get(i).setSelected(true);
            } else {
                indicatorViews.get(i).setSelected(false);
            }
        }
    }

    private int dimen(int dpId) {
        return getResources().getDimensionPixelSize(dpId);
    }
}
