/*
 * Binds the rent order confirmation layout to typed view fields and has no bound expressions or
 * variables. A static table gives each view id a slot in the array that mapBindings fills from the
 * root. The constructor hands those slots to the superclass in its parameter order. invalidateAll
 * sets a flag and asks for a rebind, and executeBindings clears the flags without writing to any
 * view, so hasPendingBindings turns false after one pass.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.peiwan.R;

public class ActivityRentOrderConfirmBindingImpl extends ActivityRentOrderConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is the root and slots 1 to 29 are
     * the ids below, so the array needs 30 entries, the count passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids come from three different R classes, and each must name a view in this layout.
        // If one does not, its slot stays null and the matching superclass field receives null.
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.btn_back, 2);
        sViewsWithIds.put(com.callenix.app.hy.R.id.iv_icon, 3);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_account_name, 4);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_recent_rent_times_hours, 5);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_tag_top, 6);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_tag_merchant, 7);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_tag_compensate, 8);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_tag_fast, 9);
        sViewsWithIds.put(com.callenix.app.hy.R.id.rg_rent_package, 10);
        sViewsWithIds.put(com.callenix.app.hy.R.id.rb_rent_hour, 11);
        sViewsWithIds.put(com.callenix.app.hy.R.id.rb_rent_ten_hour, 12);
        sViewsWithIds.put(com.callenix.app.hy.R.id.rb_rent_day, 13);
        sViewsWithIds.put(com.callenix.app.hy.R.id.rb_rent_overnight, 14);
        sViewsWithIds.put(com.callenix.app.hy.R.id.rb_rent_week, 15);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_rentable_time_content, 16);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_rental_duration_value2, 17);
        sViewsWithIds.put(com.callenix.app.hy.R.id.rental_number_button, 18);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_rent_money_content, 19);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_deposit_money_content, 20);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_no_red_packet_hint, 21);
        sViewsWithIds.put(com.callenix.app.hy.R.id.red_packet_view, 22);
        sViewsWithIds.put(com.callenix.app.hy.R.id.layout_exp_card, 23);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_exp_card_deduct_money, 24);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_actual_pay_label, 25);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_actual_deduct_hint, 26);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_yuan_sign, 27);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_price_pay, 28);
        sViewsWithIds.put(com.callenix.app.hy.R.id.btn_rent, 29);
    }
    /**
     * The root LinearLayout is held in slot 0, which has no entry in the id table.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRentOrderConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must stay one above the largest slot in sViewsWithIds, which is 29 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityRentOrderConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing in this layout is observed. The cast views
        // must follow the superclass constructor's parameter order exactly: two swapped TextViews
        // still compile but point fields at the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[29]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[1]
            , (com.callenix.app.hy.misc.view.RatioRadioButton) bindings[13]
            , (com.callenix.app.hy.misc.view.RatioRadioButton) bindings[11]
            , (com.callenix.app.hy.misc.view.RatioRadioButton) bindings[14]
            , (com.callenix.app.hy.misc.view.RatioRadioButton) bindings[12]
            , (com.callenix.app.hy.misc.view.RatioRadioButton) bindings[15]
            , (com.callenix.peiwan.widget.RedPacketView) bindings[22]
            , (com.callenix.peiwan.widget.NumberButton) bindings[18]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the plain tag that marked the root for mapBindings. setRootTag then records
        // this binding on the root, so DataBindingUtil.getBinding can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used here; any nonzero value means a rebind is pending.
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
            // The flags are read and cleared under the lock, so hasPendingBindings reports false
            // once this pass runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
