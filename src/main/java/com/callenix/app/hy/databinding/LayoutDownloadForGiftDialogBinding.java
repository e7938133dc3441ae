/*
 * Gives typed access to the close button and the two action buttons of
 * layout_download_for_gift_dialog, and provides the ways to inflate or attach the binding. Each
 * overload without a component looks up DataBindingUtil's default component and calls the overload
 * that takes one. That overload gives this layout id to the library, which builds the concrete
 * binding. No values are bound, so callers attach click listeners to the public button fields
 * themselves.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binding for the download-for-gift dialog and its buttons.
 */
public abstract class LayoutDownloadForGiftDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClickReceive;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnGoNext;

  protected LayoutDownloadForGiftDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClickReceive, ImageButton btnClose, Button btnGoNext) {
    // The base class stores the component, root and observed-field count. The buttons are stored
    // as final fields and never change after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClickReceive = btnClickReceive;
    this.btnClose = btnClose;
    this.btnGoNext = btnGoNext;
  }

  @NonNull
  public static LayoutDownloadForGiftDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The usual entry point. It uses the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDownloadForGiftDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values go to the library unchanged. With attachToRoot true the
    // dialog view is added to root immediately.
    return ViewDataBinding.<LayoutDownloadForGiftDialogBinding>inflateInternal(inflater, R.layout.layout_download_for_gift_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDownloadForGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component for the parentless inflate path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDownloadForGiftDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return a detached view, which can then be handed to a
    // dialog as its content.
    return ViewDataBinding.<LayoutDownloadForGiftDialogBinding>inflateInternal(inflater, R.layout.layout_download_for_gift_dialog, null, false, component);
  }

  public static LayoutDownloadForGiftDialogBinding bind(@NonNull View view) {
    // For a view that is already inflated. The default component is added before delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDownloadForGiftDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds the binding recorded on this view or creates one for this layout id. The
    // result is cast to this type.
    return (LayoutDownloadForGiftDialogBinding)bind(component, view, R.layout.layout_download_for_gift_dialog);
  }
}
