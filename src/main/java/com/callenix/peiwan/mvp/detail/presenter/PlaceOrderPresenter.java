/*
 * Runs the network requests behind the order-placing screen and forwards each outcome to the view
 * it was built with. Two requests go through okHttpPost and decode a JSON body whose code field
 * selects success or failure. Three go through the external call object with observers whose
 * subscriptions are handed to addDisposable. Every callback reports to the one view field, so that
 * view must stay usable until the callbacks arrive.
 */
package com.callenix.peiwan.mvp.detail.presenter;

import android.text.TextUtils;

import com.callenix.app.libbase.misc.model.ExperienceCardResponse;
import com.callenix.app.libbase.misc.model.PwOrderCreateResponse;
import com.callenix.app.libbase.misc.model.RedPacketRecordResponse;
import com.callenix.app.libbase.template.BaseObserver2;
import com.callenix.app.libbase.template.widget.ToastUtil;
import com.callenix.peiwan.Api;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.base.BasePresenter;
import com.callenix.peiwan.base.CallbackString;
import com.callenix.peiwan.mvp.detail.bean.OrderMoneyBean;
import com.callenix.peiwan.mvp.detail.bean.PlaceOrderBean;
import com.callenix.peiwan.mvp.detail.bean.PlaceOrderInfo;
import com.callenix.peiwan.mvp.detail.contract.PlaceOrderContract;
import com.callenix.peiwan.util.JsonUtil;
import com.callenix.peiwan.util.LogUtil;
import com.callenix.peiwan.util.dialog.DialogUtils;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaceOrderPresenter extends BasePresenter implements PlaceOrderContract.Presenter{
    private PlaceOrderContract.View view;

    public PlaceOrderPresenter(PlaceOrderContract.View view) {
        this.view = view;
    }

    @Override
    public void loadInfo(Map<String, String> map) {
        // The map is sent as the POST parameters as given; a transport failure reaches onError and
        // the view gets a fixed timeout message rather than a server message.
        okHttpPost(Api.PLACE_ORDER_INFO, map, new CallbackString() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                view.loadFail("网络连接超时，请稍后再试");
            }

            @Override
            public void onResponse(Object response, int id) {
                LogUtil.json("Info", response.toString());
                // Code and msg are read from the raw body before full parsing; only a code of "1"
                // goes on to build the bean from the nested data object, and any other code passes
                // the server's msg to loadFail.
                String code = JsonUtil.optCode(response.toString());
                String msg = JsonUtil.optMsg(response.toString());
                if (code.equals("1")) {
                    try {
                        JSONObject json = new JSONObject(response.toString());
                        PlaceOrderBean data = new PlaceOrderBean(json.getJSONObject("data"));
                        view.loadSuccess(data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    view.loadFail(msg);
                }
            }
        });
    }

    @Override
    public void firstCount(Map<String, String> map) {
        // Both outcomes end with hideProgress, so a caller that shows progress before this call
        // sees it dismissed on a network error and after any response.
        okHttpPost(Api.PLACE_ORDER_COUNT_MONEY, map, new CallbackString() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                view.hideProgress();
                view.firstFail("网络连接超时，请稍后再试");
            }

            @Override
            public void onResponse(Object response, int id) {
                LogUtil.json("Info", response.toString());
                String code = JsonUtil.optCode(response.toString());
                String msg = JsonUtil.optMsg(response.toString());
                if (code.equals("1")) {
                    try {
                        JSONObject json = new JSONObject(response.toString());
                        OrderMoneyBean data = new OrderMoneyBean(json.getJSONObject("data"));
                        view.firstSuccess(data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    view.firstFail(msg);
                }
                // Runs after either branch, including when parsing throws, because the
                // JSONException is caught above.
                view.hideProgress();
            }
        });
    }

    @Override
    public void loadRedPacketRecord() {
        // The string argument "1" is passed to the request as it stands; loadExperienceCard passes
        // "2" to its own request.
        IApp.getExternalCall().requestRedPacketRecord(new BaseObserver2<RedPacketRecordResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the base presenter along with those of the other
                // requests.
                addDisposable(d);
            }

            @Override
            public void onSuccess(RedPacketRecordResponse response) {
                view.loadRedPacketRecordSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure is reported through the same success callback with null rather than
                // through a separate failure method.
                view.loadRedPacketRecordSuccess(null);
            }

        }, "1");
    }

    @Override
    public void loadExperienceCard() {
        IApp.getExternalCall().requestExperienceCard(new BaseObserver2<ExperienceCardResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ExperienceCardResponse response) {
                view.loadExperienceCardSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.loadExperienceCardSuccess(null);
            }
        }, "2");
    }

    @Override
    public void placeOrderWithBalance(final PlaceOrderInfo info) {
        // The info object is sent with the request and read again on success for its pw_id.
        IApp.getExternalCall().requestPwPlaceOrderWithBalance(info, new BaseObserver2<PwOrderCreateResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
                // The progress dialog appears as soon as the request is subscribed and is hidden
                // first thing in both onSuccess and onError.
                DialogUtils.progressShow();
            }

            @Override
            public void onSuccess(PwOrderCreateResponse response) {
                DialogUtils.progressHide();
                // The data report needs the id from the response, so it is skipped when the
                // response is null, but the view is still told the order succeeded.
                if (response != null) {
                    IApp.getExternalCall().requestPwOrderDataReport(info.getPw_id(), response.getPwId());
                }

                view.placeOrderWithBalanceSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DialogUtils.progressHide();
                // The base presenter turns the error into a message; a null or empty result shows
                // no toast, and the view itself gets no callback for this failure.
                String errorMsgOrLogout = getErrorMessageOrLogout(e);
                if (!TextUtils.isEmpty(errorMsgOrLogout)) {
                    ToastUtil.showErrorToast(IApp.getInstance().getContext(), errorMsgOrLogout);
                }
            }
        });
    }
}
