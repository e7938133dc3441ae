/*
 * Shows a decimal number as a horizontal row of digit images. setNumber returns without change for
 * null or non-digit text. For each character it adds one wrap-content ImageView whose drawable is
 * looked up by name in the mipmap resources, so "25" yields views for chat_gift_number_2 and
 * chat_gift_number_5.
 */
package com.callenix.peiwan.mvp.chatsocket.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.regex.Pattern;

public class ChatGiftNumber extends LinearLayout {
    public ChatGiftNumber(Context context) {
        super(context);
        init();
    }

    public ChatGiftNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatGiftNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setNumber(String number) {
        if (number == null) {
            return;
        }

        if (!isNumeric(number)) {
            return;
        }

        // Views are appended after any children already in the row; an empty string matches the
        // pattern and adds nothing.
        for (char c : number.toCharArray()) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(getNumberDra(c));
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(params);
            addView(imageView);
        }
    }

    private int getNumberDra(char number) {
        // getIdentifier returns 0 when no mipmap of that name exists.
        int res = getResources().getIdentifier("chat_gift_number_" + number, "mipmap", getContext().getPackageName());
        return res;
    }

    /**
     * Accepts only ASCII digits 0 to 9 across the whole string, so signs, decimal points and
     * spaces fail.
     */
    public static boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }
}
