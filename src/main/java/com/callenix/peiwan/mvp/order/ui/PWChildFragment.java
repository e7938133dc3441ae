package com.callenix.peiwan.mvp.order.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.peiwan.Api;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.base.LazyFragment;
import com.callenix.peiwan.mvp.chatsocket.ui.ChattingActivity;
import com.callenix.peiwan.mvp.order.PWOrderAdapter;
import com.callenix.peiwan.mvp.order.bean.EvaluateBean;
import com.callenix.peiwan.mvp.order.bean.OrderBean;
import com.callenix.peiwan.mvp.order.contract.PWOrderContract;
import com.callenix.peiwan.mvp.order.prensenter.GlobalOrderPresenter;
import com.callenix.peiwan.mvp.order.prensenter.PWOrderPresenter;
import com.callenix.peiwan.util.Divider;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.SharedPreferencesUtils;
import com.callenix.peiwan.util.ToastUtils;
import com.callenix.peiwan.util.dialog.DialogUtils;
import com.callenix.peiwan.util.dialog.EvaluateDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The companion's order list for one status tab of PWFragment ("type": "" all, "1", "4"); the
 * companion's side of BossChildFragment: accept, refuse, refund, view the review, open the detail.
 */
public class PWChildFragment extends LazyFragment implements PWOrderContract.PWOrderView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    List<OrderBean> list = new ArrayList<>();
    private PWOrderAdapter adapter;
    private int page = 1;
    private String order_status;
    PWOrderPresenter presenter = new PWOrderPresenter(this);
    private GlobalOrderPresenter globalOrderPresenter = new GlobalOrderPresenter();

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
        refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_boss_child;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            order_status = getArguments().getString("type");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new Divider(dimen(R.dimen.dp_10), Color.parseColor("#f7f7f7"), false, dimen(R.dimen.dp_0), 0, 0, 0));
        adapter = new PWOrderAdapter(list);
        adapter.setOnFinishListener(this::refresh);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeContainer.setColorSchemeResources(R.color.colorTheme);
        swipeContainer.setOnRefreshListener(() -> new Handler().postDelayed(this::refresh, 2000));
        refresh();
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            OrderBean item = this.adapter.getItem(position);
            if (item == null || item.getItemType() == 1) return;
            startActivity(new Intent(mContext, PWOrderDetailActivity.class).putExtra("id", item.order_id));
        });
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // Routed by the button's text, as PWOrderAdapter labels it for the order's status.
            String text = ((TextView) view1).getText().toString();
            OrderBean bean = list.get(position);
            Map<String, String> map = new HashMap<>();
            map.put("token", LoginUtils.getToken());
            map.put("order_id", bean.order_id);
            if (getString(R.string.confirm_take_order).equals(text)) {
                map.put("uid", bean.uid);
                presenter.acceptOrder(Api.ORDER_PW_ACCEPT, map);
            } else if (getString(R.string.refuse_order).equals(text)) {
                startActivity(new Intent(mContext, RefuseOrderActivity.class).putExtra("extra_order_id", bean.order_id));
            } else if (getString(R.string.view_evaluation).equals(text)) {
                presenter.loadEvaluate(Api.PW_EVALUATE_SHOW, map);
            } else if (getString(R.string.deal_refund).equals(text)) {
                globalOrderPresenter.agreeRefund(getChildFragmentManager(), bean.order_id, bean.cancel_order_cause, this::refresh);
            } else if (getString(R.string.contact_other).equals(text)) {
                IApp.getExternalCall().shareBossOrder(mContext, bean);
            }
        });
    }

    private void refresh() {
        if (!LoginUtils.isLogin()) {
            noLogin();
            return;
        }
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("order_status", order_status);
        map.put("page", "" + page);
        presenter.refreshList(Api.ORDER_LIST_PW, map);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("order_status", order_status);
        map.put("page", "" + page);
        presenter.loadMoreList(Api.ORDER_LIST_PW, map);
    }

    @Override
    public void refreshSuccess(List<OrderBean> ongoingList, List<OrderBean> historyList) {
        findViewById(R.id.layout_loading).setVisibility(View.GONE);
        list.clear();
        if (ongoingList.size() > 0) {
            list.add(new OrderBean(getString(R.string.ongoing_order)));
            list.addAll(ongoingList);
        }
        if (historyList.size() > 0) {
            list.add(new OrderBean(getString(R.string.history_order)));
            list.addAll(historyList);
        }
        adapter.setNewData(list);
        swipeContainer.setRefreshing(false);
    }

    @Override
    public void refreshNoData() {
        findViewById(R.id.layout_loading).setVisibility(View.GONE);
        adapter.setNewData(null);
        adapter.setEmptyView(R.layout.empty_view_common);
        swipeContainer.setRefreshing(false);
    }

    @Override
    public void refreshFail() {
        findViewById(R.id.layout_loading).setVisibility(View.GONE);
        adapter.setNewData(null);
        adapter.setEmptyView(R.layout.empty_view_error);
        swipeContainer.setRefreshing(false);
    }

    @Override
    public void noLogin() {
        adapter.setNewData(null);
        swipeContainer.setRefreshing(false);
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_view_nologin, null);
        view.findViewById(R.id.iv_empty).setOnClickListener(v -> IApp.getExternalCall().jumpLogin(mContext));
        adapter.setEmptyView(view);
    }

    @Override
    public void loadMoreSuccess(List<OrderBean> orderList) {
        adapter.addData(orderList);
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
    public void writeTime(String time) {
        SharedPreferencesUtils.getInstance(mContext).put("time", time);
    }

    @Override
    public void experienceSuccess(String data) {
        ToastUtils.show(data);
    }

    @Override
    public void experienceFail(String s) {
        showErrorToast(s);
    }

    @Override
    public void acceptSuccess(String tip, String data) {
        ToastUtils.show(tip);
        refresh();
        startActivity(new Intent(mContext, ChattingActivity.class).putExtra("touid", data));
    }

    @Override
    public void acceptFail(String s) {
        showErrorToast(s);
    }

    @Override
    public void loadEvaSuccess(EvaluateBean bean) {
        EvaluateDialog dialog = new EvaluateDialog(mContext);
        dialog.setContent(getString(R.string.my_evaluation));
        dialog.setEvaluatePreview(bean);
        dialog.show();
    }

    @Override
    public void loadEvaFail(String s) {
        showErrorToast(s);
    }

    @Override
    public void evaluateSuccess(String data) {
        ToastUtils.show(data);
        refresh();
    }

    @Override
    public void evaluateFail(String s) {
        showErrorToast(s);
    }

    @Override
    public void showProgress() {
        DialogUtils.progressShow();
    }

    @Override
    public void hideProgress() {
        DialogUtils.progressHide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) adapter.cancelAllTimers();
    }
}
