/*
 * Shows a paged list of wallet entries whose endpoint and type come from the fragment's arguments.
 * initView sets up the RecyclerView and asks WalletCommonPresenter for page 1; the presenter
 * answers through the refresh and load-more callbacks here. Scrolling to the end calls
 * onLoadMoreRequested, which advances page before requesting it, and loadMoreFail steps it back.
 * The list field and the adapter share one List, so appending to it and notifying the adapter
 * updates the screen.
 */
package com.callenix.peiwan.mvp.peiwan.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.peiwan.R;
import com.callenix.peiwan.base.BaseFragment;
import com.callenix.peiwan.mvp.peiwan.adapter.WalletCommonAdapter;
import com.callenix.peiwan.mvp.peiwan.bean.WalletCommonBean;
import com.callenix.peiwan.mvp.peiwan.contract.WalletCommonContract;
import com.callenix.peiwan.mvp.peiwan.presenter.WalletCommonPresenter;
import com.callenix.peiwan.util.Divider;
import com.callenix.peiwan.util.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 钱包通用--明细列表
 */

public class WalletCommonFragment extends BaseFragment implements WalletCommonContract.WalletCommonView,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private String url;
    private String type;
    private List<WalletCommonBean> list = new ArrayList<>();
    private int page = 1;

    private WalletCommonAdapter adapter;
    /**
     * Created with this fragment as its view, so results of refreshList and loadMoreList come back
     * to the callbacks below.
     */
    private WalletCommonPresenter presenter = new WalletCommonPresenter(this);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_money_detail;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Arguments must be set when the fragment is created; "url" is the endpoint and "type" is
        // sent with every request.
        type = getArguments().getString("type");
        url = getArguments().getString("url");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new Divider(dimen(R.dimen.dp_1), Color.parseColor("#f7f7f7"), false, dimen(R.dimen.dp_0), 0, 0, 0));
        adapter = new WalletCommonAdapter(list);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("type", type);
        map.put("page", page + "");
        presenter.refreshList(url, map);
    }

    @Override
    public void refreshSuccess(List<WalletCommonBean> list) {
        // The adapter is given this same list, so loadMoreSuccess can append to this.list and the
        // adapter sees the new rows.
        this.list = list;
        adapter.setNewData(this.list);
    }

    @Override
    public void refreshNoData() {
        // Clearing the data lets the adapter show the empty layout set on the next line.
        adapter.setNewData(null);
        adapter.setEmptyView(R.layout.empty_view_common);
    }

    @Override
    public void refreshFail() {
        adapter.setNewData(null);
        adapter.setEmptyView(R.layout.empty_view_error);
    }

    @Override
    public void loadMoreSuccess(List<WalletCommonBean> list) {
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        // Undoes the increment in onLoadMoreRequested so a retry asks for the same page: with page
        // at 2, a failure returns it to 1 and the next request again asks for 2.
        page--;
        adapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request, so it already holds the requested page number when
        // the result arrives.
        page++;
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken(mContext));
        map.put("type", type);
        map.put("page", page + "");
        presenter.loadMoreList(url, map);

    }
}
