/*
 * Connects GiftDetailActivity's bound fields and its clickBack handler to views in the layout, and
 * undoes that in unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument form searches any root view it is given. unbind may run only once: a second call
 * throws IllegalStateException because target has already been cleared.
 */
package com.callenix.peiwan.mvp.peiwan.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

public class GiftDetailActivity_ViewBinding implements Unbinder {
  private GiftDetailActivity target;

  private View ibBackView;

  @UiThread
  public GiftDetailActivity_ViewBinding(GiftDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftDetailActivity_ViewBinding(final GiftDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is missing from source or the view found has
    // a different type.
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_gift_detail, "field 'indicatorView'", FixedIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.svp_gift_detail, "field 'viewPager'", SViewPager.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'clickBack'");
    ibBackView = view;
    // The debouncing listener ignores a tap that follows another too closely, so a quick double
    // tap calls clickBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicatorView = null;
    target.viewPager = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // anonymous listener that captures target.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
