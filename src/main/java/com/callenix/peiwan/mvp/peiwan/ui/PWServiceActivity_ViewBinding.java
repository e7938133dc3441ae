/*
 * Butter Knife binder for PWServiceActivity: the constructor looks up every view by id, stores it
 * in the activity's fields and attaches click handlers, and unbind reverses both. Views that get a
 * listener are looked up with findRequiredView, cast separately and kept in a private field here,
 * so unbind can detach the listener later. Each lookup throws at once when an id is absent or of
 * another type, so layout and fields must change together. The binder must be constructed before
 * any field is used and unbound at most once.
 */
package com.callenix.peiwan.mvp.peiwan.ui;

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

public class PWServiceActivity_ViewBinding implements Unbinder {
  private PWServiceActivity target;

  /**
   * Views holding listeners; each stays set until unbind clears its listener and drops it, and
   * ll_mp3 is kept here though the activity gets no field for it.
   */
  private View ivPicView;

  private View ivAttenView;

  private View tvContactView;

  private View tvSendView;

  private View personLayoutView;

  private View tvBuyView;

  private View discountLayoutView;

  private View ivPeifuView;

  private View ivPeifujieshiView;

  private View tvCommentMoreView;

  private View llMp3View;

  @UiThread
  public PWServiceActivity_ViewBinding(PWServiceActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PWServiceActivity_ViewBinding(final PWServiceActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the looked-up view while it is cast, stored and
    // given a listener.
    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivKing = Utils.findRequiredViewAsType(source, R.id.iv_king, "field 'ivKing'", ImageView.class);
    target.ivKingName = Utils.findRequiredViewAsType(source, R.id.iv_king_name, "field 'ivKingName'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvLastLoginTime = Utils.findRequiredViewAsType(source, R.id.tv_last_login_time, "field 'tvLastLoginTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The description string names both the field and handler so a lookup failure says which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onPicPreview'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    // DebouncingOnClickListener drops a click that arrives before its gate reopens on the main
    // thread, and that gate is shared by all such listeners, so a quick second tap, even on
    // another view, is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onPicPreview takes no argument, so the clicked view is not passed on.
        target.onPicPreview();
      }
    });
    target.tvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tvGame'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    // ivAtten is cast to TextView despite its name; the cast fails at bind time if the layout has
    // another type.
    view = Utils.findRequiredView(source, R.id.iv_atten, "field 'ivAtten' and method 'onViewClicked'");
    target.ivAtten = Utils.castView(view, R.id.iv_atten, "field 'ivAtten'", TextView.class);
    ivAttenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Several views route to onViewClicked(View) with themselves as p0, so the one handler
        // receives which view was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMp3 = Utils.findRequiredViewAsType(source, R.id.iv_mp3, "field 'tvMp3'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_person is bound as a LinearLayout and, unlike the others, calls the no-argument
    // onViewClicked overload.
    view = Utils.findRequiredView(source, R.id.ll_person, "field 'personLayout' and method 'onViewClicked'");
    target.personLayout = Utils.castView(view, R.id.ll_person, "field 'personLayout'", LinearLayout.class);
    personLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Resolves to the no-argument overload, so this tap reaches a different method from the
        // views passing p0.
        target.onViewClicked();
      }
    });
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // discount_layout is a RelativeLayout; its clicks go to onViewClicked(View) like the buttons.
    view = Utils.findRequiredView(source, R.id.discount_layout, "field 'discountLayout' and method 'onViewClicked'");
    target.discountLayout = Utils.castView(view, R.id.discount_layout, "field 'discountLayout'", RelativeLayout.class);
    discountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tvHours'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.iv_age = Utils.findRequiredViewAsType(source, R.id.iv_age, "field 'iv_age'", ImageView.class);
    // iv_peifu and iv_peifujieshi both route to onPeiFuClicked(View), each passing itself.
    view = Utils.findRequiredView(source, R.id.iv_peifu, "field 'ivPeifu' and method 'onPeiFuClicked'");
    target.ivPeifu = Utils.castView(view, R.id.iv_peifu, "field 'ivPeifu'", TextView.class);
    ivPeifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPeiFuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_peifujieshi, "field 'ivPeifujieshi' and method 'onPeiFuClicked'");
    target.ivPeifujieshi = Utils.castView(view, R.id.iv_peifujieshi, "field 'ivPeifujieshi'", TextView.class);
    ivPeifujieshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPeiFuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_more, "field 'tvCommentMore' and method 'onViewClicked'");
    target.tvCommentMore = Utils.castView(view, R.id.tv_comment_more, "field 'tvCommentMore'", TextView.class);
    tvCommentMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_mp3 gets only a listener, no field on the activity, so the lookup message names just the
    // method and unbind has no field of its own to clear.
    view = Utils.findRequiredView(source, R.id.ll_mp3, "method 'onViewClicked'");
    llMp3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the null check so the rest of unbind works on the captured activity
    // after this.target is cleared.
    PWServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw, so bindings are released at most
    // once.
    this.target = null;

    // After these assignments every bound field on the activity is null; code running later that
    // reads them would throw NullPointerException.
    target.ivHead = null;
    target.ivKing = null;
    target.ivKingName = null;
    target.tvNick = null;
    target.tvAge = null;
    target.tvLastLoginTime = null;
    target.tvAddress = null;
    target.ivPic = null;
    target.tvGame = null;
    target.tvRating = null;
    target.ivAtten = null;
    target.tvContact = null;
    target.tvMp3 = null;
    target.tvCommentNum = null;
    target.tvIntroduction = null;
    target.tvSend = null;
    target.personLayout = null;
    target.recyclerComment = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.tvBuy = null;
    target.discountLayout = null;
    target.contentLayout = null;
    target.tvHours = null;
    target.tvLevel = null;
    target.iv_age = null;
    target.ivPeifu = null;
    target.ivPeifujieshi = null;
    target.tvCommentMore = null;

    // Detaching listeners stops taps after unbind from reaching the activity, and dropping the
    // references releases the views from this binder.
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    ivAttenView.setOnClickListener(null);
    ivAttenView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    personLayoutView.setOnClickListener(null);
    personLayoutView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    discountLayoutView.setOnClickListener(null);
    discountLayoutView = null;
    ivPeifuView.setOnClickListener(null);
    ivPeifuView = null;
    ivPeifujieshiView.setOnClickListener(null);
    ivPeifujieshiView = null;
    tvCommentMoreView.setOnClickListener(null);
    tvCommentMoreView = null;
    llMp3View.setOnClickListener(null);
    llMp3View = null;
  }
}
