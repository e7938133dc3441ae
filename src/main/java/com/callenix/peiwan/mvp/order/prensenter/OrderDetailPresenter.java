/*
 * Drives an order-detail view. It loads the order and its evaluation, submits cancel, evaluate,
 * finish and repay requests, and reports each outcome to the one view given at construction. Each
 * method shows progress and posts form params with okHttpPost. Then, in the CallbackString, it
 * reads code and msg from the raw response text, and code "1" means success. Every transport error
 * reports the same fixed timeout message. Most endpoints come from the caller as url, except
 * loadDetail and pay, which post to fixed Api constants.
 */
package com.callenix.peiwan.mvp.order.prensenter;

import com.callenix.peiwan.Api;
import com.callenix.peiwan.base.BasePresenter;
import com.callenix.peiwan.base.CallbackString;
import com.callenix.peiwan.mvp.order.bean.EvaluateBean;
import com.callenix.peiwan.mvp.order.bean.OrderDetailBean;
import com.callenix.peiwan.mvp.order.contract.OrderDetailContract;
import com.callenix.peiwan.util.JsonUtil;
import com.callenix.peiwan.util.LogUtil;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailPresenter extends BasePresenter implements OrderDetailContract.OrderDetailPresenter {

    /**
     * The only view this presenter reports to. It is set once in the constructor and never
     * replaced.
     */
    private OrderDetailContract.OrderDetailView view;

    public OrderDetailPresenter(OrderDetailContract.OrderDetailView view) {
        this.view = view;
    }

    @Override
    public void loadDetail(Map<String, String> params) {
        view.showProgress();
        okHttpPost(Api.ORDER_DETAIL, params, new CallbackString() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // On a transport error, loadDetail and pay hide progress before calling their fail
                // method. cancel, evaluate, loadEvaluate and finish call their fail method first.
                view.hideProgress();
                view.loadFail("网络连接超时，请稍后再试");
            }

            @Override
            public void onResponse(Object response, int id) {
                LogUtil.json("Detail", response.toString());
                String code = JsonUtil.optCode(response.toString());
                String msg = JsonUtil.optMsg(response.toString());
                if (code.equals("1")){
                    try {
                        // The bean is built from the whole response object, whereas loadEvaluate
                        // parses only its data field. A JSONException is only printed, so neither
                        // loadSuccess nor loadFail follows, but hideProgress below still runs.
                        OrderDetailBean orderDetailBean = new OrderDetailBean(new JSONObject(response.toString()));
                        view.loadSuccess(orderDetailBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    view.loadFail(msg);
                }
                view.hideProgress();
            }
        });
    }

    @Override
    public void cancelOrder(String url, Map<String, String> params) {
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
                    // The server's msg is passed on for both outcomes; there is no payload to
                    // parse.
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
                        // Only the data object goes into EvaluateBean, so a response without data
                        // throws JSONException and the view gets no evaluation callback.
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
    public void pay(Map<String, String> params) {
        // pay_type is read before posting so the success callback can return it along with the
        // payment info.
        String pay_type = params.get("pay_type");
        view.showProgress();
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
                        // data.android is passed on as a string; optString gives an empty string
                        // when that key is absent.
                        String info = new JSONObject(response.toString())
                                .getJSONObject("data").optString("android");
                        view.paySuccess(info, pay_type);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A code other than "1" still goes to paySuccess, with the server msg in the
                    // info slot and an empty pay type. payFail is reached only from transport
                    // errors.
                    view.paySuccess(msg, "");
                }
                view.hideProgress();
            }
        });
    }

    @Override
    public void finish(String url, Map<String, String> params) {
        view.showProgress();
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
                    // The raw response object is passed unparsed, so the view reads whichever
                    // fields it needs.
                    view.finishSuccess(response);
                } else {
                    view.finishFail(msg);
                }
                view.hideProgress();
            }
        });
    }
}
