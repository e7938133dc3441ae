/*
 * Applies the two variables of the picture item through three dirty bits: 0x1 for the click
 * listener, 0x2 for showInvalid and 0x4 for a full refresh. executeBindings takes and clears the
 * flags. It sets the listener on the inner FrameLayout when the 0x5 mask matches, and switches the
 * mark view between VISIBLE and GONE when the 0x6 mask matches. As a result, changing one variable
 * never rewrites the other view. Slots 0 to 2 hold the root, the container and the mark view,
 * which have no ids. The image view comes from the id table in slot 3.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binds one picture of the team data pictures.
 */
public class LayoutTeamDataPicContentItemBindingImpl extends LayoutTeamDataPicContentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is used because slots 0 to 2 are taken by the root, the container and the mark
        // view.
        sViewsWithIds.put(R.id.iv_pic, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public LayoutTeamDataPicContentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots in total, one for each view this layout exposes or binds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutTeamDataPicContentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.callenix.app.libbase.widget.RatioImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The mark view is a plain View whose visibility alone carries the showInvalid state.
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Leaves flag 0x4 pending. That bit passes both the 0x5 and 0x6 masks, so the first pass
        // sets the listener and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 outright, which forces both views to be rewritten on the next pass.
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
        // The two accepted ids route to their setters. Any other id returns false.
        if (53 == variableId) {
            setOnContainerClickListener((android.view.View.OnClickListener) variable);
        }
        else if (52 == variableId) {
            setShowInvalid((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnContainerClickListener(@Nullable android.view.View.OnClickListener OnContainerClickListener) {
        this.mOnContainerClickListener = OnContainerClickListener;
        synchronized(this) {
            // Only the listener bit is added, so a later pass leaves the mark's visibility alone
            // unless 0x2 or 0x4 is also set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setShowInvalid(@Nullable java.lang.Boolean ShowInvalid) {
        this.mShowInvalid = ShowInvalid;
        synchronized(this) {
            // Only the showInvalid bit is added, so the listener is not reapplied for this change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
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
            // Reading and zeroing under the lock lets a setter that runs during the pass schedule
            // its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onContainerClickListener = mOnContainerClickListener;
        java.lang.Boolean showInvalid = mShowInvalid;
        // It stays false when the 0x6 mask misses. The visibility write below is then skipped
        // anyway.
        boolean androidxDatabindingViewDataBindingSafeUnboxShowInvalid = false;

        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(showInvalid)
                androidxDatabindingViewDataBindingSafeUnboxShowInvalid = androidx.databinding.ViewDataBinding.safeUnbox(showInvalid);
        }
        // Example: flags 0x2 give 0x2 & 0x5 = 0, so the listener is skipped, while 0x2 & 0x6 = 2
        // updates the mark.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setOnClickListener(onContainerClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only VISIBLE or GONE are used. GONE also removes the mark from layout, so it takes
            // no space.
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowInvalid ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OnContainerClickListener
        flag 1 (0x2L): showInvalid
        flag 2 (0x4L): null
    flag mapping end*/
}
