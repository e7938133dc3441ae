/*
 * Gives typed access to the one RecyclerView in fragment_user_data_game. An instance comes from an
 * inflate overload, which creates the views, or from bind, which wraps views that already exist.
 * Both paths run through ViewDataBinding, which builds the implementation, and the implementation
 * passes the found RecyclerView to the protected constructor, where the field is set once.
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

/**
 * Binding for the user data game page.
 */
public abstract class FragmentUserDataGameBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerGameData;

  /**
   * The implementation supplies 0 for _localFieldCount, since the layout has no observed fields,
   * together with the RecyclerView taken from its slot 1.
   */
  protected FragmentUserDataGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerGameData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerGameData = recyclerGameData;
  }

  @NonNull
  public static FragmentUserDataGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null until the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDataGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters. With true, the view is also
    // added to it.
    return ViewDataBinding.<FragmentUserDataGameBinding>inflateInternal(inflater, R.layout.fragment_user_data_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserDataGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDataGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent: the result is unattached and must be placed by the caller.
    return ViewDataBinding.<FragmentUserDataGameBinding>inflateInternal(inflater, R.layout.fragment_user_data_game, null, false, component);
  }

  public static FragmentUserDataGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserDataGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_user_data_game, otherwise the cast fails.
    return (FragmentUserDataGameBinding)bind(component, view, R.layout.fragment_user_data_game);
  }
}
