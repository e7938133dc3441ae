/*
 * Declares the view holder for a tab that shows a picture and carries two nullable Boolean
 * variables, selected and video. The concrete subclass implements the setters, which store the
 * value, flag it dirty and schedule a rebind. The getters only return the stored value. The static
 * factories inflate or bind R.layout.layout_cloud_game_tab_view and cast the result to this type.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binding for a cloud game tab: picture, video mark, selected state.
 */
public abstract class LayoutCloudGameTabViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  /**
   * The last value passed to setSelected. It can be null, which the view shows as not selected.
   */
  @Bindable
  protected Boolean mSelected;

  /**
   * The last value passed to setVideo. It can be null, which the view treats as false.
   */
  @Bindable
  protected Boolean mVideo;

  /**
   * Only ivPic is exposed as a field; the other views of this layout stay private to the subclass.
   */
  protected LayoutCloudGameTabViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
  }

  /**
   * Each implementation must also mark its own dirty bit, or the new value will not reach the view
   * on the next rebind.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    // Returns the stored object as it was passed, so null comes back as null rather than false.
    return mSelected;
  }

  public abstract void setVideo(@Nullable Boolean video);

  @Nullable
  public Boolean getVideo() {
    return mVideo;
  }

  @NonNull
  public static LayoutCloudGameTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCloudGameTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal, which inflates the layout and returns the binding built for
    // it.
    return ViewDataBinding.<LayoutCloudGameTabViewBinding>inflateInternal(inflater, R.layout.layout_cloud_game_tab_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCloudGameTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCloudGameTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the tab root's layout_ attributes are not applied by LayoutInflater.
    return ViewDataBinding.<LayoutCloudGameTabViewBinding>inflateInternal(inflater, R.layout.layout_cloud_game_tab_view, null, false, component);
  }

  public static LayoutCloudGameTabViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCloudGameTabViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding created for this layout id extends this class.
    return (LayoutCloudGameTabViewBinding)bind(component, view, R.layout.layout_cloud_game_tab_view);
  }
}
