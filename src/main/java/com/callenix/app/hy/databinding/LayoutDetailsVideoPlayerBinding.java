/*
 * Exposes the sixteen views of the video player layout as public final fields and offers static
 * ways to inflate that layout or attach to an already inflated view. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.layout_details_video_player, passing
 * DataBindingUtil's default component when the caller gives none. The bind overloads go through
 * ViewDataBinding.bind with the same layout id and cast the result. The constructor only stores
 * the views it receives, so which view lands in which field is decided by the subclass that calls
 * it.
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

public abstract class LayoutDetailsVideoPlayerBinding extends ViewDataBinding {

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
     * Download-progress view from the ENViews library, typed as ENDownloadView so callers can use
     * its own methods without casting.
     */
    @NonNull
    public final ENDownloadView loading;

    @NonNull
    public final ImageView lockScreen;

    /**
     * Typed as SeekBar so callers can attach seek listeners and set progress directly.
     */
    @NonNull
    public final SeekBar progress;

    @NonNull
    public final ImageView smallClose;

    @NonNull
    public final ImageView startBottom;

    @NonNull
    public final ImageView startFirst;

    @NonNull
    public final RelativeLayout surfaceContainer;

    @NonNull
    public final RelativeLayout thumb;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView total;

    /**
     * _localFieldCount is passed straight to the parent; the subclass gives 0 because the layout
     * observes no fields.
     */
    protected LayoutDetailsVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, ImageView backTiny, TextView current, ImageView fullscreen, LinearLayout layoutBottom, LinearLayout layoutTop, ENDownloadView loading, ImageView lockScreen, SeekBar progress, ImageView smallClose, ImageView startBottom, ImageView startFirst, RelativeLayout surfaceContainer, RelativeLayout thumb, TextView title, TextView total) {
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
    public static LayoutDetailsVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component from DataBindingUtil, which is null unless
        // one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_details_video_player, root, attachToRoot,
     * component)
     */
    @NonNull
    @Deprecated
    public static LayoutDetailsVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout with root as parent, attaching it only when
        // attachToRoot is true, and returns the binding created for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_details_video_player, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDetailsVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout_ attributes on the layout's root tag are not turned
        // into layout parameters until the view is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_details_video_player, null, false,
     * component)
     */
    @NonNull
    @Deprecated
    public static LayoutDetailsVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_details_video_player, null, false, component);
    }

    public static LayoutDetailsVideoPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static LayoutDetailsVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the binding found or created matches this layout, then casts the
        // result to this type.
        return (LayoutDetailsVideoPlayerBinding) bind(component, view, R.layout.layout_details_video_player);
    }
}
