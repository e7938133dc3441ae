/*
 * Tab view that inflates a data-bound layout holding a title text and a hint mark, with chainable
 * setters that return the same instance so CustomTabHelper can configure it in one expression.
 * Selection is kept in a field and shown as a bold or normal typeface.
 */
package com.callenix.app.hy.misc.tab

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutCustomTabItemBinding

class CustomTabItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * RelativeLayout as soon as the instance is constructed.
     */
    private val binding: LayoutCustomTabItemBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.layout_custom_tab_item, this, true
    )

    fun setTitle(title: CharSequence): CustomTabItem {
        binding.tvMessageTab.text = title
        return this
    }

    fun setTitle(@StringRes resid: Int): CustomTabItem {
        binding.tvMessageTab.setText(resid)
        return this
    }

    /**
     * The one-argument form treats size as raw pixels, so 18 means 18px at any screen density.
     */
    fun setTextSize(size: Float): CustomTabItem {
        binding.tvMessageTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        return this
    }

    fun setTextSize(unit: Int, size: Float): CustomTabItem {
        binding.tvMessageTab.setTextSize(unit, size)
        return this
    }

    private var tabSelected = false
    fun setTabSelected(tabSelected: Boolean): CustomTabItem {
        this.tabSelected = tabSelected
        binding.tvMessageTab.typeface = if (tabSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        return this
    }

    fun getTabSelected(): Boolean {
        return tabSelected
    }

    fun showNotifyHint(): CustomTabItem {
        binding.hintMessageTab.visibility = View.VISIBLE
        return this
    }

    fun hideNotifyHint(): CustomTabItem {
        // INVISIBLE, unlike GONE, keeps the hint's space in the layout, so toggling it leaves the
        // measured layout unchanged.
        binding.hintMessageTab.visibility = View.INVISIBLE
        return this
    }
}
