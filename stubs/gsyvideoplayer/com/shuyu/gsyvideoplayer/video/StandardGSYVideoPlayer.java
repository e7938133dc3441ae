// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: shows and hides the standard controls (top and bottom bars,
// start button, loading view, cover) for each playback state.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public abstract class StandardGSYVideoPlayer extends GSYVideoPlayer {
    private View mLoadingView;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mLoadingView = findViewById(idOf("loading"));
    }

    @Override
    public void startPlayLogic() {
        if (mVideoAllCallBack != null) {
            Debuger.printfLog("onClickStartThumb");
            mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, this);
        }
        prepareVideo();
        startDismissControlViewTimer();
    }

    private void showControls(int bars, int start, int loading, int thumb) {
        setViewShowState(mTopContainer, bars);
        setViewShowState(mBottomContainer, bars);
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingView, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
    }

    @Override
    protected void changeUiToNormal() {
        showControls(View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        showControls(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        showControls(View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
    }

    @Override
    protected void changeUiToPauseShow() {
        showControls(View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        showControls(View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE);
    }

    @Override
    protected void changeUiToError() {
        showControls(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
    }

    @Override
    protected void hideAllWidget() {
        setViewShowState(mTopContainer, View.INVISIBLE);
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
    }

    /** A tap on the picture shows the controls of the current state, or hides them when shown. */
    @Override
    protected void onClickUiToggle() {
        if (mBottomContainer != null && mBottomContainer.getVisibility() == View.VISIBLE) {
            hideAllWidget();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            changeUiToPlayingShow();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            changeUiToPauseShow();
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            changeUiToCompleteShow();
        } else if (mCurrentState == CURRENT_STATE_PREPAREING) {
            changeUiToPreparingShow();
        }
    }

    @Override
    protected void updateStartImage() {
        // Only the button's activated flag changes here, while the library's player redraws the
        // start button itself, animating a play/pause view or swapping its play, pause and error
        // images.
        if (mStartButton != null) mStartButton.setActivated(mCurrentState == CURRENT_STATE_PLAYING);
    }
}
