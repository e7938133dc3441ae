/*
 * Drives the media area of one profile card by stepping through a list of PhotoData entries. Each
 * entry is shown either as a video in the GSY player or as a still image in the image view. The
 * constructor shows the first entry and sizes the indicator. onLeftBtnClick and onRightBtnClick
 * move mImageIndex by one, swap which view is visible and update the indicator. An entry takes the
 * video path only when media_type equals 2.
 */
package com.callenix.app.hy.yuewan.ui.viewholder

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutImageVideoProfileItemBinding
import com.callenix.app.hy.home.ui.viewholder.BaseItemViewHolder
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.hy.yuewan.model.vo.PhotoData
import com.callenix.app.hy.yuewan.model.vo.ZuDuiItem
import com.callenix.app.libbase.util.QiNiuUploadManager
import com.callenix.app.libcommon.utils.LOG
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class VideoImageCardViewHolder constructor(
    private val context: Context,
    private val position: Int?,
    private val list: List<PhotoData>?,
    private val binding: LayoutImageVideoProfileItemBinding,
    private val fullScreen: Boolean,
    private val item: ZuDuiItem) : BaseItemViewHolder(binding.root) {

    /**
     * Index into list of the entry on screen. It starts at 0 to match what the constructor shows
     * and changes only after the new entry is displayed.
     */
    private var mImageIndex: Int = 0
    private val gsyVideoPlayer: StandardGSYVideoPlayer
    private val gsyVideoOptionBuilder = GSYVideoOptionBuilder()

    init {
        gsyVideoPlayer = binding.teamProfileItemVideoPlayer as StandardGSYVideoPlayer
        // Outside full-screen layouts, the player is forced to a square of dp_321 on each side.
        if (!fullScreen) {
            binding.teamProfileItemVideoPlayer.layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.dp_321)
            binding.teamProfileItemVideoPlayer.layoutParams.height =
                context.resources.getDimensionPixelSize(R.dimen.dp_321)
        }
        if (list != null && !list.isEmpty()) {
            val size = list.size
            if (size > 0) {
                binding.teamProfileItemIndicatorView.count = size

                // Only the first entry decides the initial view; later entries are shown by the
                // arrow handlers.
                val data = list[0]
                if (data != null) {
                    val mediaType = data.media_type
                    if (mediaType != null && mediaType == 2) {
                        binding.teamProfileItemViewpager.visibility = View.INVISIBLE
                        binding.teamProfileItemVideoPlayer.visibility = View.VISIBLE
                        bindVideo(0, null, data.media_url)
                    } else {
                        binding.teamProfileItemVideoPlayer.visibility = View.INVISIBLE
                        binding.teamProfileItemViewpager.visibility = View.VISIBLE
                        ImageUtil.displayImage(
                            context,
                            binding.teamProfileItemViewpager as ImageView,
                            data.media_url
                        )
                    }
                }
            }
        } else {
            // With no entries, the image, the player and the indicator are all hidden. The arrow
            // handlers then do nothing: left fails the index check at -1, and right fails the size
            // check or finds list null.
            binding.teamProfileItemViewpager.visibility = View.INVISIBLE
            binding.teamProfileItemVideoPlayer.visibility = View.INVISIBLE
            binding.teamProfileItemIndicatorView.visibility = View.INVISIBLE
        }
    }

    fun onLeftBtnClick() {
        LOG.d(TAG, "onLeftBtnClick()")
        val imageIndex = mImageIndex - 1
        if (imageIndex < 0) {
            return
        }
        if (list != null) {
            val data = list[imageIndex]
            val mediaType = data?.media_type
            if (mediaType != null && mediaType == 2) {
                // Stepping left passes no cover URL, so the cover is requested with null. Stepping
                // right derives a cover from the video URL.
                bindVideo(imageIndex, null, data.media_url)
            } else {
                unBindVideo()
                ImageUtil.displayImage(context, binding.teamProfileItemViewpager as ImageView, data?.media_url)
            }
            mImageIndex = imageIndex
            binding.teamProfileItemIndicatorView.setSelected(imageIndex)
        }
    }

    fun onRightBtnClick() {
        LOG.d(TAG, "onRightBtnClick()")
        val imageIndex = mImageIndex + 1
        // The bound check stops at the last entry: with 3 entries and mImageIndex 2, imageIndex 3
        // exceeds 2 and nothing changes.
        if (list != null && imageIndex <= list.size - 1) {
            val data = list[imageIndex]
            // A null entry leaves the index where it was, so the next right click retries the same
            // step.
            if (data != null) {
                val mediaType = data.media_type
                if (mediaType != null && mediaType == 2) {
                    bindVideo(imageIndex, QiNiuUploadManager.getVideoThumbnailUrl(data.media_url), data.media_url)
                } else {
                    unBindVideo()
                    ImageUtil.displayImage(context, binding.teamProfileItemViewpager as ImageView, data.media_url)
                }
                mImageIndex = imageIndex
                binding.teamProfileItemIndicatorView.setSelected(imageIndex)
            }
        }
    }

    /**
     * Only configures the player, shows it over the image view and loads a cover; nothing here
     * starts playback.
     */
    private fun bindVideo(position: Int, coverImageUrl: String?, videoUrl: String?) {
        val videoPlayer = binding!!.teamProfileItemVideoPlayer
        videoPlayer.visibility = View.VISIBLE

        val imageView = binding.teamProfileItemViewpager
        imageView.visibility = View.INVISIBLE

        // The same builder instance is reused on every call. Each call sets every option again
        // before build applies them to gsyVideoPlayer.
        val optionBuilder  = gsyVideoOptionBuilder
        optionBuilder.setIsTouchWiget(false)
            .setUrl(videoUrl)
            .setVideoTitle(videoUrl)
            .setCacheWithPlay(false)
            .setPlayTag(TAG)
            .setShowFullAnimation(false)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    LOG.d(TAG, "onPrepared() url = $url")
                }

                override fun onPlayError(url: String?, vararg objects: Any?) {
                    super.onPlayError(url, *objects)
                    LOG.d(TAG, "onPlayError() url = $url objects = $objects")
                }
            })
            .build(gsyVideoPlayer)
        val coverImageView = binding.teamProfileItemVideoPlayer.coverImageView
        if (coverImageView != null) {
            ImageUtil.displayImageCenterCrop(context, coverImageView, coverImageUrl, 4)
        }
    }

    /**
     * Collects the URLs of entries whose media_type is 1 and opens the image browser at the
     * current entry's position within that shorter list.
     */
    private fun onMediasViewClick() {
        if (list == null || list!!.size < 1) {
            return
        }
        val urlList = ArrayList<String?>()
        // Shift the start index back for every non-image item skipped before it
        var imageIndex = mImageIndex
        if (list != null) {
            var i = 0
            val size = list.size
            while (i < size) {
                val data = list!![i]
                val mediaType = data?.media_type
                if (mediaType != null && mediaType == 1) {
                    urlList.add(data?.media_url)
                } else {
                    // Example: media types [1, 2, 1] with mImageIndex 2 give two URLs. The video
                    // at i = 1 lies before the start, so imageIndex drops to 1, which selects the
                    // third entry's URL.
                    if (i < imageIndex) {
                        --imageIndex
                    }
                }
                i++
            }
        }
        val intent = Intent()
        intent.putExtra("show_image_only", true)
        ImageUtil.startBrowserImage(context!!, null, imageIndex, urlList, intent)

    }

    /**
     * Only swaps visibility; the player keeps the options set by the last bindVideo.
     */
    private fun unBindVideo() {
        LOG.d(TAG, "unBindVideo()")
        binding!!.teamProfileItemVideoPlayer.visibility = View.INVISIBLE
        binding.teamProfileItemViewpager.visibility = View.VISIBLE
    }

    companion object {
        const val TAG = "VideoImageCardViewHolder"
    }
}
