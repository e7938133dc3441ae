/*
 * Assigns GiftExplainActivity.recycleView from the layout and clears it in unbind, which throws
 * IllegalStateException if called a second time. The one-argument constructor looks the view up
 * under the window's decor view.
 */
package com.callenix.peiwan.mvp.peiwan.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class GiftExplainActivity_ViewBinding implements Unbinder {
  private GiftExplainActivity target;

  @UiThread
  public GiftExplainActivity_ViewBinding(GiftExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftExplainActivity_ViewBinding(GiftExplainActivity target, View source) {
    this.target = target;

    // Fails with an error naming recycleView if recycle_view is absent or is not a RecyclerView.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftExplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
