package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binding for layout_custom_tab_item; exposes the two views that carry an id, and declares no
 * variables, so there is nothing to set beyond the views themselves.
 */
public abstract class LayoutCustomTabItemBinding extends ViewDataBinding {

    @NonNull
    public final View hintMessageTab;

    @NonNull
    public final TextView tvMessageTab;

    /**
     * Fields are final and assigned once here; the subclass passes views looked up by index in the
     * inflated layout.
     */
    protected LayoutCustomTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View hintMessageTab, TextView tvMessageTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintMessageTab = hintMessageTab;
        this.tvMessageTab = tvMessageTab;
    }

    @NonNull
    public static LayoutCustomTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, so any DataBindingUtil.setDefaultComponent call
        // must happen before inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_custom_tab_item, root, attachToRoot,
     * component)
     */
    @NonNull
    @Deprecated
    public static LayoutCustomTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_custom_tab_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCustomTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_custom_tab_item, null, false,
     * component)
     */
    @NonNull
    @Deprecated
    public static LayoutCustomTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_custom_tab_item, null, false, component);
    }

    /**
     * Throws if the view was not inflated from layout_custom_tab_item, since bind is keyed to that
     * layout id.
     */
    public static LayoutCustomTabItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static LayoutCustomTabItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutCustomTabItemBinding) bind(component, view, R.layout.layout_custom_tab_item);
    }
}
