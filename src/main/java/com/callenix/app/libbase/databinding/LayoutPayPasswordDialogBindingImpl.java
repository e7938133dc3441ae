/*
 * Concrete binding for the pay-password dialog: it finds the layout's views once, then wires the
 * two stored click listeners onto the positive and negative buttons whenever a binding pass runs.
 * Each setter stores its listener, sets one bit in mDirtyFlags under the object lock, sends a
 * property-change notice and requests a rebind. executeBindings then takes the flags, zeroes them,
 * and applies only the listeners whose own bit or the full-invalidate bit is set. The constructor
 * ends with invalidateAll, so the first pass applies both listeners even while they are still
 * null.
 */
package com.callenix.app.libbase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.libbase.BR;
import com.callenix.app.libbase.R;

public class LayoutPayPasswordDialogBindingImpl extends LayoutPayPasswordDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the array that mapBindings fills; the two buttons in slots 1
        // and 2 are not listed because they are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space_begin, 3);
        sViewsWithIds.put(R.id.space_end, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.et_password, 7);
        sViewsWithIds.put(R.id.tv_forget_password, 8);
        sViewsWithIds.put(R.id.space_button_margin, 9);
        sViewsWithIds.put(R.id.layout_button, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutPayPasswordDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: root at 0, the two tagged buttons at 1 and 2, and the eight id-mapped views at
        // 3 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutPayPasswordDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Space) bindings[3]
            , (android.widget.Space) bindings[9]
            , (android.widget.Space) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // The binding tags on the buttons and the root are needed only by mapBindings and are
        // cleared once those views are found.
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on that view returns this instance
        // instead of building another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: bit 0x4 stands for every value, and executeBindings
                // tests each button against a mask that includes it.
                mDirtyFlags = 0x4L;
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
        // Returns false for any variable id this layout does not declare; a value of the wrong
        // type throws ClassCastException at the cast.
        if (BR.onPositiveClickListener == variableId) {
            setOnPositiveClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onNegativeClickListener == variableId) {
            setOnNegativeClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnPositiveClickListener(@Nullable android.view.View.OnClickListener OnPositiveClickListener) {
        this.mOnPositiveClickListener = OnPositiveClickListener;
        synchronized(this) {
            // The OR keeps other pending bits, so setting both listeners before the next pass
            // applies both in one executeBindings call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onPositiveClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnNegativeClickListener(@Nullable android.view.View.OnClickListener OnNegativeClickListener) {
        this.mOnNegativeClickListener = OnNegativeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onNegativeClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets its
            // bit again and gets a later pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onPositiveClickListener = mOnPositiveClickListener;
        android.view.View.OnClickListener onNegativeClickListener = mOnNegativeClickListener;
        // 0x5 is the positive bit 0x1 plus the invalidate bit 0x4; flags of 0x2, after only the
        // negative setter ran, skip this button.
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnPositive.setOnClickListener(onPositiveClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnNegative.setOnClickListener(onNegativeClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onPositiveClickListener
        flag 1 (0x2L): onNegativeClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
