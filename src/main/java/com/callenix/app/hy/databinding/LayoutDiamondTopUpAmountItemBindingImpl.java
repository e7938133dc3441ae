/*
 * Binds layout_diamond_top_up_amount_item. The four TextViews are mapped into slots 1 to 4 and the
 * LinearLayout root into slot 0, and one Boolean variable sets the text of the diamond label.
 * Setting the variable, directly or through setVariable with BR.isHYBean, stores it, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then takes the flags and writes either the
 * hy_bean string or the diamond string. Bit 0x1 is also the full-invalidate bit, so the
 * constructor's invalidateAll makes sure the label is written once.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.BR;
import com.callenix.app.hy.R;

/**
 * Implementation for layout_diamond_top_up_amount_item: isHYBean names the cell's unit (HY beans or diamonds).
 */
public class LayoutDiamondTopUpAmountItemBindingImpl extends LayoutDiamondTopUpAmountItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_diamond_value, 1);
        sViewsWithIds.put(R.id.tv_diamond_label, 2);
        sViewsWithIds.put(R.id.tv_yuan_value, 3);
        // The slots must stay below the array size of five given to mapBindings, because slot 0 is
        // for the root.
        sViewsWithIds.put(R.id.tv_yuan_label, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutDiamondTopUpAmountItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutDiamondTopUpAmountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. Slot 2 (the diamond label) comes before
        // slot 1 (the diamond value), and slot 4 comes before slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set. It sets bit 0x1 so that the first pass writes the label
        // even if isHYBean is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is both the full-rebind bit and the isHYBean bit, so invalidating always
                // rewrites the label.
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
        // Any other id leaves the binding unchanged and returns false. A value that is not a
        // Boolean fails the cast with a ClassCastException.
        if (BR.isHYBean == variableId) {
            setIsHYBean((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsHYBean(@Nullable java.lang.Boolean IsHYBean) {
        // The field is written before the flag is raised, so the next executeBindings, which reads
        // mIsHYBean directly, sees the new value.
        this.mIsHYBean = IsHYBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that isHYBean changed. This is separate from the view
        // update that the rebind performs.
        notifyPropertyChanged(BR.isHYBean);
        // Calls the base class's requestRebind directly to schedule the pass that applies the new
        // label.
        super.requestRebind();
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
            // Taking and clearing the flags under the lock ensures that a setIsHYBean arriving
            // after this point sets the bit again and is applied on the next pass.
            mDirtyFlags = 0;
        }
        // For example, with isHYBean true the label reads the hy_bean string. With false, or with
        // null, safeUnbox gives false and the label reads the diamond string. Only tvDiamondLabel
        // is written here.
        if ((dirtyFlags & 0x1L) != 0) {
            // read ViewDataBinding.safeUnbox(isHYBean) ? @string/hy_bean : @string/diamond
            this.tvDiamondLabel.setText(androidx.databinding.ViewDataBinding.safeUnbox(mIsHYBean)
                    ? tvDiamondLabel.getResources().getString(R.string.hy_bean) : tvDiamondLabel.getResources().getString(R.string.diamond));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isHYBean
    flag mapping end*/
}
