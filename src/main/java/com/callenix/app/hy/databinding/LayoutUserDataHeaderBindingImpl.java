/*
 * Pushes six header variables into the user data header views. The follow listener, the follow
 * state and showOthers go to the follow button, username goes to the username text, and
 * convertAlpha sets the root's alpha. Five of the setters each set their own bit in mDirtyFlags
 * under the object lock, notify observers and request a rebind; setOnBackClickListener only stores
 * its value. executeBindings snapshots and clears the bits, unboxes nullable values to false, 0 or
 * 0f, and updates only the views whose bits are set. The 0x40 bit from invalidateAll appears in
 * every mask, so the first pass writes all bound views.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenix.app.hy.R;

public class LayoutUserDataHeaderBindingImpl extends LayoutUserDataHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 9 of the mapped array come from these ids; slots 0 to 2 (the root, the username
     * text and the follow button) are found by their layout tags, which the constructor then
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_concern_num, 4);
        sViewsWithIds.put(R.id.tv_concern_label, 5);
        sViewsWithIds.put(R.id.divider_concern, 6);
        sViewsWithIds.put(R.id.tv_fans_num, 7);
        sViewsWithIds.put(R.id.tv_fans_label, 8);
        sViewsWithIds.put(R.id.tv_sign, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutUserDataHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size and covers slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutUserDataHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor; the 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (com.callenix.app.hy.misc.view.FollowButton) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used on the three tagged views.
        this.btnFollowHeader.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        // Without this first bind the views would keep their layout defaults until some setter
        // ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in every mask that executeBindings tests (0x41, 0x42, 0x44,
                // 0x48, 0x50), so it alone forces a full pass.
                mDirtyFlags = 0x40L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged; id 63 reaches
        // setOnBackClickListener, which schedules nothing. Unknown ids return false, and a value
        // of the wrong type throws ClassCastException.
        if (17 == variableId) {
            setOnFollowClickListener((android.view.View.OnClickListener) variable);
        }
        else if (67 == variableId) {
            setFollowState((Integer) variable);
        }
        else if (79 == variableId) {
            setUsername((String) variable);
        }
        else if (71 == variableId) {
            setConvertAlpha((Float) variable);
        }
        else if (27 == variableId) {
            setShowOthers((Boolean) variable);
        }
        else if (63 == variableId) {
            setOnBackClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnFollowClickListener(@Nullable android.view.View.OnClickListener OnFollowClickListener) {
        this.mOnFollowClickListener = OnFollowClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setFollowState(@Nullable Integer FollowState) {
        this.mFollowState = FollowState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public void setUsername(@Nullable String Username) {
        this.mUsername = Username;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public void setConvertAlpha(@Nullable Float ConvertAlpha) {
        this.mConvertAlpha = ConvertAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setShowOthers(@Nullable Boolean ShowOthers) {
        this.mShowOthers = ShowOthers;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setOnBackClickListener(@Nullable android.view.View.OnClickListener OnBackClickListener) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so calling this
        // alone does not update any view.
        this.mOnBackClickListener = OnBackClickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter running during the
            // view updates leaves new bits and a new rebind request behind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onFollowClickListener = mOnFollowClickListener;
        java.lang.Integer followState = mFollowState;
        java.lang.String username = mUsername;
        java.lang.Float convertAlpha = mConvertAlpha;
        java.lang.Boolean showOthers = mShowOthers;

        int androidxDatabindingViewDataBindingSafeUnboxFollowState = 0;
        int showOthersViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowOthers = false;
        float androidxDatabindingViewDataBindingSafeUnboxConvertAlpha1 = 0f;

        // A null followState unboxes to 0, which is then passed to setState.
        if ((dirtyFlags & 0x42L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(followState)
                    androidxDatabindingViewDataBindingSafeUnboxFollowState = androidx.databinding.ViewDataBinding.safeUnbox(followState);
        }
        // A null convertAlpha unboxes to 0f, which leaves the root fully transparent.
        if ((dirtyFlags & 0x48L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(convertAlpha)
                    androidxDatabindingViewDataBindingSafeUnboxConvertAlpha1 = androidx.databinding.ViewDataBinding.safeUnbox(convertAlpha);
        }
        // Example: setShowOthers(true) sets 0x10, and 0x10 & 0x50 is nonzero, so this block yields
        // VISIBLE; the other masks give zero, so the listener, state, alpha and username stay as
        // they were. A null showOthers unboxes to false and hides the button with GONE.
        if ((dirtyFlags & 0x50L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(showOthers)
                    androidxDatabindingViewDataBindingSafeUnboxShowOthers = androidx.databinding.ViewDataBinding.safeUnbox(showOthers);
                if((dirtyFlags & 0x50L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxShowOthers) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            showOthersViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowOthers) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x41L) != 0) {

            this.btnFollowHeader.setOnClickListener(onFollowClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.btnFollowHeader.setVisibility(showOthersViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.btnFollowHeader.setState(androidxDatabindingViewDataBindingSafeUnboxFollowState);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // setAlpha is available only from API 11.
            if(getBuildSdkInt() >= 11) {

                this.mboundView0.setAlpha(androidxDatabindingViewDataBindingSafeUnboxConvertAlpha1);
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // The adapter compares the new text with the current text and skips the update when
            // the content is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, username);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onFollowClickListener
        flag 1 (0x2L): followState
        flag 2 (0x4L): username
        flag 3 (0x8L): convertAlpha
        flag 4 (0x10L): showOthers
        flag 6 (0x40L): null
        flag 7 (0x80L): GONE
        flag 8 (0x100L): VISIBLE
    flag mapping end*/
}
