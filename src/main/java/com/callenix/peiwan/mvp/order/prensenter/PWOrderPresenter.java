package com.callenix.peiwan.mvp.order.prensenter;

import com.callenix.peiwan.base.BasePresenter;
import com.callenix.peiwan.base.CallbackString;
import com.callenix.peiwan.mvp.order.bean.EvaluateBean;
import com.callenix.peiwan.mvp.order.bean.OrderBean;
import com.callenix.peiwan.mvp.order.contract.PWOrderContract;
import com.callenix.peiwan.util.JsonUtil;
import com.callenix.peiwan.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the order list. It covers paged lists, evaluation, accepting orders, loading
 * evaluations and loading experience codes.
 */
public class PWOrderPresenter extends BasePresenter implements PWOrderContract.PWOrderPresenter {

    private PWOrderContract.PWOrderView view;

    public PWOrderPresenter(PWOrderContract.PWOrderView view) {
        this.view = view;
    }

    @Override
    public void refreshList(String url, Map<String, String> map) {
        // List refresh shows no progress indicator. The view's own refresh state is expected to
        // cover that.
        okHttpPost(url, map, new CallbackString() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                view.refreshFail();
            }

            @Override
            public void onResponse(Object res, int id) {
                LogUtil.json("PWrefresh", res.toString());
                String code = JsonUtil.optCode(res.toString());
                // Any non-"1" code is reported as noLogin rather than as a generic failure, so the
                // view treats every server-side refusal as an expired session.
                if (!code.equals("1")) {
                    view.noLogin();
                } else {
                    try {
                        // "timestamp" is server time in seconds. The remaining difference is
                        // computed in milliseconds. For example, timestamp 1000 with the local
                        // clock at 999500 ms gives left = 500.
                        String time = new JSONObject(res.toString()).getJSONObject("data").optString("timestamp");
                        long curr = System.currentTimeMillis();
                        // If "timestamp" is absent, optString returns "" and no remaining time is
                        // written.
                        if (!time.isEmpty()) {
                            long left = (Long.valueOf(time) * 1000) - curr;
                            view.writeTime(left + "");
                        }
                        // array1 holds the paged "history" orders and array2 holds the in-progress
                        // "march" orders. The JSON is re-parsed for each lookup.
                        JSONArray array1 = new JSONObject(res.toString()).getJSONObject("data").getJSONObject("history").getJSONArray("data");
                        JSONArray array2 = new JSONObject(res.toString()).getJSONObject("data").getJSONArray("march");
                        List<OrderBean> list1 = new ArrayList<>();
                        for (int i = 0; i < array1.length(); i++) {
                            OrderBean bean = new OrderBean(array1.getJSONObject(i));
                            // Every bean carries the same server timestamp, so per-order
                            // countdowns are measured against one reference time.
                            bean.setTime(time);
                            list1.add(bean);
                        }
                        List<OrderBean> list2 = new ArrayList<>();
                        for (int i = 0; i < array2.length(); i++) {
                            OrderBean bean = new OrderBean(array2.getJSONObject(i));
                            bean.setTime(time);
                            list2.add(bean);
                        }
                        // The no-data state is used only when both lists are empty. If either list
                        // has entries, refreshSuccess receives both lists.
                        if (list1.size() == 0 && list2.size() == 0) {
                            view.refreshNoData();
                        } else {
                            // The argument order is in-progress ("march") first and history
                            // second, which is the reverse of the order they were built in.
                            view.refreshSuccess(list2, list1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void loadMoreList(String url, Map<String, String> map) {
        okHttpPost(url, map, new CallbackString() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                view.loadMoreFail();
            }

            @Override
            public void onResponse(Object res, int id) {
                LogUtil.json("PWLoadMore", res.toString());
                // Any non-"1" result code is reported to the view as a load-more failure.
                String code = JsonUtil.optCode(res.toString());
                if (!code.equals("1")) {
                    view.loadMoreFail();
                    return;
                }
                try {
                    String time = new JSONObject(res.toString()).getJSONObject("data").optString("timestamp");
                    long curr = System.currentTimeMillis();
                    if (!time.isEmpty()) {
                        long left = (Long.valueOf(time) * 1000) - curr;
                        view.writeTime(left + "");
                    }
                    JSONArray array = new JSONObject(res.toString()).getJSONObject("data").getJSONObject("history").getJSONArray("data");
                    List<OrderBean> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        OrderBean bean = new OrderBean(array.getJSONObject(i));
                        bean.setTime(time);
                        list.add(bean);
                    }
                    // An empty page signals the end of paging rather than a failure.
                    if (list.size() == 0) {
                        view.loadMoreEnd();
                    } else {
                        view.loadMoreSuccess(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void evaluate(String url, final Map<String, String> map) {
        view.showProgress();
        okHttpPost(url, map, new CallbackString() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                view.evaluateFail("网络连接超时，请稍后再试");
                view.hideProgress();
            }

            @Override
            public void onResponse(Object res, int id) {
                LogUtil.json("evaluate", res.toString());
                String code = JsonUtil.optCode(res.toString());
                String msg = JsonUtil.optMsg(res.toString());
                if (code.equals("1")) {
                    view.evaluateSuccess(msg);
                } else {
                    view.evaluateFail(msg);
                }
                view.hideProgress();
            }
        });
    }

    @Override
    public void acceptOrder(String url, final Map<String, String> map) {
        view.showProgress();
        okHttpPost(url, map, new CallbackString() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                view.acceptFail("网络连接超时，请稍后再试");
                view.hideProgress();
            }

            @Override
            public void onResponse(Object res, int id) {
                LogUtil.json("accept", res.toString());
                String code = JsonUtil.optCode(res.toString());
                String msg = JsonUtil.optMsg(res.toString());
                if (code.equals("1")) {
                    // On success the "uid" from the request map is passed back to the view. This
                    // is why map is final: the callback captures it.
                    view.acceptSuccess(msg, map.get("uid"));
                } else {
                    view.acceptFail(msg);
                }
                view.hideProgress();
            }
        });
    }

    @Override
    public void loadEvaluate(String url, final Map<String, String> map) {
        view.showProgress();
        okHttpPost(url, map, new CallbackString() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                view.loadEvaFail("网络连接超时，请稍后再试");
                view.hideProgress();
            }

            @Override
            public void onResponse(Object res, int id) {
                LogUtil.json("evaluate", res.toString());
                String code = JsonUtil.optCode(res.toString());
                String msg = JsonUtil.optMsg(res.toString());
                if (code.equals("1")) {
                    try {
                        EvaluateBean bean = new EvaluateBean(new JSONObject(res.toString()).getJSONObject("data"));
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
    public void loadExperience(String url, final Map<String, String> map) {
        view.showProgress();
        okHttpPost(url, map, new CallbackString() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                view.experienceFail("网络连接超时，请稍后再试");
                view.hideProgress();
            }

            @Override
            public void onResponse(Object res, int id) {
                LogUtil.json("cdkey", res.toString());
                String code = JsonUtil.optCode(res.toString());
                String msg = JsonUtil.optMsg(res.toString());
                if (code.equals("1")) {
                    try {
                        // Only the "cdk" field of "data" is passed on. If it is missing, optString
                        // gives an empty string rather than throwing.
                        String use = new JSONObject(res.toString()).getJSONObject("data").optString("cdk");
                        view.experienceSuccess(use);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    view.experienceFail(msg);
                }
                view.hideProgress();
            }
        });
    }

}
