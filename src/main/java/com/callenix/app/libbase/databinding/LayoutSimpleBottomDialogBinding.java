/*
 * Exposes the two buttons of the simple bottom dialog layout together with three bound values: the
 * confirm button's text and the confirm and close click listeners. The static inflate and bind
 * factories all target the same layout resource and return the subclass the data binding runtime
 * registers for it. The setters are abstract so that subclass can flag each change and apply it on
 * its next binding pass, while the getters return the stored fields.
 */
package com.callenix.app.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.libbase.R;

public abstract class LayoutSimpleBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Text for the confirm button; it is null until setConfirmText is called.
   */
  @Bindable
  protected CharSequence mConfirmText;

  /**
   * The concrete binding attaches this listener to btnCancel; the layout has no separate close
   * view with a field here.
   */
  @Bindable
  protected OnClickListener mOnCloseClickListener;

  @Bindable
  protected OnClickListener mOnConfirmClickListener;

  /**
   * Only the two buttons are passed in, so no other view of the layout gets a field.
   */
  protected LayoutSimpleBottomDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  public abstract void setConfirmText(@Nullable CharSequence confirmText);

  @Nullable
  public CharSequence getConfirmText() {
    return mConfirmText;
  }

  public abstract void setOnCloseClickListener(@Nullable OnClickListener onCloseClickListener);

  @Nullable
  public OnClickListener getOnCloseClickListener() {
    return mOnCloseClickListener;
  }

  public abstract void setOnConfirmClickListener(@Nullable OnClickListener onConfirmClickListener);

  @Nullable
  public OnClickListener getOnConfirmClickListener() {
    return mOnConfirmClickListener;
  }

  @NonNull
  public static LayoutSimpleBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent, which is null unless an app has registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_simple_bottom_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutSimpleBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout and chooses the binding class registered for it; root is
    // attached to only when attachToRoot is true.
    return ViewDataBinding.<LayoutSimpleBottomDialogBinding>inflateInternal(inflater, R.layout.layout_simple_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSimpleBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_simple_bottom_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutSimpleBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back detached.
    return ViewDataBinding.<LayoutSimpleBottomDialogBinding>inflateInternal(inflater, R.layout.layout_simple_bottom_dialog, null, false, component);
  }

  public static LayoutSimpleBottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutSimpleBottomDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime looks up the binding for this layout id and the view's tag, and the result is
    // cast to this type.
    return (LayoutSimpleBottomDialogBinding)bind(component, view, R.layout.layout_simple_bottom_dialog);
  }
}
