/*
 * Holds a home feed item that shows six thumbnails in a three-per-row grid, plus an avatar. The
 * views are looked up once, when the properties are initialised. The init block then gives every
 * thumbnail the same square size, so the grid is set once for the life of the holder rather than
 * on each bind. Whatever binds the item gets the views back through the getters and fills them.
 */
package com.callenix.app.hy.home.ui.viewholder

import android.view.View
import android.widget.ImageView

import com.callenix.app.hy.R
import com.callenix.app.libcommon.utils.ScreenUtil

class ImageListViewHolder(private val parent: View) : BaseItemViewHolder(parent) {


    /**
     * The six thumbnail ids come from the com.callenix.app.cituan R class while the avatar uses
     * this module's R, so that layout must define both sets of ids.
     */
    private val iv0 = parent.findViewById<ImageView>(com.callenix.app.cituan.R.id.home_recommend_item_content_iv0)
    private val iv1 = parent.findViewById<ImageView>(com.callenix.app.cituan.R.id.home_recommend_item_content_iv1)
    private val iv2 = parent.findViewById<ImageView>(com.callenix.app.cituan.R.id.home_recommend_item_content_iv2)
    private val iv3 = parent.findViewById<ImageView>(com.callenix.app.cituan.R.id.home_recommend_item_content_iv3)
    private val iv4 = parent.findViewById<ImageView>(com.callenix.app.cituan.R.id.home_recommend_item_content_iv4)
    private val iv5 = parent.findViewById<ImageView>(com.callenix.app.cituan.R.id.home_recommend_item_content_iv5)
    private val avatarIv = parent.findViewById<ImageView>(R.id.home_recommend_item_avatar_iv)

    init {

        // Three square images per row
        val imageSize =
            (ScreenUtil.getScreenWidth(parent.context) - parent.context.resources.getDimensionPixelSize(R.dimen.dp_42)) / 3


        // The side length is the screen width minus the dimension, split three ways with integer
        // division. For a 1080 px screen and a dimension of 126 px, each image is (1080 - 126) / 3
        // = 318 px, and any remainder is dropped.
        iv0.layoutParams.height = imageSize
        iv0.layoutParams.width = imageSize
        iv1.layoutParams.height = imageSize
        iv1.layoutParams.width = imageSize
        iv2.layoutParams.height = imageSize
        iv2.layoutParams.width = imageSize
        iv3.layoutParams.height = imageSize
        iv3.layoutParams.width = imageSize
        iv4.layoutParams.height = imageSize
        iv4.layoutParams.width = imageSize
        iv5.layoutParams.height = imageSize
        iv5.layoutParams.width = imageSize

    }


    /**
     * The fields are private, so these accessors are the only way out. Each one returns the same
     * view instance on every call.
     */
    fun getIv0(): ImageView {
        return iv0
    }

    fun getIv1(): ImageView {
        return iv1

    }

    fun getIv2(): ImageView {
        return iv2

    }

    fun getIv3(): ImageView {
        return iv3

    }

    fun getIv4(): ImageView {
        return iv4

    }

    fun getIv5(): ImageView {
        return iv5

    }

    fun getAvatarIv(): ImageView {
        return avatarIv
    }

    fun onImageClick(view: View, position: Int) {}
    fun onAvatarBtnClick() {}
}
