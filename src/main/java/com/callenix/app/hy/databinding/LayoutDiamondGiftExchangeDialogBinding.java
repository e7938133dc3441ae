/*
 * Exposes the views of the diamond gift exchange dialog layout and one bindable click listener
 * that the layout applies to its explain label and sign. Callers obtain an instance through the
 * static inflate or bind overloads, all of which resolve through ViewDataBinding with
 * R.layout.layout_diamond_gift_exchange_dialog. They then supply the listener through
 * setOnExchangeExplainClickListener; the subclass stores it in the protected field and schedules a
 * rebind. The getter returns whatever was last stored, which is null before any set.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

public abstract class LayoutDiamondGiftExchangeDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final Button btnExchange;

    /**
     * A ConstraintLayout guideline; it only positions other views and draws nothing.
     */
    @NonNull
    public final Guideline guideExchangeDetailsLabel;

    @NonNull
    public final ImageView ivDiamond;

    @NonNull
    public final Space spaceExchangeDetails;

    @NonNull
    public final TextView tvExchangeDiamondAmount;

    @NonNull
    public final TextView tvExchangeDiamondLabel;

    @NonNull
    public final TextView tvExchangeExplainLabel;

    @NonNull
    public final TextView tvExchangeExplainSign;

    @NonNull
    public final TextView tvTotalValue;

    @NonNull
    public final TextView tvTotalValueLabel;

    @Bindable
    protected View.OnClickListener mOnExchangeExplainClickListener;

    /**
     * The listener field is not set here; it stays null until the setter runs.
     */
    protected LayoutDiamondGiftExchangeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnClose, Button btnExchange, Guideline guideExchangeDetailsLabel, ImageView ivDiamond, Space spaceExchangeDetails, TextView tvExchangeDiamondAmount, TextView tvExchangeDiamondLabel, TextView tvExchangeExplainLabel, TextView tvExchangeExplainSign, TextView tvTotalValue, TextView tvTotalValueLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnExchange = btnExchange;
        this.guideExchangeDetailsLabel = guideExchangeDetailsLabel;
        this.ivDiamond = ivDiamond;
        this.spaceExchangeDetails = spaceExchangeDetails;
        this.tvExchangeDiamondAmount = tvExchangeDiamondAmount;
        this.tvExchangeDiamondLabel = tvExchangeDiamondLabel;
        this.tvExchangeExplainLabel = tvExchangeExplainLabel;
        this.tvExchangeExplainSign = tvExchangeExplainSign;
        this.tvTotalValue = tvTotalValue;
        this.tvTotalValueLabel = tvTotalValueLabel;
    }

    /**
     * Implementations must both store the listener and trigger a rebind; storing alone leaves the
     * previous listener on the views until some other change causes a rebind.
     */
    public abstract void setOnExchangeExplainClickListener(@Nullable View.OnClickListener OnExchangeExplainClickListener);

    @Nullable
    public View.OnClickListener getOnExchangeExplainClickListener() {
        // Returns the stored value, which can differ from what the views hold until the pending
        // rebind runs.
        return mOnExchangeExplainClickListener;
    }

    @NonNull
    public static LayoutDiamondGiftExchangeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_diamond_gift_exchange_dialog, root, attachToRoot,
     * component)
     */
    @NonNull
    @Deprecated
    public static LayoutDiamondGiftExchangeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout with root as parent and returns its binding; with attachToRoot false
        // the view is not added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_diamond_gift_exchange_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDiamondGiftExchangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_diamond_gift_exchange_dialog, null, false,
     * component)
     */
    @NonNull
    @Deprecated
    public static LayoutDiamondGiftExchangeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_diamond_gift_exchange_dialog, null, false, component);
    }

    public static LayoutDiamondGiftExchangeDialogBinding bind(@NonNull View view) {
        // Binds to a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static LayoutDiamondGiftExchangeDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the binding matches this layout, then casts the result to this
        // type.
        return (LayoutDiamondGiftExchangeDialogBinding) bind(component, view, R.layout.layout_diamond_gift_exchange_dialog);
    }
}
