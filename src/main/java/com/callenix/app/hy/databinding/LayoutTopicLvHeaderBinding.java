/*
 * Declares the binding contract for a topic list header: final references to the header's title,
 * counts, follow and action buttons, and the chat preview group, plus three nullable inputs for
 * alpha, chat-room visibility and follow visibility. Concrete subclasses implement the setters and
 * decide how each value reaches the views. The static inflate and bind methods resolve
 * R.layout.layout_topic_lv_header and return the subclass instance that the data binding runtime
 * creates for it.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;
import com.callenix.app.hy.misc.view.FollowButton;

/**
 * Callers hold onto this type and set the three inputs through the abstract setters; the view
 * fields give direct access for logic the bindings do not cover.
 */
public abstract class LayoutTopicLvHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View bgHeaderChatBottom;

  @NonNull
  public final FollowButton btnHeaderFollow;

  @NonNull
  public final Button btnHeaderHt;

  /**
   * The five preview images are numbered 0 to 4 and fill the ivHeaderChatHc slots of the chat
   * preview group.
   */
  @NonNull
  public final ImageView ivHeaderChatHc0;

  @NonNull
  public final ImageView ivHeaderChatHc1;

  @NonNull
  public final ImageView ivHeaderChatHc2;

  @NonNull
  public final ImageView ivHeaderChatHc3;

  @NonNull
  public final ImageView ivHeaderChatHc4;

  @NonNull
  public final ConstraintLayout layoutHeaderChat;

  @NonNull
  public final RelativeLayout layoutHeaderChatHc;

  @NonNull
  public final Space spaceHeaderChatMargin;

  @NonNull
  public final TextView tvHeaderChatHcCount;

  @NonNull
  public final TextView tvHeaderConcernCount;

  @NonNull
  public final TextView tvHeaderEnterIcon;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * The inputs are boxed types, so null means never set; how null is rendered is up to the
   * subclass.
   */
  @Bindable
  protected Float mConvertAlpha;

  @Bindable
  protected Boolean mShowChatRoom;

  @Bindable
  protected Boolean mShowFollow;

  /**
   * Every view reference is assigned once here and is final, so it stays the same for the life of
   * the binding.
   */
  protected LayoutTopicLvHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgHeaderChatBottom, FollowButton btnHeaderFollow, Button btnHeaderHt,
      ImageView ivHeaderChatHc0, ImageView ivHeaderChatHc1, ImageView ivHeaderChatHc2,
      ImageView ivHeaderChatHc3, ImageView ivHeaderChatHc4, ConstraintLayout layoutHeaderChat,
      RelativeLayout layoutHeaderChatHc, Space spaceHeaderChatMargin, TextView tvHeaderChatHcCount,
      TextView tvHeaderConcernCount, TextView tvHeaderEnterIcon, TextView tvHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgHeaderChatBottom = bgHeaderChatBottom;
    this.btnHeaderFollow = btnHeaderFollow;
    this.btnHeaderHt = btnHeaderHt;
    this.ivHeaderChatHc0 = ivHeaderChatHc0;
    this.ivHeaderChatHc1 = ivHeaderChatHc1;
    this.ivHeaderChatHc2 = ivHeaderChatHc2;
    this.ivHeaderChatHc3 = ivHeaderChatHc3;
    this.ivHeaderChatHc4 = ivHeaderChatHc4;
    this.layoutHeaderChat = layoutHeaderChat;
    this.layoutHeaderChatHc = layoutHeaderChatHc;
    this.spaceHeaderChatMargin = spaceHeaderChatMargin;
    this.tvHeaderChatHcCount = tvHeaderChatHcCount;
    this.tvHeaderConcernCount = tvHeaderConcernCount;
    this.tvHeaderEnterIcon = tvHeaderEnterIcon;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  /**
   * Implementations store the value and schedule a rebind; the view is not updated in this call.
   */
  public abstract void setConvertAlpha(@Nullable Float ConvertAlpha);

  @Nullable
  public Float getConvertAlpha() {
    // Returns the last value stored by setConvertAlpha, or null if none was set.
    return mConvertAlpha;
  }

  public abstract void setShowChatRoom(@Nullable Boolean ShowChatRoom);

  @Nullable
  public Boolean getShowChatRoom() {
    // Returns the last value stored by setShowChatRoom, or null if none was set.
    return mShowChatRoom;
  }

  public abstract void setShowFollow(@Nullable Boolean ShowFollow);

  @Nullable
  public Boolean getShowFollow() {
    // Returns the last value stored by setShowFollow, or null if none was set.
    return mShowFollow;
  }

  @NonNull
  public static LayoutTopicLvHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopicLvHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // header view itself.
    return ViewDataBinding.<LayoutTopicLvHeaderBinding>inflateInternal(inflater, R.layout.layout_topic_lv_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopicLvHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopicLvHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the header gets default layout parameters and is not attached.
    return ViewDataBinding.<LayoutTopicLvHeaderBinding>inflateInternal(inflater, R.layout.layout_topic_lv_header, null, false, component);
  }

  public static LayoutTopicLvHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopicLvHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from R.layout.layout_topic_lv_header instead of
    // inflating a new one.
    return (LayoutTopicLvHeaderBinding)bind(component, view, R.layout.layout_topic_lv_header);
  }
}
