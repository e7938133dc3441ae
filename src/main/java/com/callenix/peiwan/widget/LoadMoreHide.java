/*
 * A SimpleLoadMoreView whose end view id is 0, so there is no view for the load-end state.
 */
package com.callenix.peiwan.widget;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

/**
 * A load-more row with a loading and a failed state but no end row: when the list has no more,
 * the row disappears.
 */
public final class LoadMoreHide extends SimpleLoadMoreView {
    @Override
    protected int getLoadEndViewId() {
        return 0;
    }
}
