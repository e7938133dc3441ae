/*
 * Concrete binding for activity_bind_id: it collects the views into a seven-slot array, hands them
 * to the abstract constructor, and owns one binding, a top padding on the root ConstraintLayout
 * equal to the translucent status bar height. invalidateAll sets the single dirty bit and
 * schedules a rebind, and executeBindings later applies the padding. No variable or observed field
 * feeds that padding, so it is reapplied only after an invalidation.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.cituan.R;

public class ActivityBindIdBindingImpl extends ActivityBindIdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root
        // layout, which the constructor casts from bindings[0].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backImageView, 1);
        sViewsWithIds.put(com.callenix.app.hy.R.id.v1, 2);
        sViewsWithIds.put(R.id.nameEditText, 3);
        sViewsWithIds.put(com.callenix.app.hy.R.id.cardEditText, 4);
        sViewsWithIds.put(com.callenix.app.hy.R.id.bindButton, 5);
        sViewsWithIds.put(com.callenix.app.hy.R.id.remarkText, 6);
    }
    // variables
    private long mDirtyFlags = -1L;

    public ActivityBindIdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBindIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            );
        // Drops the plain tag on the root layout before setRootTag records this binding on the
        // root view.
        this.mConstraintLayout.setTag(null);
        setRootTag(root);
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
        // True from construction until the first executeBindings, because mDirtyFlags starts at -1
        // with every bit set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
        // Copying and clearing the flags under the lock means a rebind requested while the padding
        // is being applied sets fresh bits instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // keep the content below the translucent status bar
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mConstraintLayout, com.callenix.app.hy.misc.util.BindingAdapters.getTranslucentStatusBarHeight(getRoot().getContext()));
        }
    }

}
