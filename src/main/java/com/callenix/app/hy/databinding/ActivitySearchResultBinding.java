/*
 * Declares the binding for the activity_search_result layout: final references to the layout's
 * views plus a SearchViewModel variable. Static inflate and bind factories create the concrete
 * binding through the data binding library. setViewmodel is left abstract, and getViewmodel
 * returns whatever mViewmodel currently holds.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.callenix.app.hy.R;
import com.callenix.app.hy.home.viewmodel.SearchViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivitySearchResultBinding extends ViewDataBinding {

  @Bindable
  protected SearchViewModel mViewmodel;

  public final View emptyContainer;

  public final EditText searchEditText;

  public final TextView searchHistoryLabelTb;

  public final RecyclerView searchHistoryRecyclerView;

  public final TextView searchResultCancelBtn;

  public final ConstraintLayout searchResultContentLayout;

  public final ImageView searchResultDeleteBtn;

  public final View searchResultDeleteInputBtn;

  public final LinearLayout searchResultFrameLayout;

  public final TabLayout searchResultTabLayout;

  public final View searchResultTabLayoutBottomLine;

  public final ViewPager searchResultViewPager;

  /**
   * Only a subclass can call this. _localFieldCount goes to ViewDataBinding as the number of
   * observable local fields the subclass tracks, and each view is stored exactly as passed.
   */
  protected ActivitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyContainer, EditText searchEditText, TextView searchHistoryLabelTb,
      RecyclerView searchHistoryRecyclerView, TextView searchResultCancelBtn,
      ConstraintLayout searchResultContentLayout, ImageView searchResultDeleteBtn,
      View searchResultDeleteInputBtn, LinearLayout searchResultFrameLayout,
      TabLayout searchResultTabLayout, View searchResultTabLayoutBottomLine,
      ViewPager searchResultViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContainer = emptyContainer;
    this.searchEditText = searchEditText;
    this.searchHistoryLabelTb = searchHistoryLabelTb;
    this.searchHistoryRecyclerView = searchHistoryRecyclerView;
    this.searchResultCancelBtn = searchResultCancelBtn;
    this.searchResultContentLayout = searchResultContentLayout;
    this.searchResultDeleteBtn = searchResultDeleteBtn;
    this.searchResultDeleteInputBtn = searchResultDeleteInputBtn;
    this.searchResultFrameLayout = searchResultFrameLayout;
    this.searchResultTabLayout = searchResultTabLayout;
    this.searchResultTabLayoutBottomLine = searchResultTabLayoutBottomLine;
    this.searchResultViewPager = searchResultViewPager;
  }

  public abstract void setViewmodel(SearchViewModel Viewmodel);

  public SearchViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component from DataBindingUtil, which is null unless one has been
   * set.
   */
  public static ActivitySearchResultBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_search_result under root; attachToRoot decides whether the new view is also
   * added to root.
   */
  @Deprecated
  public static ActivitySearchResultBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, root, attachToRoot, component);
  }

  public static ActivitySearchResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters from a parent are not
   * applied.
   */
  @Deprecated
  public static ActivitySearchResultBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, null, false, component);
  }

  /**
   * For a view that already holds this layout, such as one inflated without data binding.
   */
  public static ActivitySearchResultBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchResultBinding bind(View view, Object component) {
    // Creates the binding class registered for activity_search_result around the given view and
    // casts it to this type.
    return (ActivitySearchResultBinding)bind(component, view, R.layout.activity_search_result);
  }
}
