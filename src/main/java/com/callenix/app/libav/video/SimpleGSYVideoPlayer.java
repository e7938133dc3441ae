/*
 * A GSYVideoPlayer subclass that supplies its own layout and leaves nearly every UI-state and
 * dialog hook empty, so playback runs in the base class while the visible controls live outside
 * this view. setControllerView takes an external seek bar, time labels and start button. The seek
 * bar goes into the inherited mProgressBar and gets this player as its change listener.
 * startPlayLogic notifies the callback, prepares the video and starts the control-hide timer.
 * Touches and clicks on the view itself are left unhandled.
 */
package com.callenix.app.libav.video;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.callenix.app.libav.R;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class SimpleGSYVideoPlayer extends GSYVideoPlayer {

    private static final String TAG = SimpleGSYVideoPlayer.class.getSimpleName();

    /**
     * Assigned only in setControllerView; no other shown code reads it.
     */
    private View mStartButton;

    private SeekBar mOuterProgressBar;
    /**
     * Like mStartButton, these labels are assigned only in setControllerView and not read
     * elsewhere in this class.
     */
    private TextView mCurrentTv, mTotalTv;

    public SimpleGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        init();
    }

    public SimpleGSYVideoPlayer(Context context) {
        super(context);
        init();
    }

    public SimpleGSYVideoPlayer(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    public SimpleGSYVideoPlayer(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init();
    }

    /**
     * Runs at the end of every constructor; its body is empty, so construction adds nothing beyond
     * the base class.
     */
    private void init() {
    }

    /**
     * Any argument may be null. Only the seek bar is checked, because it is the only one that gets
     * a listener. Storing it in the inherited mProgressBar makes the base class's progress
     * handling act on this external bar.
     */
    public void setControllerView(SeekBar progressBar, TextView currentTv, TextView totalTv, Button startButton) {
        mProgressBar = progressBar;
        mCurrentTv = currentTv;
        mTotalTv = totalTv;
        mStartButton = startButton;

        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
    }

    /**
     * Lets the base class apply the buffered position first, then logs each value for tracing.
     */
    @Override
    protected void setSecondaryProgress(int secProgress) {
        super.setSecondaryProgress(secProgress);
        Log.d(TAG, "setSecondaryProgress() secProgress = " + secProgress);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_simple_av_player;
    }

    /**
     * Overridden without calling super, so the base class's touch handling is skipped and the
     * event is reported as not consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Empty and without super, so clicks on views that use this listener do nothing.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void init(Context context) {
        super.init(context);
    }

    /**
     * These state hooks are all empty, so no widget in this layout changes when playback state
     * changes.
     */
    @Override
    protected void changeUiToNormal() {
    }

    @Override
    protected void changeUiToPreparingShow() {
    }

    @Override
    protected void changeUiToPlayingShow() {
    }

    @Override
    protected void changeUiToPauseShow() {
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
    }

    @Override
    protected void changeUiToCompleteShow() {
    }

    @Override
    protected void changeUiToError() {
    }

    @Override
    protected void hideAllWidget() {
    }

    @Override
    protected void showWifiDialog() {
    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
    }

    @Override
    protected void showBrightnessDialog(float percent) {
    }

    /**
     * Only logs the drag distance; no seek dialog appears.
     */
    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        Log.d(TAG, "showProgressDialog() deltaX = " + deltaX);
    }

    @Override
    protected void dismissVolumeDialog() {
    }

    @Override
    protected void dismissBrightnessDialog() {
    }

    @Override
    protected void dismissProgressDialog() {
        Log.d(TAG, "dismissProgressDialog()");
    }

    /**
     * Every branch is empty, so a UI toggle has no effect in any state.
     */
    @Override
    protected void onClickUiToggle() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {

        } else if (mCurrentState == CURRENT_STATE_PLAYING) {

        } else if (mCurrentState == CURRENT_STATE_PAUSE) {

        } else if (mCurrentState == CURRENT_STATE_NORMAL) {

        } else if (mCurrentState == CURRENT_STATE_ERROR) {

        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {

        }
    }

    /**
     * Replaces the base start logic. The onClickStartThumb callback fires with the URL and title
     * before prepareVideo, and only when a callback is set. The control-hide timer then starts.
     */
    @Override
    public void startPlayLogic() {
        if (mVideoAllCallBack != null) {
            Debuger.printfLog("onClickStartThumb");
            mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, this);
        }
        prepareVideo();
        startDismissControlViewTimer();
    }
}
