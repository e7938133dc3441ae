/*
 * Declares the view references and the uploaded flag for the activity_user_data_report layout.
 * Static inflate and bind factories hand that layout resource to the data binding library, which
 * returns the concrete subclass. Callers set the flag through the abstract setUploaded, and the
 * subclass decides how the views react to it.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public abstract class ActivityUserDataReportBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnBack;
    /**
     * Typed as plain View, so any view type in the layout can serve as the delete control;
     * btnUpload works the same way.
     */
    @NonNull
    public final View btnDelete;
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final View btnUpload;
    @NonNull
    public final EditText etReasonInput;
    @NonNull
    public final ImageView ivScreenshot;
    @NonNull
    public final FrameLayout layoutTitle;
    @NonNull
    public final RecyclerView recyclerReason;
    @NonNull
    public final TextView tvReasonLength;
    @NonNull
    public final TextView tvReasonLengthMax;
    /**
     * Last value given to setUploaded. It is null until set, and the concrete binding unboxes null
     * to false.
     */
    @Bindable
    protected Boolean mUploaded;

    protected ActivityUserDataReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton btnBack
        , View btnDelete
        , TextView btnSubmit
        , View btnUpload
        , EditText etReasonInput
        , ImageView ivScreenshot
        , FrameLayout layoutTitle
        , RecyclerView recyclerReason
        , TextView tvReasonLength
        , TextView tvReasonLengthMax
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.btnSubmit = btnSubmit;
        this.btnUpload = btnUpload;
        this.etReasonInput = etReasonInput;
        this.ivScreenshot = ivScreenshot;
        this.layoutTitle = layoutTitle;
        this.recyclerReason = recyclerReason;
        this.tvReasonLength = tvReasonLength;
        this.tvReasonLengthMax = tvReasonLengthMax;
    }
    /**
     * Implemented by the concrete binding, which records the value and requests a rebind.
     */
    public abstract void setUploaded(@Nullable Boolean Uploaded);
    @Nullable
    public Boolean getUploaded() {
        return mUploaded;
    }

    @NonNull
    public static ActivityUserDataReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserDataReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The library inflates activity_user_data_report and returns the binding class tied to
        // that layout, which this cast requires to be this type.
        return (ActivityUserDataReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_data_report, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserDataReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserDataReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityUserDataReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_data_report, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static ActivityUserDataReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserDataReportBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityUserDataReportBinding)bind(bindingComponent, view, R.layout.activity_user_data_report);
    }
}
