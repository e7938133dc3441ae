/*
 * Declares the typed handle for the layout_team_data_pic_upload_item layout, which exposes no view
 * fields and only a bindable container-click listener. The inflate and bind overloads without a
 * component fetch DataBindingUtil's default component. They then defer to the @Deprecated forms,
 * which call ViewDataBinding's inflateInternal or bind with this layout's id and cast the result.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

public abstract class LayoutTeamDataPicUploadItemBinding extends ViewDataBinding {
  /**
   * Null until a subclass stores a listener; getOnContainerClickListener returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mOnContainerClickListener;

  /**
   * Takes no view parameters because this class exposes no child views; only the observed-field
   * count reaches ViewDataBinding.
   */
  protected LayoutTeamDataPicUploadItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnContainerClickListener(
      @Nullable View.OnClickListener onContainerClickListener);

  @Nullable
  public View.OnClickListener getOnContainerClickListener() {
    return mOnContainerClickListener;
  }

  @NonNull
  public static LayoutTeamDataPicUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTeamDataPicUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true. root may be null, in which case no parent
    // layout params apply.
    return ViewDataBinding.<LayoutTeamDataPicUploadItemBinding>inflateInternal(inflater, R.layout.layout_team_data_pic_upload_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTeamDataPicUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTeamDataPicUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<LayoutTeamDataPicUploadItemBinding>inflateInternal(inflater, R.layout.layout_team_data_pic_upload_item, null, false, component);
  }

  public static LayoutTeamDataPicUploadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTeamDataPicUploadItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view.
    return (LayoutTeamDataPicUploadItemBinding)bind(component, view, R.layout.layout_team_data_pic_upload_item);
  }
}
