/*
 * Turns one selected flag into the visibility of three plain views in a report reason item. When
 * the item is selected, mboundView2 and mboundView3 are shown and mboundView1 is hidden; otherwise
 * the reverse holds. setSelected stores the flag, sets bit 0x1 under the object lock and requests
 * a rebind, while invalidateAll sets bit 0x2. executeBindings copies and clears both bits, and its
 * single mask 0x3 matches either one, so all three views are updated together on each pass.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenix.app.hy.R;

public class LayoutUserDataReportReasonItemBindingImpl extends LayoutUserDataReportReasonItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_content, 4);
    }
    // views
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;

    public LayoutUserDataReportReasonItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: 0 is the container, 1 to 3 are the untyped views and 4 is the
        // content text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutUserDataReportReasonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.callenix.app.hy.misc.view.RatioFrameLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        this.container.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so it forces the visibility pass even before any
                // selected value is set.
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
        // 28 is the id setSelected passes to notifyPropertyChanged; any other id returns false,
        // and a non-Boolean value throws ClassCastException.
        if (28 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so that a setSelected call during the update sets new
        // bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;

        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        int mboundView2ViewVISIBLEViewGONE = 0;
        int mboundView3ViewVISIBLEViewGONE = 0;
        int mboundView1ViewVISIBLEViewGONE = 0;

        // safeUnbox maps null to false, so an unset or null selection shows mboundView1 and hides
        // the other two.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
                    androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSelected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSelected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            mboundView2ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            mboundView3ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // mboundView1 uses the opposite condition, so it is visible exactly when mboundView2
            // and mboundView3 are not.
            mboundView1ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSelected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(mboundView1ViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(mboundView2ViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(mboundView3ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): null
    flag mapping end*/
}
