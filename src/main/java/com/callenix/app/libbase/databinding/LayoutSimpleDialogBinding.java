/*
 * Declares typed fields for the simple dialog layout's views and eight bound values: whether to
 * show the close button, a title, content, positive and negative labels, and three click
 * listeners. Instances come from the static inflate and bind factories, which resolve the layout
 * resource through the data binding runtime and return the subclass it registers. That subclass
 * implements the abstract setters, which decide when a value reaches the views. The getters here
 * return the protected fields.
 */
package com.callenix.app.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.libbase.R;

public abstract class LayoutSimpleDialogBinding extends ViewDataBinding {
  /**
   * Image button distinct from the two text buttons; its listener is kept separately in
   * mOnCloseClickListener.
   */
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final Space spaceBegin;

  @NonNull
  public final Space spaceButtonMargin;

  @NonNull
  public final Space spaceEnd;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * A boxed Boolean, so it can be null as well as true or false; the getter returns whichever was
   * stored last.
   */
  @Bindable
  protected Boolean mShowCloseBtn;

  /**
   * Title, content, positive and negative are CharSequence, so styled text can be stored as well
   * as plain strings.
   */
  @Bindable
  protected CharSequence mTitle;

  @Bindable
  protected CharSequence mContent;

  @Bindable
  protected CharSequence mPositive;

  @Bindable
  protected CharSequence mNegative;

  @Bindable
  protected OnClickListener mOnCloseClickListener;

  @Bindable
  protected OnClickListener mOnPositiveClickListener;

  @Bindable
  protected OnClickListener mOnNegativeClickListener;

  /**
   * The subclass passes in each view after finding it in the inflated tree, together with the
   * count of observable fields for the base class.
   */
  protected LayoutSimpleDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose, Button btnNegative, Button btnPositive, LinearLayout layoutButton,
      Space spaceBegin, Space spaceButtonMargin, Space spaceEnd, TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.layoutButton = layoutButton;
    this.spaceBegin = spaceBegin;
    this.spaceButtonMargin = spaceButtonMargin;
    this.spaceEnd = spaceEnd;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, like every setter here; storing the value and scheduling a rebind are left to the
   * registered subclass.
   */
  public abstract void setShowCloseBtn(@Nullable Boolean showCloseBtn);

  @Nullable
  public Boolean getShowCloseBtn() {
    return mShowCloseBtn;
  }

  public abstract void setTitle(@Nullable CharSequence title);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  public abstract void setContent(@Nullable CharSequence content);

  @Nullable
  public CharSequence getContent() {
    return mContent;
  }

  public abstract void setPositive(@Nullable CharSequence positive);

  @Nullable
  public CharSequence getPositive() {
    return mPositive;
  }

  public abstract void setNegative(@Nullable CharSequence negative);

  @Nullable
  public CharSequence getNegative() {
    return mNegative;
  }

  /**
   * The close, positive and negative listeners are three separate bound values, so each can be set
   * or cleared on its own.
   */
  public abstract void setOnCloseClickListener(@Nullable OnClickListener onCloseClickListener);

  @Nullable
  public OnClickListener getOnCloseClickListener() {
    return mOnCloseClickListener;
  }

  public abstract void setOnPositiveClickListener(@Nullable OnClickListener onPositiveClickListener);

  @Nullable
  public OnClickListener getOnPositiveClickListener() {
    return mOnPositiveClickListener;
  }

  public abstract void setOnNegativeClickListener(@Nullable OnClickListener onNegativeClickListener);

  @Nullable
  public OnClickListener getOnNegativeClickListener() {
    return mOnNegativeClickListener;
  }

  @NonNull
  public static LayoutSimpleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent set through
    // DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_simple_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutSimpleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding the runtime maps to it;
    // when attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<LayoutSimpleDialogBinding>inflateInternal(inflater, R.layout.layout_simple_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSimpleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_simple_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutSimpleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root view with no parent layout params.
    return ViewDataBinding.<LayoutSimpleDialogBinding>inflateInternal(inflater, R.layout.layout_simple_dialog, null, false, component);
  }

  public static LayoutSimpleDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutSimpleDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the runtime looks up the binding by layout id, and
    // the result is cast to this type.
    return (LayoutSimpleDialogBinding)bind(component, view, R.layout.layout_simple_dialog);
  }
}
