/*
 * Shows the gift wall of the user whose uid is in the intent: a three-column grid of gifts, the
 * owned and total gift counts, and a progress view filled to the owned share. initData sends page
 * 1 of 50 through refreshList, and onLoadMoreRequested asks for later pages through loadContent.
 * The presenter answers through the GiftWallView callbacks, which replace or extend the list and
 * drive the adapter's load-more state. page is shared by both paths and goes up only in
 * onLoadMoreRequested.
 */
package com.callenix.peiwan.mvp.peiwan.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.util.ToastUtils;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.peiwan.adapter.GIftWallAdapter;
import com.callenix.peiwan.mvp.peiwan.bean.PWHomeGiftWallBean;
import com.callenix.peiwan.mvp.peiwan.bean.PWHomeGiftWallListBean;
import com.callenix.peiwan.mvp.peiwan.contract.GiftWallContract;
import com.callenix.peiwan.mvp.peiwan.presenter.GiftWallPresenter;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.widget.GiftNumProcessView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftWallActivity extends BaseMvpActivity<GiftWallPresenter> implements GiftWallContract.GiftWallView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.gift_wall_my_num_tv)
    TextView giftWallMyNumTv;
    @BindView(R.id.gift_wall_gift_all_num_tv)
    TextView giftWallGiftAllNumTv;
    @BindView(R.id.gift_wall_rv)
    RecyclerView giftWallRv;
    /**
     * Starts empty. refreshSuccess points it at the response's list, and later pages are appended
     * to whichever list it then refers to.
     */
    private List<PWHomeGiftWallBean> list = new ArrayList<>();
    GiftNumProcessView giftWallGpv;
    private GIftWallAdapter adapter;
    private int page = 1;
    /**
     * Sent with every request. A load-more response with no items ends paging.
     */
    private int page_size = 50;

    @Override
    protected GiftWallPresenter createPresenter() {
        return new GiftWallPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_wall;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        // On API 21 and up the layout extends under a transparent status bar. On older versions
        // this method changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void initData() {
        giftWallGpv = findViewById(R.id.gift_wall_gpv);
        adapter = new GIftWallAdapter(list);
        giftWallRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Binding the adapter to giftWallRv lets setEmptyView(int) in refreshSuccess inflate its
        // layout into this RecyclerView.
        adapter.bindToRecyclerView(giftWallRv);
        giftWallRv.setAdapter(adapter);
        // Registers this activity as the load-more listener, so reaching the end of the grid calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, giftWallRv);
        //添加参数
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken(mContext));
        map.put("pw_uid", getIntent().getStringExtra("uid") + "");
        map.put("page", page + "");
        map.put("page_size", page_size + "");
        //发送请求
        mPresenter.refreshList(map);
    }

    @Override
    public void refreshSuccess(PWHomeGiftWallListBean bean) {
        // A null or empty data list shows empty_view_error instead and leaves the counts and
        // progress view unchanged.
        if (bean.getData() != null) {
            if (bean.getData().size() > 0) {
                list = bean.getData();
                adapter.setNewData(list);
                giftWallMyNumTv.setText(bean.getHaveCount() + "");
                giftWallGiftAllNumTv.setText(bean.getCount() + "");

                // The progress view starts one second after the data arrives. For example,
                // haveCount 12 and count 48 give 12 / 48 * 100 = 25, so starProgress(25) runs,
                // while a haveCount of 0 goes straight to starProgress(0).
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bean.getHaveCount() != 0) {
                            float level = 0;
                            // The float casts avoid integer division, which would turn 12 / 48
                            // into 0 before the multiplication.
                            level = ((float) bean.getHaveCount()) / ((float) bean.getCount()) * 100;
                            // The int cast truncates: 1 of 3 owned gives 33.33, which becomes 33.
                            giftWallGpv.starProgress((int) level);
                        } else {
                            giftWallGpv.starProgress((float) 0);
                        }

                    }
                }, 1000);

            } else {
                adapter.setEmptyView(R.layout.empty_view_error);
            }
        } else {
            adapter.setEmptyView(R.layout.empty_view_error);
        }
    }

    /**
     * Both refresh failure callbacks only show the message and leave the list and page as they
     * were.
     */
    @Override
    public void refreshFail(String errorMeg) {
        ToastUtils.show(errorMeg);
    }

    @Override
    public void refreshError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void loadSuccess(PWHomeGiftWallListBean bean) {
        // A null or empty page means there is nothing more to fetch, and loadMoreEnd(true) stops
        // further load-more calls.
        if (bean.getData() != null) {
            if (bean.getData().size() > 0) {
                // New items are appended to the current list, and setNewData gets that same list
                // back, so the grid shows the old and new items together.
                list.addAll(bean.getData());
                adapter.setNewData(list);
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd(true);
            }
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void loadFail(String errorMeg) {
        // For example, if the request for page 3 fails, page drops back to 2, and a retry from
        // loadMoreFail's footer asks for page 3 again.
        page--;
        adapter.loadMoreFail();
        ToastUtils.show(errorMeg);
    }

    @Override
    public void loadError(String error) {
        // Applies the same rollback and retry state as loadFail, for the error callback.
        page--;
        adapter.loadMoreFail();
        ToastUtils.show(error);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number goes up before the request and goes back down if the request
        // fails.
        page++;
        //添加参数
        Map<String, String> map = new HashMap<>();
        // Uses the same parameters as initData, except page, which has just been increased.
        map.put("token", LoginUtils.getToken(mContext));
        map.put("pw_uid", getIntent().getStringExtra("uid") + "");
        map.put("page", page + "");
        map.put("page_size", page_size + "");
        //发送请求
        mPresenter.loadContent(map);
    }

    /**
     * The back arrow closes the gift wall.
     */
    @OnClick(R.id.gift_wall_back_iv)
    public void onViewClicked() {
        finish();
    }
}
