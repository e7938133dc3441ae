/*
 * Gives typed entry points to the activity_notice_system layout, whose binding exposes no view
 * fields. Inflate overloads without a component fill in DataBindingUtil's default component and
 * forward to the deprecated overload, which calls inflateInternal with this layout id. bind does
 * the same for a view that is already inflated.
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

/**
 * Binding for the system notice screen; it has no views with ids.
 */
public abstract class ActivityNoticeSystemBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout has no views with ids; the field count goes
   * straight to ViewDataBinding.
   */
  protected ActivityNoticeSystemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityNoticeSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticeSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent; with false the parent only
    // supplies layout params.
    return ViewDataBinding.<ActivityNoticeSystemBinding>inflateInternal(inflater, R.layout.activity_notice_system, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoticeSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticeSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root comes back unattached and without parent layout
    // params.
    return ViewDataBinding.<ActivityNoticeSystemBinding>inflateInternal(inflater, R.layout.activity_notice_system, null, false, component);
  }

  public static ActivityNoticeSystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoticeSystemBinding bind(@NonNull View view, @Nullable Object component) {
    // Has ViewDataBinding build the binding for this layout id on the given view and casts the
    // result to this type.
    return (ActivityNoticeSystemBinding)bind(component, view, R.layout.activity_notice_system);
  }
}
