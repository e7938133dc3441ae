/*
 * Shows a full-screen popup listing the members waiting in the red or the blue team's queue of a
 * room. It lets the current user join or leave a queue, and lets the host place a queued member on
 * a seat. The constructor runs initData before init because getContentView builds the adapter from
 * the list that initData fills. selectTeam (0 red, 1 blue) is shared by the tab listener,
 * initData, the join/exit button and the seat check. notifyData swaps in a newer RoomBean and
 * refreshes the list and button label; it relies on adapter and tvButton, which only
 * getContentView sets.
 */
package com.callenix.peiwan.mvp.chatroom.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.app.libbase.template.widget.ToastUtil;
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
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class MarryPopupQueue {

    Activity mContext;
    RoomBean bean;
    private PopupWindow pop;

    private QueuAdapter adapter;
    private TextView tvButton;
    /**
     * Unboxed in getContentView, so it must not be null or building the view throws.
     */
    private Boolean isHost;

    /**
     * initData must run first: init calls getContentView, which hands this.list to the new
     * adapter.
     */
    public MarryPopupQueue(Activity context, RoomBean bean, Boolean isHost) {
        mContext = context;
        this.bean = bean;
        this.isHost = isHost;
        initData();
        init();
    }

    /**
     * With MATCH_PARENT in both directions and placement at 0,0 with no gravity on the content
     * root, the popup covers the whole activity window.
     */
    private void init() {
        pop = new PopupWindow(mContext);
        View view = getContentView();

        pop.setContentView(view);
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
        // Skips showing when the activity is finishing, since its window can no longer host the
        // popup.
        if (!mContext.isFinishing()) {
            pop.showAtLocation((View) mContext.findViewById(android.R.id.content), Gravity.NO_GRAVITY, 0, 0);
        }
    }


    /**
     * Tab index of the team being shown: 0 is the red tab and 1 the blue tab, matching the order
     * the tab titles are added.
     */
    int selectTeam = 0;



    /**
     * Members of the selected team's queue, rebuilt as a new list by each initData call.
     */
    private List<MemberInfo> list;

    /**
     * Picks the red or blue id list by selectTeam and resolves each id through member_list. Ids
     * with no entry are skipped, so the list can be shorter than the id list: ids a, b, c with b
     * missing from member_list give two entries.
     */
    private void initData() {
        list = new ArrayList<>();
        List<String> red_audition_member;
        if(selectTeam==0){
            red_audition_member = bean.red_audition_member;

        }else {
            red_audition_member = bean.blues_audition_member;

        }
        for (int i = 0; i < red_audition_member.size(); i++) {
            if(bean.member_list.get(red_audition_member.get(i))!=null)
            list.add(bean.member_list.get(red_audition_member.get(i)));
        }
    }

    public boolean isPopShowing() {
        PopupWindow p = pop;
        if (p != null) {
            return p.isShowing();
        } else {
            return false;
        }
    }

    public View getContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.marry_popup_queue, null);
        // Tapping other_view closes the popup.
        View otherView = view.findViewById(R.id.other_view);
        otherView.setOnClickListener(v -> {
            if (isPopShowing()) {
                pop.dismiss();
            }
        });
        FixedIndicatorView view1 = (FixedIndicatorView) view.findViewById(R.id.fix_indicator);
        ColorBar bar = new ColorBar(mContext, mContext.getResources().getColor(R.color.redTheme), 5);
        bar.setWidth(40);
        view1.setScrollBar(bar);
        // Selected tab text uses the red theme colour and unselected tabs black, both at size 15.
        view1.setOnTransitionListener(new OnTransitionTextListener().setColor(mContext.getResources().getColor(R.color.redTheme), mContext.getResources().getColor(R.color.black)).setSize(15, 15));
        List<String> list = new ArrayList<>();
        list.add(mContext.getString(R.string.red_team_wait_stage));
        list.add(mContext.getString(R.string.blue_team_wait_stage));
        view1.setAdapter(new TabAdapter(list, mContext));
        // On a tab change the bar and text colours switch to the team's colour, then the list is
        // rebuilt. Because initData creates a new list object, it must be passed to the adapter
        // again through setNewData.
        view1.setOnItemSelectListener((selectItemView, select, preSelect) -> {
            selectTeam = select;
            if(selectTeam==0){
                ColorBar redBar = new ColorBar(mContext, mContext.getResources().getColor(R.color.redTheme), 5);
                redBar.setWidth(40);
                view1.setScrollBar(redBar);
                view1.setOnTransitionListener(new OnTransitionTextListener().setColor(mContext.getResources().getColor(R.color.redTheme), mContext.getResources().getColor(R.color.black)).setSize(15, 15));
            }else {
                ColorBar blueBar = new
                        ColorBar(mContext, mContext.getResources().getColor(R.color.sky), 5);
                blueBar.setWidth(40);
                view1.setScrollBar(blueBar);
                view1.setOnTransitionListener(new OnTransitionTextListener().setColor(mContext.getResources().getColor(R.color.sky), mContext.getResources().getColor(R.color.black)).setSize(15, 15));
            }

            initData();
            adapter.setNewData(this.list);
        });
        RecyclerView recycle = (RecyclerView) view.findViewById(R.id.recycle);
        tvButton = (TextView) view.findViewById(R.id.tv_button);
        adapter = new QueuAdapter(this.list, isHost ? 3 : 2);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recycle.setLayoutManager(manager);
        // Divider one dp_1 high in a light grey between queue rows.
        Divider divider = new Divider(dimen(R.dimen.dp_1), Color.parseColor("#f7f7f7"), false, dimen(R.dimen.dp_0), 0, 0, 0);
        recycle.addItemDecoration(divider);
        recycle.setAdapter(adapter);
        //主持人不显示按钮
        if (isHost) {
            tvButton.setVisibility(View.GONE);
        } else {
            tvButton.setVisibility(View.VISIBLE);
        }

        // The label is exit if the current uid is in either team's queue, otherwise join.
        if (bean.red_audition_member.contains(LoginUtils.getUid())|bean.blues_audition_member.contains(LoginUtils.getUid())) {
            tvButton.setText(R.string.exit);
        } else {
            tvButton.setText(R.string.join_wait_stage);
        }
        // A queued user sends a "down" request for each queue holding their uid, so both if they
        // are in both. Otherwise an "up" request goes to the team of the current tab. The popup
        // then closes; the label is refreshed later through notifyData, not here.
        tvButton.setOnClickListener(v -> {
            if (bean.red_audition_member.contains(LoginUtils.getUid())|bean.blues_audition_member.contains(LoginUtils.getUid())) {
              if(bean.red_audition_member.contains(LoginUtils.getUid())){
                  WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("team_fight_mic_sequence", new FightMicBean(bean.room_id, "down","red")));
              }
                if(bean.blues_audition_member.contains(LoginUtils.getUid())){
                    WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("team_fight_mic_sequence", new FightMicBean(bean.room_id, "down","blues")));
                }
            } else {
                if(selectTeam==0) {
                    WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("team_fight_mic_sequence", new FightMicBean(bean.room_id, "up","red")));
                }else{
                    WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("team_fight_mic_sequence", new FightMicBean(bean.room_id, "up","blues")));
                }
            }

            pop.dismiss();

        });
        // The popup closes before the seat chooser opens for the tapped member. If no item exists
        // at that position, an error toast is shown instead.
        adapter.setOnItemChildClickListener((adapter, view2, position) -> {
            pop.dismiss();
            MemberInfo item = this.adapter.getItem(position);
            if (item == null) {

                ToastUtil.showErrorToast(mContext, R.string.user_data_lose);

                return;
            }

            PlaySeatChooseDialog dialog = new PlaySeatChooseDialog(mContext, bean, item);
            dialog.setOnSeatClickListener(new PlaySeatChooseDialog.OnSeatClickListener() {
                @Override
                public void onSeatNoMan(int seat) {
                    //将item发送到陪玩麦，红队1-4号位，蓝队5-8号位
                    Boolean isProper=false;
                    if(selectTeam==0&&seat<5){
                        isProper=true;
                    }
                    isProper |=selectTeam==1&&seat>4;
                    if(isProper) {
                        dialog.dismiss();
                        WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("admin_pw_mic", new AdminPwMicBean(bean.room_id, item.uid, seat + "")));

                    }else{
                        ToastUtil.showErrorToast(mContext, R.string.team_select_fail);

                    }
                }

                @Override
                public void onSeatHasMan(int seat) {
                    // An occupied seat only shows a toast; the chooser stays open.
                    ToastUtils.show(mContext.getString(R.string.seat_occupied));
                }
            });
            dialog.show();

        });
        return view;
    }


    /**
     * Rebuilds with the current selectTeam, so the tab the user is on is kept.
     */
    public void notifyData(RoomBean bean) {
        this.bean = bean;
        initData();
        adapter.setNewData(list);
        if (bean.red_audition_member.contains(LoginUtils.getUid())|bean.blues_audition_member.contains(LoginUtils.getUid())) {
            tvButton.setText(R.string.exit);
        } else {
            tvButton.setText(R.string.join_wait_stage);
        }

    }



    /**
     * Converts a dimension resource to whole pixels.
     */
    protected int dimen(int resId) {
        return mContext.getResources().getDimensionPixelSize(resId);
    }

    /**
     * Same result as isPopShowing, returned boxed.
     */
    public Boolean isShowing() {
        if (pop != null && pop.isShowing()) {
            return true;
        }
        return false;
    }

}
