/*
 * Shows one user's medals in a three-column grid and pages through them with a presenter. initData
 * builds the adapter over the shared list and sends the first request for page 1 through
 * refreshList. The presenter answers through refreshSuccess, refreshFail or refreshError.
 * Scrolling to the end calls onLoadMoreRequested, which sends the next page through loadContent,
 * and the load callbacks handle the reply. Every request takes the user from the "uid" intent
 * extra, and that value is also compared with the signed-in user to word the toast for a medal not
 * yet earned.
 */
package com.callenix.peiwan.mvp.peiwan.ui;

import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.peiwan.adapter.MedalWallAdapter;
import com.callenix.peiwan.mvp.peiwan.bean.PWHomeMedalWallBean;
import com.callenix.peiwan.mvp.peiwan.bean.PWHomeMedalWallListBean;
import com.callenix.peiwan.mvp.peiwan.contract.MedalWallContract;
import com.callenix.peiwan.mvp.peiwan.presenter.MedalWallPresenter;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 勋章墙
 */
public class MedalWallActivity extends BaseMvpActivity<MedalWallPresenter> implements MedalWallContract.MedalWallView
        , BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.medal_wall_rv)
    RecyclerView medalWallRv;

    private MedalWallAdapter adapter;
    /**
     * The item click handler reads positions from this field, so refreshSuccess reassigns it to
     * the same list it hands to the adapter.
     */
    private List<PWHomeMedalWallBean> list = new ArrayList<>();
    /**
     * 第几页
     */
    private int page = 1;

    /**
     * 每页几条数据
     */
    private int page_size = 50;

    @Override
    protected MedalWallPresenter createPresenter() {
        return new MedalWallPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_medal_wall;
    }

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        // Below Android 5.0 the status bar is left unchanged; from 5.0 on, the layout extends
        // under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        adapter = new MedalWallAdapter(list);
        medalWallRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The adapter is bound to the recycler view before the load-more listener is attached to
        // it; requests start at page 1 with 50 items per page.
        adapter.bindToRecyclerView(medalWallRv);
        medalWallRv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, medalWallRv);
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken(mContext));
        map.put("pw_uid", getIntent().getStringExtra("uid"));
        map.put("page", page + "");
        map.put("page_size", page_size + "");
        mPresenter.refreshList(map);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only medals whose is_have is not 1 react to a tap, and the wording depends on
                // whether the wall belongs to the signed-in user.
                if (list.get(position).getIs_have() != 1) {
                    if (LoginUtils.getUid().equals(getIntent().getStringExtra("uid"))) {
                        ToastUtils.show("还没获得该勋章哦");
                    } else {
                        ToastUtils.show("Ta还没获得该勋章哟~");
                    }
                }
            }
        });
    }

    @Override
    public void refreshSuccess(PWHomeMedalWallListBean o) {
        // A null or empty first page shows the error empty view instead of the grid; otherwise the
        // returned list replaces the current data.
        if (o.getData() == null) {
            adapter.setEmptyView(R.layout.empty_view_error);
            return;
        }
        if (o.getData().size() > 0) {
            list = o.getData();
            adapter.setNewData(list);
        } else {
            adapter.setEmptyView(R.layout.empty_view_error);
        }
    }

    @Override
    public void refreshFail(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void refreshError(ApiException e) {
        com.callenix.baselibrary.util.ToastUtils.show(e.getMessage());
    }

    @Override
    public void loadSuccess(PWHomeMedalWallListBean o) {
        // A null or empty page ends paging with the end footer hidden, so no further load-more
        // requests follow. A non-empty page re-arms load-more even if it holds fewer than 50
        // items.
        if (o.getData() == null) {
            adapter.loadMoreEnd(true);
            return;
        }
        if (o.getData().size() > 0) {
            adapter.addData(o.getData());
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void loadFail(String msg) {
        com.callenix.baselibrary.util.ToastUtils.show(msg);
        // Unlike loadError, page is not stepped back here and paging stops, so this failure is not
        // retried.
        adapter.loadMoreEnd();
    }

    @Override
    public void loadError(ApiException e) {
        showErrorToast(e.getMessage());
        // Undoing the increment from onLoadMoreRequested and marking the load as failed lets the
        // next retry ask for the same page; for example, a failed page 3 is requested again as
        // page 3.
        page--;
        adapter.loadMoreFail();
    }


    @OnClick(R.id.medal_wall_back_iv)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number advances before the request is sent; loadError steps it back so a
        // retry asks for the same page.
        page++;
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken(mContext));
        map.put("pw_uid", getIntent().getStringExtra("uid"));
        map.put("page", page + "");
        map.put("page_size", page_size + "");
        mPresenter.loadContent(map);
    }
}
