/*
 * Binds layout_dynamic_comment_item. mapBindings fills a twelve-slot array, with the views that
 * have only ids in slots 1 to 11 and the ConstraintLayout root in slot 0. The constructor passes
 * the eleven views to the parent in its parameter order. The one variable, a click listener,
 * reaches the root through a two-bit dirty mask: bit 0x1 means the listener changed and bit 0x2
 * means everything must be rebound. executeBindings takes and clears the mask under the lock, then
 * sets the root's click listener when either bit is present.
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
 * Implementation for layout_dynamic_comment_item: its variables are bound in executeBindings below.
 */
public class LayoutDynamicCommentItemBindingImpl extends LayoutDynamicCommentItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so this table stays null and only the id table below is used.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.iv_sex, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.tv_reply_content, 6);
        sViewsWithIds.put(R.id.btn_praise, 7);
        sViewsWithIds.put(R.id.iv_praise, 8);
        sViewsWithIds.put(R.id.animation_praise, 9);
        sViewsWithIds.put(R.id.tv_praise_num, 10);
        // Slots 1 to 11 must be unique and stay below the array size of twelve given to
        // mapBindings.
        sViewsWithIds.put(R.id.divider_bottom, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutDynamicCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutDynamicCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Slot 9 (animation_praise)
        // comes first and slot 4 (tv_time) last, so the table and this list must be changed
        // together.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapping has read it.
        this.mboundView0.setTag(null);
        // Records this binding on the root so a later bind on the row returns it.
        setRootTag(root);
        // Called after all fields are set. Its full-rebind bit makes the first pass install the
        // current listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2, the full-rebind bit, instead of 0x1. For example, right after
                // construction the mask is 0x2, 0x2 & 0x3 is 2, and the root receives the current
                // listener, which is null if none was set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit, or the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false. A value that is not a
        // View.OnClickListener fails the cast with a ClassCastException.
        if (BR.onReplyClickListener == variableId) {
            setOnReplyClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnReplyClickListener(@Nullable android.view.View.OnClickListener OnReplyClickListener) {
        // The listener is stored before the flag is raised, so the next executeBindings reads the
        // new listener.
        this.mOnReplyClickListener = OnReplyClickListener;
        synchronized(this) {
            // Sets only bit 0x1, which is enough because executeBindings tests both bits.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding about the change, separately from the view update.
        notifyPropertyChanged(BR.onReplyClickListener);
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
            // Clearing the flags under the lock lets a later setter call set bit 0x1 again for the
            // next pass.
            mDirtyFlags = 0;
        }
        // Read outside the lock after the flags are taken. A listener set after this point sets
        // bit 0x1 again and is applied on the following pass.
        android.view.View.OnClickListener onReplyClickListener = mOnReplyClickListener;
        // The mask 0x3 covers both bits, so a listener change (0x1) and a full invalidate (0x2)
        // both lead to the setter below.
        if ((dirtyFlags & 0x3L) != 0) {

            // The listener goes on the root ConstraintLayout, so a tap anywhere on the row that no
            // child handles reaches it. btnPraise and the other views get no listener from this
            // binding.
            this.mboundView0.setOnClickListener(onReplyClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onReplyClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
