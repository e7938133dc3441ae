/*
 * Binds ActivityRulesActivity's title field and back-button click to views found either in the
 * activity's decor view or under a given root. unbind releases both and throws if called a second
 * time.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class ActivityRulesActivity_ViewBinding implements Unbinder {
  private ActivityRulesActivity target;

  private View ivBack;

  @UiThread
  public ActivityRulesActivity_ViewBinding(ActivityRulesActivity target) {
    // The one-argument form searches the window's decor view, so it must run after the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRulesActivity_ViewBinding(final ActivityRulesActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRulesActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Clearing the listener stops the back view from referencing the activity.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
