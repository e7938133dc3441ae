/*
 * Attaches the radio room screen's views to fields of RadioRoomActivity and sends clicks from
 * twelve views to the activity's three handlers: onViewClicked, onClicked and onMicClicked. The
 * constructor searches a source view tree by id, casts each match to the declared type and assigns
 * it to the activity. For each clickable view it also keeps a private reference, so that unbind
 * can remove the listener later. unbind clears the activity fields and these references, and it
 * may be called only once per binding.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.widget.roombanner.BannerVp;
import com.callenix.peiwan.mvp.chatroom.widget.roombanner.indicator.DotIndicator;
import com.callenix.peiwan.widget.AvatarFrameView;
import com.callenix.peiwan.widget.GridViewNoScroll;

import pl.droidsonroids.gif.GifImageView;

public class RadioRoomActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, and that null is how a second unbind is
   * detected.
   */
  private RadioRoomActivity target;

  /**
   * The private View fields exist only for views that carry a click listener, so unbind can detach
   * it; for layout_comment, img_money, tv_notice, rank_layout and iv_close these are the only
   * references, since the activity has no field for them.
   */
  private View tvCollectView;

  private View tvShangmaiView;

  private View ivMicView;

  private View tvDownMicView;

  private View layoutHostOnMicView;

  private View imgLotteryView;

  private View ivRecharageView;

  private View layoutCommentView;

  private View imgMoneyView;

  private View tvNoticeView;

  private View rankLayoutView;

  private View ivCloseView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's window can be
   * found; the content view must already be set or the required lookups fail.
   */
  @UiThread
  public RadioRoomActivity_ViewBinding(RadioRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RadioRoomActivity_ViewBinding(final RadioRoomActivity target, View source) {
    this.target = target;

    // Temporary holder reused for each view that needs both a field cast and a click listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error message.
    target.roomBackground = Utils.findRequiredViewAsType(source, R.id.room_background, "field 'roomBackground'", ImageView.class);
    target.tvFireValue = Utils.findRequiredViewAsType(source, R.id.tv_fire_value, "field 'tvFireValue'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.avatarRoom = Utils.findRequiredViewAsType(source, R.id.avatar_room, "field 'avatarRoom'", ImageView.class);
    // The view is found once and then used twice: cast for the field, and kept in tvCollectView
    // for the listener.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the one handler can tell its callers apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tvRoomId'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivHost = Utils.findRequiredViewAsType(source, R.id.iv_host, "field 'ivHost'", AvatarFrameView.class);
    target.ivHostJingyin = Utils.findRequiredViewAsType(source, R.id.iv_host_jingyin, "field 'ivHostJingyin'", ImageView.class);
    target.tvHost = Utils.findRequiredViewAsType(source, R.id.tv_host, "field 'tvHost'", TextView.class);
    target.gridSeat = Utils.findRequiredViewAsType(source, R.id.grid_seat, "field 'gridSeat'", GridViewNoScroll.class);
    target.recyclerMessage = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recyclerMessage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_shangmai, "field 'tvShangmai' and method 'onClicked'");
    target.tvShangmai = Utils.castView(view, R.id.tv_shangmai, "field 'tvShangmai'", TextView.class);
    tvShangmaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.redShangmai = Utils.findRequiredViewAsType(source, R.id.red_shangmai, "field 'redShangmai'", LinearLayout.class);
    target.redHostNumber = Utils.findRequiredViewAsType(source, R.id.red_host_number, "field 'redHostNumber'", LinearLayout.class);
    // iv_mic, tv_down_mic, layout_host_on_mic and iv_close all call onMicClicked, which must
    // branch on the view id to tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_mic, "field 'ivMic' and method 'onMicClicked'");
    target.ivMic = Utils.castView(view, R.id.iv_mic, "field 'ivMic'", ImageView.class);
    ivMicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMicClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_mic, "field 'tvDownMic' and method 'onMicClicked'");
    target.tvDownMic = Utils.castView(view, R.id.tv_down_mic, "field 'tvDownMic'", TextView.class);
    tvDownMicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMicClicked(p0);
      }
    });
    target.layoutOffMic = Utils.findRequiredViewAsType(source, R.id.layout_off_mic, "field 'layoutOffMic'", LinearLayout.class);
    target.layoutOnMic = Utils.findRequiredViewAsType(source, R.id.layout_on_mic, "field 'layoutOnMic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_host_on_mic, "field 'layoutHostOnMic' and method 'onMicClicked'");
    target.layoutHostOnMic = Utils.castView(view, R.id.layout_host_on_mic, "field 'layoutHostOnMic'", LinearLayout.class);
    layoutHostOnMicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMicClicked(p0);
      }
    });
    target.imgGift = Utils.findRequiredViewAsType(source, R.id.img_gift, "field 'imgGift'", GifImageView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_lottery, "field 'imgLottery' and method 'onViewClicked'");
    target.imgLottery = Utils.castView(view, R.id.img_lottery, "field 'imgLottery'", ImageView.class);
    imgLotteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", DotIndicator.class);
    target.bannerAd = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'bannerAd'", BannerVp.class);
    target.recyclerRank = Utils.findRequiredViewAsType(source, R.id.recycler_rank, "field 'recyclerRank'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_recharage, "field 'ivRecharage' and method 'onClicked'");
    target.ivRecharage = Utils.castView(view, R.id.iv_recharage, "field 'ivRecharage'", ImageView.class);
    ivRecharageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // Bound only for its click, so no activity field is set; the description text names just the
    // method.
    view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onClicked'");
    layoutCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_money, "method 'onClicked'");
    imgMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice, "method 'onViewClicked'");
    tvNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_layout, "method 'onViewClicked'");
    rankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_close is routed to onMicClicked rather than to either of the other two handlers.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onMicClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMicClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioRoomActivity target = this.target;
    // A second unbind throws rather than doing nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds its views after teardown.
    target.roomBackground = null;
    target.tvFireValue = null;
    target.tvTitle = null;
    target.avatarRoom = null;
    target.tvCollect = null;
    target.tvRoomId = null;
    target.tvNum = null;
    target.ivHost = null;
    target.ivHostJingyin = null;
    target.tvHost = null;
    target.gridSeat = null;
    target.recyclerMessage = null;
    target.tvShangmai = null;
    target.redShangmai = null;
    target.redHostNumber = null;
    target.ivMic = null;
    target.tvDownMic = null;
    target.layoutOffMic = null;
    target.layoutOnMic = null;
    target.layoutHostOnMic = null;
    target.imgGift = null;
    target.layoutBottom = null;
    target.imgLottery = null;
    target.indicatorView = null;
    target.bannerAd = null;
    target.recyclerRank = null;
    target.ivRecharage = null;

    // Removing each listener drops the view's link to the anonymous listener, which captures
    // target.
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvShangmaiView.setOnClickListener(null);
    tvShangmaiView = null;
    ivMicView.setOnClickListener(null);
    ivMicView = null;
    tvDownMicView.setOnClickListener(null);
    tvDownMicView = null;
    layoutHostOnMicView.setOnClickListener(null);
    layoutHostOnMicView = null;
    imgLotteryView.setOnClickListener(null);
    imgLotteryView = null;
    ivRecharageView.setOnClickListener(null);
    ivRecharageView = null;
    layoutCommentView.setOnClickListener(null);
    layoutCommentView = null;
    imgMoneyView.setOnClickListener(null);
    imgMoneyView = null;
    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;
    rankLayoutView.setOnClickListener(null);
    rankLayoutView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
