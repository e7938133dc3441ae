/*
 * Base fragment that owns a lazily created Handler for posting tasks and clears every pending task
 * on it in onDestroy. It also has helpers that move a title view below the status bar using
 * ScreenUtil.getStatusBarHeight.
 */
package com.callenix.app.libbase.template

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.callenix.app.libcommon.utils.ScreenUtil

open class BaseFragment : Fragment() {

    /**
     * Handler() binds to the looper of the thread that first reads this property.
     */
    val handler: Handler by lazy { Handler() }

    override fun onDestroy() {
        // A null token removes all pending tasks and messages, so none runs after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun post(task: Runnable) {
        handler.post(task)
    }

    fun postDelay(task: Runnable, delay: Long) {
        handler.postDelayed(task, delay)
    }

    fun getSuperHandler(): Handler{
        return handler
    }

    /**
     * 使 View 处于状态栏下方，避免状态栏遮住 View。
     *
     * @param layout 需要下移的 View
     */
    fun initTitleLayout(layout: View?) {
        val context = context
        // Nothing happens while the fragment has no context; padding here, and the top margin in
        // initTitleLayoutMargin, grow on each call.
        if (context != null && layout != null) {
            layout.setPadding(
                    layout.paddingLeft, layout.paddingTop + ScreenUtil.getStatusBarHeight(context),
                    layout.paddingRight, layout.paddingBottom)
        }
    }

    /**
     * 使 View 处于状态栏下方，避免状态栏遮住 View。
     *
     * @param layout 需要下移的 View
     */
    fun initTitleLayoutMargin(layout: View?) {
        val context = context
        if (context != null) {
            val params = layout?.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                params.topMargin += ScreenUtil.getStatusBarHeight(context)
            }
        }
    }


}
