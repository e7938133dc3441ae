package com.callenix.peiwan.mvp.chatroom.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

/**
 * Links SetRoomNameActivity's text field and confirm button to their views by id and sets both
 * back to null on unbind.
 */
public class SetRoomNameActivity_ViewBinding implements Unbinder {
  private SetRoomNameActivity target;

  public SetRoomNameActivity_ViewBinding(SetRoomNameActivity target) {
    // The views are found under the activity window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  public SetRoomNameActivity_ViewBinding(SetRoomNameActivity target, View source) {
    this.target = target;

    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvBtnok = Utils.findRequiredViewAsType(source, R.id.tv_btnok, "field 'tvBtnok'", TextView.class);
  }

  @Override
  public void unbind() {
    SetRoomNameActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.tvBtnok = null;
  }
}
