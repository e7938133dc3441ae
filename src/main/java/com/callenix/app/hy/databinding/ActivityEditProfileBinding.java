/*
 * Holds typed references to the views of the activity_edit_profile layout: back and confirm
 * buttons, the avatar area, and the nickname, signature and sex rows. It has no bindable
 * variables. Instances come from an inflate overload, which builds the tree from the layout, or
 * from bind on a tree already inflated from it. Both routes pass the layout id to ViewDataBinding,
 * and the subclass supplies the views to the constructor.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final View bgAvatarChange;
    public final ImageButton btnBack;
    public final Button btnConfirm;
    public final ImageView ivAvatar;
    public final FrameLayout layoutAvatar;
    public final LinearLayout layoutNickname;
    public final LinearLayout layoutSex;
    public final LinearLayout layoutSignature;
    public final FrameLayout layoutTitle;
    public final TextView tvNickname;
    public final TextView tvSex;
    public final TextView tvSignature;
    /**
     * Only stores the view references supplied by a subclass; _localFieldCount is passed up
     * unchanged.
     */
    protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bgAvatarChange, ImageButton btnBack, Button btnConfirm, ImageView ivAvatar
        , FrameLayout layoutAvatar, LinearLayout layoutNickname, LinearLayout layoutSex
        , LinearLayout layoutSignature, FrameLayout layoutTitle, TextView tvNickname, TextView tvSex
        , TextView tvSignature) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgAvatarChange = bgAvatarChange;
        this.btnBack = btnBack;
        this.btnConfirm = btnConfirm;
        this.ivAvatar = ivAvatar;
        this.layoutAvatar = layoutAvatar;
        this.layoutNickname = layoutNickname;
        this.layoutSex = layoutSex;
        this.layoutSignature = layoutSignature;
        this.layoutTitle = layoutTitle;
        this.tvNickname = tvNickname;
        this.tvSex = tvSex;
        this.tvSignature = tvSignature;
    }
    /**
     * Uses the default binding component. With attachToRoot true the tree is added to root;
     * otherwise root only supplies layout params.
     */
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the caller must attach the returned root, for example through
     * setContentView.
     */
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_edit_profile. The cast in the two-argument form
     * assumes the view came from that layout.
     */
    public static ActivityEditProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
    }
}
