/*
 * Shows one order-status tab of the user's orders as a paged list and runs the actions offered on
 * each row. The tab's status comes from the "type" argument and is sent with every list request.
 * refresh() always resets to page 1, load-more raises the page, and OrderPresenter callbacks fill
 * or empty the adapter. The fragment keeps its own list in step with the adapter rows, and click
 * handlers read orders from that list by position. Row buttons are told apart by their displayed
 * text, and each action ends in a presenter call whose success callback mostly reloads the list.
 */
package com.callenix.peiwan.mvp.order.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.callenix.peiwan.mvp.order.OrderAdapter;
import com.callenix.peiwan.mvp.order.OrderCompleteCouponHelper;
import com.callenix.peiwan.mvp.order.PayUtils;
import com.callenix.peiwan.mvp.order.bean.EvaluateBean;
import com.callenix.peiwan.mvp.order.bean.OrderBean;
import com.callenix.peiwan.mvp.order.bean.UpGradeInfoBean;
import com.callenix.peiwan.mvp.order.contract.OrderContract;
import com.callenix.peiwan.mvp.order.dialog.ChooseReasonDialog;
import com.callenix.peiwan.mvp.order.prensenter.GlobalOrderPresenter;
import com.callenix.peiwan.mvp.order.prensenter.OrderPresenter;
import com.callenix.peiwan.util.Divider;
import com.callenix.peiwan.util.JsonUtil;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.SharedPreferencesUtils;
import com.callenix.peiwan.util.ToastUtils;
import com.callenix.peiwan.util.dialog.DialogUtils;
import com.callenix.peiwan.util.dialog.PWDialog;
import com.callenix.peiwan.util.dialog.UpGradeDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BossChildFragment extends LazyFragment implements OrderContract.OrderView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    /**
     * Rows shown by the adapter, section header rows included; kept alongside the adapter data so
     * that a click position picks the same order here.
     */
    List<OrderBean> list = new ArrayList<>();
    private OrderAdapter adapter;
    /**
     * Page of the last list request: 1 after refresh, raised for each load-more and lowered again
     * when one fails.
     */
    private int page = 1;
    private String order_status;//订单状态类型
    private PayUtils payUtils;
    //添加P层
    OrderPresenter presenter = new OrderPresenter(this);
    /**
     * Used only for appealing an order and for ordering again.
     */
    private GlobalOrderPresenter globalOrderPresenter = new GlobalOrderPresenter();

    @Override
    protected void onFirstUserVisible() {
        //第一次可见时的处理

    }

    @Override
    protected void onUserVisible() {
        //可见的处理
        if (LoginUtils.isLogin()) {
            // Reloads every time the tab becomes visible, so changes made on other screens show up
            // when the user returns.
            refresh();
        } else {
            noLogin();
        }
    }

    @Override
    protected int getLayoutId() {
        //获取布局
        return R.layout.fragment_boss_child;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //初始化视图
        payUtils = PayUtils.getInstance(mContext, presenter);

        // With no arguments order_status stays null, and that value is put into every request map
        // as is.
        Bundle bundle = getArguments();
        if (bundle != null) {
            order_status = getArguments().getString("type");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new Divider(dimen(R.dimen.dp_10), Color.parseColor("#f7f7f7"), false, dimen(R.dimen.dp_0), 0, 0, 0));
        adapter = new OrderAdapter(list);
        // Reloads when the adapter calls its finish listener.
        adapter.setOnFinishListener(()->{
            refresh();
        });
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeContainer.setColorSchemeResources(R.color.colorTheme);
        swipeContainer.setOnRefreshListener(() -> {
            // The reload waits 2000 ms, and the spinner keeps turning until a refresh callback
            // stops it.
            new Handler().postDelayed(() -> {
                refresh();
            }, 2000);
        });
        // First load on view creation; later loads come from visibility, swipe and action results.
        refresh();
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            OrderBean item = this.adapter.getItem(position);
            if(item!=null){
                // Rows with cancel_order_status "1" and order_class 2 or 3 do not open details.
                // For example, class 3 with status "1" returns here, while class 1 with status "1"
                // goes on to the detail screen.
                if(item.cancel_order_status.equals("1") && (item.order_class == 2 || item.order_class == 3)){
                    return;
                }
            }
            Intent intent = new Intent(mContext, OrderDetailActivity.class);
            intent.putExtra("id", list.get(position).order_id);
            startActivity(intent);
        });
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            TextView button = (TextView) view1;
            // The action is chosen by comparing the tapped view's text with string resources, so
            // renaming a button label changes which branch runs. Text that matches no branch does
            // nothing.
            String text = button.getText().toString();
            // Shared by the branches below, but each branch fills it only when it is used.
            Map<String, String> map = new HashMap<>();
            Intent intent = new Intent();
            if (getString(R.string.contact_other).equals(text)) {
                IApp.getExternalCall().shareBossOrder(mContext, list.get(position));
            } else if (getString(R.string.view_evaluation).equals(text)) {//查看评价
                map.put("token", LoginUtils.getToken());
                map.put("order_id", list.get(position).order_id);
                presenter.loadEvaluate(Api.ORDER_EVALUATE_SHOW, map);
            } else if (getString(R.string.confirm_complete).equals(text)) {//确认完成
                PWDialog pwDialog = new PWDialog(mContext);
                pwDialog.setContent(getString(R.string.pw_order_finish_dialog_content));
                pwDialog.setListener(new PWDialog.OnClickListener() {
                    @Override
                    public void onRight() {
                        // Filled only when the user confirms with the right-hand button; the
                        // left-hand button just closes the dialog.
                        map.put("token", LoginUtils.getToken());
                        map.put("order_id", list.get(position).order_id);
                        presenter.finish(Api.ORDER_CONFIRM, map);
                    }

                    @Override
                    public void onLeft() {

                    }
                });
                pwDialog.show();
            } else if (getString(R.string.cancel_order).equals(text)) {//取消订单
                ChooseReasonDialog chooseReasonDialog = new ChooseReasonDialog(mContext, reason -> {
                    Map<String, String> reasonMap = new HashMap<>();
                    reasonMap.put("token", LoginUtils.getToken());
                    reasonMap.put("order_id", list.get(position).order_id);
                    // The chosen reason is sent in its string form as why_cancel.
                    reasonMap.put("why_cancel", reason.toString());
                    presenter.cancelOrder(Api.ORDER_CANCEL, reasonMap);
                });
                chooseReasonDialog.show();


            } else if (getString(R.string.now_pay).equals(text)) {//待支付
                // The amount shown is pay_money divided by 100; for example "1250" becomes "12.5".
                // It is set next to the balance saved under "money".
                payUtils.setMoneyBalance(SharedPreferencesUtils.getInstance(mContext).get("money"), "" + Double.parseDouble(list.get(position).pay_money) / 100);
                payUtils.show();
                payUtils.setPayListener(new PayUtils.PaySelectListener() {
                    @Override
                    public void onBalancePay() {
                        Map<String, String> map = new HashMap<>();
                        map.put("token", LoginUtils.getToken());
                        map.put("order_id", list.get(position).order_id);
                        // pay_type is "1" for balance, "2" for Alipay and "3" for WeChat, and
                        // orderSuccess checks the same codes when it hands off the result.
                        map.put("pay_type", "1");
                        presenter.pay(map);
                    }

                    @Override
                    public void onAlipay() {
                        Map<String, String> map = new HashMap<>();
                        map.put("token", LoginUtils.getToken());
                        map.put("order_id", list.get(position).order_id);
                        map.put("pay_type", "2");
                        presenter.pay(map);
                    }

                    @Override
                    public void onWeChatPay() {
                        Map<String, String> map = new HashMap<>();
                        map.put("token", LoginUtils.getToken());
                        map.put("order_id", list.get(position).order_id);
                        map.put("pay_type", "3");
                        presenter.pay(map);
                    }
                });
            } else if (getString(R.string.write_evaluation).equals(text)) {//写评价
                PWDialog pwDialog = new PWDialog(mContext);
                pwDialog.setEvaluate();
                pwDialog.setContent(getString(R.string.my_evaluation));
                pwDialog.setListener(new PWDialog.OnClickListener() {
                    @Override
                    public void onRight() {
                        Map map = new HashMap<>();
                        map.put("token", LoginUtils.getToken());
                        map.put("order_id", list.get(position).order_id);
                        map.put("pw_uid", list.get(position).pw_uid);
                        map.put("order_type", list.get(position).order_type);
                        // The star count goes as a string, together with the typed text, for the
                        // order's pw_uid and order_type.
                        map.put("scoring", "" + pwDialog.getEvaluateStar());
                        map.put("appraise_content", pwDialog.getEvaluateContent());
                        presenter.evaluate(Api.ORDER_EVALUATE, map);
                    }

                    @Override
                    public void onLeft() {

                    }
                });
                pwDialog.show();
            } else if (getString(R.string.complaint_order).equals(text)) {//申诉订单
                // The list reloads only when appealOrder calls back.
                globalOrderPresenter.appealOrder(list.get(position).order_id, ()->{
                    refresh();
                });
            } else if (getString(R.string.order_again).equals(text)) {//重新下单
                OrderBean orderBean = list.get(position);
                // The row's pw_uid and order_type go to checkServiceState with the activity, which
                // decides what happens next.
                globalOrderPresenter.checkServiceState(mActivity, orderBean.pw_uid, orderBean.order_type);
            }

        });
    }

    /**
     * Requests page 1 for this tab. The login check comes first, so a logged-out user gets the
     * login prompt and no request is sent.
     */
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
        presenter.refreshList(Api.ORDER_LIST, map);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number goes up before the request, and loadMoreFail steps it back, so a retry
        // asks for the same page.
        page++;
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("order_status", order_status);
        map.put("page", "" + page);
        presenter.loadMoreList(Api.ORDER_LIST, map);
    }

    @Override
    public void refreshSuccess(List<OrderBean> ongoingList, List<OrderBean> historyList) {
        // Each refresh outcome (success, no data, failure) hides the loading layout.
        findViewById(R.id.layout_loading).setVisibility(View.GONE);
        // Rebuilds the rows with a header row before each group, and only for a non-empty group.
        // For example, 2 ongoing and 0 history orders give 3 rows: one header and two orders.
        list.clear();
        if (ongoingList.size()>0){
            list.add(new OrderBean(getString(R.string.ongoing_order)));
            list.addAll(ongoingList);
        }

        if (historyList.size()>0){
            list.add(new OrderBean(getString(R.string.history_order)));
            list.addAll(historyList);
        }

        // Passes a copy of the list that this fragment keeps, so adapter data and the list are
        // separate instances with the same rows.
        adapter.setNewData(new ArrayList<>(list));
        // swipeContainer is null once the view bindings have been cleared, so it is checked before
        // use in every callback.
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }
    }

    @Override
    public void refreshNoData() {
        findViewById(R.id.layout_loading).setVisibility(View.GONE);
        // Clears the rows so that the common empty layout shows; refreshFail does the same with
        // the error layout.
        adapter.setNewData(null);
        adapter.setEmptyView(R.layout.empty_view_common);
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }
    }

    @Override
    public void refreshFail() {
        findViewById(R.id.layout_loading).setVisibility(View.GONE);
        adapter.setNewData(null);
        adapter.setEmptyView(R.layout.empty_view_error);
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }
    }

    @Override
    public void noLogin() {
        // Clears the rows and shows a login prompt whose image opens the login screen.
        adapter.setNewData(null);
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_view_nologin, null);
        view.findViewById(R.id.iv_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IApp.getExternalCall().jumpLogin(mContext);
            }
        });
        adapter.setEmptyView(view);
    }

    @Override
    public void loadMoreSuccess(List<OrderBean> orderList) {
        // New rows go into both the list and the adapter, so that click positions keep pointing at
        // the same order.
        list.addAll(orderList);
        adapter.addData(orderList);
        adapter.loadMoreComplete();
    }

    @Override
    public void loadMoreEnd() {
        // Tells the adapter there are no more pages. The page number stays at its raised value
        // until the next refresh.
        adapter.loadMoreEnd();
    }

    @Override
    public void loadMoreFail() {
        page--;
        adapter.loadMoreFail();
    }

    @Override
    public void writeTime(String time) {
        // Keeps the given time under the "time" preference key.
        SharedPreferencesUtils.getInstance(mContext).put("time", time);
    }

    @Override
    public void cancelSuccess(String msg) {
        ToastUtils.show(msg);
        // Clears invite_create_time after a cancel, as finishSuccess also does after a completion.
        SharedPreferencesUtils.getInstance(mContext).put("invite_create_time", "");
        refresh();
    }

    @Override
    public void canceFail(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void evaluateSuccess(String msg) {
        ToastUtils.show(msg);
        refresh();
    }

    @Override
    public void evaluateFail(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void loadEvaSuccess(EvaluateBean bean) {
        // Shows the saved evaluation. Its change action opens a second dialog that sends the edit
        // by evaluation id to ORDER_EVALUATE_CHANGE, and the result comes back through
        // evaluateSuccess, which reloads.
        PWDialog pwDialog = new PWDialog(mContext);
        pwDialog.setContent(getString(R.string.my_evaluation));
        pwDialog.setEvaluatePreview(bean);
        pwDialog.setChangeEvaluateListener(() -> {
            PWDialog newPwDialog = new PWDialog(mContext);
            newPwDialog.setEvaluate();
            newPwDialog.setContent(getString(R.string.my_evaluation));
            newPwDialog.setListener(new PWDialog.OnClickListener() {
                @Override
                public void onRight() {
                    Map map = new HashMap<>();
                    map.put("token", LoginUtils.getToken());
                    map.put("id", bean.id);
                    map.put("scoring", "" + newPwDialog.getEvaluateStar());
                    map.put("appraise_content", newPwDialog.getEvaluateContent());
                    presenter.evaluate(Api.ORDER_EVALUATE_CHANGE, map);
                }

                @Override
                public void onLeft() {

                }
            });
            newPwDialog.show();
        });
        pwDialog.show();
    }

    @Override
    public void loadEvaFail(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void finishSuccess(Object obj) {
        try {
            // Reads data.nodeCoupon from the response. If data or nodeCoupon is missing, a
            // JSONException skips both the coupon check and the upgrade check.
            JSONObject object = new JSONObject(obj.toString()).getJSONObject("data").getJSONObject("nodeCoupon");
            String jsonObject = new JSONObject(obj.toString()).optString("data");
            // The coupon screen opens only when nodeCoupon has a non-empty title. A missing title
            // counts as empty.
            if (!TextUtils.isEmpty(object.has("title") ? object.getString("title") : "")) {
                OrderCompleteCouponHelper.ShowCouponActivity();
            }
            // The whole data object is parsed as upgrade info, and the upgrade dialog appears when
            // it reports an upgrade.
            UpGradeInfoBean upGradeInfoBean = new Gson().fromJson(jsonObject, UpGradeInfoBean.class);
            if (upGradeInfoBean.isUpgrade()) {
                UpGradeDialog upGradeDialog = new UpGradeDialog(mContext, upGradeInfoBean);
                upGradeDialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs whether or not parsing failed: shows the response message, clears
        // invite_create_time and reloads.
        ToastUtils.show(JsonUtil.optMsg(obj.toString()));
        SharedPreferencesUtils.getInstance(mContext).put("invite_create_time", "");
        refresh();
    }

    @Override
    public void finishFail(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void paySuccess(String result, String order_type) {
        // An empty result ends here with a toast and a reload. A non-empty result is handed to
        // Alipay or WeChat and does not reload.
        if (!result.equals("")) {
            orderSuccess(result, order_type);
        } else {
            ToastUtils.show(getString(R.string.successfully_ordered));
            refresh();
        }
    }

    public void orderSuccess(String result, String order_type) {
        // The result goes to Alipay for "2" and to WeChat for "3". Any other value does nothing.
        if (order_type.equals("2")) {
            IApp.getExternalCall().jumpAlipay(mContext, result);
        }
        if (order_type.equals("3")) {
            IApp.getExternalCall().jumpWXPay(mContext, result);

        }
    }

    @Override
    public void payFail(String msg) {
        showErrorToast(msg);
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
        // Stops the adapter's timers when the fragment is destroyed.
        adapter.cancelAllTimers();
    }
}
