/*
 * Holds typed references to every view of one home-feed list item and nine bindable values: a
 * DynamicListAdapter handler, several string ids, a topic, a position and three Boolean flags. The
 * static inflate methods build the item's views from the layout resource, and the bind methods
 * wrap views that are already inflated. Both routes end in ViewDataBinding, which hands back the
 * finished instance. Once built, callers read the view fields directly and push data through the
 * abstract setters; the getters read back the protected fields.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.callenix.app.hy.R;
import com.callenix.app.hy.home.ui.adapter.DynamicListAdapter;
import com.callenix.app.hy.home.ui.widget.SmallQuietVideoPlayer;
import com.callenix.app.hy.home.ui.widget.WaveView2;
import com.callenix.app.hy.misc.view.ReadMoreTextView;
import com.callenix.app.libbase.widget.RatioImageView;

/**
 * Abstract because every setter is abstract, so no instance can be created here; the object
 * returned by inflate or bind is a concrete subclass chosen inside ViewDataBinding.
 */
public abstract class LayoutHomeRecommendSingleMediaItemBinding extends ViewDataBinding {
  /**
   * Each view field is final, set exactly once in the constructor and marked non-null, so the
   * layout must contain each of these views; the constructor stores what it receives without any
   * check.
   */
  @NonNull
  public final ImageView goChatRoomIconView;

  @NonNull
  public final TextView goChatRoomTipsTv;

  @NonNull
  public final ImageView goChatRoomTopView;

  @NonNull
  public final SmallQuietVideoPlayer homeRecommendItemAvLayout;

  @NonNull
  public final WaveView2 homeRecommendItemAvatarBgView;

  @NonNull
  public final ImageView homeRecommendItemAvatarIv;

  @NonNull
  public final LinearLayout homeRecommendItemCommentBtn;

  @NonNull
  public final TextView homeRecommendItemCommentCountTv;

  @NonNull
  public final RatioImageView homeRecommendItemContentIv;

  @NonNull
  public final ReadMoreTextView homeRecommendItemContentTv;

  @NonNull
  public final TextView homeRecommendItemDurationTv;

  @NonNull
  public final LinearLayout homeRecommendItemDzBtn;

  @NonNull
  public final TextView homeRecommendItemGifTag;

  @NonNull
  public final ConstraintLayout homeRecommendItemGoChatRoomLayout;

  @NonNull
  public final ConstraintLayout homeRecommendItemHeaderLayout;

  @NonNull
  public final LinearLayout homeRecommendItemLabelLayout;

  @NonNull
  public final TextView homeRecommendItemLabelTv;

  @NonNull
  public final ConstraintLayout homeRecommendItemLayout;

  @NonNull
  public final TextView homeRecommendItemMonthDayTv;

  @NonNull
  public final TextView homeRecommendItemNameTv;

  @NonNull
  public final ImageView homeRecommendItemSexIv;

  @NonNull
  public final LinearLayout homeRecommendItemShareBtn;

  @NonNull
  public final TextView homeRecommendItemShareCountTv;

  @NonNull
  public final LottieAnimationView homeRecommendItemSingleDzAnimation;

  @NonNull
  public final Space homeRecommendItemSingleDzAnimationSpace;

  @NonNull
  public final TextView homeRecommendItemSingleDzCountTv;

  @NonNull
  public final View homeRecommendItemSingleDzIconView;

  @NonNull
  public final TextView homeRecommendItemTimeTv;

  @NonNull
  public final LottieAnimationView homeRecommendItemVoiceBtn;

  @NonNull
  public final TextView homeRecommendItemYearTv;

  /**
   * The bindable fields are protected so that a subclass's setter implementations can write them;
   * none is set in this class, so each starts as null.
   */
  @Bindable
  protected DynamicListAdapter mHandler;

  @Bindable
  protected String mUserID;

  @Bindable
  protected String mDynamicID;

  @Bindable
  protected String mTopic;

  /**
   * Boxed Integer rather than int, so getPosition can return null; unboxing it straight into an
   * int, for example int p = getPosition(), throws NullPointerException before any position is
   * set.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected String mMatchId;

  /**
   * The three flags are boxed Boolean, so each has three states: true, false and null (never set);
   * a plain if (getHasVideo()) throws when the value is null.
   */
  @Bindable
  protected Boolean mHasVideo;

  @Bindable
  protected Boolean mIsMine;

  @Bindable
  protected Boolean mHasJumpLabel;

  /**
   * Receives every view already resolved from the inflated layout; the parameter order must match
   * the field list exactly, because views of the same type, such as the many TextViews, would
   * otherwise be silently swapped.
   */
  protected LayoutHomeRecommendSingleMediaItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView goChatRoomIconView, TextView goChatRoomTipsTv,
      ImageView goChatRoomTopView, SmallQuietVideoPlayer homeRecommendItemAvLayout,
      WaveView2 homeRecommendItemAvatarBgView, ImageView homeRecommendItemAvatarIv,
      LinearLayout homeRecommendItemCommentBtn, TextView homeRecommendItemCommentCountTv,
      RatioImageView homeRecommendItemContentIv, ReadMoreTextView homeRecommendItemContentTv,
      TextView homeRecommendItemDurationTv, LinearLayout homeRecommendItemDzBtn,
      TextView homeRecommendItemGifTag, ConstraintLayout homeRecommendItemGoChatRoomLayout,
      ConstraintLayout homeRecommendItemHeaderLayout, LinearLayout homeRecommendItemLabelLayout,
      TextView homeRecommendItemLabelTv, ConstraintLayout homeRecommendItemLayout,
      TextView homeRecommendItemMonthDayTv, TextView homeRecommendItemNameTv,
      ImageView homeRecommendItemSexIv, LinearLayout homeRecommendItemShareBtn,
      TextView homeRecommendItemShareCountTv, LottieAnimationView homeRecommendItemSingleDzAnimation,
      Space homeRecommendItemSingleDzAnimationSpace, TextView homeRecommendItemSingleDzCountTv,
      View homeRecommendItemSingleDzIconView, TextView homeRecommendItemTimeTv,
      LottieAnimationView homeRecommendItemVoiceBtn, TextView homeRecommendItemYearTv) {
    // The component, root view and local field count go unchanged to ViewDataBinding, which must
    // be set up before any field is assigned, as Java requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.goChatRoomIconView = goChatRoomIconView;
    this.goChatRoomTipsTv = goChatRoomTipsTv;
    this.goChatRoomTopView = goChatRoomTopView;
    this.homeRecommendItemAvLayout = homeRecommendItemAvLayout;
    this.homeRecommendItemAvatarBgView = homeRecommendItemAvatarBgView;
    this.homeRecommendItemAvatarIv = homeRecommendItemAvatarIv;
    this.homeRecommendItemCommentBtn = homeRecommendItemCommentBtn;
    this.homeRecommendItemCommentCountTv = homeRecommendItemCommentCountTv;
    this.homeRecommendItemContentIv = homeRecommendItemContentIv;
    this.homeRecommendItemContentTv = homeRecommendItemContentTv;
    this.homeRecommendItemDurationTv = homeRecommendItemDurationTv;
    this.homeRecommendItemDzBtn = homeRecommendItemDzBtn;
    this.homeRecommendItemGifTag = homeRecommendItemGifTag;
    this.homeRecommendItemGoChatRoomLayout = homeRecommendItemGoChatRoomLayout;
    this.homeRecommendItemHeaderLayout = homeRecommendItemHeaderLayout;
    this.homeRecommendItemLabelLayout = homeRecommendItemLabelLayout;
    this.homeRecommendItemLabelTv = homeRecommendItemLabelTv;
    this.homeRecommendItemLayout = homeRecommendItemLayout;
    this.homeRecommendItemMonthDayTv = homeRecommendItemMonthDayTv;
    this.homeRecommendItemNameTv = homeRecommendItemNameTv;
    this.homeRecommendItemSexIv = homeRecommendItemSexIv;
    this.homeRecommendItemShareBtn = homeRecommendItemShareBtn;
    this.homeRecommendItemShareCountTv = homeRecommendItemShareCountTv;
    this.homeRecommendItemSingleDzAnimation = homeRecommendItemSingleDzAnimation;
    this.homeRecommendItemSingleDzAnimationSpace = homeRecommendItemSingleDzAnimationSpace;
    this.homeRecommendItemSingleDzCountTv = homeRecommendItemSingleDzCountTv;
    this.homeRecommendItemSingleDzIconView = homeRecommendItemSingleDzIconView;
    this.homeRecommendItemTimeTv = homeRecommendItemTimeTv;
    this.homeRecommendItemVoiceBtn = homeRecommendItemVoiceBtn;
    this.homeRecommendItemYearTv = homeRecommendItemYearTv;
  }

  /**
   * Each getter in this group returns its field directly; it shows a value only if the subclass's
   * setter wrote that field.
   */
  public abstract void setHandler(@Nullable DynamicListAdapter handler);

  public DynamicListAdapter getHandler() {
    return mHandler;
  }

  public abstract void setUserID(@Nullable String userID);

  public String getUserID() {
    return mUserID;
  }

  public abstract void setDynamicID(@Nullable String dynamicID);

  public String getDynamicID() {
    return mDynamicID;
  }

  public abstract void setTopic(@Nullable String topic);

  public String getTopic() {
    return mTopic;
  }

  /**
   * Accepts null, which then flows into mPosition and out of getPosition unchanged.
   */
  public abstract void setPosition(@Nullable Integer position);

  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setMatchId(@Nullable String matchId);

  public String getMatchId() {
    return mMatchId;
  }

  public abstract void setHasVideo(@Nullable Boolean hasVideo);

  public Boolean getHasVideo() {
    return mHasVideo;
  }

  public abstract void setIsMine(@Nullable Boolean isMine);

  public Boolean getIsMine() {
    return mIsMine;
  }

  public abstract void setHasJumpLabel(@Nullable Boolean hasJumpLabel);

  public Boolean getHasJumpLabel() {
    return mHasJumpLabel;
  }

  /**
   * Convenience overload that supplies the process-wide default component from DataBindingUtil, so
   * callers need not pass one.
   */
  @NonNull
  public static LayoutHomeRecommendSingleMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutHomeRecommendSingleMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this item's layout resource. As with LayoutInflater, a non-null root with
    // attachToRoot false gives the new view the parent's layout params without adding it; with
    // attachToRoot true the view is also added to root.
    return ViewDataBinding.<LayoutHomeRecommendSingleMediaItemBinding>inflateInternal(inflater, R.layout.layout_home_recommend_single_media_item, root, attachToRoot, component);
  }

  /**
   * Overload for inflating with no parent, again using the default component.
   */
  @NonNull
  public static LayoutHomeRecommendSingleMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutHomeRecommendSingleMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the views are neither attached anywhere nor
    // given layout params from a parent; those come later, when the caller adds the root view to a
    // container.
    return ViewDataBinding.<LayoutHomeRecommendSingleMediaItemBinding>inflateInternal(inflater, R.layout.layout_home_recommend_single_media_item, null, false, component);
  }

  /**
   * Wraps a view that was inflated earlier instead of inflating a new one, using the default
   * component.
   */
  public static LayoutHomeRecommendSingleMediaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutHomeRecommendSingleMediaItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind is given this layout's id to match against the view, and its result
    // is cast to this type; the view should therefore be the root of this same layout.
    return (LayoutHomeRecommendSingleMediaItemBinding)bind(component, view, R.layout.layout_home_recommend_single_media_item);
  }
}
