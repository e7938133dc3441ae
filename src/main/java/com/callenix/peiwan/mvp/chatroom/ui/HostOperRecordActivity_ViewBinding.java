/*
 * Binds HostOperRecordActivity's search field, search icon, time rows, labels, list and refresh
 * container into its fields. Clicks on the search icon and both time rows go to the activity's
 * onClick. Build one binding after the layout is set, and call unbind once when the activity is
 * done with its views.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class HostOperRecordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null here marks the binding as already cleared.
   */
  private HostOperRecordActivity target;

  /**
   * The clicked views are kept here as well, so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View imgSearchView;

  private View llEndtimeView;

  private View llStarttimeView;

  @UiThread
  public HostOperRecordActivity_ViewBinding(HostOperRecordActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HostOperRecordActivity_ViewBinding(final HostOperRecordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type. The quoted text names the field in
    // that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    // The debouncing listener drops repeat clicks arriving in quick succession, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share one handler. The activity tells them apart by the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_endtime, "field 'llEndtime' and method 'onClick'");
    target.llEndtime = Utils.castView(view, R.id.ll_endtime, "field 'llEndtime'", RelativeLayout.class);
    llEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_starttime, "field 'llStarttime' and method 'onClick'");
    target.llStarttime = Utils.castView(view, R.id.ll_starttime, "field 'llStarttime'", RelativeLayout.class);
    llStarttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostOperRecordActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.imgSearch = null;
    target.llEndtime = null;
    target.llStarttime = null;
    target.recyclerView = null;
    target.swipeContainer = null;
    target.tvEndtime = null;
    target.tvStarttime = null;

    // Removing the listener stops the view from keeping this binding, and through it the activity,
    // reachable.
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    llEndtimeView.setOnClickListener(null);
    llEndtimeView = null;
    llStarttimeView.setOnClickListener(null);
    llStarttimeView = null;
  }
}
