/*
 * Concrete binding for the simple bottom dialog, which pushes a confirm label and two click
 * listeners onto its two buttons. Each setter stores its value, sets its own bit in mDirtyFlags
 * under the lock, sends a property-change notice and requests a rebind. executeBindings takes and
 * zeroes the flags, then updates only the values whose own bit or the invalidate bit 0x8 is set.
 * The constructor ends with invalidateAll, so the first pass applies all three values, null ones
 * included.
 */
package com.callenix.app.libbase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenix.app.libbase.BR;

public class LayoutSimpleBottomDialogBindingImpl extends LayoutSimpleBottomDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by id; all three slots are filled through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSimpleBottomDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root LinearLayout at 0, btnConfirm at 1 and btnCancel at 2; slot 2 is
        // passed first because the parent constructor takes btnCancel before btnConfirm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSimpleBottomDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks every value dirty at once; each test in executeBindings includes this
                // bit.
                mDirtyFlags = 0x8L;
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
        // Matches the BR constants as written, BR.OnConfirmClickListener and
        // BR.OnCloseClickListener with a capital O; any other id leaves the binding unchanged and
        // returns false.
        if (BR.confirmText == variableId) {
            setConfirmText((java.lang.CharSequence) variable);
        }
        else if (BR.OnConfirmClickListener == variableId) {
            setOnConfirmClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.OnCloseClickListener == variableId) {
            setOnCloseClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfirmText(@Nullable java.lang.CharSequence confirmText) {
        this.mConfirmText = confirmText;
        synchronized(this) {
            // The OR keeps other pending bits, so a label and listeners set together are applied
            // in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.confirmText);
        super.requestRebind();
    }
    @Override
    public void setOnConfirmClickListener(@Nullable android.view.View.OnClickListener OnConfirmClickListener) {
        this.mOnConfirmClickListener = OnConfirmClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.OnConfirmClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnCloseClickListener(@Nullable android.view.View.OnClickListener OnCloseClickListener) {
        this.mOnCloseClickListener = OnCloseClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.OnCloseClickListener);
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
        java.lang.CharSequence confirmText = mConfirmText;
        android.view.View.OnClickListener onConfirmClickListener = mOnConfirmClickListener;
        android.view.View.OnClickListener onCloseClickListener = mOnCloseClickListener;
        // 0xa is the confirm bit 0x2 plus 0x8, 0xc is the close bit 0x4 plus 0x8, and 0x9 is the
        // text bit 0x1 plus 0x8; flags of 0x1, after only setConfirmText ran, reset the label but
        // neither listener.
        if ((dirtyFlags & 0xaL) != 0) {

            this.btnConfirm.setOnClickListener(onConfirmClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnCancel.setOnClickListener(onCloseClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The adapter skips the update when the new text equals the current text, so repeated
            // passes do not reset the button.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnConfirm, confirmText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): confirmText
        flag 1 (0x2L): OnConfirmClickListener
        flag 2 (0x4L): OnCloseClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
