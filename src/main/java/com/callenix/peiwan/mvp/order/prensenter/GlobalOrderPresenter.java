/*
 * Runs order actions that several screens share: answering a refund request, filing an appeal,
 * confirming that an order is complete, and checking whether a companion's service can be ordered
 * before opening the matching screen. Requests go either through the apiService held statically by
 * AssistantGiftPresenter or through IApp.getExternalCall(). In both styles the subscription is
 * passed to addDisposable and the global progress dialog is shown as the call starts. Each
 * terminal callback overridden here hides that dialog first, then shows a toast and, on success,
 * runs the caller's callback. No state is kept between calls, so the methods can be used in any
 * order.
 */
package com.callenix.peiwan.mvp.order.prensenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.callenix.app.libbase.template.BaseObserver2;
import com.callenix.app.libbase.template.widget.ToastUtil;
import com.callenix.app.libbase.util.ResourcesUtil;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.observer.BaseSubscriber;
import com.callenix.baselibrary.util.ToastUtils;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.base.BasePresenter;
import com.callenix.peiwan.mvp.chatsocket.adapter.OrderProgressAdapter;
import com.callenix.peiwan.mvp.detail.ui.PlaceOrderActivity;
import com.callenix.peiwan.mvp.main.presenter.AssistantGiftPresenter;
import com.callenix.peiwan.mvp.order.dialog.RefundDialog;
import com.callenix.peiwan.mvp.peiwan.ui.PWHomeActivity;
import com.callenix.peiwan.net.SchedulerTransformer;
import com.callenix.peiwan.net.response.ModelResponse;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.SharedPreferencesUtils;
import com.callenix.peiwan.util.dialog.DialogUtils;
import com.callenix.peiwan.util.dialog.PWDialog;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局公共代码
 */

public class GlobalOrderPresenter extends BasePresenter {
    /**
     * Sends the refund answer at once, with no confirmation dialog. agree is sent as status and
     * also picks the toast: exactly "1" shows the agreed hint, and any other value, null included,
     * shows the refused hint. success runs only after a success response.
     */
    public void agreeRefund(String agree, String id, Action success) {
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("status", agree);
        params.put("order_id", id);
        AssistantGiftPresenter.apiService.agreeRefund(params)
                .compose(new SchedulerTransformer<>())
                .doOnSubscribe(disposable -> {
                    // Registering the subscription here lets the presenter dispose it. The
                    // progress dialog shown here stays up until one of the callbacks below hides
                    // it.
                    addDisposable(disposable);
                    DialogUtils.progressShow();
                })
                .subscribe(new ModelSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        DialogUtils.progressHide();
                        // Action.run declares Exception, so the call must be wrapped. An exception
                        // thrown by the callback is only printed, and the toast has already
                        // appeared by then.
                        try {
                            if ("1".equals(agree)) {
                                ToastUtils.show(ResourcesUtil.getString(R.string.agreed_refund_hint));
                            } else {
                                ToastUtils.show(ResourcesUtil.getString(R.string.refused_refund_hint));
                            }
                            success.run();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onHttpError(ApiException apiExc) {
                        // HTTP-level failure; the toast text is the ApiException message.
                        DialogUtils.progressHide();
                        ToastUtil.showErrorToast(IApp.getInstance().getContext(), apiExc.getMessage());
                    }

                    @Override
                    public void onCodeError(int code, String msg) {
                        // The server answered with a non-success code, and its msg is shown
                        // unchanged.
                        DialogUtils.progressHide();
                        ToastUtil.showErrorToast(IApp.getInstance().getContext(), msg);
                    }
                });
    }

    /**
     * This overload takes id before agree, unlike the one above, and makes no request itself. It
     * opens a RefundDialog built from id and agree and gives it action, so the dialog decides
     * when, or whether, action runs.
     */
    public void agreeRefund(FragmentManager fragmentManager, String id, String agree, Action action) {
        RefundDialog dialog = RefundDialog.newInstance(id, agree);
        dialog.setSuccess(action);
        dialog.show(fragmentManager);
    }

    /**
     * Submits an appeal through the external call. action runs only after a success response,
     * following the submitted hint.
     */
    public void appealOrder(String id, Action action) {
        IApp.getExternalCall()
                .requestPwOrderAppealDj(id, new BaseObserver2<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        GlobalOrderPresenter.this.addDisposable(disposable);
                        DialogUtils.progressShow();
                    }

                    @Override
                    public void onSuccess(Object t) {
                        DialogUtils.progressHide();
                        try {
                            ToastUtils.show(ResourcesUtil.getString(R.string.chat_appeal_submit_hint));
                            action.run();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first, then progress is hidden. A
                        // toast appears only when getErrorMessageOrLogout returns a non-empty
                        // string, so a null or empty result shows nothing.
                        super.onError(e);
                        DialogUtils.progressHide();
                        String msg = getErrorMessageOrLogout(e);
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showErrorToast(IApp.getInstance().getContext(), msg);
                        }
                    }
                });
    }

    /**
     * Asks for confirmation first. The completion request is sent only from the right-hand button,
     * never before the dialog is answered.
     */
    public void finishOrder(Activity activity, String id, OrderProgressAdapter.FinishOrderProgress action) {
        PWDialog dialog = new PWDialog(activity);
        dialog.setContent(activity.getString(R.string.pw_order_finish_dialog_content));
        dialog.setListener(new PWDialog.OnClickListener() {
            // The left button sends no request and does not call action.
            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {
                IApp.getExternalCall()
                        .requestPwOrderCompleteDj(id,new BaseObserver2<JsonElement>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                GlobalOrderPresenter.this.addDisposable(disposable);
                                DialogUtils.progressShow();
                            }

                            @Override
                            public void onSuccess(JsonElement t) {
                                DialogUtils.progressHide();
                                try {
                                    ToastUtils.show(activity.getString(R.string.order_completed));
                                    // After a completed order the stored invite_create_time is
                                    // reset to an empty string, and only then does the caller get
                                    // the raw JsonElement from the server.
                                    SharedPreferencesUtils.getInstance(activity).put("invite_create_time", "");
                                    action.onFinishOrder(t);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                DialogUtils.progressHide();
                                String msg = getErrorMessageOrLogout(e);
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtil.showErrorToast(IApp.getInstance().getContext(), msg);
                                }
                            }
                        });
            }
        });
        dialog.show();
    }

    /**
     * Asks the server whether service serviceId of companion pwId can be ordered, then routes the
     * user. Only onHttpError and onNext are overridden here, so any other failure is left to
     * BaseSubscriber's own handling.
     */
    public void checkServiceState(Activity activity, String pwId, String serviceId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("pw_uid", pwId);
        params.put("class_id", serviceId);
        AssistantGiftPresenter.apiService.checkServiceState(params)
                .compose(new SchedulerTransformer<>())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    DialogUtils.progressShow();
                })
                .subscribe(new BaseSubscriber<ModelResponse>() {
                    @Override
                    public void onHttpError(ApiException apiExc) {
                        DialogUtils.progressHide();
                        ToastUtil.showErrorToast(IApp.getInstance().getContext(), apiExc.getMessage());
                    }

                    @Override
                    public void onNext(ModelResponse t) {
                        DialogUtils.progressHide();
                        int code = t.getCode();
                        // Codes 1 and -1 both count as an answer. Status true opens
                        // PlaceOrderActivity with uid and class_id, and status false opens
                        // PWHomeActivity with id. For example, code -1 with status false still
                        // navigates, to PWHomeActivity, while code 0 only shows msg.
                        if (code == 1 || code == -1) {
                            if (t.getStatus()) {
                                activity.startActivity(new Intent(activity, PlaceOrderActivity.class)
                                        .putExtra("uid", pwId)
                                        .putExtra("class_id", serviceId));
                            } else {
                                activity.startActivity(new Intent(activity, PWHomeActivity.class)
                                        .putExtra("id", pwId));
                            }
                        } else {
                            ToastUtils.show(t.getMsg());
                        }
                    }
                });
    }
}
