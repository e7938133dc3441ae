/*
 * Lists the coupons of one status, given by the "status" argument, page by page. initView builds
 * the adapter and asks CouponPresenter for page 1. Reaching the end of the list calls
 * onLoadMoreRequested for the next page. The presenter answers through the view callbacks, which
 * replace, append to or end the list.
 */
package com.callenix.peiwan.mvp.wallet.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.peiwan.Api;
import com.callenix.peiwan.R;
import com.callenix.peiwan.base.BaseFragment;
import com.callenix.peiwan.mvp.wallet.CouponAdapter;
import com.callenix.peiwan.mvp.wallet.Presenter.CouponPresenter;
import com.callenix.peiwan.mvp.wallet.bean.CouponBean;
import com.callenix.peiwan.mvp.wallet.contract.CouponContract;
import com.callenix.peiwan.util.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponFragment extends BaseFragment implements CouponContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * After a successful refresh this is the same list the adapter holds, which lets
     * loadMoreSuccess append to it and then notify.
     */
    private List<CouponBean> list = new ArrayList<>();
    private CouponAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private String url = Api.COUPON_LIST;
    /**
     * Last page requested: 1 for the first load, raised before each load more and lowered again
     * when that load fails.
     */
    private int page = 1;
    private String status;
    private CouponPresenter presenter = new CouponPresenter(this);

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The status set by CouponActivity is sent with every request and also fixes the row
        // background in the adapter.
        status = getArguments().getString("status");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CouponAdapter(list, status);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken(mContext));
        params.put("status", status);
        params.put("page", page + "");
        presenter.refreshList(url, params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_detail;
    }


    @Override
    public void refreshSuccess(List<CouponBean> list) {
        // The field is replaced, not filled, so the list given to setNewData is the one later
        // pages are appended to.
        this.list = list;
        adapter.setNewData(this.list);
    }

    @Override
    public void refreshNoData() {
        // Clearing the data lets the empty layout show; no data uses the common empty view, while
        // a failure uses the error view.
        adapter.setNewData(null);
        adapter.setEmptyView(R.layout.empty_view_common);
    }

    @Override
    public void refreshFail() {
        adapter.setNewData(null);
        adapter.setEmptyView(R.layout.empty_view_error);
    }

    @Override
    public void loadMoreSuccess(List<CouponBean> list) {
        this.list.addAll(list);
        // The whole list is redrawn after appending, then the loading footer is reset so the next
        // load more can fire.
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        page--;
        adapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is increased before the request and rolled back in loadMoreFail, so a retry asks
        // for the same page again.
        page++;
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken(mContext));
        params.put("status", status);
        params.put("page", page + "");
        presenter.loadMoreList(url, params);
    }
}
