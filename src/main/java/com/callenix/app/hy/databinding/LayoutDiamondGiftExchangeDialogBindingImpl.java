/*
 * Binds the exchange dialog layout and keeps its explain click listener applied to two text views.
 * Setting the listener stores it, marks bit 0x1 dirty, notifies observers and requests a rebind,
 * while invalidateAll marks bit 0x2. executeBindings takes and clears the flags under the lock,
 * then sets the listener on the explain label and sign whenever either bit is set. The two bound
 * text views are located by their binding tags and the other nine views through the id table.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.callenix.app.hy.R;

public class LayoutDiamondGiftExchangeDialogBindingImpl extends LayoutDiamondGiftExchangeDialogBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are absent here; they are filled from the tagged explain label and sign.
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.space_exchange_details, 4);
        sViewsWithIds.put(R.id.guide_exchange_details_label, 5);
        sViewsWithIds.put(R.id.tv_total_value_label, 6);
        sViewsWithIds.put(R.id.iv_diamond, 7);
        sViewsWithIds.put(R.id.tv_total_value, 8);
        sViewsWithIds.put(R.id.tv_exchange_diamond_label, 9);
        sViewsWithIds.put(R.id.tv_exchange_diamond_amount, 10);
        sViewsWithIds.put(R.id.btn_exchange, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LayoutDiamondGiftExchangeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: root in 0, the two tagged views in 1 and 2, and the table's ids in 3 to
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutDiamondGiftExchangeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (Button) bindings[11]
            , (Guideline) bindings[5]
            , (ImageView) bindings[7]
            , (Space) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the two views that receive the click listener once they have
        // been located.
        this.tvExchangeExplainLabel.setTag(null);
        this.tvExchangeExplainSign.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh and differs from the listener bit, so the 0x3
                // mask in executeBindings catches either.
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
        boolean variableSet = true;
        // 19 is the binding id of onExchangeExplainClickListener
        if (19 == variableId) {
            setOnExchangeExplainClickListener((View.OnClickListener) variable);
        }
        else {
            // Any other id is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnExchangeExplainClickListener(@Nullable View.OnClickListener OnExchangeExplainClickListener) {
        this.mOnExchangeExplainClickListener = OnExchangeExplainClickListener;
        synchronized(this) {
            // OR keeps any bit already pending, such as 0x2 from construction.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding that property 19 changed.
        notifyPropertyChanged(19);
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
        // Read once, so both views get the same listener even if the field changes while they are
        // updated.
        View.OnClickListener onExchangeExplainClickListener = mOnExchangeExplainClickListener;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so a null
        // listener is set; after a set they are 0x1 and the new listener is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvExchangeExplainLabel.setOnClickListener(onExchangeExplainClickListener);
            this.tvExchangeExplainSign.setOnClickListener(onExchangeExplainClickListener);
        }
    }
}
