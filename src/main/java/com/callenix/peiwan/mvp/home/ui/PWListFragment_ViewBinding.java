/*
 * Binds PWListFragment's recyclerView to the recycler_view id under the given root, failing at
 * bind time if it is missing or not a RecyclerView, and clears it again on unbind.
 */
package com.callenix.peiwan.mvp.home.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class PWListFragment_ViewBinding implements Unbinder {
  private PWListFragment target;

  @UiThread
  public PWListFragment_ViewBinding(final PWListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PWListFragment target = this.target;
    // A second unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
