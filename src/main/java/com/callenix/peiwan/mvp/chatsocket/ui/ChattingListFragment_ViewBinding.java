/*
 * Wires two clickable views in a ChattingListFragment layout to the fragment's single
 * onViewClicked handler, passing the tapped view so the handler can tell them apart. The
 * constructor binds both views, and unbind releases them; unbind may run only once.
 */
package com.callenix.peiwan.mvp.chatsocket.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class ChattingListFragment_ViewBinding implements Unbinder {
  private ChattingListFragment target;

  private View viewOpenNotificationSetting;

  private View viewImgNotificationClose;

  public ChattingListFragment_ViewBinding(final ChattingListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming onViewClicked if the layout lacks this id, so
    // binding stops early.
    view = Utils.findRequiredView(source, R.id.open_notification_setting, "method 'onViewClicked'");
    viewOpenNotificationSetting = view;
    // The debouncing listener suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_notification_close, "method 'onViewClicked'");
    viewImgNotificationClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing listeners drops the anonymous classes that capture target.
    viewOpenNotificationSetting.setOnClickListener(null);
    viewOpenNotificationSetting = null;
    viewImgNotificationClose.setOnClickListener(null);
    viewImgNotificationClose = null;
  }
}
