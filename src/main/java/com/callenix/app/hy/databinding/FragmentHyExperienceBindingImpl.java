/*
 * Fills FragmentHyExperienceBinding's tab layout and pager from the inflated root with one
 * mapBindings pass. It keeps the LinearLayout root in mboundView0 and marks itself dirty. The
 * later rebind only resets mDirtyFlags.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.callenix.app.hy.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds no variables: both views are reached through an id, and executeBindings has nothing to
 * apply.
 */
public class FragmentHyExperienceBindingImpl extends FragmentHyExperienceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, the tab layout is slot 1 and the pager slot 2. That is why
        // mapBindings below is given a size of 3.
        sViewsWithIds.put(R.id.exp_top_tab_layout, 1);
        sViewsWithIds.put(R.id.exp_top_view_pager, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentHyExperienceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHyExperienceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor wants the tab layout and then the pager, which matches slots 1
        // and 2 in order.
        super(bindingComponent, root, 0
            , (TabLayout) bindings[1]
            , (ViewPager) bindings[2]
            );
        // The root of fragment_hy_experience must be a LinearLayout, or this cast throws.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        switch (localFieldId) {
        }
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
