/*
 * Wires the seven rows of the room settings menu to RoomSettingActivity.onSettingClick, each
 * through a debouncing listener. The binding sets no fields on the activity, so it only keeps the
 * row views, and unbind detaches their listeners. Build it after the layout is set and unbind it
 * once.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class RoomSettingActivity_ViewBinding implements Unbinder {
  /**
   * Held only to detect a repeated unbind. The activity has no bound fields to clear.
   */
  private RoomSettingActivity target;

  /**
   * Each row is kept here so unbind can remove its listener. Nothing else references these views.
   */
  private View viewSettingRoomName;

  private View viewSettingRoomNotice;

  private View viewSettingRoomGreeting;

  private View viewSettingRoomBg;

  private View viewSettingHost;

  private View viewSettingOperRecord;

  private View viewSettingSingleRecord;

  @UiThread
  public RoomSettingActivity_ViewBinding(RoomSettingActivity target) {
    // Rows are looked up from the decor view, so the settings layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomSettingActivity_ViewBinding(final RoomSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the row is missing. The message names the method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_setting_room_name, "method 'onSettingClick'");
    viewSettingRoomName = view;
    // Quick repeat taps are dropped by the debouncing listener, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked row is passed on, because onSettingClick chooses its target screen by the
        // row's id.
        target.onSettingClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_room_notice, "method 'onSettingClick'");
    viewSettingRoomNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick(p0);
      }
    });
    // The greeting row shares the handler too. The activity tells it apart by its id alone.
    view = Utils.findRequiredView(source, R.id.tv_setting_room_greeting, "method 'onSettingClick'");
    viewSettingRoomGreeting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_room_bg, "method 'onSettingClick'");
    viewSettingRoomBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick(p0);
      }
    });
    // The host row opens the hosts screen through the same single handler.
    view = Utils.findRequiredView(source, R.id.tv_setting_host, "method 'onSettingClick'");
    viewSettingHost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_oper_record, "method 'onSettingClick'");
    viewSettingOperRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick(p0);
      }
    });
    // The last row, single records, is the handler's fallback branch.
    view = Utils.findRequiredView(source, R.id.tv_setting_single_record, "method 'onSettingClick'");
    viewSettingSingleRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws. The target is not copied to a local, since there are no fields to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops the rows' references back to the activity.
    viewSettingRoomName.setOnClickListener(null);
    viewSettingRoomName = null;
    viewSettingRoomNotice.setOnClickListener(null);
    viewSettingRoomNotice = null;
    viewSettingRoomGreeting.setOnClickListener(null);
    viewSettingRoomGreeting = null;
    viewSettingRoomBg.setOnClickListener(null);
    viewSettingRoomBg = null;
    viewSettingHost.setOnClickListener(null);
    viewSettingHost = null;
    viewSettingOperRecord.setOnClickListener(null);
    viewSettingOperRecord = null;
    // The last row is cleared the same way, so after unbind none of the seven keeps a listener.
    viewSettingSingleRecord.setOnClickListener(null);
    viewSettingSingleRecord = null;
  }
}
