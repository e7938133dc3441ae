/*
 * Receives the clicked view from the empty or the error status view, with one method for each
 * kind.
 */
package com.callenix.peiwan.widget.statuslayoutManager;

import android.view.View;

/**
 * 空数据、出错布局里可点击控件的回调。
 */
public interface OnStatusChildClickListener {
    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);
}
