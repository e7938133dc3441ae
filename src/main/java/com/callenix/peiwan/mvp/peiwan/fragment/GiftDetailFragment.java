/*
 * Shows a paged list of gift records in a RecyclerView, fetched from the endpoint whose url comes
 * in the arguments. initView reads the type and url arguments, builds the list and adapter, and
 * asks the presenter for page 1. The presenter then answers through the view callbacks below.
 * Refresh callbacks replace the rows or show an empty or error layout, while load-more callbacks
 * append rows or change the adapter's loading state. One page counter serves the first request and
 * every load-more request.
 */
package com.callenix.peiwan.mvp.peiwan.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.peiwan.Api;
import com.callenix.peiwan.R;
import com.callenix.peiwan.base.BaseFragment;
import com.callenix.peiwan.mvp.peiwan.adapter.GiftDetailAdapter;
import com.callenix.peiwan.mvp.peiwan.bean.GiftDetailBean;
import com.callenix.peiwan.mvp.peiwan.contract.GiftDetailContract;
import com.callenix.peiwan.mvp.peiwan.presenter.GiftDetailPresenter;
import com.callenix.peiwan.util.Divider;
import com.callenix.peiwan.util.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftDetailFragment extends BaseFragment implements GiftDetailContract.GiftDetailView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String type;
    private String url;
    private GiftDetailAdapter adapter;
    private List<GiftDetailBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * The presenter is built with this fragment as its view, so its results arrive through the
     * refresh and loadMore callbacks below.
     */
    private GiftDetailPresenter presenter = new GiftDetailPresenter(this);
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if(getArguments()!=null){
            type = getArguments().getString("type");
            url = getArguments().getString("url");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new Divider(dimen(R.dimen.dp_0_5), Color.parseColor("#EEEEEE"), false, dimen(R.dimen.dp_15), 0, dimen(R.dimen.dp_15), 0));
        // The second argument is true only when the url equals the sent-gifts endpoint, which lets
        // the adapter tell the sent list from any other.
        adapter = new GiftDetailAdapter(list, Api.WALLET_GIFT_SEND.equals(url));
        // Registering this fragment makes onLoadMoreRequested run when the list is scrolled to its
        // end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);

        // First request: page is still 1 here, and type stays null if no arguments were given.
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken(mContext));
        params.put("type",type);
        params.put("page", page + "");
        presenter.refreshList(url, params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_detail;
    }

    @Override
    public void refreshSuccess(List<GiftDetailBean> array) {
        // The new array becomes the list that later pages are appended to.
        list = array;
        adapter.setNewData(list);
    }

    @Override
    public void refreshNoData() {
        // Both empty cases clear the rows and differ only in the layout shown in their place.
        adapter.setNewData(null);
        adapter.setEmptyView(R.layout.empty_view_common);
    }

    @Override
    public void refreshFail() {
        adapter.setNewData(null);
        adapter.setEmptyView(R.layout.empty_view_error);
    }

    @Override
    public void loadMoreSuccess(List<GiftDetailBean> array) {
        // Appends the next page to list and redraws; loadMoreComplete ends the loading state so
        // another page can be requested.
        list.addAll(array);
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
        // Tells the adapter there are no more pages, so reaching the end stops asking for more.
        adapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreRequested() {
        // Page is advanced before the request and is rolled back on loadMoreFail, so a retry
        // asks for the same page again.
        page++;
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken(mContext));
        params.put("type", type);
        params.put("page", page + "");
        presenter.loadMoreList(url, params);
    }
}
