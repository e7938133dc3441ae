/*
 * Exposes methods to the page's JavaScript and keeps per-page state set by the hosting activity:
 * the view model, the comment being replied to and two result callbacks. Methods that touch views
 * or navigate post their work to the handler. getToken answers directly, and showToast and
 * showLoading go straight to the view model. A login started by the page ends in onActivityResult,
 * which the activity has to forward here.
 */
package com.callenix.app.hy.common.h5

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.common.viewmodel.HYJSCallbackViewModel
import com.callenix.app.libcommon.utils.LOG
import cn.dreamtobe.kpswitch.util.KeyboardUtil

/**
 * The bridge the H5 pages call as "dofun_android": reply to a comment through the input box,
 * report comment results, ask for the token or a login, and show toasts. Page calls arrive on
 * the bridge thread; UI work is posted to the handler's (main) thread.
 */
class HYJSCallbackInterface(
    private val activity: Activity,
    private val inputEditText: EditText,
    private val handler: Handler,
    private val webView: WebView
) {
    companion object {
        const val TAG = "HYJSCallbackInterface"
        // The same code the activity uses for its own login request, so both hand the token over
        const val REQUEST_LOGIN = 0x1001
    }

    /**
     * This stays null until setViewModel is called; showToast and showLoading are dropped until
     * then.
     */
    private var viewModel: HYJSCallbackViewModel? = null
    private var lastCommentID: Int? = null
    private var errorCallback: ((code: Int, message: String?) -> Unit)? = null
    private var commendSuccessCb: (() -> Unit)? = null

    fun setViewModel(viewModel: HYJSCallbackViewModel): HYJSCallbackInterface {
        this.viewModel = viewModel
        return this
    }

    /** The comment being replied to, or null when the next comment is a new one. */
    fun getLastCommentID(): Int? = lastCommentID

    fun setLastCommentID(commentID: Int?) {
        lastCommentID = commentID
    }

    fun setErrorCallback(cb: (code: Int, message: String?) -> Unit) {
        errorCallback = cb
    }

    fun setCommendSuccessCb(cb: () -> Unit) {
        commendSuccessCb = cb
    }

    /** A login asked for by the page hands the new token to it. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful login started by login() with REQUEST_LOGIN passes the token on. A
        // cancelled login leaves the page without a new token.
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
            HYJSCallInterface.updateToken(webView, LoginManager.getToken())
        }
    }

    /** The user tapped "reply" on a comment: the next send replies to it. */
    @JavascriptInterface
    fun replyComment(commentID: Int, nickname: String?) {
        LOG.d(TAG, "replyComment($commentID, $nickname)")
        handler.post {
            // This is set on the handler's thread, so a getLastCommentID read straight after the
            // page call may still see the previous value.
            lastCommentID = commentID
            // A null nickname gives the hint an empty name.
            inputEditText.hint = activity.getString(R.string.reply_tips_format, nickname ?: "")
            inputEditText.requestFocus()
            KeyboardUtil.showKeyboard(inputEditText)
        }
    }

    @JavascriptInterface
    fun commentSuccess() {
        // This does nothing until setCommendSuccessCb has been called; onError below likewise
        // needs setErrorCallback first.
        handler.post { commendSuccessCb?.invoke() }
    }

    @JavascriptInterface
    fun onError(code: Int, message: String?) {
        handler.post { errorCallback?.invoke(code, message) }
    }

    /**
     * This answers on the bridge thread without posting, because the page needs the value
     * returned. It returns "" when logged out.
     */
    @JavascriptInterface
    fun getToken(): String = LoginManager.getToken()

    @JavascriptInterface
    fun login() {
        // The login page is started for a result with REQUEST_LOGIN, so the result comes back to
        // the activity and from there reaches onActivityResult here.
        handler.post { ARouter.getInstance().build("/login/login").navigation(activity, REQUEST_LOGIN) }
    }

    @JavascriptInterface
    fun showToast(message: String?) {
        viewModel?.showToast(message)
    }

    @JavascriptInterface
    fun showLoading(show: Boolean) {
        viewModel?.showLoading(show)
    }

    @JavascriptInterface
    fun close() {
        handler.post { activity.finish() }
    }
}
