/*
 * Connects the views of the PKDialog layout to the dialog's fields and click handlers, and removes
 * those links again on unbind. The constructor finds each required view by id and casts it to the
 * field's type. For clickable views it also attaches a debouncing listener that calls the matching
 * click method on the dialog. unbind clears the fields and listeners, and it may run only once per
 * binding.
 */
package com.callenix.peiwan.mvp.chatroom.roompk;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.widget.PKProgressBar;

public class PKDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind. Setting it to null there is what makes a second unbind fail.
   */
  private PKDialog target;

  /**
   * The clickable views are kept separately so unbind can remove their listeners. Some of them,
   * such as bt_profile, have no field on the dialog.
   */
  private View btOpenView;
  private View ibRankListOpenView;
  private View btJoinView;
  private View btProfileView;
  private View btRankListView;
  private View ibHelpView;

  @UiThread
  public PKDialog_ViewBinding(final PKDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type. The quoted description is used in that error message.
    target.groupOngoing = Utils.findRequiredViewAsType(source, R.id.group_ongoing, "field 'groupOngoing'", Group.class);
    target.groupRankList = Utils.findRequiredViewAsType(source, R.id.group_rank_list, "field 'groupRankList'", Group.class);
    target.groupRankTop4 = Utils.findRequiredViewAsType(source, R.id.group_rank_list_top_4, "field 'groupRankTop4'", Group.class);
    target.tvMatchTips = Utils.findRequiredViewAsType(source, R.id.tv_match_tips, "field 'tvMatchTips'", TextView.class);
    target.tvBottomBg = Utils.findRequiredViewAsType(source, R.id.tv_bottom_bg, "field 'tvBottomBg'", TextView.class);
    // Views that are both a field and a click target are found once as a plain View and then cast.
    // This way the same object gets the listener and is assigned to the field.
    view = Utils.findRequiredView(source, R.id.bt_open, "field 'btOpen' and method 'clickOpen'");
    target.btOpen = Utils.castView(view, R.id.bt_open, "field 'btOpen'", Button.class);
    btOpenView = view;
    // The debouncing listener keeps rapid repeated taps from calling clickOpen several times in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOpen();
      }
    });
    target.tvReadyTips = Utils.findRequiredViewAsType(source, R.id.tv_ready_tips, "field 'tvReadyTips'", TextView.class);
    target.groupAll = Utils.findRequiredViewAsType(source, R.id.group_all, "field 'groupAll'", Group.class);
    view = Utils.findRequiredView(source, R.id.ib_rank_list_open, "field 'ibRankListOpen' and method 'clickRankListOpen'");
    target.ibRankListOpen = Utils.castView(view, R.id.ib_rank_list_open, "field 'ibRankListOpen'", ImageButton.class);
    ibRankListOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRankListOpen();
      }
    });
    target.rvLeftTop4 = Utils.findRequiredViewAsType(source, R.id.rv_left_top_4, "field 'rvLeftTop4'", RecyclerView.class);
    target.rvRightTop4 = Utils.findRequiredViewAsType(source, R.id.rv_right_top_4, "field 'rvRightTop4'", RecyclerView.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
    target.pkProgressBar = Utils.findRequiredViewAsType(source, R.id.pk_progress, "field 'pkProgressBar'", PKProgressBar.class);
    target.ivLeftAvatar = Utils.findRequiredViewAsType(source, R.id.iv_left_avatar, "field 'ivLeftAvatar'", ImageView.class);
    target.ivRightAvatar = Utils.findRequiredViewAsType(source, R.id.iv_right_avatar, "field 'ivRightAvatar'", ImageView.class);
    target.tvLeftNickName = Utils.findRequiredViewAsType(source, R.id.tv_left_nickname, "field 'tvLeftNickName'", TextView.class);
    target.tvRightNickName = Utils.findRequiredViewAsType(source, R.id.tv_right_nickname, "field 'tvRightNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_join, "field 'btJoin' and method 'clickJoin'");
    target.btJoin = Utils.castView(view, R.id.bt_join, "field 'btJoin'", Button.class);
    btJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJoin();
      }
    });
    // bt_profile, bt_rank_list and ib_help are bound only for clicks. The dialog has no field for
    // them, so unbind nulls no field for them either.
    view = Utils.findRequiredView(source, R.id.bt_profile, "method 'clickPersonalData'");
    btProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPersonalData();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_rank_list, "method 'clickRankList'");
    btRankListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRankList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_help, "method 'clickHelp'");
    ibHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHelp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PKDialog target = this.target;
    // Calling unbind a second time is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's view fields releases the views, so the dialog no longer holds the
    // layout.
    target.groupOngoing = null;
    target.groupRankList = null;
    target.groupRankTop4 = null;
    target.tvMatchTips = null;
    target.tvBottomBg = null;
    target.btOpen = null;
    target.tvReadyTips = null;
    target.groupAll = null;
    target.ibRankListOpen = null;
    target.rvLeftTop4 = null;
    target.rvRightTop4 = null;
    target.rvLeft = null;
    target.rvRight = null;
    target.pkProgressBar = null;
    target.ivLeftAvatar = null;
    target.ivRightAvatar = null;
    target.tvLeftNickName = null;
    target.tvRightNickName = null;
    target.btJoin = null;

    // Every listener is removed before its view reference is dropped. A view that outlives the
    // binding then can no longer call back into the dialog.
    btOpenView.setOnClickListener(null);
    btOpenView = null;
    ibRankListOpenView.setOnClickListener(null);
    ibRankListOpenView = null;
    btJoinView.setOnClickListener(null);
    btJoinView = null;
    btProfileView.setOnClickListener(null);
    btProfileView = null;
    btRankListView.setOnClickListener(null);
    btRankListView = null;
    ibHelpView.setOnClickListener(null);
    ibHelpView = null;
  }
}
