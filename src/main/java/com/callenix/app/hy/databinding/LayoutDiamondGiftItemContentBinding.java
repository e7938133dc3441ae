/*
 * Exposes the eight views of the diamond gift item layout as public final fields, with static
 * inflate and bind entry points. Each inflate overload resolves to ViewDataBinding.inflateInternal
 * with R.layout.layout_diamond_gift_item_content, supplying DataBindingUtil's default component
 * when the caller passes none. Each bind overload goes through ViewDataBinding.bind with the same
 * layout id before casting. No bindable variables are declared, so the binding only gives typed
 * access to the views.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

public abstract class LayoutDiamondGiftItemContentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivDiamond;

    @NonNull
    public final ImageView ivGift;

    /**
     * Space views take room in the layout and draw nothing, so they have no content to set.
     */
    @NonNull
    public final Space spaceGiftTop;

    @NonNull
    public final Space spaceMargin;

    @NonNull
    public final Space spaceValueBottom;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvDiamondPrice;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewGift;

    /**
     * Stores the views in the order given; the caller decides which inflated view fills each
     * field.
     */
    protected LayoutDiamondGiftItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDiamond, ImageView ivGift, Space spaceGiftTop, Space spaceMargin, Space spaceValueBottom, TextView tvAmount, TextView tvDiamondPrice, View viewGift) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDiamond = ivDiamond;
        this.ivGift = ivGift;
        this.spaceGiftTop = spaceGiftTop;
        this.spaceMargin = spaceMargin;
        this.spaceValueBottom = spaceValueBottom;
        this.tvAmount = tvAmount;
        this.tvDiamondPrice = tvDiamondPrice;
        this.viewGift = viewGift;
    }

    @NonNull
    public static LayoutDiamondGiftItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_diamond_gift_item_content, root, attachToRoot,
     * component)
     */
    @NonNull
    @Deprecated
    public static LayoutDiamondGiftItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; with a null root nothing
        // is attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_diamond_gift_item_content, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDiamondGiftItemContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_diamond_gift_item_content, null, false,
     * component)
     */
    @NonNull
    @Deprecated
    public static LayoutDiamondGiftItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null as parent means the layout_ attributes on the layout's root tag are not
        // turned into layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_diamond_gift_item_content, null, false, component);
    }

    public static LayoutDiamondGiftItemContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static LayoutDiamondGiftItemContentBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found or created for this layout id to this type.
        return (LayoutDiamondGiftItemContentBinding) bind(component, view, R.layout.layout_diamond_gift_item_content);
    }
}
