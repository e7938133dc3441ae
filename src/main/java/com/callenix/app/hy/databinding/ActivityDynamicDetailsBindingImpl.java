/*
 * Implements the dynamic-details binding by pushing its three bindable values into the views. A
 * 34-slot view array is filled once from the root, using the id table for slots 6 to 33, and
 * handed to the base constructor. Each setter stores its value, sets one bit in mDirtyFlags under
 * the object lock and asks for a rebind. When the rebind runs, executeBindings takes and clears
 * the bits and updates only the views whose source changed: the content text and its visibility,
 * the listener on both topic rows, and the text of both topic labels.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.peiwan.R;

public class ActivityDynamicDetailsBindingImpl extends ActivityDynamicDetailsBinding  {

    /**
     * No included layouts, so mapping only uses the id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array given to the private constructor. Slots 0 to 5
     * have no entry here; they are the views with bound expressions, whose tags are cleared in the
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 6);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.btn_back, 7);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_title, 8);
        sViewsWithIds.put(com.callenix.app.hy.R.id.btn_share, 9);
        sViewsWithIds.put(com.callenix.app.hy.R.id.video_player, 10);
        sViewsWithIds.put(com.callenix.app.hy.R.id.refresh, 11);
        sViewsWithIds.put(com.callenix.app.hy.R.id.coordinator_layout, 12);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.app_bar, 13);
        sViewsWithIds.put(com.callenix.app.hy.R.id.iv_avatar, 14);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_name, 15);
        sViewsWithIds.put(com.callenix.app.hy.R.id.iv_sex, 16);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_time, 17);
        sViewsWithIds.put(com.callenix.app.hy.R.id.btn_follow, 18);
        sViewsWithIds.put(com.callenix.app.hy.R.id.layout_voice, 19);
        sViewsWithIds.put(com.callenix.app.hy.R.id.anim_view_voice, 20);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_voice_duration, 21);
        sViewsWithIds.put(com.callenix.app.hy.R.id.container_pic_list, 22);
        sViewsWithIds.put(com.callenix.app.hy.R.id.iv_topic_large, 23);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_topic_num, 24);
        sViewsWithIds.put(com.callenix.app.hy.R.id.iv_arrow_topic_large, 25);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_enter_topic_large, 26);
        sViewsWithIds.put(com.callenix.app.hy.R.id.layout_comment_title, 27);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_comment_num, 28);
        sViewsWithIds.put(com.callenix.app.hy.R.id.recycler_comment, 29);
        sViewsWithIds.put(com.callenix.app.hy.R.id.layout_comment, 30);
        sViewsWithIds.put(com.callenix.app.hy.R.id.et_comment, 31);
        sViewsWithIds.put(com.callenix.app.hy.R.id.btn_send, 32);
        sViewsWithIds.put(com.callenix.app.hy.R.id.root_panel, 33);
    }

    /**
     * 34 is the slot count: the six bound views (0 to 5) plus the 28 ids in sViewsWithIds (6 to
     * 33). Every cast index in the private constructor must fall within it.
     */
    public ActivityDynamicDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base constructor expects. If a layout change alters a view's
     * class, construction fails here with ClassCastException.
     */
    private ActivityDynamicDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (android.widget.ImageButton) bindings[7]
            , (com.callenix.app.hy.misc.view.FollowButton) bindings[18]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (android.widget.EditText) bindings[31]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[27]
            , (cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout) bindings[33]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (com.callenix.app.hy.misc.view.DetailsVideoPlayer) bindings[10]
            );
        // Clears the tags of the six bound views (slots 0 to 5) after they have been located.
        this.layoutRoot.setTag(null);
        this.layoutTopic.setTag(null);
        this.layoutTopicLarge.setTag(null);
        this.tvContent.setTag(null);
        this.tvTopic.setTag(null);
        this.tvTopicLarge.setTag(null);
        // Stores this binding on the root view so later lookups from that view return this
        // instance.
        setRootTag(root);
        // Starts with the full-refresh bit set, so the first executeBindings pass writes every
        // bound view even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 10 content, 38 onTopicClickListener, 77 topicName
        if (10 == variableId) {
            setContent((CharSequence) variable);
        }
        else if (38 == variableId) {
            setOnTopicClickListener((android.view.View.OnClickListener) variable);
        }
        else if (77 == variableId) {
            setTopicName((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable CharSequence Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setOnTopicClickListener(@Nullable android.view.View.OnClickListener OnTopicClickListener) {
        this.mOnTopicClickListener = OnTopicClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setTopicName(@Nullable CharSequence TopicName) {
        this.mTopicName = TopicName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence content = mContent;
        android.view.View.OnClickListener onTopicClickListener = mOnTopicClickListener;
        java.lang.CharSequence topicName = mTopicName;
        int androidxDatabindingViewDataBindingSafeUnboxContentLengthCOM = 0;
        int contentLengthCOMAndroidxDatabindingViewDataBindingSafeUnboxContent = 0;
        boolean contentLengthGt0 = false;

        // Mask 0x9 means content changed or a full refresh. Example: content "Hi" has length 2, so
        // contentLengthGt0 is true and tvContent gets VISIBLE. Null content leaves the length at
        // 0, and so does "", so both give GONE.
        if ((dirtyFlags & 0x9L) != 0) {



                if (content != null) {
                    // read content.length()
                    androidxDatabindingViewDataBindingSafeUnboxContentLengthCOM = content.length();
                }


                // read content.length() > 0
                contentLengthGt0 = (androidxDatabindingViewDataBindingSafeUnboxContentLengthCOM) > (0);
            if((dirtyFlags & 0x9L) != 0) {
                if(contentLengthGt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read contentLength > 0 ? View.VISIBLE : View.GONE
                contentLengthCOMAndroidxDatabindingViewDataBindingSafeUnboxContent = ((contentLengthGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xa means listener changed or a full refresh; the two topic containers share one
        // listener instance.
        if ((dirtyFlags & 0xaL) != 0) {

            this.layoutTopic.setOnClickListener(onTopicClickListener);
            this.layoutTopicLarge.setOnClickListener(onTopicClickListener);
        }
        // The text and the visibility derived from it are applied in the same pass, so tvContent
        // never shows text from one value with visibility from another.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, content);
            this.tvContent.setVisibility(contentLengthCOMAndroidxDatabindingViewDataBindingSafeUnboxContent);
        }
        // Mask 0xc means topic name changed or a full refresh; the same value goes to the small
        // and the large topic labels.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopic, topicName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopicLarge, topicName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): onTopicClickListener
        flag 2 (0x4L): topicName
        flag 3 (0x8L): null
        flag 4 (0x10L): contentLength > 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): contentLength > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
