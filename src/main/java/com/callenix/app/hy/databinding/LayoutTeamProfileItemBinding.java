/*
 * Declares the typed handle for the layout_team_profile_item layout. It holds nineteen final view
 * references and two bindable values, a Boolean fullscreen and a ZuDuiItem data. The constructor
 * stores the views once. The setters are abstract, so a concrete subclass decides how the two
 * values reach the views, while the getters return whatever the protected fields hold. The inflate
 * overloads inflate the layout and wrap it, and the bind overloads wrap a view already inflated
 * from it. The forms without a component supply DataBindingUtil's default component and defer to
 * the @Deprecated forms.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;
import com.callenix.app.hy.yuewan.model.vo.ZuDuiItem;
import com.callenix.app.libbase.widget.RatioImageView;

public abstract class LayoutTeamProfileItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView teamProfileItemAttentionCountTv;

  @NonNull
  public final TextView teamProfileItemAttentionTv;

  @NonNull
  public final ImageView teamProfileItemAvatarIv;

  /**
   * One of three ProgressBar and TextView pairs here, alongside teamProfileItemKdaPb/Tv and
   * teamProfileItemQslPb/Tv.
   */
  @NonNull
  public final ProgressBar teamProfileItemBtlPb;

  @NonNull
  public final TextView teamProfileItemBtlTv;

  @NonNull
  public final TextView teamProfileItemFansCountTv;

  @NonNull
  public final TextView teamProfileItemFansTv;

  @NonNull
  public final ImageView teamProfileItemGameIconIv;

  @NonNull
  public final TextView teamProfileItemGameLevelTv;

  @NonNull
  public final TextView teamProfileItemGameNameTv;

  /**
   * Typed as RatioImageView rather than a plain ImageView, so callers can reach that class's own
   * methods without a cast.
   */
  @NonNull
  public final RatioImageView teamProfileItemIv;

  @NonNull
  public final ProgressBar teamProfileItemKdaPb;

  @NonNull
  public final TextView teamProfileItemKdaTv;

  /**
   * Declared as a plain View, so TextView methods on it need a cast.
   */
  @NonNull
  public final View teamProfileItemLineTv;

  @NonNull
  public final TextView teamProfileItemNameTv;

  @NonNull
  public final ProgressBar teamProfileItemQslPb;

  @NonNull
  public final TextView teamProfileItemQslTv;

  /**
   * The two Space fields take up room in the layout and draw nothing.
   */
  @NonNull
  public final Space teamProfileItemSpace1;

  @NonNull
  public final Space teamProfileItemSpace2;

  /**
   * A boxed Boolean, so it can be null as well as true or false. getFullscreen returns null until
   * a value is stored, and unboxing that result directly throws NullPointerException.
   */
  @Bindable
  protected Boolean mFullscreen;

  /**
   * Null until a subclass stores an item; getData returns this same reference.
   */
  @Bindable
  protected ZuDuiItem mData;

  /**
   * The nineteen views are assigned positionally to the fields of the same name with no checks, so
   * a subclass must keep this parameter order. _localFieldCount passes straight to
   * ViewDataBinding.
   */
  protected LayoutTeamProfileItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView teamProfileItemAttentionCountTv,
      TextView teamProfileItemAttentionTv, ImageView teamProfileItemAvatarIv,
      ProgressBar teamProfileItemBtlPb, TextView teamProfileItemBtlTv,
      TextView teamProfileItemFansCountTv, TextView teamProfileItemFansTv,
      ImageView teamProfileItemGameIconIv, TextView teamProfileItemGameLevelTv,
      TextView teamProfileItemGameNameTv, RatioImageView teamProfileItemIv,
      ProgressBar teamProfileItemKdaPb, TextView teamProfileItemKdaTv, View teamProfileItemLineTv,
      TextView teamProfileItemNameTv, ProgressBar teamProfileItemQslPb,
      TextView teamProfileItemQslTv, Space teamProfileItemSpace1, Space teamProfileItemSpace2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teamProfileItemAttentionCountTv = teamProfileItemAttentionCountTv;
    this.teamProfileItemAttentionTv = teamProfileItemAttentionTv;
    this.teamProfileItemAvatarIv = teamProfileItemAvatarIv;
    this.teamProfileItemBtlPb = teamProfileItemBtlPb;
    this.teamProfileItemBtlTv = teamProfileItemBtlTv;
    this.teamProfileItemFansCountTv = teamProfileItemFansCountTv;
    this.teamProfileItemFansTv = teamProfileItemFansTv;
    this.teamProfileItemGameIconIv = teamProfileItemGameIconIv;
    this.teamProfileItemGameLevelTv = teamProfileItemGameLevelTv;
    this.teamProfileItemGameNameTv = teamProfileItemGameNameTv;
    this.teamProfileItemIv = teamProfileItemIv;
    this.teamProfileItemKdaPb = teamProfileItemKdaPb;
    this.teamProfileItemKdaTv = teamProfileItemKdaTv;
    this.teamProfileItemLineTv = teamProfileItemLineTv;
    this.teamProfileItemNameTv = teamProfileItemNameTv;
    this.teamProfileItemQslPb = teamProfileItemQslPb;
    this.teamProfileItemQslTv = teamProfileItemQslTv;
    this.teamProfileItemSpace1 = teamProfileItemSpace1;
    this.teamProfileItemSpace2 = teamProfileItemSpace2;
  }

  public abstract void setFullscreen(@Nullable Boolean fullscreen);

  @Nullable
  public Boolean getFullscreen() {
    return mFullscreen;
  }

  /**
   * Also accepts null, so code reading getData must handle a missing item.
   */
  public abstract void setData(@Nullable ZuDuiItem data);

  @Nullable
  public ZuDuiItem getData() {
    return mData;
  }

  @NonNull
  public static LayoutTeamProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTeamProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns the binding cast to this class.
    return ViewDataBinding.<LayoutTeamProfileItemBinding>inflateInternal(inflater, R.layout.layout_team_profile_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTeamProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTeamProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean no container layout params apply and the caller must attach the
    // returned root view itself.
    return ViewDataBinding.<LayoutTeamProfileItemBinding>inflateInternal(inflater, R.layout.layout_team_profile_item, null, false, component);
  }

  public static LayoutTeamProfileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTeamProfileItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for view, and the cast to this class
    // holds only for a view inflated from this layout.
    return (LayoutTeamProfileItemBinding)bind(component, view, R.layout.layout_team_profile_item);
  }
}
