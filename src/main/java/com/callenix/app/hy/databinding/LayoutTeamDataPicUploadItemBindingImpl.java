/*
 * Implements the upload-item binding with one tracked view, the root, whose click listener follows
 * mOnContainerClickListener. The setter and invalidateAll set bits in mDirtyFlags under this
 * instance's lock and then request a rebind. executeBindings takes and clears the flags. It
 * applies the listener to the root when bit 0x1 (listener changed) or bit 0x2 (full refresh) is
 * set.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutTeamDataPicUploadItemBindingImpl extends LayoutTeamDataPicUploadItemBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both are null because the layout has no included layouts and no id'd views needing slots, so
     * mapBindings fills only slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.callenix.app.hy.misc.view.RatioFrameLayout mboundView0;

    public LayoutTeamDataPicUploadItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the slot count, covering just the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutTeamDataPicUploadItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.callenix.app.hy.misc.view.RatioFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass carries bit 0x2, so the root gets setOnClickListener even while the
        // listener is still null.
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
        // Only variable id 53 is accepted; any other id returns false, and a non-listener value
        // fails at the cast.
        if (53 == variableId) {
            setOnContainerClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnContainerClickListener(@Nullable android.view.View.OnClickListener OnContainerClickListener) {
        this.mOnContainerClickListener = OnContainerClickListener;
        synchronized(this) {
            // Bit 0x1 marks a listener change. notifyPropertyChanged(53) informs property
            // callbacks, and requestRebind schedules the pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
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
            // Copying and clearing under the lock keeps a concurrent setter's bit from being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onContainerClickListener = mOnContainerClickListener;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the listener
        // (possibly null) is applied to the root.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setOnClickListener(onContainerClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
