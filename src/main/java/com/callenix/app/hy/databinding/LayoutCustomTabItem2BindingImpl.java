/*
 * Holds the single view of layout_custom_tab_item2 and binds no values to it. The public
 * constructor maps the tagged root views into a one-slot array and passes slot 0, the TextView, up
 * to the abstract parent. Because nothing is bound, the dirty flag only records whether a rebind
 * is pending. invalidateAll sets the flag, executeBindings clears it without touching any view,
 * and hasPendingBindings reads it.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Implementation for layout_custom_tab_item2: no variables, so it only holds the views.
 */
public class LayoutCustomTabItem2BindingImpl extends LayoutCustomTabItem2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null. No other layout is included and no view is found by id alone, so
        // mapBindings finds views only through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // Takes the root views as an array, as the mapper passes them (it wraps a single root).
    public LayoutCustomTabItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The array size of 1 matches the one slot the private constructor reads.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private LayoutCustomTabItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the binding tag that mapping used, so the view's tag is free for other code once
        // construction is done.
        this.tvMessageTab.setTag(null);
        // Records this binding on the root views, so a later bind on the same view finds this
        // object instead of building a second one.
        setRootTag(roots);
        // Runs last, after every field is assigned, so the first rebind request never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value of the flag with bit 0x1, the only bit this
                // class defines.
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock. The base class decides when executeBindings
        // actually runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending. This includes the all-ones value the flag holds
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and reports true for every id.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed in one locked step, so a change made after this point
            // sets a fresh bit and leads to another pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
