/*
 * Holds typed references to the views of the activity_rent_account_list layout. These are three
 * clickable views, each paired with an arrow image and a label, plus a refreshable list. It also
 * declares two bindable variables, an Integer filter id and one click listener shared by the three
 * clickable views. The inflate overloads and bind resolve instances through ViewDataBinding with
 * that layout id, defaulting to DataBindingUtil's component. The generated subclass implements the
 * setters and writes the values into the views.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.app.hy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityRentAccountListBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnBack;
    /**
     * Typed as a plain View, so only View methods such as setOnClickListener are available on it;
     * btnServer and btnSort are typed the same way.
     */
    @NonNull
    public final View btnGame;
    @NonNull
    public final View btnServer;
    @NonNull
    public final View btnSort;
    @NonNull
    public final ImageView ivArrowGame;
    @NonNull
    public final ImageView ivArrowServer;
    @NonNull
    public final ImageView ivArrowSort;
    @NonNull
    public final RecyclerView recyclerAccount;
    @NonNull
    public final SmartRefreshLayout refreshAccount;
    @NonNull
    public final TextView tvGame;
    @NonNull
    public final TextView tvServer;
    @NonNull
    public final TextView tvSort;
    @NonNull
    public final TextView tvTitle;
    /**
     * Selects which of the three entries is highlighted. The subclass compares it with 1, 2 and 3,
     * and a null value is unboxed to 0.
     */
    @Bindable
    protected Integer mFilterId;
    /**
     * One listener shared by the three clickable views, so its onClick has to tell them apart by
     * the view it receives.
     */
    @Bindable
    protected View.OnClickListener mOnFilterClickListener;

    /**
     * The arguments arrive in a fixed order from the subclass, which takes each one from its slot
     * array.
     */
    protected ActivityRentAccountListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnBack, View btnGame, View btnServer, View btnSort, ImageView ivArrowGame, ImageView ivArrowServer, ImageView ivArrowSort, RecyclerView recyclerAccount, SmartRefreshLayout refreshAccount, TextView tvGame, TextView tvServer, TextView tvSort, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnGame = btnGame;
        this.btnServer = btnServer;
        this.btnSort = btnSort;
        this.ivArrowGame = ivArrowGame;
        this.ivArrowServer = ivArrowServer;
        this.ivArrowSort = ivArrowSort;
        this.recyclerAccount = recyclerAccount;
        this.refreshAccount = refreshAccount;
        this.tvGame = tvGame;
        this.tvServer = tvServer;
        this.tvSort = tvSort;
        this.tvTitle = tvTitle;
    }

    /**
     * Implemented by the subclass, which marks the filter bit and schedules a rebind; the getter
     * returns the last stored value.
     */
    public abstract void setFilterId(@Nullable Integer FilterId);

    @Nullable
    public Integer getFilterId() {
        return mFilterId;
    }

    public abstract void setOnFilterClickListener(@Nullable View.OnClickListener onFilterClickListener);

    @Nullable
    public View.OnClickListener getOnFilterClickListener() {
        return mOnFilterClickListener;
    }

    /**
     * Inflates into root with the default component; when attachToRoot is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityRentAccountListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRentAccountListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityRentAccountListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_rent_account_list, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the new root is detached.
     */
    @NonNull
    public static ActivityRentAccountListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRentAccountListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityRentAccountListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_rent_account_list, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static ActivityRentAccountListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRentAccountListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRentAccountListBinding)bind(component, view, R.layout.activity_rent_account_list);
    }
}
