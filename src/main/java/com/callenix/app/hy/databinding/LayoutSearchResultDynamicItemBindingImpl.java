/*
 * Copies the content of a DynamicItem into the result's text view. setDynamicItem stores the item,
 * sets flag 0x1, notifies observers and asks for a rebind, while invalidateAll sets 0x2 for a full
 * pass. executeBindings takes and clears the flags under the lock and reads the content only if a
 * relevant flag is set. It passes that content, or null for a missing item, to
 * TextViewBindingAdapter.setText.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one dynamic search result.
 */
public class LayoutSearchResultDynamicItemBindingImpl extends LayoutSearchResultDynamicItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view needs an id lookup, since the root and the text view are both found by their
        // binding tags. So sViewsWithIds is null and both slots come from tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSearchResultDynamicItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutSearchResultDynamicItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both bound views lose their mapping tags, which are only needed to find them.
        this.searchResultItemContentTv.setTag(null);
        // Stores this binding on the root.
        setRootTag(root);
        // The first pass runs with 0x2 set, so the text is written once even if no item is ever
        // given, with null content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; it falls inside the mask 0x3 used in
                // executeBindings.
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
        // Id 68 selects the item; other ids store nothing and return false, and a value that is
        // not a DynamicItem throws ClassCastException.
        if (68 == variableId) {
            setDynamicItem((com.callenix.app.hy.home.model.vo.DynamicItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDynamicItem(@Nullable com.callenix.app.hy.home.model.vo.DynamicItem DynamicItem) {
        this.mDynamicItem = DynamicItem;
        synchronized(this) {
            // Bit 0x1 marks a new item; ORing keeps a pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside a DynamicItem are not observed; only a new setDynamicItem call refreshes
        // the text.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setter running during the
            // pass sets a new bit and gets its own pass.
            mDirtyFlags = 0;
        }
        com.callenix.app.hy.home.model.vo.DynamicItem dynamicItem = mDynamicItem;
        java.lang.String dynamicItemContent = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves dynamicItemContent null instead of throwing. Example:
                // setDynamicItem(null) gives flags 0x1, 0x1 & 0x3 is nonzero, and null text is
                // written.
                if (dynamicItem != null) {
                    // read dynamicItem.content
                    dynamicItemContent = dynamicItem.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText compares with the current text and skips the write
            // when it is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchResultItemContentTv, dynamicItemContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dynamicItem
        flag 1 (0x2L): null
    flag mapping end*/
}
