/*
 * Builds a four-column grid of four fixed entries inside a RelativeLayout and passes each grid tap
 * on to one optional listener as the tapped position.
 */
package com.callenix.peiwan.widget;

import android.content.Context;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatsocket.AppsAdapter;
import com.callenix.peiwan.mvp.chatsocket.bean.AppBean;

import java.util.ArrayList;

/**
 * 私聊键盘的“更多”面板：拍照、相册、语音通话、礼物，点击回调位置 0 到 3。
 */
public class SimpleAppsGridView extends RelativeLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public SimpleAppsGridView(Context context) {
        super(context);
        GridView gridView = new GridView(context);
        gridView.setNumColumns(4);
        // The order of these adds fixes the positions callers receive: camera 0, album 1, call 2,
        // gift 3. Reordering them changes what every listener gets.
        ArrayList<AppBean> apps = new ArrayList<>();
        apps.add(new AppBean(R.drawable.chat_app_icon, context.getString(R.string.chat_app_camera)));
        apps.add(new AppBean(R.drawable.chat_app_icon, context.getString(R.string.chat_app_album)));
        apps.add(new AppBean(R.drawable.chat_app_icon, context.getString(R.string.chat_app_call)));
        apps.add(new AppBean(R.drawable.chat_app_icon, context.getString(R.string.chat_app_gift)));
        gridView.setAdapter(new AppsAdapter(context, apps));
        // The field is read at tap time, so the listener may be set after construction. Until one
        // is set, taps are ignored.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(position);
        });
        // The grid fills the width and wraps its height, so the panel is as tall as its one row of
        // four entries.
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
