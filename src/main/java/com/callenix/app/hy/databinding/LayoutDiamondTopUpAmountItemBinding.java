/*
 * Exposes the four TextViews of layout_diamond_top_up_amount_item and one bindable Boolean,
 * isHYBean, that chooses the unit label. Callers change the value through the abstract setter. Its
 * implementation stores the value in mIsHYBean, marks the binding dirty and requests a rebind. The
 * getter returns the stored value, which is null until first set. The inflate and bind overloads
 * use DataBindingUtil's default component when none is given and pass this layout id to the
 * library.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binding for one top-up amount cell: diamond and yuan values.
 */
public abstract class LayoutDiamondTopUpAmountItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDiamondLabel;

  @NonNull
  public final TextView tvDiamondValue;

  @NonNull
  public final TextView tvYuanLabel;

  @NonNull
  public final TextView tvYuanValue;

  @Bindable
  protected Boolean mIsHYBean;

  protected LayoutDiamondTopUpAmountItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDiamondLabel, TextView tvDiamondValue, TextView tvYuanLabel,
      TextView tvYuanValue) {
    // The number of observed fields is set by the subclass. It is zero here, so changes inside the
    // Boolean are never watched, only replacements of the whole value.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDiamondLabel = tvDiamondLabel;
    this.tvDiamondValue = tvDiamondValue;
    this.tvYuanLabel = tvYuanLabel;
    this.tvYuanValue = tvYuanValue;
  }

  /**
   * Implementations must store the value in mIsHYBean and request a rebind, because
   * executeBindings reads only the stored field.
   */
  public abstract void setIsHYBean(@Nullable Boolean isHYBean);

  @Nullable
  public Boolean getIsHYBean() {
    // Returns the raw value, so it can be null even though the label treats null as false.
    return mIsHYBean;
  }

  @NonNull
  public static LayoutDiamondTopUpAmountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component so that callers with no custom component can inflate the cell.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiamondTopUpAmountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values are passed through. The library creates the concrete
    // binding for this layout id.
    return ViewDataBinding.<LayoutDiamondTopUpAmountItemBinding>inflateInternal(inflater, R.layout.layout_diamond_top_up_amount_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDiamondTopUpAmountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiamondTopUpAmountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the cell is returned detached. Whoever adds it to a container must
    // supply layout parameters.
    return ViewDataBinding.<LayoutDiamondTopUpAmountItemBinding>inflateInternal(inflater, R.layout.layout_diamond_top_up_amount_item, null, false, component);
  }

  public static LayoutDiamondTopUpAmountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDiamondTopUpAmountItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding already on the view, or builds one for this layout, and casts it to
    // this type.
    return (LayoutDiamondTopUpAmountItemBinding)bind(component, view, R.layout.layout_diamond_top_up_amount_item);
  }
}
