/*
 * Declares the binding type for the top-up amount item layout, which exposes the tvAmount and
 * tvYuanSign views as final fields. The static inflate and bind overloads all pass
 * R.layout.layout_top_up_amount_item to ViewDataBinding, and the shorter forms fill in
 * DataBindingUtil's default component.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

public abstract class LayoutTopUpAmountItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvYuanSign;
    protected LayoutTopUpAmountItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvAmount
        , android.widget.TextView tvYuanSign
    ) {
        // A local field count of 0 is forwarded, matching a layout with no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAmount = tvAmount;
        this.tvYuanSign = tvYuanSign;
    }
    @NonNull
    public static LayoutTopUpAmountItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The three-argument form passes root and attachToRoot unchanged, so when attachToRoot is
        // false the parent is still used to resolve the item's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTopUpAmountItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutTopUpAmountItemBinding>inflateInternal(inflater, R.layout.layout_top_up_amount_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutTopUpAmountItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTopUpAmountItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attachToRoot, so the item is inflated detached and
        // its layout params are not resolved against a parent.
        return ViewDataBinding.<LayoutTopUpAmountItemBinding>inflateInternal(inflater, R.layout.layout_top_up_amount_item, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutTopUpAmountItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTopUpAmountItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view instead of inflating a new one. The cast assumes the view
        // came from this layout.
        return (LayoutTopUpAmountItemBinding)bind(bindingComponent, view, R.layout.layout_top_up_amount_item);
    }
}
