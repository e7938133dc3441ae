/*
 * Declares the typed handle for the layout_team_data_pic_example_dialog layout. It holds eleven
 * final view references, which the constructor fills once, and one bindable close-click listener.
 * The static inflate overloads inflate that layout and wrap it. The bind overloads wrap a view
 * already inflated from it. The forms without a component fetch DataBindingUtil's default
 * component and defer to the @Deprecated forms. The setter is abstract, so a concrete subclass
 * decides when and where the listener reaches the views.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

public abstract class LayoutTeamDataPicExampleDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Guideline guideBtn;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideExampleImage;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideTitleText;

  @NonNull
  public final ImageView ivExampleRight;

  @NonNull
  public final ImageView ivExampleRightIcon;

  @NonNull
  public final ImageView ivExampleWrong;

  @NonNull
  public final ImageView ivExampleWrongIcon;

  /**
   * Returned unchanged by getOnCloseClickListener, so the getter gives null until a subclass
   * assigns this field.
   */
  @Bindable
  protected View.OnClickListener mOnCloseClickListener;

  /**
   * Each view argument lands in the field of the same name with no cast or null check, so a
   * subclass must pass them in exactly this order. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected LayoutTeamDataPicExampleDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnClose, Button btnOk, Guideline guideBtn,
      Guideline guideEnd, Guideline guideExampleImage, Guideline guideStart,
      Guideline guideTitleText, ImageView ivExampleRight, ImageView ivExampleRightIcon,
      ImageView ivExampleWrong, ImageView ivExampleWrongIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.guideBtn = guideBtn;
    this.guideEnd = guideEnd;
    this.guideExampleImage = guideExampleImage;
    this.guideStart = guideStart;
    this.guideTitleText = guideTitleText;
    this.ivExampleRight = ivExampleRight;
    this.ivExampleRightIcon = ivExampleRightIcon;
    this.ivExampleWrong = ivExampleWrong;
    this.ivExampleWrongIcon = ivExampleWrongIcon;
  }

  public abstract void setOnCloseClickListener(@Nullable View.OnClickListener onCloseClickListener);

  @Nullable
  public View.OnClickListener getOnCloseClickListener() {
    return mOnCloseClickListener;
  }

  @NonNull
  public static LayoutTeamDataPicExampleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTeamDataPicExampleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns the binding; the explicit type argument supplies the cast to this class.
    return ViewDataBinding.<LayoutTeamDataPicExampleDialogBinding>inflateInternal(inflater, R.layout.layout_team_data_pic_example_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTeamDataPicExampleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTeamDataPicExampleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, no container layout params apply and nothing is attached, so
    // the caller must add the returned root view itself.
    return ViewDataBinding.<LayoutTeamDataPicExampleDialogBinding>inflateInternal(inflater, R.layout.layout_team_data_pic_example_dialog, null, false, component);
  }

  public static LayoutTeamDataPicExampleDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTeamDataPicExampleDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the cast holds only for
    // a view inflated from this layout.
    return (LayoutTeamDataPicExampleDialogBinding)bind(component, view, R.layout.layout_team_data_pic_example_dialog);
  }
}
