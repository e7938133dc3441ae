/*
 * Gives typed access to the Banner widget from the com.youth.banner library that forms the rent
 * home list's banner row, and the static ways to create it. The inflate overloads load
 * layout_rent_home_item_banner through inflateInternal, and the bind overloads adopt a view
 * already inflated from it. No variables exist, so banner data and callbacks are configured on
 * rentBanner directly.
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
 * Binding for the banner row of the rent home list.
 */
public abstract class LayoutRentHomeItemBannerBinding extends ViewDataBinding {
  /**
   * Supplied by the subclass from slot 1 of its mapped views.
   */
  @NonNull
  public final Banner rentBanner;

  protected LayoutRentHomeItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner rentBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rentBanner = rentBanner;
  }

  @NonNull
  public static LayoutRentHomeItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRentHomeItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is only forwarded; the non-deprecated overload passes DataBindingUtil's
    // default here.
    return ViewDataBinding.<LayoutRentHomeItemBannerBinding>inflateInternal(inflater, R.layout.layout_rent_home_item_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRentHomeItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRentHomeItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the row is returned unattached.
    return ViewDataBinding.<LayoutRentHomeItemBannerBinding>inflateInternal(inflater, R.layout.layout_rent_home_item_banner, null, false, component);
  }

  public static LayoutRentHomeItemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRentHomeItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must be this layout's root.
    return (LayoutRentHomeItemBannerBinding)bind(component, view, R.layout.layout_rent_home_item_banner);
  }
}
