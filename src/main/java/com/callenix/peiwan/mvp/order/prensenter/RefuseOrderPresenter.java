package com.callenix.peiwan.mvp.order.prensenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.mvp.main.presenter.AssistantGiftPresenter;
import com.callenix.peiwan.mvp.order.contract.RefuseOrderContract;
import com.callenix.peiwan.net.SchedulerTransformer;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.util.LoginUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * Rx-based presenter for refusing an order. Its base class comes from the base library and
 * supplies mView and linkedList.
 */
public class RefuseOrderPresenter extends BasePresenter<RefuseOrderContract.RefuseOrderView> implements RefuseOrderContract.RefuseOrderPresenter {

    public RefuseOrderPresenter(RefuseOrderContract.RefuseOrderView view) {
        super(view);
    }

    @Override
    public void refuseOrder(String orderId,String remark) {
        // Request fields are token, order_id and cancel_order_remark. The token is read at call
        // time, so the current login is used.
        Map<String,String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("order_id", orderId);
        map.put("cancel_order_remark", remark);

        // This reuses the API service and the apply helper held statically on
        // AssistantGiftPresenter. apply receives this presenter's linkedList along with the
        // subscriber.
        AssistantGiftPresenter.apiService.refuseOrder(map)
                .compose(new SchedulerTransformer<>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Loading is shown on subscribe, so it appears only once the request
                        // actually starts.
                        mView.showLoading();
                    }
                })
                .subscribe(AssistantGiftPresenter.apply(linkedList, new ModelSubscriber() {
                    @Override
                    public void onHttpError(ApiException e) {
                        // HTTP errors and server code errors both lead to the same
                        // refuseOrderFail, with no message. Each handler hides loading first.
                        mView.hideLoading();
                        mView.refuseOrderFail();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        mView.hideLoading();
                        mView.refuseOrderSuccess();
                    }

                    @Override
                    public void onCodeError(int errorCode, String msg) {
                        mView.hideLoading();
                        mView.refuseOrderFail();
                    }
                }));
    }
}
