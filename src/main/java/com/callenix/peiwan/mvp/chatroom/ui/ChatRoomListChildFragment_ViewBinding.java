/*
 * Assigns the fragment's RecyclerView and SmartRefreshLayout fields from an inflated layout and
 * clears them again in unbind. It sets no listeners, so unbind only nulls fields.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatRoomListChildFragment_ViewBinding implements Unbinder {
  private ChatRoomListChildFragment target;

  @UiThread
  public ChatRoomListChildFragment_ViewBinding(ChatRoomListChildFragment target, View source) {
    this.target = target;

    // Either lookup throws if the id is absent or the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomListChildFragment target = this.target;
    // A repeated unbind throws here instead of passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this point, a late callback that reads refreshLayout sees null. The refresh
    // callbacks guard against that case.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
