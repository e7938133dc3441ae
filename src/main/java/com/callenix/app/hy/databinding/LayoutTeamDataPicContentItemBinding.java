/*
 * Exposes the RatioImageView of layout_team_data_pic_content_item and holds two variables. One is
 * a container click listener. The other is a nullable Boolean that decides whether the
 * invalid-mark view is shown. The inflate and bind overloads produce the concrete binding. Callers
 * load the picture into ivPic themselves and set the two variables, which the subclass applies on
 * its next binding pass.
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
import com.callenix.app.libbase.widget.RatioImageView;

/**
 * Binding for one picture of the team data pictures; the variables take clicks and show the invalid mark.
 */
public abstract class LayoutTeamDataPicContentItemBinding extends ViewDataBinding {
  @NonNull
  public final RatioImageView ivPic;

  /**
   * It stays null until set, and binding null removes the listener from the inner container.
   */
  @Bindable
  protected View.OnClickListener mOnContainerClickListener;

  /**
   * Boxed, so it may be null. The subclass unboxes null as false, which hides the mark.
   */
  @Bindable
  protected Boolean mShowInvalid;

  protected LayoutTeamDataPicContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatioImageView ivPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
  }

  /**
   * This only stores the listener and marks it dirty. The view changes on the next pass.
   */
  public abstract void setOnContainerClickListener(@Nullable View.OnClickListener onContainerClickListener);

  @Nullable
  public View.OnClickListener getOnContainerClickListener() {
    return mOnContainerClickListener;
  }

  /**
   * Passing null behaves like passing false when the pass runs.
   */
  public abstract void setShowInvalid(@Nullable Boolean showInvalid);

  @Nullable
  public Boolean getShowInvalid() {
    return mShowInvalid;
  }

  @NonNull
  public static LayoutTeamDataPicContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTeamDataPicContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_team_data_pic_content_item and returns its binding.
    return ViewDataBinding.<LayoutTeamDataPicContentItemBinding>inflateInternal(inflater, R.layout.layout_team_data_pic_content_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTeamDataPicContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTeamDataPicContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTeamDataPicContentItemBinding>inflateInternal(inflater, R.layout.layout_team_data_pic_content_item, null, false, component);
  }

  public static LayoutTeamDataPicContentItemBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTeamDataPicContentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for the root of layout_team_data_pic_content_item.
    return (LayoutTeamDataPicContentItemBinding)bind(component, view, R.layout.layout_team_data_pic_content_item);
  }
}
