/*
 * Exposes the views of layout_sex_select_dialog: the confirm Button, the rbMale and rbFemale radio
 * buttons, and the plain Views btnSpaceMale and btnSpaceFemale. It declares no data variables, so
 * callers wire listeners and checked state on these fields directly. The inflate overloads create
 * the layout and the bind overloads wrap an existing view. In every case ViewDataBinding
 * constructs the concrete subclass.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binding for the sex picker dialog: the two choices, their tap areas and confirm.
 */
public abstract class LayoutSexSelectDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as View, so only View methods such as setOnClickListener are available on it without a
   * cast.
   */
  @NonNull
  public final View btnSpaceFemale;

  @NonNull
  public final View btnSpaceMale;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  /**
   * Each parameter is stored once. The subclass supplies them in this parameter order from its
   * slot array.
   */
  protected LayoutSexSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, View btnSpaceFemale, View btnSpaceMale, RadioButton rbFemale,
      RadioButton rbMale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnSpaceFemale = btnSpaceFemale;
    this.btnSpaceMale = btnSpaceMale;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
  }

  @NonNull
  public static LayoutSexSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the inflated root is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSexSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_sex_select_dialog and returns its binding.
    return ViewDataBinding.<LayoutSexSelectDialogBinding>inflateInternal(inflater, R.layout.layout_sex_select_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSexSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the dialog layout is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSexSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout params are not resolved against a container.
    return ViewDataBinding.<LayoutSexSelectDialogBinding>inflateInternal(inflater, R.layout.layout_sex_select_dialog, null, false, component);
  }

  public static LayoutSexSelectDialogBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSexSelectDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for the root of layout_sex_select_dialog, because the lookup goes by
    // that layout id.
    return (LayoutSexSelectDialogBinding)bind(component, view, R.layout.layout_sex_select_dialog);
  }
}
