/*
 * Video player view built on StandardGSYVideoPlayer that uses its own layout, can take externally
 * supplied seek bar, time labels and start button, and turns off volume and brightness gestures. A
 * swipe-back flag set through setIsSwipeBack freezes progress and buffer updates and lets touches
 * on the surface container go unhandled. Setting that flag also marks the seek bar as being
 * dragged. Error and completion callbacks reset progress and time after the base handling runs.
 */
package com.callenix.app.hy.common.av;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.callenix.app.hy.R;
import com.callenix.app.libcommon.utils.LOG;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class SimpleGSYVideoPlayer extends StandardGSYVideoPlayer {

    private static final String TAG = SimpleGSYVideoPlayer.class.getSimpleName();
    private static final int DISMISS_CONTROL_TIME = 1000;

    //当前是否滑出浮窗
    private boolean isSwipeBack = false;

    public SimpleGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mChangeVolume = false;
        mBrightness = false;
    }

    public SimpleGSYVideoPlayer(Context context) {
        super(context);
        mChangeVolume = false;
        mBrightness = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_simple_av_player;
    }

    /**
     * Replaces the base player's progress, time and start views with the caller's widgets and
     * registers this player as their click, seek and touch listener; a null start button or seek
     * bar is stored but gets no listener.
     */
    public void setControllerView(SeekBar seekBar, TextView currentTime, TextView totalTime, View startButton) {
        setDismissControlTime(DISMISS_CONTROL_TIME);
        mProgressBar = seekBar;
        mCurrentTimeTextView = currentTime;
        mTotalTimeTextView = totalTime;
        mStartButton = startButton;
        if (mStartButton != null) {
            mStartButton.setOnClickListener(this);
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
            mProgressBar.setOnTouchListener(this);
        }
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean needUpdatePro) {
        LOG.d(TAG, "setProgressAndTime isSwipeBack = " + isSwipeBack);
        // While swiped back, the progress bar and time labels keep their last values.
        if(isSwipeBack) {
            return;
        }
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, needUpdatePro);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves surface-container touches unhandled during swipe-back, so the
        // base class's touch handling is skipped for them.
        if (v.getId() == R.id.surface_container && isSwipeBack) {
            return false;
        }
        return super.onTouch(v, event);
    }

    @Override
    protected void updateStartImage() {
        // Only an ImageView start button has its icon swapped between pause and play; any other
        // view type is left as it is.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.mipmap.icon_pause_big);
            } else {
                imageView.setImageResource(R.mipmap.icon_play_big);
            }
        }

    }

    @Override
    protected void setSecondaryProgress(int secProgress) {
        // Values of zero or below, and any value during swipe-back, are dropped, so the buffer bar
        // is never cleared or moved by them; the log line still runs in every case.
        if (secProgress > 0 && !isSwipeBack) {
            super.setSecondaryProgress(secProgress);
        }
        Log.d(TAG, "setSecondaryProgress() secProgress = " + secProgress + "isSwipeBack = " + isSwipeBack);
    }
    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        // Progress and time are reset only after the base error handling has finished.
        resetProgressAndTime();
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        resetProgressAndTime();
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        resetProgressAndTime();
    }
    /**
     * Also sets mTouchingProgressBar to the same value, so clearing the flag ends the simulated
     * drag and lets progress updates resume.
     */
    public void setIsSwipeBack(boolean isSwipeBack) {
        this.isSwipeBack = isSwipeBack;
        //滑出时按正在拖动进度条处理，暂停进度更新
        mTouchingProgressBar = isSwipeBack;
    }
}
