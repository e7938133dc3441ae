/*
 * Ties ChattingActivity's view fields to its layout and its info row to onViewClicked, and undoes
 * both in unbind. Each id is looked up under the given root and cast to the field's type, so a
 * missing or mismatched view fails at bind time. unbind clears every field and the listener and
 * may run only once.
 */
package com.callenix.peiwan.mvp.chatsocket.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.callenix.peiwan.widget.AvatarFrameView;
import com.callenix.peiwan.widget.SimpleUserEmoticonsKeyBoard;

public class ChattingActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which is how a second unbind is caught.
   */
  private ChattingActivity target;

  /**
   * Kept apart from target.rlInfo so unbind can still remove the listener after that field is
   * nulled.
   */
  private View rlInfoView;

  @UiThread
  public ChattingActivity_ViewBinding(ChattingActivity target) {
    // With no root given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChattingActivity_ViewBinding(final ChattingActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", AvatarFrameView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tvHours'", TextView.class);
    // vStatus is kept as a plain View, with no cast.
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    target.iv_Vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_Vip'", ImageView.class);
    // Fetched uncast first so one lookup serves both the rlInfo field and the click listener.
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onViewClicked'");
    target.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    rlInfoView = view;
    // Clicks arriving in immediate succession are filtered before onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutOrderProgress = Utils.findRequiredViewAsType(source, R.id.layout_order_progress, "field 'layoutOrderProgress'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.ekBar = Utils.findRequiredViewAsType(source, R.id.ek_bar, "field 'ekBar'", SimpleUserEmoticonsKeyBoard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChattingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvId = null;
    target.tvStatus = null;
    target.tvHours = null;
    target.vStatus = null;
    target.iv_Vip = null;
    target.rlInfo = null;
    target.layoutOrderProgress = null;
    target.recyclerView = null;
    target.tvOrder = null;
    target.ekBar = null;

    // The listener refers to the activity, so it is removed as well.
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
  }
}
