/*
 * Concrete binding for the topic-reply item. It resolves the views into a ten-slot array, keeps a
 * two-bit dirty mask, and applies the single topic click listener to both the topic icon and the
 * topic title. Setting the listener ORs in 0x1 and requests a rebind, and invalidateAll sets the
 * mask to 0x2. executeBindings takes and clears the mask under the object lock, then reapplies the
 * listener when either bit is set. The constructor ends with invalidateAll, so the first pass
 * always applies the current listener.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

public class LayoutMyTopicReplyItemBindingImpl extends LayoutMyTopicReplyItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views found by resource id fill slots 3 to 9. Slots 0 to 2 hold the root, the topic icon and
    // the topic title, and the constructor clears their tags.
    sViewsWithIds.put(R.id.tv_month_day, 3);
    sViewsWithIds.put(R.id.tv_year, 4);
    sViewsWithIds.put(R.id.tv_reply, 5);
    sViewsWithIds.put(R.id.tv_content, 6);
    sViewsWithIds.put(R.id.tv_from, 7);
    sViewsWithIds.put(R.id.tv_comment_count, 8);
    sViewsWithIds.put(R.id.iv_reply, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutMyTopicReplyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the slot count: three tagged views plus seven views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private LayoutMyTopicReplyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not the slot order; for example, ivReply
    // comes from slot 9 and ivTopic from slot 1. The 0 means no observable fields are tracked,
    // which matches onFieldChange returning false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the lookup tags once the views have been resolved.
    this.ivTopic.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTopic.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask instead of OR-ing into it; executeBindings treats 0x2 the same as a
        // listener change.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero mask counts as pending, including the initial all-ones value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 38 is the variable id of onTopicClickListener
    if (38 == variableId) {
      // A non-listener object passed with id 38 throws ClassCastException here; any other id is
      // reported as not set.
      setOnTopicClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnTopicClickListener(@Nullable android.view.View.OnClickListener OnTopicClickListener) {
    this.mOnTopicClickListener = OnTopicClickListener;
    synchronized(this) {
      // The bit is set under the same lock that executeBindings uses to take the mask, so a
      // concurrent pass either picks the change up or leaves it for the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(38);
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
      // Snapshot and reset happen in one locked step, so changes made during the pass set bits for
      // a later pass and are not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onTopicClickListener = mOnTopicClickListener;

    // For example, a mask of 0x1 (only the setter was called) or 0x2 (invalidateAll) both pass 0x3
    // and apply the listener; both views get the same handler.
    if ((dirtyFlags & 0x3L) != 0) {
      this.ivTopic.setOnClickListener(onTopicClickListener);
      this.tvTopic.setOnClickListener(onTopicClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onTopicClickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
