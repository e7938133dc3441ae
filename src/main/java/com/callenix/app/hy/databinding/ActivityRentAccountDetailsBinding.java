/*
 * Holds typed references to the views of the activity_rent_account_details layout. It also
 * declares two bindable variables, a Float alpha and a back click listener, whose setters the
 * generated subclass implements. Every inflate overload and bind ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. When the caller
 * gives no component, DataBindingUtil's default component is used. The included content layout
 * arrives as its own binding object and is registered as contained, so it is executed together
 * with this one.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.callenix.app.hy.R;
import com.callenix.app.hy.misc.view.RatioFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityRentAccountDetailsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Button btnRent;
    @NonNull
    public final RatioFrameLayout containerBanner;
    @NonNull
    public final LinearLayout containerBottom;
    /**
     * Binding of the included content layout rather than a plain view; the views inside it are
     * reached through this object.
     */
    @NonNull
    public final LayoutRentAccountDetailsContentBinding containerContent;
    @NonNull
    public final FrameLayout containerTitle;
    @NonNull
    public final FrameLayout containerTitleTop;
    @NonNull
    public final FrameLayout containerToolbar;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final TextView tvPagerIndicator;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager viewPagerTop;
    /**
     * Alpha value that the subclass reads when it rebinds; it stays null until setConvertAlpha is
     * called.
     */
    @Bindable
    protected Float mConvertAlpha;
    /**
     * Back action listener; null until set, and the subclass hands whatever is held here to its
     * views on the next pass.
     */
    @Bindable
    protected View.OnClickListener mOnBackClickListener;

    /**
     * Receives views the subclass has already resolved from the inflated hierarchy, in a fixed
     * argument order that must match the subclass's call.
     */
    protected ActivityRentAccountDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, Button btnRent, RatioFrameLayout containerBanner, LinearLayout containerBottom, LayoutRentAccountDetailsContentBinding containerContent, FrameLayout containerTitle, FrameLayout containerTitleTop, FrameLayout containerToolbar, CoordinatorLayout coordinatorLayout, Toolbar toolbar, CollapsingToolbarLayout toolbarLayout, TextView tvPagerIndicator, TextView tvTitle, ViewPager viewPagerTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnRent = btnRent;
        this.containerBanner = containerBanner;
        this.containerBottom = containerBottom;
        this.containerContent = containerContent;
        // Ties the included binding to this one so the subclass can invalidate, execute and hand
        // the lifecycle owner to it as part of its own work.
        setContainedBinding(this.containerContent);;
        this.containerTitle = containerTitle;
        this.containerTitleTop = containerTitleTop;
        this.containerToolbar = containerToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.tvPagerIndicator = tvPagerIndicator;
        this.tvTitle = tvTitle;
        this.viewPagerTop = viewPagerTop;
    }

    /**
     * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind;
     * the getter below only returns the stored field.
     */
    public abstract void setConvertAlpha(@Nullable Float ConvertAlpha);

    @Nullable
    public Float getConvertAlpha() {
        return mConvertAlpha;
    }

    public abstract void setOnBackClickListener(@Nullable View.OnClickListener onBackClickListener);

    @Nullable
    public View.OnClickListener getOnBackClickListener() {
        return mOnBackClickListener;
    }

    /**
     * Inflates the layout under root with the default component; with attachToRoot false, root
     * only supplies layout parameters.
     */
    @NonNull
    public static ActivityRentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityRentAccountDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_rent_account_details, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned root is detached and gets no layout parameters from
     * a parent.
     */
    @NonNull
    public static ActivityRentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityRentAccountDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_rent_account_details, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout; the view is expected to be that layout's
     * root, since the layout id is passed along with it.
     */
    public static ActivityRentAccountDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRentAccountDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRentAccountDetailsBinding)bind(component, view, R.layout.activity_rent_account_details);
    }
}
