/*
 * Gives typed access to the three TextViews of layout_agreement_dialog. Only two factory methods
 * exist: inflate, which always uses DataBindingUtil's default component, and bind, which wraps an
 * already inflated view. Both go through ViewDataBinding, which builds the implementation that
 * calls the protected constructor.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binding for R.layout.layout_agreement_dialog: the agreement text with its links, and the agree
 * and exit buttons.
 */
public abstract class LayoutAgreementDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView tvContent;

  /**
   * The implementation passes 0 for _localFieldCount and the three TextViews taken from its slots
   * 2, 3 and 1, in that order.
   */
  protected LayoutAgreementDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNegative, TextView btnPositive, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvContent = tvContent;
  }

  @NonNull
  public static LayoutAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and may be null.
    return ViewDataBinding.<LayoutAgreementDialogBinding>inflateInternal(inflater, R.layout.layout_agreement_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutAgreementDialogBinding bind(@NonNull View view) {
    // Casts the result, so the view must come from layout_agreement_dialog.
    return (LayoutAgreementDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_agreement_dialog);
  }
}
