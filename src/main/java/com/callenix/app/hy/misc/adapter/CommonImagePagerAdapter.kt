/*
 * Gives a ViewPager one full-size, center-cropped ImageView per URL and loads each through
 * ImageUtil, with optional rounded corners and equal left and right padding. The context field may
 * hold a Fragment or a Context. A Fragment is passed to ImageUtil as it is; otherwise a Context is
 * used. Clicks go to a listener set through the chainable setOnItemClickListener.
 */
package com.callenix.app.hy.misc.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter

import com.callenix.app.hy.misc.util.ImageUtil

/**
 * 普通图片轮播适配器，支持自定义圆角和水平内间距，可传入Context和Fragment
 */
class CommonImagePagerAdapter(
    private val context: Any,
    private val images: List<String>,
    private val radius: Int = 0,
    private val horizontalPadding: Int = 0
) : PagerAdapter() {

    private var onItemClickListener: ((ImageView, Int) -> Unit)? = null

    /**
     * Each page's key object is its view, so destroyItem can cast it back and remove it.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The local context is always a Context: the field itself if it is one, or else the
        // container's context, for example when a Fragment was passed.
        val context = if (context is Context) context else container.context
        val iv = ImageView(context)
        iv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        iv.scaleType = ImageView.ScaleType.CENTER_CROP
        iv.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        // Each lambda captures its own position, so the listener gets the index this view was
        // built for.
        iv.setOnClickListener {
            onItemClickListener?.invoke(iv, position)
        }
        if (this.context is Fragment) {
            // Only a positive radius takes the rounded-corner call.
            if (radius > 0) {
                ImageUtil.displayImageCenterCrop(this.context, iv, images[position], radius)
            } else {
                ImageUtil.displayImage(this.context, iv, images[position])
            }
        } else {
            if (radius > 0) {
                ImageUtil.displayImageCenterCrop(context, iv, images[position], radius)
            } else {
                ImageUtil.displayImage(context, iv, images[position])
            }
        }
        container.addView(iv)
        return iv
    }


    fun setOnItemClickListener(listener: (ImageView, Int) -> Unit): CommonImagePagerAdapter {
        this.onItemClickListener = listener
        return this
    }
}
