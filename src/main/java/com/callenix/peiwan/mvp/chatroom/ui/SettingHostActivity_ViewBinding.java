package com.callenix.peiwan.mvp.chatroom.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

/**
 * Fills SettingHostActivity's sethostRcy field with the view whose id is R.id.sethost_rcy and sets
 * it back to null on unbind.
 */
public class SettingHostActivity_ViewBinding implements Unbinder {
  private SettingHostActivity target;

  public SettingHostActivity_ViewBinding(SettingHostActivity target) {
    // By default the view is searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingHostActivity_ViewBinding(SettingHostActivity target, View source) {
    this.target = target;

    target.sethostRcy = Utils.findRequiredViewAsType(source, R.id.sethost_rcy, "field 'sethostRcy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SettingHostActivity target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sethostRcy = null;
  }
}
