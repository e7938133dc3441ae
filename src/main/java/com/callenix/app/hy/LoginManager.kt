/*
 * Holds the hy session in one object: a persisted token that decides isLogin, the user's info held
 * in memory, and callbacks parked while the login or bind-ID page runs. doLogin and doRealNameAuth
 * store their callback first and then navigate, leaving the callback for those pages to take over.
 */
package com.callenix.app.hy

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.mine.model.vo.UserInfoResponse
import com.callenix.app.libbase.util.SPUtil

/**
 * The hy session: the token sent in the Authorization header, the user's info, and what waits for
 * a login or a real-name check to finish. Callers use both the property and the get/set forms, so
 * the accessors carry other JVM names.
 */
object LoginManager {

    private const val SP_TOKEN = "hy_token"

    /**
     * Kept in SPUtil, so a login survives a restart; "" means logged out.
     */
    var token: String
        /**
         * Every read goes to SPUtil, and a missing value becomes "", so token is never null. The
         * JVM name "token" avoids a clash with the explicit getToken and setToken below.
         */
        @JvmName("token") get() = SPUtil.getString(SP_TOKEN) ?: ""
        @JvmName("token") set(value) {
            SPUtil.saveValue(SP_TOKEN, value)
        }

    /**
     * The token of a login that is still running (invite code, sex); it becomes [token] once the
     * login is done.
     */
    var cacheToken: String = ""

    /**
     * Kept in memory only, so this is null after a restart even when a token is still stored.
     */
    var userInfo: UserInfoResponse? = null
        @JvmName("userInfo") get
        @JvmName("userInfo") set

    /** Run once the user has logged in; taken over by the login page. */
    private var cacheLoginCallback: (() -> Unit)? = null

    /** A route the interceptor stopped for login; continued by the login page. */
    private var cachePostcard: Postcard? = null
    private var cacheInterceptorCallback: InterceptorCallback? = null

    /** Run once the real-name check has passed; taken over by the bind-ID page. */
    var cacheRealNameAuthCallback: (() -> Unit)? = null

    /** Set after each login; the main screen then offers the waiting red packet (DownloadForGiftDialog). */
    private var checkDownloadForGift = false

    fun getToken(): String = token

    fun setToken(token: String) {
        this.token = token
    }

    fun getUserInfo(): UserInfoResponse? = userInfo

    fun setUserInfo(userInfo: UserInfoResponse?) {
        this.userInfo = userInfo
    }

    /**
     * Any non-empty stored token counts as logged in; nothing here checks whether the server still
     * accepts it.
     */
    fun isLogin(): Boolean = token.isNotEmpty()

    fun getCacheLoginCallback() = cacheLoginCallback

    fun setCacheLoginCallback(callback: (() -> Unit)?) {
        cacheLoginCallback = callback
    }

    fun getCachePostcard() = cachePostcard

    fun setCachePostcard(postcard: Postcard?) {
        cachePostcard = postcard
    }

    fun getCacheInterceptorCallback() = cacheInterceptorCallback

    fun setCacheInterceptorCallback(callback: InterceptorCallback?) {
        cacheInterceptorCallback = callback
    }

    fun setCheckDownloadForGift(check: Boolean) {
        checkDownloadForGift = check
    }

    fun isCheckDownloadForGift() = checkDownloadForGift

    /**
     * Opens the login page; [callback] runs after a successful login.
     */
    fun doLogin(callback: (() -> Unit)? = null) {
        // The callback is stored before navigating, so a second doLogin before the first finishes
        // replaces the earlier callback. A call with no callback clears it.
        cacheLoginCallback = callback
        ARouter.getInstance().build("/login/login").navigation()
    }

    /**
     * Runs [action] now when logged in, otherwise after the login that this opens.
     */
    fun checkLoginAndExecute(action: () -> Unit) {
        // For example, when logged in, action runs at once. When token is "", the login page opens
        // and action waits in cacheLoginCallback.
        if (isLogin()) action() else doLogin(action)
    }

    /**
     * Opens the real-name (ID binding) page; [callback] runs once it has passed.
     */
    fun doRealNameAuth(callback: (() -> Unit)? = null) {
        // The same last-caller-wins rule applies as in doLogin; /mine/bind_id maps to
        // BindIDActivity in the mine group.
        cacheRealNameAuthCallback = callback
        ARouter.getInstance().build("/mine/bind_id").navigation()
    }
}
