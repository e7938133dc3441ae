/*
 * Shows a guard ranking: the first three entries fill a podium header with gold, silver and bronze
 * slots, and the rest fill a list below it. The first time the user sees the fragment, it asks
 * GuardRankPresenter for the rank and sends the login token when there is one. The outcome arrives
 * through the GuardRankView callbacks this fragment implements. GuardRankSuccess splits the data
 * between RankList and list, and headerInfo then writes the podium and stores each slot's room id.
 * Tapping a podium slot or a list item joins that entry's room, but only when the user is logged
 * in and the socket reports status 1.
 */
package com.callenix.peiwan.mvp.chatroom.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.base.LazyMvpFragment;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.adapter.GuardAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.GuardRankBean;
import com.callenix.peiwan.mvp.chatroom.contract.GuardRankContract;
import com.callenix.peiwan.mvp.chatroom.presenter.GuardRankPresenter;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.util.LevelUtils;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.widget.rclayout.RCImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuardFragment extends LazyMvpFragment<GuardRankPresenter> implements GuardRankContract.GuardRankView, View.OnClickListener {
    @BindView(R.id.love_guard_rv)
    RecyclerView loveGuardRv;
    @BindView(R.id.guard_empty_ll)
    LinearLayout guardEmptyLl;
    /**
     * The header inflated in initData; headerInfo reads every podium widget from it, so headerInfo
     * must not run before initData. Inside the lambda in initListener, the lambda's own view
     * parameter (the clicked child) hides this field.
     */
    private View view = null;
    /**
     * Rows shown below the podium. GuardRankSuccess replaces this list, and item clicks index into
     * whatever list it holds at that moment.
     */
    private List<GuardRankBean> list = new ArrayList<>();
    /**
     * Leading entries that headerInfo draws into the podium. Each GuardRankSuccess call
     * contributes up to three entries.
     */
    private List<GuardRankBean> RankList = new ArrayList<>();
    private GuardAdapter adapter;
    /**
     * Footer stating the list limit. It is made only when 27 or more rows remain below the podium.
     */
    private View footerView;
    //金牌头像房间id
    private String jinRoomId = "";
    //银牌头像房间id
    private String yinRoomId = "";
    //铜牌
    private String tongRoomId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shouhu_bang;
    }

    @Override
    protected void initData() {
        // The empty layout starts hidden; only GuardRankNoData shows it.
        guardEmptyLl.setVisibility(View.GONE);
        loveGuardRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts on the empty list, and GuardRankSuccess later hands it the real rows
        // through setNewData.
        adapter = new GuardAdapter(list);
        loveGuardRv.setAdapter(adapter);
        view = LayoutInflater.from(mContext).inflate(R.layout.header_guard_tab, null);
        adapter.addHeaderView(view);
    }

    @Override
    protected void initListener() {
        // Uses the adapter built in initData, so initData must run first. i is used as an index
        // into list, the rows below the podium.
        adapter.setOnItemChildClickListener((adapters, view, i) -> {
            if (!LoginUtils.isLogin()) {
                LoginUtils.goLogin(mContext);
                return;
            }
            // 1 = connected
            if (WebSocketManage.getInstance(mContext).getConnectStatus() != 1) {
                showErrorToast(getString(R.string.disconnect_from_server));
                return;
            }
            // An entry with an empty room id is still shown, but tapping it joins nothing.
            String room_id = list.get(i).getRoom_id();
            if (!room_id.isEmpty()) {
                IApp.getInstance().roomEngine.joinRoom(room_id);
            }
        });
    }

    @Override
    public void GuardRankSuccess(List<GuardRankBean> data) {
        // Worked split: with 10 entries, the first three move into RankList and 7 stay in list for
        // the body. With 3 or fewer entries, all of them become RankList and list becomes a new
        // empty list, which leads to the empty view below.
        list = data;
        if (list.size() <= 3) {
            RankList = list;
            list = new ArrayList<>();
        } else {
            // The loop runs for i = 0, 1, 2 and always takes index 0, so order is kept: ranks 1, 2
            // and 3 land in RankList in that order.
            for (int i = 0; i <= 2; i++) {
                RankList.add(list.get(0));
                list.remove(0);
            }
        }
        // headerInfo reads RankList, so the split above must finish first.
        headerInfo();
        if (list.size() == 0) {
            // With no rows left, the adapter gets null data and an empty view whose text is set
            // here.
            adapter.setNewData(null);
            View notLoveWall = LayoutInflater.from(mContext).inflate(R.layout.empty_love_walll, null);
            TextView emptyTv = notLoveWall.findViewById(R.id.empty_love_wall_tv);
            emptyTv.setText("收个小礼物，即可成为最闪耀的那个人！");
            adapter.setEmptyView(notLoveWall);
        } else {
            adapter.setNewData(list);
        }
        // 27 body rows plus the three podium entries make 30, the limit the footer text states. An
        // existing footer is removed and a fresh one is inflated, so repeated successes leave a
        // single footer.
        if (list.size() >= 27) {
            if (footerView == null) {
                footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_bottom, null);
            } else {
                adapter.removeFooterView(footerView);
                footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_bottom, null);
            }
            TextView tv = footerView.findViewById(R.id.footer_tv);
            tv.setText("只展示榜单前30名哦");
            adapter.addFooterView(footerView);
        }
    }

    /**
     * Fills the podium slots from RankList by index: 0 is gold, 1 is silver and 2 is bronze. A
     * slot with no entry keeps its earlier content, and its room id keeps its old value, which is
     * empty until first set. The three slot rows get this fragment as their click listener, and
     * onClick tells them apart by view id.
     */
    private void headerInfo() {
        //金牌替换相应数据
        RelativeLayout headerJinRL = view.findViewById(R.id.love_guard_jin_rank_rl);
        RCImageView headerJinPic = view.findViewById(R.id.love_guard_jin_girl);
        RCImageView headerJinLeft = view.findViewById(R.id.love_guard_jin_boy);
        TextView headerJinName = view.findViewById(R.id.love_guard_jin_name);
        ImageView headerJinIcon = view.findViewById(R.id.love_guard_jin_jw);
        RelativeLayout headerJinRelaId = view.findViewById(R.id.love_guard_jin_lh_rl);
        TextView headerJinId = view.findViewById(R.id.love_guard_jin_lh_tv);
        TextView headerJinGuard = view.findViewById(R.id.love_guard_jin_pwname_tv);
        TextView headerJinDue = view.findViewById(R.id.love_guard_jin_time_tv);
        ImageView headerJinLevel = view.findViewById(R.id.love_guard_jin_jin_iv);
        //银牌替换相应数据
        RelativeLayout headerYinRL = view.findViewById(R.id.love_guard_yin_rank_rl);
        RCImageView headerYinPic = view.findViewById(R.id.love_guard_yin_girl);
        RCImageView headerYinLeft = view.findViewById(R.id.love_guard_yin_boy);
        TextView headerYinName = view.findViewById(R.id.love_guard_yin_name);
        ImageView headerYinIcon = view.findViewById(R.id.love_guard_yin_jw);
        RelativeLayout headerYinRelaId = view.findViewById(R.id.love_guard_yin_lh_rl);
        TextView headerYinId = view.findViewById(R.id.love_guard_yin_lh_tv);
        TextView headerYinGuard = view.findViewById(R.id.love_guard_yin_pwname_tv);
        TextView headeryinDue = view.findViewById(R.id.love_guard_yin_time_tv);
        ImageView headerYinLevel = view.findViewById(R.id.love_guard_jin_yin_iv);
        //铜牌替换相应数据
        RelativeLayout headerTongRL = view.findViewById(R.id.love_guard_tong_rank_rl);
        RCImageView headerTongPic = view.findViewById(R.id.love_guard_tong_girl);
        RCImageView headerTongLeft = view.findViewById(R.id.love_guard_tong_boy);
        TextView headerTongName = view.findViewById(R.id.love_guard_tong_name);
        ImageView headerTongIcon = view.findViewById(R.id.love_guard_tong_jw);
        RelativeLayout headerTongRelaId = view.findViewById(R.id.love_guard_tong_lh_rl);
        TextView harderTongId = view.findViewById(R.id.love_guard_tong_lh_tv);
        TextView headerTongGuard = view.findViewById(R.id.love_guard_tong_pwname_tv);
        TextView headerTongDue = view.findViewById(R.id.love_guard_tong_time_tv);
        ImageView headerTongLevel = view.findViewById(R.id.love_guard_jin_tong_iv);

        headerJinRL.setOnClickListener(this);
        headerYinRL.setOnClickListener(this);
        headerTongRL.setOnClickListener(this);
        for (int i = 0; i < RankList.size(); i++) {
            GuardRankBean guardRankBean = RankList.get(i);
            switch (i) {
                case 0:
                    jinRoomId = guardRankBean.getRoom_id();
                    DFImage.getInstance().displayCircleImg(headerJinPic, guardRankBean.getPw_avatar());
                    DFImage.getInstance().displayCircleImg(headerJinLeft, guardRankBean.getUser_avatar());
                    headerJinName.setText(guardRankBean.getUser_nickname());
                    headerJinIcon.setImageResource(LevelUtils.getJueDrawable(guardRankBean.getUser_noble()));
                    // A vip uid of 0 hides the uid badge; any other value is shown as text.
                    if (guardRankBean.getUser_vip_uid() != 0) {
                        headerJinRelaId.setVisibility(View.VISIBLE);
                        headerJinId.setText(String.valueOf(guardRankBean.getUser_vip_uid()));
                    } else {
                        headerJinRelaId.setVisibility(View.GONE);
                    }
                    headerJinGuard.setText(guardRankBean.getPw_nickname());
                    headerJinDue.setText(guardRankBean.getEnd_time());
                    // The badge comes from the entry's guard config id, not from the slot
                    // position, so the gold slot can show a silver or bronze badge.
                    setIcon(headerJinLevel, guardRankBean.getGuard_cfg_id());
                    break;
                case 1:
                    yinRoomId = guardRankBean.getRoom_id();
                    DFImage.getInstance().displayCircleImg(headerYinPic, guardRankBean.getPw_avatar());
                    DFImage.getInstance().displayCircleImg(headerYinLeft, guardRankBean.getUser_avatar());
                    headerYinName.setText(guardRankBean.getUser_nickname());
                    headerYinIcon.setImageResource(LevelUtils.getJueDrawable(guardRankBean.getUser_noble()));
                    if (guardRankBean.getUser_vip_uid() != 0) {
                        headerYinRelaId.setVisibility(View.VISIBLE);
                        headerYinId.setText(String.valueOf(guardRankBean.getUser_vip_uid()));
                    } else {
                        headerYinRelaId.setVisibility(View.GONE);
                    }
                    headerYinGuard.setText(guardRankBean.getPw_nickname());
                    headeryinDue.setText(guardRankBean.getEnd_time());
                    setIcon(headerYinLevel, guardRankBean.getGuard_cfg_id());
                    break;
                case 2:
                    tongRoomId = guardRankBean.getRoom_id();
                    DFImage.getInstance().displayCircleImg(headerTongPic, guardRankBean.getPw_avatar());
                    DFImage.getInstance().displayCircleImg(headerTongLeft, guardRankBean.getUser_avatar());
                    headerTongName.setText(guardRankBean.getUser_nickname());
                    headerTongIcon.setImageResource(LevelUtils.getJueDrawable(guardRankBean.getUser_noble()));
                    if (guardRankBean.getUser_vip_uid() != 0) {
                        headerTongRelaId.setVisibility(View.VISIBLE);
                        harderTongId.setText(String.valueOf(guardRankBean.getUser_vip_uid()));
                    } else {
                        headerTongRelaId.setVisibility(View.GONE);
                    }
                    headerTongGuard.setText(guardRankBean.getPw_nickname());
                    headerTongDue.setText(guardRankBean.getEnd_time());
                    setIcon(headerTongLevel, guardRankBean.getGuard_cfg_id());
                    break;
            }
        }

    }

    /**
     * Maps the config id string to a badge: "3" gives the gold icon, "2" the silver icon, and any
     * other value the bronze icon. level must not be null, since equals is called on it.
     */
    private void setIcon(ImageView headerTongLevel, String level) {
        if (level.equals("3")) {
            headerTongLevel.setImageResource(R.mipmap.love_wall_guard_jin_icon);
        } else if (level.equals("2")) {
            headerTongLevel.setImageResource(R.mipmap.love_wall_guard_yin_icon);
        } else {
            headerTongLevel.setImageResource(R.mipmap.love_wall_guard_tong_icon);
        }
    }

    @Override
    public void GuardRankError(String error) {
        // Only shows the message; the list and header keep whatever they showed before.
        showErrorToast(error);

    }

    @Override
    public void GuardRankNoData() {
        // INVISIBLE keeps the list's space in the layout while the empty layout is shown.
        guardEmptyLl.setVisibility(View.VISIBLE);
        loveGuardRv.setVisibility(View.INVISIBLE);
    }

    @Override
    protected GuardRankPresenter createPresenter() {
        return new GuardRankPresenter(this);
    }

    /**
     * Later visits request nothing; onFirstUserVisible is the only place that asks for the rank.
     */
    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {
        // A guest sends an empty map. The token is added only for a logged-in user, and the
        // request goes out either way.
        Map<String, String> map = new HashMap<>();
        if (LoginUtils.isLogin()) {
            map.put("token", LoginUtils.getToken(mContext));
        }
        mPresenter.getGuardRank(map);
    }

    @Override
    public void onClick(View v) {
        // Same checks as the item click in initListener: login first, then socket status 1.
        if (!LoginUtils.isLogin()) {
            LoginUtils.goLogin(mContext);
            return;
        }
        // 1 = connected
        if (WebSocketManage.getInstance(mContext).getConnectStatus() != 1) {
            showErrorToast(getString(R.string.disconnect_from_server));
            return;
        }
        // Each case joins the room id that headerInfo stored for that slot. Before any data
        // arrives the ids are empty, so a tap does nothing.
        switch (v.getId()) {
            case R.id.love_guard_jin_rank_rl:
                if (!jinRoomId.isEmpty()) {
                    IApp.getInstance().roomEngine.joinRoom(jinRoomId);
                }
                break;
            case R.id.love_guard_yin_rank_rl:
                if (!yinRoomId.isEmpty()) {
                    IApp.getInstance().roomEngine.joinRoom(yinRoomId);
                }
                break;
            case R.id.love_guard_tong_rank_rl:
                if (!tongRoomId.isEmpty()) {
                    IApp.getInstance().roomEngine.joinRoom(tongRoomId);
                }
                break;
        }
    }
}
