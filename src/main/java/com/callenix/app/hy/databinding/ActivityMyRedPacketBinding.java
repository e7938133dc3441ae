/*
 * Abstract binding for the activity_my_red_packet layout. It exposes the back button, the
 * btnFeedback TextView, the title frame, RadioGroup rg with rbConsume and rbIncome, tvAmount and
 * the ViewPager. It declares no bindable variables, so it carries only view references. The static
 * inflate and bind methods go through ViewDataBinding with the layout id, and the overloads
 * without a component use DataBindingUtil's default component.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.callenix.app.hy.R;

public abstract class ActivityMyRedPacketBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final TextView btnFeedback;

    @NonNull
    public final FrameLayout layoutTitle;

    @NonNull
    public final RadioButton rbConsume;

    @NonNull
    public final RadioButton rbIncome;

    @NonNull
    public final RadioGroup rg;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Views arrive in a fixed parameter order, so a subclass must pass each view in its declared
     * position; they are stored as given.
     */
    protected ActivityMyRedPacketBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageButton btnBack, TextView btnFeedback, FrameLayout layoutTitle,
        RadioButton rbConsume, RadioButton rbIncome, RadioGroup rg, TextView tvAmount,
        ViewPager viewPager) {
        // _localFieldCount tells the base class how many observed slots to allocate.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnFeedback = btnFeedback;
        this.layoutTitle = layoutTitle;
        this.rbConsume = rbConsume;
        this.rbIncome = rbIncome;
        this.rg = rg;
        this.tvAmount = tvAmount;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityMyRedPacketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot follows LayoutInflater's meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyRedPacketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by its id and returns the matching binding object.
        return ViewDataBinding.<ActivityMyRedPacketBinding>inflateInternal(inflater, R.layout.activity_my_red_packet, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyRedPacketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller places the returned root.
        return ViewDataBinding.<ActivityMyRedPacketBinding>inflateInternal(inflater, R.layout.activity_my_red_packet, null, false, component);
    }

    public static ActivityMyRedPacketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyRedPacketBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated activity_my_red_packet view instead of inflating a new one.
        return (ActivityMyRedPacketBinding)bind(component, view, R.layout.activity_my_red_packet);
    }
}
