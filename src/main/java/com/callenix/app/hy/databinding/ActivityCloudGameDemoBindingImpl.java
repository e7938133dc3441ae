/*
 * Finds the demo screen's views through mapBindings, passes them to the abstract parent and turns
 * the two Boolean variables into visibility changes. Setters and invalidateAll set bits in
 * mDirtyFlags under the instance lock, then request a rebind. executeBindings later copies and
 * clears those bits and updates only the views whose inputs changed. Bit 0x1 tracks
 * showBannerVideo, 0x2 tracks canTrial, and 0x4 marks a full rebind, so invalidateAll makes both
 * update branches run.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.peiwan.R;

public class ActivityCloudGameDemoBindingImpl extends ActivityCloudGameDemoBinding  {

    /**
     * The layout has no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 4 are not listed; those views
        // are found by the tags the layout gave them, which is why the constructor clears their
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 5);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.btn_back, 6);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_title, 7);
        sViewsWithIds.put(com.callenix.app.hy.R.id.btn_share, 8);
        sViewsWithIds.put(com.callenix.app.hy.R.id.container_total, 9);
        sViewsWithIds.put(com.callenix.app.hy.R.id.scroll_view, 10);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.container_header, 11);
        sViewsWithIds.put(com.callenix.app.hy.R.id.space_video, 12);
        sViewsWithIds.put(com.callenix.app.hy.R.id.space_video_bottom, 13);
        sViewsWithIds.put(com.callenix.app.hy.R.id.view_tab_bottom, 14);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.tab_layout, 15);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_game_name, 16);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_trial_num, 17);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_game_name_english, 18);
        sViewsWithIds.put(com.callenix.app.hy.R.id.recycler_game_tag, 19);
        sViewsWithIds.put(com.callenix.app.hy.R.id.web_view_intro, 20);
    }
    /**
     * The root LinearLayout, held privately because the parent class exposes no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A Button with no id and no public field; executeBindings shows it exactly when btnStartGame
     * is hidden.
     */
    @NonNull
    private final android.widget.Button mboundView4;

    public ActivityCloudGameDemoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the number of slots, one for each index 0 through 20 used by the id table and the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityCloudGameDemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange has nothing to handle. Each cast index must match the table, for example
        // btnBack is slot 6 and tvTitle slot 7.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.Space) bindings[12]
            , (android.widget.Space) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (com.callenix.app.hy.misc.view.DetailsVideoPlayer) bindings[1]
            , (android.view.View) bindings[14]
            , (com.callenix.app.libcommon.view.FixedWebView) bindings[20]
            );
        // Clears the locating tags from the five tag-found views; the root gets its binding tag
        // from setRootTag instead.
        this.btnStartGame.setTag(null);
        this.ivBanner.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.videoPlayer.setTag(null);
        // Stores this binding on the root view so a later bind on the same view finds this
        // instance.
        setRootTag(root);
        // Forces a first pass even if no variable is ever set; both Booleans are then null and
        // unbox to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed; 0x4 alone is enough because both masks tested in
                // executeBindings, 0x5 and 0x6, include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 and 78 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // leaves the binding untouched and returns false. A non-Boolean value fails the cast with
        // ClassCastException.
        if (49 == variableId) {
            setShowBannerVideo((java.lang.Boolean) variable);
        }
        else if (78 == variableId) {
            setCanTrial((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowBannerVideo(@Nullable java.lang.Boolean ShowBannerVideo) {
        // The field is written before the dirty bit is set, then listeners are told of property 49
        // and a pass is scheduled.
        this.mShowBannerVideo = ShowBannerVideo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setCanTrial(@Nullable java.lang.Boolean CanTrial) {
        // Same order as setShowBannerVideo, using bit 0x2 and property id 78.
        this.mCanTrial = CanTrial;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so a field change is never acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs while views are updating
            // marks a fresh pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showBannerVideo = mShowBannerVideo;
        java.lang.Boolean canTrial = mCanTrial;
        int androidxDatabindingViewDataBindingSafeUnboxShowBannerVideoViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowBannerVideo = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowBannerVideoViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxCanTrial = false;

        // Runs when showBannerVideo changed or a full rebind was requested. Example: with
        // showBannerVideo null, safeUnbox gives false, so the banner image gets VISIBLE and the
        // video player GONE.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(showBannerVideo)
                    androidxDatabindingViewDataBindingSafeUnboxShowBannerVideo = androidx.databinding.ViewDataBinding.safeUnbox(showBannerVideo);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowBannerVideo) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(showBannerVideo) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxShowBannerVideoViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxShowBannerVideo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(showBannerVideo) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxShowBannerVideoViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowBannerVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when canTrial changed or a full rebind was requested.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(canTrial)
                    androidxDatabindingViewDataBindingSafeUnboxCanTrial = androidx.databinding.ViewDataBinding.safeUnbox(canTrial);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCanTrial) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
            }
        }

        // Example: canTrial true shows btnStartGame and hides mboundView4; false or null does the
        // reverse, so exactly one of the two buttons is shown.
        if ((dirtyFlags & 0x6L) != 0) {
                this.btnStartGame.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCanTrial ? android.view.View.VISIBLE : android.view.View.GONE);
                this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCanTrial ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // The banner image and the video player always receive opposite visibilities, so only one
        // of them is shown at a time.
        if ((dirtyFlags & 0x5L) != 0) {
                this.ivBanner.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowBannerVideoViewGONEViewVISIBLE);
                this.videoPlayer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowBannerVideoViewVISIBLEViewGONE);
        }
    }
    // 0x1L: showBannerVideo, 0x2L: canTrial, 0x4L: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
