/*
 * Counts down in a TextView, showing the remaining minutes and seconds after a fixed prefix, and
 * clears the text when time runs out.
 */
package com.callenix.peiwan.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountTimer extends CountDownTimer {

    private TextView textView;
    public CountTimer(long millisInFuture, long countDownInterval,TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long l) {
        // Milliseconds are truncated to whole seconds: 125400 ms shows 02:05. Minutes are padded
        // to two digits but not capped, so 6000 s shows 100:00.
        int seconds = (int) (l / 1000);
        textView.setText(timeFormat(seconds));
    }

    @Override
    public void onFinish() {
        textView.setText("");
    }

    private String timeFormat(int seconds){
        int minute = seconds / 60;
        int second = seconds % 60;
        String mText = "剩余时间: ";
        String mText1 = minute < 10?"0"+minute:""+minute;
        mText += mText1+":";
        String mText2 = second < 10?"0"+second:""+second;
        mText += mText2;
        return mText;
    }
}
