/*
 * Builds the fragment_login_invite_code binding from an inflated tree. mapBindings fills a
 * seven-slot array using the id table, the parent receives slots 1 to 6, and slot 0, the
 * NestedScrollView root, is kept here. After the root is tagged with this binding, a single dirty
 * bit drives the library's rebind cycle. The layout declares no variables or expressions, so that
 * cycle only clears the bit.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.cituan.R;

public class FragmentLoginInviteCodeBindingImpl extends FragmentLoginInviteCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 feed the six parent fields, and slot 0 is left for the root, which is why
        // mapBindings below is sized 7.
        sViewsWithIds.put(R.id.backImg, 1);
        sViewsWithIds.put(com.callenix.app.hy.R.id.login_invite_code_title, 2);
        sViewsWithIds.put(com.callenix.app.hy.R.id.login_invite_code_bg_iv, 3);
        sViewsWithIds.put(com.callenix.app.hy.R.id.login_invite_code_etv, 4);
        sViewsWithIds.put(com.callenix.app.hy.R.id.login_invite_code_confirm_btn, 5);
        sViewsWithIds.put(com.callenix.app.hy.R.id.login_invite_code_cancel_btn, 6);
    }
    /**
     * The parent has no field for the root, so it is kept privately here; callers reach it through
     * getRoot().
     */
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentLoginInviteCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLoginInviteCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than slot order. For example, slot
        // 6, login_invite_code_cancel_btn, is passed third as loginInviteCodeCancelBtn.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (EditText) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // The root's tag is cleared first so that setRootTag can record this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single flag; hasPendingBindings stays true until executeBindings
                // zeroes it.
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
        // No observable fields exist (count 0), so no change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock invalidateAll uses, so a concurrent
            // invalidation lands in this pass or the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
