/*
 * Declares the binding for a gallery picker item made of a frame holding a thumbnail, a checkbox,
 * a bottom bar and a duration label. It keeps five view references set once in the constructor and
 * five bindable values read through getters, while the abstract setters leave it to the
 * implementing class to mark what changed and refresh the views. Callers get instances through the
 * static inflate or bind helpers, which tie the binding to R.layout.layout_gallery_item.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;
import com.callenix.app.hy.common.ui.adapter.GalleryItemPickerAdapter;
import com.callenix.app.libbase.widget.RatioImageView;

/**
 * Holds no view logic itself; every view update happens in the subclass's binding pass.
 */
public abstract class LayoutGalleryItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout galleryItemBottomLayout;
  @NonNull
  public final ImageView galleryItemCheckbox;
  @NonNull
  public final com.callenix.app.libbase.widget.RatioImageView galleryItemIv;
  @NonNull
  public final FrameLayout galleryItemLayout;
  @NonNull
  public final TextView galleryItemVideoDurationTv;
  @Bindable
  protected Integer mPosition;
  @Bindable
  protected String mResourceUrl;
  /**
   * A boxed Boolean that may be null; the implementation treats null as false through safeUnbox.
   */
  @Bindable
  protected Boolean mIsVideo;
  /**
   * The duration string is handed to the label unchanged, so any formatting must happen before
   * setDuration.
   */
  @Bindable
  protected String mDuration;
  @Bindable
  protected GalleryItemPickerAdapter mAdapter;
  /**
   * The subclass passes the views in after taking them from its mapped bindings array; all five
   * are marked non-null.
   */
  protected LayoutGalleryItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LinearLayout galleryItemBottomLayout,
      @NonNull ImageView galleryItemCheckbox, @NonNull RatioImageView galleryItemIv,
      @NonNull FrameLayout galleryItemLayout, @NonNull TextView galleryItemVideoDurationTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryItemBottomLayout = galleryItemBottomLayout;
    this.galleryItemCheckbox = galleryItemCheckbox;
    this.galleryItemIv = galleryItemIv;
    this.galleryItemLayout = galleryItemLayout;
    this.galleryItemVideoDurationTv = galleryItemVideoDurationTv;
  }
  /**
   * position has a getter and a setter like the other values, but what the setter does with it is
   * decided by the subclass.
   */
  public abstract void setPosition(@Nullable Integer position);
  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
  public abstract void setResourceUrl(@Nullable String resourceUrl);
  @Nullable
  public String getResourceUrl() {
    return mResourceUrl;
  }
  public abstract void setIsVideo(@Nullable Boolean isVideo);
  @Nullable
  public Boolean getIsVideo() {
    return mIsVideo;
  }
  public abstract void setDuration(@Nullable String duration);
  @Nullable
  public String getDuration() {
    return mDuration;
  }
  public abstract void setAdapter(@Nullable GalleryItemPickerAdapter adapter);
  @Nullable
  public GalleryItemPickerAdapter getAdapter() {
    return mAdapter;
  }
  @NonNull
  public static LayoutGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is whatever DataBindingUtil.setDefaultComponent
    // last installed, or null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGalleryItemBinding>inflateInternal(inflater, R.layout.layout_gallery_item, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // parent itself.
    return ViewDataBinding.<LayoutGalleryItemBinding>inflateInternal(inflater, R.layout.layout_gallery_item, null, false, component);
  }
  @NonNull
  public static LayoutGalleryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutGalleryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from layout_gallery_item, since that layout id decides which binding
    // class is created for the cast.
    return (LayoutGalleryItemBinding)bind(component, view, R.layout.layout_gallery_item);
  }
}
