/*
 * Concrete binding for the match list title row. The constructor maps a two-slot array and keeps
 * the root LinearLayout and the ImageView at slot 1; both are found by binding tag, since no view
 * ids are registered. Setting the calendar listener, directly or through setVariable, stores it,
 * raises dirty bit 0x1, notifies observers and requests a rebind, while invalidateAll raises bit
 * 0x2. executeBindings takes and clears the flags under the object's monitor. It then attaches the
 * listener to the ImageView when either bit is set.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.BR;
import com.callenix.app.hy.R;

/**
 * Implementation for layout_home_match_lv_content_title: its variables are bound in executeBindings below.
 */
public class LayoutHomeMatchLvContentTitleBindingImpl extends LayoutHomeMatchLvContentTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view is looked up by id, only by binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public LayoutHomeMatchLvContentTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the ImageView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutHomeMatchLvContentTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Clears the tag used to locate the ImageView, freeing its tag for other use.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass apply the listener even while it is null, so the ImageView
        // starts with whatever listener is current.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.onCalendarClickListener is accepted. Other ids return false, and a value of
        // another type throws ClassCastException.
        if (BR.onCalendarClickListener == variableId) {
            setOnCalendarClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCalendarClickListener(@Nullable android.view.View.OnClickListener OnCalendarClickListener) {
        // Stored before the flag is raised, so the pass that sees bit 0x1 reads the new listener.
        this.mOnCalendarClickListener = OnCalendarClickListener;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered for this property; the rebind request follows.
        notifyPropertyChanged(BR.onCalendarClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields exist (local field count 0), so false is always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy then clear under the lock, so a later setter sets its bit again and triggers
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCalendarClickListener = mOnCalendarClickListener;
        // The flags are 0x1 after a setter or 0x2 after invalidateAll, and either one ANDed with
        // 0x3 is non-zero, so the listener is set. If both ran, 0x3 still gives a single call.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(onCalendarClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCalendarClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
