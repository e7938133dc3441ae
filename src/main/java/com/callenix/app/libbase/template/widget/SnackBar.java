/*
 * Shows a TextView as a bar that slides down from the top of a root ViewGroup, with its timing and
 * queueing left to SnackBarManager through mManagerCallback. show() hands the duration and the
 * callback to the manager. The manager's show and dismiss calls become messages on a shared
 * main-looper Handler, which then runs showView or hideView on the main thread. showView attaches
 * the view, animates it in once it is laid out, and reports onShown when the animation ends.
 * hideView animates the view out, or skips the animation if it is not visible, and then
 * onViewHidden reports onDismissed and detaches the view.
 */
package com.callenix.app.libbase.template.widget;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import com.callenix.app.libcommon.utils.LOG;

public class SnackBar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final String TAG = SnackBar.class.getSimpleName();

    private static final int MSG_SHOW = 0;
    private static final int MSG_DISMISS = 1;
    private static final int ANIMATION_DURATION = 200;

    /**
     * One static handler serves every instance. Each message carries its SnackBar in obj, and any
     * other what value is left unhandled by returning false.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper(), msg -> {
        LOG.d(TAG, "Handler message = " + msg);
        switch (msg.what) {
            case MSG_SHOW:
                ((SnackBar) msg.obj).showView();
                return true;
            case MSG_DISMISS:
                ((SnackBar) msg.obj).hideView();
                return true;
        }
        return false;
    });

    private final ViewGroup mRootView;
    private final TextView mTextView;
    /**
     * make always replaces this default, and the value is handed to the manager unchanged.
     */
    private int mDuration = 1000;

    private SnackBar(ViewGroup rootView, TextView textView) {
        mRootView = rootView;
        mTextView = textView;
    }

    private void setText(CharSequence message) {
        mTextView.setText(message);
    }

    private void setDuration(int newDuration) {
        mDuration = newDuration;
    }

    public static SnackBar make(ViewGroup rootView, TextView textView, CharSequence message, int duration) {
        SnackBar snackBar = new SnackBar(rootView, textView);
        snackBar.setText(message);
        snackBar.setDuration(duration);
        return snackBar;
    }

    public void show() {
        SnackBarManager.getInstance().show(mDuration, mManagerCallback);
    }

    private void onViewHidden() {
        // The manager is told first. The parent check makes the removal a no-op when the view is
        // already detached.
        SnackBarManager.getInstance().onDismissed(mManagerCallback);

        final ViewParent parent = mTextView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mTextView);
        }
    }

    private final void showView() {
        // The view is added only when it has no parent, so a view already placed in some parent
        // stays where it is.
        if (mTextView.getParent() == null) {
            mRootView.addView(mTextView);
        }

        mTextView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {

            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                // If the view leaves the window while the manager still tracks this bar, for
                // example because the root was removed, onViewHidden is posted so that the manager
                // is released. Posting runs it after the detach dispatch has finished.
                if (isShownOrQueued()) {
                    // If we haven't already been unregistered...
                    sHandler.post(() -> onViewHidden());
                }
            }
        });

        // Before layout the height is 0, so the start offset would be 0. The listener waits for
        // the first layout and then removes itself, so the view animates in once.
        if (ViewCompat.isLaidOut(mTextView)) {
            animateViewIn();
        } else {
            View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    animateViewIn();
                    mTextView.removeOnLayoutChangeListener(this);
                }
            };
            mTextView.addOnLayoutChangeListener(listener);
        }
    }

    private final void hideView() {
        // A view that is not visible skips the slide-out and is released at once.
        if (mTextView.getVisibility() != View.VISIBLE) {
            onViewHidden();
        } else {
            animateViewOut();
        }
    }

    private final void animateViewIn() {
        // The view starts one full height above its place and slides down to 0. For example, at
        // height 120 it runs from -120 to 0 over 200 ms.
        ViewCompat.setTranslationY(mTextView, -mTextView.getHeight());
        ViewCompat.animate(mTextView)
                .translationY(0f)
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(ANIMATION_DURATION)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(View view) {

                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        SnackBarManager.getInstance().onShown(mManagerCallback);
                    }
                }).start();
    }

    private final void animateViewOut() {
        // This reverses the slide-in, moving the view up by its full height before onViewHidden
        // runs.
        ViewCompat.animate(mTextView)
                .translationY(-mTextView.getHeight())
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(ANIMATION_DURATION)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(View view) {
                        LOG.d(TAG, "animateViewOut onAnimationStart()");
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        LOG.d(TAG, "animateViewOut onAnimationEnd()");
                        onViewHidden();
                    }
                }).start();
    }

    private boolean isShownOrQueued() {
        return SnackBarManager.getInstance().isCurrentOrNext(mManagerCallback);
    }

    /**
     * This is the only link between this bar and the manager. isShownOrQueued and the manager
     * calls pass this same instance, so the manager can recognise this bar.
     */
    private final SnackBarManager.Callback mManagerCallback =
            new SnackBarManager.Callback() {
                @Override
                public void show() {
                    sHandler.sendMessage(sHandler.obtainMessage(MSG_SHOW, SnackBar.this));
                }

                @Override
                public void dismiss(int event) {
                    sHandler.sendMessage(sHandler.obtainMessage(MSG_DISMISS, event, 0, SnackBar.this));
                }
            };

    public static class Callback {
        public static final int DISMISS_EVENT_SWIPE = 0;
        public static final int DISMISS_EVENT_ACTION = 1;
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        public static final int DISMISS_EVENT_MANUAL = 3;
        public static final int DISMISS_EVENT_CONSECUTIVE = 4;
    }
}
