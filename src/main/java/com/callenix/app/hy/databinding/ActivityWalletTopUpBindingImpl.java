/*
 * Concrete binding for activity_wallet_top_up. It maps twenty views with ids, from the title bar
 * and the amount list to the payment-type radio group and the top-up button, into slots and hands
 * them to the base class together with the LinearLayout root. It declares no variables and
 * observes nothing, so after construction its bind pass only clears the single pending flag. This
 * class sets no listeners or values on any of the views.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Implementation for activity_wallet_top_up: no variables, so it only holds the views.
 */
public class ActivityWalletTopUpBindingImpl extends ActivityWalletTopUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot from 1 to 20. Slot 0 is reserved for the root, which is why
        // mapBindings is asked for 21 entries.
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.tv_amount_select_label, 3);
        sViewsWithIds.put(R.id.recycler_amount, 4);
        sViewsWithIds.put(R.id.tv_amount_input_label, 5);
        sViewsWithIds.put(R.id.bg_other_amount_input, 6);
        sViewsWithIds.put(R.id.tv_input_yuan_sign, 7);
        sViewsWithIds.put(R.id.et_other_amount_input, 8);
        sViewsWithIds.put(R.id.iv_other_amount_input_bg_end, 9);
        sViewsWithIds.put(R.id.bg_pay_type, 10);
        sViewsWithIds.put(R.id.rg_pay_type, 11);
        sViewsWithIds.put(R.id.rb_wechat, 12);
        sViewsWithIds.put(R.id.rb_alipay, 13);
        sViewsWithIds.put(R.id.iv_wechat, 14);
        sViewsWithIds.put(R.id.tv_wechat_label, 15);
        sViewsWithIds.put(R.id.iv_alipay, 16);
        sViewsWithIds.put(R.id.tv_alipay_label, 17);
        sViewsWithIds.put(R.id.space_pay_type_bottom_margin, 18);
        sViewsWithIds.put(R.id.btn_top_up, 19);
        sViewsWithIds.put(R.id.tv_feedback_hint, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWalletTopUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root plus the twenty ids above. A slot index of 21 or more would fall outside
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityWalletTopUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. For
        // example, the first argument is slot 6 (bg_other_amount_input), and btn_top_up from slot
        // 19 comes fourth. Swapping two indices of the same type would still compile but would
        // bind the wrong view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[19]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.Space) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is not in sViewsWithIds, so it is taken from slot 0 and its marker tag is
        // cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the lone flag so that hasPendingBindings reports true until the first
                // executeBindings.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing depends on the flags, so the pass ends once they are cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
