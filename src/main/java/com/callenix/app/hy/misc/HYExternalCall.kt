/*
 * Implements IExternalCall from the peiwan package. Navigation requests become ARouter routes or
 * explicit Activity intents, payment requests go to PayUtil, and data requests go to the
 * repositories together with the caller's Observer. Requests that come without an observer use
 * InnerObserver, which registers its subscription with the HYApplication passed in. LoginUtils
 * supplies the login state that decides order placement and the chat target.
 */
package com.callenix.app.hy.misc

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.HYApplication
import com.callenix.app.hy.activity.model.ActivityRepository
import com.callenix.app.hy.main.model.SystemRepository
import com.callenix.app.hy.mine.model.MineRepository
import com.callenix.app.hy.mine.model.vo.DfUserResponse
import com.callenix.app.hy.misc.util.takeIfNotEmpty
import com.callenix.app.hy.yuewan.model.PeiwanRepository
import com.callenix.app.libbase.misc.model.ExperienceCardResponse
import com.callenix.app.libbase.misc.model.PwOrderCreateResponse
import com.callenix.app.libbase.misc.model.RedPacketRecordResponse
import com.callenix.app.libbase.misc.WebViewPath
import com.callenix.app.libbase.network.model.BaseResponse
import com.callenix.app.libbase.template.BaseObserver2
import com.callenix.app.libbase.template.widget.ToastUtil
import com.callenix.app.libbase.util.AppUtil
import com.callenix.app.libbase.util.HYDeviceUtils
import com.callenix.app.libbase.util.PayUtil
import com.callenix.peiwan.IExternalCall
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean
import com.callenix.peiwan.mvp.chatsocket.ui.ChattingActivity
import com.callenix.peiwan.mvp.detail.bean.PlaceOrderInfo
import com.callenix.peiwan.mvp.detail.ui.PlaceOrderActivity
import com.callenix.peiwan.mvp.order.bean.OrderBean
import com.callenix.peiwan.mvp.order.bean.OrderDetailBean
import com.callenix.peiwan.mvp.peiwan.ui.PWHomeActivity
import com.callenix.peiwan.util.LoginUtils
import com.callenix.peiwan.util.PwDataReportManager
import com.google.gson.JsonElement

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class HYExternalCall(val app: HYApplication) : IExternalCall {
    /**
     * Always returns two zero coordinates, whatever the device position.
     */
    override fun getLocation(): Array<Long?> {
        return arrayOf<Long?>(0L, 0L)
    }

    override fun sharePicture(context: Context, path: String) {

    }

    override fun shareChatRoom(context: Context, bean1: RoomBean) {

    }

    override fun jumpRecharge(context: Context) {
        // Unlike jumpBalanceRecharge, this navigates without the given context.
        ARouter.getInstance().build("/mine/wallet/diamond/top_up").navigation()
    }

    override fun jumpKF(context: Context) {
        // The key "web_view_url" is the same string as IntentConstant.WEB_VIEW_URL, so the web
        // view route reads the customer service URL under that key.
        ARouter.getInstance().build("/common/web_view_input_frame")
            .withString("web_view_url", WebViewPath.getPeiwanCustomerService()).navigation(context)
    }

    override fun jumpBalanceRecharge(context: Context) {
        ARouter.getInstance().build("/mine/wallet/balance/top_up").navigation(context)
    }

    override fun jumpAlipay(context: Context, pay_param: String) {
        // As hy's pay screens: "9000" is paid, any other answer shows its memo.
        PayUtil.getInstance().aliPay(context as Activity, pay_param, true) { result ->
            if (result.resultStatus != "9000") ToastUtil.showErrorToast(context, result.memo)
        }
    }

    override fun jumpWXPay(context: Context, pay_param: String) {
        // The same Activity cast as jumpAlipay applies here.
        PayUtil.getInstance().WXPay(context as Activity)
    }

    override fun jumpPWHome(context: Context, uid: String) {
        val intent = Intent(context, PWHomeActivity::class.java)
        // The uid goes under IntentConstant.ID, which is "id".
        intent.putExtra(IntentConstant.ID, uid)
        context.startActivity(intent)
    }

    /**
     * Looks up the user by openid. Loading shows on subscribe and hides on success or on error.
     * The user data page opens only for a response with isExist "1" and a non-blank uid; for
     * example, isExist "1" with uid "  " still ends in onUserNotExist. Every callback call is
     * null-safe, so a null callback just drops the feedback.
     */
    override fun jumpUserData(context: Context, openid: String?, callback: IExternalCall.JumpUserDataCallback?) {
        MineRepository.getDfUser(object : InnerObserver<DfUserResponse>() {
            override fun onSubscribe(d: Disposable) {
                // This super is InnerObserver.onSubscribe, so the subscription is registered with
                // app before the loading indicator shows.
                super.onSubscribe(d)
                callback?.showLoading()
            }

            override fun onSuccess(data: DfUserResponse?) {
                callback?.hideLoading()
                if (data != null && data.isExist == "1" && !data.uid.isNullOrBlank()) {
                    ARouter.getInstance()
                        .build("/user/user_data")
                        .withString(IntentConstant.USER_ID, data.uid)
                        .navigation()
                } else {
                    callback?.onUserNotExist()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                callback?.hideLoading()
                // showError is called only when getErrorMessageOrLogout returns a non-empty
                // string; a null or empty result shows nothing.
                getErrorMessageOrLogout(e)?.takeIfNotEmpty()?.let {
                    callback?.showError(it)
                }
            }
        }, openid)
    }

    override fun jumpUserLevel(context: Context, type: Int) {
        // type does not change the route; every level request opens the same page.
        ARouter.getInstance().build("/mine/mine_privilege").navigation()
    }

    override fun shareBossOrder(context: Context, orderBean: OrderBean) {
        // Both overloads pass the order's uid and pw_uid, so the list item and the detail view
        // open the same chat.
        chatWithOtherSide(context, orderBean.uid, orderBean.pw_uid)
    }

    override fun shareBossOrder(context: Context, orderDetailBean: OrderDetailBean) {
        chatWithOtherSide(context, orderDetailBean.uid, orderDetailBean.pw_uid)
    }

    /** The chat with the order's other side: the boss (uid) reaches the companion (pw_uid), the companion the boss. */
    private fun chatWithOtherSide(context: Context, uid: String?, pwUid: String?) {
        val intent = Intent(context, ChattingActivity::class.java)
        // Example: logged in as "A" with uid "A" and pw_uid "B", touid is "B"; logged in as "B",
        // touid is "A". "touid" is the same string as IntentConstant.DJ_UID.
        intent.putExtra("touid", if (uid == LoginUtils.getUid()) pwUid else uid)
        context.startActivity(intent)
    }

    override fun jumpPersonalInfo() {
        ARouter.getInstance().build("/mine/edit_profile").navigation()
    }

    override fun jumpLogin(context: Context) {
        // LOGOUT is set to true here, while jumpPlaceOrder opens the same login route without it.
        ARouter.getInstance().build("/login/login").withBoolean(IntentConstant.LOGOUT, true).navigation()
    }

    override fun jumpPlaceOrder(context: Context, uid: String) {
        // When no one is logged in, the uid is dropped and only the login page opens; the order
        // screen is not opened after login from here.
        if(LoginUtils.isLogin()) {
            val intent = Intent(context, PlaceOrderActivity::class.java)
            intent.putExtra("uid", uid)
            context.startActivity(intent)
        }else{
            ARouter.getInstance().build("/login/login").navigation()
        }
    }

    override fun requestPwPlaceOrderWithBalance(info: PlaceOrderInfo?, callback: Observer<BaseResponse<PwOrderCreateResponse>>) {
        // The pay type is fixed to balance (3), so this path never starts an external payment.
        PeiwanRepository.placePWOrder(callback, info, ApiDataConstant.PAY_TYPE_YU_E)
    }

    override fun requestPwOrderAppealDj(djOrderId: String?, callback: Observer<BaseResponse<Any>>?) {
        // The callback may be null and is passed on unchanged, as in requestPwOrderCompleteDj.
        PeiwanRepository.orderAppealDj(callback, djOrderId)
    }

    override fun requestPwOrderCompleteDj(djOrderId: String?, callback: Observer<BaseResponse<JsonElement>>?) {
        PeiwanRepository.orderCompleteDj(callback, djOrderId)
    }

    override fun requestRedPacketRecord(callback: Observer<BaseResponse<RedPacketRecordResponse>>, type: String?) {
        ActivityRepository.getRedPacketRecord(callback, type)
    }

    override fun requestExperienceCard(callback: Observer<BaseResponse<ExperienceCardResponse>>, type: String?) {
        ActivityRepository.getExperienceCard(callback, type)
    }

    override fun requestPwRecDetailReport(pwId: String?, zhwOrderId: String?) {
        // The report is sent only for a non-null, non-empty zhwOrderId, with report type "1". Its
        // result goes to an InnerObserver, so the caller gets no answer.
        zhwOrderId.takeIfNotEmpty()?.let {
            PeiwanRepository.orderRecReport(InnerObserver(), it, "1", pwId)
        }
    }

    override fun requestPwOrderDataReport(pwId: String?, pwOrderId: String?) {
        // Two separate reports, each skipped when its id lookup for pwId is empty: an order report
        // of type "2" and an advert report of type "3" that also carries the device MAC address.
        // One may be sent without the other.
        PwDataReportManager.getZhwRelatedId(pwId).takeIfNotEmpty()?.let {
            PeiwanRepository.orderRecReport(InnerObserver(), it, "2", pwOrderId)
        }

        PwDataReportManager.getStartAdvertId(pwId).takeIfNotEmpty()?.let {
            SystemRepository.advertReport(InnerObserver(), it, "3", HYDeviceUtils.getMacAddress(AppUtil.applicationContext), pwOrderId)
        }
    }

    /**
     * Inner so that it can reach app; open so that jumpUserData can subclass it. It hands each
     * subscription to app.addDisposable and does not call super.onSubscribe.
     */
    private open inner class InnerObserver<T> : BaseObserver2<T>() {
        override fun onSubscribe(d: Disposable) {
            app.addDisposable(d)
        }
    }
}
