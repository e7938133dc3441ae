/*
 * Exposes the views of activity_edit_profile_signature as final fields, with static entry points
 * that inflate the layout or attach to an existing root. Every inflate overload ends in
 * inflateInternal with this layout id. bind casts the result for a view already inflated. The
 * overloads without a component use DataBindingUtil's default component. Unlike the nickname
 * binding, this one has no clear button field.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binding for the signature editor: input and save views.
 */
public abstract class ActivityEditProfileSignatureBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final TextView tvInputLength;

  /**
   * The views arrive already cast, in this fixed order. _localFieldCount tells the base class how
   * many observed fields the subclass tracks.
   */
  protected ActivityEditProfileSignatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, Button btnSave, EditText etInput,
      FrameLayout layoutTitle, TextView tvInputLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.etInput = etInput;
    this.layoutTitle = layoutTitle;
    this.tvInputLength = tvInputLength;
  }

  @NonNull
  public static ActivityEditProfileSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the default component keeps this in step with the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileSignatureBinding>inflateInternal(inflater, R.layout.activity_edit_profile_signature, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProfileSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is attached nowhere.
    return ViewDataBinding.<ActivityEditProfileSignatureBinding>inflateInternal(inflater, R.layout.activity_edit_profile_signature, null, false, component);
  }

  public static ActivityEditProfileSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProfileSignatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for the root of this layout. The layout id selects which binding the
    // base class builds.
    return (ActivityEditProfileSignatureBinding)bind(component, view, R.layout.activity_edit_profile_signature);
  }
}
