/*
 * Concrete binding for the wallet balance layout: it locates the views once, then puts each of the
 * three click listeners on a pair of views, an icon or button and its text. Each listener setter
 * stores the value, sets one bit in mDirtyFlags under the object's lock, notifies observers and
 * requests a rebind. executeBindings later takes and clears the bits and rewires only the pairs
 * whose own bit, or the invalidate-all bit 0x8, is set. The constructor ends with invalidateAll,
 * so the first pass assigns every listener, null ones included.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.cituan.R;

public class ActivityWalletBalanceBindingImpl extends ActivityWalletBalanceBinding  {

    /**
     * Maps view ids to their slot in the array mapBindings returns; slots 7 through 17 come from
     * here, while slots 0 to 6 are the root and the six views that receive listeners.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 7);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_title, 8);
        sViewsWithIds.put(com.callenix.app.hy.R.id.view_balance_bg, 9);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_balance_available_label, 10);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_balance_available_hint, 11);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_balance_value, 12);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_balance_blocked, 13);
        sViewsWithIds.put(com.callenix.app.hy.R.id.btn_balance_blocked_question, 14);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_month_withdraw_times, 15);
        sViewsWithIds.put(com.callenix.app.hy.R.id.divider_record, 16);
        sViewsWithIds.put(R.id.btn_top_up, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWalletBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the mapped array, one more than the highest slot, 17, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityWalletBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange never reacting to an observable; the casts
        // pick slots so that, for example, btnFeedback is slot 1 and tvFeedbackHint is slot 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[17]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            );
        // The root and the six listener-bearing views are the ones with no entry in sViewsWithIds;
        // their tags are reset to null once mapping has found them.
        this.btnFeedback.setTag(null);
        this.ivFinanceDetails.setTag(null);
        this.ivTopUpRecord.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFeedbackHint.setTag(null);
        this.tvFinanceDetails.setTag(null);
        this.tvTopUpRecord.setTag(null);
        // Ties this binding to the root view; invalidateAll comes last so the first requested pass
        // sees every field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is enough, since every mask tested in
                // executeBindings includes that bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value, until executeBindings
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by the same ids each setter passes to notifyPropertyChanged; an unknown id
        // changes nothing and returns false, while a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (50 == variableId) {
            setOnTopUpRecordClickListener((android.view.View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            setOnFinanceDetailsClickListener((android.view.View.OnClickListener) variable);
        }
        else if (74 == variableId) {
            setOnFeedbackClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnTopUpRecordClickListener(@Nullable android.view.View.OnClickListener OnTopUpRecordClickListener) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 also sees the
        // new listener.
        this.mOnTopUpRecordClickListener = OnTopUpRecordClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setOnFinanceDetailsClickListener(@Nullable android.view.View.OnClickListener OnFinanceDetailsClickListener) {
        this.mOnFinanceDetailsClickListener = OnFinanceDetailsClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setOnFeedbackClickListener(@Nullable android.view.View.OnClickListener OnFeedbackClickListener) {
        this.mOnFeedbackClickListener = OnFeedbackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change ever marks
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs after this point
        // sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onTopUpRecordClickListener = mOnTopUpRecordClickListener;
        android.view.View.OnClickListener onFinanceDetailsClickListener = mOnFinanceDetailsClickListener;
        android.view.View.OnClickListener onFeedbackClickListener = mOnFeedbackClickListener;

        // Mask 0xc is the feedback bit 0x4 plus the invalidate bit 0x8. After only
        // setOnFeedbackClickListener the flags are 0x4, so 0x4 & 0xc is nonzero here, while 0x4 &
        // 0xa and 0x4 & 0x9 are zero and the other pairs are left alone.
        if ((dirtyFlags & 0xcL) != 0) {
                this.btnFeedback.setOnClickListener(onFeedbackClickListener);
                this.tvFeedbackHint.setOnClickListener(onFeedbackClickListener);
        }
        // 0xa joins the finance-details bit 0x2 with 0x8; the icon and its text get the same
        // listener.
        if ((dirtyFlags & 0xaL) != 0) {
                this.ivFinanceDetails.setOnClickListener(onFinanceDetailsClickListener);
                this.tvFinanceDetails.setOnClickListener(onFinanceDetailsClickListener);
        }
        // 0x9 joins the top-up record bit 0x1 with 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
                this.ivTopUpRecord.setOnClickListener(onTopUpRecordClickListener);
                this.tvTopUpRecord.setOnClickListener(onTopUpRecordClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onTopUpRecordClickListener
        flag 1 (0x2L): onFinanceDetailsClickListener
        flag 2 (0x4L): onFeedbackClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
