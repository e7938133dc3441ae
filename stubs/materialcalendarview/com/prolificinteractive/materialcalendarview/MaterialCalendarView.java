// Stand-in for material-calendarview 2.x: a one-month grid of days between a minimum and maximum date, with one selectable day.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;

public class MaterialCalendarView extends LinearLayout {
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final LinearLayout topbar;
    private final TextView title;
    private final LinearLayout grid;
    private CalendarDay minDate, maxDate, selected;
    private LocalDate month = LocalDate.now().withDayOfMonth(1);
    private OnDateSelectedListener listener;
    private boolean dynamicHeight, pagingEnabled = true;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        topbar = new LinearLayout(context);
        TextView prev = arrow("<", -1), next = arrow(">", 1);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        topbar.addView(prev);
        topbar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        topbar.addView(next);
        addView(topbar);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        render();
    }

    private TextView arrow(String text, int step) {
        TextView v = new TextView(getContext());
        v.setText(text);
        v.setPadding(24, 8, 24, 8);
        // Arrows are the only way to change month in this stub; the library also pages by swiping.
        v.setOnClickListener(x -> {
            LocalDate to = month.plusMonths(step);
            if (pagingEnabled && (minDate == null || !to.isBefore(minDate.getDate().withDayOfMonth(1)))
                    && (maxDate == null || !to.isAfter(maxDate.getDate()))) {
                month = to;
                render();
            }
        });
        return v;
    }

    public State state() {
        return new State();
    }

    public CalendarDay getMinimumDate() {
        return minDate;
    }

    public CalendarDay getMaximumDate() {
        return maxDate;
    }

    public CalendarDay getSelectedDate() {
        return selected;
    }

    public void setSelectedDate(LocalDate date) {
        selected = CalendarDay.from(date);
        if (date != null) month = date.withDayOfMonth(1);
        render();
    }

    public void clearSelection() {
        selected = null;
        render();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        render();
    }

    public void setTopbarVisible(boolean visible) {
        topbar.setVisibility(visible ? VISIBLE : GONE);
    }

    /** When on, the grid has only as many week rows as the month needs; otherwise always six. */
    public void setDynamicHeightEnabled(boolean enabled) {
        dynamicHeight = enabled;
        render();
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    private boolean inRange(LocalDate d) {
        return (minDate == null || !d.isBefore(minDate.getDate())) && (maxDate == null || !d.isAfter(maxDate.getDate()));
    }

    private void render() {
        // The title here is the year and month number joined by a dash; the library shows the
        // month's name and year.
        title.setText(month.getYear() + "-" + month.getMonthValue());
        grid.removeAllViews();
        int lead = month.getDayOfWeek().getValue() % 7; // Sunday first
        int days = month.lengthOfMonth();
        // This stub draws no row of weekday names, unlike the library.
        int rows = dynamicHeight ? (lead + days + 6) / 7 : 6;
        for (int r = 0; r < rows; r++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int c = 0; c < 7; c++) {
                int day = r * 7 + c - lead + 1;
                View cell = day >= 1 && day <= days ? dayView(month.withDayOfMonth(day)) : new View(getContext());
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            grid.addView(row);
        }
    }

    private View dayView(LocalDate date) {
        CalendarDay day = CalendarDay.from(date);
        CheckedTextView v = new CheckedTextView(getContext());
        v.setText(String.valueOf(date.getDayOfMonth()));
        v.setGravity(Gravity.CENTER);
        v.setPadding(0, 16, 0, 16);
        boolean enabled = inRange(date);
        v.setEnabled(enabled);
        v.setTextColor(enabled ? Color.BLACK : Color.LTGRAY);
        v.setChecked(day.equals(selected));
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator d : decorators) {
            if (d.shouldDecorate(day)) d.decorate(facade);
        }
        Drawable drawable = facade.selectionDrawable;
        if (drawable != null) {
            Drawable.ConstantState cs = drawable.getConstantState();
            v.setBackground(cs != null ? cs.newDrawable(getResources()) : drawable);
        }
        v.setOnClickListener(x -> {
            if (!enabled) return;
            boolean nowSelected = !day.equals(selected);
            selected = nowSelected ? day : null;
            render();
            if (listener != null) listener.onDateSelected(this, day, nowSelected);
        });
        return v;
    }

    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private LocalDate min = minDate == null ? null : minDate.getDate();
        private LocalDate max = maxDate == null ? null : maxDate.getDate();

        public StateBuilder setMinimumDate(LocalDate date) {
            min = date;
            return this;
        }

        public StateBuilder setMaximumDate(LocalDate date) {
            max = date;
            return this;
        }

        /** Applies the range; the shown month moves into it and a selection outside it is dropped. */
        public void commit() {
            minDate = CalendarDay.from(min);
            maxDate = CalendarDay.from(max);
            if (selected != null && !inRange(selected.getDate())) selected = null;
            if (minDate != null && month.isBefore(min.withDayOfMonth(1))) month = min.withDayOfMonth(1);
            if (maxDate != null && month.isAfter(max)) month = max.withDayOfMonth(1);
            render();
        }
    }
}
