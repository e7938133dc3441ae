/*
 * Concrete binding for the wallet overview layout that keeps four amount strings in step with four
 * TextViews. Each setter stores its string, sets one bit in mDirtyFlags under the object's lock,
 * notifies observers by id and requests a rebind. executeBindings takes and clears the bits and
 * calls TextViewBindingAdapter.setText only for labels whose own bit, or the invalidate-all bit
 * 0x10, is set. The constructor finds the views once through mapBindings and ends with
 * invalidateAll, so the first pass writes all four labels.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.peiwan.R;

public class ActivityWalletBindingImpl extends ActivityWalletBinding  {

    /**
     * Slots 5 to 12 are found by id through this map; slot 0 and the four value labels in slots 1
     * to 4 are not listed here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 5);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.btn_back, 6);
        sViewsWithIds.put(com.callenix.app.hy.R.id.layout_balance, 7);
        sViewsWithIds.put(com.callenix.app.hy.R.id.layout_diamond, 8);
        sViewsWithIds.put(com.callenix.app.hy.R.id.layout_hy_bean, 9);
        sViewsWithIds.put(com.callenix.app.hy.R.id.layout_red_packet, 10);
        sViewsWithIds.put(com.callenix.app.hy.R.id.layout_integral, 11);
        sViewsWithIds.put(com.callenix.app.hy.R.id.layout_gift, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the mapped array size, one past the highest slot, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order: layoutGift takes slot 12 while layoutHyBean takes 9, and
        // the value labels use 1 for balance, 2 for diamond, 3 for bean and 4 for hb.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Only the root and the four labels written by executeBindings have their tags reset after
        // mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBalanceValue.setTag(null);
        this.tvBeanValue.setTag(null);
        this.tvDiamondValue.setTag(null);
        this.tvHbValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets just 0x10, which every mask in executeBindings includes, so all four labels
                // are rewritten on the next pass.
                mDirtyFlags = 0x10L;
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
        // Routes by the ids the setters report; an unknown id returns false with no side effects,
        // and a non-String value fails the cast.
        boolean variableSet = true;
        if (25 == variableId) {
            setBalance((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setPacket((java.lang.String) variable);
        }
        else if (76 == variableId) {
            setDiamond((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setBean((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBalance(@Nullable String Balance) {
        // The string is stored before the bit, so the pass that reads bit 0x1 also reads the new
        // value.
        this.mBalance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setPacket(@Nullable String Packet) {
        // Bit 0x2 for packet drives tvHbValue in executeBindings.
        this.mPacket = Packet;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setDiamond(@Nullable String Diamond) {
        this.mDiamond = Diamond;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable String Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (count 0), so nothing outside the setters marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock lets a setter that runs during the pass queue its bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String balance = mBalance;
        java.lang.String packet = mPacket;
        java.lang.String diamond = mDiamond;
        java.lang.String bean = mBean;

        // Each mask is one variable's bit plus 0x10. After setBalance alone the flags are 0x1,
        // which passes 0x11 here but fails 0x18, 0x14 and 0x12, so only tvBalanceValue is
        // rewritten.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalanceValue, balance);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBeanValue, bean);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiamondValue, diamond);
        }
        // The packet string goes to tvHbValue.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHbValue, packet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): balance
        flag 1 (0x2L): packet
        flag 2 (0x4L): diamond
        flag 3 (0x8L): bean
        flag 4 (0x10L): null
    flag mapping end*/
}
