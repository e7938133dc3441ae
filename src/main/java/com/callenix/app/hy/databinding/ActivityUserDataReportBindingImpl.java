/*
 * Concrete binding for activity_user_data_report with a single input, uploaded, which toggles
 * three views. setUploaded records the value and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings acts when either bit is present, so a full refresh and a value change run the
 * same code. There are no included layouts and no observed fields.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.peiwan.R;

public class ActivityUserDataReportBindingImpl extends ActivityUserDataReportBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Views with ids but no expressions take slots 4 to 10. Slots 0 to 3 hold the root and the
        // three views bound to uploaded.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 4);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.btn_back, 5);
        sViewsWithIds.put(com.callenix.app.hy.R.id.btn_submit, 6);
        sViewsWithIds.put(com.callenix.app.hy.R.id.recycler_reason, 7);
        sViewsWithIds.put(com.callenix.app.hy.R.id.et_reason_input, 8);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_reason_length, 9);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_reason_length_max, 10);
    }
    /**
     * Starts with every bit set and is reduced to 0x2 by the constructor's invalidateAll. 0x1
     * means uploaded changed and 0x2 means refresh all. Bits 0x4 to 0x20 are set only on the local
     * copy during executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserDataReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, which is the highest slot number, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityUserDataReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags mapBindings used to find the root and the three expression-bound views.
        this.btnDelete.setTag(null);
        this.btnUpload.setTag(null);
        this.ivScreenshot.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root to this binding, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Only id 62 is recognised. Other ids return false, and a value that is not a Boolean
            // fails at the cast.
            if (62 == variableId) {
                setUploaded((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setUploaded(@Nullable java.lang.Boolean Uploaded) {
        // Stores the value, sets bit 0x1 under the lock, notifies listeners of id 62 and schedules
        // a rebind.
        this.mUploaded = Uploaded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits together, so a setUploaded call during this pass is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean uploaded = mUploaded;
        int androidxDatabindingViewDataBindingSafeUnboxUploadedViewVisibleViewGone = 0;
        int androidxDatabindingViewDataBindingSafeUnboxUploadedViewGoneViewVisible = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxUploaded = false;

        // Mask 0x3 covers both a changed value and a full refresh. Worked example: uploaded null
        // unboxes to false, giving GONE for delete and screenshot and VISIBLE for upload; true
        // reverses all three.
        if ((dirtyFlags & 0x3L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxUploaded = androidx.databinding.ViewDataBinding.safeUnbox(uploaded);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxUploaded) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

            // once a screenshot is uploaded, show it with its delete button and hide the upload button
            androidxDatabindingViewDataBindingSafeUnboxUploadedViewVisibleViewGone = androidxDatabindingViewDataBindingSafeUnboxUploaded ? View.VISIBLE : View.GONE;
            androidxDatabindingViewDataBindingSafeUnboxUploadedViewGoneViewVisible = androidxDatabindingViewDataBindingSafeUnboxUploaded ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The delete button and screenshot always share one visibility, and the upload button
            // always takes the opposite.
            this.btnDelete.setVisibility(androidxDatabindingViewDataBindingSafeUnboxUploadedViewVisibleViewGone);
            this.btnUpload.setVisibility(androidxDatabindingViewDataBindingSafeUnboxUploadedViewGoneViewVisible);
            this.ivScreenshot.setVisibility(androidxDatabindingViewDataBindingSafeUnboxUploadedViewVisibleViewGone);
        }
    }
}
