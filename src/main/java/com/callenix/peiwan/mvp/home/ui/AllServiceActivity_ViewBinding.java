/*
 * Finds the two RecyclerView fields of AllServiceActivity by id, assigns them to the activity, and
 * sets them back to null on unbind. The one-argument constructor searches the activity's whole
 * window.
 */
package com.callenix.peiwan.mvp.home.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class AllServiceActivity_ViewBinding implements Unbinder {
  private AllServiceActivity target;

  public AllServiceActivity_ViewBinding(AllServiceActivity target) {
    // Passing the window's decor view makes the id lookup cover the activity's entire view tree.
    this(target, target.getWindow().getDecorView());
  }

  public AllServiceActivity_ViewBinding(AllServiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or is not a RecyclerView. The quoted
    // field name appears in that error.
    target.recyclerGame = Utils.findRequiredViewAsType(source, R.id.recycler_game, "field 'recyclerGame'", RecyclerView.class);
    target.recyclerPlay = Utils.findRequiredViewAsType(source, R.id.recycler_play, "field 'recyclerPlay'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllServiceActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerGame = null;
    target.recyclerPlay = null;
  }
}
