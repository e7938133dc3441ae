/*
 * Binds GuardFragment's list and empty-state fields to views under a root view and clears them
 * again on unbind. Both ids must exist in the searched layout, or the constructor throws. A second
 * unbind throws because target is already null.
 */
package com.callenix.peiwan.mvp.chatroom.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class GuardFragment_ViewBinding implements Unbinder {
  private GuardFragment target;

  public GuardFragment_ViewBinding(GuardFragment target, View source) {
    this.target = target;

    target.loveGuardRv = Utils.findRequiredViewAsType(source, R.id.love_guard_rv, "field 'loveGuardRv'", RecyclerView.class);
    target.guardEmptyLl = Utils.findRequiredViewAsType(source, R.id.guard_empty_ll, "field 'guardEmptyLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loveGuardRv = null;
    target.guardEmptyLl = null;
  }
}
