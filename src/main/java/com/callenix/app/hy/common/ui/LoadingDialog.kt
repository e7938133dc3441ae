/*
 * Shows a shared loading animation and counts overlapping show requests. Each show raises
 * showCount, and only the first one actually displays the dialog; cancel and dismiss lower the
 * count. When the count reaches zero, a 200 ms HideTimer starts. If a show arrives inside that
 * window, the count rises again, and the timer's finish check then leaves the dialog up, so quick
 * hide-then-show cycles do not flicker.
 */
package com.callenix.app.hy.common.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.WindowManager

import com.airbnb.lottie.LottieAnimationView
import com.callenix.app.hy.R
import com.callenix.app.hy.misc.util.gone
import com.callenix.app.hy.misc.util.visible

/**
 * 加载菊花
 */
class LoadingDialog : Dialog {
    private var animationView: LottieAnimationView? = null
    private var isDetachedFromWindow = false
    /**
     * The number of outstanding show calls. It never drops below zero, because cancel only
     * decrements while the count is positive.
     */
    private var showCount = 0
    private var hideTimer: HideTimer? = null

    /**
     * Centres the window at full width, minus dp_37_5 of padding on each side, with wrap-content
     * height.
     */
    constructor(context: Context) : super(context, R.style.LoadingDialogStyle) {
        window?.let { window ->
            window.setGravity(Gravity.CENTER)
            val padding = context.resources.getDimensionPixelSize(R.dimen.dp_37_5)
            window.decorView.setPadding(padding, 0, padding, 0)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        initUI()
    }

    /**
     * Cancels any pending hide so the timer never acts after the window is gone.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hideTimer?.cancel()
        hideTimer = null
        isDetachedFromWindow = true
    }

    /**
     * The animation starts hidden and is only made visible and played in realShow.
     */
    private fun initUI() {
        animationView = findViewById(R.id.animation_view_loading)
        animationView?.gone()
    }

    /**
     * Extra calls while the dialog is visible only raise the count. After a real show, any
     * leftover timer is cleared.
     */
    override fun show() {
        showCount++
        if (isShowing) {
            return
        }
        realShow()
        hideTimer?.cancel()
        hideTimer = null
    }

    /**
     * For example, two shows and then one cancel leave the count at 1 and the dialog up. The
     * second cancel reaches 0 and starts the timer, and the null check keeps it to one timer at a
     * time.
     */
    override fun cancel() {
        if (showCount > 0) {
            showCount--
        }
        if (showCount == 0 && isShowing && hideTimer == null) {
            hideTimer = HideTimer().also { it.start() }
        }
    }

    /**
     * Finishes once after 200 ms. It re-checks the count, because a show may have come in
     * meanwhile, and it clears hideTimer so a later cancel can start a new one.
     */
    private inner class HideTimer : CountDownTimer(200, 200) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            if (showCount == 0 && isShowing) {
                realCancel()
            }
            hideTimer = null
        }
    }

    /**
     * Goes through the counting cancel, so dismiss callers also wait for the count to reach zero
     * and for the delay.
     */
    override fun dismiss() {
        cancel()
    }

    private fun realShow() {
        super.show()
        animationView?.visible()
        animationView?.playAnimation()
    }

    /**
     * This is the only path that actually dismisses the dialog, and it stops the animation first.
     */
    private fun realCancel() {
        animationView?.cancelAnimation()
        animationView?.gone()
        try {
            super.dismiss()
        } catch (e: Exception) {
        }
    }
}
