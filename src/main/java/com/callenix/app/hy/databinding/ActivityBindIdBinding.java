/*
 * Typed handle for the activity_bind_id layout: one final field per view, assigned once by the
 * protected constructor, plus static factories that either inflate the layout or attach to a view
 * tree that is already inflated. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the ones that take it. Those pass the layout
 * id to ViewDataBinding's inflateInternal or bind, which return the binding built for that id.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

public abstract class ActivityBindIdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final Button bindButton;

  @NonNull
  public final EditText cardEditText;

  @NonNull
  public final ConstraintLayout mConstraintLayout;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final ImageView v1;

  /**
   * Only subclasses call this, with views already located in the inflated tree; they are stored as
   * given, and _localFieldCount tells the base class how many observable fields to track, which is
   * zero in this layout's implementation.
   */
  protected ActivityBindIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, Button bindButton, EditText cardEditText,
      ConstraintLayout mConstraintLayout, EditText nameEditText, TextView remarkText,
      ImageView v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.bindButton = bindButton;
    this.cardEditText = cardEditText;
    this.mConstraintLayout = mConstraintLayout;
    this.nameEditText = nameEditText;
    this.remarkText = remarkText;
    this.v1 = v1;
  }

  @NonNull
  public static ActivityBindIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root, as with
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindIdBinding>inflateInternal(inflater, R.layout.activity_bind_id, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ActivityBindIdBinding>inflateInternal(inflater, R.layout.activity_bind_id, null, false, component);
  }

  public static ActivityBindIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindIdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindIdBinding)bind(component, view, R.layout.activity_bind_id);
  }
}
