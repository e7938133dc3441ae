/*
 * Fills the rent-success binding's views and keeps a set of panels in step with the view model's
 * integer state. Slots 0 to 9 are views found by their tags and slots 10 to 50 come from the id
 * table; the constructor passes them on, clears the tags and schedules a first pass. Three dirty
 * bits record what changed: 0x1 for a new mState value, 0x2 for a new view model, and 0x4 for a
 * full invalidate. executeBindings reads mState, re-registers its observer and turns the value
 * into per-panel booleans. The status bar padding is applied only on a full invalidate.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.callenix.app.hy.R;
import com.callenix.app.hy.misc.util.BindingAdapters;

public class ActivityRentSuccessfullyOrderedBindingImpl extends ActivityRentSuccessfullyOrderedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids start at slot 10 because slots 0 to 9 belong to views found by tag. The 51 slots
        // cover the highest index, 50.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mNestedScrollView, 10);
        sViewsWithIds.put(R.id.starting_time_h_tv, 11);
        sViewsWithIds.put(R.id.ending_time_h_tv, 12);
        sViewsWithIds.put(R.id.starting_time_tips_tv, 13);
        sViewsWithIds.put(R.id.ending_time_tips_tv, 14);
        sViewsWithIds.put(R.id.starting_time_y_tv, 15);
        sViewsWithIds.put(R.id.ending_time_y_tv, 16);
        sViewsWithIds.put(R.id.time_tv, 17);
        sViewsWithIds.put(R.id.two_password_tv, 18);
        sViewsWithIds.put(R.id.two_password_copy_tv, 19);
        sViewsWithIds.put(R.id.tv1, 20);
        sViewsWithIds.put(R.id.tv2, 21);
        sViewsWithIds.put(R.id.account_tv, 22);
        sViewsWithIds.put(R.id.password_tv, 23);
        sViewsWithIds.put(R.id.password_copy_tv, 24);
        sViewsWithIds.put(R.id.account_copy_tv, 25);
        sViewsWithIds.put(R.id.iv1, 26);
        sViewsWithIds.put(R.id.iv2, 27);
        sViewsWithIds.put(R.id.iv3, 28);
        sViewsWithIds.put(R.id.iv4, 29);
        sViewsWithIds.put(R.id.iv5, 30);
        sViewsWithIds.put(R.id.iv6, 31);
        sViewsWithIds.put(R.id.iv7, 32);
        sViewsWithIds.put(R.id.iv8, 33);
        sViewsWithIds.put(R.id.iv9, 34);
        sViewsWithIds.put(R.id.iv10, 35);
        sViewsWithIds.put(R.id.iv11, 36);
        sViewsWithIds.put(R.id.iv12, 37);
        sViewsWithIds.put(R.id.game_iv, 38);
        sViewsWithIds.put(R.id.game_name_tv, 39);
        sViewsWithIds.put(R.id.game_description_tv, 40);
        sViewsWithIds.put(R.id.tag_margin_space, 41);
        sViewsWithIds.put(R.id.tag_1_tv, 42);
        sViewsWithIds.put(R.id.tag_2_tv, 43);
        sViewsWithIds.put(R.id.tag_3_tv, 44);
        sViewsWithIds.put(R.id.system_tv, 45);
        sViewsWithIds.put(R.id.number_way_tv, 46);
        sViewsWithIds.put(R.id.order_number_tv, 47);
        sViewsWithIds.put(R.id.go_order_details_tv, 48);
        sViewsWithIds.put(R.id.title_tv, 49);
        // backImageView resolves through another package's R class than the ids above. It must
        // still be the id used in this layout, or slot 50 stays null.
        sViewsWithIds.put(com.callenix.app.cituan.R.id.backImageView, 50);
    }
    /**
     * Slots 1 to 7 are panels whose visibility follows the state value; slot 0 is the root and is
     * only untagged.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;

    public ActivityRentSuccessfullyOrderedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private ActivityRentSuccessfullyOrderedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot, index 0, which is used for
        // viewModel.mState.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.Button) bindings[48]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.Space) bindings[41]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            );
        // Each view's tag is cleared after lookup, and setRootTag stores the binding itself on the
        // root.
        this.mConstraintLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.unlockCodeTv.setTag(null);
        setRootTag(root);
        // Bit 0x4 makes the first pass apply both the padding and the state panels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them. 0x4 lies inside the 0x7 mask, so
                // one full pass also recomputes everything that bits 0x1 and 0x2 would.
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
        // 42 is the id of the viewModel variable
        if (42 == variableId) {
            // A variable of another type throws ClassCastException here. A null value is allowed
            // and reads as state 0 in the next pass.
            setViewModel((com.callenix.app.hy.experience.rent.viewmodel.RentSuccessfullyOrderedViewModel) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.callenix.app.hy.experience.rent.viewmodel.RentSuccessfullyOrderedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the state mask 0x7 but not the padding test 0x4, so a new view
            // model refreshes the panels and leaves the padding alone.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that the viewModel property changed, then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Case 0 matches the index passed to updateLiveDataRegistration for mState; no other
            // index is registered.
            case 0 :
                return onChangeViewModelMState((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMState(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelMState, int fieldId) {
        // A LiveData value change arrives with fieldId 0. Setting 0x1 and returning true makes the
        // base class schedule a rebind, while any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change that arrives during this
        // pass sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // boxedInt starts at 0 and safeUnbox turns a null value into 0. A missing view model, a
        // missing LiveData or an unset value therefore all behave as state 0.
        java.lang.Integer boxedInt = 0;
        com.callenix.app.hy.experience.rent.viewmodel.RentSuccessfullyOrderedViewModel viewModel = mViewModel;
        boolean viewModelMStateIs0 = false;
        boolean viewModelMStateIs1 = false;
        boolean viewModelMStateIs2 = false;
        boolean viewModelMStateIs3 = false;
        boolean viewModelMStateIsNot3 = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMState = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMState = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mState
                    viewModelMState = viewModel.getMState();
                }
                // Registers an observer on the current LiveData at slot 0 and drops the one on any
                // earlier instance; with null it only removes the old observer. After a view-model
                // swap, the old mState no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelMState);

                if (viewModelMState != null) {
                    // read viewModel.mState.getValue()
                    boxedInt = viewModelMState.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelMState = androidx.databinding.ViewDataBinding.safeUnbox(boxedInt);
                // With state 2, only viewModelMStateIs2 and viewModelMStateIsNot3 are true, and
                // with state 3 only viewModelMStateIs3 is true. A value such as 5 makes only
                // viewModelMStateIsNot3 true.
                viewModelMStateIsNot3 = (androidxDatabindingViewDataBindingSafeUnboxViewModelMState != 3);
                viewModelMStateIs3 = (androidxDatabindingViewDataBindingSafeUnboxViewModelMState == 3);
                viewModelMStateIs0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelMState == 0);
                viewModelMStateIs1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelMState == 1);
                viewModelMStateIs2 = (androidxDatabindingViewDataBindingSafeUnboxViewModelMState == 2);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This runs only for bit 0x4. The top padding is set at construction and after
            // invalidateAll, but not when the view model or its state changes.
            ViewBindingAdapter.setPaddingTop(this.mConstraintLayout, BindingAdapters.getTranslucentStatusBarHeight(this.getRoot().getContext()));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Panels 1 and 4 follow state 1, panels 2 and 6 follow state 3, panel 3 follows state
            // 0 and panel 5 follows state 2. Panel 7 follows every state except 3, so for state 0,
            // panels 3 and 7 get true.
            this.mboundView1.setVisibility(BindingAdapters.booleanToVisibility(viewModelMStateIs1));
            this.mboundView2.setVisibility(BindingAdapters.booleanToVisibility(viewModelMStateIs3));
            this.mboundView3.setVisibility(BindingAdapters.booleanToVisibility(viewModelMStateIs0));
            this.mboundView4.setVisibility(BindingAdapters.booleanToVisibility(viewModelMStateIs1));
            this.mboundView5.setVisibility(BindingAdapters.booleanToVisibility(viewModelMStateIs2));
            this.mboundView6.setVisibility(BindingAdapters.booleanToVisibility(viewModelMStateIs3));
            this.mboundView7.setVisibility(BindingAdapters.booleanToVisibility(viewModelMStateIsNot3));
            // The unlock code view gets the same not-3 flag as panel 7, passed to textToLink.
            com.callenix.app.hy.misc.util.BindingAdapters.textToLink(this.unlockCodeTv, viewModelMStateIsNot3);
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
