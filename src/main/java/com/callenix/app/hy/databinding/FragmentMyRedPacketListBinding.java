/*
 * Gives typed access to the two views of the fragment_my_red_packet_list layout, a
 * SmartRefreshLayout named refresh and a RecyclerView named recycler. The inflate overloads create
 * the layout through ViewDataBinding.inflateInternal, and the bind overloads attach to an existing
 * view; all of them produce the library's binding for that layout id. The versions without a
 * component argument fill it in with DataBindingUtil.getDefaultComponent().
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.app.hy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMyRedPacketListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Both fields are assigned once here. recycler comes before refresh in the arguments even though
   * refresh has the lower slot in the subclass's table.
   */
  protected FragmentMyRedPacketListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler, SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @NonNull
  public static FragmentMyRedPacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater: root alone supplies layout parameters,
    // and attachToRoot true also adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link DataBindingUtil#setDefaultComponent} to set the default binding
   * component if needed.
   */
  @NonNull
  @Deprecated
  public static FragmentMyRedPacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyRedPacketListBinding>inflateInternal(inflater, R.layout.fragment_my_red_packet_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyRedPacketListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link DataBindingUtil#setDefaultComponent} to set the default binding
   * component if needed.
   */
  @NonNull
  @Deprecated
  public static FragmentMyRedPacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree standalone with a null parent and no attachment.
    return ViewDataBinding.<FragmentMyRedPacketListBinding>inflateInternal(inflater, R.layout.fragment_my_red_packet_list, null, false, component);
  }

  public static FragmentMyRedPacketListBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_my_red_packet_list tree for the layout-id
    // lookup to match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link DataBindingUtil#setDefaultComponent} to set the default binding
   * component if needed.
   */
  @Deprecated
  public static FragmentMyRedPacketListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyRedPacketListBinding)bind(component, view, R.layout.fragment_my_red_packet_list);
  }
}
