/*
 * Holds typed references to the views of the home feed's multi-media item layout and the variables
 * that layout binds to. Static inflate methods build the view tree from that layout resource, and
 * bind methods attach to a view tree that already exists. Both routes end in the ViewDataBinding
 * base, which creates the instance and fills every view field through the constructor. Callers
 * then pass per-item values through the setters, and the getters read them back.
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
import com.callenix.app.hy.home.ui.widget.WaveView2;
import com.callenix.app.hy.misc.view.ReadMoreTextView;

/**
 * The variable setters are abstract, so a subclass decides how a new value reaches its field and
 * the views. The getters only return the protected fields, so they see whatever that subclass last
 * stored.
 */
public abstract class LayoutHomeRecommendMultiMediaItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goChatRoomIconView;

  @NonNull
  public final TextView goChatRoomTipsTv;

  @NonNull
  public final ImageView goChatRoomTopView;

  @NonNull
  public final WaveView2 homeItemAvatarBgView;

  @NonNull
  public final ConstraintLayout homeRecommendImageListLayout;

  @NonNull
  public final ImageView homeRecommendItemAvatarIv;

  @NonNull
  public final LinearLayout homeRecommendItemCommentBtn;

  @NonNull
  public final TextView homeRecommendItemCommentCountTv;

  /**
   * The six content image views, numbered 0 to 5, pair by index with the six GIF tag text views
   * further down, so code that fills a slot by number should update both views with the same
   * index.
   */
  @NonNull
  public final ImageView homeRecommendItemContentIv0;

  @NonNull
  public final ImageView homeRecommendItemContentIv1;

  @NonNull
  public final ImageView homeRecommendItemContentIv2;

  @NonNull
  public final ImageView homeRecommendItemContentIv3;

  @NonNull
  public final ImageView homeRecommendItemContentIv4;

  @NonNull
  public final ImageView homeRecommendItemContentIv5;

  @NonNull
  public final ReadMoreTextView homeRecommendItemContentTv;

  @NonNull
  public final LinearLayout homeRecommendItemDzBtn;

  @NonNull
  public final TextView homeRecommendItemGifTag0;

  @NonNull
  public final TextView homeRecommendItemGifTag1;

  @NonNull
  public final TextView homeRecommendItemGifTag2;

  @NonNull
  public final TextView homeRecommendItemGifTag3;

  @NonNull
  public final TextView homeRecommendItemGifTag4;

  @NonNull
  public final TextView homeRecommendItemGifTag5;

  @NonNull
  public final ConstraintLayout homeRecommendItemGoChatRoomLayout;

  @NonNull
  public final ConstraintLayout homeRecommendItemHeaderLayout;

  @NonNull
  public final LinearLayout homeRecommendItemLabelLayout;

  @NonNull
  public final TextView homeRecommendItemLabelTv;

  @NonNull
  public final TextView homeRecommendItemMonthDayTv;

  @NonNull
  public final ImageView homeRecommendItemMoreBtn;

  /**
   * The animation, its space, the count text and the icon form one group next to the button field
   * homeRecommendItemDzBtn. Changing one usually means checking how the others are shown.
   */
  @NonNull
  public final LottieAnimationView homeRecommendItemMultiDzAnimation;

  @NonNull
  public final Space homeRecommendItemMultiDzAnimationSpace;

  @NonNull
  public final TextView homeRecommendItemMultiDzCountTv;

  @NonNull
  public final ImageView homeRecommendItemMultiDzIconView;

  @NonNull
  public final TextView homeRecommendItemNameTv;

  @NonNull
  public final ImageView homeRecommendItemSexIv;

  @NonNull
  public final LinearLayout homeRecommendItemShareBtn;

  @NonNull
  public final TextView homeRecommendItemShareCountTv;

  @NonNull
  public final TextView homeRecommendItemTimeTv;

  @NonNull
  public final TextView homeRecommendItemYearTv;

  /**
   * Each variable field stays null until its setter runs, so every getter can return null.
   */
  @Bindable
  protected DynamicListAdapter mHandler;

  @Bindable
  protected String mUserID;

  @Bindable
  protected String mDynamicID;

  @Bindable
  protected String mTopicID;

  /**
   * The position is boxed, so unboxing it into an int throws a NullPointerException if it was
   * never set.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected String mMatchID;

  /**
   * The two Boolean variables have three states, and null is distinct from false. Callers should
   * compare with Boolean.TRUE rather than unboxing.
   */
  @Bindable
  protected Boolean mIsMine;

  @Bindable
  protected Boolean mHasJumpLabel;

  /**
   * The base class receives the binding component, the root view and the count of observed local
   * fields. Each view argument is then stored unchanged in the field of the same name. The
   * parameter order must match the order the subclass passes its views in, or fields of the same
   * type end up swapped.
   */
  protected LayoutHomeRecommendMultiMediaItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView goChatRoomIconView, TextView goChatRoomTipsTv,
      ImageView goChatRoomTopView, WaveView2 homeItemAvatarBgView,
      ConstraintLayout homeRecommendImageListLayout, ImageView homeRecommendItemAvatarIv,
      LinearLayout homeRecommendItemCommentBtn, TextView homeRecommendItemCommentCountTv,
      ImageView homeRecommendItemContentIv0, ImageView homeRecommendItemContentIv1,
      ImageView homeRecommendItemContentIv2, ImageView homeRecommendItemContentIv3,
      ImageView homeRecommendItemContentIv4, ImageView homeRecommendItemContentIv5,
      ReadMoreTextView homeRecommendItemContentTv, LinearLayout homeRecommendItemDzBtn,
      TextView homeRecommendItemGifTag0, TextView homeRecommendItemGifTag1,
      TextView homeRecommendItemGifTag2, TextView homeRecommendItemGifTag3,
      TextView homeRecommendItemGifTag4, TextView homeRecommendItemGifTag5,
      ConstraintLayout homeRecommendItemGoChatRoomLayout,
      ConstraintLayout homeRecommendItemHeaderLayout, LinearLayout homeRecommendItemLabelLayout,
      TextView homeRecommendItemLabelTv, TextView homeRecommendItemMonthDayTv,
      ImageView homeRecommendItemMoreBtn, LottieAnimationView homeRecommendItemMultiDzAnimation,
      Space homeRecommendItemMultiDzAnimationSpace, TextView homeRecommendItemMultiDzCountTv,
      ImageView homeRecommendItemMultiDzIconView, TextView homeRecommendItemNameTv,
      ImageView homeRecommendItemSexIv, LinearLayout homeRecommendItemShareBtn,
      TextView homeRecommendItemShareCountTv, TextView homeRecommendItemTimeTv,
      TextView homeRecommendItemYearTv) {
    // Java requires the super call to come first. It also lets the base class take the root before
    // any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.goChatRoomIconView = goChatRoomIconView;
    this.goChatRoomTipsTv = goChatRoomTipsTv;
    this.goChatRoomTopView = goChatRoomTopView;
    this.homeItemAvatarBgView = homeItemAvatarBgView;
    this.homeRecommendImageListLayout = homeRecommendImageListLayout;
    this.homeRecommendItemAvatarIv = homeRecommendItemAvatarIv;
    this.homeRecommendItemCommentBtn = homeRecommendItemCommentBtn;
    this.homeRecommendItemCommentCountTv = homeRecommendItemCommentCountTv;
    this.homeRecommendItemContentIv0 = homeRecommendItemContentIv0;
    this.homeRecommendItemContentIv1 = homeRecommendItemContentIv1;
    this.homeRecommendItemContentIv2 = homeRecommendItemContentIv2;
    this.homeRecommendItemContentIv3 = homeRecommendItemContentIv3;
    this.homeRecommendItemContentIv4 = homeRecommendItemContentIv4;
    this.homeRecommendItemContentIv5 = homeRecommendItemContentIv5;
    this.homeRecommendItemContentTv = homeRecommendItemContentTv;
    this.homeRecommendItemDzBtn = homeRecommendItemDzBtn;
    this.homeRecommendItemGifTag0 = homeRecommendItemGifTag0;
    this.homeRecommendItemGifTag1 = homeRecommendItemGifTag1;
    this.homeRecommendItemGifTag2 = homeRecommendItemGifTag2;
    this.homeRecommendItemGifTag3 = homeRecommendItemGifTag3;
    this.homeRecommendItemGifTag4 = homeRecommendItemGifTag4;
    this.homeRecommendItemGifTag5 = homeRecommendItemGifTag5;
    this.homeRecommendItemGoChatRoomLayout = homeRecommendItemGoChatRoomLayout;
    this.homeRecommendItemHeaderLayout = homeRecommendItemHeaderLayout;
    this.homeRecommendItemLabelLayout = homeRecommendItemLabelLayout;
    this.homeRecommendItemLabelTv = homeRecommendItemLabelTv;
    this.homeRecommendItemMonthDayTv = homeRecommendItemMonthDayTv;
    this.homeRecommendItemMoreBtn = homeRecommendItemMoreBtn;
    this.homeRecommendItemMultiDzAnimation = homeRecommendItemMultiDzAnimation;
    this.homeRecommendItemMultiDzAnimationSpace = homeRecommendItemMultiDzAnimationSpace;
    this.homeRecommendItemMultiDzCountTv = homeRecommendItemMultiDzCountTv;
    this.homeRecommendItemMultiDzIconView = homeRecommendItemMultiDzIconView;
    this.homeRecommendItemNameTv = homeRecommendItemNameTv;
    this.homeRecommendItemSexIv = homeRecommendItemSexIv;
    this.homeRecommendItemShareBtn = homeRecommendItemShareBtn;
    this.homeRecommendItemShareCountTv = homeRecommendItemShareCountTv;
    this.homeRecommendItemTimeTv = homeRecommendItemTimeTv;
    this.homeRecommendItemYearTv = homeRecommendItemYearTv;
  }

  /**
   * Abstract, so storing the value and refreshing the bound views is left to the subclass.
   */
  public abstract void setHandler(@Nullable DynamicListAdapter Handler);

  /**
   * Returns the stored field directly, with no copy and no fallback.
   */
  @Nullable
  public DynamicListAdapter getHandler() {
    return mHandler;
  }

  public abstract void setUserID(@Nullable String UserID);

  @Nullable
  public String getUserID() {
    return mUserID;
  }

  public abstract void setDynamicID(@Nullable String DynamicID);

  @Nullable
  public String getDynamicID() {
    return mDynamicID;
  }

  public abstract void setTopicID(@Nullable String TopicID);

  @Nullable
  public String getTopicID() {
    return mTopicID;
  }

  /**
   * Takes a boxed Integer so that null can be passed to clear the position.
   */
  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setMatchID(@Nullable String MatchID);

  @Nullable
  public String getMatchID() {
    return mMatchID;
  }

  public abstract void setIsMine(@Nullable Boolean IsMine);

  @Nullable
  public Boolean getIsMine() {
    return mIsMine;
  }

  public abstract void setHasJumpLabel(@Nullable Boolean HasJumpLabel);

  @Nullable
  public Boolean getHasJumpLabel() {
    return mHasJumpLabel;
  }

  /**
   * Passes the process-wide default binding component from DataBindingUtil. With attachToRoot
   * false, root only supplies layout parameters, and the caller must add the returned root view
   * itself, as list adapters do.
   */
  @NonNull
  public static LayoutHomeRecommendMultiMediaItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeRecommendMultiMediaItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the multi-media item layout by resource id and returns it typed to this class. The
    // binding instance created is whatever the data binding mapper registers for that layout.
    return ViewDataBinding.<LayoutHomeRecommendMultiMediaItemBinding>inflateInternal(inflater, R.layout.layout_home_recommend_multi_media_item, root, attachToRoot, component);
  }

  /**
   * For inflating without a parent, for example before a container is known.
   */
  @NonNull
  public static LayoutHomeRecommendMultiMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeRecommendMultiMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attach is false, the new root has no layout parameters from a
    // parent until it is added to one.
    return ViewDataBinding.<LayoutHomeRecommendMultiMediaItemBinding>inflateInternal(inflater, R.layout.layout_home_recommend_multi_media_item, null, false, component);
  }

  /**
   * Uses the default component, as the matching inflate overload does.
   */
  public static LayoutHomeRecommendMultiMediaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeRecommendMultiMediaItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for the given layout id on this view. The view must be
    // the root of the multi-media item layout, or the cast to this class cannot succeed.
    return (LayoutHomeRecommendMultiMediaItemBinding)bind(component, view, R.layout.layout_home_recommend_multi_media_item);
  }
}
