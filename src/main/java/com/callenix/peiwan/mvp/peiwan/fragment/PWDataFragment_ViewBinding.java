/*
 * Binds PWDataFragment's annotated text, list and layout fields to views by id, and sends taps on
 * the medal and gift rows to onViewClicked through debouncing listeners. unbind clears the fields
 * and detaches both listeners, and it may be called only once.
 */
package com.callenix.peiwan.mvp.peiwan.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class PWDataFragment_ViewBinding implements Unbinder {
  private PWDataFragment target;

  private View pwhomeMedalRlView;

  private View pwhomeGiftRlView;

  /**
   * Each required lookup throws if the layout lacks the id or holds another view type, so a layout
   * change that drops a view fails here and not later in the fragment.
   */
  public PWDataFragment_ViewBinding(final PWDataFragment target, View source) {
    this.target = target;

    View view;
    target.pwhomeDataTv = Utils.findRequiredViewAsType(source, R.id.pwhome_data_tv, "field 'pwhomeDataTv'", TextView.class);
    target.tvUid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tvUid'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.pwhomeMedalTv = Utils.findRequiredViewAsType(source, R.id.pwhome_medal_tv, "field 'pwhomeMedalTv'", TextView.class);
    target.pwhomeMedalRv = Utils.findRequiredViewAsType(source, R.id.pwhome_medal_rv, "field 'pwhomeMedalRv'", RecyclerView.class);
    target.pwhomeGiftTv = Utils.findRequiredViewAsType(source, R.id.pwhome_gift_tv, "field 'pwhomeGiftTv'", TextView.class);
    target.pwhomeGiftRv = Utils.findRequiredViewAsType(source, R.id.pwhome_gift_rv, "field 'pwhomeGiftRv'", RecyclerView.class);
    target.pwhomeMedalLl = Utils.findRequiredViewAsType(source, R.id.pwhome_medal_content_ll, "field 'pwhomeMedalLl'", ConstraintLayout.class);
    // The two rows are only click targets; they are kept here so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.pwhome_medal_rl, "method 'onViewClicked'");
    pwhomeMedalRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwhome_gift_rl, "method 'onViewClicked'");
    pwhomeGiftRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws on a second call because target is cleared on the first. Nulling the fields and
   * listeners keeps the fragment and binding from holding views after the fragment's views are
   * gone.
   */
  @Override
  public void unbind() {
    PWDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwhomeDataTv = null;
    target.tvUid = null;
    target.tvBirthday = null;
    target.tvConstellation = null;
    target.tvJob = null;
    target.pwhomeMedalTv = null;
    target.pwhomeMedalRv = null;
    target.pwhomeGiftTv = null;
    target.pwhomeGiftRv = null;
    target.pwhomeMedalLl = null;

    pwhomeMedalRlView.setOnClickListener(null);
    pwhomeMedalRlView = null;
    pwhomeGiftRlView.setOnClickListener(null);
    pwhomeGiftRlView = null;
  }
}
