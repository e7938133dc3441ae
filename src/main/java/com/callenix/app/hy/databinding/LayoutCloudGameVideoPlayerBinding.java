/*
 * Declares the view holder for a video player control layout with sixteen views. These include top
 * and bottom bars, playback buttons, time texts, a SeekBar named progress, an ENDownloadView named
 * loading, and two RelativeLayouts named surfaceContainer and thumb. The fields give direct typed
 * access to those views; the layout binds no variables. The static factories inflate
 * R.layout.layout_cloud_game_video_player or bind an existing view of it, and cast the result to
 * this type.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;
import moe.codeest.enviews.ENDownloadView;

/**
 * Binding for the cloud game video player controls.
 */
public abstract class LayoutCloudGameVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Typed as ENDownloadView from the moe.codeest.enviews library, so code that uses it needs that
   * dependency on the classpath.
   */
  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ImageView lockScreen;

  /**
   * A standard SeekBar; the binding registers no listener on it.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final ImageView startBottom;

  @NonNull
  public final ImageView startFirst;

  /**
   * One of two RelativeLayout fields; thumb has the same type, so mixing them up in the
   * constructor arguments would still compile.
   */
  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  /**
   * The parameters run in alphabetical order of field name, not in layout order. A subclass must
   * pass each view in the matching position, because several share a type and a wrong order would
   * not be caught at compile time.
   */
  protected LayoutCloudGameVideoPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ImageView backTiny, TextView current,
      ImageView fullscreen, LinearLayout layoutBottom, LinearLayout layoutTop,
      ENDownloadView loading, ImageView lockScreen, SeekBar progress, ImageView smallClose,
      ImageView startBottom, ImageView startFirst, RelativeLayout surfaceContainer,
      RelativeLayout thumb, TextView title, TextView total) {
    // The root and local field count go to ViewDataCon binding first; the views are then stored
    // one per field.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backTiny = backTiny;
    this.current = current;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.progress = progress;
    this.smallClose = smallClose;
    this.startBottom = startBottom;
    this.startFirst = startFirst;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
  }

  @NonNull
  public static LayoutCloudGameVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCloudGameVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent provides layout parameters; the controls are added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<LayoutCloudGameVideoPlayerBinding>inflateInternal(inflater, R.layout.layout_cloud_game_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCloudGameVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCloudGameVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied by LayoutInflater.
    return ViewDataBinding.<LayoutCloudGameVideoPlayerBinding>inflateInternal(inflater, R.layout.layout_cloud_game_video_player, null, false, component);
  }

  public static LayoutCloudGameVideoPlayerBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCloudGameVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding made for this layout id extends this class.
    return (LayoutCloudGameVideoPlayerBinding)bind(component, view, R.layout.layout_cloud_game_video_player);
  }
}
