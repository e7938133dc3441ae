/*
 * Butter Knife binder for PWChildFragment: the constructor copies the two views out of the
 * inflated layout into the fragment's fields, and unbind hands them back by nulling those fields
 * so the fragment stops holding the view tree.
 */
package com.callenix.peiwan.mvp.order.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

/**
 * Binds the recycler and swipe views. findRequiredViewAsType fails at once if either id is missing
 * from the layout or has another type.
 */
public class PWChildFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null then serves as the already-cleared
   * marker.
   */
  private PWChildFragment target;

  public PWChildFragment_ViewBinding(PWChildFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PWChildFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeContainer = null;
  }
}
