/*
 * Turns the uploaded flag into visibility for the upload button, the delete button and the
 * screenshot preview, and holds a dirty-flag bitmask that decides when this is applied.
 * setUploaded and invalidateAll set bits in mDirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits, then applies visibility to the three
 * views. Bit 0x1 marks a changed uploaded value and bit 0x2 marks a full refresh; either one
 * triggers the visibility update.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRentComplainBindingImpl extends ActivityRentComplainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.callenix.peiwan.R.id.layout_title, 4);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.btn_back, 5);
        sViewsWithIds.put(com.callenix.app.hy.R.id.iv_icon, 6);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_account_name, 7);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_price_main, 8);
        sViewsWithIds.put(com.callenix.app.hy.R.id.recycler_complain_type, 9);
        sViewsWithIds.put(com.callenix.app.hy.R.id.et_reason, 10);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_reason_length, 11);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_reason_length_max, 12);
        sViewsWithIds.put(com.callenix.app.hy.R.id.container_upload, 13);
        sViewsWithIds.put(com.callenix.app.hy.R.id.btn_submit, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRentComplainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the length of the bindings array, covering slots 0 to 14, the highest index read
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRentComplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[14]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags on the views that have expressions once they are mapped. setRootTag then
        // ties this binding to the root view.
        this.btnDelete.setTag(null);
        this.btnUpload.setTag(null);
        this.ivScreenshot.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind applies visibility even if setUploaded is
        // never called. With mUploaded still null, that first pass shows the upload button and
        // hides the delete button and preview.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it, which drops a pending 0x1 bit. This
                // is harmless, because 0x2 alone also triggers the visibility update.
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
        this.mUploaded = Uploaded;
        // The lock guards mDirtyFlags against a concurrent executeBindings that reads and zeroes
        // it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified before the rebind is scheduled.
        notifyPropertyChanged(62);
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
        // Takes and clears the flags together, so a setter that runs during this pass sets fresh
        // bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean uploaded = mUploaded;
        int uploadedViewVisibleViewGone = 0;
        int uploadedViewGoneViewVisible = 0;

        // Example: uploaded TRUE gives VISIBLE for the delete button and preview, and GONE for the
        // upload button. uploaded null unboxes to false and gives the opposite.
        if ((dirtyFlags & 0x3L) != 0) {
                // the upload button hides once a screenshot is uploaded; delete button and preview show instead
                uploadedViewGoneViewVisible = androidx.databinding.ViewDataBinding.safeUnbox(uploaded)?android.view.View.GONE:android.view.View.VISIBLE;
                uploadedViewVisibleViewGone = androidx.databinding.ViewDataBinding.safeUnbox(uploaded)?android.view.View.VISIBLE:android.view.View.GONE;
            if((dirtyFlags & 0x3L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(uploaded)) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Views are touched only when 0x1 or 0x2 was set, so a rebind without those bits leaves
        // visibility as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnDelete.setVisibility(uploadedViewVisibleViewGone);
            this.btnUpload.setVisibility(uploadedViewGoneViewVisible);
            this.ivScreenshot.setVisibility(uploadedViewVisibleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
