/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout that shows a looping Lottie animation
 * in a centered 60dp square. The layout calls onMoving as the header moves, which plays the
 * animation while the header is pulled out (offset above 0) and cancels it once the offset returns
 * to 0 or below. The other callbacks keep no state and do no work, and onFinish reports no extra
 * delay.
 */
package com.callenix.app.libbase.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.airbnb.lottie.LottieAnimationView
import com.callenix.app.libbase.R
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

class CituanRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RefreshHeader {

    /**
     * Built in the property initializer, which runs before the init block, so init can configure
     * it and add it.
     */
    private val animationView = LottieAnimationView(context)

    init {
        animationView.apply {
            layoutParams = LayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.dp_60),
                context.resources.getDimensionPixelSize(R.dimen.dp_60),
                Gravity.CENTER
            )
            setAnimation("tiaodata.json")
            // A repeat count of -1 makes Lottie loop until cancelAnimation is called in onMoving.
            repeatCount = -1
        }
        addView(animationView)
    }

    /**
     * Returns the same instance unchanged, so a call can be chained off the constructor.
     */
    fun setGrayStyle(): CituanRefreshHeader {
        return this
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // onMoving fires on every drag step, so the isAnimating checks keep play and cancel from
        // being repeated; offsets of 10 then 25 start the animation once.
        if (offset > 0) {
            if (!animationView.isAnimating) {
                Log.i("CituanRefreshHeader", "playAnimation")
                animationView.playAnimation()
            }
        } else {
            if (animationView.isAnimating) {
                Log.i("CituanRefreshHeader", "cancelAnimation")
                animationView.cancelAnimation()
            }
        }
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // onFinish returns a delay in milliseconds, and 0 asks the layout to close the header at
        // once.
        return 0
    }

    override fun isSupportHorizontalDrag(): Boolean {
        // Returning false means the layout does not report horizontal drags to this header.
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }
}
