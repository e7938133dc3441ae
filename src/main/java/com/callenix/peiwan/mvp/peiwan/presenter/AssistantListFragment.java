/*
 * Base for list screens that pull pages into a BaseQuickAdapter with swipe-to-refresh and optional
 * load-more. Subclasses supply the adapter and loadData, which is called with page already set;
 * results come back through the IListBaseView callbacks here. Each time the fragment becomes
 * visible it shows the loading layout and refreshes from page 1. page advances only after a
 * successful result, so a failed load-more leaves it on the failing page and the next attempt asks
 * for it again.
 */
package com.callenix.peiwan.mvp.peiwan.presenter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.base.IListBaseView;
import com.callenix.baselibrary.base.LazyMvpFragment;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.R;

import java.util.List;

public abstract class AssistantListFragment<T, K extends BasePresenter> extends LazyMvpFragment<K> implements
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, IListBaseView<T> {
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter<T, ? extends BaseViewHolder> adapter;
    /**
     * Next page to request: reset to 1 by onRefresh and raised by one after each successful load;
     * e.g. refresh succeeds giving 2, loading page 2 succeeds giving 3, then a failure leaves it
     * at 3.
     */
    protected int page=1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assistant_list;
    }

    protected RecyclerView.LayoutManager getLayoutManager(){
            return new LinearLayoutManager(mActivity);
    }

    @Override
    protected void initData() {
        // The adapter is created and bound here, and initListener reads adapter, so initListener
        // relies on initData having run first.
        recyclerView.setLayoutManager(getLayoutManager());
        adapter=getAdapter();
        adapter.bindToRecyclerView(recyclerView);
        refreshLayout.setColorSchemeResources(R.color.colorTheme);
    }

    private void setEmptyView(){
        adapter.setEmptyView(getEmptyView());
        initEmptyView(adapter.getEmptyView());
    }

    protected void setLoadingView(){
        adapter.setEmptyView(getLoadingView());
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        // Load-more stays off unless a subclass overrides isLoadMoreEnable to return true.
        if (isLoadMoreEnable())
            adapter.setOnLoadMoreListener(this,recyclerView);
    }

    @Override
    protected void onFirstUserVisible() {
        // The first visit behaves like every later one: loading view, then a refresh.
        onUserVisible();
    }

    @Override
    protected void onUserVisible() {
        // The loading layout occupies the adapter's empty-view slot, so it shows only while the
        // list has no data.
        setLoadingView();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page=1;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Leaves page unchanged; it reuses the value left by the last successful load.
        loadData();
    }

    protected abstract void loadData();

    protected abstract BaseQuickAdapter<T,? extends BaseViewHolder> getAdapter();


    protected boolean isLoadMoreEnable(){
        return false;
    }

    @Override
    public void refreshSuccess(List<T> list) {
        adapter.setNewData(list);
        stopRefresh();
        page++;
    }

    @Override
    public void refreshNoData() {
        // The empty layout replaces the loading layout before the data is cleared, so the cleared
        // list shows the empty view.
        setEmptyView();
        adapter.setNewData(null);
        stopRefresh();
    }

    protected int getEmptyView(){
        return R.layout.empty_view_common;
    }
    protected int getLoadingView(){
        return R.layout.loading_view_common;
    }

    /**
     * Hook that receives the inflated empty view after each setEmptyView call; it does nothing
     * unless overridden.
     */
    protected  void initEmptyView(View emptyView){

    }

    @Override
    public void refreshFail(ApiException e) {
        setEmptyView();
        adapter.setNewData(null);
        stopRefresh();
    }

    protected void stopRefresh(){
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreSuccess(List<T> list) {
        adapter.addData(list);
        adapter.loadMoreComplete();
        page++;
    }

    @Override
    public void loadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void loadMoreFail(ApiException e) {
        // page is left unchanged, so the next load-more asks for the same page again.
        adapter.loadMoreFail();
    }
}
