/*
 * Gives a ViewPager one RatioImageView per entry in images, or no pages when images is null. Each
 * page gets the dp_15 horizontal padding and the same drawable resource. The strings in images are
 * only counted, never loaded.
 */
package com.callenix.app.hy.misc.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.callenix.app.hy.R
import com.callenix.app.libbase.widget.RatioImageView

/**
 * 简单的ImageView ViewPager适配器
 */
class NormalImageViewPagerAdapter(
    private val context: Context,
    private var images: List<String>?
) : PagerAdapter() {

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return when {
            images == null -> 0
            else -> images!!.size
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * position is not read here, so every page looks the same.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val iv = RatioImageView(context)
        val padding = context.resources.getDimensionPixelSize(R.dimen.dp_15)
        iv.setPadding(padding, 0, padding, 0)
        iv.setImageResource(R.drawable.shape_round_green_bg)
        container.addView(iv)
        return iv
    }
}
