// Stand-in for GSYVideoPlayer's GSYVideoPlayer (with its control layer): finds the controls by their ids, runs the
// start button, seek bar, progress ticker and auto-hide timer, and hands each state to the changeUiTo* hooks.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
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

    private static final int GESTURE_NONE = 0, GESTURE_SEEK = 1, GESTURE_VOLUME = 2, GESTURE_BRIGHTNESS = 3, GESTURE_LOCKED = 4;
    private int mGesture, mDownVolume;
    private float mDownX, mDownY;
    private long mDownPosition, mSeekTarget;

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
            // The secondary (buffered) bar is set full as soon as the duration is known here,
            // while the library fills it from the manager's buffered percentage.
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
        // Starting from idle or error plays at once here, while the library's player first asks
        // for confirmation when the url is not local, there is no Wi-Fi and its Wi-Fi tip is on.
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

    /**
     * A press on the seek bar or the picture holds the controls up until it is released. With touch gestures on, a
     * sideways drag on the picture seeks, an up/down drag changes the volume (right half, mChangeVolume) or the
     * window brightness (left half, mBrightness).
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(mDismissControlTask);
                mDownX = x;
                mDownY = y;
                mGesture = GESTURE_NONE;
                mDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                mDownPosition = getCurrentPositionWhenPlaying();
                break;
            case MotionEvent.ACTION_MOVE:
                if (v != mTextureViewContainer || !mIsTouchWiget) break;
                float dx = x - mDownX, dy = y - mDownY;
                // Dragging shows no seek, volume or brightness dialog here, and a double tap does
                // nothing, while the library's control layer shows those dialogs and turns a
                // double tap into play/pause.
                if (mGesture == GESTURE_NONE && Math.max(Math.abs(dx), Math.abs(dy)) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    boolean right = mDownX > getWidth() / 2f;
                    mGesture = Math.abs(dx) >= Math.abs(dy) ? GESTURE_SEEK
                            : right ? (mChangeVolume ? GESTURE_VOLUME : GESTURE_LOCKED) : (mBrightness ? GESTURE_BRIGHTNESS : GESTURE_LOCKED);
                    mTouchingProgressBar = mGesture == GESTURE_SEEK;
                }
                if (mGesture == GESTURE_SEEK && getGSYVideoManager().getDuration() > 0) {
                    long duration = getGSYVideoManager().getDuration();
                    mSeekTarget = Math.max(0, Math.min(duration, mDownPosition + (long) (dx / getWidth() * duration)));
                    if (mProgressBar != null) mProgressBar.setProgress((int) (mSeekTarget * 100 / duration));
                } else if (mGesture == GESTURE_VOLUME) {
                    int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int volume = Math.max(0, Math.min(max, mDownVolume - (int) (dy / getHeight() * max)));
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                } else if (mGesture == GESTURE_BRIGHTNESS && mContext instanceof Activity) {
                    WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
                    float start = lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness;
                    lp.screenBrightness = Math.max(0.01f, Math.min(1f, start - dy / getHeight()));
                    ((Activity) mContext).getWindow().setAttributes(lp);
                    mDownY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mGesture == GESTURE_SEEK && getGSYVideoManager().getDuration() > 0 && isCurrentMediaListener()) {
                    getGSYVideoManager().seekTo(mSeekTarget);
                }
                if (mGesture == GESTURE_SEEK) mTouchingProgressBar = false;
                startDismissControlViewTimer();
                break;
        }
        return mGesture != GESTURE_NONE;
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
