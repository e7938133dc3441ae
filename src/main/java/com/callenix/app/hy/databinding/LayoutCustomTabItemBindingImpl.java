/*
 * Connects the tab item layout's two views to the binding and tracks whether a rebind is pending.
 * The public constructor locates views across every root of the inflated layout, hands them to the
 * parent class, then marks the binding dirty so a rebind is scheduled. No variables exist, so
 * executeBindings only takes and clears the flag and touches no view.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LayoutCustomTabItemBindingImpl extends LayoutCustomTabItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LayoutCustomTabItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two binding slots are filled from the roots: slot 0 becomes tvMessageTab and slot 1
        // becomes hintMessageTab.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private LayoutCustomTabItemBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (View) bindings[1]
            , (TextView) bindings[0]
            );
        // Clears the tags the two views carried so they could be located, which leaves each view's
        // tag free once binding is set up.
        this.hintMessageTab.setTag(null);
        this.tvMessageTab.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
