/*
 * Binds a muted, non-interactive video preview and its cover image into one list row. bindVideo
 * mutes the player, configures the holder's one option builder and applies it to the player, then
 * lazily sets up the URL and loads the cover. The builder is a field reused on every bind, so each
 * call overwrites the options set by the previous one before build applies them.
 */
package com.callenix.app.hy.home.ui.viewholder

import android.content.Context
import com.callenix.app.hy.databinding.LayoutHomeRecommendSingleMediaItemBinding
import com.callenix.app.hy.home.ui.widget.SmallQuietVideoPlayer
import com.callenix.app.hy.misc.util.ImageUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class DynamicSingleMediaViewHolder(
    private val context: Context,
    val binding: LayoutHomeRecommendSingleMediaItemBinding
) : BaseItemViewHolder(binding.root) {

    companion object {
        const val TAG = "DynamicSingleMediaViewHolder"

        const val DISMISS_CONTROL_TIME = 0
    }

    private val gsyVideoPlayer: SmallQuietVideoPlayer =
        binding.homeRecommendItemAvLayout

    private val gsyVideoOptionBuilder = GSYVideoOptionBuilder()

    fun bindVideo(
        position: Int, coverImageUrl: String?,
        videoUrl: String?,
        imageRadius: Int
    ) {
        // Mute is set here and again in onPrepared through the shared manager, so sound stays off
        // once playback is prepared.
        gsyVideoPlayer.muteMode = true
        gsyVideoOptionBuilder
            .setIsTouchWiget(false)
            .setDismissControlTime(DISMISS_CONTROL_TIME)
            .setVideoTitle(videoUrl)
            .setCacheWithPlay(true)
            .setPlayTag(TAG)
            .setShowFullAnimation(false)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    val gsyVideoManager = GSYVideoManager.instance()
                    gsyVideoManager.setNeedMute(true)
                }
            })
            .build(gsyVideoPlayer)

        // The true argument matches setCacheWithPlay above, and the URL is passed again as the
        // title.
        gsyVideoPlayer
            .setUpLazy(videoUrl, true, null, null, videoUrl)

        // The cover is loaded only when the player exposes a cover view; it is center-cropped with
        // the given corner radius.
        binding.homeRecommendItemAvLayout.coverImageView?.let {
            ImageUtil.displayImageCenterCrop(
                context,
                it,
                coverImageUrl,
                imageRadius
            )
        }
    }

    fun unBindVideo() {
    }

}
