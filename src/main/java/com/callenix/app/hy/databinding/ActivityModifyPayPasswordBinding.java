/*
 * Declares the view fields and the bindable viewmodel for the pay password change layout, plus
 * static helpers that inflate it or wrap an existing view in its binding. The inflate overloads
 * all reach inflateInternal with activity_modify_pay_password, and the variants without a
 * component fill in DataBindingUtil's default component. setViewmodel is left to a generated
 * subclass, which passes the views to the protected constructor.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;
import com.callenix.app.hy.mine.viewmodel.ModifyPayPasswordViewModel;

public abstract class ActivityModifyPayPasswordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImageView;
    @NonNull
    public final TextView forgetPasswordTextView;
    @NonNull
    public final ConstraintLayout mConstraintLayout;
    @NonNull
    public final EditText newPasswordEditText;
    @NonNull
    public final Button okButton;
    @NonNull
    public final EditText passwordEditText;
    @NonNull
    public final CheckBox passwordInvisibleCheckBox;
    @NonNull
    public final ImageView v1;
    /**
     * Holds the viewmodel given to the subclass's setViewmodel and is returned unchanged by
     * getViewmodel; it stays null until set.
     */
    @Bindable
    protected ModifyPayPasswordViewModel mViewmodel;

    /**
     * The base class reserves _localFieldCount observed-field slots; each view argument is kept in
     * its matching final field without checks.
     */
    protected ActivityModifyPayPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImageView, TextView forgetPasswordTextView, ConstraintLayout mConstraintLayout
        , EditText newPasswordEditText, Button okButton, EditText passwordEditText
        , CheckBox passwordInvisibleCheckBox, ImageView v1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImageView = backImageView;
        this.forgetPasswordTextView = forgetPasswordTextView;
        this.mConstraintLayout = mConstraintLayout;
        this.newPasswordEditText = newPasswordEditText;
        this.okButton = okButton;
        this.passwordEditText = passwordEditText;
        this.passwordInvisibleCheckBox = passwordInvisibleCheckBox;
        this.v1 = v1;
    }
    public abstract void setViewmodel(@Nullable ModifyPayPasswordViewModel viewmodel);
    @Nullable
    public ModifyPayPasswordViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityModifyPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityModifyPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; with attachToRoot true the inflated view is added to root.
        return ViewDataBinding.<ActivityModifyPayPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_pay_password, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityModifyPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityModifyPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so layout params on the root element are not resolved against
        // any container.
        return ViewDataBinding.<ActivityModifyPayPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_pay_password, null, false, component);
    }
    public static ActivityModifyPayPasswordBinding bind(@NonNull View view) {
        // The default component is null when the app never set one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityModifyPayPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for this layout id; a view from another layout
        // would not yield this type.
        return (ActivityModifyPayPasswordBinding)bind(component, view, R.layout.activity_modify_pay_password);
    }
}
