/*
 * An EditText that lets a listener intercept the back key before the input method receives it.
 * Only the key-up of KEYCODE_BACK goes to the listener, and its return value tells the framework
 * whether the event was handled. Every other event, and back when no listener is set, goes through
 * the ordinary dispatchKeyEvent path.
 */
package com.callenix.peiwan.mvp.chatroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Function: 监听返回键
 */

public class EditTextPreIme extends AppCompatEditText {

    private OnKeyBackListener onKeyBackListener;

    public EditTextPreIme(Context context) {
        super(context);
    }

    public EditTextPreIme(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextPreIme(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnKeyBackListener(OnKeyBackListener onKeyBackListener) {
        this.onKeyBackListener = onKeyBackListener;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Back key-down falls through to the ordinary dispatch path, so the listener runs once per
        // press, on release.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (onKeyBackListener != null) {

                    return onKeyBackListener.onKeyBack();
                } else {

                    return super.dispatchKeyEvent(event);
                }
            }
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Because the interface is protected, it can be implemented by same-package classes such as
     * CommentFooter and by subclasses.
     */
    protected interface OnKeyBackListener {
        boolean onKeyBack();
    }
}
