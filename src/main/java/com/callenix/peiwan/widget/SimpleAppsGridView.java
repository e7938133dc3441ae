package com.callenix.peiwan.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;

/**
 * The chat keyboard's extra panel: picture, camera, voice call and gift, four to a row.
 */
public class SimpleAppsGridView extends RelativeLayout {
    private static final String[] APPS = {"图片", "拍照", "语音通话", "礼物"};
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public SimpleAppsGridView(Context context) {
        super(context);
        GridView gridView = new GridView(context);
        gridView.setNumColumns(4);
        gridView.setGravity(Gravity.CENTER);
        gridView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, APPS));
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) mListener.onItemClick(position);
        });
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
