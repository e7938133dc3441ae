// Stand-in for GSYVideoPlayer's GSYVideoPlayer (with its control layer): finds the controls by their ids, runs the
// start button, seek bar, progress ticker and auto-hide timer, and hands each state to the changeUiTo* hooks.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public abstract class GSYVideoPlayer extends GSYVideoView implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    protected int mDismissControlTime = 2500;
    protected boolean mTouchingProgressBar;
    protected boolean mChangeVolume = true;
    protected boolean mBrightness = true;
    protected boolean mIsTouchWiget = true;
    protected boolean mShowFullAnimation = true;
    protected View mStartButton;
    protected View mThumbImageView;
    protected SeekBar mProgressBar;
    protected TextView mTitleTextView;
    protected TextView mTotalTimeTextView;
    protected TextView mCurrentTimeTextView;
    protected ImageView mBackButton;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ViewGroup mThumbImageViewLayout;

    private final Runnable mDismissControlTask = () -> {
        if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_ERROR && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
            hideAllWidget();
        }
    };

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PAUSE) return;
            long duration = getGSYVideoManager().getDuration(), position = getCurrentPositionWhenPlaying();
            int progress = duration > 0 ? (int) (position * 100 / duration) : 0;
            setProgressAndTime(progress, duration > 0 ? 100 : 0, (int) position, (int) duration, false);
            postDelayed(this, 1000);
        }
    };

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mStartButton = findViewById(idOf("start"));
        mProgressBar = findViewById(idOf("progress"));
        mTitleTextView = findViewById(idOf("title"));
        mTotalTimeTextView = findViewById(idOf("total"));
        mCurrentTimeTextView = findViewById(idOf("current"));
        mBackButton = findViewById(idOf("back"));
        mTopContainer = findViewById(idOf("layout_top"));
        mBottomContainer = findViewById(idOf("layout_bottom"));
        mThumbImageViewLayout = findViewById(idOf("thumb"));
        ImageView fullscreenButton = findViewById(idOf("fullscreen"));
        if (fullscreenButton != null && getEnlargeImageRes() != 0) fullscreenButton.setImageResource(getEnlargeImageRes());
        if (mStartButton != null) mStartButton.setOnClickListener(this);
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
            mProgressBar.setOnTouchListener(this);
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnClickListener(this);
            mTextureViewContainer.setOnTouchListener(this);
        }
        if (mThumbImageViewLayout != null) mThumbImageViewLayout.setOnClickListener(this);
    }

    public int getEnlargeImageRes() {
        return 0;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    /** Puts the cover into the thumb layout, shown while the video is not playing. */
    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout == null) return;
        mThumbImageView = view;
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(-1, -1));
    }

    public int getDismissControlTime() {
        return mDismissControlTime;
    }

    public void setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    @Override
    public boolean setUpLazy(String url, boolean cacheWithPlay, java.io.File cachePath, java.util.Map<String, String> mapHeadData, String title) {
        if (!super.setUpLazy(url, cacheWithPlay, cachePath, mapHeadData, title)) return false;
        if (mTitleTextView != null && title != null) mTitleTextView.setText(title);
        return true;
    }

    @Override
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        removeCallbacks(mProgressTask);
        switch (state) {
            case CURRENT_STATE_NORMAL:
                removeCallbacks(mDismissControlTask);
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                startDismissControlViewTimer();
                post(mProgressTask);
                break;
            case CURRENT_STATE_PAUSE:
                removeCallbacks(mDismissControlTask);
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                removeCallbacks(mDismissControlTask);
                changeUiToCompleteShow();
                if (mProgressBar != null) mProgressBar.setProgress(100);
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
        }
        updateStartImage();
    }

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToError();

    protected abstract void hideAllWidget();

    protected abstract void onClickUiToggle();

    protected abstract void updateStartImage();

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    protected void startDismissControlViewTimer() {
        removeCallbacks(mDismissControlTask);
        postDelayed(mDismissControlTask, mDismissControlTime);
    }

    /** Start button: plays from idle, error or end; pauses while playing; resumes from pause. */
    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) return;
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
            prepareVideo();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
        }
    }

    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        if (mProgressBar != null && !mTouchingProgressBar && (progress != 0 || forceChange)) mProgressBar.setProgress(progress);
        setSecondaryProgress(secProgress > 94 ? 100 : secProgress);
        if (mTotalTimeTextView != null) mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
        if (mCurrentTimeTextView != null && currentTime > 0) mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
    }

    protected void setSecondaryProgress(int secProgress) {
        if (mProgressBar != null && secProgress != 0) mProgressBar.setSecondaryProgress(secProgress);
    }

    protected void resetProgressAndTime() {
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
            mProgressBar.setSecondaryProgress(0);
        }
        if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(CommonUtil.stringForTime(0));
        if (mTotalTimeTextView != null) mTotalTimeTextView.setText(CommonUtil.stringForTime(0));
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mThumbImageViewLayout && (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_AUTO_COMPLETE)) {
            clickStartIcon();
        } else if (v == mTextureViewContainer) {
            onClickUiToggle();
            startDismissControlViewTimer();
        }
    }

    /** A press on the seek bar or the picture holds the controls up until it is released. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) removeCallbacks(mDismissControlTask);
        else if (event.getAction() == MotionEvent.ACTION_UP) startDismissControlViewTimer();
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
    }

    /** Dragging the seek bar seeks to that share of the duration. */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        long duration = getGSYVideoManager().getDuration();
        if (isCurrentMediaListener() && duration > 0 && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            getGSYVideoManager().seekTo(seekBar.getProgress() * duration / 100);
        }
    }
}
