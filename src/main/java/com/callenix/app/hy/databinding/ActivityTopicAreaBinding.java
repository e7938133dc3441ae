/*
 * Binding contract for the topic area layout. It holds typed references to the app bar, collapsing
 * toolbar, title, publish view and view pager, and to two nested header bindings. It also declares
 * seven bindable variables: three alpha values, three show switches and a back click listener. The
 * getters read the protected fields directly, but the setters are abstract, so a subclass must
 * store each value and decide which views refresh. The constructor registers both nested header
 * bindings as contained bindings. Every static inflate and bind overload resolves to the
 * activity_topic_area layout, using DataBindingUtil's default component when none is given.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.callenix.app.hy.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityTopicAreaBinding extends ViewDataBinding {
  /**
   * This is a boxed Float, so it stays null until a subclass setter assigns it. The same holds for
   * every variable field below.
   */
  @Bindable
  protected Float mConvertAlpha;

  @Bindable
  protected Float mHeaderConvertAlpha;

  @Bindable
  protected Float mDynamicWidgetAlpha;

  /**
   * This is a boxed Boolean, so it can be null and needs a null check before unboxing.
   */
  @Bindable
  protected Boolean mShowDynamic;

  @Bindable
  protected Boolean mShowMatch;

  @Bindable
  protected Boolean mShowChatRoom;

  /**
   * Read through getOnBackClickListener. It may be null, and the subclass decides where it is
   * applied.
   */
  @Bindable
  protected View.OnClickListener mOnBackClickListener;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed only as View, so code that uses it can rely only on View methods.
   */
  @NonNull
  public final View btnPublish;

  /**
   * This is the binding of an included layout rather than a plain view. The views inside it are
   * reached through its own fields.
   */
  @NonNull
  public final LayoutTopicFloatHeaderBinding containerContentTitle;

  @NonNull
  public final LayoutTopicLvHeaderBinding containerHeader;

  @NonNull
  public final FrameLayout containerTitle;

  @NonNull
  public final FrameLayout containerToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPagerTopic;

  /**
   * Twelve view and binding arguments follow _localFieldCount in alphabetical order of the field
   * names. A subclass must pass them in exactly this order, because the two FrameLayout parameters
   * cannot be told apart by type.
   */
  protected ActivityTopicAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageButton btnBack, View btnPublish,
      LayoutTopicFloatHeaderBinding containerContentTitle,
      LayoutTopicLvHeaderBinding containerHeader, FrameLayout containerTitle,
      FrameLayout containerToolbar, CoordinatorLayout coordinatorLayout, Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout, TextView tvTitle, ViewPager viewPagerTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.btnPublish = btnPublish;
    this.containerContentTitle = containerContentTitle;
    // Links the included binding to this one, so that the header's rebind requests are routed
    // through this binding. Without the link, the header's updates would not be part of this
    // binding's cycle. containerHeader is linked the same way below.
    setContainedBinding(this.containerContentTitle);
    this.containerHeader = containerHeader;
    setContainedBinding(this.containerHeader);
    this.containerTitle = containerTitle;
    this.containerToolbar = containerToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle = tvTitle;
    this.viewPagerTopic = viewPagerTopic;
  }

  /**
   * Abstract: the matching getter only returns mConvertAlpha, so setting the field and flagging
   * the dependent views is up to the subclass. The other six setters follow the same pattern.
   */
  public abstract void setConvertAlpha(@Nullable Float convertAlpha);

  @Nullable
  public Float getConvertAlpha() {
    return mConvertAlpha;
  }

  public abstract void setHeaderConvertAlpha(@Nullable Float headerConvertAlpha);

  @Nullable
  public Float getHeaderConvertAlpha() {
    return mHeaderConvertAlpha;
  }

  public abstract void setDynamicWidgetAlpha(@Nullable Float dynamicWidgetAlpha);

  @Nullable
  public Float getDynamicWidgetAlpha() {
    return mDynamicWidgetAlpha;
  }

  public abstract void setShowDynamic(@Nullable Boolean showDynamic);

  @Nullable
  public Boolean getShowDynamic() {
    return mShowDynamic;
  }

  public abstract void setShowMatch(@Nullable Boolean showMatch);

  @Nullable
  public Boolean getShowMatch() {
    return mShowMatch;
  }

  public abstract void setShowChatRoom(@Nullable Boolean showChatRoom);

  @Nullable
  public Boolean getShowChatRoom() {
    return mShowChatRoom;
  }

  public abstract void setOnBackClickListener(@Nullable View.OnClickListener onBackClickListener);

  @Nullable
  public View.OnClickListener getOnBackClickListener() {
    return mOnBackClickListener;
  }

  @NonNull
  public static ActivityTopicAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When parent is given, it supplies the root's layout params. The root is attached to parent
    // only when attachToParent is true.
    return ViewDataBinding.<ActivityTopicAreaBinding>inflateInternal(inflater, R.layout.activity_topic_area, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityTopicAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the root comes back detached.
    return ViewDataBinding.<ActivityTopicAreaBinding>inflateInternal(inflater, R.layout.activity_topic_area, null, false, component);
  }

  public static ActivityTopicAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets this layout's binding for an existing root view through the base class, then casts it
    // to this type.
    return (ActivityTopicAreaBinding)bind(component, view, R.layout.activity_topic_area);
  }
}
