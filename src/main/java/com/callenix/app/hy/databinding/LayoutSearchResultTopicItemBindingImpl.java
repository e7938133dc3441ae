/*
 * Keeps the topic TextView in step with the bound TopicResultItem through a dirty-flag bitmask.
 * setTopicResultItem, reached directly or through setVariable, sets bit 0x1, and invalidateAll
 * sets 0x2; both then request a rebind. executeBindings takes the flags and clears them under the
 * object lock. If either bit was set, it reads topic_name and sets it as the text. The constructor
 * maps the two views and ends with invalidateAll, so the first pass always writes the text.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one topic search result.
 */
public class LayoutSearchResultTopicItemBindingImpl extends LayoutSearchResultTopicItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSearchResultTopicItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 2 slots: index 0 receives the root LinearLayout and index 1 the topic
        // TextView, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutSearchResultTopicItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchResultItemTopicTv.setTag(null);
        setRootTag(root);
        // Leaves only flag 0x2 pending, so the first pass runs even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x2 alone still matches the 0x3 mask that
                // executeBindings tests.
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (37 == variableId) {
            setTopicResultItem((com.callenix.app.hy.home.model.vo.TopicResultItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopicResultItem(@Nullable com.callenix.app.hy.home.model.vo.TopicResultItem TopicResultItem) {
        this.mTopicResultItem = TopicResultItem;
        synchronized(this) {
            // OR-ing lets several set calls before the next frame merge into one binding pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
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
            // Reading and zeroing under the same lock means a setter that runs after this point
            // schedules its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.callenix.app.hy.home.model.vo.TopicResultItem topicResultItem = mTopicResultItem;
        java.lang.String topicResultItemTopicName = null;

        // Example: after only invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the text is
        // rewritten. The same holds for 0x1 after a new item.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves topicResultItemTopicName null, and that null is what gets
                // passed to setText.
                if (topicResultItem != null) {
                    // read topicResultItem.topic_name
                    topicResultItemTopicName = topicResultItem.getTopic_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchResultItemTopicTv, topicResultItemTopicName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topicResultItem
        flag 1 (0x2L): null
    flag mapping end*/
}
