/*
 * Declares the callbacks that this module needs the host application to provide: navigation jumps,
 * sharing, payment hand-off, location, reporting and network requests. One implementation is
 * stored statically through IApp.setExternalCall and read back with IApp.getExternalCall. Request
 * methods deliver their results to an RxJava Observer wrapped in BaseResponse instead of returning
 * a value. Only the method signatures are defined here; all behaviour belongs to the
 * implementation.
 */
package com.callenix.peiwan;

import android.content.Context;

import com.callenix.app.libbase.misc.model.ExperienceCardResponse;
import com.callenix.app.libbase.misc.model.PwOrderCreateResponse;
import com.callenix.app.libbase.misc.model.RedPacketRecordResponse;
import com.callenix.app.libbase.network.model.BaseResponse;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.mvp.detail.bean.PlaceOrderInfo;
import com.callenix.peiwan.mvp.order.bean.OrderBean;
import com.callenix.peiwan.mvp.order.bean.OrderDetailBean;
import com.google.gson.JsonElement;

import io.reactivex.Observer;

public interface IExternalCall {

    /**
     * 跳转充值中心
     */
    void jumpRecharge(Context ctx);


    /**
     * 分享
     */
    void shareChatRoom(Context ctx, RoomBean roomBean);

    /**
     * 分享
     */
    void shareBossOrder(Context ctx, OrderBean orderBean);

    /**
     * 分享
     */
    void shareBossOrder(Context ctx, OrderDetailBean beanData);


    void jumpKF(Context ctx);

    /**
     * 跳转登录
     */
    void jumpLogin(Context ctx);


    /**
     * 跳转陪玩首页
     */
    void jumpPWHome(Context ctx, String userId);

    /**
     * 跳转下单
     */
    void jumpPlaceOrder(Context ctx, String pwId);


    void jumpUserLevel(Context ctx, int level);

    /**
     * payInfo is passed through as an opaque string; this interface does not interpret it.
     */
    void jumpAlipay(Context ctx, String payInfo);

    void jumpWXPay(Context ctx, String payInfo);


    /**
     * 获取当前位置 lats 经纬度
     */
    Long[] getLocation();

    /**
     * 跳转余额充值
     */
    void jumpBalanceRecharge(Context ctx);


    /**
     * Both report methods take the order id plus a data string and return nothing, so callers get
     * no result back from this call.
     */
    void requestPwRecDetailReport(String orderId, String data);

    void requestPwOrderDataReport(String orderId, String data);

    void sharePicture(Context ctx, String finalPath);

    void jumpPersonalInfo();

    /**
     * Unlike the jump methods, this and the following request methods take no Context. Each result
     * or error reaches the caller only through the supplied observer.
     */
    void requestPwPlaceOrderWithBalance(PlaceOrderInfo placeOrderInfo, Observer<BaseResponse<PwOrderCreateResponse>> observer);

    void requestRedPacketRecord(Observer<BaseResponse<RedPacketRecordResponse>> observer, String userId);

    void requestExperienceCard(Observer<BaseResponse<ExperienceCardResponse>> observer, String userId);

    void requestPwOrderCompleteDj(String orderId, Observer<BaseResponse<JsonElement>> observer);

    void requestPwOrderAppealDj(String orderId, Observer<BaseResponse<Object>> observer);

    /**
     * Asynchronous lookup: the outcome is reported through the callback rather than through a
     * return value.
     */
    void jumpUserData(Context ctx, String userId, JumpUserDataCallback callback);

    /**
     * Lets the implementation drive the caller's loading indicator and report either a missing
     * user or an error message.
     */
    interface JumpUserDataCallback {
        void showLoading();
        void hideLoading();
        void onUserNotExist();
        void showError(String msg);
    }
}
