/*
 * Concrete binding for the game-binding layout. It finds the root and six id-bearing views in one
 * pass, hands the six to the parent constructor and keeps a one-bit dirty state. The layout
 * declares no variables or observed fields, so setVariable, onFieldChange and executeBindings
 * leave the views alone and only manage the flag. The constructor ends with invalidateAll, which
 * marks the binding dirty and requests a rebind.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.libbase.widget.RatioImageView;
import com.callenix.peiwan.R;

public class ActivityTeamDataGameBindBindingImpl extends ActivityTeamDataGameBindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the bindings array, from 1 to 6. Index 0 is kept for the
        // root, which is why mapBindings below is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.btn_back, 2);
        sViewsWithIds.put(com.callenix.app.hy.R.id.layout_game_data_hint, 3);
        sViewsWithIds.put(com.callenix.app.hy.R.id.btn_game_data_close, 4);
        sViewsWithIds.put(com.callenix.app.hy.R.id.et_nickname, 5);
        sViewsWithIds.put(com.callenix.app.hy.R.id.btn_bind, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTeamDataGameBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTeamDataGameBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the parent's argument order. For example, slot 6 holds
        // the bind image and goes second, and slot 1 holds the title frame and goes last.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (RatioImageView) bindings[6]
            , (ImageButton) bindings[4]
            , (EditText) bindings[5]
            , (LinearLayout) bindings[3]
            , (FrameLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root. setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the single bit 0x1 is needed, since there are no variables that would each
                // need their own bit.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base class is 0, so no field is observed and every
        // call reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ignores both arguments and reports every id as set.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags inside the lock keeps hasPendingBindings consistent.
            // There are no expressions to evaluate afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
