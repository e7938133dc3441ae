/*
 * Gives typed access to the version-update dialog layout: its views are exposed as final fields,
 * three bindable values (content, title, whether the negative button shows) are held in protected
 * fields, and static inflate and bind methods create the binding. The setters are abstract, so a
 * subclass must store each value and schedule the view update, while the getters here only return
 * the stored field. Each inflate or bind overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, and those overloads
 * resolve through R.layout.layout_version_update_dialog.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

public abstract class LayoutVersionUpdateDialogBinding extends ViewDataBinding {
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

  @NonNull
  public final Button versionchecklibVersionDialogCancel;

  @NonNull
  public final Button versionchecklibVersionDialogCommit;

  /**
   * Backing value for setContent; it stays null until a setter runs, and the subclass reads it
   * when refreshing the views.
   */
  @Bindable
  protected CharSequence mContent;

  /**
   * Boxed, so null is allowed; the implementing subclass unboxes null as false, which hides the
   * cancel button.
   */
  @Bindable
  protected Boolean mShowNegativeButton;

  @Bindable
  protected CharSequence mTitle;

  /**
   * Receives views the subclass has already located and stores them unchanged; _localFieldCount is
   * handed to ViewDataBinding as is.
   */
  protected LayoutVersionUpdateDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutButton, Space spaceBegin, Space spaceButtonMargin,
      Space spaceEnd, TextView tvContent, TextView tvTitle, Button versionchecklibVersionDialogCancel,
      Button versionchecklibVersionDialogCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutButton = layoutButton;
    this.spaceBegin = spaceBegin;
    this.spaceButtonMargin = spaceButtonMargin;
    this.spaceEnd = spaceEnd;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.versionchecklibVersionDialogCancel = versionchecklibVersionDialogCancel;
    this.versionchecklibVersionDialogCommit = versionchecklibVersionDialogCommit;
  }

  /**
   * Abstract so the subclass can record the value, mark it pending and request a rebind; the
   * TextView changes on the next binding pass, not inside this call.
   */
  public abstract void setContent(@Nullable CharSequence content);

  @Nullable
  public CharSequence getContent() {
    return mContent;
  }

  public abstract void setShowNegativeButton(@Nullable Boolean showNegativeButton);

  @Nullable
  public Boolean getShowNegativeButton() {
    return mShowNegativeButton;
  }

  public abstract void setTitle(@Nullable CharSequence title);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  /**
   * Inflates the dialog layout with root as the parent, attaching it only when attachToRoot is
   * true, using the default binding component.
   */
  @NonNull
  public static LayoutVersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that lets the caller pick the component; inflateInternal inflates the layout resource
   * and returns the binding created for it.
   */
  @NonNull
  @Deprecated
  public static LayoutVersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVersionUpdateDialogBinding>inflateInternal(inflater, R.layout.layout_version_update_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which is the same as passing a null root and false for attachToRoot.
   */
  @NonNull
  public static LayoutVersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutVersionUpdateDialogBinding>inflateInternal(inflater, R.layout.layout_version_update_dialog, null, false, component);
  }

  /**
   * Binds to a view tree already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static LayoutVersionUpdateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVersionUpdateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from layout_version_update_dialog, because bind
    // looks up the binding by that layout id.
    return (LayoutVersionUpdateDialogBinding)bind(component, view, R.layout.layout_version_update_dialog);
  }
}
