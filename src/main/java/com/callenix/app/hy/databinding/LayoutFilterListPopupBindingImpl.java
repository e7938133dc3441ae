/*
 * Wires the filter list popup layout. The constructor maps the inflated view tree into an array,
 * hands the RecyclerView to the parent, and keeps the root LinearLayout and the plain View at slot
 * 1. Setting the close listener, directly or through setVariable, raises bit 0x1 of mDirtyFlags
 * and asks for a rebind, while invalidateAll raises bit 0x2. executeBindings later takes and
 * clears the flags under the object's monitor and, when either bit is set, attaches the listener
 * to the slot-1 view. Because listener writes and flag reads share that monitor, a write that
 * lands during a pass is flagged again rather than lost.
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
 * Implementation for layout_filter_list_popup: its variables are bound in executeBindings below.
 */
public class LayoutFilterListPopupBindingImpl extends LayoutFilterListPopupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is looked up by id, at slot 2. The root takes slot 0 and the view
        // at slot 1 is found by its binding tag, which is why three slots are requested below.
        sViewsWithIds.put(R.id.recycler_list, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public LayoutFilterListPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutFilterListPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the view, so the view's tag is free for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 set, so the first executeBindings applies the listener even if it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Only schedules a pass; executeBindings does not run inside this call.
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
        // Only this id is accepted, and any other id returns false so the caller can tell the
        // value was ignored. A value that is not an OnClickListener fails the cast with a
        // ClassCastException.
        if (BR.onCloseClickListener == variableId) {
            setOnCloseClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCloseClickListener(@Nullable android.view.View.OnClickListener OnCloseClickListener) {
        // Stored before the flag is raised, so the pass that sees bit 0x1 reads the new listener.
        this.mOnCloseClickListener = OnCloseClickListener;
        synchronized(this) {
            // Bit 0x1 marks the listener as changed; the OR keeps a pending 0x2 from
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onCloseClickListener);
        super.requestRebind();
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
            // Copy then clear under the lock: a setter that runs after this point sets its bit
            // anew and requests another pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCloseClickListener = mOnCloseClickListener;
        // Mask 0x3 covers both bits. After only setOnCloseClickListener the flags are 0x1, and 0x1
        // & 0x3 = 0x1, so the listener is applied. After the constructor they are 0x2, which also
        // applies it.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(onCloseClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCloseClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
