/*
 * Plays a frame-by-frame animation on an ImageView by chaining postDelayed runnables, each of
 * which shows one drawable and posts the runnable for the next frame. Each constructor picks one
 * of four loops: fixed or per-frame waits, combined with either a repeat flag or an extra delay
 * before restarting. The chosen loop is scheduled from frame 0 right away. Pausing only sets a
 * flag; the next runnable to fire sees it, records its loop and frame instead of drawing, and
 * restartAnimation resumes that loop there. The listener hears start on each frame 0, repeat at
 * each wrap, and end when a non-repeating loop stops.
 */
package com.callenix.peiwan.widget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class SeatAnimation {
    private ImageView mImageView;
    /**
     * Frames are shown in array order, from index 0 to mLastFrame; at least one frame is needed,
     * because frame 0 is always drawn.
     */
    private Drawable[] mFrameRess;
    /**
     * Wait in milliseconds before every frame in play and playAndDelay.
     */
    private int mDuration;
    /**
     * For example, 5 frames gives 4; reaching this index triggers a wrap or the end.
     */
    private int mLastFrame;
    /**
     * Indexed by frame number, so it needs at least as many entries as mFrameRess.
     */
    private int[] mDurations;
    /**
     * Read only by play and playByDurations; the delay loops always repeat.
     */
    private boolean mIsRepeat;
    /**
     * Checked when each posted runnable fires, not when it is posted, so one more runnable runs
     * after a pause.
     */
    private boolean mPause;
    /**
     * Replaces the normal frame wait only for the step back to frame 0, and only when it is above
     * 0.
     */
    private int mDelay;
    private AnimationListener mAnimationListener;
    private boolean mNext;

    /**
     * Tags record which loop was paused, so restartAnimation can resume it; 0 means nothing is
     * recorded.
     */
    private static final int SELECTED_A = 1;
    private static final int SELECTED_B = 2;
    private static final int SELECTED_C = 3;
    private static final int SELECTED_D = 4;

    private int mCurrentSelect;

    /**
     * The frame that was due when the pause was seen; restartAnimation shows it again first.
     */
    private int mCurrentFrame;

    public SeatAnimation(ImageView imageView, Drawable[] frameRess,
                         int duration, boolean isRepeat) {
        mImageView = imageView;
        mFrameRess = frameRess;
        mDuration = duration;
        mLastFrame = frameRess.length - 1;
        mIsRepeat = isRepeat;
        // The first frame appears only after mDuration, not at once.
        play(0);
    }

    public SeatAnimation(ImageView imageView, Drawable[] frameRess,
                         int[] durations, boolean isRepeat) {
        mImageView = imageView;
        mFrameRess = frameRess;
        mDurations = durations;
        mLastFrame = frameRess.length - 1;
        mIsRepeat = isRepeat;
        playByDurations(0);
    }

    public SeatAnimation(ImageView imageView, Drawable[] frameRess,
                         int duration, int delay) {
        mImageView = imageView;
        mFrameRess = frameRess;
        mDuration = duration;
        mDelay = delay;
        mLastFrame = frameRess.length - 1;
        playAndDelay(0);
    }

    public SeatAnimation(ImageView imageView, Drawable[] frameRess,
                         int[] durations, int delay) {
        mImageView = imageView;
        mFrameRess = frameRess;
        mDurations = durations;
        mDelay = delay;
        mLastFrame = frameRess.length - 1;
        playByDurationsAndDelay(0);
    }

    /**
     * mNext is set on each wrap and cleared on each shown frame, so only the step back to frame 0
     * waits mDelay when mDelay > 0.
     */
    private void playByDurationsAndDelay(final int frame) {
        // With mDelay 500 and mDurations {100, 200}, frame 0 waits 100 and frame 1 waits 200.
        // Frame 1 sets mNext, so the wrap back to frame 0 waits 500.
        mImageView.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (!mPause) {
                    // Cleared before the next frame is scheduled, so that scheduling uses the
                    // normal per-frame wait.
                    mNext = false;
                    // Fires on every pass through frame 0, after each wrap as well as the first
                    // time.
                    if (frame == 0)
                        if (mAnimationListener != null)
                            mAnimationListener.onAnimationStart();
                    mImageView.setImageDrawable(mFrameRess[frame]);
                    if (frame == mLastFrame) {
                        if (mAnimationListener != null)
                            mAnimationListener.onAnimationRepeat();
                        // Must be set before the call, because the delay expression reads mNext at
                        // the moment of posting.
                        mNext = true;
                        playByDurationsAndDelay(0);
                    } else {
                        playByDurationsAndDelay(frame + 1);
                    }
                } else {
                    // Nothing is drawn and nothing is posted, so the chain stops here until
                    // restartAnimation.
                    mCurrentSelect = SELECTED_A;
                    mCurrentFrame = frame;
                }
            }
        }, mNext && mDelay > 0 ? mDelay : mDurations[frame]);
    }

    /**
     * Works like playByDurationsAndDelay but uses the single mDuration for every frame.
     */
    private void playAndDelay(final int frame) {
        mImageView.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (!mPause) {
                    mNext = false;
                    if (frame == 0)
                        if (mAnimationListener != null)
                            mAnimationListener.onAnimationStart();
                    mImageView.setImageDrawable(mFrameRess[frame]);
                    if (frame == mLastFrame) {
                        if (mAnimationListener != null)
                            mAnimationListener.onAnimationRepeat();

                        mNext = true;
                        playAndDelay(0);
                    } else {
                        playAndDelay(frame + 1);
                    }
                } else {
                    if (mPause) {
                        mCurrentSelect = SELECTED_B;
                        mCurrentFrame = frame;
                    }
                }
            }
        }, mNext && mDelay > 0 ? mDelay : mDuration);
    }

    /**
     * mNext is not consulted, so each frame, including the return to 0, waits its own mDurations
     * entry.
     */
    private void playByDurations(final int frame) {
        mImageView.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (!mPause) {
                    if (frame == 0) {
                        if (mAnimationListener != null)
                            mAnimationListener.onAnimationStart();
                    }
                    mImageView.setImageDrawable(mFrameRess[frame]);
                    if (frame == mLastFrame) {
                        if (mIsRepeat) {
                            if (mAnimationListener != null)
                                mAnimationListener.onAnimationRepeat();
                            playByDurations(0);
                        } else {
                            // No further runnable is posted, so this is the only path where the
                            // chain ends on its own.
                            if (mAnimationListener != null)
                                mAnimationListener.onAnimationEnd();
                        }
                    } else {
                        playByDurations(frame + 1);
                    }
                } else {
                    if (mPause) {
                        mCurrentSelect = SELECTED_C;
                        mCurrentFrame = frame;
                    }
                }
            }
        }, mDurations[frame]);
    }

    private void play(final int frame) {
        mImageView.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (!mPause) {
                    if (frame == 0) {
                        if (mAnimationListener != null)
                            mAnimationListener.onAnimationStart();
                    }
                    mImageView.setImageDrawable(mFrameRess[frame]);
                    if (frame == mLastFrame) {
                        // The view's background is cleared every time the last frame is shown, not
                        // only once.
                        mImageView.setBackground(null);
                        if (mIsRepeat) {
                            if (mAnimationListener != null)
                                mAnimationListener.onAnimationRepeat();
                            play(0);
                        } else {
                            if (mAnimationListener != null)
                                mAnimationListener.onAnimationEnd();
                        }
                    } else {
                        play(frame + 1);
                    }
                } else {
                    if (mPause) {
                        mCurrentSelect = SELECTED_D;
                        mCurrentFrame = frame;
                    }
                }
            }
        }, mDuration);
    }

    /**
     * Read when each frame runs, so a listener set before frame 0's wait elapses still receives
     * the first onAnimationStart.
     */
    public void setAnimationListener(AnimationListener animationListener) {
        mAnimationListener = animationListener;
    }

    /**
     * The runnable that is already posted stays queued and records the paused position when it
     * fires.
     */
    public void release() {
        pauseAnimation();
    }

    public void pauseAnimation() {
        // Clears the image at once, and the recorded frame is drawn again on resume.
        mImageView.setImageDrawable(null);
        mPause = true;
    }

    public boolean isPause() {
        return mPause;
    }

    /**
     * Does nothing unless the animation is paused; the recorded tag decides which loop resumes,
     * and that loop posts the recorded frame with its own wait.
     */
    public void restartAnimation() {
        if (mPause) {
            mPause = false;
            switch (mCurrentSelect) {
                case SELECTED_A:
                    playByDurationsAndDelay(mCurrentFrame);
                    break;
                case SELECTED_B:
                    playAndDelay(mCurrentFrame);
                    break;
                case SELECTED_C:
                    playByDurations(mCurrentFrame);
                    break;
                case SELECTED_D:
                    play(mCurrentFrame);
                default:
                    break;
            }
            // Cleared so that a later pause has to record its position afresh.
            mCurrentSelect = 0;
        }
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationRepeat();

        void onAnimationEnd();
    }
}
