/*
 * Lists gifts and their exchange details in a vertical RecyclerView with thin dividers, loaded
 * once through SendGiftPresenter.getGift. initData reads EXTRA_GIFT_TYPE and builds a request from
 * the login token, a g_type chosen from that extra, and a source of "android". getGiftSuccess then
 * adds the returned gifts to listdata and refreshes GiftExplainAdapter. Of the
 * SendGiftContract.View callbacks, only getGiftSuccess does any work, so a failed request leaves
 * the list empty with no message.
 */
package com.callenix.peiwan.mvp.peiwan.ui;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.adapter.GiftExplainAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.GiftListBean;
import com.callenix.peiwan.mvp.chatroom.bean.GiftSuccessBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomUserDetail;
import com.callenix.peiwan.mvp.chatroom.contract.SendGiftContract;
import com.callenix.peiwan.mvp.chatroom.presenter.SendGiftPresenter;
import com.callenix.peiwan.util.Divider;
import com.callenix.peiwan.util.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftExplainActivity extends BaseMvpActivity<SendGiftPresenter> implements SendGiftContract.View {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    private List<GiftListBean.GiftEntity> listdata;
    private GiftExplainAdapter explainAdapter;

    /**
     * Values a caller puts under EXTRA_GIFT_TYPE to choose which gift list is requested.
     */
    public static final int GIFT_DIAMOND = 0;
    public static final int GIFT_GOLD_BEAN = 1;
    public static final String EXTRA_GIFT_TYPE = "extra_gift_type";
    private int giftType = GIFT_DIAMOND;

    @Override
    public int getLayoutId() {
        return R.layout.activity_giftexplain;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected SendGiftPresenter createPresenter() {
        return new SendGiftPresenter(this);
    }

    @Override
    public void initData() {
        // The default 0 equals GIFT_DIAMOND.
        giftType = getIntent().getIntExtra(EXTRA_GIFT_TYPE, 0);
        mTitleBar.setTitle("礼物兑换说明");
        listdata = new ArrayList<>();

        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        //线性布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        //recyclerView 分隔线
        recycleView.addItemDecoration(new Divider(dimen(R.dimen.dp_1), Color.parseColor("#f7f7f7"), false,
                dimen(R.dimen.dp_0), 0, 0, 0));
        // The adapter receives listdata itself, so the gifts later added to listdata are what it
        // displays.
        explainAdapter = new GiftExplainAdapter(listdata);
        recycleView.setAdapter(explainAdapter);
        Map<String, String> param = new HashMap<>();
        param.put("token", LoginUtils.getToken());
        // Only GIFT_GOLD_BEAN selects g_type "6". GIFT_DIAMOND and any other value send "0".
        if (giftType == GIFT_GOLD_BEAN){
            param.put("g_type", "6");
        }else {
            param.put("g_type", "0");
        }
        param.put("source", "android");
        mPresenter.getGift(param);

    }

    @Override
    public void getGiftSuccess(GiftListBean bean) {
        // A null bean or an empty gift list leaves the screen empty without any message.
        if (bean != null) {
            if (bean.getGift().size() > 0) {
                listdata.addAll(bean.getGift());
                // setNewData is given the same list object the adapter already holds, which makes
                // it redraw with the added gifts.
                explainAdapter.setNewData(listdata);
            }
        }
    }


    @Override
    public void getFensAnd(RoomUserDetail bean) {

    }

    @Override
    public void sendGiftSuccess(GiftSuccessBean bean) {
    }

    @Override
    public void gzSuccess() {

    }

    @Override
    public void refreshFail(String errorMeg) {

    }
}
