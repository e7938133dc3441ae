/*
 * A small player view built on the GSY player that keeps a cover image up until a video surface
 * exists, and can play without touching audio focus. startPrepare takes over the shared video
 * manager for this view, asks for audio focus unless muteMode is set, keeps the screen on and
 * starts preparing. The surface callbacks then hide the cover. onCompletion and onAutoCompletion
 * undo those steps and give up focus under the same muteMode check, so muteMode should stay
 * unchanged for the whole of one playback.
 */
package com.callenix.app.hy.home.ui.widget

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.callenix.app.hy.R
import com.callenix.app.libcommon.utils.LOG
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

class SmallQuietVideoPlayer : StandardGSYVideoPlayer {

    companion object {
        const val TAG = "SmallQuietVideoPlayer"
    }

    /**
     * Looked up from R.id.thumbImage in init; it is null if the layout has no such view.
     */
    var coverImageView: ImageView? = null
    /**
     * Set true in onSurfaceAvailable and false in onSurfaceDestroyed, so it shows whether a render
     * surface currently exists.
     */
    var surfaceAvailable: Boolean = false
    /**
     * When true, startPrepare and onVideoResume skip asking for audio focus, and both completion
     * paths skip giving it up.
     */
    var muteMode = false


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun init(context: Context) {
        super.init(context)
        coverImageView = findViewById(R.id.thumbImage)
        // The cover is forced visible only in states -1, 0 or error; in every other state init
        // leaves cover visibility to the base class.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == 0 || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.visibility = View.VISIBLE
        }
        //控制栏快速隐藏
        dismissControlTime = 800
    }

    override fun onSurfaceAvailable(surface: Surface?) {
        LOG.d(
            TAG, "onSurfaceAvailable() surface = ${surface?.isValid}" +
                    ",width = ${width}, height = ${height}"
        )
        super.onSurfaceAvailable(surface)
        surfaceAvailable = true
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            // Hidden directly instead of through setViewShowState, which drops hide requests for
            // the cover; this is the path that removes the cover once frames can render.
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        LOG.d(
            TAG, "onSurfaceUpdated() surface = ${surface?.isValid}" +
                    ",width = ${width}, height = ${height}"
        )
        super.onSurfaceUpdated(surface)
        // Hides the cover again on frame updates, so a cover that base state logic showed after
        // the surface appeared goes away.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    override fun onSurfaceDestroyed(surface: Surface?): Boolean {
        LOG.d(TAG, "onSurfaceDestroyed() ")
        // Cleared before handing off to the base class, and the base result is returned to the
        // caller unchanged.
        surfaceAvailable = false
        return super.onSurfaceDestroyed(surface)
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        //封面层只在这里显示，不在这里隐藏
        if (view == mThumbImageViewLayout && visibility != View.VISIBLE) {
            return
        }
        super.setViewShowState(view, visibility)
    }


    override fun getLayoutId(): Int {
        return R.layout.layout_small_quiet_video_player
    }

    override fun updateStartImage() {
        super.updateStartImage()
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            // While playing, the button image is cleared so nothing covers the video; every other
            // state, error and auto-complete included, shows the big play icon.
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    imageView.setImageResource(android.R.color.transparent)
                }
                CURRENT_STATE_ERROR -> imageView.setImageResource(R.mipmap.icon_play_big)
                CURRENT_STATE_AUTO_COMPLETE -> imageView.setImageResource(R.mipmap.icon_play_big)
                else -> imageView.setImageResource(R.mipmap.icon_play_big)
            }
        }
    }

    override fun startPrepare() {
        // Lets whichever view is attached to the shared manager run its completion handling before
        // this view replaces it as listener a few lines below.
        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion()
        }
        if (mVideoAllCallBack != null) {
            Debuger.printfLog("onStartPrepared")
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this)
        }
        getGSYVideoManager().setListener(this)
        getGSYVideoManager().playTag = mPlayTag
        getGSYVideoManager().playPosition = mPlayPosition
        // Focus is requested as a transient gain and skipped entirely in muteMode.
        if (!muteMode) {
            mAudioManager.requestAudioFocus(
                onAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }
        if (mContext is Activity) {
            (mContext as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // Reset so no buffering state from an earlier playback carries into this one.
        mBackUpPlayingBufferState = -1
        // A null header map is replaced by an empty one before preparing.
        getGSYVideoManager().prepare(
            mUrl, mMapHeadData ?: HashMap(),
            mLooping, mSpeed, mCache, mCachePath, mOverrideExtension
        )
        // The UI moves to the preparing state only after prepare has been issued.
        setStateAndUi(CURRENT_STATE_PREPAREING)
    }


    override fun onVideoResume(seek: Boolean) {
        mPauseBeforePrepared = false
        // Resumes only from pause; in any other state playback is left alone, though
        // mPauseBeforePrepared has already been cleared.
        if (mCurrentState == GSYVideoView.CURRENT_STATE_PAUSE) {
            try {
                if (mCurrentPosition >= 0 && getGSYVideoManager() != null) {
                    if (seek) {
                        getGSYVideoManager().seekTo(mCurrentPosition)
                    }
                    getGSYVideoManager().start()
                    setStateAndUi(CURRENT_STATE_PLAYING)
                    if (!muteMode && mAudioManager != null && !mReleaseWhenLossAudio) {
                        mAudioManager.requestAudioFocus(
                            onAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                        )
                    }
                    // Zeroed after a successful resume, so a later resume without a new pause
                    // position does not seek back to this one.
                    mCurrentPosition = 0
                }
            } catch (e: Exception) {
                // Errors are logged and swallowed; if start throws, setStateAndUi is never reached
                // and the state stays paused.
                e.printStackTrace()
            }
        }
    }


    override fun onCompletion() {
        setStateAndUi(GSYVideoView.CURRENT_STATE_NORMAL)
        mSaveChangeViewTIme = 0
        mCurrentPosition = 0
        if (mTextureViewContainer.childCount > 0) {
            mTextureViewContainer.removeAllViews()
        }
        // In fullscreen the manager keeps its listeners; only the inline view detaches itself.
        if (!mIfCurrentIsFullscreen) {
            getGSYVideoManager().setListener(null)
            getGSYVideoManager().setLastListener(null)
        }
        getGSYVideoManager().setCurrentVideoHeight(0)
        getGSYVideoManager().setCurrentVideoWidth(0)
        // Matches the muteMode check in startPrepare, so focus is given up only when it was
        // requested.
        if (!muteMode) {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener)
        }
        if (mContext is Activity) {
            try {
                (mContext as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        releaseNetWorkState()
    }

    override fun onAutoCompletion() {
        // Unlike onCompletion, this keeps the manager's main listener and the stored video size,
        // clears only the last listener, and reports onAutoComplete to callbacks.
        setStateAndUi(GSYVideoView.CURRENT_STATE_AUTO_COMPLETE)
        mSaveChangeViewTIme = 0
        mCurrentPosition = 0
        if (mTextureViewContainer.childCount > 0) {
            mTextureViewContainer.removeAllViews()
        }
        if (!mIfCurrentIsFullscreen) {
            getGSYVideoManager().setLastListener(null)
        }
        if (!muteMode) {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener)
        }
        if (mContext is Activity) {
            try {
                (mContext as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        releaseNetWorkState()
        // The callback fires only while this view is still the manager's current listener.
        if (mVideoAllCallBack != null && isCurrentMediaListener) {
            Debuger.printfLog("onAutoComplete")
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this)
        }
    }
}
