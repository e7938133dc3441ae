/*
 * Binds MyPersonalityFragment's annotated fields to views in the inflated layout and routes taps
 * on the dress-up button and on the empty-state text to onViewClicked. unbind undoes this exactly
 * once.
 */
package com.callenix.peiwan.mvp.peiwan.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class MyPersonalityFragment_ViewBinding implements Unbinder {
  private MyPersonalityFragment target;

  private View itemPersonalitysentvView;

  private View itemMyPersonalityEmptyTvView;

  /**
   * Each lookup throws if the id is missing or the view has a different type; the description
   * string names the field or method involved.
   */
  public MyPersonalityFragment_ViewBinding(final MyPersonalityFragment target, View source) {
    this.target = target;

    View view;
    target.itemPersonalityRv = Utils.findRequiredViewAsType(source, R.id.item_personality_rv, "field 'itemPersonalityRv'", RecyclerView.class);
    // The button is both a bound field and a click target, so one found view is cast for the field
    // and also gets the listener.
    view = Utils.findRequiredView(source, R.id.item_personality_sen_tv, "field 'itemPersonalitysentv' and method 'onViewClicked'");
    target.itemPersonalitysentv = Utils.castView(view, R.id.item_personality_sen_tv, "field 'itemPersonalitysentv'", Button.class);
    itemPersonalitysentvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemMyPersonalityEmptyRl = Utils.findRequiredViewAsType(source, R.id.item_my_personality_empty_rl, "field 'itemMyPersonalityEmptyRl'", RelativeLayout.class);
    // The empty-state text is only a click target, so it is kept for unbind but not stored in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.item_my_personality_empty_tv, "method 'onViewClicked'");
    itemMyPersonalityEmptyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target has already been cleared. The fields and listeners are
   * dropped so neither side keeps the fragment's views.
   */
  @Override
  public void unbind() {
    MyPersonalityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPersonalityRv = null;
    target.itemPersonalitysentv = null;
    target.itemMyPersonalityEmptyRl = null;

    itemPersonalitysentvView.setOnClickListener(null);
    itemPersonalitysentvView = null;
    itemMyPersonalityEmptyTvView.setOnClickListener(null);
    itemMyPersonalityEmptyTvView = null;
  }
}
