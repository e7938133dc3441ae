/*
 * Adapts the standard GSY player for a details screen, with views built from a data-binding
 * layout. It has a large start button (startFirst) and a bottom play/pause button (startBottom),
 * and both call clickStartIcon. updateStartImage keeps the two buttons in step with mCurrentState.
 * The setViewShowState override keeps the top bar hidden outside fullscreen, and an optional
 * link-scroll mode stops parents from intercepting touches.
 */
package com.callenix.app.hy.misc.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutDetailsVideoPlayerBinding
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class DetailsVideoPlayer : StandardGSYVideoPlayer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    @androidx.annotation.LayoutRes
    override fun getLayoutId() = R.layout.layout_details_video_player

    // =========================================== override start ===========================================

    override fun getEnlargeImageRes() = R.mipmap.video_fullscreen_icon

    // =========================================== layout binding ===========================================

    private lateinit var binding: LayoutDetailsVideoPlayerBinding

    override fun initInflate(context: Context) {
        // Attaches the inflated layout to this view. init and updateStartImage read binding, so
        // they depend on this having run.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, true)
    }

    fun performStartClick() {
        // Runs the same listener as a tap on startFirst: it starts playback, hides startFirst and
        // shows the regular start button.
        binding.startFirst.performClick()
    }

    override fun init(context: Context) {
        super.init(context)
        binding.startBottom.setOnClickListener { clickStartIcon() }
        binding.startFirst.setOnClickListener {
            clickStartIcon()
            setViewShowState(it, View.GONE)
            setViewShowState(mStartButton, View.VISIBLE)
        }
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(titleTextView, View.GONE)
            setViewShowState(backButton, View.GONE)
        }
    }

    override fun updateStartImage() {
        when (mCurrentState) {
            CURRENT_STATE_PLAYING -> {
                binding.startBottom.setImageResource(R.mipmap.video_pause_icon)
                setViewShowState(binding.startFirst, View.GONE)
            }
            // These states show the large start button again. Any other state only resets the
            // bottom icon and leaves startFirst as it is.
            CURRENT_STATE_ERROR,
            CURRENT_STATE_AUTO_COMPLETE,
            CURRENT_STATE_NORMAL -> {
                binding.startBottom.setImageResource(R.mipmap.video_play_icon)
                setViewShowState(binding.startFirst, View.VISIBLE)
            }
            else -> binding.startBottom.setImageResource(R.mipmap.video_play_icon)
        }
    }

    // ========================================== link scroll start ==========================================

    private var isLinkScroll = false

    fun setLinkScroll(linkScroll: Boolean) {
        isLinkScroll = linkScroll
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When link scroll is on and the player is inline, asks the parent not to intercept this
        // gesture, so a scrolling parent does not take the touches.
        if (isLinkScroll && !isIfCurrentIsFullscreen) parent.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        super.setViewShowState(view, visibility)
        // After any visibility change outside fullscreen, the top container is hidden again, so
        // the base player cannot show the title bar inline.
        var hasChanged = false
        mTopContainer?.let {
            if (!mIfCurrentIsFullscreen) {
                if (it.visibility != View.GONE) hasChanged = true
            }
        }
        mTopContainer?.takeIf { hasChanged }?.visibility = View.GONE
    }
}
