/*
 * Binds the dialog layout's close and OK buttons to one shared click listener. The public
 * constructor maps the view tree into a seven-slot array, passes the two buttons and four
 * guidelines to the superclass, then calls invalidateAll so a first binding pass is scheduled.
 * setOnCloseClickListener, called directly or through setVariable, sets a dirty bit under the
 * instance lock and requests a rebind. executeBindings takes and clears the bits under the same
 * lock, then applies the current listener to both buttons.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

public class LayoutFrozenFundExplainDialogBindingImpl extends LayoutFrozenFundExplainDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 3 to 6 are found by view id; slots 0 to 2 (the root and the two buttons) are
        // filled from the views' binding tags, which the constructor then clears with
        // setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_title, 3);
        sViewsWithIds.put(R.id.guide_sub_title, 4);
        sViewsWithIds.put(R.id.guide_content, 5);
        sViewsWithIds.put(R.id.guide_btn, 6);
    }
    // views
    @NonNull
    private final com.callenix.app.hy.misc.view.RatioConstraintLayout mboundView0;

    public LayoutFrozenFundExplainDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, one slot for each index 0 to 6 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutFrozenFundExplainDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        this.btnClose.setTag(null);
        this.btnOk.setTag(null);
        this.mboundView0 = (com.callenix.app.hy.misc.view.RatioConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit and lies inside the 0x3 mask tested in
                // executeBindings, so the first pass sets both buttons' listeners even if none was
                // supplied; null is applied in that case.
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
        // Only id 2 is accepted; any other id leaves the binding unchanged and returns false, so
        // the caller can tell the variable does not belong to this layout.
        if (2 == variableId) {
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
            // The bit is set under the lock before requestRebind, so the scheduled pass sees it;
            // several calls before that pass just set the same bit again, and only the last
            // listener is applied.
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
            // Reading and clearing the flags together under the lock means a setter that runs
            // during this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCloseClickListener = mOnCloseClickListener;
        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so both
        // buttons receive the current listener, possibly null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnClose.setOnClickListener(onCloseClickListener);
            this.btnOk.setOnClickListener(onCloseClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCloseClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
