/*
 * Base for NiceDialog fragments. convertView binds the subclass's ButterKnife fields to the
 * inflated view, and onDestroyView releases them. A width of MATCH_PARENT is held back from the
 * library and applied to the window in onStart instead.
 */
package com.callenix.peiwan.util.dialog;

import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A NiceDialog that binds its ButterKnife fields to the inflated layout (unless a subclass binds
 * in its own convertView) and takes setWidth(-1) as "full screen width".
 */
public abstract class FixNiceDialog extends BaseNiceDialog {
    private Unbinder unbinder;
    /**
     * Set by setWidth; when true the library is given width 0 and onStart widens the window.
     */
    private boolean matchParentWidth;

    @Override
    public BaseNiceDialog setWidth(int width) {
        matchParentWidth = width == ViewGroup.LayoutParams.MATCH_PARENT;
        return super.setWidth(matchParentWidth ? 0 : width);
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        unbinder = ButterKnife.bind(this, holder.getConvertView());
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null when the fragment shows no dialog, so the window lookup is
        // guarded.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        // Runs after super.onStart, so this width replaces the one the window has when that call
        // returns.
        if (matchParentWidth && window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when a subclass overrides convertView without calling super, or after an earlier
        // unbind; nulling it keeps a second pass from unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Resource id to whole pixels for the current density.
     */
    protected int dimen(int id) {
        return getResources().getDimensionPixelSize(id);
    }
}
