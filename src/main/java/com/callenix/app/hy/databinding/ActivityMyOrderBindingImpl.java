/*
 * Applies the two listener variables of ActivityMyOrderBinding to rbRent and rbYuewan. Each setter
 * stores its listener, sets its own bit and requests a rebind. executeBindings then reapplies only
 * the listener whose bit, or the full-invalidation bit 0x4, is set. Nothing is observed, so only
 * setters and invalidateAll start a pass.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenix.peiwan.R;

public class ActivityMyOrderBindingImpl extends ActivityMyOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped views take slots 3–6; slots 0–2 are the tagged root, rbRent and rbYuewan.
        sViewsWithIds.put(R.id.layout_title, 3);
        sViewsWithIds.put(com.callenix.app.hy.R.id.rg, 4);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.btn_back, 5);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.view_pager, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityMyOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots are three tagged views plus four id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMyOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes rbRent and slot 2 rbYuewan; the order must match the superclass
        // constructor.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // The root LinearLayout is kept privately; its tag and the radio buttons' tags are
        // cleared.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rbRent.setTag(null);
        this.rbYuewan.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Masks 0x5 and 0x6 both include 0x4, so the first pass sets both listeners, even
                // when they are null.
                mDirtyFlags = 0x4L;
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
        // 24 and 69 are the ids passed to notifyPropertyChanged in the two setters; any other id
        // returns false.
        if (24 == variableId) {
            setOnCheckChangeListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (69 == variableId) {
            setOnRadioButtonClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCheckChangeListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener onCheckChangeListener) {
        this.mOnCheckChangeListener = onCheckChangeListener;
        synchronized(this) {
            // Bit 0x1 refreshes only the checked-change listener. Applying null removes the one
            // already set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setOnRadioButtonClickListener(@Nullable android.view.View.OnClickListener onRadioButtonClickListener) {
        this.mOnRadioButtonClickListener = onRadioButtonClickListener;
        synchronized(this) {
            // Bit 0x2 refreshes only the click listener of both radio buttons.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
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
        // Each field is read once, so both buttons always receive the same listener object.
        android.widget.CompoundButton.OnCheckedChangeListener onCheckChangeListener = mOnCheckChangeListener;
        android.view.View.OnClickListener onRadioButtonClickListener = mOnRadioButtonClickListener;
        // 0x5 means bit 0x1 or 0x4. After only setOnRadioButtonClickListener (0x2), this branch is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            this.rbRent.setOnCheckedChangeListener(onCheckChangeListener);
            this.rbYuewan.setOnCheckedChangeListener(onCheckChangeListener);
        }
        // 0x6 means bit 0x2 or 0x4. After only setOnCheckChangeListener (0x1), the click listeners
        // are left untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.rbRent.setOnClickListener(onRadioButtonClickListener);
            this.rbYuewan.setOnClickListener(onRadioButtonClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCheckChangeListener
        flag 1 (0x2L): onRadioButtonClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
