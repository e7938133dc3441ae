/*
 * An AppCompatEditText that adapts a TextListener onto the platform TextWatcher, forwarding all
 * three callbacks with their arguments unchanged.
 */
package com.callenix.peiwan.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText whose text changes are reported to a TextListener.
 */
public class PowerfulEditText extends AppCompatEditText {

    /**
     * Has the same three callbacks as TextWatcher, so an implementation must supply all of them
     * even when only one matters.
     */
    public interface TextListener {
        void onTextChanged(CharSequence s, int start, int before, int count);

        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void afterTextChanged(Editable s);
    }

    public PowerfulEditText(Context context) {
        super(context);
    }

    public PowerfulEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PowerfulEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call registers one more watcher; earlier listeners stay attached, and all of them are
     * called on every edit.
     */
    public void addTextListener(final TextListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                listener.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.afterTextChanged(s);
            }
        });
    }
}
