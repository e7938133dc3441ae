/*
 * Looks up the views of a room screen's layout, writes them into fields of a MarryRoomActivity,
 * and sends clicks on seventeen of them to three handler methods of that activity. All binding
 * happens in one pass in the constructor, and unbind reverses it by clearing the activity's view
 * fields and detaching every click listener. Each view that gets a listener is also kept in a
 * field of this object, because six of them have no field on the activity and unbind needs all
 * seventeen to remove the listeners. Binding must come before unbind, and unbind can run only
 * once.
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
import com.callenix.peiwan.widget.GridViewNoScroll;
import com.callenix.peiwan.widget.RippleView;
import com.callenix.peiwan.widget.progressbar.RoundCornerProgressBar;

import pl.droidsonroids.gif.GifImageView;

public class MarryRoomActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and a second unbind uses that
   * null to detect the repeat call.
   */
  private MarryRoomActivity target;

  /**
   * Each of these seventeen View fields holds a view that has a click listener, so unbind can
   * later remove it. Where the activity also has a field for the view, both fields point to the
   * same instance.
   */
  private View ivJoinGameView;

  private View tvPaiduiView;

  private View hostButtonView;

  private View ivMicView;

  private View tvDownMicView;

  private View ivCollectView;

  private View roomManageViewerView;

  private View imgLotteryView;

  private View imgGiftView;

  private View ivShenhaoView;

  private View ivRecharageView;

  /**
   * The first of six views bound only for clicks. They have no activity field, so these references
   * are the only ones unbind can use to detach their listeners.
   */
  private View tvRoomNoticeView;

  private View rankLayoutView;

  private View ivRuleMarryView;

  private View viewRuleFightView;

  private View ivRuleFightView;

  private View layoutCommentView;

  /**
   * Searches the window's decor view. This only works after the activity has set its content view;
   * called earlier, the first required lookup throws IllegalStateException.
   */
  public MarryRoomActivity_ViewBinding(MarryRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup under source is required. A missing id throws IllegalStateException, and the
   * message includes the description string. A view of the wrong class makes castView throw.
   * Binding stops at the first failure, so fields set before it stay set and no Unbinder is
   * returned.
   */
  public MarryRoomActivity_ViewBinding(final MarryRoomActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. Each one is found untyped, cast into the
    // activity field if it has one, saved for unbind, and then given its listener.
    View view;
    // Views without a handler are found and cast in a single call. Only their activity field
    // refers to them, and unbind clears it.
    target.gridLeft = Utils.findRequiredViewAsType(source, R.id.grid_left, "field 'gridLeft'", GridViewNoScroll.class);
    target.gridRight = Utils.findRequiredViewAsType(source, R.id.grid_right, "field 'gridRight'", GridViewNoScroll.class);
    target.ivHost = Utils.findRequiredViewAsType(source, R.id.iv_host, "field 'ivHost'", ImageView.class);
    target.ivHostJingyin = Utils.findRequiredViewAsType(source, R.id.iv_host_jingyin, "field 'ivHostJingyin'", ImageView.class);
    target.rippleHost = Utils.findRequiredViewAsType(source, R.id.ripple_host, "field 'rippleHost'", RippleView.class);
    // The description names both the field and the handler method, so a failed lookup points to
    // both in the error message.
    view = Utils.findRequiredView(source, R.id.iv_join_game, "field 'ivJoinGame' and method 'onLeftBottomClicked'");
    target.ivJoinGame = Utils.castView(view, R.id.iv_join_game, "field 'ivJoinGame'", ImageView.class);
    ivJoinGameView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debouncing listener until a
    // post to the main thread re-enables them, so a fast double tap calls the handler once.
    // onLeftBottomClicked is shared by five views and receives the clicked view as p0, so it must
    // tell them apart from that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This target is the final constructor parameter captured by the anonymous class, not the
        // field. Nulling this.target in unbind therefore does not stop the call; only removing the
        // listener does.
        target.onLeftBottomClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paidui, "field 'tvPaidui' and method 'onLeftBottomClicked'");
    target.tvPaidui = Utils.castView(view, R.id.tv_paidui, "field 'tvPaidui'", TextView.class);
    tvPaiduiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftBottomClicked(p0);
      }
    });
    target.redPaidui = Utils.findRequiredViewAsType(source, R.id.red_paidui, "field 'redPaidui'", LinearLayout.class);
    target.redHostNumber = Utils.findRequiredViewAsType(source, R.id.red_host_number, "field 'redHostNumber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.host_button, "field 'hostButton' and method 'onLeftBottomClicked'");
    target.hostButton = Utils.castView(view, R.id.host_button, "field 'hostButton'", LinearLayout.class);
    hostButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftBottomClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mic, "field 'ivMic' and method 'onLeftBottomClicked'");
    target.ivMic = Utils.castView(view, R.id.iv_mic, "field 'ivMic'", ImageView.class);
    ivMicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftBottomClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_mic, "field 'tvDownMic' and method 'onLeftBottomClicked'");
    target.tvDownMic = Utils.castView(view, R.id.tv_down_mic, "field 'tvDownMic'", TextView.class);
    tvDownMicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftBottomClicked(p0);
      }
    });
    target.layoutOnMic = Utils.findRequiredViewAsType(source, R.id.layout_on_mic, "field 'layoutOnMic'", LinearLayout.class);
    target.roomBackground = Utils.findRequiredViewAsType(source, R.id.room_background, "field 'roomBackground'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // onRightTopClicked handles five views: ivCollect, roomManageViewer, ivRecharage, tvRoomNotice
    // and rankLayout.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onRightTopClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightTopClicked(p0);
      }
    });
    target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tvRoomId'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvHost = Utils.findRequiredViewAsType(source, R.id.tv_host, "field 'tvHost'", TextView.class);
    target.roomManageAvatar = Utils.findRequiredViewAsType(source, R.id.room_manage_avatar, "field 'roomManageAvatar'", ImageView.class);
    target.roomManageNick = Utils.findRequiredViewAsType(source, R.id.room_manage_nick, "field 'roomManageNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.room_manage_viewer, "field 'roomManageViewer' and method 'onRightTopClicked'");
    target.roomManageViewer = Utils.castView(view, R.id.room_manage_viewer, "field 'roomManageViewer'", LinearLayout.class);
    roomManageViewerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightTopClicked(p0);
      }
    });
    // onViewClicked is the widest handler. It receives clicks from seven views: imgLottery,
    // imgGift, ivShenhao, ivRuleMarry, viewRuleFight, ivRuleFight and layoutComment.
    view = Utils.findRequiredView(source, R.id.img_lottery, "field 'imgLottery' and method 'onViewClicked'");
    target.imgLottery = Utils.castView(view, R.id.img_lottery, "field 'imgLottery'", ImageView.class);
    imgLotteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to the androidx RecyclerView, so the layout must declare that class or castView throws.
    target.recyclerMessage = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recyclerMessage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_gift, "field 'imgGift' and method 'onViewClicked'");
    // The activity field has the GIF-capable image type from the android-gif-drawable library, and
    // the layout view must match it.
    target.imgGift = Utils.castView(view, R.id.img_gift, "field 'imgGift'", GifImageView.class);
    imgGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
    target.tuanzhanContent = Utils.findRequiredViewAsType(source, R.id.tuanzhan_content, "field 'tuanzhanContent'", LinearLayout.class);
    target.tvChengfa = Utils.findRequiredViewAsType(source, R.id.tv_chengfa, "field 'tvChengfa'", TextView.class);
    target.xiangqinCenter = Utils.findRequiredViewAsType(source, R.id.xiangqin_center, "field 'xiangqinCenter'", LinearLayout.class);
    target.tuanzhanCenter = Utils.findRequiredViewAsType(source, R.id.tuanzhan_center, "field 'tuanzhanCenter'", LinearLayout.class);
    target.seatLayout = Utils.findRequiredViewAsType(source, R.id.seat_layout, "field 'seatLayout'", RelativeLayout.class);
    target.layoutType = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'layoutType'", FrameLayout.class);
    target.tvScoreRed = Utils.findRequiredViewAsType(source, R.id.tv_score_red, "field 'tvScoreRed'", TextView.class);
    target.tvScoreBlue = Utils.findRequiredViewAsType(source, R.id.tv_score_blue, "field 'tvScoreBlue'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.tvRedLevel = Utils.findRequiredViewAsType(source, R.id.tv_red_level, "field 'tvRedLevel'", TextView.class);
    target.tvBlueLevel = Utils.findRequiredViewAsType(source, R.id.tv_blue_level, "field 'tvBlueLevel'", TextView.class);
    target.progressRed = Utils.findRequiredViewAsType(source, R.id.progress_red, "field 'progressRed'", RoundCornerProgressBar.class);
    target.progressBlue = Utils.findRequiredViewAsType(source, R.id.progress_blue, "field 'progressBlue'", RoundCornerProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_shenhao, "field 'ivShenhao' and method 'onViewClicked'");
    target.ivShenhao = Utils.castView(view, R.id.iv_shenhao, "field 'ivShenhao'", ImageView.class);
    ivShenhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLevelLeft = Utils.findRequiredViewAsType(source, R.id.iv_level_left, "field 'ivLevelLeft'", ImageView.class);
    target.ivLevelRight = Utils.findRequiredViewAsType(source, R.id.iv_level_right, "field 'ivLevelRight'", ImageView.class);
    // indicatorView and bannerAd are only stored here. No listener or link between them is set up
    // in this binding.
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", DotIndicator.class);
    target.bannerAd = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'bannerAd'", BannerVp.class);
    view = Utils.findRequiredView(source, R.id.iv_recharage, "field 'ivRecharage' and method 'onRightTopClicked'");
    target.ivRecharage = Utils.castView(view, R.id.iv_recharage, "field 'ivRecharage'", ImageView.class);
    ivRecharageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightTopClicked(p0);
      }
    });
    // The description names only the method because the activity has no field for this view. From
    // here on, each remaining view is reachable only through its saved field.
    view = Utils.findRequiredView(source, R.id.tv_room_notice, "method 'onRightTopClicked'");
    tvRoomNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightTopClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_layout, "method 'onRightTopClicked'");
    rankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightTopClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rule_marry, "method 'onViewClicked'");
    ivRuleMarryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_rule_fight, "method 'onViewClicked'");
    viewRuleFightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rule_fight, "method 'onViewClicked'");
    ivRuleFightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onViewClicked'");
    layoutCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared right away while the activity's fields are
    // still reset through the local.
    MarryRoomActivity target = this.target;
    // A repeated unbind, for example from two teardown paths, fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Clears the activity's fields so it no longer holds on to the view hierarchy. The six
    // click-only views have no field here and are handled further down.
    target.gridLeft = null;
    target.gridRight = null;
    target.ivHost = null;
    target.ivHostJingyin = null;
    target.rippleHost = null;
    target.ivJoinGame = null;
    target.tvPaidui = null;
    target.redPaidui = null;
    target.redHostNumber = null;
    target.hostButton = null;
    target.ivMic = null;
    target.tvDownMic = null;
    target.layoutOnMic = null;
    target.roomBackground = null;
    target.tvTitle = null;
    target.ivCollect = null;
    target.tvRoomId = null;
    target.tvNum = null;
    target.tvHost = null;
    target.roomManageAvatar = null;
    target.roomManageNick = null;
    target.roomManageViewer = null;
    target.imgLottery = null;
    target.recyclerMessage = null;
    target.imgGift = null;
    target.ivComment = null;
    target.layoutBottom = null;
    target.tvStep = null;
    target.tuanzhanContent = null;
    target.tvChengfa = null;
    target.xiangqinCenter = null;
    target.tuanzhanCenter = null;
    target.seatLayout = null;
    target.layoutType = null;
    target.tvScoreRed = null;
    target.tvScoreBlue = null;
    target.tvTimer = null;
    target.tvRedLevel = null;
    target.tvBlueLevel = null;
    target.progressRed = null;
    target.progressBlue = null;
    target.ivShenhao = null;
    target.ivLevelLeft = null;
    target.ivLevelRight = null;
    target.indicatorView = null;
    target.bannerAd = null;
    target.ivRecharage = null;

    // Removing the listener drops the view's hold on the anonymous class, and through it on the
    // captured activity. Nulling the field then releases the view from this object. No null checks
    // are needed because the constructor either set all seventeen fields or threw.
    ivJoinGameView.setOnClickListener(null);
    ivJoinGameView = null;
    tvPaiduiView.setOnClickListener(null);
    tvPaiduiView = null;
    hostButtonView.setOnClickListener(null);
    hostButtonView = null;
    ivMicView.setOnClickListener(null);
    ivMicView = null;
    tvDownMicView.setOnClickListener(null);
    tvDownMicView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    roomManageViewerView.setOnClickListener(null);
    roomManageViewerView = null;
    imgLotteryView.setOnClickListener(null);
    imgLotteryView = null;
    imgGiftView.setOnClickListener(null);
    imgGiftView = null;
    ivShenhaoView.setOnClickListener(null);
    ivShenhaoView = null;
    ivRecharageView.setOnClickListener(null);
    ivRecharageView = null;
    // These six views are the click-only ones. Without these lines their listeners would still
    // call into the activity after unbind.
    tvRoomNoticeView.setOnClickListener(null);
    tvRoomNoticeView = null;
    rankLayoutView.setOnClickListener(null);
    rankLayoutView = null;
    ivRuleMarryView.setOnClickListener(null);
    ivRuleMarryView = null;
    viewRuleFightView.setOnClickListener(null);
    viewRuleFightView = null;
    ivRuleFightView.setOnClickListener(null);
    ivRuleFightView = null;
    layoutCommentView.setOnClickListener(null);
    layoutCommentView = null;
  }
}
