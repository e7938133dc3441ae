/*
 * Binds the balance-insufficient dialog and applies its one variable, the close listener, to the
 * ImageButton held in mboundView1. Setting the listener through setOnCloseClickListener or
 * setVariable sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. The next
 * executeBindings takes the bits under the lock and, if either is set, attaches the current
 * listener, so the button ends up with the latest value.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binds the balance-insufficient dialog.
 */
public class LayoutRentBalanceInsufficientDialogBindingImpl extends LayoutRentBalanceInsufficientDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2 because slot 0 is the root and slot 1 is the close button. The close
        // button has no entry here and is found by its tag instead.
        sViewsWithIds.put(R.id.group_alipay, 2);
        sViewsWithIds.put(R.id.group_wechat, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.rg_pay_type, 5);
        sViewsWithIds.put(R.id.rb_alipay, 6);
        sViewsWithIds.put(R.id.rb_wechat, 7);
        sViewsWithIds.put(R.id.btn_top_up, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;

    public LayoutRentBalanceInsufficientDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutRentBalanceInsufficientDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        // The close button has no public field, so this binding's listener is the only code here
        // that reaches it.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 because 0x1 belongs to the listener. The first pass after
                // construction sees 0x2, matches the 0x3 mask and attaches whatever listener is
                // set, or null if none is.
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
        // 2 is the id this class also passes to notifyPropertyChanged for the listener. Any other
        // id returns false, so callers learn it was not accepted.
        if (2 == variableId) {
            // A value of another type fails this cast with a ClassCastException.
            setOnCloseClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCloseClickListener(@Nullable android.view.View.OnClickListener OnCloseClickListener) {
        this.mOnCloseClickListener = OnCloseClickListener;
        synchronized(this) {
            // ORs rather than overwrites, so a pending full invalidation (0x2) is not lost when
            // the listener changes before the pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCloseClickListener = mOnCloseClickListener;
        // Mask 0x3 covers both bits. For example, flags 0x1 after a listener change or 0x2 after
        // invalidateAll both pass, while 0, meaning nothing is pending, skips the call.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(onCloseClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OnCloseClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
