/*
 * Fragment counterpart of TemplateBaseActivity, with a loading dialog, a reusable tips dialog,
 * ViewModel wiring and MessageBus registration tied to onResume and onPause. Both dialogs need a
 * Context, so they are built from the fragment's context on first use, and calls made while it is
 * detached are skipped. The loading dialog is the one exception: it is retried once through post.
 * Error toasts are passed to the host activity and appear only when that host is a
 * TemplateBaseActivity.
 */
package com.callenix.app.hy.common.ui

import android.content.Context
import androidx.lifecycle.Observer
import com.callenix.app.libbase.misc.MessageBus
import com.callenix.app.libbase.template.BaseFragment
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.widget.ToastUtil
import com.callenix.app.libbase.widget.SimpleDialog
import kotlin.collections.filterNotNull

open class TemplateBaseFragment : BaseFragment() {

    /**
     * Nullable because it needs a Context; showLoadingNow creates it on first use.
     */
    private var loadingDialog: LoadingDialog? = null

    private var tipsDialog: SimpleDialog? = null

    override fun onResume() {
        super.onResume()
        // Registered only while resumed, a shorter window than the activity's onStart to onStop.
        if (receiveBusMessage())
            MessageBus.register(this)
    }

    override fun onPause() {
        if (receiveBusMessage())
            MessageBus.unRegister(this)
        super.onPause()
    }

    open fun receiveBusMessage() = false

    fun setupWithViewModel(vararg vmArray: BaseViewModel?) {
        vmArray.filterNotNull().forEach { vm ->
            vm.isLoading.observe(this, Observer { if (it) showLoading() else hideLoading() })
            vm.errorMessage.observe(this, Observer { showErrorToast(it) })
            // Toasts and dialogs are dropped while the fragment has no context.
            vm.toastMessage.observe(this, Observer { context?.apply { ToastUtil.showShortToast(this, it) } })
            vm.dialogMessage.observe(this, Observer {
                context?.apply {
                    SimpleDialog(this)
                        .setContentText(it)
                        .setDefaultPositiveButton()
                        .show()
                }
            })
        }
    }

    fun showLoading() {
        // When detached, the attempt is repeated once inside a block passed to post; if context is
        // still null then, no dialog is shown.
        context?.run { showLoadingNow(this) } ?: post {
            context?.run { showLoadingNow(this) }
        }
    }

    private fun showLoadingNow(context: Context) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context)
        }
        loadingDialog?.show()
    }

    /**
     * Returns null and creates nothing when loading was never shown.
     */
    fun hideLoading() = loadingDialog?.cancel()

    fun showTipsDialog(
        cancelable: Boolean,
        title: CharSequence?,
        content:String?,
        buttonText: String?,
        listener: ((SimpleDialog) -> Unit)?
    ){
        // A local copy lets the null check smart-cast context for the dialog constructor.
        val context = context
        if (context != null) {
            if (tipsDialog == null) {
                tipsDialog = SimpleDialog(context)
            }
            tipsDialog?.apply {
                setCancelable(cancelable)
                setTitleText(title)
                setContentText(content)
                setPositiveButton(buttonText, listener)
                show()
            }
        }
    }

    fun cancelTipsDialog(){
        tipsDialog?.cancel()
    }

    /**
     * Yields null, and shows nothing, when the host activity is not a TemplateBaseActivity.
     */
    fun showErrorToast(text: CharSequence?): Unit? =
        (activity as? TemplateBaseActivity)?.run { showErrorToast(text) }
}
