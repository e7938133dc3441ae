/*
 * Fills the diamond top-up binding's view fields and turns the isHYBean flag into screen state.
 * The constructor gets a 31-slot array from mapBindings, where slots 9 to 30 come from view ids
 * and slots 0 to 8 hold the root and the views that carry bound expressions, passes the slots to
 * the parent constructor and clears the tags of the bound views. setIsHYBean, or setVariable with
 * id 30, records the change in mDirtyFlags and requests a rebind; executeBindings then takes and
 * clears the flags and, if either known bit is set, writes the title, balance label, check states
 * and visibility from one unboxed boolean.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenix.peiwan.R;

public class ActivityWalletDiamondTopUpBindingImpl extends ActivityWalletDiamondTopUpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 and up belong to views that only get a public field; executeBindings writes to
        // none of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 9);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.btn_back, 10);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.btn_details, 11);
        sViewsWithIds.put(com.callenix.app.hy.R.id.bg_diamond_balance, 12);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.tv_diamond_balance_value, 13);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_amount_select_label, 14);
        sViewsWithIds.put(com.callenix.app.hy.R.id.recycler_amount, 15);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_amount_input_label, 16);
        sViewsWithIds.put(com.callenix.app.hy.R.id.bg_other_amount_input, 17);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_input_yuan_sign, 18);
        sViewsWithIds.put(com.callenix.app.hy.R.id.iv_other_amount_input_bg_end, 19);
        sViewsWithIds.put(com.callenix.app.hy.R.id.et_other_amount_input, 20);
        sViewsWithIds.put(com.callenix.app.hy.R.id.bg_pay_type, 21);
        sViewsWithIds.put(com.callenix.app.hy.R.id.iv_alipay, 22);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_alipay_label, 23);
        sViewsWithIds.put(com.callenix.app.hy.R.id.iv_wechat, 24);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_wechat_label, 25);
        sViewsWithIds.put(com.callenix.app.hy.R.id.space_pay_type_bottom_margin, 26);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.rg_pay_type, 27);
        sViewsWithIds.put(com.callenix.app.hy.R.id.rb_wechat, 28);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_feedback_hint, 29);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.btn_top_up, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Title text view held only in this private field; it has no public field and gets its text
     * from isHYBean on each pass.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWalletDiamondTopUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 31 sizes the array for slots 0 through 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityWalletDiamondTopUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order exactly; swapping two
        // slots of different types throws ClassCastException, while swapping two of the same type
        // silently wires a field to the wrong view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[30]
            , (android.widget.EditText) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RadioGroup) bindings[27]
            , (android.widget.Space) bindings[26]
            , (android.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            );
        // Clears the tags of the views that carry bound expressions once they are mapped;
        // setRootTag then tags the root with this binding.
        this.ivBalance.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rbAlipay.setTag(null);
        this.rbBalance.setTag(null);
        this.spacePayTypeMargin1.setTag(null);
        this.tvBalanceHint.setTag(null);
        this.tvBalanceLabel.setTag(null);
        this.tvDiamondBalanceLabel.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the isHYBean-driven state is applied even if setIsHYBean is
        // never called, in which case null unboxes to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it in, dropping a pending 0x1, but both bits fall
                // under the 0x3 mask, so the pass still runs.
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
        // The cast below is unchecked, so a non-Boolean value for id 30 throws ClassCastException;
        // any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        // 30 is the binding id of isHYBean
        if (30 == variableId) {
            setIsHYBean((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsHYBean(@Nullable Boolean IsHYBean) {
        // The value is stored before the dirty bit is set under the lock; executeBindings reads
        // mIsHYBean only after taking and clearing the flags.
        this.mIsHYBean = IsHYBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property observers that binding id 30 changed, before the rebind is
        // requested.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change made after this point sets a
        // new bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isHYBean = mIsHYBean;
        java.lang.String stringValueOfDiamondOrHyBean = null;
        java.lang.String stringValueOfRechargeHyBeanOrDiamondTopUp = null;
        int androidxDatabindingViewDataBindingSafeUnboxIsHYBeanViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsHYBean = false;

        // The mask 0x3 covers a changed isHYBean (0x1) and a full invalidation (0x2); with neither
        // bit set, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // read ViewDataBinding.safeUnbox(isHYBean)
                androidxDatabindingViewDataBindingSafeUnboxIsHYBean = androidx.databinding.ViewDataBinding.safeUnbox(isHYBean);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsHYBean) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                    // read ViewDataBinding.safeUnbox(isHYBean) ? @string/hy_bean : @string/diamond
                    stringValueOfDiamondOrHyBean = ((androidxDatabindingViewDataBindingSafeUnboxIsHYBean) ? (tvDiamondBalanceLabel.getResources().getString(com.callenix.app.hy.R.string.hy_bean)) : (tvDiamondBalanceLabel.getResources().getString(com.callenix.app.hy.R.string.diamond)));
                    // read ViewDataBinding.safeUnbox(isHYBean) ? @string/recharge_hy_bean : @string/diamond_top_up
                    stringValueOfRechargeHyBeanOrDiamondTopUp = ((androidxDatabindingViewDataBindingSafeUnboxIsHYBean) ? (mboundView1.getResources().getString(com.callenix.app.hy.R.string.recharge_hy_bean)) : (mboundView1.getResources().getString(com.callenix.app.hy.R.string.diamond_top_up)));
                // Example: isHYBean true gives GONE, hiding the balance icon, the balance radio
                // button, its label, its hint and the spacer; false or null gives VISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxIsHYBeanViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsHYBean) ? View.GONE : View.VISIBLE);
        }
        // Example: with isHYBean null, safeUnbox gives false, so the title shows diamond_top_up,
        // the balance label shows diamond, rbBalance is checked and visible and rbAlipay is
        // unchecked; with true, the title becomes recharge_hy_bean, the label hy_bean, rbAlipay is
        // checked and the balance row is hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBalance.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsHYBeanViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOfRechargeHyBeanOrDiamondTopUp);
            // rbAlipay and rbBalance always get opposite checked values, so exactly one of the two
            // is checked after each pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbAlipay, androidxDatabindingViewDataBindingSafeUnboxIsHYBean);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbBalance, !(androidxDatabindingViewDataBindingSafeUnboxIsHYBean));
            this.rbBalance.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsHYBeanViewGONEViewVISIBLE);
            this.spacePayTypeMargin1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsHYBeanViewGONEViewVISIBLE);
            this.tvBalanceHint.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsHYBeanViewGONEViewVISIBLE);
            this.tvBalanceLabel.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsHYBeanViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiamondBalanceLabel, stringValueOfDiamondOrHyBean);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this never reports a
        // change and never triggers a rebind.
        return false;
    }
}
