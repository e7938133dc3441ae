/*
 * Shows a full-screen bottom popup with a chat room's red and blue team waiting queues, and a
 * two-tab indicator to switch between them. The constructor fills the member list before building
 * the view, because getContentView hands that list to the adapter. Tab switches and notifyData
 * rebuild the list from the RoomBean and push it with setNewData. Non-hosts get a button that
 * sends a join or leave request over the WebSocket. Tapping a queued member's child view opens a
 * seat picker that sends an admin mic request. The popup shows as soon as it is constructed,
 * unless the activity is finishing.
 */
package com.callenix.peiwan.mvp.chatroom.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.baselibrary.util.ToastUtils;
import com.callenix.peiwan.R;
import com.callenix.peiwan.adapter.TabAdapter;
import com.callenix.peiwan.mvp.chatroom.adapter.QueuAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.socket.request.BaseSocketRequest;
import com.callenix.peiwan.socket.requestbean.AdminPwMicBean;
import com.callenix.peiwan.socket.requestbean.FightMicBean;
import com.callenix.peiwan.util.Divider;
import com.callenix.peiwan.util.LoginUtils;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class MarrayPopuQueue {
    private PopupWindow pop;
    private Activity mContext;
    /**
     * 0 means red and any other value means blue. It decides which queue initData reads and which
     * team a join request names. It is updated by tab selection.
     */
    private int selectTeam = 0;
    private RoomBean bean;
    private TextView tvButton;
    private QueuAdapter adapter;
    /**
     * Must not be null, since getContentView unboxes it to choose the adapter mode and the
     * button's visibility.
     */
    private Boolean isHost;

    public MarrayPopuQueue(Activity mContext, RoomBean bean, Boolean isHost) {
        this.mContext = mContext;
        this.bean = bean;
        this.isHost = isHost;
        // initData must run before init. getContentView passes list to QueuAdapter, so the reverse
        // order would give the adapter a null list.
        initData();
        init();
    }

    private void init() {
        pop = new PopupWindow(mContext);
        pop.setContentView(getContentView());
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.PopAnimationBottom);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Shown at offset 0,0 over the activity's content root. It is skipped while the activity
        // is finishing, so no window is added to an activity that is going away.
        if (!mContext.isFinishing()) {
            pop.showAtLocation((View) mContext.findViewById(android.R.id.content), 0, 0, 0);
        }
    }

    /**
     * Replaced by a new ArrayList on every initData call, so callers must pass the new object to
     * the adapter rather than rely on the old reference.
     */
    private List<MemberInfo> list;

    private void initData() {
        list = new ArrayList<>();
        List<String> redIds;
        // Each uid in the selected team's queue is looked up in member_list. Uids with no entry
        // are skipped and queue order is kept. For example, queue [a, b, c] with b missing gives
        // [a, c].
        if (selectTeam == 0) {
            redIds = bean.red_audition_member;
        } else {
            redIds = bean.blues_audition_member;
        }
        for (int i = 0; i < redIds.size(); i++) {
            if (bean.member_list.get(redIds.get(i)) != null) {
                list.add(bean.member_list.get(redIds.get(i)));
            }
        }
    }

    /**
     * Same result as isShowing, but as a primitive. The null check covers calls made before init
     * assigns pop.
     */
    public boolean isPopShowing() {
        return pop != null && pop.isShowing();
    }


    public View getContentView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.marray_popu_queue, null);
        // A tap on other_view closes the popup if it is showing.
        View otherView = v.findViewById(R.id.other_view);
        otherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPopShowing()) {
                    pop.dismiss();
                }
            }
        });
        final FixedIndicatorView fixedIndicatorView = (FixedIndicatorView) v.findViewById(R.id.fix_indicator);
        ColorBar colorBar = new ColorBar(mContext, mContext.getResources().getColor(R.color.redTheme), 5);
        colorBar.setWidth(40);
        fixedIndicatorView.setScrollBar(colorBar);
        int select = mContext.getResources().getColor(R.color.redTheme);
        int unSelect = mContext.getResources().getColor(R.color.black);
        fixedIndicatorView.setOnTransitionListener
                (new OnTransitionTextListener().setColor(select, unSelect).setSize(15, 15));
        List<String> indicators = new ArrayList<>();
        indicators.add("红队候场");
        indicators.add("蓝队候场");
        TabAdapter tabAdapter = new TabAdapter(indicators, mContext);
        fixedIndicatorView.setAdapter(tabAdapter);
        // Tab 0 recolors the bar and the selected text redTheme, and any other tab uses sky. The
        // list is then rebuilt for the newly selected team and handed to the adapter.
        fixedIndicatorView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                selectTeam = select;
                if (selectTeam == 0) {
                    ColorBar colorBar = new ColorBar(mContext, mContext.getResources().getColor(R.color.redTheme), 5);
                    colorBar.setWidth(40);
                    fixedIndicatorView.setScrollBar(colorBar);
                    int selectColor = mContext.getResources().getColor(R.color.redTheme);
                    int unSelectColor = mContext.getResources().getColor(R.color.black);
                    fixedIndicatorView.setOnTransitionListener
                            (new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(15, 15));
                } else {
                    ColorBar colorBar = new ColorBar(mContext, mContext.getResources().getColor(R.color.sky), 5);
                    colorBar.setWidth(40);
                    fixedIndicatorView.setScrollBar(colorBar);
                    int selectColor = mContext.getResources().getColor(R.color.sky);
                    int unSelectColor = mContext.getResources().getColor(R.color.black);
                    fixedIndicatorView.setOnTransitionListener
                            (new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(15, 15));
                }
                initData();
                adapter.setNewData(list);
            }
        });
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recycle);
        tvButton = v.findViewById(R.id.tv_button);
        // Receives the list built in the constructor. Hosts get mode 3, everyone else mode 2.
        adapter = new QueuAdapter(list, isHost ? 3 : 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Adds a 1 dp divider in #f7f7f7 between rows.
        recyclerView.addItemDecoration(new Divider(dimen(R.dimen.dp_1), Color.parseColor("#f7f7f7"), false, dimen(R.dimen.dp_0), 0, 0, 0));
        recyclerView.setAdapter(adapter);
        // Hosts do not see the join/leave button. Its label and listener are still set below.
        if (isHost) {
            tvButton.setVisibility(View.GONE);
        } else {
            tvButton.setVisibility(View.VISIBLE);
        }
        // The label reads 退出 if the current user's uid is in either queue, and 加入候场 otherwise.
        if (bean.red_audition_member.contains(LoginUtils.getUid()) | bean.blues_audition_member.contains(LoginUtils.getUid())) {
            tvButton.setText("退出");
        } else {
            tvButton.setText("加入候场");
        }
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the user is queued, a "down" request is sent for each team whose queue holds
                // the uid, so two requests go out if both do. Otherwise an "up" request is sent
                // for the team on the selected tab. The label is not changed here; it is only
                // refreshed when notifyData receives new room data.
                if (bean.red_audition_member.contains(LoginUtils.getUid()) | bean.blues_audition_member.contains(LoginUtils.getUid())) {//退出
                    if (bean.red_audition_member.contains(LoginUtils.getUid())) {
                        WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("team_fight_mic_sequence", new FightMicBean(bean.room_id, "down", "red")));
                    }
                    if (bean.blues_audition_member.contains(LoginUtils.getUid())) {
                        WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("team_fight_mic_sequence", new FightMicBean(bean.room_id, "down", "blues")));
                    }
                } else {
                    if (selectTeam == 0) {
                        WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("team_fight_mic_sequence", new FightMicBean(bean.room_id, "up", "red")));
                    } else {
                        WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("team_fight_mic_sequence", new FightMicBean(bean.room_id, "up", "blues")));
                    }
                }
                pop.dismiss();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup closes before the seat dialog opens. The member is read through the
                // outer adapter field, which refers to the same adapter as the callback argument.
                pop.dismiss();
                final MemberInfo memberInfo = (MemberInfo) MarrayPopuQueue.this.adapter.getItem(position);
                if (memberInfo != null) {
                    final PlaySeatChooseDialog seatChooseDialog = new PlaySeatChooseDialog(mContext, bean, memberInfo);
                    seatChooseDialog.setOnSeatClickListener(new PlaySeatChooseDialog.OnSeatClickListener() {
                        @Override
                        public void onSeatNoMan(int idx) {
                            // On the red tab, only seats 0–4 are accepted, and on the blue tab
                            // only seats 5 and up. For example, seat 6 picked on the red tab shows
                            // the failure toast and sends nothing. The seat index is sent as a
                            // string.
                            if ((selectTeam == 0 && idx < 5) | (selectTeam == 1 && idx > 4)) {//选择的队伍符合
                                seatChooseDialog.dismiss();
                                WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("admin_pw_mic", new AdminPwMicBean(bean.room_id, memberInfo.uid, "" + idx)));
                            } else {
                                ToastUtils.show("队伍选择失败");
                            }
                        }

                        @Override
                        public void onSeatHasMan(int idx) {
                            ToastUtils.show("座位已经有人");
                        }
                    });
                    seatChooseDialog.show();
                } else {
                    ToastUtils.show("用户资料丢失");
                }
            }
        });
        return v;
    }

    /**
     * Turns a dimension resource into whole pixels for the divider.
     */
    protected int dimen(int resId) {
        return mContext.getResources().getDimensionPixelSize(resId);
    }

    /**
     * initData builds a new list object, which is then handed to the adapter so the shown
     * queue follows the latest room data.
     */
    public void notifyData(RoomBean bean) {
        // Runs only after construction has set adapter and tvButton. The currently selected tab is
        // kept, and the button label is recomputed from the new bean.
        this.bean = bean;
        initData();
        adapter.setNewData(list);
        if (bean.red_audition_member.contains(LoginUtils.getUid()) | bean.blues_audition_member.contains(LoginUtils.getUid())) {
            tvButton.setText("退出");
        } else {
            tvButton.setText("加入候场");
        }
    }

    /**
     * Boxed counterpart of isPopShowing with the same null-safe check.
     */
    public Boolean isShowing() {
        return pop != null && pop.isShowing();
    }
}
