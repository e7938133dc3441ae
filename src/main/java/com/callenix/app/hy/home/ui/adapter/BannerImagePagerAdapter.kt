/*
 * Supplies one full-size, center-cropped ImageView per banner item to a ViewPager, adding it to
 * the container in instantiateItem and removing it in destroyItem. The view itself serves as the
 * page key, which isViewFromObject matches by equality. Images load through ImageUtil, and a
 * positive radius selects the rounded center-crop call. Taps go to bannerOnClickListener.
 */
package com.callenix.app.hy.home.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import com.callenix.app.hy.home.model.vo.BannerItem
import com.callenix.app.hy.misc.util.ImageUtil

/**
 * context may be a Fragment, a Context or any other object; views are built from it only when it
 * is a Context, otherwise from the container's context.
 */
class BannerImagePagerAdapter(
    private val context: Any,
    private val data: List<BannerItem>,
    private val radius: Int = 0,
    private val paddingLeftRight: Int = 0
) : PagerAdapter() {

    var bannerOnClickListener: ((BannerItem) -> Unit)? = null

    override fun getCount(): Int {
        return data.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val ctx = context as? Context ?: container.context
        val imageView = ImageView(ctx)
        imageView.setPadding(paddingLeftRight, 0, paddingLeftRight, 0)
        imageView.isClickable = true
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        val item = data[position]
        item?.let { bannerItem ->
            val bannerImage = bannerItem.banner_image
            // A Fragment context is handed straight to ImageUtil; in every other case the resolved
            // ctx is used.
            if (context is Fragment) {
                if (radius > 0) {
                    ImageUtil.displayImageCenterCrop(context, imageView, bannerImage, radius)
                } else {
                    ImageUtil.displayImage(context, imageView, bannerImage)
                }

            } else {
                if (radius > 0) {
                    ImageUtil.displayImageCenterCrop(ctx, imageView, bannerImage, radius)
                } else {
                    ImageUtil.displayImage(ctx, imageView, bannerImage)
                }


            }

            // The listener property is read at tap time, so assigning bannerOnClickListener after
            // pages exist still takes effect.
            imageView.setOnClickListener {
                bannerOnClickListener?.invoke(data[position])
            }
        }
        container.addView(imageView)
        return imageView
    }

    /**
     * obj is the ImageView that instantiateItem returned for this position.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View?)
    }

}
