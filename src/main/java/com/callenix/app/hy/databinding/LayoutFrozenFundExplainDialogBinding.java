/*
 * Declares the binding for the frozen-fund explain dialog layout. It exposes the close
 * ImageButton, the OK Button and four ConstraintLayout Guidelines, and holds the close listener as
 * a bindable field. A concrete subclass supplies setOnCloseClickListener and constructs this class
 * with the views it found, while the getter reads the stored field directly. Static inflate and
 * bind factories all target layout_frozen_fund_explain_dialog, and the non-deprecated ones pass
 * the default binding component on.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binding for the frozen-fund explain dialog; both buttons take the close listener.
 */
public abstract class LayoutFrozenFundExplainDialogBinding extends ViewDataBinding {
  /**
   * All six view fields are final and set once in the constructor, in the order the subclass
   * passes them.
   */
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Guideline guideBtn;

  @NonNull
  public final Guideline guideContent;

  @NonNull
  public final Guideline guideSubTitle;

  @NonNull
  public final Guideline guideTitle;

  /**
   * Null until a setter stores a listener; getOnCloseClickListener returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mOnCloseClickListener;

  /**
   * The view arguments are stored without checks, so they must match the layout's views in this
   * exact order. _localFieldCount goes straight to ViewDataBinding.
   */
  protected LayoutFrozenFundExplainDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnClose, Button btnOk, Guideline guideBtn,
      Guideline guideContent, Guideline guideSubTitle, Guideline guideTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.guideBtn = guideBtn;
    this.guideContent = guideContent;
    this.guideSubTitle = guideSubTitle;
    this.guideTitle = guideTitle;
  }

  /**
   * Implemented by the concrete subclass. The getter below only reads mOnCloseClickListener, so
   * the subclass must store the value there for getOnCloseClickListener to see it.
   */
  public abstract void setOnCloseClickListener(@Nullable View.OnClickListener OnCloseClickListener);

  @Nullable
  public View.OnClickListener getOnCloseClickListener() {
    return mOnCloseClickListener;
  }

  @NonNull
  public static LayoutFrozenFundExplainDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFrozenFundExplainDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated dialog view is added to root; with root null
    // nothing is attached.
    return ViewDataBinding.<LayoutFrozenFundExplainDialogBinding>inflateInternal(inflater, R.layout.layout_frozen_fund_explain_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFrozenFundExplainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFrozenFundExplainDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is returned unattached and the caller attaches it
    // itself.
    return ViewDataBinding.<LayoutFrozenFundExplainDialogBinding>inflateInternal(inflater, R.layout.layout_frozen_fund_explain_dialog, null, false, component);
  }

  public static LayoutFrozenFundExplainDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFrozenFundExplainDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout rather than inflating a new one.
    return (LayoutFrozenFundExplainDialogBinding)bind(component, view, R.layout.layout_frozen_fund_explain_dialog);
  }
}
