/*
 * Builds the binding for fragment_user_data_dynamic from an inflated view tree. A static table
 * maps three view ids to array slots, mapBindings fills those slots, and the private constructor
 * casts them into the parent's fields. With no variables or observed fields, the only state is one
 * dirty flag. invalidateAll sets it and requests a rebind, and executeBindings resets it without
 * changing any view.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Implementation for fragment_user_data_dynamic: no variables, so it only holds the views.
 */
public class FragmentUserDataDynamicBindingImpl extends FragmentUserDataDynamicBinding  {

    /**
     * Stays null because this layout pulls in no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so the ids take slots 1 to 3. For example,
        // refresh_dynamic is read back as bindings[2].
        sViewsWithIds.put(R.id.container_empty, 1);
        sViewsWithIds.put(R.id.refresh_dynamic, 2);
        sViewsWithIds.put(R.id.recycler_dynamic, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUserDataDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 equals the root slot plus the three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentUserDataDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, while the indices follow the table.
        // containerEmpty comes from slot 1, the RecyclerView from slot 3 and the refresh layout
        // from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has used it to find the view.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root, so bind on the same view returns this object.
        setRootTag(root);
        // Replaces the all-ones initial value with 0x1, so a rebind is pending from construction
        // until executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock matches the one in hasPendingBindings and executeBindings, so a reader
                // never sees a half-updated flag.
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
        // Returns true for any id without storing anything, because there are no variables to
        // hold.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there are no cases, and false means that no field change
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flag so hasPendingBindings turns false. The layout has no expressions to
        // apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
