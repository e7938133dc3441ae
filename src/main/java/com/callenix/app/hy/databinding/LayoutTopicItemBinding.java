/*
 * Declares the binding contract for a topic list row: three public row views plus a handler and a
 * data item, which concrete subclasses render. The static inflate and bind methods resolve
 * R.layout.layout_topic_item and return the subclass instance that the data binding runtime
 * creates for it. Callers set the handler and data through the abstract setters, and the getters
 * return whatever was last stored.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;
import com.callenix.app.hy.home.model.vo.TopicItem;
import com.callenix.app.hy.home.ui.adapter.TopicListAdapter;

public abstract class LayoutTopicItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView topicItemContentTv;

  @NonNull
  public final TextView topicItemCountTv;

  @NonNull
  public final LinearLayout topicItemLayout;

  /**
   * Read by the concrete binding when the row is clicked, not when texts are drawn.
   */
  @Bindable
  protected TopicListAdapter mHandler;

  /**
   * Supplies the name and number texts and the id passed on click; it is null until setData runs.
   */
  @Bindable
  protected TopicItem mData;

  /**
   * The three views are final and assigned once, so they stay the same for the life of the
   * binding.
   */
  protected LayoutTopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView topicItemContentTv, TextView topicItemCountTv, LinearLayout topicItemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topicItemContentTv = topicItemContentTv;
    this.topicItemCountTv = topicItemCountTv;
    this.topicItemLayout = topicItemLayout;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind rather than updating
   * views right away.
   */
  public abstract void setHandler(@Nullable TopicListAdapter handler);

  @Nullable
  public TopicListAdapter getHandler() {
    return mHandler;
  }

  public abstract void setData(@Nullable TopicItem data);

  @Nullable
  public TopicItem getData() {
    return mData;
  }

  @NonNull
  public static LayoutTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // row view itself.
    return ViewDataBinding.<LayoutTopicItemBinding>inflateInternal(inflater, R.layout.layout_topic_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets default layout parameters and is not attached.
    return ViewDataBinding.<LayoutTopicItemBinding>inflateInternal(inflater, R.layout.layout_topic_item, null, false, component);
  }

  public static LayoutTopicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopicItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from R.layout.layout_topic_item instead of inflating
    // a new one.
    return (LayoutTopicItemBinding)bind(component, view, R.layout.layout_topic_item);
  }
}
