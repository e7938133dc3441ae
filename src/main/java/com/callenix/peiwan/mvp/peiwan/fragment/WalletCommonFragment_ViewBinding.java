/*
 * Butter Knife binder that fills WalletCommonFragment's RecyclerView from the recycler_view id,
 * failing at construction if the id is missing or not a RecyclerView.
 */
package com.callenix.peiwan.mvp.peiwan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class WalletCommonFragment_ViewBinding implements Unbinder {
  private WalletCommonFragment target;

  @UiThread
  public WalletCommonFragment_ViewBinding(final WalletCommonFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletCommonFragment target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
