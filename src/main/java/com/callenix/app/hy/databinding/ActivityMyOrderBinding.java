/*
 * Abstract binding for the activity_my_order layout that exposes the back button, title frame,
 * RadioGroup rg with rbRent and rbYuewan, and ViewPager. It holds two bindable listener variables
 * with public getters. Their setters are abstract, so the subclass can record a dirty bit when a
 * listener changes. The static inflate and bind methods work like those of the other layout
 * bindings, through ViewDataBinding with the layout id.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.callenix.app.hy.R;

public abstract class ActivityMyOrderBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final FrameLayout layoutTitle;

    @NonNull
    public final RadioButton rbRent;

    @NonNull
    public final RadioButton rbYuewan;

    @NonNull
    public final RadioGroup rg;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Written only through the abstract setter, so each change goes through the subclass's dirty
     * tracking. The getter returns null until a listener is set.
     */
    @Bindable
    protected CompoundButton.OnCheckedChangeListener mOnCheckChangeListener;

    /**
     * Click listener shared by both radio buttons once the subclass applies it.
     */
    @Bindable
    protected View.OnClickListener mOnRadioButtonClickListener;

    protected ActivityMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton btnBack, FrameLayout layoutTitle, RadioButton rbRent, RadioButton rbYuewan,
        RadioGroup rg, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.layoutTitle = layoutTitle;
        this.rbRent = rbRent;
        this.rbYuewan = rbYuewan;
        this.rg = rg;
        this.viewPager = viewPager;
    }

    /**
     * ActivityMyOrderBindingImpl stores the value, sets bit 0x1, notifies variable id 24 and
     * requests a rebind.
     */
    public abstract void setOnCheckChangeListener(@Nullable CompoundButton.OnCheckedChangeListener onCheckChangeListener);

    @Nullable
    public CompoundButton.OnCheckedChangeListener getOnCheckChangeListener() {
        return mOnCheckChangeListener;
    }

    /**
     * ActivityMyOrderBindingImpl stores the value, sets bit 0x2, notifies variable id 69 and
     * requests a rebind.
     */
    public abstract void setOnRadioButtonClickListener(@Nullable View.OnClickListener onRadioButtonClickListener);

    @Nullable
    public View.OnClickListener getOnRadioButtonClickListener() {
        return mOnRadioButtonClickListener;
    }

    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot follows LayoutInflater's meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Resolves the layout by its id and returns the matching binding object.
        return ViewDataBinding.<ActivityMyOrderBinding>inflateInternal(inflater, R.layout.activity_my_order, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the returned root is not attached anywhere.
        return ViewDataBinding.<ActivityMyOrderBinding>inflateInternal(inflater, R.layout.activity_my_order, null, false, component);
    }

    public static ActivityMyOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated activity_my_order view in its binding.
        return (ActivityMyOrderBinding)bind(component, view, R.layout.activity_my_order);
    }
}
