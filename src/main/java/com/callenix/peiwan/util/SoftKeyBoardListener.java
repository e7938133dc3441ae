/*
 * Registers a global layout listener on the decor view and compares each visible window height
 * with a remembered baseline. setListener builds one instance and attaches the callback, which
 * hears only changes larger than 200px.
 */
package com.callenix.peiwan.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/** Tells when the soft keyboard opens or closes, from the visible height of the activity's window. */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout only records the baseline, so a keyboard already open at that
                // moment is not reported as a show.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // A change of 200px or less falls through both branches and keeps the old
                // baseline, so small shifts add up until one comparison passes 200.
                if (rootViewVisibleHeight == visibleHeight || listener == null) return;
                // A drop of more than 200px is the keyboard opening; a rise as large is it closing.
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    // With a 1900px baseline and 1100px visible, keyBoardShow gets 800 and 1100
                    // becomes the new baseline.
                    listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The new instance is reachable only through its layout listener, which lives as long as
        // the decor view's observer keeps it.
        new SoftKeyBoardListener(activity).listener = listener;
    }
}
