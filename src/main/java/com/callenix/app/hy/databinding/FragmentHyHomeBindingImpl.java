/*
 * Concrete binding for fragment_hy_home. It maps the inflated view tree into an array once, at
 * construction, hands those views to the abstract parent and then keeps only a dirty flag. The
 * static id table tells mapBindings which array slot each view fills, and the constructor runs in
 * a fixed order: map the views, call super, clear the root tag, tag the root, then invalidate. The
 * layout declares no variables or observable fields, so a rebind pass only reads and clears the
 * flag.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.callenix.app.hy.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentHyHomeBindingImpl extends FragmentHyHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slots in the bindings array. Slot 0 is the root, which
        // mapBindings fills on its own, so the table numbers 1 to 9 and the array needs 10 slots.
        sViewsWithIds.put(R.id.home_network_error_layout, 1);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.home_search_frame_layout, 2);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.home_message_btn, 3);
        sViewsWithIds.put(R.id.home_message_icon, 4);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.home_message_count_tv, 5);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.home_post_dynamic_btn, 6);
        sViewsWithIds.put(R.id.home_top_tab_container_layout, 7);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.home_top_tab_layout, 8);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.home_top_view_pager, 9);
    }

    public FragmentHyHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 must be one more than the highest slot in sViewsWithIds, or slot 9 would not
        // fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHyHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable-field count. Each cast matches the view's slot in the id table,
        // for example slot 3, home_message_btn, is cast to ConstraintLayout and becomes
        // homeMessageBtn.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[5]
            , (View) bindings[4]
            , (View) bindings[1]
            , (Button) bindings[6]
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[7]
            , (TabLayout) bindings[8]
            , (ViewPager) bindings[9]
            );
        // The root sits in slot 0 and is homeFragmentContentLayout. Its tag is cleared before
        // setRootTag stores this binding on it, so a later lookup of the binding from that view
        // finds this instance.
        this.homeFragmentContentLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks the library to schedule the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses; once set, hasPendingBindings reports
                // true until executeBindings resets the flags to 0.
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
        // The local field count is 0, so no observable is ever registered and this always reports
        // that nothing changed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the same lock invalidateAll takes, so an
            // invalidation that races with this pass is either consumed now or left for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
