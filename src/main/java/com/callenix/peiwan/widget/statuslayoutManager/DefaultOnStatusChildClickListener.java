/*
 * Implements both callbacks as empty methods, so a subclass overrides only the empty or error
 * click it needs.
 */
package com.callenix.peiwan.widget.statuslayoutManager;

import android.view.View;

/**
 * 默认什么都不做，按需覆写。
 */
public class DefaultOnStatusChildClickListener implements OnStatusChildClickListener {
    @Override
    public void onEmptyChildClick(View view) {
    }

    @Override
    public void onErrorChildClick(View view) {
    }
}
