/*
 * Holds the view references for the message notice detail screen and runs the data-binding update
 * cycle for it, though the layout binds no variables and observes no fields. The constructor maps
 * the inflated views into a nine-slot array, hands eight of them to the parent and then marks the
 * binding dirty. A later executeBindings only clears that dirty state, because there is nothing to
 * write to the views.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.peiwan.R;

public class ActivityMessageNoticeDetailBindingImpl extends ActivityMessageNoticeDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that have no binding expressions to their slot in the bindings array; slot
        // 0 is the root LinearLayout, and the ids come from three different R classes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.btn_back, 2);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_date, 3);
        sViewsWithIds.put(com.callenix.app.hy.R.id.container_content, 4);
        sViewsWithIds.put(com.callenix.app.hy.R.id.iv_notice_icon, 5);
        sViewsWithIds.put(com.callenix.app.hy.R.id.iv_notice_vip, 6);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_content_title, 7);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_content, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMessageNoticeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight ids listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMessageNoticeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed; each view is cast from its fixed slot, e.g.
        // slot 2 is the back ImageButton.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty flag so that the first pending rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The class holds no variable fields, so nothing is stored and true is returned for every
        // id.
        boolean variableSet = true;
        return variableSet;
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
        // Reads and clears the flags under the lock; no view updates follow.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
