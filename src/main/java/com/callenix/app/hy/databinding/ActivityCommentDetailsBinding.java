/*
 * Typed view holder for the activity_comment_details layout. It exposes the title bar, a comment
 * list inside a SmartRefreshLayout, the comment input row, and the KPSwitch root and panel
 * containers as final fields. No data variables are declared, so the class only stores the views
 * its subclass supplies. Instances come from the static inflate and bind overloads. The short
 * forms supply DataBindingUtil's default component and delegate to the forms that pass this layout
 * id to ViewDataBinding.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;

import com.callenix.app.hy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCommentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  /**
   * Declared as a TextView rather than a Button, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final LinearLayout layoutComment;

  /**
   * Receives the hierarchy root; the implementation passes bindings slot 0 here.
   */
  @NonNull
  public final KPSwitchRootLinearLayout layoutRoot;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerComment;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final KPSwitchFSPanelLinearLayout rootPanel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in field order. btnSend and tvTitle share a type, so swapping them would compile
   * and run but put the wrong view in each field.
   */
  protected ActivityCommentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, TextView btnSend, EditText etComment,
      LinearLayout layoutComment, KPSwitchRootLinearLayout layoutRoot, FrameLayout layoutTitle,
      RecyclerView recyclerComment, SmartRefreshLayout refresh, KPSwitchFSPanelLinearLayout rootPanel,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.etComment = etComment;
    this.layoutComment = layoutComment;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.recyclerComment = recyclerComment;
    this.refresh = refresh;
    this.rootPanel = rootPanel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters to the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_comment_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_comment_details and returns the binding created
    // for it.
    return ViewDataBinding.<ActivityCommentDetailsBinding>inflateInternal(inflater, R.layout.activity_comment_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_comment_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false for the parent, matching the parentless inflate above.
    return ViewDataBinding.<ActivityCommentDetailsBinding>inflateInternal(inflater, R.layout.activity_comment_details, null, false, component);
  }

  public static ActivityCommentDetailsBinding bind(@NonNull View view) {
    // Wraps a hierarchy that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCommentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from activity_comment_details.
    return (ActivityCommentDetailsBinding)bind(component, view, R.layout.activity_comment_details);
  }
}
