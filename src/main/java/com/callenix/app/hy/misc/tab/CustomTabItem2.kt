/*
 * Frame-based counterpart of CustomTabItem without the hint mark. It inflates a data-bound layout
 * with one title text and offers the same chainable title, size and selection setters. It also
 * exposes that TextView, so that CustomTabHelper2 can pass it to ViewUtil.changeTextSize.
 */
package com.callenix.app.hy.misc.tab

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutCustomTabItem2Binding

class CustomTabItem2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutCustomTabItem2Binding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.layout_custom_tab_item2, this, true
    )

    /**
     * The getter returns the binding's view on each access, and size changes made through it, as
     * CustomTabHelper2 does, are not tracked by this class.
     */
    val textView : TextView
        get() = binding.tvMessageTab

    fun setTitle(title: CharSequence): CustomTabItem2 {
        binding.tvMessageTab.text = title
        return this
    }

    fun setTitle(@StringRes resid: Int): CustomTabItem2 {
        binding.tvMessageTab.setText(resid)
        return this
    }

    /**
     * The unit is pixels, matching the pixel values CustomTabHelper2 reads from dimension
     * resources.
     */
    fun setTextSize(size: Float): CustomTabItem2 {
        binding.tvMessageTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        return this
    }

    fun setTextSize(unit: Int, size: Float): CustomTabItem2 {
        binding.tvMessageTab.setTextSize(unit, size)
        return this
    }

    private var tabSelected = false
    /**
     * Selection changes only the typeface; the size is left to callers.
     */
    fun setTabSelected(tabSelected: Boolean): CustomTabItem2 {
        this.tabSelected = tabSelected
        binding.tvMessageTab.typeface = if (tabSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        return this
    }

    fun getTabSelected(): Boolean {
        return tabSelected
    }
}
