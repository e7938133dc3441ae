/*
 * Binds the seven view fields of DoubleHitAnim.ViewHolder to the views inside one combo-row view,
 * and clears them again. The constructor looks up each id under the given source view. The unbind
 * method sets every field to null and can succeed only once.
 */
package com.callenix.peiwan.mvp.chatroom.anim;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.widget.GiftDoubleHitNumberView;
import com.callenix.peiwan.widget.rclayout.RCImageView;

public class DoubleHitAnim$ViewHolder_ViewBinding implements Unbinder {
  private DoubleHitAnim.ViewHolder target;

  public DoubleHitAnim$ViewHolder_ViewBinding(DoubleHitAnim.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has the wrong type. The
    // quoted field name is put into that error message.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'civAvatar'", RCImageView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvTo'", TextView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.doubleHitNumberView = Utils.findRequiredViewAsType(source, R.id.gift_double_hit_number, "field 'doubleHitNumberView'", GiftDoubleHitNumberView.class);
    target.layoutCombo = Utils.findRequiredViewAsType(source, R.id.layout_combo, "field 'layoutCombo'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DoubleHitAnim.ViewHolder target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.ivGift = null;
    target.tvNum = null;
    target.doubleHitNumberView = null;
    target.layoutCombo = null;
  }
}
