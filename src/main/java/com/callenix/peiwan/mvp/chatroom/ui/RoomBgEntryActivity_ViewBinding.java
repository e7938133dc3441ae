/*
 * Finds the background preview's image, cancel and confirm views by id, assigns them to
 * RoomBgEntryActivity's fields, and clears those fields on unbind, which may run only once.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class RoomBgEntryActivity_ViewBinding implements Unbinder {
  private RoomBgEntryActivity target;

  @UiThread
  public RoomBgEntryActivity_ViewBinding(RoomBgEntryActivity target) {
    // The decor view root lets the lookups see the whole window after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomBgEntryActivity_ViewBinding(RoomBgEntryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomBgEntryActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.tvCancle = null;
    target.tvOk = null;
  }
}
