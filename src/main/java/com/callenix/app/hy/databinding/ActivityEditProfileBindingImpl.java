/*
 * Implements the edit-profile binding, which has nothing to bind. It locates 13 views (slot 0 is
 * the root, slots 1 to 12 come from the id table), passes twelve of them to the base constructor
 * and keeps the root in a private field. The dirty-flag methods track only the single full-refresh
 * bit, and executeBindings clears that bit without touching any view.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.peiwan.R;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 1 to 12; the root LinearLayout fills slot 0 without an entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.btn_back, 2);
        sViewsWithIds.put(com.callenix.app.hy.R.id.layout_avatar, 3);
        sViewsWithIds.put(com.callenix.app.hy.R.id.iv_avatar, 4);
        sViewsWithIds.put(com.callenix.app.hy.R.id.bg_avatar_change, 5);
        sViewsWithIds.put(com.callenix.app.hy.R.id.layout_nickname, 6);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_nickname, 7);
        sViewsWithIds.put(com.callenix.app.hy.R.id.layout_signature, 8);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_signature, 9);
        sViewsWithIds.put(com.callenix.app.hy.R.id.layout_sex, 10);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_sex, 11);
        sViewsWithIds.put(com.callenix.app.hy.R.id.btn_confirm, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 13 slots: the root plus the twelve ids in sViewsWithIds.
     */
    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base constructor expects; a view whose class no longer
     * matches fails here with ClassCastException.
     */
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, then stores this binding on the root so lookups
        // from that view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            return variableSet;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
