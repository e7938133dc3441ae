/*
 * Offers two independent keyboard helpers. showKeyboard focuses an input and asks the input method
 * to show after a delay. setVisibilityEventListener watches global layouts of the content view and
 * reports only changes between open and closed.
 */
package com.callenix.peiwan.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers: show it on an input after a delay, and tell a listener when it opens or
 * closes (read from the visible height of the window).
 */
public class QMUIKeyboardHelper {

    public interface KeyboardVisibilityEventListener {
        /** Returns true to stop listening. */
        boolean onVisibilityChanged(boolean isOpen, int heightDiff);
    }

    public static void showKeyboard(final EditText editText, int delay) {
        // Focus is requested at once, but the input method is asked only after delay milliseconds,
        // on the view's handler.
        editText.requestFocus();
        editText.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }, delay);
    }

    public static void setVisibilityEventListener(final Activity activity, final KeyboardVisibilityEventListener listener) {
        final View root = activity.findViewById(android.R.id.content);
        if (root == null) return;
        root.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so a first layout with the keyboard closed reports nothing.
            private boolean wasOpen;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                int heightDiff = root.getRootView().getHeight() - r.height();
                // Open means more than a quarter of the root height is hidden: a 2000px root with
                // a 1200px visible frame differs by 800, which is above 500.
                boolean isOpen = heightDiff > root.getRootView().getHeight() / 4;
                if (isOpen == wasOpen) return;
                wasOpen = isOpen;
                // This same listener object is removed, so no later layout reaches it once it
                // returns true.
                if (listener.onVisibilityChanged(isOpen, heightDiff)) {
                    root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }
}
