/*
 * Implements the top-up amount item binding for a layout that has no variables or expressions. The
 * two text views are found by id, and the root is a RatioLinearLayout. A binding pass only clears
 * the dirty flags, which makes hasPendingBindings return false afterwards.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

public class LayoutTopUpAmountItemBindingImpl extends LayoutTopUpAmountItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The two ids take slots 1 and 2, and the root takes slot 0. That is why mapBindings is
        // asked for 3 slots.
        sViewsWithIds.put(R.id.tv_amount, 1);
        sViewsWithIds.put(R.id.tv_yuan_sign, 2);
    }
    @NonNull
    private final com.callenix.app.hy.misc.view.RatioLinearLayout mboundView0;

    public LayoutTopUpAmountItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutTopUpAmountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is cast to RatioLinearLayout, so inflating a layout whose root is a different
        // type throws ClassCastException here.
        this.mboundView0 = (com.callenix.app.hy.misc.view.RatioLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines, and setting it marks the binding as
                // pending until the next pass.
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
            // Clearing the flags under the lock is the whole pass. Once it runs,
            // hasPendingBindings reports false until invalidateAll sets the bit again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
