/*
 * Base activity that bundles shared UI helpers: a loading dialog, an error toast, a reusable tips
 * or two-button dialog, a share dialog and a forced-logout redirect. MessageBus registration
 * follows onStart and onStop, and only happens when a subclass overrides receiveBusMessage to
 * return true; the local broadcast receiver follows onResume and onPause. On every resume, and on
 * each "login_anywhere_else" broadcast while resumed, a logout flag in AppManager sends the user
 * to the login route with request code 4097. setupWithViewModel connects ViewModel LiveData to
 * these helpers. The dialogs are created once and reused, so each show call overwrites the
 * previous settings.
 */
package com.callenix.app.hy.common.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.libbase.AppManager
import com.callenix.app.libbase.misc.MessageBus
import com.callenix.app.libbase.template.BaseActivity
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.widget.ErrorToast
import com.callenix.app.libbase.widget.ShareDialog
import com.callenix.app.libbase.widget.SimpleDialog
import com.umeng.socialize.UMShareListener
import kotlin.collections.filterNotNull

abstract class TemplateBaseActivity : BaseActivity() {

    /**
     * Lazy, so the dialog is built on first use, when the activity already exists; hideLoading
     * also creates it if it has never been shown.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    /**
     * One instance is shared by every showTipsDialog and showTwoButtonDialog overload, so a new
     * call replaces whatever that dialog was showing.
     */
    private var tipsDialog: SimpleDialog? = null

    private var shareDialog:ShareDialog? = null

    /**
     * Callbacks posted here are dropped in onDestroy, so none run against a destroyed activity.
     */
    protected val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private val errorToast by lazy { ErrorToast(this) }

    override fun onStart() {
        super.onStart()
        // onStop uses the same check to unregister, so receiveBusMessage has to return the same
        // value on both calls or register and unregister would get out of step.
        if (receiveBusMessage())
            MessageBus.register(this)
    }

    override fun onStop() {
        if (receiveBusMessage())
            MessageBus.unRegister(this)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter)
        // The receiver is unregistered while paused and misses broadcasts then, so this check
        // catches a logout flag that was set while the activity was in the background.
        if (AppManager.readLogoutMsg()) {
            ARouter.getInstance()
                .build("/login/login")
                .withString(
                    "message",
                    getString(R.string.login_anywhere_else)
                )
                .withBoolean("logout", true)
                .navigation(
                    this,
                    4097
                )
        }
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        super.onPause()
    }

    /**
     * The intent's contents are ignored; the redirect depends only on AppManager's flag, so a
     * broadcast does nothing unless that flag is set.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, intent: Intent?) {
            if (AppManager.readLogoutMsg()) {
                ARouter.getInstance()
                    .build("/login/login")
                    .withString(
                        "message",
                        getString(R.string.login_anywhere_else)
                    )
                    .withBoolean("logout", true)
                    .navigation(
                        this@TemplateBaseActivity,
                        4097
                    )
            }
        }
    }

    /**
     * Only broadcasts whose action is exactly this string reach the receiver.
     */
    private val filter: IntentFilter =
        IntentFilter("login_anywhere_else")

    override fun onDestroy() {
        super.onDestroy()
        // Passing null clears every pending callback and message on the handler, not just those
        // with a particular token.
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun setupWithViewModel(vararg vmArray: BaseViewModel?) {
        // Null entries are skipped. Observers are bound to this activity's lifecycle, so calling
        // this twice with the same ViewModel adds a second set and each message would be shown
        // twice.
        vmArray.filterNotNull().forEach { vm ->
            vm.isLoading.observe(this, Observer { if (it) showLoading() else hideLoading() })
            vm.errorMessage.observe(this, Observer { showErrorToast(it) })
            vm.toastMessage.observe(this, Observer { showShortToast(it) })
            vm.dialogMessage.observe(this, Observer {
                // A fresh dialog is made for each message, leaving the shared tipsDialog
                // untouched.
                SimpleDialog(this)
                    .setContentText(it)
                    .setDefaultPositiveButton()
                    .show()
            })
        }
    }

    fun showLoading() {
        loadingDialog.show()
    }

    fun hideLoading() {
        loadingDialog.cancel()
    }

    fun setLoadingCancelable(cancelable: Boolean) {
        loadingDialog.setCancelable(cancelable)
    }

    /**
     * A null text is passed to the toast as null; anything else is converted to String.
     */
    fun showErrorToast(text: CharSequence?) = errorToast.show(text?.toString())

    override fun cancelTipsDialog() {
        tipsDialog?.cancel()
    }

    override fun showTipsDialog(msgID: Int) {
        // No listener is passed here, unlike the String overload below, whose button explicitly
        // closes the dialog.
        showTipsDialog(true, null, getString(msgID), getString(R.string.ok), null)
    }

    override fun showTipsDialog(msg: String) {
        showTipsDialog(true, null, msg, getString(R.string.ok)) { cancelTipsDialog() }
    }

    fun showTipsDialog(msg: String, listener: ((SimpleDialog) -> Unit)?) {
        showTipsDialog(true, null, msg, getString(R.string.ok), listener)
    }

    open fun showTipsDialog(
        cancelable: Boolean,
        title: CharSequence?,
        content: String?,
        buttonText: String?,
        listener: ((SimpleDialog) -> Unit)?
    ) {
        // Every property is set again on each call, so title, text and button from a previous call
        // never carry over.
        if (tipsDialog == null) {
            tipsDialog = SimpleDialog(this)
        }
        tipsDialog?.apply {
            setCancelable(cancelable)
            setTitleText(title)
            setContentText(content)
            setPositiveButton(buttonText, listener)
            show()
        }
    }

    fun showTwoButtonDialog(
        content: String?,
        listener: ((SimpleDialog) -> Unit)?
    ) {
        // The positive button is labelled "ok" and runs the caller's listener; the negative button
        // only closes the shared dialog.
        showTwoButtonDialog(
            true,
            null,
            content,
            getString(R.string.ok),
            listener
        ) { cancelTipsDialog() }
    }

    fun showTwoButtonDialog(
        cancelable: Boolean,
        title: CharSequence?,
        content: String?,
        buttonText: String?,
        listener: ((SimpleDialog) -> Unit)?,
        negativeListener: ((SimpleDialog) -> Unit)? = null
    ) {
        if (tipsDialog == null) {
            tipsDialog = SimpleDialog(this)
        }
        tipsDialog?.apply {
            setCancelable(cancelable)
            setTitleText(title)
            setContentText(content)
            setPositiveButton(buttonText, listener)
            setDefaultNegativeButton(negativeListener)
            show()
        }
    }

    fun showShareDialog(
        title: String?,
        content: String?,
        shareLink: String?,
        thumbnail: String?,
        listener: UMShareListener,
        hide:Boolean = true,
        isCollected:Boolean = false,
        callback:(()->Unit)? = null
    ){
        // Created once and reused; every field is reassigned before show, including the owning
        // activity.
        if (shareDialog==null){
            shareDialog = ShareDialog(this)
        }
        shareDialog?.apply {
            shareTitle = title
            shareContent = content
            linkUrl = shareLink
            thumbnailUrl = thumbnail
            hideCollectButton = hide
            umShareListener = listener
            isCollected(isCollected)
            setCollectButtonClickCb(callback)
            activity = this@TemplateBaseActivity
            show()
        }
    }

    fun hideShareDialog(){
        shareDialog?.cancel()
    }

    /**
     * Subclasses override this to return true to receive MessageBus messages between onStart and
     * onStop.
     */
    open fun receiveBusMessage() = false
}
