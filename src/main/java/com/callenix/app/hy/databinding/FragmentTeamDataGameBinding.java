/*
 * Exposes four views of R.layout.fragment_team_data_game as typed public fields: a close button, a
 * hint container, a list and its refresh layout. Static inflate and bind entry points build the
 * binding from that layout id. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions. Those versions
 * are the only ones that call ViewDataBinding. All four fields are final and assigned once, so a
 * subclass must resolve every view before calling the protected constructor.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.app.hy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for the team data game page.
 */
public abstract class FragmentTeamDataGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnGameDataClose;

  @NonNull
  public final LinearLayout layoutGameDataHint;

  @NonNull
  public final RecyclerView recyclerGameData;

  @NonNull
  public final SmartRefreshLayout refreshGame;

  /**
   * The parameter order here is the order a subclass must follow: button, hint layout, list,
   * refresh layout.
   */
  protected FragmentTeamDataGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnGameDataClose, LinearLayout layoutGameDataHint, RecyclerView recyclerGameData,
      SmartRefreshLayout refreshGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGameDataClose = btnGameDataClose;
    this.layoutGameDataHint = layoutGameDataHint;
    this.recyclerGameData = recyclerGameData;
    this.refreshGame = refreshGame;
  }

  @NonNull
  public static FragmentTeamDataGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeamDataGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends its layout params. When it is true, the inflated
    // view is added to root before it is returned.
    return ViewDataBinding.<FragmentTeamDataGameBinding>inflateInternal(inflater, R.layout.fragment_team_data_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeamDataGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeamDataGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTeamDataGameBinding>inflateInternal(inflater, R.layout.fragment_team_data_game, null, false, component);
  }

  public static FragmentTeamDataGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeamDataGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was built for fragment_team_data_game. Otherwise it is
    // another binding type, and the cast throws.
    return (FragmentTeamDataGameBinding)bind(component, view, R.layout.fragment_team_data_game);
  }
}
