/*
 * Connects the views of the PK personal-data dialog to its fields and the close button to
 * clickClose, then removes those links on unbind. The constructor finds each required view by id
 * and type, and fails with the quoted field name if a view is missing. unbind nulls every field
 * and the close listener, and it fails if the binding was already cleared.
 */
package com.callenix.peiwan.mvp.chatroom.roompk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.callenix.peiwan.widget.rclayout.RCImageView;

public class PKPersonalDataDialog_ViewBinding implements Unbinder {
  private PKPersonalDataDialog target;

  /**
   * Kept only so unbind can remove the close button's listener. The dialog has no field for that
   * button.
   */
  private View closeView;

  @UiThread
  public PKPersonalDataDialog_ViewBinding(final PKPersonalDataDialog target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RCImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPKCapacity = Utils.findRequiredViewAsType(source, R.id.tv_pk_capacity, "field 'tvPKCapacity'", TextView.class);
    target.tvWinRate = Utils.findRequiredViewAsType(source, R.id.tv_win_rate, "field 'tvWinRate'", TextView.class);
    target.tvWinNum = Utils.findRequiredViewAsType(source, R.id.tv_win_num, "field 'tvWinNum'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvTotalPKCapacity = Utils.findRequiredViewAsType(source, R.id.tv_total_pk_capacity, "field 'tvTotalPKCapacity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'clickClose'");
    closeView = view;
    // The debouncing listener keeps a fast double tap from calling clickClose twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PKPersonalDataDialog target = this.target;
    // Only the first unbind succeeds, because the target reference is cleared right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ivLevel = null;
    target.tvNickname = null;
    target.tvPKCapacity = null;
    target.tvWinRate = null;
    target.tvWinNum = null;
    target.tvRank = null;
    target.tvTotalPKCapacity = null;

    // The listener is removed so the button can no longer call into a dialog that has been
    // unbound.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
