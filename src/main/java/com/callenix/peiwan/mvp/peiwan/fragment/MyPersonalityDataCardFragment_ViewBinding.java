/*
 * Connects the fragment's fields and click handlers to its inflated layout and releases them
 * again. The constructor finds the button, the grid and the empty layout by id, assigns them to
 * the fragment, and routes clicks on the button and the empty-state text to onViewClicked through
 * debouncing listeners. unbind nulls the fields and removes both listeners.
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

public class MyPersonalityDataCardFragment_ViewBinding implements Unbinder {
  private MyPersonalityDataCardFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0b0262;

  private View view7f0b0261;

  public MyPersonalityDataCardFragment_ViewBinding(final MyPersonalityDataCardFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.item_my_personality_data_card_sen_tv, "field 'itemMyPersonalityDataCardSenTv' and method 'onViewClicked'");
    target.itemMyPersonalityDataCardSenTv = Utils.castView(view, R.id.item_my_personality_data_card_sen_tv, "field 'itemMyPersonalityDataCardSenTv'", Button.class);
    view7f0b0262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemMypersonalityDataCardRv = Utils.findRequiredViewAsType(source, R.id.item_mypersonality_data_card_rv, "field 'itemMypersonalityDataCardRv'", RecyclerView.class);
    target.itemMyPersonalityDataCardEmptyRl = Utils.findRequiredViewAsType(source, R.id.item_my_personality_data_card_empty_rl, "field 'itemMyPersonalityDataCardEmptyRl'", RelativeLayout.class);
    // The empty-state text is bound for clicks only, with no fragment field.
    view = Utils.findRequiredView(source, R.id.item_my_personality_data_card_empty_tv, "method 'onViewClicked'");
    view7f0b0261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyPersonalityDataCardFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMyPersonalityDataCardSenTv = null;
    target.itemMypersonalityDataCardRv = null;
    target.itemMyPersonalityDataCardEmptyRl = null;

    view7f0b0262.setOnClickListener(null);
    view7f0b0262 = null;
    view7f0b0261.setOnClickListener(null);
    view7f0b0261 = null;
  }
}
