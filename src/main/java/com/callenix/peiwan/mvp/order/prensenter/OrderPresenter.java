/*
 * Drives an order-list view. It refreshes and pages the order lists, and handles per-order cancel,
 * evaluate, finish, repay and evaluation loading, reporting to the view given at construction.
 * Requests go through okHttpPost with a CallbackString, and success is a code of "1" read from the
 * raw response text. List responses also carry a server timestamp in seconds. It is stored on each
 * OrderBean and, as an offset from the device clock, written to the view. Refresh and load-more
 * show no progress dialog, while the single-order actions show one and hide it after either
 * outcome.
 */
package com.callenix.peiwan.mvp.order.prensenter;

import com.callenix.peiwan.Api;
import com.callenix.peiwan.base.BasePresenter;
import com.callenix.peiwan.base.CallbackString;
import com.callenix.peiwan.mvp.order.bean.EvaluateBean;
import com.callenix.peiwan.mvp.order.bean.OrderBean;
import com.callenix.peiwan.mvp.order.contract.OrderContract;
import com.callenix.peiwan.util.JsonUtil;
import com.callenix.peiwan.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderPresenter extends BasePresenter implements OrderContract.OrderPresenter {

    /**
     * The only view this presenter reports to. It is set once in the constructor and never
     * replaced.
     */
    private OrderContract.OrderView view;

    public OrderPresenter(OrderContract.OrderView view) {
        this.view = view;
    }

    @Override
    public void refreshList(String url, Map<String, String> params) {
        // Builds both lists from one response: data.history.data and data.march. Any code other
        // than "1" is reported as noLogin rather than as a failure. Transport errors call
        // refreshFail.
        okHttpPost(url, params, new CallbackString() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                view.refreshFail();
            }

            @Override
            public void onResponse(Object response, int id) {
                LogUtil.json("refresh", response.toString());
                String code = JsonUtil.optCode(response.toString());
                if (code.equals("1")){
                    try {
                        String timestamp = new JSONObject(response.toString())
                                .getJSONObject("data").optString("timestamp");
                        // The difference between server time and local time in milliseconds is
                        // passed to the view. For example, timestamp 1000 with a local time of
                        // 999500 gives "500". An absent timestamp writes no time.
                        if (!timestamp.isEmpty()) {
                            long time = Long.valueOf(timestamp) * 1000;
                            view.writeTime((time - System.currentTimeMillis()) + "");
                        }
                        // The response text is parsed again for each path that is read. A missing
                        // history or march key throws JSONException, which is only printed, so the
                        // view gets no refresh callback.
                        JSONArray data = new JSONObject(response.toString()).getJSONObject("data")
                                .getJSONObject("history").getJSONArray("data");
                        JSONArray historyData = new JSONObject(response.toString())
                                .getJSONObject("data").getJSONArray("march");
                        List<OrderBean> bean = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            OrderBean orderBean =
                                    new OrderBean(data.getJSONObject(i));
                            // Every row of one response gets the same raw timestamp string, which
                            // may be empty.
                            orderBean.setTime(timestamp);
                            bean.add(orderBean);
                        }
                        List<OrderBean> bean1 = new ArrayList<>();
                        for (int i = 0; i < historyData.length(); i++) {
                            OrderBean orderBean1 =
                                    new OrderBean(historyData.getJSONObject(i));
                            orderBean1.setTime(timestamp);
                            bean1.add(orderBean1);
                        }
                        // refreshNoData is called only when both lists are empty. For example, 0
                        // history rows and 2 march rows still goes to refreshSuccess. The march
                        // list is the first argument and the history list the second.
                        if (bean.size() == 0 && bean1.size() == 0) {
                            view.refreshNoData();
                        } else {
                            view.refreshSuccess(bean1, bean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    view.noLogin();
                }
            }
        });
    }

    @Override
    public void loadMoreList(String url, Map<String, String> params) {
        // Pages only the history list; data.march is not read here. Transport errors call
        // loadMoreFail, the same as a non-"1" code.
        okHttpPost(url, params, new CallbackString() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                view.loadMoreFail();
            }

            @Override
            public void onResponse(Object response, int id) {
                LogUtil.json("refresh", response.toString());
                // Any code other than "1" is a load-more failure.
                if (!JsonUtil.optCode(response.toString()).equals("1")) {
                    view.loadMoreFail();
                    return;
                }
                try {
                    String timestamp = new JSONObject(response.toString())
                            .getJSONObject("data").optString("timestamp");
                    // The clock offset is written again on every page, computed the same way as in
                    // refreshList.
                    if (!timestamp.isEmpty()) {
                        long time = Long.valueOf(timestamp) * 1000;
                        view.writeTime((time - System.currentTimeMillis()) + "");
                    }
                    JSONArray data = new JSONObject(response.toString()).getJSONObject("data")
                            .getJSONObject("history").getJSONArray("data");
                    List<OrderBean> bean = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        OrderBean orderBean =
                                new OrderBean(data.getJSONObject(i));
                        orderBean.setTime(timestamp);
                        bean.add(orderBean);
                    }
                    // An empty page signals the end through loadMoreEnd. Otherwise only the new
                    // page's rows go to loadMoreSuccess.
                    if (bean.size() == 0) {
                        view.loadMoreEnd();
                    } else {
                        view.loadMoreSuccess(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void cancelOrder(String url, Map<String, String> params) {
        // Progress is shown for the request and hidden after the fail or success callback in both
        // paths.
        view.showProgress();
        okHttpPost(url, params, new CallbackString() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                view.canceFail("网络连接超时，请稍后再试");
                view.hideProgress();
            }

            @Override
            public void onResponse(Object response, int id) {
                LogUtil.json("cancel", response.toString());
                String code = JsonUtil.optCode(response.toString());
                String msg = JsonUtil.optMsg(response.toString());
                if (code.equals("1")){
                    // The server msg is passed to the view for both outcomes.
                    view.cancelSuccess(msg);
                } else {
                    view.canceFail(msg);
                }
                view.hideProgress();
            }
        });
    }

    @Override
    public void evaluate(String url, Map<String, String> params) {
        // Same shape as cancelOrder: progress on, one post, msg to evaluateSuccess or
        // evaluateFail, then progress off.
        view.showProgress();
        okHttpPost(url, params, new CallbackString() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                view.evaluateFail("网络连接超时，请稍后再试");
                view.hideProgress();
            }

            @Override
            public void onResponse(Object response, int id) {
                LogUtil.json("evaluate", response.toString());
                String code = JsonUtil.optCode(response.toString());
                String msg = JsonUtil.optMsg(response.toString());
                if (code.equals("1")){
                    view.evaluateSuccess(msg);
                } else {
                    view.evaluateFail(msg);
                }
                view.hideProgress();
            }
        });
    }

    @Override
    public void loadEvaluate(String url, Map<String, String> params) {
        view.showProgress();
        okHttpPost(url, params, new CallbackString() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                view.loadEvaFail("网络连接超时，请稍后再试");
                view.hideProgress();
            }

            @Override
            public void onResponse(Object response, int id) {
                LogUtil.json("evaluate", response.toString());
                String code = JsonUtil.optCode(response.toString());
                String msg = JsonUtil.optMsg(response.toString());
                if (code.equals("1")){
                    try {
                        // Only the data object is parsed. A JSONException is printed and no
                        // evaluation callback follows, though hideProgress still runs.
                        EvaluateBean bean = new EvaluateBean(new JSONObject(response.toString()).getJSONObject("data"));
                        view.loadEvaSuccess(bean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    view.loadEvaFail(msg);
                }
                view.hideProgress();
            }
        });
    }

    @Override
    public void finish(String url, Map<String, String> params) {
        view.showProgress();
        // Posts to the caller's url. On code "1" the raw response object goes to finishSuccess
        // unparsed.
        okHttpPost(url, params, new CallbackString() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                view.finishFail("网络连接超时，请稍后再试");
                view.hideProgress();
            }

            @Override
            public void onResponse(Object response, int id) {
                LogUtil.json("finish", response.toString());
                String code = JsonUtil.optCode(response.toString());
                String msg = JsonUtil.optMsg(response.toString());
                if (code.equals("1")){
                    view.finishSuccess(response);
                } else {
                    view.finishFail(msg);
                }
                view.hideProgress();
            }
        });
    }

    @Override
    public void pay(Map<String, String> params) {
        // pay_type is read before posting so it can be returned with the payment info on success.
        String pay_type = params.get("pay_type");
        view.showProgress();
        // Always posts to the fixed Api.ORDER_PAY_AGEN endpoint, not to a caller-supplied url.
        okHttpPost(Api.ORDER_PAY_AGEN, params, new CallbackString() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                view.hideProgress();
                view.payFail("网络连接超时，请稍后再试");
            }

            @Override
            public void onResponse(Object response, int id) {
                LogUtil.json("Info", response.toString());
                String code = JsonUtil.optCode(response.toString());
                String msg = JsonUtil.optMsg(response.toString());
                if (code.equals("1")){
                    try {
                        String info = new JSONObject(response.toString())
                                .getJSONObject("data").optString("android");
                        view.paySuccess(info, pay_type);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A code other than "1" still goes to paySuccess, with the server msg as info
                    // and an empty pay type. payFail is used only for transport errors.
                    view.paySuccess(msg, "");
                }
                view.hideProgress();
            }
        });
    }
}
