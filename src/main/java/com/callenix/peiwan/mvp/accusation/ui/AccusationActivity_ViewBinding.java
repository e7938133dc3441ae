/*
 * Binds AccusationActivity's recycler_view, tv_accusation and check_block views into its fields.
 * Taps on tv_accusation are sent to onViewClicked through a debouncing listener. The one-argument
 * constructor searches the window's decor view, and unbind reverses all of it.
 */
package com.callenix.peiwan.mvp.accusation.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class AccusationActivity_ViewBinding implements Unbinder {
  private AccusationActivity target;

  private View tvAccusationView;

  public AccusationActivity_ViewBinding(AccusationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccusationActivity_ViewBinding(final AccusationActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws if the layout lacks this id, and the message names the field and
    // method it was meant for.
    view = Utils.findRequiredView(source, R.id.tv_accusation, "field 'tvAccusation' and method 'onViewClicked'");
    target.tvAccusation = Utils.castView(view, R.id.tv_accusation, "field 'tvAccusation'", TextView.class);
    tvAccusationView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.checkBlock = Utils.findRequiredViewAsType(source, R.id.check_block, "field 'checkBlock'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AccusationActivity target = this.target;
    // unbind may run once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvAccusation = null;
    target.checkBlock = null;

    // The listener is removed through the stored view reference, because target's field was nulled
    // above.
    tvAccusationView.setOnClickListener(null);
    tvAccusationView = null;
  }
}
