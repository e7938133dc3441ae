/*
 * Typed view holder for the activity_contact_customer layout. The constructor stores the back
 * image, two text views and the root ConstraintLayout as final fields. It declares no data
 * variables. The static inflate and bind overloads are the ways to get an instance, and their
 * short forms fill in DataBindingUtil's default component.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

public abstract class ActivityContactCustomerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView customerPlayWithTextView;

  @NonNull
  public final TextView customerRentAccountTextView;

  /**
   * A public view field despite its m prefix: the layout root, whose top padding the
   * implementation sets on each full rebind.
   */
  @NonNull
  public final ConstraintLayout mConstraintLayout;

  /**
   * The two TextView parameters share a type, so passing them in swapped order would compile and
   * run but mix up the fields.
   */
  protected ActivityContactCustomerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImageView, TextView customerPlayWithTextView,
      TextView customerRentAccountTextView, ConstraintLayout mConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.customerPlayWithTextView = customerPlayWithTextView;
    this.customerRentAccountTextView = customerRentAccountTextView;
    this.mConstraintLayout = mConstraintLayout;
  }

  @NonNull
  public static ActivityContactCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_contact_customer, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityContactCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_contact_customer and returns its binding.
    return ViewDataBinding.<ActivityContactCustomerBinding>inflateInternal(inflater, R.layout.activity_contact_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_contact_customer, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityContactCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContactCustomerBinding>inflateInternal(inflater, R.layout.activity_contact_customer, null, false, component);
  }

  public static ActivityContactCustomerBinding bind(@NonNull View view) {
    // Wraps an existing hierarchy instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityContactCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from activity_contact_customer.
    return (ActivityContactCustomerBinding)bind(component, view, R.layout.activity_contact_customer);
  }
}
