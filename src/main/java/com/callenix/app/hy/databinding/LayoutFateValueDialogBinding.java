/*
 * Exposes the views of the fate value dialog as final fields: a close button, play and switch
 * buttons, a photo and two text views. Callers fill these views and attach click handlers
 * themselves, since the binding has no variables. Instances come only from the static inflate or
 * bind methods, which hand R.layout.layout_fate_value_dialog to ViewDataBinding so that it
 * constructs the concrete subclass.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binding for the fate value dialog.
 */
public abstract class LayoutFateValueDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnSwitch;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvFateValue;

  @NonNull
  public final TextView tvRemainHint;

  /**
   * Takes the views in field-name order, which differs from their slot order in the layout; the
   * subclass does that translation.
   */
  protected LayoutFateValueDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose, Button btnPlay, Button btnSwitch, ImageView ivPhoto,
      TextView tvFateValue, TextView tvRemainHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnPlay = btnPlay;
    this.btnSwitch = btnSwitch;
    this.ivPhoto = ivPhoto;
    this.tvFateValue = tvFateValue;
    this.tvRemainHint = tvRemainHint;
  }

  @NonNull
  public static LayoutFateValueDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFateValueDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout parameters; with attachToRoot true the inflated
    // view is also added to root before the binding is returned.
    return ViewDataBinding.<LayoutFateValueDialogBinding>inflateInternal(inflater, R.layout.layout_fate_value_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFateValueDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout parameters are not applied until the caller
    // adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFateValueDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutFateValueDialogBinding>inflateInternal(inflater, R.layout.layout_fate_value_dialog, null, false, component);
  }

  public static LayoutFateValueDialogBinding bind(@NonNull View view) {
    // Binds to a dialog view already inflated from this layout rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFateValueDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates with the layout id so the result is the binding built for
    // R.layout.layout_fate_value_dialog.
    return (LayoutFateValueDialogBinding)bind(component, view, R.layout.layout_fate_value_dialog);
  }
}
