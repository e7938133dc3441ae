/*
 * Binds one home recommendation list item to nine variables set by its owner, and sends taps on
 * nine views to a DynamicListAdapter handler. Each setter stores its value, sets one bit in
 * mDirtyFlags and schedules a rebind. executeBindings later takes and clears those bits under the
 * object lock, then updates only the views whose inputs changed. Only isMine and hasJumpLabel
 * change what is shown, through the visibility of three views. The other variables are read only
 * when a click arrives, so each handler call gets the values current at tap time.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenix.app.hy.R;

/**
 * Implements the Listener interface so the nine OnClickListener objects built in the constructor
 * can call back into _internalCallbackOnClick with their source id.
 */
public class LayoutHomeRecommendSingleMediaItemBindingImpl extends LayoutHomeRecommendSingleMediaItemBinding implements com.callenix.app.hy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have only an id and no binding expression to bindings-array slots 12 through
     * 33. Slots 0 through 11 hold views that mapBindings finds by tag, and the constructor clears
     * those tags with setTag(null). Four entries take their id from the com.callenix.app.cituan R
     * class rather than this package's R.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_recommend_item_header_layout, 12);
        sViewsWithIds.put(R.id.home_recommend_item_avatar_bg_view, 13);
        sViewsWithIds.put(R.id.home_recommend_item_name_tv, 14);
        sViewsWithIds.put(R.id.home_recommend_item_sex_iv, 15);
        sViewsWithIds.put(R.id.home_recommend_item_time_tv, 16);
        sViewsWithIds.put(R.id.home_recommend_item_month_day_tv, 17);
        sViewsWithIds.put(R.id.home_recommend_item_year_tv, 18);
        sViewsWithIds.put(R.id.go_chat_room_top_view, 19);
        sViewsWithIds.put(R.id.go_chat_room_icon_view, 20);
        sViewsWithIds.put(R.id.go_chat_room_tips_tv, 21);
        sViewsWithIds.put(R.id.home_recommend_item_content_tv, 22);
        sViewsWithIds.put(R.id.home_recommend_item_voice_btn, 23);
        sViewsWithIds.put(R.id.home_recommend_item_duration_tv, 24);
        sViewsWithIds.put(R.id.home_recommend_item_label_tv, 25);
        sViewsWithIds.put(R.id.home_recommend_item_av_layout, 26);
        sViewsWithIds.put(R.id.home_recommend_item_gif_tag, 27);
        sViewsWithIds.put(R.id.home_recommend_item_share_count_tv, 28);
        sViewsWithIds.put(R.id.home_recommend_item_comment_count_tv, 29);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.home_recommend_item_single_dz_icon_view, 30);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.home_recommend_item_single_dz_count_tv, 31);
        sViewsWithIds.put(R.id.home_recommend_item_single_dz_animation_space, 32);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.home_recommend_item_single_dz_animation, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    /**
     * mboundView3 is visible only when isMine unboxes to true, and mboundView2 just above always
     * gets the opposite visibility.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView3;
    /**
     * mboundView4 forwards taps through mCallback23, which reaches onUnInterestBtnClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * mboundView7 forwards taps through mCallback25, which reaches onVideoLayoutClick with only
     * the position.
     */
    @NonNull
    private final android.view.View mboundView7;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each callback field holds a listener whose source id is the field number minus 20, so
     * mCallback27 carries id 7. That id picks the case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public LayoutHomeRecommendSingleMediaItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated view tree once to fill a 34-slot array, indices 0 through 33, which
        // sViewsWithIds and the view tags index into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private LayoutHomeRecommendSingleMediaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the views to the superclass fields in its constructor's parameter order. The 0 is
        // the count of observed local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (com.callenix.app.hy.home.ui.widget.SmallQuietVideoPlayer) bindings[26]
            , (com.callenix.app.hy.home.ui.widget.WaveView2) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (com.callenix.app.libbase.widget.RatioImageView) bindings[8]
            , (com.callenix.app.hy.misc.view.ReadMoreTextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (com.airbnb.lottie.LottieAnimationView) bindings[33]
            , (android.widget.Space) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tag on each view that mapBindings located by tag, which covers slots 0
        // through 11.
        this.homeRecommendItemAvatarIv.setTag(null);
        this.homeRecommendItemCommentBtn.setTag(null);
        this.homeRecommendItemContentIv.setTag(null);
        this.homeRecommendItemDzBtn.setTag(null);
        this.homeRecommendItemGoChatRoomLayout.setTag(null);
        this.homeRecommendItemLabelLayout.setTag(null);
        this.homeRecommendItemLayout.setTag(null);
        this.homeRecommendItemShareBtn.setTag(null);
        // These four views have no superclass field, so they are kept here for executeBindings to
        // set their listeners and visibility.
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can return it
        // for that view later.
        setRootTag(root);
        // listeners
        mCallback27 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 7);
        mCallback23 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 3);
        mCallback28 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 8);
        mCallback24 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 4);
        mCallback25 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 5);
        mCallback21 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 9);
        mCallback26 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 6);
        mCallback22 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 2);
        // Sets only the 0x200 bit. This bit is the only one that makes executeBindings attach the
        // click listeners, and it also forces both visibility blocks to run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, because bit 0x200 alone already
                // covers every block in executeBindings.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work, including the 0x200 full-rebind bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a numeric variable id to the setter that notifies with that same id. A value of the
     * wrong type throws ClassCastException from the cast. An unknown id changes nothing and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setIsMine((Boolean) variable);
        }
        else if (66 == variableId) {
            setHasVideo((Boolean) variable);
        }
        else if (59 == variableId) {
            setDynamicID((String) variable);
        }
        else if (43 == variableId) {
            setTopic((String) variable);
        }
        else if (44 == variableId) {
            setPosition((Integer) variable);
        }
        else if (12 == variableId) {
            setHandler((com.callenix.app.hy.home.ui.adapter.DynamicListAdapter) variable);
        }
        else if (65 == variableId) {
            setMatchId((String) variable);
        }
        else if (20 == variableId) {
            setUserID((String) variable);
        }
        else if (72 == variableId) {
            setHasJumpLabel((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 marks isMine. The same setter pattern repeats with 0x2 hasVideo, 0x4 dynamicID, 0x8
     * topic, 0x10 position, 0x20 handler, 0x40 matchId, 0x80 userID and 0x100 hasJumpLabel.
     */
    @Override
    public void setIsMine(@Nullable Boolean IsMine) {
        this.mIsMine = IsMine;
        // The flag update holds the lock because executeBindings reads and zeroes the same field
        // under it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        // requestRebind schedules executeBindings for later instead of running it here, so several
        // setter calls in a row lead to one pass.
        super.requestRebind();
    }
    @Override
    public void setHasVideo(@Nullable Boolean HasVideo) {
        // Setting hasVideo still schedules a rebind, but executeBindings has no block for bit 0x2.
        // The new value reaches the handler only on the next tap.
        this.mHasVideo = HasVideo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setDynamicID(@Nullable String DynamicID) {
        this.mDynamicID = DynamicID;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setTopic(@Nullable String Topic) {
        this.mTopic = Topic;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // Position changes likewise update no view. They only change what the next click passes to
        // the handler.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.callenix.app.hy.home.ui.adapter.DynamicListAdapter Handler) {
        // The handler is never stored on a view. Click listeners read mHandler at tap time, so a
        // new handler takes effect on the next tap even before any rebind runs.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setMatchId(@Nullable String MatchId) {
        this.mMatchId = MatchId;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setUserID(@Nullable String UserID) {
        this.mUserID = UserID;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setHasJumpLabel(@Nullable Boolean HasJumpLabel) {
        // Bit 0x100 is one of the two bits that trigger recomputing the go-chat-room layout's
        // visibility.
        this.mHasJumpLabel = HasJumpLabel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * No observable objects are bound, so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isMine = mIsMine;
        java.lang.Boolean hasVideo = mHasVideo;
        java.lang.String dynamicID = mDynamicID;
        java.lang.String topic = mTopic;
        java.lang.Integer position = mPosition;
        com.callenix.app.hy.home.ui.adapter.DynamicListAdapter handler = mHandler;
        java.lang.String matchId = mMatchId;
        java.lang.String userID = mUserID;
        java.lang.Boolean hasJumpLabel = mHasJumpLabel;
        int homeRecommendItemGoChatRoomLayoutVisibility = 0;
        boolean isMineNot;
        int mboundView2Visibility = 0;
        boolean hasJumpLabelUnboxed;
        int mboundView3Visibility = 0;
        boolean isMineUnboxed;

        // Mask 0x300 is hasJumpLabel's bit or the full-rebind bit. safeUnbox turns a null Boolean
        // into false, so TRUE gives VISIBLE, while FALSE or null gives GONE.
        if ((dirtyFlags & 0x300L) != 0) {

                // read safeUnbox(hasJumpLabel)
                hasJumpLabelUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(hasJumpLabel);
                if((dirtyFlags & 0x300L) != 0) {
                    if(hasJumpLabelUnboxed) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read hasJumpLabel ? View.VISIBLE : View.GONE
                homeRecommendItemGoChatRoomLayoutVisibility = ((hasJumpLabelUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x201 is isMine's bit or the full-rebind bit. For TRUE, mboundView3 becomes VISIBLE
        // and mboundView2 GONE. For FALSE or null the two swap, so exactly one of the groups
        // shows.
        if ((dirtyFlags & 0x201L) != 0) {

                // read safeUnbox(isMine)
                isMineUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isMine);
                if((dirtyFlags & 0x201L) != 0) {
                    if(isMineUnboxed) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read isMine ? View.VISIBLE : View.GONE
                mboundView3Visibility = ((isMineUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read !isMine
                isMineNot = !isMineUnboxed;
                if((dirtyFlags & 0x201L) != 0) {
                    if(isMineNot) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read !isMine ? View.VISIBLE : View.GONE
                mboundView2Visibility = ((isMineNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Listeners are attached only on a full rebind, because they never need replacing: they
        // read the current variables when clicked.
        if ((dirtyFlags & 0x200L) != 0) {

            this.homeRecommendItemAvatarIv.setOnClickListener(mCallback22);
            this.homeRecommendItemCommentBtn.setOnClickListener(mCallback28);
            this.homeRecommendItemContentIv.setOnClickListener(mCallback26);
            this.homeRecommendItemDzBtn.setOnClickListener(mCallback29);
            this.homeRecommendItemLabelLayout.setOnClickListener(mCallback24);
            this.homeRecommendItemLayout.setOnClickListener(mCallback21);
            this.homeRecommendItemShareBtn.setOnClickListener(mCallback27);
            this.mboundView4.setOnClickListener(mCallback23);
            this.mboundView7.setOnClickListener(mCallback25);
        }
        // Views are written only when their inputs may have changed. For example, a pass triggered
        // only by setPosition (bit 0x10) skips this block, the listener block and the isMine
        // block.
        if ((dirtyFlags & 0x300L) != 0) {

            this.homeRecommendItemGoChatRoomLayout.setVisibility(homeRecommendItemGoChatRoomLayoutVisibility);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
    }
    /**
     * Receives taps from the nine listeners, and the source id selects the handler method to call.
     * Each case copies the fields it needs into locals before use. Each case does nothing when
     * mHandler is null, so taps before setHandler are dropped. Boxed values are passed exactly as
     * stored and may be null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from mCallback21 on homeRecommendItemLayout.
            case 1: {
                // localize variables for thread safety
                // handler
                com.callenix.app.hy.home.ui.adapter.DynamicListAdapter handler = mHandler;
                // position
                java.lang.Integer position = mPosition;
                // hasVideo
                java.lang.Boolean hasVideo = mHasVideo;
                // dynamicID
                java.lang.String dynamicID = mDynamicID;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onContentClick(callbackArg_0, hasVideo, position, dynamicID);
                }
                break;
            }
            // Id 2 comes from mCallback22 on homeRecommendItemAvatarIv and passes userID.
            case 2: {
                // localize variables for thread safety
                // handler
                com.callenix.app.hy.home.ui.adapter.DynamicListAdapter handler = mHandler;
                // position
                java.lang.Integer position = mPosition;
                // userID
                java.lang.String userID = mUserID;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onAvatarBtnClick(callbackArg_0, position, userID);
                }
                break;
            }
            // Id 3 comes from mCallback23 on mboundView4.
            case 3: {
                // localize variables for thread safety
                // dynamicID
                java.lang.String dynamicID = mDynamicID;
                // handler
                com.callenix.app.hy.home.ui.adapter.DynamicListAdapter handler = mHandler;
                // position
                java.lang.Integer position = mPosition;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onUnInterestBtnClick(callbackArg_0, position, dynamicID);
                }
                break;
            }
            // Id 4 comes from mCallback24 on homeRecommendItemLabelLayout and is the only case
            // that passes topic and matchId.
            case 4: {
                // localize variables for thread safety
                // handler
                com.callenix.app.hy.home.ui.adapter.DynamicListAdapter handler = mHandler;
                // topic
                java.lang.String topic = mTopic;
                // position
                java.lang.Integer position = mPosition;
                // matchId
                java.lang.String matchId = mMatchId;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onLabelClick(callbackArg_0, position, topic, matchId);
                }
                break;
            }
            // Id 5 comes from mCallback25 on mboundView7.
            case 5: {
                // localize variables for thread safety
                // handler
                com.callenix.app.hy.home.ui.adapter.DynamicListAdapter handler = mHandler;
                // position
                java.lang.Integer position = mPosition;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onVideoLayoutClick(callbackArg_0, position);
                }
                break;
            }
            // Id 6 comes from mCallback26 on homeRecommendItemContentIv. This layout always passes
            // 0 as the last argument of onImageClick.
            case 6: {
                // localize variables for thread safety
                // position
                java.lang.Integer position = mPosition;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // hasVideo
                java.lang.Boolean hasVideo = mHasVideo;
                // handler
                com.callenix.app.hy.home.ui.adapter.DynamicListAdapter handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onImageClick(callbackArg_0, hasVideo, position, 0);
                }
                break;
            }
            // Id 7 comes from mCallback27 on homeRecommendItemShareBtn.
            case 7: {
                // localize variables for thread safety
                // dynamicID
                java.lang.String dynamicID = mDynamicID;
                // position
                java.lang.Integer position = mPosition;
                // hasVideo
                java.lang.Boolean hasVideo = mHasVideo;
                // handler
                com.callenix.app.hy.home.ui.adapter.DynamicListAdapter handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onShareBtnClick(callbackArg_0, hasVideo, position, dynamicID);
                }
                break;
            }
            // Id 8 comes from mCallback28 on homeRecommendItemCommentBtn.
            case 8: {
                // localize variables for thread safety
                // dynamicID
                java.lang.String dynamicID = mDynamicID;
                // position
                java.lang.Integer position = mPosition;
                // hasVideo
                java.lang.Boolean hasVideo = mHasVideo;
                // handler
                com.callenix.app.hy.home.ui.adapter.DynamicListAdapter handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onCommentBtnClick(callbackArg_0, hasVideo, position, dynamicID);
                }
                break;
            }
            // Id 9 comes from mCallback29 on homeRecommendItemDzBtn and calls onPraiseBtnClick.
            case 9: {
                // localize variables for thread safety
                // dynamicID
                java.lang.String dynamicID = mDynamicID;
                // position
                java.lang.Integer position = mPosition;
                // handler
                com.callenix.app.hy.home.ui.adapter.DynamicListAdapter handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onPraiseBtnClick(callbackArg_0, position, dynamicID);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
