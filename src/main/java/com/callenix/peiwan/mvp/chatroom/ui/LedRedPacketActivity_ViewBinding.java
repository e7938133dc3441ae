/*
 * Binds LedRedPacketActivity's six result views into its fields, with no click handlers. unbind
 * nulls those fields again.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class LedRedPacketActivity_ViewBinding implements Unbinder {
  private LedRedPacketActivity target;

  public LedRedPacketActivity_ViewBinding(LedRedPacketActivity target) {
    // Looks the views up from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LedRedPacketActivity_ViewBinding(LedRedPacketActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if an id is missing or has another view type.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_red_packet_user, "field 'imgUser'", ImageView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_user, "field 'tvUser'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_note, "field 'tvNote'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_money, "field 'tvMoney'", TextView.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_remain, "field 'tvRemain'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LedRedPacketActivity target = this.target;
    // A second unbind throws. Otherwise the fields are nulled, so the activity holds no views
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.tvUser = null;
    target.tvNote = null;
    target.tvMoney = null;
    target.tvRemain = null;
    target.recycleView = null;
  }
}
