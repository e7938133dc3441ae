/*
 * Binds tv_nick, block_info and block_chat into AccusationHomeActivity's fields. Taps on both rows
 * go to the same onViewClicked, which receives the tapped view so the activity can tell the rows
 * apart by id. unbind clears the fields and listeners and may run only once.
 */
package com.callenix.peiwan.mvp.accusation.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class AccusationHomeActivity_ViewBinding implements Unbinder {
  private AccusationHomeActivity target;

  private View blockInfoView;

  private View blockChatView;

  public AccusationHomeActivity_ViewBinding(AccusationHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccusationHomeActivity_ViewBinding(final AccusationHomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    // Throws if the layout has no block_info view, with a message naming the field and method it
    // was meant for.
    view = Utils.findRequiredView(source, R.id.block_info, "field 'blockInfo' and method 'onViewClicked'");
    target.blockInfo = Utils.castView(view, R.id.block_info, "field 'blockInfo'", RelativeLayout.class);
    blockInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked row itself, so its getId() selects the branch in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.block_chat, "field 'blockChat' and method 'onViewClicked'");
    target.blockChat = Utils.castView(view, R.id.block_chat, "field 'blockChat'", RelativeLayout.class);
    blockChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A separate listener instance for the second row, routed to the same method.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccusationHomeActivity target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNick = null;
    target.blockInfo = null;
    target.blockChat = null;

    // Listeners are removed through the stored view references, because the activity's fields were
    // already nulled just above.
    blockInfoView.setOnClickListener(null);
    blockInfoView = null;
    blockChatView.setOnClickListener(null);
    blockChatView = null;
  }
}
