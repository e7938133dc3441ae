/*
 * Gives typed access to the topic TextView of layout_search_result_topic_item and holds the
 * TopicResultItem shown in it. The inflate overloads create the layout and the bind overloads wrap
 * a view that is already inflated. Both hand back the concrete binding that ViewDataBinding builds
 * for this layout id. Callers then pass the item to setTopicResultItem, and the subclass copies
 * its topic_name into searchResultItemTopicTv on its next binding pass.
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
import com.callenix.app.hy.home.model.vo.TopicResultItem;

/**
 * Binding for one topic search result; the topic name comes from the topicResultItem variable.
 */
public abstract class LayoutSearchResultTopicItemBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it always refers to the TextView found when the
   * layout was mapped.
   */
  @NonNull
  public final TextView searchResultItemTopicTv;

  /**
   * Read by the getter and by the subclass's binding pass. It stays null until a setter runs, and
   * a null item binds a null text.
   */
  @Bindable
  protected TopicResultItem mTopicResultItem;

  protected LayoutSearchResultTopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchResultItemTopicTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchResultItemTopicTv = searchResultItemTopicTv;
  }

  public abstract void setTopicResultItem(@Nullable TopicResultItem topicResultItem);

  @Nullable
  public TopicResultItem getTopicResultItem() {
    return mTopicResultItem;
  }

  @NonNull
  public static LayoutSearchResultTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. With attachToRoot false, root only supplies layout params and
    // the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchResultTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it.
    return ViewDataBinding.<LayoutSearchResultTopicItemBinding>inflateInternal(inflater, R.layout.layout_search_result_topic_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchResultTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchResultTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root element's layout params are not resolved
    // against any container.
    return ViewDataBinding.<LayoutSearchResultTopicItemBinding>inflateInternal(inflater, R.layout.layout_search_result_topic_item, null, false, component);
  }

  public static LayoutSearchResultTopicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchResultTopicItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of layout_search_result_topic_item, because the
    // lookup goes by that layout id.
    return (LayoutSearchResultTopicItemBinding)bind(component, view, R.layout.layout_search_result_topic_item);
  }
}
