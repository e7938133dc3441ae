/*
 * Base binding for activity_simple_trim_image. It holds the crop view, the crop box image and the
 * cancel and confirm text views, and it offers static factories that inflate that layout or bind a
 * view that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with the same layout id, so the concrete subclass comes from the data binding mapper rather than
 * from this class.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;
import com.callenix.app.hy.misc.scissors.CropView;
import com.callenix.app.libbase.widget.RatioImageView;

/**
 * Binding for the image trim screen: crop view and its two buttons.
 */
public abstract class ActivitySimpleTrimImageBinding extends ViewDataBinding {
  @NonNull
  public final RatioImageView ivCropBox;

  @NonNull
  public final TextView simpleTrimImageCancelBtn;

  @NonNull
  public final TextView simpleTrimImageConfirmBtn;

  @NonNull
  public final CropView simpleTrimImageCropView;

  /**
   * Receives the views that the subclass has already located and keeps them in final fields.
   * _localFieldCount is the number of observables the subclass tracks.
   */
  protected ActivitySimpleTrimImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RatioImageView ivCropBox, TextView simpleTrimImageCancelBtn,
      TextView simpleTrimImageConfirmBtn, CropView simpleTrimImageCropView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCropBox = ivCropBox;
    this.simpleTrimImageCancelBtn = simpleTrimImageCancelBtn;
    this.simpleTrimImageConfirmBtn = simpleTrimImageConfirmBtn;
    this.simpleTrimImageCropView = simpleTrimImageCropView;
  }

  @NonNull
  public static ActivitySimpleTrimImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleTrimImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySimpleTrimImageBinding>inflateInternal(inflater, R.layout.activity_simple_trim_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimpleTrimImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleTrimImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is built standalone and never attached
    // to a container.
    return ViewDataBinding.<ActivitySimpleTrimImageBinding>inflateInternal(inflater, R.layout.activity_simple_trim_image, null, false, component);
  }

  public static ActivitySimpleTrimImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimpleTrimImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id.
    return (ActivitySimpleTrimImageBinding)bind(component, view, R.layout.activity_simple_trim_image);
  }
}
