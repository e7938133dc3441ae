/*
 * Connects ChatRoomListFragment's annotated fields and click handler to views in a given view
 * tree, and undoes that in unbind. The constructor looks up each view by id, failing if any is
 * absent or of the wrong type. It attaches debouncing listeners to the title bar, rule icon and
 * message icon, and all three forward to onViewClicked. unbind may run only once: it clears every
 * field, detaches the three listeners and drops its own references.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

public class ChatRoomListFragment_ViewBinding implements Unbinder {
  private ChatRoomListFragment target;

  private View roomTitleBgRlView;

  private View roomRuleView;

  private View messageView;

  @UiThread
  public ChatRoomListFragment_ViewBinding(final ChatRoomListFragment target, View source) {
    this.target = target;

    target.headerBg = Utils.findRequiredView(source, R.id.header_bg, "field 'headerBg'");
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", ScrollIndicatorView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.sViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'sViewPager'", SViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.room_title_bg_rl, "field 'roomTitleBgRl' and method 'onViewClicked'");
    target.roomTitleBgRl = view;
    // Kept in its own field so unbind can remove the listener after the target's field is nulled.
    roomTitleBgRlView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerToolbar = Utils.findRequiredView(source, R.id.container_toolbar, "field 'containerToolbar'");
    target.containerHeader = Utils.findRequiredView(source, R.id.container_header, "field 'containerHeader'");
    // Found as a plain View first so the click listener can attach to it, then cast to ImageView
    // for the field.
    view = Utils.findRequiredView(source, R.id.room_rule, "field 'room_rule' and method 'onViewClicked'");
    target.room_rule = Utils.castView(view, R.id.room_rule, "field 'room_rule'", ImageView.class);
    roomRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.messageCount = Utils.findRequiredViewAsType(source, R.id.message_count, "field 'messageCount'", TextView.class);
    target.roomTextView = Utils.findRequiredViewAsType(source, R.id.roomTextView, "field 'roomTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomListFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBg = null;
    target.toolbarLayout = null;
    target.indicatorView = null;
    target.appBar = null;
    target.sViewPager = null;
    target.roomTitleBgRl = null;
    target.containerToolbar = null;
    target.containerHeader = null;
    target.room_rule = null;
    target.message = null;
    target.messageCount = null;
    target.roomTextView = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    roomTitleBgRlView.setOnClickListener(null);
    roomTitleBgRlView = null;
    roomRuleView.setOnClickListener(null);
    roomRuleView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
