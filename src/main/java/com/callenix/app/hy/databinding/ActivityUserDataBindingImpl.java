/*
 * Binds a screen showing a user's header, toolbar title and follow controls to eight settable
 * values, forwarding most of them into an included header binding. Each setter stores its value,
 * ORs its own bit into mDirtyFlags under the object lock, notifies property listeners and requests
 * a rebind. executeBindings later takes and clears those bits, updates only the views whose inputs
 * changed, and finally runs the header's pending bindings. The 0x200 bit set by invalidateAll is
 * part of every update mask, so a full invalidation refreshes everything. A single convertAlpha
 * value cross-fades the header against the toolbar title, the title follow button and a second
 * icon.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

public class ActivityUserDataBindingImpl extends ActivityUserDataBinding {

    /**
     * Describes the single include: the CollapsingToolbarLayout in slot 1 contains
     * layout_user_data_header, whose binding goes into slot 8 and becomes containerHeader.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"layout_user_data_header"},
            new int[] {8},
            new int[] {R.layout.layout_user_data_header});
        // Views that have an id but no binding expression are mapped to slots 9 through 17 so
        // mapBindings can find them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_btn_chat, 9);
        sViewsWithIds.put(R.id.btn_chat, 10);
        sViewsWithIds.put(R.id.coordinator_layout, 11);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.app_bar, 12);
        sViewsWithIds.put(R.id.container_toolbar, 13);
        sViewsWithIds.put(com.callenix.peiwan.R.id.toolbar, 14);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.container_title, 15);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.tab_layout, 16);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.view_pager, 17);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x200. Bits 0x1
     * to 0x100 record which input changed and 0x200 means refresh all. Bits 0x400 and above are
     * set only on the local copy inside executeBindings, to record which branch a condition took.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Icon whose alpha, visibility and click listener follow convertAlpha and onMoreClickListener.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Button that receives the same back listener as the header.
     */
    @NonNull
    private final android.widget.ImageButton mboundView5;

    public ActivityUserDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns 18 entries, indexed by the slot numbers used
        // in the static tables and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityUserDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the included header, which onFieldChange
        // handles as local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.Button) bindings[10]
            , (com.callenix.app.hy.misc.view.FollowButton) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (com.callenix.app.hy.databinding.LayoutUserDataHeaderBinding) bindings[8]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            );
        // Clears the layout tags by which mapBindings located these expression-bound views.
        this.btnFollowTitle.setTag(null);
        this.fabInterestNo.setTag(null);
        this.fabInterestYes.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.toolbarLayout.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the refresh-all bit is set, and every mask tested in executeBindings
                // includes it.
                mDirtyFlags = 0x200L;
        }
        // The header is invalidated too, because it renders several of the same values and keeps
        // its own dirty state.
        containerHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending for this binding.
        if (containerHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Maps a numeric variable id to its typed setter. An unlisted id changes nothing and
            // returns false, and a value of the wrong type fails with ClassCastException at the
            // cast.
            if (17 == variableId) {
                setOnFollowClickListener((android.view.View.OnClickListener) variable);
            }
            else if (27 == variableId) {
                setShowOthers((java.lang.Boolean) variable);
            }
            else if (63 == variableId) {
                setOnBackClickListener((android.view.View.OnClickListener) variable);
            }
            else if (67 == variableId) {
                setFollowState((java.lang.Integer) variable);
            }
            else if (79 == variableId) {
                setUsername((java.lang.String) variable);
            }
            else if (40 == variableId) {
                setShowTeam((java.lang.Boolean) variable);
            }
            else if (71 == variableId) {
                setConvertAlpha((java.lang.Float) variable);
            }
            else if (60 == variableId) {
                setOnMoreClickListener((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setOnFollowClickListener(@Nullable android.view.View.OnClickListener OnFollowClickListener) {
        // Every setter follows the same order: store the field, set its bit under the lock, notify
        // listeners with the variable id, then request a rebind. Here the bit is 0x2, which
        // executeBindings tests with mask 0x202.
        this.mOnFollowClickListener = OnFollowClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setShowOthers(@Nullable java.lang.Boolean ShowOthers) {
        // Bit 0x4 also feeds the title follow button's visibility through mask 0x284.
        this.mShowOthers = ShowOthers;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setOnBackClickListener(@Nullable android.view.View.OnClickListener OnBackClickListener) {
        this.mOnBackClickListener = OnBackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setFollowState(@Nullable java.lang.Integer FollowState) {
        // Bit 0x10. A null followState later unboxes to 0 for the title button but is passed to
        // the header unchanged.
        this.mFollowState = FollowState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setUsername(@Nullable java.lang.String Username) {
        this.mUsername = Username;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setShowTeam(@Nullable java.lang.Boolean ShowTeam) {
        this.mShowTeam = ShowTeam;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setConvertAlpha(@Nullable java.lang.Float ConvertAlpha) {
        // Bit 0x80 drives every alpha value and the fade-related visibilities, through masks 0x280
        // and 0x284.
        this.mConvertAlpha = ConvertAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setOnMoreClickListener(@Nullable android.view.View.OnClickListener OnMoreClickListener) {
        this.mOnMoreClickListener = OnMoreClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included header so both bindings observe with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        containerHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included header, registered by the constructor's count of 1. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerHeader((com.callenix.app.hy.databinding.LayoutUserDataHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerHeader(com.callenix.app.hy.databinding.LayoutUserDataHeaderBinding ContainerHeader, int fieldId) {
        // Only field id 0 marks this binding dirty with 0x1. Other ids return false and leave the
        // flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view in this pass sees the same values.
        android.view.View.OnClickListener onFollowClickListener = mOnFollowClickListener;
        java.lang.Boolean showOthers = mShowOthers;
        android.view.View.OnClickListener onBackClickListener = mOnBackClickListener;
        java.lang.Integer followState = mFollowState;
        java.lang.String username = mUsername;
        java.lang.Boolean showTeam = mShowTeam;
        java.lang.Float convertAlpha = mConvertAlpha;
        android.view.View.OnClickListener onMoreClickListener = mOnMoreClickListener;
        int androidxDatabindingViewDataBindingSafeUnboxShowTeamViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowTeam = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowOthers = false;
        float androidxDatabindingViewDataBindingSafeUnboxConvertAlpha = 0f;
        float oneMinusConvertAlpha = 0f;
        int androidxDatabindingViewDataBindingSafeUnboxFollowState = 0;
        boolean convertAlphaLessThanOne = false;
        int convertAlphaLessThanOneViewVISIBLEViewGONE = 0;
        float androidxDatabindingViewDataBindingSafeUnboxConvertAlpha1 = 0f;
        boolean convertAlphaGreaterThanZero = false;
        boolean showOthersAndConvertAlphaGreaterThanZero = false;
        int showOthersAndConvertAlphaGreaterThanZeroViewVISIBLEViewGONE = 0;

        // Mask 0x284 means showOthers, convertAlpha or refresh-all changed, and safeUnbox turns a
        // null Boolean into false. The 0x800 bit, set only when showOthers is true, later gates
        // the check of convertAlpha against zero.
        if ((dirtyFlags & 0x284L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxShowOthers = androidx.databinding.ViewDataBinding.safeUnbox(showOthers);
            if((dirtyFlags & 0x284L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowOthers) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        if ((dirtyFlags & 0x210L) != 0) {
            // A null followState unboxes to 0.
            androidxDatabindingViewDataBindingSafeUnboxFollowState = androidx.databinding.ViewDataBinding.safeUnbox(followState);
        }

        if ((dirtyFlags & 0x240L) != 0) {
            // Example: a showTeam of null or false gives GONE for both interest buttons, and true
            // gives VISIBLE.
            androidxDatabindingViewDataBindingSafeUnboxShowTeam = androidx.databinding.ViewDataBinding.safeUnbox(showTeam);
            if((dirtyFlags & 0x240L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowTeam) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

            androidxDatabindingViewDataBindingSafeUnboxShowTeamViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxShowTeam ? View.VISIBLE : View.GONE;
        }

        // Worked example: convertAlpha 0.3 gives oneMinusConvertAlpha 0.7 and
        // convertAlphaLessThanOne true, so the icon in slot 4 stays VISIBLE. At 1.0 the difference
        // is 0 and the icon becomes GONE. A null convertAlpha unboxes to 0, giving 1.0 and
        // VISIBLE.
        if ((dirtyFlags & 0x280L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxConvertAlpha = androidx.databinding.ViewDataBinding.safeUnbox(convertAlpha);
            oneMinusConvertAlpha = (1.0f) - (androidxDatabindingViewDataBindingSafeUnboxConvertAlpha);
            convertAlphaLessThanOne = (androidxDatabindingViewDataBindingSafeUnboxConvertAlpha) < (1.0f);
            if((dirtyFlags & 0x280L) != 0) {
                if(convertAlphaLessThanOne) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            convertAlphaLessThanOneViewVISIBLEViewGONE = convertAlphaLessThanOne ? View.VISIBLE : View.GONE;
        }

        // Runs only when showOthers was true in this pass, because 0x800 is set nowhere else.
        // Otherwise convertAlphaGreaterThanZero stays false.
        if ((dirtyFlags & 0x800L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxConvertAlpha1 = androidx.databinding.ViewDataBinding.safeUnbox(convertAlpha);
            convertAlphaGreaterThanZero = (androidxDatabindingViewDataBindingSafeUnboxConvertAlpha1) > (0.0f);
        }
        // Example: showOthers true with convertAlpha 0.3 makes the title follow button VISIBLE.
        // With alpha 0, or with showOthers false, it is GONE.
        if ((dirtyFlags & 0x284L) != 0) {
            // the title follow button shows only for other users once the toolbar is at least partly faded in
            showOthersAndConvertAlphaGreaterThanZero = androidxDatabindingViewDataBindingSafeUnboxShowOthers ? convertAlphaGreaterThanZero : false;
            if((dirtyFlags & 0x284L) != 0) {
                if(showOthersAndConvertAlphaGreaterThanZero) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

            showOthersAndConvertAlphaGreaterThanZeroViewVISIBLEViewGONE = showOthersAndConvertAlphaGreaterThanZero ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x280L) != 0) {

            // View.setAlpha exists only from API level 11, so the alpha writes are guarded while
            // the header and visibility updates run on any level. The title and follow button take
            // convertAlpha while the header and icon take one minus it, so one side fades in as
            // the other fades out.
            if (getBuildSdkInt() >= 11) {

                this.btnFollowTitle.setAlpha(androidxDatabindingViewDataBindingSafeUnboxConvertAlpha);
                this.mboundView4.setAlpha(oneMinusConvertAlpha);
                this.tvTitle.setAlpha(androidxDatabindingViewDataBindingSafeUnboxConvertAlpha);
            }
            containerHeader.setConvertAlpha(oneMinusConvertAlpha);
            this.mboundView4.setVisibility(convertAlphaLessThanOneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            // The same follow listener serves both the title button and the header's own follow
            // control.
            this.btnFollowTitle.setOnClickListener(onFollowClickListener);
            containerHeader.setOnFollowClickListener(onFollowClickListener);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            this.btnFollowTitle.setVisibility(showOthersAndConvertAlphaGreaterThanZeroViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            // The title button gets the unboxed state, while the header gets the boxed value and
            // may therefore receive null.
            this.btnFollowTitle.setState(androidxDatabindingViewDataBindingSafeUnboxFollowState);
            containerHeader.setFollowState(followState);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            containerHeader.setOnBackClickListener(onBackClickListener);
            this.mboundView5.setOnClickListener(onBackClickListener);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            containerHeader.setShowOthers(showOthers);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            // The username appears both in the header and as the toolbar title text.
            containerHeader.setUsername(username);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, username);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.fabInterestNo.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowTeamViewVISIBLEViewGONE);
            this.fabInterestYes.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowTeamViewVISIBLEViewGONE);
        }
        // Mask 0x300 means onMoreClickListener changed or a full refresh is due.
        if ((dirtyFlags & 0x300L) != 0) {

            this.mboundView4.setOnClickListener(onMoreClickListener);
        }
        // Runs the header's pending bindings on every pass, after the values passed to it above
        // have been set.
        executeBindingsOn(containerHeader);
    }
}
