/*
 * A bottom popup of host actions for a chat room, laid out as a five-column grid. The constructor
 * builds the item list from the RoomBean and the room type, wraps it in a HostMenuAdapter and
 * sizes the window from dimension resources. Callers then attach an item-click listener with
 * setListener and open the popup with show. Items and their badge counts are computed once, at
 * construction, from the room state at that moment.
 */
package com.callenix.peiwan.mvp.chatroom.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.adapter.HostMenuAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.HostMenuBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.util.LoginUtils;

import java.util.ArrayList;
import java.util.List;

public class HostMenuPopWindow extends PopupWindow {
    /**
     * Room types that choose which extra items getData adds after the two common ones.
     */
    public static final int TYPE_PLAY = 0;
    public static final int TYPE_ORDER = 1;
    public static final int TYPE_MARRY = 2;
    public static final int TYPE_RADIO = 3;

    private Activity activity;
    private RoomBean roomBean;
    private HostMenuAdapter adapter;

    public HostMenuPopWindow(Activity context, RoomBean roomBean,int type) {
        activity = context;
        this.roomBean = roomBean;
        View view = LayoutInflater.from(activity).inflate(R.layout.popwindow_host_menu,
                null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        adapter = new HostMenuAdapter(getData(type));
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        recyclerView.setAdapter(adapter);

        setContentView(view);
        // Width leaves dp_30 of the screen width spare; height is a fixed dp_100.
        setWidth(ScreenUtils.getScreenWidth() - dimen(R.dimen.dp_30));
        setHeight(dimen(R.dimen.dp_100));
        setOutsideTouchable(true);
        setTouchable(true);
        // Focusable, so the popup takes input focus while it is shown.
        setFocusable(true);
        setAnimationStyle(R.style.PopAnimationBottom);
    }

    /**
     * Every list starts with the mic toggle and the down-mic item in the first two slots; what
     * follows depends on type. Play gives 3 or 4 items, order 5, marry 4, radio 3, and any other
     * type only the common 2.
     */
    private List<HostMenuBean> getData(int type) {
        List<HostMenuBean> datas = new ArrayList<>();

        // If the current user's uid is in close_mic_member, the first item offers to open the mic;
        // otherwise it offers to mute.
        if (roomBean.close_mic_member.contains(LoginUtils.getUid())){
            datas.add(new HostMenuBean(activity.getString(R.string.open_mic), R.mipmap.icon_host_jingyin));
        }else {
            datas.add(new HostMenuBean(activity.getString(R.string.mute), R.mipmap.icon_host_no_jingyin));

        }
        datas.add(new HostMenuBean(activity.getString(R.string.down_mic), R.mipmap.icon_host_xiamai));

        switch (type) {
            case TYPE_PLAY:
                HostMenuBean bean = new HostMenuBean(activity.getString(R.string.up_mic_queue), R.mipmap.icon_host_shiyin);
                // Badge shows how many members are waiting in the shiyin queue.
                bean.setRedNum(roomBean.shiyin_member.size());
                datas.add(bean);
                // The charm-clearing item appears only when is_usercp is "1".
                if (roomBean.roomInfo.is_usercp.equals("1")) {
                    datas.add(new HostMenuBean(activity.getString(R.string.clear_charm_value), R.mipmap.icon_host_qingkong));
                }

                break;
            case TYPE_ORDER:
                HostMenuBean bean1 = new HostMenuBean(activity.getString(R.string.point_order_queue), R.mipmap.icon_host_diandan);
                bean1.setRedNum(roomBean.diandan_member.size());
                datas.add(bean1);
                HostMenuBean bean2 = new HostMenuBean(activity.getString(R.string.audition_queue), R.mipmap.icon_host_shiyin);
                bean2.setRedNum(roomBean.shiyin_member.size());
                datas.add(bean2);
                // paidan_status 1 shows the in-progress label and any other value the start label;
                // both use the same icon.
                if (roomBean.paidan_status == 1) {
                    datas.add(new HostMenuBean(activity.getString(R.string.sending_order), R.mipmap.icon_host_paidan));
                } else {
                    datas.add(new HostMenuBean(activity.getString(R.string.send_order), R.mipmap.icon_host_paidan));
                }
                break;
            case TYPE_MARRY:
                // showLove.type "1" picks the heartbeat setting; any other value picks team fight,
                // which also changes how the badge below is counted.
                if (roomBean.showLove.type.equals("1")){
                    datas.add(new HostMenuBean(activity.getString(R.string.heartbeat_setting), R.mipmap.icon_host_setting));

                }else {
                    datas.add(new HostMenuBean(activity.getString(R.string.team_fight_setting), R.mipmap.icon_host_setting));
                }
                HostMenuBean bean3 = new HostMenuBean(activity.getString(R.string.wait_stage), R.mipmap.icon_host_shiyin);

                if (roomBean.showLove.type.equals("1")){
                    bean3.setRedNum(roomBean.shiyin_member.size());
                }else {
                    // Team-fight badge totals both sides: 2 red and 3 blue auditioners show 5.
                    bean3.setRedNum(roomBean.red_audition_member.size()+roomBean.blues_audition_member.size());
                }
                datas.add(bean3);
                break;
            case TYPE_RADIO:
                HostMenuBean bean4 = new HostMenuBean(activity.getString(R.string.up_mic_queue), R.mipmap.icon_host_shiyin);
                bean4.setRedNum(roomBean.shiyin_member.size());
                datas.add(bean4);
                break;
        }

        return datas;
    }

    public void setListener(BaseQuickAdapter.OnItemClickListener listener) {
        // The adapter exists from the constructor on, so this can be called at any time before
        // show.
        adapter.setOnItemClickListener(listener);
    }

    public void show() {
        // Anchored to the activity's content view at the bottom, lifted dp_50 above the bottom
        // edge.
        showAtLocation((View) activity.findViewById(android.R.id.content), Gravity.BOTTOM, 0,
                dimen(R.dimen.dp_50));
    }

    private int dimen(int id) {
        // Converts a dimension resource to whole pixels for the current screen density.
        return activity.getResources().getDimensionPixelSize(id);
    }
}
