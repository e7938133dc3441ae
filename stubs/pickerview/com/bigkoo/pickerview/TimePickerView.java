// Stand-in for Android-PickerView 3.x: a dialog of year..second wheels that hands the picked Date to its listener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows its wheels in an android Dialog pinned to the bottom of the window, while the library's
 * picker is laid over the activity's decor view by default and uses a dialog only when asked for.
 */
public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
    private final Dialog dialog;
    private final OnTimeSelectListener listener;
    private final WheelView[] wheels = new WheelView[FIELDS.length];

    private TimePickerView(Builder builder) {
        listener = builder.listener;
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button submit = new Button(context);
        submit.setText(android.R.string.ok);
        submit.setOnClickListener(v -> {
            if (listener != null) listener.onTimeSelect(getTime(), null);
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i] = new WheelView(context);
            wheels[i].setAdapter(new RangeAdapter(RANGES[i][0], RANGES[i][1]));
            // Month to second always wrap around here and the year never does, whatever the caller
            // wants, while the library's builder leaves every wheel non-cyclic unless
            // setCyclic(true) is called.
            wheels[i].setCyclic(i > 0);
            wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // The day wheel follows the number of days in the chosen year and month.
        wheels[0].setOnItemSelectedListener(i -> fitDays());
        wheels[1].setOnItemSelectedListener(i -> fitDays());
        root.addView(row);
        dialog = new Dialog(context);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setDate(Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        for (int i = 0; i < FIELDS.length; i++) {
            int value = date.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            wheels[i].setCurrentItem(wheels[i].getAdapter().indexOf(value));
        }
        fitDays();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private int value(int i) {
        return (Integer) wheels[i].getAdapter().getItem(wheels[i].getCurrentItem());
    }

    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0), value(1) - 1, 1);
        int day = value(2);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        wheels[2].setAdapter(new RangeAdapter(1, max));
        wheels[2].setCurrentItem(Math.min(day, max) - 1);
    }

    private Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // A hidden wheel keeps the value given by setDate.
        for (int i = 0; i < FIELDS.length; i++) {
            c.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? value(i) - 1 : value(i));
        }
        return c.getTime();
    }

    private static class RangeAdapter implements WheelAdapter<Integer> {
        private final int min, max;

        RangeAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override public int getItemsCount() { return max - min + 1; }

        @Override public Integer getItem(int index) { return min + index; }

        @Override public int indexOf(Integer o) { return Math.max(0, Math.min(max, o) - min); }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
