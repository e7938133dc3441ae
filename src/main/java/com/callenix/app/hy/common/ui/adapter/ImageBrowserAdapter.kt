/*
 * Feeds a ViewPager with one inflated page per image URL and tracks which page is current. Each
 * page view is also its own key object. Because of that, isViewFromObject is an identity check and
 * destroyItem simply removes that view. setPrimaryItem records the view the pager marks as
 * current, and getPrimaryItem returns it.
 */
package com.callenix.app.hy.common.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.callenix.app.hy.R
import com.callenix.app.hy.misc.util.ImageUtil

/**
 * Pages of the full-screen image browser, one zoomable photo per URL. The page on screen is kept
 * so the browser can check its zoom before allowing swipe-to-close.
 */
class ImageBrowserAdapter(
    private val context: Context,
    private val imagesUrls: ArrayList<String>
) : PagerAdapter() {

    /**
     * Null until the pager first calls setPrimaryItem. After that it holds the page the pager last
     * made primary.
     */
    private var primaryItem: View? = null

    fun getPrimaryItem(): View? = primaryItem

    override fun getCount(): Int = imagesUrls.size

    /**
     * instantiateItem returns the page view itself, so identity is the correct match.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The page is inflated with attachToRoot false because it is added to the container by
        // hand just below.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_image_browser_item, container, false)
        ImageUtil.displayImage(context, view.findViewById<ImageView>(R.id.image_browser_item_iv), imagesUrls[position])
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        // The pager calls this repeatedly while settling, so the field always follows the current
        // page.
        primaryItem = `object` as View
    }
}
