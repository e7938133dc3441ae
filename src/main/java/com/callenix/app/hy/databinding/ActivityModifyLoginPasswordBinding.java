/*
 * Declares the typed view fields and the bindable viewmodel for the login password change layout,
 * with static factories that inflate or bind that layout through the data binding library. Every
 * inflate overload ends in inflateInternal with the same layout id, and each overload without a
 * component forwards to its sibling using the default component. A generated subclass supplies
 * setViewmodel and fills the fields through the protected constructor.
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
import com.callenix.app.hy.mine.viewmodel.ModifyLoginPasswordViewModel;

public abstract class ActivityModifyLoginPasswordBinding extends ViewDataBinding {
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
     * Set only through the subclass's setViewmodel, and read back by getViewmodel and by the
     * subclass when it binds views or handles text and click events.
     */
    @Bindable
    protected ModifyLoginPasswordViewModel mViewmodel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * view arguments are stored as they are in the final fields.
     */
    protected ActivityModifyLoginPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    /**
     * Implemented by the generated subclass, which also marks the binding dirty and requests a
     * rebind.
     */
    public abstract void setViewmodel(@Nullable ModifyLoginPasswordViewModel viewmodel);
    @Nullable
    public ModifyLoginPasswordViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityModifyLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, which is null if none was
        // ever set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityModifyLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityModifyLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_login_password, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityModifyLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityModifyLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated root is not attached
        // anywhere.
        return ViewDataBinding.<ActivityModifyLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_login_password, null, false, component);
    }
    public static ActivityModifyLoginPasswordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityModifyLoginPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The static ViewDataBinding.bind looks up the binding for the given layout id; the cast
        // assumes the view was inflated from that layout.
        return (ActivityModifyLoginPasswordBinding)bind(component, view, R.layout.activity_modify_login_password);
    }
}
