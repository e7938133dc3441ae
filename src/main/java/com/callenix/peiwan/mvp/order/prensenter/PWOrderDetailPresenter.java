package com.callenix.peiwan.mvp.order.prensenter;

import com.callenix.peiwan.Api;
import com.callenix.peiwan.base.BasePresenter;
import com.callenix.peiwan.base.CallbackString;
import com.callenix.peiwan.mvp.order.bean.EvaluateBean;
import com.callenix.peiwan.mvp.order.bean.OrderDetailBean;
import com.callenix.peiwan.mvp.order.contract.PWOrderDetailContract;
import com.callenix.peiwan.util.JsonUtil;
import com.callenix.peiwan.util.LogUtil;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for one order's detail screen. Each request shows progress first, and every path that
 * reaches a view callback also hides it again.
 */
public class PWOrderDetailPresenter extends BasePresenter implements PWOrderDetailContract.PWOrderDetailPresenter {

    private PWOrderDetailContract.PWOrderDetailView view;

    public PWOrderDetailPresenter(PWOrderDetailContract.PWOrderDetailView view) {
        this.view = view;
    }

    @Override
    public void loadDetail(Map<String, String> map) {
        // Progress is shown before the request is sent, so a fast response cannot hide it before
        // it appears.
        view.showProgress();
        okHttpPost(Api.ORDER_DETAIL, map, new CallbackString() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                view.hideProgress();
                // Any transport failure gets this fixed message. The server's own message is only
                // shown when a response actually arrives.
                view.loadFail("网络连接超时，请稍后再试");
            }

            @Override
            public void onResponse(Object res, int id) {
                LogUtil.json("Detail", res.toString());
                String code = JsonUtil.optCode(res.toString());
                String msg = JsonUtil.optMsg(res.toString());
                // The server marks success with the string code "1". Any other code goes to
                // loadFail with the server's message.
                if (code.equals("1")) {
                    try {
                        // The whole response object, not just "data", goes to OrderDetailBean. If
                        // parsing fails, only the stack trace is printed, so neither loadSuccess
                        // nor loadFail is called.
                        view.loadSuccess(new OrderDetailBean(new JSONObject(res.toString())));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    view.loadFail(msg);
                }
                // This runs after both branches and after a swallowed JSONException, so the
                // progress indicator never stays up on a parse failure.
                view.hideProgress();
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
                // Here the failure callback comes before hideProgress, which is the reverse of the
                // order in loadDetail.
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
                    view.acceptSuccess(msg);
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
                        // Only the "data" child is handed to EvaluateBean. A missing "data" object
                        // throws, which ends up in the silent catch below.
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


}
