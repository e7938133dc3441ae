/*
 * Declares what a chat-room screen calls to run its animations: mount rides, gifts to the whole
 * mic row, combo gift hits, entry effects, the server-wide speaker banner, and clearing all of
 * them. For rides and combo hits there is an init method and a separate add method. The init
 * method receives the container, activity, adapter or presenter; the add method takes the data
 * bean for one occurrence.
 */
package com.callenix.peiwan.listener;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.callenix.peiwan.mvp.chatroom.adapter.RoomMsgAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.BeginDoubleHintEvent;
import com.callenix.peiwan.mvp.chatroom.bean.GiftDoubleHitBean;
import com.callenix.peiwan.mvp.chatroom.bean.PlaneShowBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.mvp.chatroom.presenter.ChatRoomBasePresenter;
import com.callenix.peiwan.util.RoomAnimIntegrationUtil;
import com.callenix.peiwan.widget.GridViewNoScroll;

import java.util.List;

/**
 * The combo callback can be supplied either in doubleHitAnimInit or on its own through
 * douleListener, since both accept a RoomAnimIntegrationUtil.douleListener.
 */
public interface AnimListener {
    //播放座驾动画
    void planeAnimAdd(PlaneShowBean bean);
    //初始化座驾动画
    void planeAnimInit(Context context, ViewGroup view_plane);


    //播放礼物全麦动画
    void giftAnim(Activity context,List<String> msg_text,String gid, String nick, BaseAdapter roomMsgAdapter, GridViewNoScroll showgrid,RoomBean roombean);
    //播放礼物连击动画（连击礼物）
    void doubleHitAnimAdd(GiftDoubleHitBean bean);
    //播放礼物连击动画 接口
    void douleListener(RoomAnimIntegrationUtil.douleListener listener);
    //礼物连击动画初始化
    void doubleHitAnimInit(Activity mActivity, ChatRoomBasePresenter mPresenter, RoomMsgAdapter myRoomMsgAdapter, RoomBean mRoomBean,RoomAnimIntegrationUtil.douleListener listener);

    //进场动画
    void EntryAnim(Context context);


    //全服喇叭
    void SpeakerAnim(Context context, View rl_notice, ViewGroup root_view);

    //清空动画
    void ClearAllAnim();

    //开始移除动画
    void douleHintBegin(BeginDoubleHintEvent bean);
}
