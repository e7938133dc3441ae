// Stand-in for material-calendarview 2.x: what a decorator may change on a day cell.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

/**
 * Holds only a selection drawable in this stub, unlike the library's facade.
 */
public class DayViewFacade {
    Drawable selectionDrawable;

    public void setSelectionDrawable(Drawable drawable) {
        selectionDrawable = drawable;
    }
}
