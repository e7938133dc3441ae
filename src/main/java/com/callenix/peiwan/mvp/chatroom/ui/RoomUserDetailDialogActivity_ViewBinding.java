/*
 * Binds the views of RoomUserDetailDialogActivity's layout onto its fields, and sends clicks on
 * eleven of them to the activity's onClick. The constructor looks up each id under the given root
 * view and casts it to the field's declared type. For clickable views it also keeps the view in a
 * ViewRef field, so the listener can be removed later. unbind undoes this: it clears every bound
 * field on the activity, then detaches each stored listener and drops the reference, after which
 * the binding can't be used again.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.callenix.peiwan.widget.rclayout.RCImageView;

import pl.droidsonroids.gif.GifImageView;

public class RoomUserDetailDialogActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null and uses that to detect a
   * second call.
   */
  private RoomUserDetailDialogActivity target;

  /**
   * Clickable views are kept here as well as on the activity because unbind nulls the activity's
   * fields first and still needs these views to clear their listeners.
   */
  private View tvAttenViewRef;
  private View tvOutroomViewRef;
  private View tvJubaoViewRef;
  private View llSendgiftViewRef;
  private View llHomeViewRef;
  private View llSendorderViewRef;
  private View tvSetbimaiViewRef;
  private View tvSetxiamaiViewRef;
  private View tvCountdownConfimViewRef;
  private View llContactViewRef;
  private View tvCountdownClearViewRef;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise every required lookup fails.
   */
  public RoomUserDetailDialogActivity_ViewBinding(RoomUserDetailDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id throws IllegalStateException with the description
   * string naming the field, and a view of the wrong class makes the cast throw.
   */
  public RoomUserDetailDialogActivity_ViewBinding(final RoomUserDetailDialogActivity target,
      View source) {
    this.target = target;

    // One holder is reused for each clickable view through its lookup, cast, ViewRef store and
    // listener registration.
    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The untyped lookup is separate from the cast so that the same view can be stored for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_atten, "field 'tvAtten' and method 'onClick'");
    target.tvAtten = Utils.castView(view, R.id.tv_atten, "field 'tvAtten'", TextView.class);
    tvAttenViewRef = view;
    // A debouncing listener drops a repeat click that arrives before the first one has been
    // handled. All eleven clickable views forward to the same onClick with the clicked view, so
    // the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_outroom, "field 'tvOutroom' and method 'onClick'");
    target.tvOutroom = Utils.castView(view, R.id.tv_outroom, "field 'tvOutroom'", TextView.class);
    tvOutroomViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jubao, "field 'tvJubao' and method 'onClick'");
    target.tvJubao = Utils.castView(view, R.id.tv_jubao, "field 'tvJubao'", TextView.class);
    tvJubaoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are bound without a click listener, so they need no ViewRef.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.imgHuangg = Utils.findRequiredViewAsType(source, R.id.img_huangg, "field 'imgHuangg'", ImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvNumfens = Utils.findRequiredViewAsType(source, R.id.tv_numfens, "field 'tvNumfens'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sendgift, "field 'llSendgift' and method 'onClick'");
    target.llSendgift = Utils.castView(view, R.id.ll_sendgift, "field 'llSendgift'", LinearLayout.class);
    llSendgiftViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onClick'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    llHomeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sendorder, "field 'llSendorder' and method 'onClick'");
    target.llSendorder = Utils.castView(view, R.id.ll_sendorder, "field 'llSendorder'", LinearLayout.class);
    llSendorderViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setbimai, "field 'tvSetbimai' and method 'onClick'");
    target.tvSetbimai = Utils.castView(view, R.id.tv_setbimai, "field 'tvSetbimai'", TextView.class);
    tvSetbimaiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setxiamai, "field 'tvSetxiamai' and method 'onClick'");
    target.tvSetxiamai = Utils.castView(view, R.id.tv_setxiamai, "field 'tvSetxiamai'", TextView.class);
    tvSetxiamaiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llZccz = Utils.findRequiredViewAsType(source, R.id.ll_zccz, "field 'llZccz'", LinearLayout.class);
    target.heldImg = Utils.findRequiredViewAsType(source, R.id.held_img, "field 'heldImg'", RCImageView.class);
    target.relClose = Utils.findRequiredViewAsType(source, R.id.rel_close, "field 'relClose'", RelativeLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    // etCountdown is bound only as a field; its confirm and clear actions arrive through the two
    // click bindings that follow.
    target.etCountdown = Utils.findRequiredViewAsType(source, R.id.et_countdown, "field 'etCountdown'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_countdown_confim, "field 'tvCountdownConfim' and method 'onClick'");
    target.tvCountdownConfim = Utils.castView(view, R.id.tv_countdown_confim, "field 'tvCountdownConfim'", TextView.class);
    tvCountdownConfimViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutCountdown = Utils.findRequiredViewAsType(source, R.id.layout_countdown, "field 'layoutCountdown'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_contact, "field 'llContact' and method 'onClick'");
    target.llContact = Utils.castView(view, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    llContactViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_countdown_clear, "field 'tvCountdownClear' and method 'onClick'");
    target.tvCountdownClear = Utils.castView(view, R.id.tv_countdown_clear, "field 'tvCountdownClear'", TextView.class);
    tvCountdownClearViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This id must resolve to a GifImageView or a subclass, or the typed lookup throws.
    target.roomUserBodyBgIv = Utils.findRequiredViewAsType(source, R.id.room_user_body_bg_iv, "field 'roomUserBodyBgIv'", GifImageView.class);
    target.roomUserTopBgIv = Utils.findRequiredViewAsType(source, R.id.room_user_top_bg_iv, "field 'roomUserTopBgIv'", ImageView.class);
    target.roomUserBodyBgLl = Utils.findRequiredViewAsType(source, R.id.room_user_body_bg_ll, "field 'roomUserBodyBgLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the reference to a local before clearing the field, so the rest of the method can
    // still reach the activity.
    RoomUserDetailDialogActivity target = this.target;
    // Guards against a second unbind, which would otherwise call methods on ViewRef fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block any use of these fields on the activity sees null, so code that runs after
    // unbind must not touch them.
    target.tvName = null;
    target.tvAtten = null;
    target.tvOutroom = null;
    target.tvJubao = null;
    target.tvId = null;
    target.imgType = null;
    target.imgHuangg = null;
    target.tvSex = null;
    target.tvNumfens = null;
    target.llSendgift = null;
    target.llHome = null;
    target.llSendorder = null;
    target.tvSetbimai = null;
    target.tvSetxiamai = null;
    target.llZccz = null;
    target.heldImg = null;
    target.relClose = null;
    target.ivVip = null;
    target.tvIntroduce = null;
    target.etCountdown = null;
    target.tvCountdownConfim = null;
    target.layoutCountdown = null;
    target.llContact = null;
    target.tvCountdownClear = null;
    target.roomUserBodyBgIv = null;
    target.roomUserTopBgIv = null;
    target.roomUserBodyBgLl = null;

    // Each anonymous listener captured the final target. Removing the listener breaks the
    // view-to-activity reference chain.
    tvAttenViewRef.setOnClickListener(null);
    tvAttenViewRef = null;
    tvOutroomViewRef.setOnClickListener(null);
    tvOutroomViewRef = null;
    tvJubaoViewRef.setOnClickListener(null);
    tvJubaoViewRef = null;
    llSendgiftViewRef.setOnClickListener(null);
    llSendgiftViewRef = null;
    llHomeViewRef.setOnClickListener(null);
    llHomeViewRef = null;
    llSendorderViewRef.setOnClickListener(null);
    llSendorderViewRef = null;
    tvSetbimaiViewRef.setOnClickListener(null);
    tvSetbimaiViewRef = null;
    tvSetxiamaiViewRef.setOnClickListener(null);
    tvSetxiamaiViewRef = null;
    tvCountdownConfimViewRef.setOnClickListener(null);
    tvCountdownConfimViewRef = null;
    llContactViewRef.setOnClickListener(null);
    llContactViewRef = null;
    tvCountdownClearViewRef.setOnClickListener(null);
    tvCountdownClearViewRef = null;
  }
}
