/*
 * Holds the four content TextViews of layout_team_data_game_item and a click-listener variable for
 * the row's container. The inflate overloads create the layout and the bind overloads wrap an
 * existing view. Both return the concrete binding that ViewDataBinding builds. Callers fill
 * tvContent1 to tvContent4 directly and pass the listener through setOnContainerClickListener. The
 * subclass applies that listener to the inner container on its next binding pass, not to these
 * text views.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binding for the game data row of the team data page; the container listener takes row clicks.
 */
public abstract class LayoutTeamDataGameItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  /**
   * It stays null until set, and binding a null removes any listener from the container.
   */
  @Bindable
  protected View.OnClickListener mOnContainerClickListener;

  /**
   * The four text views are stored once, in the order the subclass passes slots 2 to 5.
   */
  protected LayoutTeamDataGameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent1, TextView tvContent2, TextView tvContent3, TextView tvContent4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
  }

  /**
   * The subclass stores the listener and marks it dirty. The view changes only when the pending
   * binding pass runs.
   */
  public abstract void setOnContainerClickListener(@Nullable View.OnClickListener onContainerClickListener);

  @Nullable
  public View.OnClickListener getOnContainerClickListener() {
    return mOnContainerClickListener;
  }

  @NonNull
  public static LayoutTeamDataGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTeamDataGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_team_data_game_item and returns its binding.
    return ViewDataBinding.<LayoutTeamDataGameItemBinding>inflateInternal(inflater, R.layout.layout_team_data_game_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTeamDataGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, as for a row created before it joins a list.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTeamDataGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTeamDataGameItemBinding>inflateInternal(inflater, R.layout.layout_team_data_game_item, null, false, component);
  }

  public static LayoutTeamDataGameItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTeamDataGameItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for the root of layout_team_data_game_item.
    return (LayoutTeamDataGameItemBinding)bind(component, view, R.layout.layout_team_data_game_item);
  }
}
