/*
 * Binds one recommended-feed item layout, with six content image views, to typed view references,
 * sets the visibility of two constraint groups and the go-chat-room layout from two Boolean
 * variables, and sends clicks on thirteen views to a DynamicListAdapter handler. Each setter
 * stores its value, ORs one bit into mDirtyFlags and requests a rebind. executeBindings later
 * copies and clears those bits and touches only the views that depend on them. Bit 0x100 is set
 * only by invalidateAll, which the constructor calls, and only that bit attaches the click
 * listeners. On a tap, _internalCallbackOnClick reads the current handler and ID fields and
 * forwards the event with the item's position, doing nothing when no handler is set.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Implements the callback Listener interface so that every click listener built in the constructor
 * can call back into _internalCallbackOnClick with its own source id.
 */
public class LayoutHomeRecommendMultiMediaItemBindingImpl extends LayoutHomeRecommendMultiMediaItemBinding implements com.callenix.app.hy.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps plain view ids to slots 16 to 39 of the bindings array; mapBindings fills slots 0
        // to 15 from the layout's binding tags. A slot number changed here must also change in the
        // constructor's cast list, or the wrong view gets cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_recommend_item_header_layout, 16);
        sViewsWithIds.put(R.id.home_item_avatar_bg_view, 17);
        sViewsWithIds.put(R.id.home_recommend_item_name_tv, 18);
        sViewsWithIds.put(R.id.home_recommend_item_sex_iv, 19);
        sViewsWithIds.put(R.id.home_recommend_item_time_tv, 20);
        sViewsWithIds.put(R.id.home_recommend_item_month_day_tv, 21);
        sViewsWithIds.put(R.id.home_recommend_item_year_tv, 22);
        sViewsWithIds.put(R.id.go_chat_room_top_view, 23);
        sViewsWithIds.put(R.id.go_chat_room_icon_view, 24);
        sViewsWithIds.put(R.id.go_chat_room_tips_tv, 25);
        sViewsWithIds.put(R.id.home_recommend_item_content_tv, 26);
        sViewsWithIds.put(R.id.home_recommend_item_label_tv, 27);
        sViewsWithIds.put(R.id.home_recommend_item_gif_tag0, 28);
        sViewsWithIds.put(R.id.home_recommend_item_gif_tag1, 29);
        sViewsWithIds.put(R.id.home_recommend_item_gif_tag2, 30);
        sViewsWithIds.put(R.id.home_recommend_item_gif_tag3, 31);
        sViewsWithIds.put(R.id.home_recommend_item_gif_tag4, 32);
        sViewsWithIds.put(R.id.home_recommend_item_gif_tag5, 33);
        sViewsWithIds.put(R.id.home_recommend_item_share_count_tv, 34);
        sViewsWithIds.put(R.id.home_recommend_item_comment_count_tv, 35);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.home_recommend_item_multi_dz_icon_view, 36);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.home_recommend_item_multi_dz_count_tv, 37);
        sViewsWithIds.put(R.id.home_recommend_item_multi_dz_animation_space, 38);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.home_recommend_item_multi_dz_animation, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    /**
     * This field (slot 3) and mboundView2 (slot 2) are held here rather than in the base class.
     * executeBindings shows exactly one of them: mboundView2 when isMine is false or null,
     * mboundView3 when it is true.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView3;
    // listeners
    private final View.OnClickListener mCallback59;
    /**
     * These thirteen listener fields are final, so the same instance is reattached on every full
     * rebind. Each one carries a source id from 1 to 13 that selects a branch in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback55;
    private final View.OnClickListener mCallback50;
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback56;
    private final View.OnClickListener mCallback51;
    private final View.OnClickListener mCallback49;
    private final View.OnClickListener mCallback57;
    private final View.OnClickListener mCallback52;
    private final View.OnClickListener mCallback60;
    private final View.OnClickListener mCallback58;
    private final View.OnClickListener mCallback54;
    private final View.OnClickListener mCallback53;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view into a 40-slot array, indices 0 to 39. That array is passed
     * on to the private constructor.
     */
    public LayoutHomeRecommendMultiMediaItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the base constructor expects, in the base constructor's
     * parameter order. The 0 is the observable local-field count, which is why onFieldChange has
     * nothing to handle.
     */
    private LayoutHomeRecommendMultiMediaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (com.callenix.app.hy.home.ui.widget.WaveView2) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.callenix.app.hy.misc.view.ReadMoreTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[39]
            , (android.widget.Space) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the binding tags that mapBindings used to find slots 0 to 15, so the tags don't
        // stay on the views.
        this.homeRecommendImageListLayout.setTag(null);
        this.homeRecommendItemAvatarIv.setTag(null);
        this.homeRecommendItemCommentBtn.setTag(null);
        this.homeRecommendItemContentIv0.setTag(null);
        this.homeRecommendItemContentIv1.setTag(null);
        this.homeRecommendItemContentIv2.setTag(null);
        this.homeRecommendItemContentIv3.setTag(null);
        this.homeRecommendItemContentIv4.setTag(null);
        this.homeRecommendItemContentIv5.setTag(null);
        this.homeRecommendItemDzBtn.setTag(null);
        this.homeRecommendItemGoChatRoomLayout.setTag(null);
        this.homeRecommendItemLabelLayout.setTag(null);
        this.homeRecommendItemMoreBtn.setTag(null);
        this.homeRecommendItemShareBtn.setTag(null);
        // The two Group fields belong to this class, so they can only be assigned after super has
        // returned.
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback59 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 12);
        // Source ids by view: 1 image list layout, 2 avatar, 3 more button, 4 label layout, 5 to
        // 10 content images 0 to 5, 11 share, 12 comment, 13 the Dz button.
        mCallback55 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 8);
        mCallback50 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 3);
        mCallback48 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 1);
        mCallback56 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 9);
        mCallback51 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 4);
        mCallback49 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 2);
        mCallback57 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 10);
        mCallback52 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 5);
        mCallback60 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 13);
        mCallback58 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 11);
        mCallback54 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 7);
        mCallback53 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 6);
        // Runs last so the listeners above already exist. The 0x100 bit it sets makes the first
        // executeBindings attach them and compute every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x100 is part of every mask tested in
                // executeBindings, so this one bit forces every branch to run.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a setter or invalidateAll has run since the last executeBindings
        // cleared the flags.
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
        if (45 == variableId) {
            setIsMine((Boolean) variable);
        }
        else if (47 == variableId) {
            setMatchID((String) variable);
        }
        else if (22 == variableId) {
            setTopicID((String) variable);
        }
        else if (59 == variableId) {
            setDynamicID((String) variable);
        }
        else if (44 == variableId) {
            setPosition((Integer) variable);
        }
        else if (12 == variableId) {
            setHandler((com.callenix.app.hy.home.ui.adapter.DynamicListAdapter) variable);
        }
        else if (20 == variableId) {
            setUserID((String) variable);
        }
        else if (72 == variableId) {
            setHasJumpLabel((Boolean) variable);
        }
        else {
            // An unknown id stores nothing and returns false, so the caller can tell the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setter bits: 0x1 isMine, 0x2 matchID, 0x4 topicID, 0x8 dynamicID, 0x10 position, 0x20
     * handler, 0x40 userID, 0x80 hasJumpLabel. Only the isMine and hasJumpLabel bits change what a
     * view shows; the other values are read when a click happens.
     */
    public void setIsMine(@Nullable Boolean IsMine) {
        this.mIsMine = IsMine;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * matchID is read only when the label layout is clicked, where it is passed to onLabelClick
     * together with topicID.
     */
    public void setMatchID(@Nullable String MatchID) {
        this.mMatchID = MatchID;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setTopicID(@Nullable String TopicID) {
        this.mTopicID = TopicID;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setDynamicID(@Nullable String DynamicID) {
        this.mDynamicID = DynamicID;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    /**
     * A null Integer is stored as given and passed on unboxed to every handler call.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * With a null handler the fields still update, but every click branch skips its call.
     */
    public void setHandler(@Nullable com.callenix.app.hy.home.ui.adapter.DynamicListAdapter Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setUserID(@Nullable String UserID) {
        this.mUserID = UserID;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setHasJumpLabel(@Nullable Boolean HasJumpLabel) {
        this.mHasJumpLabel = HasJumpLabel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * The flags are copied and zeroed under the lock. A setter that runs while views are being
     * updated then sets fresh bits for the next pass instead of having them wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isMine = mIsMine;
        java.lang.Boolean hasJumpLabel = mHasJumpLabel;
        int homeRecommendItemMineBtnsGroupVISIBLEHomeRecommendItemUnInterestBtnsGroupGONE = 0;
        int homeRecommendItemMineBtnsGroupVISIBLEHomeRecommendItemUnInterestBtnsGroupGONE1 = 0;
        int homeRecommendItemPublicLabelLayoutVISIBLEGONE = 0;

        // The outer mask 0x1e1 admits bits 0x1, 0x20, 0x40, 0x80 and 0x100. The inner tests narrow
        // this to the isMine and hasJumpLabel cases. With only 0x2 set, for example, nothing is
        // computed and no view changes.
        if ((dirtyFlags & 0x1e1L) != 0) {
                // safeUnbox turns a null Boolean into false. Example: isMine null gives VISIBLE
                // here and GONE in the next branch; isMine true gives GONE here and VISIBLE there.
                if ((dirtyFlags & 0x101L) != 0) {
                        // read !isMine ? View.VISIBLE : View.GONE, null counts as false
                        homeRecommendItemMineBtnsGroupVISIBLEHomeRecommendItemUnInterestBtnsGroupGONE1 = ((!ViewDataBinding.safeUnbox(isMine)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x101L) != 0) {
                        // read isMine ? View.VISIBLE : View.GONE, null counts as false
                        homeRecommendItemMineBtnsGroupVISIBLEHomeRecommendItemUnInterestBtnsGroupGONE = ((ViewDataBinding.safeUnbox(isMine)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Runs for bit 0x80 (hasJumpLabel changed) or 0x100 (full invalidate).
                if ((dirtyFlags & 0x180L) != 0) {
                        // read hasJumpLabel ? View.VISIBLE : View.GONE, null counts as false
                        homeRecommendItemPublicLabelLayoutVISIBLEGONE = ((ViewDataBinding.safeUnbox(hasJumpLabel)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Listeners are attached only on a full invalidate. Setter calls alone never reattach
        // them, and they don't need to, because the listeners are final and read the fields when
        // clicked.
        if ((dirtyFlags & 0x100L) != 0) {

            this.homeRecommendImageListLayout.setOnClickListener(mCallback48);
            this.homeRecommendItemAvatarIv.setOnClickListener(mCallback49);
            this.homeRecommendItemCommentBtn.setOnClickListener(mCallback59);
            this.homeRecommendItemContentIv0.setOnClickListener(mCallback52);
            this.homeRecommendItemContentIv1.setOnClickListener(mCallback53);
            this.homeRecommendItemContentIv2.setOnClickListener(mCallback54);
            this.homeRecommendItemContentIv3.setOnClickListener(mCallback55);
            this.homeRecommendItemContentIv4.setOnClickListener(mCallback56);
            this.homeRecommendItemContentIv5.setOnClickListener(mCallback57);
            this.homeRecommendItemDzBtn.setOnClickListener(mCallback60);
            this.homeRecommendItemLabelLayout.setOnClickListener(mCallback51);
            this.homeRecommendItemMoreBtn.setOnClickListener(mCallback50);
            this.homeRecommendItemShareBtn.setOnClickListener(mCallback58);
        }
        // Example: setHasJumpLabel(false) sets 0x80, so the go-chat-room layout becomes GONE; a
        // null value gives the same result.
        if ((dirtyFlags & 0x180L) != 0) {

            this.homeRecommendItemGoChatRoomLayout.setVisibility(homeRecommendItemPublicLabelLayoutVISIBLEGONE);
        }
        // Both groups are set together from the same isMine value, so exactly one of them is
        // visible at a time.
        if ((dirtyFlags & 0x101L) != 0) {

            this.mboundView2.setVisibility(homeRecommendItemMineBtnsGroupVISIBLEHomeRecommendItemUnInterestBtnsGroupGONE1);
            this.mboundView3.setVisibility(homeRecommendItemMineBtnsGroupVISIBLEHomeRecommendItemUnInterestBtnsGroupGONE);
        }
    }

    /**
     * Returns false because no observable fields are registered with this binding, so there is no
     * change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // matchID
        java.lang.String matchID = mMatchID;
        // dynamicID
        java.lang.String dynamicID = mDynamicID;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // position
        java.lang.Integer position = mPosition;
        // handler != null
        boolean handlerJavaLangObjectNull1 = false;
        // topicID
        java.lang.String topicID = mTopicID;
        // handler != null
        boolean handlerJavaLangObjectNull2 = false;
        // handler != null
        boolean handlerJavaLangObjectNull3 = false;
        // handler != null
        boolean handlerJavaLangObjectNull4 = false;
        // handler != null
        boolean handlerJavaLangObjectNull5 = false;
        // userID
        java.lang.String userID = mUserID;
        // handler != null
        boolean handlerJavaLangObjectNull6 = false;
        // handler != null
        boolean handlerJavaLangObjectNull7 = false;
        // handler != null
        boolean handlerJavaLangObjectNull8 = false;
        // handler != null
        boolean handlerJavaLangObjectNull9 = false;
        // handler != null
        boolean handlerJavaLangObjectNull10 = false;
        // handler
        com.callenix.app.hy.home.ui.adapter.DynamicListAdapter handler = mHandler;


        // At entry every variable is copied into a local, so a tap uses the values current at
        // click time. Each case checks that the handler is not null before calling it, and an
        // unmatched id does nothing.
        switch(sourceId) {
            case 12: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    // Comment button, source id 12; passes the item position and dynamicID.
                    handler.onCommentBtnClick(callbackArg_0, false, position, dynamicID);
                }
                break;
            }
            case 8: {
                // handler != null
                handlerJavaLangObjectNull1 = (handler) != (null);
                if (handlerJavaLangObjectNull1) {


                    // Content image 3 is mapped to source id 8, so tapping it calls onImageClick
                    // with index 3. The six image cases differ only in this index, 0 to 5.
                    handler.onImageClick(callbackArg_0, false, position, 3);
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull2 = (handler) != (null);
                if (handlerJavaLangObjectNull2) {

                    // The more button, source id 3, calls onUnInterestBtnClick with position and
                    // dynamicID.
                    handler.onUnInterestBtnClick(callbackArg_0, position, dynamicID);
                }
                break;
            }
            case 1: {
                // handler != null
                handlerJavaLangObjectNull3 = (handler) != (null);
                if (handlerJavaLangObjectNull3) {


                    // Source id 1 belongs to the image list layout, so a tap on that container is
                    // reported as a content click.
                    handler.onContentClick(callbackArg_0, false, position, dynamicID);
                }
                break;
            }
            case 9: {
                // handler != null
                handlerJavaLangObjectNull4 = (handler) != (null);
                if (handlerJavaLangObjectNull4) {


                    handler.onImageClick(callbackArg_0, false, position, 4);
                }
                break;
            }
            case 4: {
                // handler != null
                handlerJavaLangObjectNull5 = (handler) != (null);
                if (handlerJavaLangObjectNull5) {


                    // The label layout passes both topicID and matchID; either may be null if its
                    // setter was never called.
                    handler.onLabelClick(callbackArg_0, position, topicID, matchID);
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull6 = (handler) != (null);
                if (handlerJavaLangObjectNull6) {


                    // The avatar passes userID rather than dynamicID, unlike the other buttons.
                    handler.onAvatarBtnClick(callbackArg_0, position, userID);
                }
                break;
            }
            case 10: {
                // handler != null
                handlerJavaLangObjectNull7 = (handler) != (null);
                if (handlerJavaLangObjectNull7) {


                    handler.onImageClick(callbackArg_0, false, position, 5);
                }
                break;
            }
            case 5: {
                // handler != null
                handlerJavaLangObjectNull8 = (handler) != (null);
                if (handlerJavaLangObjectNull8) {


                    handler.onImageClick(callbackArg_0, false, position, 0);
                }
                break;
            }
            case 6: {
                // handler != null
                handlerJavaLangObjectNull9 = (handler) != (null);
                if (handlerJavaLangObjectNull9) {


                    handler.onImageClick(callbackArg_0, false, position, 1);
                }
                break;
            }
            case 7: {
                // handler != null
                handlerJavaLangObjectNull10 = (handler) != (null);
                if (handlerJavaLangObjectNull10) {


                    handler.onImageClick(callbackArg_0, false, position, 2);
                }
                break;
            }
            case 11: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // Share button, source id 11; it calls onShareBtnClick the same way the
                    // comment button calls its handler.
                    handler.onShareBtnClick(callbackArg_0, false, position, dynamicID);
                }
                break;
            }
            case 13: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    // Source id 13 comes from homeRecommendItemDzBtn and calls onPraiseBtnClick
                    // with position and dynamicID.
                    handler.onPraiseBtnClick(callbackArg_0, position, dynamicID);
                }
                break;
            }
        }
    }
}
