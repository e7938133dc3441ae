/*
 * Concrete binding for the image and video profile card. It finds each view once, stores the three
 * bindable values and pushes them into the views in executeBindings. Every setter ORs a bit into
 * mDirtyFlags under the object's lock and asks for a rebind. executeBindings later takes and
 * clears those bits in one locked step and updates only the views whose inputs are marked. The
 * left and right buttons get click listeners whose source ids lead back through
 * _internalCallbackOnClick to the view holder that is current at click time.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenix.app.hy.R;

public class LayoutImageVideoProfileItemBindingImpl extends LayoutImageVideoProfileItemBinding implements com.callenix.app.hy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, with slots 8 to 12 found by id; slot 0 is the
     * root, and slots 1 to 7 are views with no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.team_profile_item_video_player, 8);
        sViewsWithIds.put(R.id.team_profile_item_indicator_view, 9);
        sViewsWithIds.put(R.id.team_profile_item_attention_tv, 10);
        sViewsWithIds.put(R.id.team_profile_item_line_tv, 11);
        sViewsWithIds.put(R.id.team_profile_item_fans_tv, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Listener objects are created once in the constructor and attached during the first bind
     * pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public LayoutImageVideoProfileItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array, one slot for each index from 0 to 12 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutImageVideoProfileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the order the abstract constructor declares, not by slot; for
        // example slot 1, the RatioImageView, is the last argument and becomes
        // teamProfileItemViewpager.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.rd.PageIndicatorView) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.callenix.app.hy.home.ui.widget.SmallQuietVideoPlayer) bindings[8]
            , (com.callenix.app.libbase.widget.RatioImageView) bindings[1]
            );
        // Clears the layout tags of the views found without an id once mapping is done, so the tag
        // is free afterwards.
        this.imageVideoItemLeftBtn.setTag(null);
        this.imageVideoItemRightBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.teamProfileItemAttentionCountTv.setTag(null);
        this.teamProfileItemAvatarIv.setTag(null);
        this.teamProfileItemFansCountTv.setTag(null);
        this.teamProfileItemNameTv.setTag(null);
        this.teamProfileItemViewpager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 for
        // the left button and 2 for the right.
        mCallback44 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 2);
        // Ensures the first bind pass fills every view and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 belongs to no variable; every mask tested in executeBindings includes
                // it, so this one bit forces every update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last bind pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a variable id to its typed setter; a value of the wrong type throws ClassCastException
     * from the cast, and an unknown id returns false and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (39 == variableId) {
            setFullscreen((java.lang.Boolean) variable);
        }
        else if (15 == variableId) {
            setData((com.callenix.app.hy.yuewan.model.vo.ZuDuiItem) variable);
        }
        else if (51 == variableId) {
            setViewHolder((com.callenix.app.hy.yuewan.ui.viewholder.VideoImageCardViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 reaches the ratio alone: 0x1 & 0x9 is nonzero, but 0x1 & 0xa is zero, so the text
     * and avatar views are skipped.
     */
    public void setFullscreen(@Nullable java.lang.Boolean Fullscreen) {
        this.mFullscreen = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls in the 0xa mask, so a new item refreshes the name, avatar and counts but
     * leaves the ratio as it is.
     */
    public void setData(@Nullable com.callenix.app.hy.yuewan.model.vo.ZuDuiItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * No block in executeBindings tests bit 0x4, because the holder is read when a button is
     * clicked, not when views are bound.
     */
    public void setViewHolder(@Nullable com.callenix.app.hy.yuewan.ui.viewholder.VideoImageCardViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits in one locked step, so a setter that runs during this pass
            // keeps its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean fullscreen = mFullscreen;
        com.callenix.app.hy.yuewan.model.vo.ZuDuiItem data = mData;
        float teamProfileItemViewpagerRatio = (float) 0;
        java.lang.String teamProfileItemFansCountTvFansNumberToString = null;
        java.lang.String androidxDatabindingAdapterTextViewTextTeamProfileItemAttentionCountTvFollowNumberToString = null;
        java.lang.String dataFans_number = null;
        java.lang.String dataAvatar = null;
        java.lang.String dataFollow_number = null;
        java.lang.String dataNickname = null;

        // Runs for a fullscreen change or a full invalidation; safeUnbox turns null into false, so
        // null or false gives a ratio of 1 and true gives 1.171.
        if ((dirtyFlags & 0x9L) != 0) {



                // read fullscreen ? 1.171f : 1f
                teamProfileItemViewpagerRatio = ((androidx.databinding.ViewDataBinding.safeUnbox(fullscreen)) ? (1.171f) : (1f));
        }
        // Runs for an item change or a full invalidation; with a null item all four strings stay
        // null, and the counts are turned into text with null kept as null.
        if ((dirtyFlags & 0xaL) != 0) {



                // Reads the item's four properties once, so each later setter call uses the same
                // snapshot.
                if (data != null) {
                    // read data.fans_number
                    dataFans_number = data.getFans_number();
                    // read data.follow_number
                    dataFollow_number = data.getFollow_number();
                    // read data.avatar
                    dataAvatar = data.getAvatar();
                    // read data.nickname
                    dataNickname = data.getNickname();
                }


                // read data.fans_number.toString()
                teamProfileItemFansCountTvFansNumberToString = ((dataFans_number) != null) ? (dataFans_number.toString()) : (null);
                // read data.follow_number.toString()
                androidxDatabindingAdapterTextViewTextTeamProfileItemAttentionCountTvFollowNumberToString = ((dataFollow_number) != null) ? (dataFollow_number.toString()) : (null);
        }
        // Listeners are attached only on a full invalidation, because mCallback43 and mCallback44
        // are final and never change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imageVideoItemLeftBtn.setOnClickListener(mCallback43);
            this.imageVideoItemRightBtn.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamProfileItemAttentionCountTv, androidxDatabindingAdapterTextViewTextTeamProfileItemAttentionCountTvFollowNumberToString);
            // The avatar string goes to the app's DataBindingHelper as read from the item,
            // including null.
            com.callenix.app.hy.misc.util.DataBindingHelper.bindAvatarImage(this.teamProfileItemAvatarIv, dataAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamProfileItemFansCountTv, teamProfileItemFansCountTvFansNumberToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamProfileItemNameTv, dataNickname);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Applies the ratio computed above; it is skipped when neither bit 0x1 nor bit 0x8 is
            // set.
            this.teamProfileItemViewpager.setRatio(teamProfileItemViewpagerRatio);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id comes from the listener created in the constructor: case 1 is the left
        // button and case 2 the right.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewHolder
                com.callenix.app.hy.yuewan.ui.viewholder.VideoImageCardViewHolder viewHolder_ = mViewHolder;
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull_ = false;



                // Checks the local copy, so a setViewHolder call on another thread cannot swap it
                // to null between the check and the call; with no holder the click is ignored.
                viewHolderJavaLangObjectNull_ = (viewHolder_) != (null);
                if (viewHolderJavaLangObjectNull_) {



                    viewHolder_.onLeftBtnClick();
                }
                break;
            }
            // Same steps as case 1, but dispatched to onRightBtnClick.
            case 2: {
                // localize variables for thread safety
                // viewHolder
                com.callenix.app.hy.yuewan.ui.viewholder.VideoImageCardViewHolder viewHolder_ = mViewHolder;
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull_ = false;



                viewHolderJavaLangObjectNull_ = (viewHolder_) != (null);
                if (viewHolderJavaLangObjectNull_) {



                    viewHolder_.onRightBtnClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fullscreen
        flag 1 (0x2L): data
        flag 2 (0x4L): viewHolder
        flag 3 (0x8L): null
    flag mapping end*/
}
