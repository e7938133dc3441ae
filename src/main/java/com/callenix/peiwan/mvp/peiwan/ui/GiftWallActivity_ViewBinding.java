/*
 * Assigns GiftWallActivity's two count labels and its grid from the layout, and routes taps on
 * gift_wall_back_iv to onViewClicked. giftWallGpv is not assigned here, since it has no @BindView.
 * unbind clears these fields and the click listener, and throws IllegalStateException if the
 * binding has already been cleared.
 */
package com.callenix.peiwan.mvp.peiwan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class GiftWallActivity_ViewBinding implements Unbinder {
  private GiftWallActivity target;

  private View giftWallBackIvView;

  @UiThread
  public GiftWallActivity_ViewBinding(GiftWallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftWallActivity_ViewBinding(final GiftWallActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view found has
    // a different type.
    target.giftWallMyNumTv = Utils.findRequiredViewAsType(source, R.id.gift_wall_my_num_tv, "field 'giftWallMyNumTv'", TextView.class);
    target.giftWallGiftAllNumTv = Utils.findRequiredViewAsType(source, R.id.gift_wall_gift_all_num_tv, "field 'giftWallGiftAllNumTv'", TextView.class);
    target.giftWallRv = Utils.findRequiredViewAsType(source, R.id.gift_wall_rv, "field 'giftWallRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.gift_wall_back_iv, "method 'onViewClicked'");
    giftWallBackIvView = view;
    // The debouncing listener ignores a tap that follows another too closely. onViewClicked is
    // called without the view, because that handler takes no argument.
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
    GiftWallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftWallMyNumTv = null;
    target.giftWallGiftAllNumTv = null;
    target.giftWallRv = null;

    // The listener is removed before the reference is dropped, so the back view stops holding the
    // anonymous listener that captures target.
    giftWallBackIvView.setOnClickListener(null);
    giftWallBackIvView = null;
  }
}
