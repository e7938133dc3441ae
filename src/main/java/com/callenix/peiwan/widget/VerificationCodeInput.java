/*
 * Lays out BOX_COUNT single-digit EditText boxes side by side and moves focus between them. Each
 * box's text watcher moves focus forward and checks the row, and its key listener handles
 * backspace on an empty box. Every non-empty edit runs checkComplete, which reads all boxes in
 * order and gives the listener the joined digits once none is empty.
 */
package com.callenix.peiwan.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of one-digit boxes (4); typing moves to the next box, backspace to the previous, and a
 * full row is reported as one string.
 */
public class VerificationCodeInput extends LinearLayout {
    /**
     * Sets both how many boxes are built and the last index that still moves focus forward.
     */
    private static final int BOX_COUNT = 4;
    private Listener mListener;

    public interface Listener {
        void onComplete(String content);
    }

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < BOX_COUNT; i++) {
            // The box's own index is captured for both listeners, so each box knows its neighbours
            // by position in the row.
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The one-character limit means afterTextChanged only ever sees length 0 or 1.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing a box, for example the previous box emptied by backspace, also
                    // fires this method. Returning here keeps focus where it is and skips the
                    // completeness check.
                    if (s.length() == 0) return;
                    // The last box has no next box, so it keeps focus after it is filled.
                    if (index < BOX_COUNT - 1) {
                        getChildAt(index + 1).requestFocus();
                    }
                    // Runs on every non-empty edit, so changing a digit in an already full row
                    // reports the whole row again.
                    checkComplete();
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                // A box that still holds a digit lets the EditText delete it itself. Only a
                // backspace on an already empty box, on key down so it acts once per press, clears
                // the box before it and moves focus there.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && ((EditText) v).length() == 0 && index > 0) {
                    EditText previous = (EditText) getChildAt(index - 1);
                    previous.setText("");
                    previous.requestFocus();
                    // Consuming the event stops the empty box from also handling it.
                    return true;
                }
                return false;
            });
            // Width 0 with weight 1 gives every box an equal share of the row's width.
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * Returns at the first empty box, so the listener only ever gets a full row such as "1234". It
     * walks all children, so the layout must hold nothing but these EditTexts.
     */
    private void checkComplete() {
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            Editable text = ((EditText) getChildAt(i)).getText();
            if (text.length() == 0) return;
            content.append(text);
        }
        if (mListener != null) mListener.onComplete(content.toString());
    }

    public void setOnCompleteListener(Listener listener) {
        mListener = listener;
    }
}
