/*
 * Holds typed references to the views of the image and video profile card layout, plus three
 * bindable values: a fullscreen flag, a ZuDuiItem and a VideoImageCardViewHolder. Callers get an
 * instance through inflate or bind, and both resolve it for
 * R.layout.layout_image_video_profile_item. The setters are abstract, and the subclass that
 * implements them stores each value and schedules a rebind. The getters here hand back whatever
 * value was last stored. The view fields are final, so they are fixed when the constructor runs
 * and keep pointing at the same views for the life of the binding.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;
import com.callenix.app.hy.home.ui.widget.SmallQuietVideoPlayer;
import com.callenix.app.hy.yuewan.model.vo.ZuDuiItem;
import com.callenix.app.hy.yuewan.ui.viewholder.VideoImageCardViewHolder;
import com.callenix.app.libbase.widget.RatioImageView;
import com.rd.PageIndicatorView;

public abstract class LayoutImageVideoProfileItemBinding extends ViewDataBinding {
  /**
   * Each view field is non-null and set once from the inflated hierarchy, so callers can use them
   * directly without lookups.
   */
  @NonNull
  public final View imageVideoItemLeftBtn;

  @NonNull
  public final View imageVideoItemRightBtn;

  @NonNull
  public final TextView teamProfileItemAttentionCountTv;

  @NonNull
  public final TextView teamProfileItemAttentionTv;

  @NonNull
  public final ImageView teamProfileItemAvatarIv;

  @NonNull
  public final TextView teamProfileItemFansCountTv;

  @NonNull
  public final TextView teamProfileItemFansTv;

  @NonNull
  public final PageIndicatorView teamProfileItemIndicatorView;

  @NonNull
  public final View teamProfileItemLineTv;

  @NonNull
  public final TextView teamProfileItemNameTv;

  @NonNull
  public final SmallQuietVideoPlayer teamProfileItemVideoPlayer;

  @NonNull
  public final RatioImageView teamProfileItemViewpager;

  /**
   * Last value given to setFullscreen, which may be null; the subclass reads it to pick the
   * picture's aspect ratio.
   */
  @Bindable
  protected Boolean mFullscreen;

  /**
   * Item whose nickname, avatar and follower and following counts fill the card; when it is null
   * the subclass passes null for each of those values.
   */
  @Bindable
  protected ZuDuiItem mData;

  /**
   * Receives the left and right button clicks; it is looked up at click time, so replacing it
   * redirects later clicks without rebinding any view.
   */
  @Bindable
  protected VideoImageCardViewHolder mViewHolder;

  /**
   * Takes views the subclass has already resolved from the inflated layout; _localFieldCount is
   * the number of observable fields watched, and the subclass passes 0.
   */
  protected LayoutImageVideoProfileItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View imageVideoItemLeftBtn, View imageVideoItemRightBtn,
      TextView teamProfileItemAttentionCountTv, TextView teamProfileItemAttentionTv,
      ImageView teamProfileItemAvatarIv, TextView teamProfileItemFansCountTv,
      TextView teamProfileItemFansTv, PageIndicatorView teamProfileItemIndicatorView,
      View teamProfileItemLineTv, TextView teamProfileItemNameTv,
      SmallQuietVideoPlayer teamProfileItemVideoPlayer, RatioImageView teamProfileItemViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageVideoItemLeftBtn = imageVideoItemLeftBtn;
    this.imageVideoItemRightBtn = imageVideoItemRightBtn;
    this.teamProfileItemAttentionCountTv = teamProfileItemAttentionCountTv;
    this.teamProfileItemAttentionTv = teamProfileItemAttentionTv;
    this.teamProfileItemAvatarIv = teamProfileItemAvatarIv;
    this.teamProfileItemFansCountTv = teamProfileItemFansCountTv;
    this.teamProfileItemFansTv = teamProfileItemFansTv;
    this.teamProfileItemIndicatorView = teamProfileItemIndicatorView;
    this.teamProfileItemLineTv = teamProfileItemLineTv;
    this.teamProfileItemNameTv = teamProfileItemNameTv;
    this.teamProfileItemVideoPlayer = teamProfileItemVideoPlayer;
    this.teamProfileItemViewpager = teamProfileItemViewpager;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind, so the view updates on
   * the next bind pass rather than at once.
   */
  public abstract void setFullscreen(@Nullable Boolean fullscreen);

  @Nullable
  public Boolean getFullscreen() {
    return mFullscreen;
  }

  /**
   * Changing the item refreshes the name, avatar and both count views on the next bind pass.
   */
  public abstract void setData(@Nullable ZuDuiItem data);

  @Nullable
  public ZuDuiItem getData() {
    return mData;
  }

  /**
   * Storing a holder changes no view; it only decides who receives later button clicks.
   */
  public abstract void setViewHolder(@Nullable VideoImageCardViewHolder viewHolder);

  @Nullable
  public VideoImageCardViewHolder getViewHolder() {
    return mViewHolder;
  }

  /**
   * Uses the default binding component; with attachToRoot true the new hierarchy is added as a
   * child of root.
   */
  @NonNull
  public static LayoutImageVideoProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImageVideoProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutImageVideoProfileItemBinding>inflateInternal(inflater, R.layout.layout_image_video_profile_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached and no parent supplies layout params.
   */
  @NonNull
  public static LayoutImageVideoProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImageVideoProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutImageVideoProfileItemBinding>inflateInternal(inflater, R.layout.layout_image_video_profile_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static LayoutImageVideoProfileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImageVideoProfileItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutImageVideoProfileItemBinding)bind(component, view, R.layout.layout_image_video_profile_item);
  }
}
