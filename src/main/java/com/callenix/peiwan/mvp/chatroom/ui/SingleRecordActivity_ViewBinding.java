/*
 * Binds the views of SingleRecordActivity in ButterKnife's style. The constructor looks up each
 * required view by its resource id, casts it and stores it in a field of the activity. The search
 * icon and the two time rows also get debounced click listeners, and all three forward to the
 * activity's single onClick. unbind reverses this by clearing the activity's fields and detaching
 * those three listeners, and it may run only once per binding.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class SingleRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the binding as already cleared.
   */
  private SingleRecordActivity target;

  /**
   * The three clickable views are kept here so that unbind can still detach their listeners after
   * the activity's fields have been nulled.
   */
  private View imgSearchView;

  private View llStarttimeView;

  private View llEndtimeView;

  /**
   * The window's decor view is the search root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public SingleRecordActivity_ViewBinding(SingleRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleRecordActivity_ViewBinding(final SingleRecordActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    // The debouncing listener ignores further taps that arrive in quick succession, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_starttime, "field 'llStarttime' and method 'onClick'");
    target.llStarttime = Utils.castView(view, R.id.ll_starttime, "field 'llStarttime'", RelativeLayout.class);
    llStarttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_endtime, "field 'llEndtime' and method 'onClick'");
    target.llEndtime = Utils.castView(view, R.id.ll_endtime, "field 'llEndtime'", RelativeLayout.class);
    llEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SingleRecordActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.imgSearch = null;
    target.tvStarttime = null;
    target.llStarttime = null;
    target.tvEndtime = null;
    target.llEndtime = null;
    target.recyclerView = null;
    target.swipeContainer = null;

    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    llStarttimeView.setOnClickListener(null);
    llStarttimeView = null;
    llEndtimeView.setOnClickListener(null);
    llEndtimeView = null;
  }
}
