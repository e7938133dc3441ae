/*
 * Declares the view fields and inflate/bind entry points for the activity_select_topic layout; a
 * subclass supplies setHandler. Each inflate overload without a component forwards to the
 * deprecated overload with the default component, which inflates R.layout.activity_select_topic.
 * bind does the same for a view that already exists. The six view fields are fixed at
 * construction, and the SelectTopicActivity handler is the one value that can change afterwards.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.app.hy.R;
import com.callenix.app.hy.home.ui.SelectTopicActivity;

public abstract class ActivitySelectTopicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hySimpleBackBtn;

  @NonNull
  public final FrameLayout hySimpleTitleLayout;

  @NonNull
  public final TextView hySimpleTitleTv;

  @NonNull
  public final ConstraintLayout selectTopicContentLayout;

  @NonNull
  public final RecyclerView selectTopicLeftLv;

  @NonNull
  public final RecyclerView selectTopicRightLv;

  /**
   * The activity that receives the layout's callbacks. It is set through setHandler and returned,
   * possibly null, by getHandler.
   */
  @Bindable
  protected SelectTopicActivity mHandler;

  /**
   * _localFieldCount is passed to the base class as the number of observable slots the subclass
   * will register.
   */
  protected ActivitySelectTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hySimpleBackBtn, FrameLayout hySimpleTitleLayout, TextView hySimpleTitleTv,
      ConstraintLayout selectTopicContentLayout, RecyclerView selectTopicLeftLv,
      RecyclerView selectTopicRightLv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hySimpleBackBtn = hySimpleBackBtn;
    this.hySimpleTitleLayout = hySimpleTitleLayout;
    this.hySimpleTitleTv = hySimpleTitleTv;
    this.selectTopicContentLayout = selectTopicContentLayout;
    this.selectTopicLeftLv = selectTopicLeftLv;
    this.selectTopicRightLv = selectTopicRightLv;
  }

  public abstract void setHandler(@Nullable SelectTopicActivity handler);

  @Nullable
  public SelectTopicActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to the given parent; with false, the
    // parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectTopicBinding>inflateInternal(inflater, R.layout.activity_select_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectTopicBinding>inflateInternal(inflater, R.layout.activity_select_topic, null, false, component);
  }

  public static ActivitySelectTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_select_topic, the layout id that the
    // base bind is given.
    return (ActivitySelectTopicBinding)bind(component, view, R.layout.activity_select_topic);
  }
}
