// Stand-in for material-calendarview 2.x: decides which days a decoration applies to and applies it.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
