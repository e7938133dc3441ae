/*
 * A FrameLayout that inflates its tab layout through data binding and lets callers set the tab's
 * picture, selected state and video flag. Each setter only writes a value into the binding, and
 * the bound layout decides how that value shows.
 */
package com.callenix.app.hy.experience.cloudgame.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutCloudGameTabViewBinding
import com.callenix.app.hy.misc.util.ImageUtil

class CloudGameTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this view.
     */
    private val binding: LayoutCloudGameTabViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_cloud_game_tab_view, this, true)

    fun loadImage(url: String) {
        ImageUtil.displayImage(context, binding.ivPic, url)
    }

    fun setTabSelected(selected: Boolean) {
        binding.selected = selected
    }

    fun setTypeVideo(isVideo: Boolean) {
        binding.video = isVideo
    }
}
