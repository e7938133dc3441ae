/*
 * Shows one chat-room ranking, chosen by rankType, in a RecyclerView: a guard list, or a rich or
 * charm list with day and week tabs. getInstance stores the type, and initData restores it, reads
 * the host and room ids from the hosting activity, creates the four day/week lists and sets up the
 * tabs. On first visibility the fragment picks an adapter and empty view and asks the presenter
 * for data. The presenter's success callbacks fill the lists and adapter, and selecting a tab
 * swaps the adapter to the matching list. initData must run before onFirstUserVisible, which uses
 * the lists and ids it sets.
 */
package com.callenix.peiwan.mvp.chatroom.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.baselibrary.base.LazyMvpFragment;
import com.callenix.baselibrary.util.ToastUtils;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.adapter.TabAdapter;
import com.callenix.peiwan.mvp.chatroom.ChatRoomRankConstant;
import com.callenix.peiwan.mvp.chatroom.adapter.BangdanAdapter;
import com.callenix.peiwan.mvp.chatroom.adapter.GuardListAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.GuardConfigCollection;
import com.callenix.peiwan.mvp.chatroom.bean.InnerRankList;
import com.callenix.peiwan.mvp.chatroom.contract.RankListContract;
import com.callenix.peiwan.mvp.chatroom.presenter.RankListPresenter;
import com.callenix.peiwan.mvp.chatroom.ui.RoomRankListActivity;
import com.callenix.peiwan.util.LoginUtils;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class RankListFragment extends LazyMvpFragment<RankListPresenter> implements RankListContract.RankListView,BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.indicator_view)
    FixedIndicatorView indicatorView;

    /**
     * Day and week entries for the rich ranking (gx) and the charm ranking (ml). They are filled
     * once by the presenter callbacks, then swapped into the adapter by tab selection.
     */
    private List<InnerRankList.Bean> listgxDay;
    private List<InnerRankList.Bean> listmlDay;
    private List<InnerRankList.Bean> listgxWeek;
    private List<InnerRankList.Bean> listmlWeek;

    private ChatRoomRankConstant.RankTypeFlag rankType;

    /**
     * Created only in onFirstUserVisible, so every callback below that touches it depends on that
     * having run first.
     */
    private BaseQuickAdapter adapter;

    private String roomId;
    private String hostId;

    /**
     * rankType is also kept in the arguments, so a fragment recreated by the system restores it in
     * initData.
     */
    public static RankListFragment getInstance(ChatRoomRankConstant.RankTypeFlag typeFlag) {
        RankListFragment rankListFragment = new RankListFragment();
        rankListFragment.rankType = typeFlag;
        Bundle args = new Bundle();
        args.putSerializable("rankType", typeFlag);
        rankListFragment.setArguments(args);
        return rankListFragment;
    }

    @Override
    protected RankListPresenter createPresenter() {
        return new RankListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_list;
    }

    @Override
    protected void initData() {
        if (getArguments() != null && getArguments().containsKey("rankType")) {
            rankType = (ChatRoomRankConstant.RankTypeFlag) getArguments().getSerializable("rankType");
        }
        // The hosting activity must be a RoomRankListActivity, or this cast throws
        // ClassCastException.
        hostId = ((RoomRankListActivity) getActivity()).hostId;
        roomId = ((RoomRankListActivity) getActivity()).roomId;
        listgxWeek = new ArrayList<>();
        listmlWeek = new ArrayList<>();
        listgxDay = new ArrayList<>();
        listmlDay = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));

        // Theme-coloured underline bar for the selected tab, 5 high and 40 wide. Selected tab text
        // uses the theme colour and others black_content, both at size 13.
        ColorBar colorBar =new ColorBar(mContext, mContext.getResources().getColor(R.color.colorTheme), 5);
        colorBar.setWidth(40);
        indicatorView.setScrollBar(colorBar);
        indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(mContext.getResources().getColor(R.color.colorTheme), mContext.getResources().getColor(R.color.black_content)).setSize(13, 13));
        List<String> titleList =new ArrayList<>();
        // Index 0 is the day tab and index 1 the week tab, which matches the select values
        // switchList checks.
        titleList.add("日榜");
        titleList.add("周榜");
        indicatorView.setAdapter(new TabAdapter(titleList,mContext));
    }

    @Override
    protected void initListener() {
        indicatorView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preselect) {
                // Shows the cached list for the tab without a new request, and re-adds the footer
                // if that list holds 30 entries.
                List<InnerRankList.Bean> bean = switchList(select);
                showListLimitTips(bean.size());
                adapter.setNewData(bean);
            }
        });
    }

    /**
     * Maps a tab index to a cached list: 1 gives the week list and any other index gives the day
     * list. It returns null for GUARD, whose indicator is hidden in onFirstUserVisible.
     */
    private List<InnerRankList.Bean> switchList(int select) {
        if (rankType == ChatRoomRankConstant.RankTypeFlag.RICH) {
            List<InnerRankList.Bean> listgx = null;
            if(select==1){
                listgx = listgxWeek;
            }else{
                listgx = listgxDay;
            }
            return  listgx;
        }else if(rankType == ChatRoomRankConstant.RankTypeFlag.CHARM){
            List<InnerRankList.Bean> listml = null;
            if(select==1){
                listml = listmlWeek;
            }else{
                listml = listmlDay;
            }
            return  listml;
        }
        return null;
    }

    @Override
    protected void onFirstUserVisible() {
        if (rankType == ChatRoomRankConstant.RankTypeFlag.GUARD) {
            // The guard ranking has no day/week split, so the tabs are hidden.
            indicatorView.setVisibility(View.GONE);
            //执行获取守护榜
            adapter = new GuardListAdapter();
            adapter.bindToRecyclerView(rvList);
            adapter.setEmptyView(R.layout.empty_view_guard_list);
            mPresenter.getGuardList(hostId);

        } else if (rankType == ChatRoomRankConstant.RankTypeFlag.RICH) {

            //执行获取贡献榜
            adapter = new BangdanAdapter(listgxDay,1);
            adapter.bindToRecyclerView(rvList);
            adapter.setEmptyView(R.layout.empty_view_rich_list);
            mPresenter.getGx(roomId, LoginUtils.getToken());
        } else {
            //执行获取魅力榜
            adapter = new BangdanAdapter(listmlDay,2);
            adapter.bindToRecyclerView(rvList);
            adapter.setEmptyView(R.layout.empty_view_charm_list);
            mPresenter.getMl(roomId, LoginUtils.getToken());
        }
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void getGuardListSuccess(List<GuardConfigCollection.GuardRecord> list) {
        // The guard empty layout holds bt_guard. Tapping it returns RESULT_OK to the caller and
        // closes the activity.
        adapter.getEmptyView().findViewById(R.id.bt_guard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
        showListLimitTips(list.size());
        adapter.setNewData(list);
    }

    @Override
    public void getGxSuccess(InnerRankList rankList) {
        if(rankList!=null){
            // Both periods are stored at once, so switching tabs later needs no further request.
            // Only the day list is shown at first.
            listgxDay.addAll(rankList.getDay());
            listgxWeek.addAll(rankList.getWeek());
            showListLimitTips(listgxDay.size());
            adapter.setNewData(listgxDay);
        }

    }

    @Override
    public void getMlSuccess(InnerRankList rankList) {
        // Same flow as getGxSuccess, applied to the charm lists.
        if(rankList!=null){
            listmlDay.addAll(rankList.getDay());
            listmlWeek.addAll(rankList.getWeek());
            showListLimitTips(listmlDay.size());
            adapter.setNewData(listmlDay);
        }
    }


    /**
     * Adds the footer only when a list has exactly 30 entries; 29 or 31 add nothing. Existing
     * footers are removed first, so repeated tab switches never stack more than one.
     */
    private void showListLimitTips(int listSize) {
        if (listSize == 30) {
            View footer = LayoutInflater.from(getContext()).inflate(R.layout.view_rank_list_footer, null);
            adapter.removeAllFooterView();
            adapter.addFooterView(footer);
        }
    }

    @Override
    public void refreshFail(String errMsg) {
        ToastUtils.show(errMsg);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.circle_head:
                try {
                    // The item type depends on the ranking: GuardRecord for GUARD,
                    // InnerRankList.Bean otherwise. A wrong cast or position is caught below and
                    // only printed, and the click does nothing.
                    int mUid = rankType == ChatRoomRankConstant.RankTypeFlag.GUARD
                            ? ((GuardConfigCollection.GuardRecord) adapter.getData().get(position)).getUid()
                            : ((InnerRankList.Bean) adapter.getData().get(position)).getUid();
                    // The numeric uid is turned into a string by appending it to an empty string.
                    IApp.getExternalCall().jumpPWHome(mContext, mUid + "");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
