/*
 * Implements the example dialog binding. On construction it locates the layout's views once, then
 * keeps the close listener in step with two buttons through a dirty-flag pass.
 * setOnCloseClickListener and invalidateAll each set a bit in mDirtyFlags under this instance's
 * lock and then request a rebind. executeBindings later takes and clears the flags. When bit 0x1
 * (listener changed) or bit 0x2 (full refresh) is set, it installs the same listener on both
 * btnClose and btnOk. No observable fields are tracked, so only those two calls start a pass.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenix.app.hy.R;

public class LayoutTeamDataPicExampleDialogBindingImpl extends LayoutTeamDataPicExampleDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view with an id but no binding expression to its slot, 3 through 11, in the
        // array that mapBindings fills. Slots 0, 1 and 2 (the root, btnOk and btnClose) are not
        // listed here, and the constructor clears their tags after lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_start, 3);
        sViewsWithIds.put(R.id.guide_end, 4);
        sViewsWithIds.put(R.id.guide_title_text, 5);
        sViewsWithIds.put(R.id.guide_example_image, 6);
        sViewsWithIds.put(R.id.iv_example_right, 7);
        sViewsWithIds.put(R.id.iv_example_right_icon, 8);
        sViewsWithIds.put(R.id.iv_example_wrong, 9);
        sViewsWithIds.put(R.id.iv_example_wrong_icon, 10);
        sViewsWithIds.put(R.id.guide_btn, 11);
    }
    // views
    @NonNull
    private final com.callenix.app.hy.misc.view.RatioConstraintLayout mboundView0;

    public LayoutTeamDataPicExampleDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, covering slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutTeamDataPicExampleDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters by index, for example bindings[2] to btnClose, bindings[1] to
        // btnOk and bindings[11] to guideBtn, matching sViewsWithIds. The 0 passed here means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            );
        this.btnClose.setTag(null);
        this.btnOk.setTag(null);
        this.mboundView0 = (com.callenix.app.hy.misc.view.RatioConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The first pass carries bit 0x2, so even with a null listener both buttons get
        // setOnClickListener(null) when the binding is first executed.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of or-ing drops bit 0x1, which does no harm because 0x2 alone
                // already satisfies the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after each setter call until
            // the next pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is handled. Any other id returns false and leaves the binding untouched, and a
        // value that is not an OnClickListener fails at the cast.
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
            // Bit 0x1 makes the next pass reapply the listener. notifyPropertyChanged(2) informs
            // property callbacks, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field change can ever mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCloseClickListener = mOnCloseClickListener;

        // Example: after setOnCloseClickListener the flags are 0x1, and 0x1 & 0x3 = 0x1, so both
        // buttons get the listener. With flags 0, neither button is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnClose.setOnClickListener(onCloseClickListener);
            this.btnOk.setOnClickListener(onCloseClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
