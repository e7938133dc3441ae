/*
 * Binds three nullable variables of a header layout to its views. showFollow sets the visibility
 * of both the follow button and the concern-count text, showChatRoom sets the visibility of the
 * constraint Group mboundView3, and convertAlpha sets the alpha of the root ConstraintLayout. Each
 * setter stores its value, sets its own bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings then copies and clears those bits and updates only the views whose bits
 * are set. invalidateAll sets a separate bit that every mask in executeBindings includes, so the
 * first pass after construction writes every bound view.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenix.app.hy.R;

public class LayoutTopicLvHeaderBindingImpl extends LayoutTopicLvHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_header_ht, 4);
        sViewsWithIds.put(R.id.tv_header_title, 5);
        sViewsWithIds.put(R.id.space_header_chat_margin, 6);
        sViewsWithIds.put(R.id.bg_header_chat_bottom, 7);
        sViewsWithIds.put(R.id.layout_header_chat, 8);
        sViewsWithIds.put(R.id.tv_header_enter_icon, 9);
        sViewsWithIds.put(R.id.layout_header_chat_hc, 10);
        sViewsWithIds.put(R.id.iv_header_chat_hc0, 11);
        sViewsWithIds.put(R.id.iv_header_chat_hc1, 12);
        sViewsWithIds.put(R.id.iv_header_chat_hc2, 13);
        sViewsWithIds.put(R.id.iv_header_chat_hc3, 14);
        sViewsWithIds.put(R.id.iv_header_chat_hc4, 15);
        sViewsWithIds.put(R.id.tv_header_chat_hc_count, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView3;

    public LayoutTopicLvHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 17-slot array (indices 0 to 16) with the layout's views and hands it to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutTopicLvHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, and each index must
        // name a view of the cast type or the cast fails; the 0 is the local field count, so no
        // observable objects are tracked.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (com.callenix.app.hy.misc.view.FollowButton) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags on the four tagged views (slots 0 to 3) once mapBindings has
        // used them to locate the views.
        this.btnHeaderFollow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        this.tvHeaderConcernCount.setTag(null);
        setRootTag(root);
        // Schedules the first bind so every view gets a value even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is enough, because every mask tested in
                // executeBindings (0x9, 0xa, 0xc) contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same number its setter passes to notifyPropertyChanged; a value of the
        // wrong type throws ClassCastException in the cast, and an unknown id returns false so the
        // caller can tell the variable does not belong to this layout.
        if (46 == variableId) {
            setShowFollow((Boolean) variable);
        }
        else if (23 == variableId) {
            setShowChatRoom((Boolean) variable);
        }
        else if (71 == variableId) {
            setConvertAlpha((Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowFollow(@Nullable Boolean ShowFollow) {
        this.mShowFollow = ShowFollow;
        synchronized(this) {
            // Bit 0x1 marks only showFollow; taking the lock keeps this update from racing with
            // executeBindings, which reads and clears the flags under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setShowChatRoom(@Nullable Boolean ShowChatRoom) {
        this.mShowChatRoom = ShowChatRoom;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setConvertAlpha(@Nullable Float ConvertAlpha) {
        this.mConvertAlpha = ConvertAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter that runs while the
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released; a value set in between is still picked
        // up by the next pass that its setter requested.
        java.lang.Boolean showFollow = mShowFollow;
        java.lang.Boolean showChatRoom = mShowChatRoom;
        java.lang.Float convertAlpha = mConvertAlpha;

        boolean androidxDatabindingViewDataBindingSafeUnboxShowFollow = false;
        int showFollowViewVISIBLEViewGONE = 0;
        int showChatRoomViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowChatRoom = false;
        float androidxDatabindingViewDataBindingSafeUnboxConvertAlpha1 = 0f;

        // 0x9 means showFollow changed or everything was invalidated; safeUnbox turns null into
        // false, so a null showFollow hides both views with GONE.
        if ((dirtyFlags & 0x9L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(showFollow)
                    androidxDatabindingViewDataBindingSafeUnboxShowFollow = androidx.databinding.ViewDataBinding.safeUnbox(showFollow);
                if((dirtyFlags & 0x9L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxShowFollow) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            showFollowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowFollow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: setShowChatRoom(null) leaves dirtyFlags at 0x2, and 0x2 & 0xa is nonzero, so
        // this block runs and yields GONE; 0x2 & 0x9 and 0x2 & 0xc are zero, so the follow views
        // and the alpha are left as they were.
        if ((dirtyFlags & 0xaL) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(showChatRoom)
                    androidxDatabindingViewDataBindingSafeUnboxShowChatRoom = androidx.databinding.ViewDataBinding.safeUnbox(showChatRoom);
                if((dirtyFlags & 0xaL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxShowChatRoom) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            showChatRoomViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxShowChatRoom) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null convertAlpha unboxes to 0f, which makes the root fully transparent.
        if ((dirtyFlags & 0xcL) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(convertAlpha)
                    androidxDatabindingViewDataBindingSafeUnboxConvertAlpha1 = androidx.databinding.ViewDataBinding.safeUnbox(convertAlpha);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            this.btnHeaderFollow.setVisibility(showFollowViewVISIBLEViewGONE);
            this.tvHeaderConcernCount.setVisibility(showFollowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // View.setAlpha exists only from API 11, so builds below that skip the alpha update.
            if(getBuildSdkInt() >= 11) {

                this.mboundView0.setAlpha(androidxDatabindingViewDataBindingSafeUnboxConvertAlpha1);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Setting a ConstraintLayout Group's visibility applies it to every view the group
            // references.
            this.mboundView3.setVisibility(showChatRoomViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showFollow
        flag 1 (0x2L): showChatRoom
        flag 2 (0x4L): convertAlpha
        flag 3 (0x8L): null
        flag 4 (0x10L): GONE
        flag 5 (0x20L): VISIBLE
        flag 6 (0x40L): GONE
        flag 7 (0x80L): VISIBLE
    flag mapping end*/
}
