/*
 * Binds the views of the room layout to the activity's fields, routes their clicks to its handler
 * methods and tears both down again in unbind. The constructor looks up each view by resource id
 * under the given root and casts it to the field's type. For clickable views it installs a
 * debouncing listener that calls onViewClicked, onHostClicked, onClicked or onMicClicked on the
 * activity with the clicked view. Those views are also kept in this object's own fields, because
 * unbind needs them to remove the listeners after it has nulled the activity's fields. unbind must
 * follow construction and may run only once per instance.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class PlayRoomActivity2_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared in unbind, so null here
   * marks a binding that has already been released.
   */
  private PlayRoomActivity2 target;

  /**
   * Views that received click listeners, kept so unbind can detach them. Four of them (notice,
   * rank layout, close and comment) have no matching activity field because they are needed only
   * as click sources.
   */
  private View tvCollectClickView;
  private View ivHostClickView;
  private View tvShangmaiClickView;
  private View ivMicClickView;
  private View tvDownMicClickView;
  private View layoutHostOnMicClickView;
  private View imgLotteryClickView;
  private View layoutShenhaoClickView;
  private View ivRecharageClickView;
  private View imgMoneyClickView;
  private View tvNoticeClickView;
  private View rankLayoutClickView;
  private View ivCloseClickView;
  private View layoutCommentClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below throw.
   */
  public PlayRoomActivity2_ViewBinding(PlayRoomActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes Utils throw, and the
   * quoted description names the field or method that needed it.
   */
  public PlayRoomActivity2_ViewBinding(final PlayRoomActivity2 target, View source) {
    this.target = target;

    // Views bound as fields only are found and cast in one call and get no listener.
    target.roomBackground = Utils.findRequiredViewAsType(source, R.id.room_background, "field 'roomBackground'", ImageView.class);
    target.tvFireValue = Utils.findRequiredViewAsType(source, R.id.tv_fire_value, "field 'tvFireValue'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.avatarRoom = Utils.findRequiredViewAsType(source, R.id.avatar_room, "field 'avatarRoom'", ImageView.class);
    // Scratch reference reused for each view that needs both a field and a listener. Its value is
    // copied into the matching click-view field before the next lookup overwrites it.
    View view;
    // Fetched as an untyped View first so the same reference can be kept for the listener and then
    // cast separately for the activity field.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectClickView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked is shared by the collect, lottery, recharge, notice and rank views, so it
        // must branch on the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tvRoomId'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The host avatar is the only view routed to onHostClicked.
    view = Utils.findRequiredView(source, R.id.iv_host, "field 'ivHost' and method 'onHostClicked'");
    target.ivHost = Utils.castView(view, R.id.iv_host, "field 'ivHost'", AvatarFrameView.class);
    ivHostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHostClicked(p0);
      }
    });
    target.ivHostJingyin = Utils.findRequiredViewAsType(source, R.id.iv_host_jingyin, "field 'ivHostJingyin'", ImageView.class);
    target.tvHost = Utils.findRequiredViewAsType(source, R.id.tv_host, "field 'tvHost'", TextView.class);
    target.gridSeat = Utils.findRequiredViewAsType(source, R.id.grid_seat, "field 'gridSeat'", GridViewNoScroll.class);
    target.recyclerMessage = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recyclerMessage'", RecyclerView.class);
    // onClicked is shared by six views: the shangmai text, the host-on-mic layout, the shenhao
    // layout, the money image, close and comment.
    view = Utils.findRequiredView(source, R.id.tv_shangmai, "field 'tvShangmai' and method 'onClicked'");
    target.tvShangmai = Utils.castView(view, R.id.tv_shangmai, "field 'tvShangmai'", TextView.class);
    tvShangmaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.redShangmai = Utils.findRequiredViewAsType(source, R.id.red_shangmai, "field 'redShangmai'", LinearLayout.class);
    target.redHostNumber = Utils.findRequiredViewAsType(source, R.id.red_host_number, "field 'redHostNumber'", LinearLayout.class);
    // ivMic and tvDownMic both route to onMicClicked, which can tell them apart only through the
    // view argument.
    view = Utils.findRequiredView(source, R.id.iv_mic, "field 'ivMic' and method 'onMicClicked'");
    target.ivMic = Utils.castView(view, R.id.iv_mic, "field 'ivMic'", ImageView.class);
    ivMicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMicClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_mic, "field 'tvDownMic' and method 'onMicClicked'");
    target.tvDownMic = Utils.castView(view, R.id.tv_down_mic, "field 'tvDownMic'", TextView.class);
    tvDownMicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMicClicked(p0);
      }
    });
    target.layoutOffMic = Utils.findRequiredViewAsType(source, R.id.layout_off_mic, "field 'layoutOffMic'", LinearLayout.class);
    target.layoutOnMic = Utils.findRequiredViewAsType(source, R.id.layout_on_mic, "field 'layoutOnMic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_host_on_mic, "field 'layoutHostOnMic' and method 'onClicked'");
    target.layoutHostOnMic = Utils.castView(view, R.id.layout_host_on_mic, "field 'layoutHostOnMic'", LinearLayout.class);
    layoutHostOnMicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.imgGift = Utils.findRequiredViewAsType(source, R.id.img_gift, "field 'imgGift'", GifImageView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_lottery, "field 'imgLottery' and method 'onViewClicked'");
    target.imgLottery = Utils.castView(view, R.id.img_lottery, "field 'imgLottery'", ImageView.class);
    imgLotteryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShenhao = Utils.findRequiredViewAsType(source, R.id.iv_shenhao, "field 'ivShenhao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_shenhao, "field 'layoutShenhao' and method 'onClicked'");
    target.layoutShenhao = Utils.castView(view, R.id.layout_shenhao, "field 'layoutShenhao'", FrameLayout.class);
    layoutShenhaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", DotIndicator.class);
    target.bannerAd = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'bannerAd'", BannerVp.class);
    target.recyclerRank = Utils.findRequiredViewAsType(source, R.id.recycler_rank, "field 'recyclerRank'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_recharage, "field 'ivRecharage' and method 'onViewClicked'");
    target.ivRecharage = Utils.castView(view, R.id.iv_recharage, "field 'ivRecharage'", ImageView.class);
    ivRecharageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_money, "field 'imgMoney' and method 'onClicked'");
    target.imgMoney = Utils.castView(view, R.id.img_money, "field 'imgMoney'", ImageView.class);
    imgMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.layoutMenu = Utils.findRequiredViewAsType(source, R.id.layout_menu, "field 'layoutMenu'", LinearLayout.class);
    // From here on, views are bound for clicks only: the description names just the method and no
    // activity field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_notice, "method 'onViewClicked'");
    tvNoticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_layout, "method 'onViewClicked'");
    rankLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClicked'");
    ivCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onClicked'");
    layoutCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // reach the activity. A second call finds null and throws instead of touching the views again.
    PlayRoomActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, any activity code that reads these fields sees null, so it must not use
    // them once unbind has run.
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
    target.ivShenhao = null;
    target.layoutShenhao = null;
    target.indicatorView = null;
    target.bannerAd = null;
    target.recyclerRank = null;
    target.ivRecharage = null;
    target.imgMoney = null;
    target.layoutMenu = null;

    // Each anonymous listener captured the activity, so removing the listeners breaks the path
    // from the views back to it. The stored click views are then released too.
    tvCollectClickView.setOnClickListener(null);
    tvCollectClickView = null;
    ivHostClickView.setOnClickListener(null);
    ivHostClickView = null;
    tvShangmaiClickView.setOnClickListener(null);
    tvShangmaiClickView = null;
    ivMicClickView.setOnClickListener(null);
    ivMicClickView = null;
    tvDownMicClickView.setOnClickListener(null);
    tvDownMicClickView = null;
    layoutHostOnMicClickView.setOnClickListener(null);
    layoutHostOnMicClickView = null;
    imgLotteryClickView.setOnClickListener(null);
    imgLotteryClickView = null;
    layoutShenhaoClickView.setOnClickListener(null);
    layoutShenhaoClickView = null;
    ivRecharageClickView.setOnClickListener(null);
    ivRecharageClickView = null;
    imgMoneyClickView.setOnClickListener(null);
    imgMoneyClickView = null;
    tvNoticeClickView.setOnClickListener(null);
    tvNoticeClickView = null;
    rankLayoutClickView.setOnClickListener(null);
    rankLayoutClickView = null;
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
    layoutCommentClickView.setOnClickListener(null);
    layoutCommentClickView = null;
  }
}
