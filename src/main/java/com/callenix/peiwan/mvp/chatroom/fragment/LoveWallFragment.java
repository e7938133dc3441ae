/*
 * Shows a confession wall: a featured header card for one confession, plus a list of entries that
 * can each take the user into a chat room. Loading starts lazily in onFirstUserVisible, which
 * sends page and limit (plus a token when logged in) to the presenter. The presenter answers
 * through the LoveWallView callbacks, which fill the header card, the adapter, a rule header and a
 * capped-list footer. bean, listsDiamond and maxDiamond keep the latest results for the click
 * handlers and the rule dialog. Posting a confession goes from the header button through a dialog
 * to setExpress, and loveExpressSuccess closes that same dialog.
 */
package com.callenix.peiwan.mvp.chatroom.fragment;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.base.LazyMvpFragment;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.adapter.LoveWallAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.LoveWitnessBean;
import com.callenix.peiwan.mvp.chatroom.bean.LoveWitnessListBean;
import com.callenix.peiwan.mvp.chatroom.contract.LoveWallContract;
import com.callenix.peiwan.mvp.chatroom.presenter.LoveWallPresenter;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.util.LevelUtils;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.widget.rclayout.RCImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 表白墙
 */
public class LoveWallFragment extends LazyMvpFragment<LoveWallPresenter> implements LoveWallContract.LoveWallView {
    @BindView(R.id.love_wall_rv)
    RecyclerView loveWallRv;
    @BindView(R.id.header_love_iv)
    ImageView headerLoveIv;
    @BindView(R.id.header_love_line_rl)
    RelativeLayout headerLoveLineRl;

    /**
     * Left side of the header card, filled from the bean's user_* getters; the inline comments
     * mark it as the buyer side.
     */
    @BindView(R.id.header_g_av)
    RCImageView headerGAv;
    @BindView(R.id.header_g_name)
    TextView headerGName;
    @BindView(R.id.header_g_leves_iv)
    ImageView headerGLevesIv;
    @BindView(R.id.header_g_lh_tv)
    TextView headerGLhTv;
    @BindView(R.id.header_g_lh_rl)
    RelativeLayout headerGLhRl;
    @BindView(R.id.header_love_g_rl)
    RelativeLayout headerLoveGRl;

    /**
     * Right side of the header card, filled from the bean's pw_* getters; the inline comments mark
     * it as the seller side.
     */
    @BindView(R.id.header_o_av)
    RCImageView headerOAv;
    @BindView(R.id.header_o_name)
    TextView headerOName;
    @BindView(R.id.header_o_leves_iv)
    ImageView headerOLevesIv;
    @BindView(R.id.header_o_lh_tv)
    TextView headerOLhTv;
    @BindView(R.id.header_o_lh_rl)
    RelativeLayout headerOLhRl;
    @BindView(R.id.header_love_o_rl)
    RelativeLayout headerLoveORl;

    @BindView(R.id.header_love_room_info)
    TextView headerLoveRoomInfo;

    @BindView(R.id.header_give_info_rl)
    RelativeLayout headerGiveInfoRl;
    @BindView(R.id.header_add_bb_tv)
    TextView headerAddBbTv;
    @BindView(R.id.header_bb_tv)
    TextView headerBbTv;

    @BindView(R.id.header_gift_iv)
    ImageView headerGiftIv;
    @BindView(R.id.header_gift_tv)
    TextView headerGiftTv;

    /**
     * Container for the whole header card. It is hidden in initData and in refreshNoData, shown by
     * LoveRankSuccess, and tapping it joins the bean's room.
     */
    @BindView(R.id.header_love_rl)
    RelativeLayout headerLoveRl;
    @BindView(R.id.love_wall_rule_tv)
    TextView loveWallRuleTv;
    @BindView(R.id.love_wall_empty_ll)
    LinearLayout loveWallEmptyLl;

    /**
     * Fixed request paging: refresh sends these as the strings "1" and "20", and nothing in this
     * class changes either value.
     */
    private int page = 1;
    private int limit = 20;
    /**
     * String copy of the featured bean's room id, set in LoveRankSuccess. The room-join handlers
     * read bean.getRoom_id() instead.
     */
    private String rankRoomId = "";
    private LoveWallAdapter adapter;
    private View footerView = null;
    /**
     * The adapter is built on this list. refreshSuccess replaces the reference with each new
     * result, so item clicks index into the same data the adapter shows.
     */
    private List<LoveWitnessListBean> list = new ArrayList<>();
    /**
     * Confession text captured at submit time, so loveExpressSuccess can display it without
     * reading the dialog's EditText.
     */
    private String etBb = "";
    /**
     * Diamond amounts from the latest refreshSuccess, spliced into the rule dialog text. Both stay
     * empty until a list has loaded.
     */
    private String listsDiamond = "", maxDiamond = "";
    /**
     * Featured confession stored by LoveRankSuccess; the header click cases in onViewClicked read
     * its room id.
     */
    private LoveWitnessBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_love_wall;
    }

    @Override
    protected void initData() {
        // The header card, confession line, add button and rule link stay hidden until
        // LoveRankSuccess has data to fill them.
        headerLoveRl.setVisibility(View.GONE);
        headerBbTv.setVisibility(View.GONE);
        headerAddBbTv.setVisibility(View.GONE);
        loveWallRuleTv.setVisibility(View.GONE);
        loveWallRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new LoveWallAdapter(list);
        loveWallRv.setAdapter(adapter);
    }

    /**
     * Builds the list request from the fixed paging fields. The login token is added only for a
     * logged-in user, so a logged-out user sends just page and limit.
     */
    private void refresh() {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("limit", limit + "");
        if (LoginUtils.isLogin()) {
            params.put("token", LoginUtils.getToken(mContext));
        }
        mPresenter.refreshList(params);
    }

    @Override
    protected void initListener() {
        // Entry taps: a logged-in user joins the entry's room, if its id is non-empty, only when
        // the socket status is 1. Any other status shows a disconnect toast, and a logged-out user
        // is sent to login. onViewClicked repeats the same three-way check for the header.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (LoginUtils.isLogin()) {
                    if (WebSocketManage.getInstance(mContext).getConnectStatus() == 1) {
                        String room_id = list.get(position).getRoom_id();
                        if (!room_id.isEmpty()) {
                            IApp.getInstance().roomEngine.joinRoom(room_id);
                        }
                    } else {
                        showErrorToast(getString(R.string.disconnect_from_server));
                    }
                } else {
                    LoginUtils.goLogin(mContext);
                }
            }
        });
    }

    @Override
    public void LoveRankSuccess(LoveWitnessBean bean) {
        if (bean != null) {
            this.bean = bean;
            headerLoveRl.setVisibility(View.VISIBLE);
            loveWallRuleTv.setVisibility(View.VISIBLE);

            DFImage.getInstance().displayCircleImg(headerGAv, bean.getUser_avatar());//买单人头像
            DFImage.getInstance().displayCircleImg(headerOAv, bean.getPw_avatar());//卖单人头像
            headerGName.setText(bean.getUser_nickname());
            headerOName.setText(bean.getPw_nickname());
            DFImage.getInstance().displayRoundImg(headerGiftIv, bean.getIcon_path());
            headerLoveRoomInfo.setText(bean.getRoom_name());
            rankRoomId = bean.getRoom_id() + "";//房间号
            headerGiftTv.setText(bean.getTotal_num());

            headerGLevesIv.setImageResource(LevelUtils.getJueDrawable(bean.getUser_noble()));//买单
            headerOLevesIv.setImageResource(LevelUtils.getJueDrawable(bean.getPw_noble()));//卖单
            // A badge row is shown only for a non-zero vip uid, e.g. 8888 is shown as "8888". A
            // zero leaves the row at whatever visibility it already has.
            if (bean.getUser_vip_uid() != 0) {
                headerGLhRl.setVisibility(View.VISIBLE);
                headerGLhTv.setText(bean.getUser_vip_uid() + "");
            }
            if (bean.getPw_vip_uid() != 0) {
                headerOLhRl.setVisibility(View.VISIBLE);
                headerOLhTv.setText(bean.getPw_vip_uid() + "");
            }

            // Existing confession text is shown as "nickname:text". Without text, the add button
            // appears only when the logged-in user's uid equals the bean's uid, so only that user
            // is offered the chance to post.
            if (!bean.getExpress().equals("")) {
                headerBbTv.setVisibility(View.VISIBLE);
                headerBbTv.setText(bean.getUser_nickname() + ":" + bean.getExpress());
            } else {
                if (LoginUtils.isLogin()) {//如果登录了
                    if (bean.getUid().equals(LoginUtils.getUid())) {//就是本人
                        headerAddBbTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void LoveRankError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void refreshSuccess(List<LoveWitnessListBean> l, String d1, String d2, boolean isHeader) {
        list = l;
        listsDiamond = d1;
        maxDiamond = d2;
        adapter.setNewData(l);
        if (isHeader) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.header_love_wall_rule, null);
            ((TextView) view.findViewById(R.id.love_wall_header_rule_tv)).setOnClickListener(view1 -> {
                dialogRule();
            });
            adapter.setHeaderView(view);
        }
        if (list.size() >= 99) {
            if (footerView == null) {
                footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_bottom, null);
                adapter.addFooterView(footerView);
            } else {
                adapter.removeFooterView(footerView);
                footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_bottom, null);
                adapter.addFooterView(footerView);
            }
            ((TextView) footerView.findViewById(R.id.footer_tv)).setText("只展示最近100条哦");
        }
    }

    @Override
    public void refreshNoData() {
        headerLoveRl.setVisibility(View.GONE);
        loveWallRv.setVisibility(View.GONE);
        loveWallEmptyLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshFail(String msg) {
        showErrorToast(msg);
        adapter.setNewData(null);
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_view_common, null, false);
        adapter.setEmptyView(view);
    }

    @Override
    public void loveExpressSuccess(String msg) {
        msgToast("已添加成功");
        dialog.dismiss();
        headerAddBbTv.setVisibility(View.GONE);
        headerBbTv.setVisibility(View.VISIBLE);
        headerBbTv.setText(LoginUtils.getName() + ":" + etBb);
    }

    @Override
    public void loveExpressError(String msg) {
        showErrorToast(msg);
    }

    @Override
    protected LoveWallPresenter createPresenter() {
        return new LoveWallPresenter(this);
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {
        refresh();
    }

    /**
     * Confession dialog, kept as a field so loveExpressSuccess can dismiss it. Only
     * addConfessionDialog assigns it.
     */
    private Dialog dialog;

    /**
     * Builds and shows the confession input dialog. The confirm button's look follows the text
     * length, and submitting sends content plus token to setExpress. The dialog stays open until
     * loveExpressSuccess or the close button dismisses it.
     */
    private void addConfessionDialog() {
        dialog = new Dialog(mContext, R.style.custom_dialog_type);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_confession, null);
        EditText et = view.findViewById(R.id.confession_et);
        TextView font_count = view.findViewById(R.id.confession_font_count);
        ImageView ivClose = view.findViewById(R.id.confession_close);
        TextView ivSure = view.findViewById(R.id.confession_confirm);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 20, e.g. 7 characters read "7/20". A
                // length of zero turns the confirm button gray.
                int length = et.length();
                if (length == 0) {
                    ivSure.setTextColor(getResources().getColor(R.color.light_black));
                    ivSure.setBackgroundResource(R.drawable.round_bt_gray);
                } else {
                    ivSure.setTextColor(getResources().getColor(R.color.white));
                    ivSure.setBackgroundResource(R.drawable.round_bt_confirm);
                }
                font_count.setText(length + "/20");
            }
        });
        ivClose.setOnClickListener(view2 -> {
            dialog.dismiss();
        });
        ivSure.setOnClickListener(view1 -> {
            // Empty input is refused with a toast. Otherwise the text is saved into etBb before
            // the request, so the success callback can display it.
            if (et.length() == 0) {
                showErrorToast("表白内容不能为空");
            } else {
                etBb = et.getText().toString();
                Map<String, String> params = new HashMap<>();
                params.put("content", et.getText().toString());
                // The token is read without a login check here; the add button that opens this
                // dialog is only made visible for the logged-in owner.
                params.put("token", LoginUtils.getToken(mContext));
                mPresenter.setExpress(params);
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Shows the rules, placing the two diamond amounts from the latest refreshSuccess between
     * fixed string resources. The local dialog shadows the field, so opening the rules does not
     * replace the confession dialog that loveExpressSuccess dismisses.
     */
    private void dialogRule() {
        Dialog dialog = new Dialog(mContext, R.style.custom_dialog_type);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_love_wall_rule, null);
        TextView rule_two_money = view.findViewById(R.id.rule_two_money);
        TextView rule_one_money = view.findViewById(R.id.rule_one_money);

        // The rule_two_money view takes the love_wall_rule_one strings with listsDiamond, and
        // rule_one_money takes the rule_two strings with maxDiamond.
        rule_two_money.setText(getString(R.string.love_wall_rule_one) + listsDiamond + getString(R.string.love_wall_rule_one1));
        rule_one_money.setText(getString(R.string.love_wall_rule_two) + maxDiamond + getString(R.string.love_wall_rule_two1));

        ImageView rule_close = view.findViewById(R.id.rule_close);
        rule_close.setOnClickListener(view2 -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
    }

    @OnClick({R.id.header_add_bb_tv, R.id.header_love_rl, R.id.love_wall_rule_tv, R.id.header_love_bg_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_add_bb_tv:
                addConfessionDialog();
                break;
            case R.id.header_love_rl:
                if (LoginUtils.isLogin()) {
                    if (WebSocketManage.getInstance(mContext).getConnectStatus() == 1) {
                        String room_id = bean.getRoom_id();
                        if (!room_id.isEmpty()) {
                            IApp.getInstance().roomEngine.joinRoom(room_id);
                        }
                    } else {
                        showErrorToast(getString(R.string.disconnect_from_server));
                    }
                } else {
                    LoginUtils.goLogin(mContext);
                }
                break;
            case R.id.love_wall_rule_tv:
                dialogRule();
                break;
            case R.id.header_love_bg_rl:
                if (LoginUtils.isLogin()) {
                    if (WebSocketManage.getInstance(mContext).getConnectStatus() == 1) {
                        String room_id = bean.getRoom_id();
                        if (!room_id.isEmpty()) {
                            IApp.getInstance().roomEngine.joinRoom(room_id);
                        }
                    } else {
                        showErrorToast(getString(R.string.disconnect_from_server));
                    }
                } else {
                    LoginUtils.goLogin(mContext);
                }
                break;
        }
    }
}
