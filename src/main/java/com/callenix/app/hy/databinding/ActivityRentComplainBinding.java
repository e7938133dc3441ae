/*
 * Exposes the views of the rent complaint layout as typed, non-null fields and carries one
 * bindable Boolean, the uploaded flag, which decides which upload controls are visible. Callers
 * get an instance through the static inflate or bind methods, which select the
 * activity_rent_complain layout resource and return the concrete subclass. After that they change
 * the flag through setUploaded, which the subclass implements by marking the value dirty and
 * scheduling a rebind. The view fields are assigned once in the constructor and never reassigned.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.app.hy.R;

public abstract class ActivityRentComplainBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final View btnDelete;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final View btnUpload;

  @NonNull
  public final LinearLayout containerUpload;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerComplainType;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvPriceMain;

  @NonNull
  public final TextView tvReasonLength;

  @NonNull
  public final TextView tvReasonLengthMax;

  /**
   * Backing value for setUploaded and getUploaded. Null is allowed, and the concrete binding
   * treats null like false when it chooses visibility.
   */
  @Bindable
  protected Boolean mUploaded;

  /**
   * Receives views the subclass has already located and cast, in the same order as the fields.
   * _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected ActivityRentComplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, View btnDelete, Button btnSubmit, View btnUpload,
      LinearLayout containerUpload, EditText etReason, ImageView ivIcon, ImageView ivScreenshot,
      FrameLayout layoutTitle, RecyclerView recyclerComplainType, TextView tvAccountName,
      TextView tvPriceMain, TextView tvReasonLength, TextView tvReasonLengthMax) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnSubmit = btnSubmit;
    this.btnUpload = btnUpload;
    this.containerUpload = containerUpload;
    this.etReason = etReason;
    this.ivIcon = ivIcon;
    this.ivScreenshot = ivScreenshot;
    this.layoutTitle = layoutTitle;
    this.recyclerComplainType = recyclerComplainType;
    this.tvAccountName = tvAccountName;
    this.tvPriceMain = tvPriceMain;
    this.tvReasonLength = tvReasonLength;
    this.tvReasonLengthMax = tvReasonLengthMax;
  }

  /**
   * Implemented by the concrete binding, which stores the value, sets a dirty bit and requests a
   * rebind. Visibility therefore changes in a later rebind pass, not inside this call.
   */
  public abstract void setUploaded(@Nullable Boolean uploaded);

  @Nullable
  public Boolean getUploaded() {
    return mUploaded;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the inflated layout is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityRentComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRentComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRentComplainBinding>inflateInternal(inflater, R.layout.activity_rent_complain, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view has no parent layout parameters until the
   * caller attaches it.
   */
  @NonNull
  public static ActivityRentComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRentComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRentComplainBinding>inflateInternal(inflater, R.layout.activity_rent_complain, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_rent_complain, using the default
   * component.
   */
  public static ActivityRentComplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRentComplainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRentComplainBinding)bind(component, view, R.layout.activity_rent_complain);
  }
}
