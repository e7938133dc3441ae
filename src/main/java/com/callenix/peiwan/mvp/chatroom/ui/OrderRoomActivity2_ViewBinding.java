/*
 * Looks up the views of OrderRoomActivity2's layout by resource ID and stores them in the
 * activity's fields. It also wires fourteen of those views to click listeners that forward to four
 * activity handlers: onViewClicked, onHostClicked, onClicked and onMicClicked. All binding happens
 * in the constructor, so the activity's layout must already be in place when it runs. Each
 * clickable view is also kept in a field of this class, because unbind needs it to remove the
 * listener. unbind reverses both steps and may run only once; a second call throws.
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

/**
 * Ties one activity instance to its views from construction until unbind is called.
 */
public class OrderRoomActivity2_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. unbind sets it back to null, and that null is how
     * unbind detects a repeated call.
     */
    private OrderRoomActivity2 target;

    /**
     * Clickable views kept so unbind can clear their listeners. Four of them (iv_close, tv_notice,
     * rank_layout, layout_comment) have no field on the activity, so these references are the only
     * handle this class keeps on them.
     */
    private View tvCollectView;
    private View ivHostView;
    private View tvDiandanView;
    private View tvShiyinView;
    private View layoutHostOnMicView;
    private View ivMicView;
    private View tvDownMicView;
    private View imgLotteryView;
    private View layoutShenhaoView;
    private View ivRecharageView;
    private View ivCloseView;
    private View tvNoticeView;
    private View rankLayoutView;
    private View layoutCommentView;

    /**
     * Binds against the window's decor view, so a view anywhere in the activity's window can be
     * found. The activity's content must be set before this is called, or the required lookups
     * fail.
     */
    public OrderRoomActivity2_ViewBinding(OrderRoomActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. ButterKnife's Utils throws IllegalStateException when an ID is
     * absent from source or the view is not of the requested class, and the quoted description,
     * such as "field 'tvTitle'", names the binding in that message. A layout missing any of these
     * IDs therefore fails at that lookup, and every view after it stays unbound.
     */
    public OrderRoomActivity2_ViewBinding(final OrderRoomActivity2 target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvFireValue = Utils.findRequiredViewAsType(source, R.id.tv_fire_value, "field 'tvFireValue'", TextView.class);
        // Reused for each clickable view: found once, cast into the activity field, remembered in
        // this binding, then given its listener.
        View view;
        // The description names both the field and the handler, so an error for a missing view
        // points at both bindings.
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        tvCollectView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click's posted
        // re-enable is still pending, so a rapid double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that a handler shared by several views can tell
                // them apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        target.avatarRoom = Utils.findRequiredViewAsType(source, R.id.avatar_room, "field 'avatarRoom'", ImageView.class);
        target.gridSeat = Utils.findRequiredViewAsType(source, R.id.grid_seat, "field 'gridSeat'", GridViewNoScroll.class);
        target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tvRoomId'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.recyclerMessage = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recyclerMessage'", RecyclerView.class);
        // The host avatar is the only view routed to onHostClicked.
        view = Utils.findRequiredView(source, R.id.iv_host, "field 'ivHost' and method 'onHostClicked'");
        target.ivHost = Utils.castView(view, R.id.iv_host, "field 'ivHost'", AvatarFrameView.class);
        ivHostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHostClicked(p0);
            }
        });
        target.tvHost = Utils.findRequiredViewAsType(source, R.id.tv_host, "field 'tvHost'", TextView.class);
        // tv_diandan, tv_shiyin and layout_comment all go to onClicked, which receives the clicked
        // view to distinguish them.
        view = Utils.findRequiredView(source, R.id.tv_diandan, "field 'tvDiandan' and method 'onClicked'");
        target.tvDiandan = Utils.castView(view, R.id.tv_diandan, "field 'tvDiandan'", TextView.class);
        tvDiandanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shiyin, "field 'tvShiyin' and method 'onClicked'");
        target.tvShiyin = Utils.castView(view, R.id.tv_shiyin, "field 'tvShiyin'", TextView.class);
        tvShiyinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.redDiandan = Utils.findRequiredViewAsType(source, R.id.red_diandan, "field 'redDiandan'", LinearLayout.class);
        target.redShiyin = Utils.findRequiredViewAsType(source, R.id.red_shiyin, "field 'redShiyin'", LinearLayout.class);
        target.redHostNumber = Utils.findRequiredViewAsType(source, R.id.red_host_number, "field 'redHostNumber'", LinearLayout.class);
        target.imgGift = Utils.findRequiredViewAsType(source, R.id.img_gift, "field 'imgGift'", GifImageView.class);
        target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
        target.roomBackground = Utils.findRequiredViewAsType(source, R.id.room_background, "field 'roomBackground'", ImageView.class);
        target.layoutOffMic = Utils.findRequiredViewAsType(source, R.id.layout_off_mic, "field 'layoutOffMic'", LinearLayout.class);
        // layout_host_on_mic joins tv_collect, img_lottery, layout_shenhao, iv_recharage,
        // iv_close, tv_notice and rank_layout on onViewClicked, the most widely shared handler
        // with eight views in all.
        view = Utils.findRequiredView(source, R.id.layout_host_on_mic, "field 'layoutHostOnMic' and method 'onViewClicked'");
        target.layoutHostOnMic = Utils.castView(view, R.id.layout_host_on_mic, "field 'layoutHostOnMic'", LinearLayout.class);
        layoutHostOnMicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_mic and tv_down_mic both reach onMicClicked.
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
        target.layoutOnMic = Utils.findRequiredViewAsType(source, R.id.layout_on_mic, "field 'layoutOnMic'", LinearLayout.class);
        target.ivHostJingyin = Utils.findRequiredViewAsType(source, R.id.iv_host_jingyin, "field 'ivHostJingyin'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_lottery, "field 'imgLottery' and method 'onViewClicked'");
        target.imgLottery = Utils.castView(view, R.id.img_lottery, "field 'imgLottery'", ImageView.class);
        imgLotteryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivShenhao = Utils.findRequiredViewAsType(source, R.id.iv_shenhao, "field 'ivShenhao'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_shenhao, "field 'layoutShenhao' and method 'onViewClicked'");
        target.layoutShenhao = Utils.castView(view, R.id.layout_shenhao, "field 'layoutShenhao'", FrameLayout.class);
        layoutShenhaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", DotIndicator.class);
        target.bannerAd = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'bannerAd'", BannerVp.class);
        target.recyclerRank = Utils.findRequiredViewAsType(source, R.id.recycler_rank, "field 'recyclerRank'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_recharage, "field 'ivRecharage' and method 'onViewClicked'");
        target.ivRecharage = Utils.castView(view, R.id.iv_recharage, "field 'ivRecharage'", ImageView.class);
        ivRecharageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only for its click: no activity field receives this view, so the description
        // mentions just the method, and ivCloseView is the only reference kept.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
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
        // The last binding; like the three before it, it sets no activity field.
        view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onClicked'");
        layoutCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    /**
     * Reverses the constructor, so the activity no longer holds these views and the views'
     * listeners no longer lead back to the activity.
     */
    @Override
    public void unbind() {
        OrderRoomActivity2 target = this.target;
        // A second unbind finds target already null and throws here, before it can reach the
        // listener fields that the first call cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the guard above catches any later call even if a step below throws.
        this.target = null;

        // Only the fields the constructor assigned are nulled; the four listener-only views have
        // no activity field to clear.
        target.tvTitle = null;
        target.tvFireValue = null;
        target.tvCollect = null;
        target.avatarRoom = null;
        target.gridSeat = null;
        target.tvRoomId = null;
        target.tvNum = null;
        target.tvOrderNum = null;
        target.recyclerMessage = null;
        target.ivHost = null;
        target.tvHost = null;
        target.tvDiandan = null;
        target.tvShiyin = null;
        target.redDiandan = null;
        target.redShiyin = null;
        target.redHostNumber = null;
        target.imgGift = null;
        target.ivComment = null;
        target.layoutBottom = null;
        target.roomBackground = null;
        target.layoutOffMic = null;
        target.layoutHostOnMic = null;
        target.ivMic = null;
        target.tvDownMic = null;
        target.layoutOnMic = null;
        target.ivHostJingyin = null;
        target.imgLottery = null;
        target.ivShenhao = null;
        target.layoutShenhao = null;
        target.indicatorView = null;
        target.bannerAd = null;
        target.recyclerRank = null;
        target.ivRecharage = null;

        // Each anonymous listener captures the activity, so removing it cuts the path from the
        // view hierarchy back to target. These fields are non-null here because an instance exists
        // only if the constructor set every one of them.
        tvCollectView.setOnClickListener(null);
        tvCollectView = null;
        ivHostView.setOnClickListener(null);
        ivHostView = null;
        tvDiandanView.setOnClickListener(null);
        tvDiandanView = null;
        tvShiyinView.setOnClickListener(null);
        tvShiyinView = null;
        layoutHostOnMicView.setOnClickListener(null);
        layoutHostOnMicView = null;
        ivMicView.setOnClickListener(null);
        ivMicView = null;
        tvDownMicView.setOnClickListener(null);
        tvDownMicView = null;
        imgLotteryView.setOnClickListener(null);
        imgLotteryView = null;
        layoutShenhaoView.setOnClickListener(null);
        layoutShenhaoView = null;
        ivRecharageView.setOnClickListener(null);
        ivRecharageView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvNoticeView.setOnClickListener(null);
        tvNoticeView = null;
        rankLayoutView.setOnClickListener(null);
        rankLayoutView = null;
        layoutCommentView.setOnClickListener(null);
        layoutCommentView = null;
    }
}
