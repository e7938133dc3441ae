/*
 * Declares the views and inflate/bind entry points for the activity_select_video_image layout; a
 * subclass provides setHandler. Callers get an instance through inflate or bind. The overloads
 * without a component forward to the deprecated ones with the default component, which inflate or
 * bind R.layout.activity_select_video_image. The nine view fields are fixed when the subclass
 * passes them up at construction, and the SimpleGalleryActivity handler is the one value that can
 * change afterwards.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.app.hy.R;
import com.callenix.app.hy.common.ui.SimpleGalleryActivity;

public abstract class ActivitySelectVideoImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectVideoImageBottomBtn;

  @NonNull
  public final TextView selectVideoImageCancelBtn;

  /**
   * A plain View used as a click target; in the implementing binding, its clicks go to
   * onBgBtnClick.
   */
  @NonNull
  public final View selectVideoImageFoldersBgView;

  /**
   * The implementing binding locates this container and its folder list by id and attaches no
   * listener to them.
   */
  @NonNull
  public final LinearLayout selectVideoImageFoldersLayout;

  @NonNull
  public final RecyclerView selectVideoImageFoldersRecyclerView;

  @NonNull
  public final ConstraintLayout selectVideoImageLayout;

  @NonNull
  public final TextView selectVideoImageNextStepBtn;

  @NonNull
  public final RecyclerView selectVideoImageRecyclerView;

  @NonNull
  public final TextView selectVideoImageTitleTv;

  /**
   * The implementing binding reads this field at click time, so replacing it changes which
   * activity receives clicks without re-attaching listeners.
   */
  @Bindable
  protected SimpleGalleryActivity mHandler;

  /**
   * The parameter order must match the order in which the implementing binding passes its mapped
   * slots; a mismatch would assign views to the wrong fields.
   */
  protected ActivitySelectVideoImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView selectVideoImageBottomBtn, TextView selectVideoImageCancelBtn,
      View selectVideoImageFoldersBgView, LinearLayout selectVideoImageFoldersLayout,
      RecyclerView selectVideoImageFoldersRecyclerView, ConstraintLayout selectVideoImageLayout,
      TextView selectVideoImageNextStepBtn, RecyclerView selectVideoImageRecyclerView,
      TextView selectVideoImageTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectVideoImageBottomBtn = selectVideoImageBottomBtn;
    this.selectVideoImageCancelBtn = selectVideoImageCancelBtn;
    this.selectVideoImageFoldersBgView = selectVideoImageFoldersBgView;
    this.selectVideoImageFoldersLayout = selectVideoImageFoldersLayout;
    this.selectVideoImageFoldersRecyclerView = selectVideoImageFoldersRecyclerView;
    this.selectVideoImageLayout = selectVideoImageLayout;
    this.selectVideoImageNextStepBtn = selectVideoImageNextStepBtn;
    this.selectVideoImageRecyclerView = selectVideoImageRecyclerView;
    this.selectVideoImageTitleTv = selectVideoImageTitleTv;
  }

  public abstract void setHandler(@Nullable SimpleGalleryActivity handler);

  @Nullable
  public SimpleGalleryActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivitySelectVideoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectVideoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; with false, the parent only
    // supplies layout parameters.
    return ViewDataBinding.<ActivitySelectVideoImageBinding>inflateInternal(inflater, R.layout.activity_select_video_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectVideoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectVideoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivitySelectVideoImageBinding>inflateInternal(inflater, R.layout.activity_select_video_image, null, false, component);
  }

  public static ActivitySelectVideoImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectVideoImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_select_video_image for the cast to this type to hold.
    return (ActivitySelectVideoImageBinding)bind(component, view, R.layout.activity_select_video_image);
  }
}
