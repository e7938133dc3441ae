/*
 * Shows a modal consent dialog whose text embeds two tappable links, each opening a web view page
 * through ARouter. Its two buttons close it and then run the agree or exit callback. The callbacks
 * are set after construction through chainable setters and are read only when a button is clicked,
 * so a missing one just closes the dialog.
 */
package com.callenix.app.hy.main.ui.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutAgreementDialogBinding
import com.callenix.app.hy.misc.util.appendClickableSpan
import com.callenix.app.libbase.misc.WebViewPath
import com.callenix.app.libbase.widget.CommonDialog

class AgreementDialog(context: Context) : CommonDialog(context) {

    private var onExitListener: (() -> Unit)? = null
    private var onAgreeListener: (() -> Unit)? = null

    /**
     * Keep this above the init block, because Kotlin runs property initializers and init blocks in
     * source order and init reads binding.
     */
    private val binding = DataBindingUtil.inflate<LayoutAgreementDialogBinding>(
            LayoutInflater.from(context), R.layout.layout_agreement_dialog, null, false)

    init {
        setContentView(binding.root)
        // With both flags off, back presses and outside taps do not dismiss it, so the user closes
        // it through the buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.btnPositive.setOnClickListener {
            cancel()
            onAgreeListener?.invoke()
        }
        binding.btnNegative.setOnClickListener {
            cancel()
            onExitListener?.invoke()
        }
        // The text is built as content1, the user agreement link, content2, the privacy link, then
        // content3. Both links share one colour and one route and differ only in URL and title.
        val spannableStringBuilder = SpannableStringBuilder()
                .append(context.getString(R.string.agreement_dialog_content1))
                .appendClickableSpan(context.getString(R.string.user_agreement), 0xFFFF3263.toInt()) {
                    ARouter.getInstance().build("/common/web_view_input_frame")
                            .withString("web_view_url", WebViewPath.userAgreement)
                            .withString("title", context.getString(R.string.user_agreement_title))
                            .navigation()
                }.append(context.getString(R.string.agreement_dialog_content2))
                .appendClickableSpan(context.getString(R.string.privacy_policy), 0xFFFF3263.toInt()) {
                    ARouter.getInstance().build("/common/web_view_input_frame")
                            .withString("web_view_url", WebViewPath.privacyPolicy)
                            .withString("title", context.getString(R.string.privacy_policy_title))
                            .navigation()
                }.append(context.getString(R.string.agreement_dialog_content3))

        with(binding.tvContent) {
            // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent
            // highlight stops a tapped span from being shaded.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            text = spannableStringBuilder
        }

    }

    /**
     * 退出监听
     */
    fun setOnExitListener(listener: () -> Unit) = apply { this.onExitListener = listener }

    /**
     * 同意监听
     */
    fun setOnAgreeListener(listener: () -> Unit) = apply { this.onAgreeListener = listener }
}
