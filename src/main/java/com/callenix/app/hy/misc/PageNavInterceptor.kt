/*
 * An ARouter interceptor that sends a logged-out user to the login page for the listed paths. It
 * stores the pending callback and postcard in LoginManager and does not continue them itself.
 */
package com.callenix.app.hy.misc

import android.content.Context

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.LoginManager

class PageNavInterceptor : IInterceptor {
    private val interceptPathList = listOf(
        "/experience/cloud_game/game_play",
        "/home/post_dynamic",
        "/mine/team_data",
        "/experience/rent_account/order/confirm",
        "/mine/wallet",
        "/mine/message"
    )

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // Matching is exact string equality, so "/mine/wallet/diamond/top_up" passes even though
        // "/mine/wallet" is listed. A null callback on an allowed path means nothing continues.
        if (!LoginManager.isLogin() && interceptPathList.contains(postcard?.path)) {
            LoginManager.setCacheInterceptorCallback(callback)
            LoginManager.setCachePostcard(postcard)
            ARouter.getInstance().build("/login/login").navigation()
        } else {
            callback?.onContinue(postcard)
        }
    }

    override fun init(context: Context?) {

    }
}
