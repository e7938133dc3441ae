/*
 * Supplies static helpers that data-binding layouts reach through attributes and automatic
 * conversions. Each one acts only on the view or context it is given and keeps no state.
 */
package com.callenix.app.hy.misc.util

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingConversion
import androidx.databinding.InverseMethod
import com.callenix.app.libcommon.utils.ScreenUtil

object BindingAdapters {
    @BindingAdapter("setBackgroundResource")
    @JvmStatic
    fun setBackgroundResource(v: View, resid: Int) {
        v.setBackgroundResource(resid)
    }

    //获取状态栏高度
    @InverseMethod("getTranslucentStatusBarHeight")
    @JvmStatic
    fun getTranslucentStatusBarHeight(context: Context): Int {
        var result: Int
        // Looks up the platform's status_bar_height dimension; an identifier of 0 means it is
        // absent, so 24dp converted to pixels is returned instead.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        result = if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            ScreenUtil.dip2px(context, 24f)
        }

        return result
    }

    @BindingAdapter("textToLink")
    @JvmStatic
    fun textToLink(view: TextView, isTo: Boolean) {
        if (isTo) {
            // Assigning flags replaces the paint's whole flag set rather than adding to it, so the
            // false branch sets its own full set, which leaves out underline.
            view.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            view.paint.isAntiAlias = true //抗锯齿
        } else {
            view.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.DEV_KERN_TEXT_FLAG or Paint.EMBEDDED_BITMAP_TEXT_FLAG //取消字体下划线
            view.paint.isAntiAlias = true //抗锯齿
        }
    }

    @BindingConversion
    @JvmStatic
    fun booleanToVisibility(isNotVisible: Boolean): Int {
        // true yields VISIBLE and false yields GONE.
        return if (isNotVisible) View.VISIBLE else View.GONE
    }
}
