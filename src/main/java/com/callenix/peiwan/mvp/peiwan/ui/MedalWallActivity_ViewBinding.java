/*
 * Connects MedalWallActivity to its layout. It finds the recycler view and the back icon under the
 * given root, which is the window's decor view by default, stores the recycler view in the
 * activity and sends debounced back-icon clicks to onViewClicked. unbind undoes both and may be
 * called only once.
 */
package com.callenix.peiwan.mvp.peiwan.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class MedalWallActivity_ViewBinding implements Unbinder {
  private MedalWallActivity target;

  /**
   * Kept so unbind can remove the click listener from the back icon.
   */
  private View medalWallBackIv;

  public MedalWallActivity_ViewBinding(MedalWallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedalWallActivity_ViewBinding(final MedalWallActivity target, View source) {
    this.target = target;

    View view;
    target.medalWallRv = Utils.findRequiredViewAsType(source, R.id.medal_wall_rv, "field 'medalWallRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.medal_wall_back_iv, "method 'onViewClicked'");
    medalWallBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MedalWallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medalWallRv = null;

    medalWallBackIv.setOnClickListener(null);
    medalWallBackIv = null;
  }
}
