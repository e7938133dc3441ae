/*
 * Links SetBgMapActivity's recycleView field to the R.id.recycle_view view and clears it again on
 * unbind.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class SetBgMapActivity_ViewBinding implements Unbinder {
  private SetBgMapActivity target;

  public SetBgMapActivity_ViewBinding(SetBgMapActivity target) {
    // With no explicit root, the view is looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SetBgMapActivity_ViewBinding(SetBgMapActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SetBgMapActivity target = this.target;
    // A second unbind throws, because the target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
