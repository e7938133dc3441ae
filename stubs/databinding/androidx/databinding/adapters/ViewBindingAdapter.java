// Stand-in for the androidx.databinding adapters: the View adapters the bindings call.
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {
    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }

    public static void setPaddingTop(View view, float paddingFloat) {
        // Math.round maps 0.3 to 0 here, while androidx turns any nonzero value that would round
        // to 0 into 1 or -1.
        view.setPadding(view.getPaddingLeft(), Math.round(paddingFloat), view.getPaddingRight(), view.getPaddingBottom());
    }
}
