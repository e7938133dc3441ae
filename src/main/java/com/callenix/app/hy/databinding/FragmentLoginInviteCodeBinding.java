/*
 * Exposes the views of the fragment_login_invite_code layout as final public fields: two images,
 * three text views and one edit field, read by callers after they inflate or bind. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and every bind overload
 * ends in ViewDataBinding.bind. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), the value set through
 * DataBindingUtil.setDefaultComponent.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

public abstract class FragmentLoginInviteCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView loginInviteCodeBgIv;

  @NonNull
  public final TextView loginInviteCodeCancelBtn;

  @NonNull
  public final TextView loginInviteCodeConfirmBtn;

  /**
   * Entered text is read through getText(); the field is final, so a reference taken once stays
   * the same view while the binding lives.
   */
  @NonNull
  public final EditText loginInviteCodeEtv;

  @NonNull
  public final TextView loginInviteCodeTitle;

  /**
   * The parameter order follows the field order, not the slot numbers in the subclass's id table,
   * so the subclass casts each slot to the matching position.
   */
  protected FragmentLoginInviteCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImg, ImageView loginInviteCodeBgIv,
      TextView loginInviteCodeCancelBtn, TextView loginInviteCodeConfirmBtn,
      EditText loginInviteCodeEtv, TextView loginInviteCodeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.loginInviteCodeBgIv = loginInviteCodeBgIv;
    this.loginInviteCodeCancelBtn = loginInviteCodeCancelBtn;
    this.loginInviteCodeConfirmBtn = loginInviteCodeConfirmBtn;
    this.loginInviteCodeEtv = loginInviteCodeEtv;
    this.loginInviteCodeTitle = loginInviteCodeTitle;
  }

  @NonNull
  public static FragmentLoginInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. Whether root only lends layout parameters or also receives the
    // tree is decided by attachToRoot, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link DataBindingUtil#setDefaultComponent} to set the default binding
   * component if needed.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginInviteCodeBinding>inflateInternal(inflater, R.layout.fragment_login_invite_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller has to place getRoot() into a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link DataBindingUtil#setDefaultComponent} to set the default binding
   * component if needed.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the tree is built standalone, and layout
    // parameters set in the XML root may be dropped until it is added to a parent.
    return ViewDataBinding.<FragmentLoginInviteCodeBinding>inflateInternal(inflater, R.layout.fragment_login_invite_code, null, false, component);
  }

  public static FragmentLoginInviteCodeBinding bind(@NonNull View view) {
    // view should be the root of a fragment_login_invite_code tree, because the binding is
    // resolved against that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link DataBindingUtil#setDefaultComponent} to set the default binding
   * component if needed.
   */
  @Deprecated
  public static FragmentLoginInviteCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginInviteCodeBinding)bind(component, view, R.layout.fragment_login_invite_code);
  }
}
