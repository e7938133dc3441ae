/*
 * Locates ten views of the comment details screen, passes them to the parent and sets nothing on
 * them afterwards. Dirty-flag handling follows the usual pattern with a single full-rebind bit,
 * and executeBindings only clears it, so a rebind changes no view.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.peiwan.R;

public class ActivityCommentDetailsBindingImpl extends ActivityCommentDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 come from view ids; slot 0, the root, is found by its tag, which the
        // constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.btn_back, 2);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_title, 3);
        sViewsWithIds.put(com.callenix.app.hy.R.id.refresh, 4);
        sViewsWithIds.put(com.callenix.app.hy.R.id.recycler_comment, 5);
        sViewsWithIds.put(com.callenix.app.hy.R.id.layout_comment, 6);
        sViewsWithIds.put(com.callenix.app.hy.R.id.et_comment, 7);
        sViewsWithIds.put(com.callenix.app.hy.R.id.btn_send, 8);
        sViewsWithIds.put(com.callenix.app.hy.R.id.root_panel, 9);
    }

    public ActivityCommentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indexes 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCommentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // layoutRoot receives bindings[0], the root; the other casts must match the id table, for
        // example btnSend is slot 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so a full rebind is the only pending state this binding
                // can have.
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
        // Reports true for any id and stores nothing.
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
            // Clearing the flags is the whole pass; with no expressions to run, hasPendingBindings
            // returns false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // 0x1L: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
