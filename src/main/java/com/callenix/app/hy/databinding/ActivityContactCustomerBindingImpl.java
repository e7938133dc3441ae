/*
 * Locates the contact screen's four views and applies one expression: on each full rebind it sets
 * the root ConstraintLayout's top padding to BindingAdapters.getTranslucentStatusBarHeight. The
 * constructor's invalidateAll sets flag 0x1, and executeBindings consumes it, so the padding is
 * applied on the first pass and again after any later invalidateAll.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.callenix.app.cituan.R;
import com.callenix.app.hy.misc.util.BindingAdapters;

public class ActivityContactCustomerBindingImpl extends ActivityContactCustomerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 come from view ids; slot 0, the root, is found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backImageView, 1);
        sViewsWithIds.put(R.id.customer_rent_account_TextView, 2);
        sViewsWithIds.put(R.id.customer_play_with_TextView, 3);
    }

    public ActivityContactCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three id-mapped views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityContactCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not the table: customerPlayWithTextView is slot 3
        // and customerRentAccountTextView slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's locating tag before setRootTag stores this binding on it.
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
            // Reports true for any id and stores nothing.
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
        // Only invalidateAll sets 0x1, so the padding is recomputed only on a full rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            // ViewBindingAdapter.setPaddingTop changes only the top padding and keeps the left,
            // right and bottom values; the height is read from the root view's Context.
            ViewBindingAdapter.setPaddingTop(this.mConstraintLayout, BindingAdapters.getTranslucentStatusBarHeight(getRoot().getContext()));
        }
    }
    // 0x1L: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
