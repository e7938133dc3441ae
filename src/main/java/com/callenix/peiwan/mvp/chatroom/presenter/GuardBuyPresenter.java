/*
 * Loads the guard packages offered for a user and buys one, reporting back through a view typed
 * only as IBaseView. Both requests go through AssistantGiftPresenter's static apiService, a
 * SchedulerTransformer, and AssistantGiftPresenter.apply with this presenter's linkedList.
 * Callbacks cast mView to GuardBuyContract.GuardListView or GuardBuyView. The view given to the
 * constructor must therefore implement the interface that the called method's callbacks need, or
 * the cast fails when the response arrives.
 */
package com.callenix.peiwan.mvp.chatroom.presenter;

import android.app.Activity;

import com.callenix.app.libbase.util.ResourcesUtil;
import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.util.ToastUtils;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.GuardConfigCollection;
import com.callenix.peiwan.mvp.chatroom.contract.GuardBuyContract;
import com.callenix.peiwan.mvp.main.presenter.AssistantGiftPresenter;
import com.callenix.peiwan.net.SchedulerTransformer;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.dialog.PWDialog;
import com.hss01248.dialog.ActivityStackManager;

import java.util.HashMap;
import java.util.Map;

/**
 * @Title: 购买守护 p
 */
public class GuardBuyPresenter extends BasePresenter<IBaseView> implements GuardBuyContract.GuardBuyPresenter {


    public GuardBuyPresenter(IBaseView view) {
        super(view);
    }

    @Override
    public void loadGuardList(String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("pw_uid", uid);
        mView.showLoading();
        // Both failure kinds are toasted, and then the list view is told to show its error state.
        // On success, the whole GuardConfigCollection goes to showGuardList.
        AssistantGiftPresenter.apiService.getGuardConfigList(map).compose(new SchedulerTransformer<>())
                .subscribe(AssistantGiftPresenter.apply(linkedList, new ModelSubscriber<GuardConfigCollection>() {
                    @Override
                    public void onCodeError(int code, String msg) {
                        ToastUtils.show(msg);
                        ((GuardBuyContract.GuardListView) mView).showError();
                    }

                    @Override
                    public void onHttpError(ApiException myexception) {
                        ToastUtils.show(myexception.getMessage());
                        ((GuardBuyContract.GuardListView) mView).showError();
                    }

                    @Override
                    public void onSuccess(GuardConfigCollection data) {
                        ((GuardBuyContract.GuardListView) mView).showGuardList(data);
                    }
                }));
    }

    @Override
    public void buyGuard(String uid, String guardId, String roomId) {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("pw_uid", uid);
        map.put("guard_id", guardId);
        map.put("room_id", roomId);
        // source is always "1" for purchases made here; the other values come from the arguments
        // and the login token.
        map.put("source", "1");
        mView.showLoading();
        AssistantGiftPresenter.apiService.buyGuard(map).compose(new SchedulerTransformer<>())
                .subscribe(AssistantGiftPresenter.apply(linkedList, new ModelSubscriber() {
                    @Override
                    public void onCodeError(int code, String msg) {
                        // Every callback of the purchase hides the loading first, before any
                        // toast, dialog or view update.
                        mView.hideLoading();
                        // The top activity is read once and captured by the listener, so the
                        // recharge jump opens from whichever activity was on top when the error
                        // arrived.
                        Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
                        PWDialog.OnClickListener listener = new PWDialog.OnClickListener() {
                            @Override
                            public void onLeft() {
                                IApp.getExternalCall().jumpRecharge(topActivity);
                            }

                            // The right button, labelled with the cancel string, runs no code
                            // here.
                            @Override
                            public void onRight() {
                            }
                        };
                        // -9: balance not enough
                        if (code == -9 && topActivity != null) {
                            ((GuardBuyContract.GuardBuyView) mView).dismissParent();
                            // Only code -9 with a non-null top activity reaches this point. The
                            // parent is dismissed first, then a dialog built on the top activity
                            // asks whether to recharge; its left button leads to the recharge
                            // screen.
                            PWDialog pwDialog = new PWDialog(topActivity);
                            pwDialog.setContent("钻石不足，是否前往充值？");
                            pwDialog.setBtnText("去充值", ResourcesUtil.getString(R.string.cancel));
                            pwDialog.setListener(listener);
                            pwDialog.show();
                        } else {
                            // Any other code, or -9 when no top activity is found, falls back to a
                            // toast of the server message.
                            ToastUtils.show(msg);
                        }
                    }

                    @Override
                    public void onHttpError(ApiException myexception) {
                        mView.hideLoading();
                        ToastUtils.show(myexception.getMessage());
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // The success payload is not read; the view is only told that the purchase
                        // went through.
                        mView.hideLoading();
                        ((GuardBuyContract.GuardBuyView) mView).showBuyGuardSuccess();
                    }
                }));
    }

}
