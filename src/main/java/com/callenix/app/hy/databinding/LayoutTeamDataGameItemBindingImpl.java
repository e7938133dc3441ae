/*
 * Binds the click-listener variable onto the inner LinearLayout of the game row. Setting the
 * listener sets bit 0x1 and invalidateAll sets 0x2. executeBindings applies the listener whenever
 * either bit is set. Slots 0 and 1 hold the root and the inner container, which have no ids. The
 * four text views come from the id table in slots 2 to 5 and are never written by this class.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binds the game data row of the team data page.
 */
public class LayoutTeamDataGameItemBindingImpl extends LayoutTeamDataGameItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids start at slot 2 because slots 0 and 1 belong to the two LinearLayouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content_1, 2);
        sViewsWithIds.put(R.id.tv_content_2, 3);
        sViewsWithIds.put(R.id.tv_content_3, 4);
        sViewsWithIds.put(R.id.tv_content_4, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public LayoutTeamDataGameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: two layouts plus four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutTeamDataGameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1, not the root, is the view that receives the container listener in
        // executeBindings.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves flag 0x2 pending, so the first pass applies the listener even if it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright. It passes the 0x3 mask just as the listener bit does.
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
        // Only this id is accepted. Any other id returns false without touching the binding.
        if (48 == variableId) {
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
            // OR-ing keeps a pending full refresh while adding the listener bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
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
            // Taking and zeroing under the lock means a setter that runs afterwards schedules a
            // fresh pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onContainerClickListener = mOnContainerClickListener;
        // Example: setting a listener after the first pass leaves the flags at 0x1, and 0x1 & 0x3
        // = 1, so the listener is applied again.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(onContainerClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onContainerClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
