/*
 * Extends the GSY standard video player with a data-bound layout that has two start controls: a
 * bottom play/pause icon and a large first-start button. initInflate sets up the binding, init
 * wires both controls to clickStartIcon, and updateStartImage keeps them in step with
 * mCurrentState. Outside fullscreen the title and back button are hidden, and every
 * setViewShowState call hides the top bar again. When link scrolling is on, touches stop the
 * parent from intercepting them.
 */
package com.callenix.app.hy.experience.cloudgame.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutCloudGameVideoPlayerBinding
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class CloudGameVideoPlayer : StandardGSYVideoPlayer {
    private lateinit var binding: LayoutCloudGameVideoPlayerBinding

    private var isLinkScroll = false

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)

    override fun initInflate(context: Context?) {
        // Attaches to this view. init reads binding right after super.init, so binding must
        // already be set by then or the lateinit access throws.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            layoutId,
            this,
            true
        )
    }

    override fun init(context: Context?) {
        super.init(context)
        binding.startBottom.setOnClickListener {
            clickStartIcon()
        }
        binding.startFirst.setOnClickListener {
            // Starts playback, hides the first-start button and shows the player's own start
            // button in its place.
            clickStartIcon()
            setViewShowState(it, View.GONE)
            setViewShowState(mStartButton, View.VISIBLE)
        }
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(titleTextView, View.GONE)
            setViewShowState(backButton, View.GONE)
        }
    }

    fun performStartClick() {
        binding.startFirst.performClick()
    }

    override fun updateStartImage() {
        when (mCurrentState) {
            CURRENT_STATE_PLAYING -> {
                binding.startBottom.setImageResource(R.mipmap.video_pause_icon)
                // While playing, the big first-start button is hidden. In the error, normal and
                // completed states it shows again, while pause only swaps the icon.
                setViewShowState(binding.startFirst, View.GONE)
            }
            CURRENT_STATE_ERROR -> {
                binding.startBottom.setImageResource(R.mipmap.video_play_icon)
                setViewShowState(binding.startFirst, View.VISIBLE)
            }
            CURRENT_STATE_PAUSE -> binding.startBottom.setImageResource(R.mipmap.video_play_icon)
            CURRENT_STATE_NORMAL, CURRENT_STATE_AUTO_COMPLETE -> {
                binding.startBottom.setImageResource(R.mipmap.video_play_icon)
                setViewShowState(binding.startFirst, View.VISIBLE)
            }

            else -> binding.startBottom.setImageResource(R.mipmap.video_play_icon)
        }
    }


    override fun setViewShowState(view: View?, visibility: Int) {
        super.setViewShowState(view, visibility)

        // Outside fullscreen the top bar is always kept hidden
        val top = mTopContainer
        var isTopShow = !mIfCurrentIsFullscreen && top?.visibility != GONE
        (mTopContainer.takeIf { isTopShow } as? View)?.visibility = GONE
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Only in link-scroll mode outside fullscreen is the parent told not to intercept, so
        // drags reach the player rather than the scrolling container. The event still goes on to
        // the superclass.
        if(isLinkScroll && !isIfCurrentIsFullscreen){
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun setLinkScroll(linkScroll: Boolean) {
        isLinkScroll = linkScroll
    }

    override fun getEnlargeImageRes(): Int {
        return R.mipmap.video_fullscreen_icon
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_cloud_game_video_player
    }
}
