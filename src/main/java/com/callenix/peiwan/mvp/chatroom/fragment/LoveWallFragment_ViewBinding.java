/*
 * Connects LoveWallFragment to its layout. The constructor finds each required view by id, casts
 * it to the field's type and assigns it to the fragment. For four views it also installs a
 * debouncing click listener that forwards to onViewClicked, and it keeps those views in fields so
 * unbind can detach them. unbind clears every field and listener and may run only once; a second
 * call throws because target is already null.
 */
package com.callenix.peiwan.mvp.chatroom.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.callenix.peiwan.widget.rclayout.RCImageView;

public class LoveWallFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private LoveWallFragment target;

  /**
   * The clickable views are held only so that unbind can remove their listeners.
   */
  private View addBbTvView;

  private View loveRlView;

  private View ruleTvView;

  private View loveBgRlView;

  /**
   * Each findRequired call throws if the id is missing from source or the view has the wrong type,
   * and names the field in the message. A layout that drops one of these views therefore fails
   * here at bind time.
   */
  public LoveWallFragment_ViewBinding(final LoveWallFragment target, View source) {
    this.target = target;

    View view;
    target.loveWallRv = Utils.findRequiredViewAsType(source, R.id.love_wall_rv, "field 'loveWallRv'", RecyclerView.class);
    target.headerLoveIv = Utils.findRequiredViewAsType(source, R.id.header_love_iv, "field 'headerLoveIv'", ImageView.class);
    target.headerLoveLineRl = Utils.findRequiredViewAsType(source, R.id.header_love_line_rl, "field 'headerLoveLineRl'", RelativeLayout.class);
    target.headerGAv = Utils.findRequiredViewAsType(source, R.id.header_g_av, "field 'headerGAv'", RCImageView.class);
    target.headerGName = Utils.findRequiredViewAsType(source, R.id.header_g_name, "field 'headerGName'", TextView.class);
    target.headerGLevesIv = Utils.findRequiredViewAsType(source, R.id.header_g_leves_iv, "field 'headerGLevesIv'", ImageView.class);
    target.headerGLhTv = Utils.findRequiredViewAsType(source, R.id.header_g_lh_tv, "field 'headerGLhTv'", TextView.class);
    target.headerGLhRl = Utils.findRequiredViewAsType(source, R.id.header_g_lh_rl, "field 'headerGLhRl'", RelativeLayout.class);
    target.headerLoveGRl = Utils.findRequiredViewAsType(source, R.id.header_love_g_rl, "field 'headerLoveGRl'", RelativeLayout.class);
    target.headerOAv = Utils.findRequiredViewAsType(source, R.id.header_o_av, "field 'headerOAv'", RCImageView.class);
    target.headerOName = Utils.findRequiredViewAsType(source, R.id.header_o_name, "field 'headerOName'", TextView.class);
    target.headerOLevesIv = Utils.findRequiredViewAsType(source, R.id.header_o_leves_iv, "field 'headerOLevesIv'", ImageView.class);
    target.headerOLhTv = Utils.findRequiredViewAsType(source, R.id.header_o_lh_tv, "field 'headerOLhTv'", TextView.class);
    target.headerOLhRl = Utils.findRequiredViewAsType(source, R.id.header_o_lh_rl, "field 'headerOLhRl'", RelativeLayout.class);
    target.headerLoveORl = Utils.findRequiredViewAsType(source, R.id.header_love_o_rl, "field 'headerLoveORl'", RelativeLayout.class);
    target.headerLoveRoomInfo = Utils.findRequiredViewAsType(source, R.id.header_love_room_info, "field 'headerLoveRoomInfo'", TextView.class);
    target.headerGiveInfoRl = Utils.findRequiredViewAsType(source, R.id.header_give_info_rl, "field 'headerGiveInfoRl'", RelativeLayout.class);
    // This view is both a field and a click target, so it is found once, cast for the field and
    // reused for the listener. DebouncingOnClickListener drops a click that follows another too
    // closely, so a quick double tap runs onViewClicked once.
    view = Utils.findRequiredView(source, R.id.header_add_bb_tv, "field 'headerAddBbTv' and method 'onViewClicked'");
    target.headerAddBbTv = Utils.castView(view, R.id.header_add_bb_tv, "field 'headerAddBbTv'", TextView.class);
    addBbTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerBbTv = Utils.findRequiredViewAsType(source, R.id.header_bb_tv, "field 'headerBbTv'", TextView.class);
    target.headerGiftIv = Utils.findRequiredViewAsType(source, R.id.header_gift_iv, "field 'headerGiftIv'", ImageView.class);
    target.headerGiftTv = Utils.findRequiredViewAsType(source, R.id.header_gift_tv, "field 'headerGiftTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_love_rl, "field 'headerLoveRl' and method 'onViewClicked'");
    target.headerLoveRl = Utils.castView(view, R.id.header_love_rl, "field 'headerLoveRl'", RelativeLayout.class);
    loveRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.love_wall_rule_tv, "field 'loveWallRuleTv' and method 'onViewClicked'");
    target.loveWallRuleTv = Utils.castView(view, R.id.love_wall_rule_tv, "field 'loveWallRuleTv'", TextView.class);
    ruleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loveWallEmptyLl = Utils.findRequiredViewAsType(source, R.id.love_wall_empty_ll, "field 'loveWallEmptyLl'", LinearLayout.class);
    // header_love_bg_rl has no field in the fragment. It is looked up only to attach the click
    // listener, so its message names just the method.
    view = Utils.findRequiredView(source, R.id.header_love_bg_rl, "method 'onViewClicked'");
    loveBgRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoveWallFragment target = this.target;
    // Rejects a second unbind, whose target would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fragment's fields are nulled.
    this.target = null;

    target.loveWallRv = null;
    target.headerLoveIv = null;
    target.headerLoveLineRl = null;
    target.headerGAv = null;
    target.headerGName = null;
    target.headerGLevesIv = null;
    target.headerGLhTv = null;
    target.headerGLhRl = null;
    target.headerLoveGRl = null;
    target.headerOAv = null;
    target.headerOName = null;
    target.headerOLevesIv = null;
    target.headerOLhTv = null;
    target.headerOLhRl = null;
    target.headerLoveORl = null;
    target.headerLoveRoomInfo = null;
    target.headerGiveInfoRl = null;
    target.headerAddBbTv = null;
    target.headerBbTv = null;
    target.headerGiftIv = null;
    target.headerGiftTv = null;
    target.headerLoveRl = null;
    target.loveWallRuleTv = null;
    target.loveWallEmptyLl = null;

    // Removing the listeners drops the views' references back to the fragment through the
    // anonymous listener classes.
    addBbTvView.setOnClickListener(null);
    addBbTvView = null;
    loveRlView.setOnClickListener(null);
    loveRlView = null;
    ruleTvView.setOnClickListener(null);
    ruleTvView = null;
    loveBgRlView.setOnClickListener(null);
    loveBgRlView = null;
  }
}
