/*
 * Binds the rent account details content. The constructor finds 26 views by id inside a
 * FrameLayout root, fills a 27-slot array and passes the views in the base class's parameter
 * order. It has no variables and no expressions, so the binding cycle only tracks one dirty bit.
 * That bit is set at construction and cleared by executeBindings without any view being touched.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binding without variables: it maps the account details views by id.
 */
public class LayoutRentAccountDetailsContentBindingImpl extends LayoutRentAccountDetailsContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every number below is an array slot, and the casts in the private constructor depend on
        // it. Changing an id's slot without changing its cast makes the wrong view be stored, or
        // throws a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_account_name, 3);
        sViewsWithIds.put(R.id.tv_recent_rent_times_hours, 4);
        sViewsWithIds.put(R.id.tv_tag_top, 5);
        sViewsWithIds.put(R.id.tv_tag_merchant, 6);
        sViewsWithIds.put(R.id.tv_tag_compensate, 7);
        sViewsWithIds.put(R.id.tv_tag_fast, 8);
        sViewsWithIds.put(R.id.tv_tag_deposit_free, 9);
        sViewsWithIds.put(R.id.tv_tag_rent_in_2_hour, 10);
        sViewsWithIds.put(R.id.tv_price_label, 11);
        sViewsWithIds.put(R.id.tv_yuan_sign, 12);
        sViewsWithIds.put(R.id.tv_price_main, 13);
        sViewsWithIds.put(R.id.tv_price_deprecated, 14);
        sViewsWithIds.put(R.id.rg_rent_package, 15);
        sViewsWithIds.put(R.id.rb_rent_hour, 16);
        sViewsWithIds.put(R.id.rb_rent_ten_hour, 17);
        sViewsWithIds.put(R.id.rb_rent_day, 18);
        sViewsWithIds.put(R.id.rb_rent_overnight, 19);
        sViewsWithIds.put(R.id.rb_rent_week, 20);
        sViewsWithIds.put(R.id.tv_rentable_time, 21);
        sViewsWithIds.put(R.id.tv_game_zone_server, 22);
        sViewsWithIds.put(R.id.tv_login_way, 23);
        sViewsWithIds.put(R.id.tv_forbid_rank_hint, 24);
        sViewsWithIds.put(R.id.tv_account_describe, 25);
        sViewsWithIds.put(R.id.recycler_account_info, 26);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutRentAccountDetailsContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 27 is the root in slot 0 plus the 26 views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private LayoutRentAccountDetailsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in base constructor order, not slot order. For example, slot 18
        // (rb_rent_day) comes before slot 16 (rb_rent_hour), and slot 2 (iv_icon) comes first.
        // Each cast type must match the view's class in the layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.callenix.app.hy.misc.view.RatioRadioButton) bindings[18]
            , (com.callenix.app.hy.misc.view.RatioRadioButton) bindings[16]
            , (com.callenix.app.hy.misc.view.RatioRadioButton) bindings[19]
            , (com.callenix.app.hy.misc.view.RatioRadioButton) bindings[17]
            , (com.callenix.app.hy.misc.view.RatioRadioButton) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.RadioGroup) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        // The root is a FrameLayout here, unlike the LinearLayout roots of the list item bindings.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 pending, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value with the single bit this
                // binding uses.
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
        // Every variable id is reported as accepted, and nothing is stored.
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
            // Only the flags are reset; since no expression is bound, no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
