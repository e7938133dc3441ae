/*
 * Holds the views of an appointed-gift plane banner and fills them from AppointedGiftPlane.
 * createView inflates the layout and sizes it by animation_type. The constructor binds the fields
 * through ButterKnife. setData sets the texts, the gift image and the room id, and for the
 * "static" type it loads a still background into the frame view with Glide. Pressing the button
 * closes the current room and joins the plane's room.
 */
package com.callenix.peiwan.mvp.chatroom.anim.plane;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DimenRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.ChatRoomEngine;
import com.callenix.peiwan.mvp.chatroom.bean.plane.AppointedGiftPlane;
import com.callenix.peiwan.widget.imageframe.AnimImageView;

public class AppointedPlaneViewHolder {

    @BindView(R.id.iv_frame)
    AnimImageView ivFrame;
    @BindView(R.id.tv_plane)
    TextView tvPlane;
    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.bt_plane)
    Button btPlane;

    /**
     * Set by setData and read by clickPlane, so setData must run before a click is handled.
     */
    private String roomId;
    private View planeView;

    /**
     * ButterKnife.bind fills the four annotated fields and attaches the click handler. The view
     * must contain all four ids.
     */
    public AppointedPlaneViewHolder(View view) {
        this.planeView = view;
        ButterKnife.bind(this, view);
    }

    public void setData(AppointedGiftPlane data) {
        // Only the "static" type gets a Glide background; other types leave ivFrame to the frame
        // animation.
        if ("static".equals(data.animation_type)) {
            fetchPlaneBackground(data.static_img);
        }
        tvPlane.setText(data.getPlaneText());
        DFImage.getInstance().display(ivGift, data.getGift_img());
        btPlane.setText(data.getExplain());
        roomId = data.getRoom_id();
    }

    @OnClick(R.id.bt_plane)
    void clickPlane() {
        ChatRoomEngine roomEngine = IApp.getInstance().roomEngine;
        // Clicking while already in the target room does nothing. Otherwise the current room is
        // closed before the new one is joined.
        if (roomEngine.roomBean.room_id.equals(roomId))
            return;
        String msg = "飞机跳转需要关闭当前聊天室！";
        roomEngine.close(msg);// 关闭当前房间，跳转其他房间
        roomEngine.joinRoom(roomId);
    }

    private void fetchPlaneBackground(String url) {
        // Loads at the image's original size. A placeholder of 0 sets no placeholder, and on
        // failure the theme colour is shown.
        Glide.with(planeView.getContext())
                .load(url)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .placeholder(0)
                .error(R.color.colorTheme)
                .into(ivFrame);
    }

    static View createView(AppointedGiftPlane data, Context mContext) {
        View planeView = View.inflate(mContext, R.layout.layout_appoint_gift_plane, null);
        int height;
        int topMargin;
        // The view is always full width. "big_dynamic" is 300dp tall just below the status bar,
        // "small_dynamic" is 100dp tall at 30dp. Any other type, including "static", is 32dp tall
        // at 60dp.
        switch (data.animation_type) {
            case "big_dynamic":
                height = dimen(R.dimen.dp_300);
                topMargin = BarUtils.getStatusBarHeight();// 大飞机
                break;
            case "small_dynamic":
                height = dimen(R.dimen.dp_100);
                topMargin = dimen(R.dimen.dp_30); // 小飞机
                break;
            default:
                height = dimen(R.dimen.dp_32);
                topMargin = dimen(R.dimen.dp_60); // 静态飞机
                break;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.topMargin = topMargin;
        planeView.setLayoutParams(params);
        return planeView;
    }

    private static int dimen(@DimenRes int resId) {
        // Converts a dimension resource to whole pixels through the application context.
        return IApp.getInstance().getContext().getResources().getDimensionPixelSize(resId);
    }
}
