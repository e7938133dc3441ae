/*
 * Gives typed access to the FrameLayout named containerEmpty and the RecyclerView in
 * fragment_user_data_photo. Callers either inflate the layout through an inflate overload or wrap
 * an existing view with bind. ViewDataBinding then builds the implementation, and the
 * implementation passes the two found views to the protected constructor. The fields are final and
 * are set only in that constructor.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.app.hy.R;

/**
 * Binding for the user data photo page.
 */
public abstract class FragmentUserDataPhotoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerEmpty;

  @NonNull
  public final RecyclerView recyclerPhoto;

  /**
   * The implementation passes 0 for _localFieldCount because the layout observes nothing, followed
   * by the views from slots 1 and 2 of its table.
   */
  protected FragmentUserDataPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerEmpty, RecyclerView recyclerPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerEmpty = containerEmpty;
    this.recyclerPhoto = recyclerPhoto;
  }

  @NonNull
  public static FragmentUserDataPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless the app has configured
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDataPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null when attachToRoot is false, in which case the view gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentUserDataPhotoBinding>inflateInternal(inflater, R.layout.fragment_user_data_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserDataPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDataPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentUserDataPhotoBinding>inflateInternal(inflater, R.layout.fragment_user_data_photo, null, false, component);
  }

  public static FragmentUserDataPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserDataPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view tree inflated from fragment_user_data_photo.
    return (FragmentUserDataPhotoBinding)bind(component, view, R.layout.fragment_user_data_photo);
  }
}
