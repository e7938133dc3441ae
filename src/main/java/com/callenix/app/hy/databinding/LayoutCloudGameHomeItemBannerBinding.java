/*
 * Gives typed access to the Banner view in layout_cloud_game_home_item_banner. An instance comes
 * either from an inflate overload, which creates the view, or from bind, which wraps a view that
 * is already inflated. In both cases ViewDataBinding builds the implementation, which passes the
 * found Banner to the protected constructor, where the field is set once.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;
import com.youth.banner.Banner;

/**
 * Binding for the cloud game home banner row.
 */
public abstract class LayoutCloudGameHomeItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner cloudBanner;

  /**
   * The implementation supplies 0 for _localFieldCount because the layout observes no fields,
   * along with the Banner read from its slot 1.
   */
  protected LayoutCloudGameHomeItemBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner cloudBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudBanner = cloudBanner;
  }

  @NonNull
  public static LayoutCloudGameHomeItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCloudGameHomeItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. With false, root only supplies layout parameters
    // and may be null.
    return ViewDataBinding.<LayoutCloudGameHomeItemBannerBinding>inflateInternal(inflater, R.layout.layout_cloud_game_home_item_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCloudGameHomeItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCloudGameHomeItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller places the returned view.
    return ViewDataBinding.<LayoutCloudGameHomeItemBannerBinding>inflateInternal(inflater, R.layout.layout_cloud_game_home_item_banner, null, false, component);
  }

  public static LayoutCloudGameHomeItemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCloudGameHomeItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from layout_cloud_game_home_item_banner for the cast to
    // hold.
    return (LayoutCloudGameHomeItemBannerBinding)bind(component, view, R.layout.layout_cloud_game_home_item_banner);
  }
}
