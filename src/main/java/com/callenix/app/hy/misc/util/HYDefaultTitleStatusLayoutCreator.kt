/*
 * Builds a status-page view with a back button and title bar, optionally followed by a
 * caller-supplied layout. The setters only store values and return the creator for chaining, so
 * they must run before create, which reads them when it builds each new view.
 */
package com.callenix.app.hy.misc.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import com.callenix.app.hy.R
import com.callenix.app.libbase.template.BaseActivity
import com.callenix.app.libcommon.utils.ScreenUtil

/**
 * 状态页显示默认返回和标题栏
 */
class HYDefaultTitleStatusLayoutCreator(private val context: Context) {
    private var title: String? = ""
    private var layoutId: Int? = null

    fun setTitle(@StringRes title: Int): HYDefaultTitleStatusLayoutCreator {
        // Ids of 0 or below are ignored, keeping the previous title, which starts empty.
        if (title > 0) {
            this.title = context.getString(title)
        }
        return this
    }

    fun setLayout(@LayoutRes layout: Int): HYDefaultTitleStatusLayoutCreator {
        if (layout > 0) {
            this.layoutId = layout
        }
        return this
    }

    fun create(): View {
        val v = View.inflate(context, R.layout.layout_default_title_empty_view, null) as LinearLayout
        val activity = context as? BaseActivity
        // With a transparent status bar the view is padded down by the status bar height so the
        // title bar is not drawn beneath it.
        if (activity != null && activity.isTransparentStatusBar) {
            v.setPadding(0, ScreenUtil.getTranslucentStatusBarHeight(context), 0, 0)
        }
        val emptyBack = v.findViewById<ImageButton>(R.id.btn_default_empty_back)
        emptyBack.setOnClickListener {
            // Clicking does nothing unless the context is an Activity.
            if (context is Activity)
                context.finish()
        }
        val subTitle = v.findViewById<TextView>(R.id.tv_default_empty_title)
        subTitle.text = title

        // The child is added after the title bar in the LinearLayout and asked to fill width and
        // height.
        layoutId?.let {
            val childlayout = View.inflate(context, it, null)
            v.addView(childlayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return v
    }
}
