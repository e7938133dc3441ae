/*
 * Abstract binding for the activity_my_follow_and_fans layout that exposes the back button, title
 * frame, TabLayout and ViewPager as final fields. The static inflate and bind methods go through
 * ViewDataBinding and DataBindingUtil with the layout id. The overloads without a component use
 * the default component. No bindable variables are declared, so the class holds only view
 * references.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.callenix.app.hy.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMyFollowAndFansBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final FrameLayout layoutTitle;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * _localFieldCount is the number of observed slots the subclass tracks. The views are stored
     * exactly as the subclass passes them.
     */
    protected ActivityMyFollowAndFansBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageButton btnBack, FrameLayout layoutTitle, TabLayout tabLayout,
        ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.layoutTitle = layoutTitle;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityMyFollowAndFansBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyFollowAndFansBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its id and returns the binding instance that data
        // binding creates for it.
        return ViewDataBinding.<ActivityMyFollowAndFansBinding>inflateInternal(inflater, R.layout.activity_my_follow_and_fans, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyFollowAndFansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyFollowAndFansBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return ViewDataBinding.<ActivityMyFollowAndFansBinding>inflateInternal(inflater, R.layout.activity_my_follow_and_fans, null, false, component);
    }

    public static ActivityMyFollowAndFansBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyFollowAndFansBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a view that is already inflated instead of inflating a new one.
        return (ActivityMyFollowAndFansBinding)bind(component, view, R.layout.activity_my_follow_and_fans);
    }
}
