/*
 * Connects PKResultDialog's annotated fields and close button to the views of an inflated layout,
 * and undoes that connection. The constructor looks up each view by id under the source view,
 * casts it to the field's type, and wires the close button to clickClose through a debouncing
 * listener. unbind nulls every field, removes that listener and may run only once.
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
import com.callenix.peiwan.mvp.chatroom.widget.PKProgressBar;
import com.callenix.peiwan.widget.rclayout.RCImageView;

public class PKResultDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call finds it null and throws.
   */
  private PKResultDialog target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View btClose;

  @UiThread
  public PKResultDialog_ViewBinding(PKResultDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type; the quoted text names the field in that error.
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.ivLeftAvatar = Utils.findRequiredViewAsType(source, R.id.iv_left_avatar, "field 'ivLeftAvatar'", RCImageView.class);
    target.ivLeftAvatarFrame = Utils.findRequiredViewAsType(source, R.id.iv_left_avatar_frame, "field 'ivLeftAvatarFrame'", ImageView.class);
    target.ivLeftText = Utils.findRequiredViewAsType(source, R.id.iv_left_text, "field 'ivLeftText'", ImageView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeftText'", TextView.class);
    target.ivRightAvatar = Utils.findRequiredViewAsType(source, R.id.iv_right_avatar, "field 'ivRightAvatar'", RCImageView.class);
    target.ivRightAvatarFrame = Utils.findRequiredViewAsType(source, R.id.iv_right_avatar_frame, "field 'ivRightAvatarFrame'", ImageView.class);
    target.ivRightText = Utils.findRequiredViewAsType(source, R.id.iv_right_text, "field 'ivRightText'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRightText'", TextView.class);
    target.pkProgressBar = Utils.findRequiredViewAsType(source, R.id.pk_progress, "field 'pkProgressBar'", PKProgressBar.class);
    view = Utils.findRequiredView(source, R.id.bt_close, "method 'clickClose'");
    btClose = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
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
    PKResultDialog target = this.target;
    // target is read and nulled before any field is cleared, so a repeat call fails at once
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitle = null;
    target.ivLeftAvatar = null;
    target.ivLeftAvatarFrame = null;
    target.ivLeftText = null;
    target.tvLeftText = null;
    target.ivRightAvatar = null;
    target.ivRightAvatarFrame = null;
    target.ivRightText = null;
    target.tvRightText = null;
    target.pkProgressBar = null;

    // Removing the listener drops the reference it holds to target.
    btClose.setOnClickListener(null);
    btClose = null;
  }
}
