/*
 * Declares typed references to the views of the activity_dynamic_details layout: one final field
 * for each view with an id, plus three bindable values (content text, topic name and topic click
 * listener). The setters for those values are left abstract for a subclass that pushes them into
 * the views, and the getters only return whatever the last setter stored. Callers get an instance
 * from an inflate overload, which builds the view tree from the layout, or from bind, which wraps
 * a tree already inflated from that layout. Both routes hand the layout id to ViewDataBinding,
 * which creates the concrete subclass.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.callenix.app.hy.R;
import com.callenix.app.hy.misc.view.DetailsVideoPlayer;
import com.callenix.app.hy.misc.view.FollowButton;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityDynamicDetailsBinding extends ViewDataBinding {
    /**
     * Last content text passed to setContent; the subclass shows it in tvContent and hides that
     * view when the text is null or empty.
     */
    @Bindable
    protected CharSequence mContent;
    /**
     * The subclass attaches this one listener to both layoutTopic and layoutTopicLarge; setting
     * null clears it on both.
     */
    @Bindable
    protected View.OnClickListener mOnTopicClickListener;
    /**
     * Topic name that the subclass writes into both tvTopic and tvTopicLarge.
     */
    @Bindable
    protected CharSequence mTopicName;
    public final LottieAnimationView animViewVoice;
    public final AppBarLayout appBar;
    public final ImageButton btnBack;
    public final FollowButton btnFollow;
    public final TextView btnSend;
    public final ImageButton btnShare;
    public final LinearLayout containerPicList;
    public final CoordinatorLayout coordinatorLayout;
    public final EditText etComment;
    public final ImageView ivArrowTopicLarge;
    public final ImageView ivAvatar;
    public final ImageView ivSex;
    public final ImageView ivTopicLarge;
    public final LinearLayout layoutComment;
    public final LinearLayout layoutCommentTitle;
    /**
     * Root view of the layout; the subclass passes it from slot 0 of its mapped views.
     */
    public final KPSwitchRootLinearLayout layoutRoot;
    public final FrameLayout layoutTitle;
    public final LinearLayout layoutTopic;
    public final ConstraintLayout layoutTopicLarge;
    public final ConstraintLayout layoutVoice;
    public final RecyclerView recyclerComment;
    public final SmartRefreshLayout refresh;
    public final KPSwitchFSPanelLinearLayout rootPanel;
    public final TextView tvCommentNum;
    public final TextView tvContent;
    public final TextView tvEnterTopicLarge;
    public final TextView tvName;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final TextView tvTopic;
    public final TextView tvTopicLarge;
    public final TextView tvTopicNum;
    public final TextView tvVoiceDuration;
    public final DetailsVideoPlayer videoPlayer;
    /**
     * Only stores the view references supplied by a subclass. _localFieldCount goes up unchanged,
     * and the subclass passes 0 because it observes no fields.
     */
    protected ActivityDynamicDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animViewVoice, AppBarLayout appBar, ImageButton btnBack, FollowButton btnFollow
        , TextView btnSend, ImageButton btnShare, LinearLayout containerPicList
        , CoordinatorLayout coordinatorLayout, EditText etComment, ImageView ivArrowTopicLarge
        , ImageView ivAvatar, ImageView ivSex, ImageView ivTopicLarge, LinearLayout layoutComment
        , LinearLayout layoutCommentTitle, KPSwitchRootLinearLayout layoutRoot, FrameLayout layoutTitle
        , LinearLayout layoutTopic, ConstraintLayout layoutTopicLarge, ConstraintLayout layoutVoice
        , RecyclerView recyclerComment, SmartRefreshLayout refresh, KPSwitchFSPanelLinearLayout rootPanel
        , TextView tvCommentNum, TextView tvContent, TextView tvEnterTopicLarge, TextView tvName
        , TextView tvTime, TextView tvTitle, TextView tvTopic, TextView tvTopicLarge
        , TextView tvTopicNum, TextView tvVoiceDuration, DetailsVideoPlayer videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animViewVoice = animViewVoice;
        this.appBar = appBar;
        this.btnBack = btnBack;
        this.btnFollow = btnFollow;
        this.btnSend = btnSend;
        this.btnShare = btnShare;
        this.containerPicList = containerPicList;
        this.coordinatorLayout = coordinatorLayout;
        this.etComment = etComment;
        this.ivArrowTopicLarge = ivArrowTopicLarge;
        this.ivAvatar = ivAvatar;
        this.ivSex = ivSex;
        this.ivTopicLarge = ivTopicLarge;
        this.layoutComment = layoutComment;
        this.layoutCommentTitle = layoutCommentTitle;
        this.layoutRoot = layoutRoot;
        this.layoutTitle = layoutTitle;
        this.layoutTopic = layoutTopic;
        this.layoutTopicLarge = layoutTopicLarge;
        this.layoutVoice = layoutVoice;
        this.recyclerComment = recyclerComment;
        this.refresh = refresh;
        this.rootPanel = rootPanel;
        this.tvCommentNum = tvCommentNum;
        this.tvContent = tvContent;
        this.tvEnterTopicLarge = tvEnterTopicLarge;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTopic = tvTopic;
        this.tvTopicLarge = tvTopicLarge;
        this.tvTopicNum = tvTopicNum;
        this.tvVoiceDuration = tvVoiceDuration;
        this.videoPlayer = videoPlayer;
    }
    /**
     * The setters are abstract so the implementing class can mark its own dirty bit and schedule a
     * rebind after storing the value; each getter just reads the stored field.
     */
    public abstract void setContent(@Nullable CharSequence content);
    @Nullable
    public CharSequence getContent() {
        return mContent;
    }
    public abstract void setOnTopicClickListener(@Nullable android.view.View.OnClickListener onTopicClickListener);
    @Nullable
    public View.OnClickListener getOnTopicClickListener() {
        return mOnTopicClickListener;
    }
    public abstract void setTopicName(@Nullable CharSequence topicName);
    @Nullable
    public CharSequence getTopicName() {
        return mTopicName;
    }
    /**
     * Uses the default binding component. With attachToRoot true the new tree is added to root;
     * when it is false, root still supplies layout params for the inflated root.
     */
    @NonNull
    public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the three-argument form, but with an explicit binding component instead of the
     * default.
     */
    @NonNull
    @Deprecated
    public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDynamicDetailsBinding>inflateInternal(inflater, R.layout.activity_dynamic_details, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned root is detached and the caller must add it
     * somewhere, for example with setContentView.
     */
    @NonNull
    public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDynamicDetailsBinding>inflateInternal(inflater, R.layout.activity_dynamic_details, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_dynamic_details instead of inflating a new tree.
     * The cast in the two-argument form assumes the view came from that layout.
     */
    public static ActivityDynamicDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDynamicDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDynamicDetailsBinding)bind(component, view, R.layout.activity_dynamic_details);
    }
}
