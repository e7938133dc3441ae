/*
 * Paged list of gift records that takes its loading, paging and empty view from the
 * AssistantListFragment base, with a GiftDetailTypePresenter fetching the pages. newInstance
 * stores an int type in the arguments, onCreate reads it back, and createPresenter passes it to
 * the presenter.
 */
package com.callenix.peiwan.mvp.peiwan.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.peiwan.adapter.GiftDetailAdapter;
import com.callenix.peiwan.mvp.peiwan.bean.GiftDetailBean;
import com.callenix.peiwan.mvp.peiwan.contract.GiftDetailTypeContract;
import com.callenix.peiwan.mvp.peiwan.presenter.AssistantListFragment;
import com.callenix.peiwan.mvp.peiwan.presenter.GiftDetailTypePresenter;
import com.callenix.peiwan.util.Divider;

import java.util.ArrayList;

public class GiftDetailMaskFragment extends AssistantListFragment<GiftDetailBean, GiftDetailTypePresenter> implements GiftDetailTypeContract.GiftDetailTypeView {

    private int type;

    public static GiftDetailMaskFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);

        GiftDetailMaskFragment fragment = new GiftDetailMaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        // Returns true to enable load-more in the base class.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            type = getArguments().getInt("type");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        recyclerView.addItemDecoration(new Divider(dimen(R.dimen.dp_0_5), Color.parseColor("#EEEEEE"), false, dimen(R.dimen.dp_15), 0, dimen(R.dimen.dp_15), 0));
        // Runs the first load right after the divider is added.
        onRefresh();
    }

    @Override
    protected void initEmptyView(View emptyView) {
    }

    @Override
    protected int getEmptyView() {
        return R.layout.empty_view_common;
    }

    @Override
    protected GiftDetailAdapter getAdapter() {
        // Starts empty. false is the flag GiftDetailFragment passes for any url other than the
        // sent-gifts one.
        return new GiftDetailAdapter(new ArrayList<>(), false);
    }

    @Override
    protected void loadData() {
        // Asks the presenter for the page number held by the base class.
        mPresenter.loadData(page);
    }

    @Override
    protected GiftDetailTypePresenter createPresenter() {
        // The presenter gets the type read in onCreate only if this runs after onCreate; otherwise
        // type is still 0.
        return new GiftDetailTypePresenter(this, type);
    }

}
