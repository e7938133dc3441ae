/*
 * Declares the binding type for the topic float header layout, which exposes a TopicCustomSpinner,
 * a TabLayout and a dynamic-count TextView. It also holds five nullable @Bindable inputs: three
 * Boolean show flags and two Float alpha values. Setters are abstract, so a concrete subclass
 * decides how setting an input refreshes the views. Getters return the protected fields, which
 * stay null until a setter stores a value. The static inflate and bind overloads pass
 * R.layout.layout_topic_float_header to ViewDataBinding and fill in the default component when
 * none is given.
 */
package com.callenix.app.hy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;
import com.callenix.app.hy.home.ui.widget.TopicCustomSpinner;
import com.google.android.material.tabs.TabLayout;

public abstract class LayoutTopicFloatHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TopicCustomSpinner spinnerContentTitle;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvDynamicCount;
    @Bindable
    protected Boolean mShowDynamic;
    @Bindable
    protected Float mDynamicWidgetAlpha;
    @Bindable
    protected Boolean mShowMatch;
    @Bindable
    protected Boolean mShowChatRoom;
    @Bindable
    protected Float mHeaderConvertAlpha;
    protected LayoutTopicFloatHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TopicCustomSpinner spinnerContentTitle
        , TabLayout tabLayout
        , TextView tvDynamicCount
    ) {
        // _localFieldCount comes from the subclass, and the view references are stored as handed
        // over with no null checks here.
        super(_bindingComponent, _root, _localFieldCount);
        this.spinnerContentTitle = spinnerContentTitle;
        this.tabLayout = tabLayout;
        this.tvDynamicCount = tvDynamicCount;
    }
    public abstract void setShowDynamic(@Nullable Boolean showDynamic);
    @Nullable
    public Boolean getShowDynamic() {
        return mShowDynamic;
    }
    public abstract void setDynamicWidgetAlpha(@Nullable Float dynamicWidgetAlpha);
    @Nullable
    public Float getDynamicWidgetAlpha() {
        return mDynamicWidgetAlpha;
    }
    public abstract void setShowMatch(@Nullable Boolean showMatch);
    @Nullable
    public Boolean getShowMatch() {
        return mShowMatch;
    }
    public abstract void setShowChatRoom(@Nullable Boolean showChatRoom);
    @Nullable
    public Boolean getShowChatRoom() {
        return mShowChatRoom;
    }
    public abstract void setHeaderConvertAlpha(@Nullable Float headerConvertAlpha);
    @Nullable
    public Float getHeaderConvertAlpha() {
        return mHeaderConvertAlpha;
    }
    @NonNull
    public static LayoutTopicFloatHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTopicFloatHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutTopicFloatHeaderBinding>inflateInternal(inflater, R.layout.layout_topic_float_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutTopicFloatHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTopicFloatHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates the header detached, with no parent. The caller must add the root view to a
        // container itself.
        return ViewDataBinding.<LayoutTopicFloatHeaderBinding>inflateInternal(inflater, R.layout.layout_topic_float_header, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutTopicFloatHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTopicFloatHeaderBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds to an existing header view and casts the result, which assumes the view was
        // inflated from this layout.
        return (LayoutTopicFloatHeaderBinding)bind(bindingComponent, view, R.layout.layout_topic_float_header);
    }
}
