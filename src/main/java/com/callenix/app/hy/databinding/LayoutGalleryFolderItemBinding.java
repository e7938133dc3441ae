/*
 * Declares the binding for a gallery folder list item: five view references fixed at construction,
 * five bindable values with getters, and abstract setters that the implementing class fills in to
 * mark state dirty and refresh the views. The static inflate and bind helpers resolve the layout
 * resource and return a typed instance. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that accept one.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;
import com.callenix.app.hy.common.ui.adapter.GalleryFoldersAdapter;
import com.callenix.app.libbase.widget.RatioImageView;

/**
 * Instances come only from inflate or bind, because the constructor is protected and expects views
 * that the subclass has already located.
 */
public abstract class LayoutGalleryFolderItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.view.View galleryItemBottomLineView;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout galleryItemFoldersLayout;
  @NonNull
  public final com.callenix.app.libbase.widget.RatioImageView galleryItemIv;
  @NonNull
  public final TextView galleryItemVideoCountTv;
  @NonNull
  public final TextView galleryItemVideoFolderNameTv;
  /**
   * These fields are written by the subclass setters, so each getter returns the last value set,
   * including null, which can be ahead of the views until the next binding pass runs.
   */
  @Bindable
  protected Integer mPosition;
  @Bindable
  protected String mName;
  @Bindable
  protected String mFirstUrl;
  @Bindable
  protected Integer mNumber;
  @Bindable
  protected GalleryFoldersAdapter mAdapter;
  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected LayoutGalleryFolderItemBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull View galleryItemBottomLineView,
      @NonNull ConstraintLayout galleryItemFoldersLayout,
      @NonNull RatioImageView galleryItemIv, @NonNull TextView galleryItemVideoCountTv,
      @NonNull TextView galleryItemVideoFolderNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryItemBottomLineView = galleryItemBottomLineView;
    this.galleryItemFoldersLayout = galleryItemFoldersLayout;
    this.galleryItemIv = galleryItemIv;
    this.galleryItemVideoCountTv = galleryItemVideoCountTv;
    this.galleryItemVideoFolderNameTv = galleryItemVideoFolderNameTv;
  }
  /**
   * Each setter is abstract so that the implementation chooses which dirty bit to set and which
   * views to refresh.
   */
  public abstract void setPosition(@Nullable Integer position);
  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
  public abstract void setName(@Nullable String name);
  @Nullable
  public String getName() {
    return mName;
  }
  public abstract void setFirstUrl(@Nullable String firstUrl);
  @Nullable
  public String getFirstUrl() {
    return mFirstUrl;
  }
  public abstract void setNumber(@Nullable Integer number);
  @Nullable
  public Integer getNumber() {
    return mNumber;
  }
  public abstract void setAdapter(@Nullable GalleryFoldersAdapter adapter);
  @Nullable
  public GalleryFoldersAdapter getAdapter() {
    return mAdapter;
  }
  /**
   * With attachToRoot false, LayoutInflater still uses root, when it is given, to build layout
   * parameters for the inflated view.
   */
  @NonNull
  public static LayoutGalleryFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutGalleryFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type of inflateInternal for
    // R.layout.layout_gallery_folder_item, so no cast is needed here.
    return ViewDataBinding.<LayoutGalleryFolderItemBinding>inflateInternal(inflater, R.layout.layout_gallery_folder_item, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutGalleryFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutGalleryFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the item root is created detached and without layout
    // parameters from a parent.
    return ViewDataBinding.<LayoutGalleryFolderItemBinding>inflateInternal(inflater, R.layout.layout_gallery_folder_item, null, false, component);
  }
  @NonNull
  public static LayoutGalleryFolderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutGalleryFolderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view inflated from this layout; the cast holds because the layout id
    // decides which binding class is created.
    return (LayoutGalleryFolderItemBinding)bind(component, view, R.layout.layout_gallery_folder_item);
  }
}
