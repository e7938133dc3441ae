/*
 * Shows companions in a two-column staggered grid and pages through them with the presenter.
 * initData builds the adapter and asks for page 1. Each load-more raises page before asking, and
 * the presenter answers through the view callbacks, which replace, append or end the list. A
 * failed load-more lowers page again so the same page is asked for next. Tapping a card opens that
 * companion's home screen.
 */
package com.callenix.peiwan.mvp.home.ui;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.callenix.baselibrary.base.LazyMvpFragment;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.home.HomePWAdapter;
import com.callenix.peiwan.mvp.home.bean.AttributeBean;
import com.callenix.peiwan.mvp.home.bean.PWListBean;
import com.callenix.peiwan.mvp.home.contract.PWListContract;
import com.callenix.peiwan.mvp.home.presenter.PWListPresenter;
import com.callenix.peiwan.mvp.peiwan.ui.PWHomeActivity;
import com.callenix.peiwan.util.LoginUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Companions of one category ("classid" argument; none means all), paged through v3/seek.json. Used
 * as a home tab and inside PWListActivity.
 */
public class PWListFragment extends LazyMvpFragment<PWListPresenter> implements PWListContract.PWListView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private HomePWAdapter homePWAdapter;
    /**
     * Last page asked for, starting at 1; params() reads it on every request.
     */
    private int page = 1;

    @Override
    protected PWListPresenter createPresenter() {
        return new PWListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initListener() {
        homePWAdapter.setOnItemClickListener((adapter, view, position) -> {
            PWListBean pwListBean = homePWAdapter.getItem(position);
            // getItem may give null for the tapped position, hence the guard.
            if (pwListBean == null) return;
            Intent intent = new Intent(mContext, PWHomeActivity.class);
            // The uid goes as text under "id".
            intent.putExtra("id", pwListBean.getUid() + "");
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        homePWAdapter = new HomePWAdapter();
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // page is raised before params() runs, so after page 1 the next load asks for page 2.
        homePWAdapter.setOnLoadMoreListener(() -> {
            page++;
            mPresenter.loadMoreList(params());
        }, recyclerView);
        recyclerView.setAdapter(homePWAdapter);
        mPresenter.refreshList(params());
    }

    /**
     * A fresh map each call; class_id is added only when a classid argument exists.
     */
    private Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("page", page + "");
        String classId = getArguments() == null ? null : getArguments().getString("classid");
        if (classId != null) map.put("class_id", classId);
        return map;
    }

    @Override
    public void attrSuccess(List<AttributeBean> data) {
    }

    @Override
    public void refreshSuccess(List<PWListBean> list) {
        homePWAdapter.setNewData(list);
    }

    @Override
    public void refreshNoData() {
        // Rows are cleared before the placeholder is set so it shows.
        homePWAdapter.setNewData(null);
        homePWAdapter.setEmptyView(R.layout.empty_view_common);
    }

    @Override
    public void refreshFail(ApiException e) {
        homePWAdapter.setNewData(null);
        // Same as no data but with the error layout, so a failure looks different from an empty
        // category.
        homePWAdapter.setEmptyView(R.layout.empty_view_error);
    }

    @Override
    public void loadMoreSuccess(List<PWListBean> list) {
        // Appends, then resets the footer so the next scroll to the end can load again.
        homePWAdapter.addData(list);
        homePWAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreEnd() {
        homePWAdapter.loadMoreEnd();
    }

    @Override
    public void loadMoreFail(ApiException e) {
        // Undoes the listener's increment; e.g. if page 3 fails, page goes back to 2 and the next
        // load-more asks for 3 again.
        page--;
        homePWAdapter.loadMoreFail();
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onFirstUserVisible() {
    }
}
