// Stand-in for material-calendarview 2.x: told when a day is selected or unselected by the user.
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
