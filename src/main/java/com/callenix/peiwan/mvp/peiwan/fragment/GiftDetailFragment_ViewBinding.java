/*
 * Butter Knife binder that puts the recyclerView id's RecyclerView into GiftDetailFragment; the
 * constructor throws if that id is missing or of another type.
 */
package com.callenix.peiwan.mvp.peiwan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class GiftDetailFragment_ViewBinding implements Unbinder {
  private GiftDetailFragment target;

  @UiThread
  public GiftDetailFragment_ViewBinding(final GiftDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
