/*
 * Exposes five views of R.layout.fragment_team_data_pic_video as typed public fields: a close
 * button, a hint container, a text view, a list and its refresh layout. Static inflate and bind
 * methods create the binding from that layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, which call ViewDataBinding. The
 * fields are final and set only in the protected constructor. A subclass must therefore look up
 * every view before calling it.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.app.hy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for the team data picture/video page.
 */
public abstract class FragmentTeamDataPicVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnPicExampleClose;

  @NonNull
  public final LinearLayout layoutPicExampleHint;

  @NonNull
  public final RecyclerView recyclerPicVideo;

  @NonNull
  public final SmartRefreshLayout refreshPicVideo;

  @NonNull
  public final TextView tvPicExample;

  /**
   * A subclass passes the views in this exact order. _localFieldCount, which is 0 in
   * FragmentTeamDataPicVideoBindingImpl, goes unchanged to ViewDataBinding.
   */
  protected FragmentTeamDataPicVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnPicExampleClose, LinearLayout layoutPicExampleHint,
      RecyclerView recyclerPicVideo, SmartRefreshLayout refreshPicVideo, TextView tvPicExample) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPicExampleClose = btnPicExampleClose;
    this.layoutPicExampleHint = layoutPicExampleHint;
    this.recyclerPicVideo = recyclerPicVideo;
    this.refreshPicVideo = refreshPicVideo;
    this.tvPicExample = tvPicExample;
  }

  @NonNull
  public static FragmentTeamDataPicVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeamDataPicVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends its layout params. When it is true, the new view
    // is added under root.
    return ViewDataBinding.<FragmentTeamDataPicVideoBinding>inflateInternal(inflater, R.layout.fragment_team_data_pic_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeamDataPicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeamDataPicVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is null and there is no attach, so the returned root has no parent until the caller
    // adds it.
    return ViewDataBinding.<FragmentTeamDataPicVideoBinding>inflateInternal(inflater, R.layout.fragment_team_data_pic_video, null, false, component);
  }

  public static FragmentTeamDataPicVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeamDataPicVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from fragment_team_data_pic_video. A view from
    // another layout gives a different binding type, and the cast throws.
    return (FragmentTeamDataPicVideoBinding)bind(component, view, R.layout.fragment_team_data_pic_video);
  }
}
