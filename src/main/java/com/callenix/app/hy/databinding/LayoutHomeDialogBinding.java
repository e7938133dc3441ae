/*
 * Binds the home dialog layout, exposing its one image view and no bindable variables. The static
 * helpers inflate R.layout.layout_home_dialog or bind an existing view, and the overloads that
 * take no component supply DataBindingUtil.getDefaultComponent().
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

public abstract class LayoutHomeDialogBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView ivHome;
  /**
   * After the superclass setup the constructor only stores ivHome; the class is abstract, so
   * creating the binding itself is left to a subclass.
   */
  protected LayoutHomeDialogBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView ivHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHome = ivHome;
  }
  @NonNull
  public static LayoutHomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the returned binding's root is already a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutHomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeDialogBinding>inflateInternal(inflater, R.layout.layout_home_dialog, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutHomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutHomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeDialogBinding>inflateInternal(inflater, R.layout.layout_home_dialog, null, false, component);
  }
  @NonNull
  public static LayoutHomeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutHomeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from layout_home_dialog, whose id is passed for
    // the lookup.
    return (LayoutHomeDialogBinding)bind(component, view, R.layout.layout_home_dialog);
  }
}
