/*
 * The callback BannerVp calls for each page. The returned view is added to the pager as that page.
 */
package com.callenix.peiwan.mvp.chatroom.widget.roombanner.adapter;

import android.content.Context;
import android.view.View;

/**
 * Builds the page view of one banner item.
 */
public interface ViewHolder<T> {
    View getView(Context context, int position, T data);
}
