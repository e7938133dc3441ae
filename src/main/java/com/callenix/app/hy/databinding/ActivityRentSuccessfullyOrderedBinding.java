/*
 * Declares the typed view fields and view-model slot for the rent-success layout, plus the static
 * ways to obtain a binding for it. Each inflate overload loads the layout through
 * ViewDataBinding.inflateInternal, and each bind overload wraps a view that is already inflated.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent to their deprecated
 * siblings. A concrete subclass must supply the view instances to the constructor and implement
 * setViewModel, which decides how a new view model leads to a rebind.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;
import com.callenix.app.hy.experience.rent.viewmodel.RentSuccessfullyOrderedViewModel;

public abstract class ActivityRentSuccessfullyOrderedBinding extends ViewDataBinding {

    /**
     * Each field below holds the view found for one id in the layout. They are final and set once
     * by the constructor, so a binding keeps pointing at the views of the hierarchy it was created
     * from.
     */
    @NonNull
    public final TextView accountCopyTv;

    @NonNull
    public final TextView accountTv;

    @NonNull
    public final ImageView backImageView;

    @NonNull
    public final TextView endingTimeHTv;

    @NonNull
    public final TextView endingTimeTipsTv;

    @NonNull
    public final TextView endingTimeYTv;

    @NonNull
    public final TextView gameDescriptionTv;

    @NonNull
    public final ImageView gameIv;

    @NonNull
    public final TextView gameNameTv;

    /**
     * This field is typed as a Button, unlike the TextView fields around it.
     */
    @NonNull
    public final Button goOrderDetailsTv;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv10;

    @NonNull
    public final ImageView iv11;

    @NonNull
    public final ImageView iv12;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView iv3;

    @NonNull
    public final ImageView iv4;

    @NonNull
    public final ImageView iv5;

    @NonNull
    public final ImageView iv6;

    @NonNull
    public final ImageView iv7;

    @NonNull
    public final ImageView iv8;

    @NonNull
    public final ImageView iv9;

    /**
     * The subclass adds top padding to this layout on a full rebind, sized from the translucent
     * status bar height.
     */
    @NonNull
    public final ConstraintLayout mConstraintLayout;

    @NonNull
    public final NestedScrollView mNestedScrollView;

    @NonNull
    public final TextView numberWayTv;

    @NonNull
    public final TextView orderNumberTv;

    @NonNull
    public final TextView passwordCopyTv;

    @NonNull
    public final TextView passwordTv;

    @NonNull
    public final TextView startingTimeHTv;

    @NonNull
    public final TextView startingTimeTipsTv;

    @NonNull
    public final TextView startingTimeYTv;

    @NonNull
    public final TextView systemTv;

    @NonNull
    public final TextView tag1Tv;

    @NonNull
    public final TextView tag2Tv;

    @NonNull
    public final TextView tag3Tv;

    @NonNull
    public final Space tagMarginSpace;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView twoPasswordCopyTv;

    @NonNull
    public final TextView twoPasswordTv;

    /**
     * The subclass passes the view model's not-3 state flag to textToLink for this view.
     */
    @NonNull
    public final TextView unlockCodeTv;

    @Bindable
    protected RentSuccessfullyOrderedViewModel mViewModel;

    /**
     * Arguments are positional and follow the field names in plain string order, which is why iv10
     * to iv12 come before iv2. A subclass that passes views in another order still compiles when
     * the types match, but it wires the wrong views. _localFieldCount is the number of observable
     * values the subclass watches.
     */
    protected ActivityRentSuccessfullyOrderedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accountCopyTv
        , TextView accountTv, ImageView backImageView, TextView endingTimeHTv, TextView endingTimeTipsTv
        , TextView endingTimeYTv, TextView gameDescriptionTv, ImageView gameIv, TextView gameNameTv
        , Button goOrderDetailsTv, ImageView iv1, ImageView iv10, ImageView iv11, ImageView iv12
        , ImageView iv2, ImageView iv3, ImageView iv4, ImageView iv5, ImageView iv6, ImageView iv7
        , ImageView iv8, ImageView iv9, ConstraintLayout mConstraintLayout, NestedScrollView mNestedScrollView
        , TextView numberWayTv, TextView orderNumberTv, TextView passwordCopyTv, TextView passwordTv
        , TextView startingTimeHTv, TextView startingTimeTipsTv, TextView startingTimeYTv, TextView systemTv
        , TextView tag1Tv, TextView tag2Tv, TextView tag3Tv, Space tagMarginSpace, TextView timeTv
        , TextView titleTv, TextView tv1, TextView tv2, TextView twoPasswordCopyTv, TextView twoPasswordTv
        , TextView unlockCodeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountCopyTv = accountCopyTv;
        this.accountTv = accountTv;
        this.backImageView = backImageView;
        this.endingTimeHTv = endingTimeHTv;
        this.endingTimeTipsTv = endingTimeTipsTv;
        this.endingTimeYTv = endingTimeYTv;
        this.gameDescriptionTv = gameDescriptionTv;
        this.gameIv = gameIv;
        this.gameNameTv = gameNameTv;
        this.goOrderDetailsTv = goOrderDetailsTv;
        this.iv1 = iv1;
        this.iv10 = iv10;
        this.iv11 = iv11;
        this.iv12 = iv12;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.iv6 = iv6;
        this.iv7 = iv7;
        this.iv8 = iv8;
        this.iv9 = iv9;
        this.mConstraintLayout = mConstraintLayout;
        this.mNestedScrollView = mNestedScrollView;
        this.numberWayTv = numberWayTv;
        this.orderNumberTv = orderNumberTv;
        this.passwordCopyTv = passwordCopyTv;
        this.passwordTv = passwordTv;
        this.startingTimeHTv = startingTimeHTv;
        this.startingTimeTipsTv = startingTimeTipsTv;
        this.startingTimeYTv = startingTimeYTv;
        this.systemTv = systemTv;
        this.tag1Tv = tag1Tv;
        this.tag2Tv = tag2Tv;
        this.tag3Tv = tag3Tv;
        this.tagMarginSpace = tagMarginSpace;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.twoPasswordCopyTv = twoPasswordCopyTv;
        this.twoPasswordTv = twoPasswordTv;
        this.unlockCodeTv = unlockCodeTv;
    }

    /**
     * The subclass stores the model, marks it dirty and requests a rebind. The views are refreshed
     * later, not inside this call.
     */
    public abstract void setViewModel(@Nullable RentSuccessfullyOrderedViewModel viewModel);

    /**
     * Returns whatever was last passed to setViewModel, or null before any call.
     */
    @Nullable
    public RentSuccessfullyOrderedViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is true, the inflated hierarchy is added to root. root may be null, and
     * then nothing is attached.
     */
    @NonNull
    public static ActivityRentSuccessfullyOrderedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRentSuccessfullyOrderedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_rent_successfully_ordered and returns its binding; component may be
        // null.
        return ViewDataBinding.<ActivityRentSuccessfullyOrderedBinding>inflateInternal(inflater, R.layout.activity_rent_successfully_ordered, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRentSuccessfullyOrderedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place getRoot()
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRentSuccessfullyOrderedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRentSuccessfullyOrderedBinding>inflateInternal(inflater, R.layout.activity_rent_successfully_ordered, null, false, component);
    }
    /**
     * The view must be the root of a hierarchy inflated from activity_rent_successfully_ordered.
     */
    @NonNull
    public static ActivityRentSuccessfullyOrderedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRentSuccessfullyOrderedBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRentSuccessfullyOrderedBinding)bind(component, view, R.layout.activity_rent_successfully_ordered);
    }
}
