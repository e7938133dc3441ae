/*
 * Holds the views of layout_diamond_gift_item_content and binds no values to them. The static id
 * table gives each view that has only an id a slot from 1 to 8. mapBindings fills a nine-slot
 * array starting from the root. The private constructor passes these slots to the parent in its
 * parameter order and keeps slot 0, the LinearLayout root, for itself. Since nothing is bound, the
 * dirty flag only tracks whether a rebind is pending.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Implementation for layout_diamond_gift_item_content: no variables, so it only holds the views.
 */
public class LayoutDiamondGiftItemContentBindingImpl extends LayoutDiamondGiftItemContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must be unique and smaller than the array size of nine passed to
        // mapBindings, because slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_gift_top, 1);
        sViewsWithIds.put(R.id.view_gift, 2);
        sViewsWithIds.put(R.id.iv_gift, 3);
        sViewsWithIds.put(R.id.tv_amount, 4);
        sViewsWithIds.put(R.id.space_margin, 5);
        sViewsWithIds.put(R.id.iv_diamond, 6);
        sViewsWithIds.put(R.id.tv_diamond_price, 7);
        sViewsWithIds.put(R.id.space_value_bottom, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutDiamondGiftItemContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 is the root slot plus the eight ids in the table. Adding a view
        // means raising this number too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutDiamondGiftItemContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Slot 6 comes first and
        // slot 2 last, so a new view must be placed correctly in both the table and this list.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Space) bindings[1]
            , (android.widget.Space) bindings[5]
            , (android.widget.Space) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            );
        // The parent does not expose the root LinearLayout from slot 0, so this class keeps its
        // own reference.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag now that mapping is done, which leaves the tag free for
        // other uses.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so that bind on that view can find it again.
        setRootTag(root);
        // Called after all fields are set. It narrows the all-ones starting flags to 0x1 and
        // requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The base class schedules executeBindings. This line only asks for it, outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction onward until an executeBindings pass clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id.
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
            // Zeroing the flags under the lock ends the pending state. Bits set after this point
            // belong to the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
