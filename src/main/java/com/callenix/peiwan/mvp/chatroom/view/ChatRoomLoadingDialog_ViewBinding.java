/*
 * Connects ChatRoomLoadingDialog's two view fields to the views in its inflated content and clears
 * them again on unbind; ButterKnife.bind in convertView creates it.
 */
package com.callenix.peiwan.mvp.chatroom.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.callenix.peiwan.R;

public class ChatRoomLoadingDialog_ViewBinding implements Unbinder {
  private ChatRoomLoadingDialog target;

  @UiThread
  public ChatRoomLoadingDialog_ViewBinding(ChatRoomLoadingDialog target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or is of another type.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.animation_view_loading, "field 'loadingView'", LottieAnimationView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomLoadingDialog target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.tvLoading = null;
  }
}
