/*
 * Exposes typed fields for the six id-bearing views of the game-binding layout. These are a back
 * button, a bind image, a hint-panel close button, a nickname input, the hint panel itself and the
 * title frame. Every static inflate and bind overload reaches ViewDataBinding's inflateInternal or
 * bind with the activity_team_data_game_bind resource. When no component is given,
 * DataBindingUtil's default is used. A subclass looks up the views and hands them in through the
 * protected constructor.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;
import com.callenix.app.libbase.widget.RatioImageView;

public abstract class ActivityTeamDataGameBindBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RatioImageView btnBind;

  @NonNull
  public final ImageButton btnGameDataClose;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final LinearLayout layoutGameDataHint;

  @NonNull
  public final FrameLayout layoutTitle;

  /**
   * The arguments follow the alphabetical order of the field names, not the order of the views in
   * the layout. A subclass must pass the views in exactly this order, because two parameters share
   * the ImageButton type and the compiler would not catch a swap.
   */
  protected ActivityTeamDataGameBindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, RatioImageView btnBind,
      ImageButton btnGameDataClose, EditText etNickname, LinearLayout layoutGameDataHint,
      FrameLayout layoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnBind = btnBind;
    this.btnGameDataClose = btnGameDataClose;
    this.etNickname = etNickname;
    this.layoutGameDataHint = layoutGameDataHint;
    this.layoutTitle = layoutTitle;
  }

  @NonNull
  public static ActivityTeamDataGameBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeamDataGameBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When parent is given, it supplies layout params for the inflated root. The root is added to
    // parent only when attachToParent is true.
    return ViewDataBinding.<ActivityTeamDataGameBindBinding>inflateInternal(inflater, R.layout.activity_team_data_game_bind, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityTeamDataGameBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeamDataGameBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root stays detached and has no parent layout params until it
    // is added somewhere.
    return ViewDataBinding.<ActivityTeamDataGameBindBinding>inflateInternal(inflater, R.layout.activity_team_data_game_bind, null, false, component);
  }

  public static ActivityTeamDataGameBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeamDataGameBindBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for an existing root view of this layout through the base class bind, then
    // casts it to this type.
    return (ActivityTeamDataGameBindBinding)bind(component, view, R.layout.activity_team_data_game_bind);
  }
}
