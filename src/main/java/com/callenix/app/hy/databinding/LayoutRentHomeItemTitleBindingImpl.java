/*
 * Connects the title layout's views to the two variables and keeps them in step. Each setter
 * stores its value, sets one bit in mDirtyFlags and schedules a rebind. executeBindings later
 * takes and clears the flags under the lock and updates only the views whose bits are set. The
 * "more" text view's visibility follows showMoreBtn and its click listener follows
 * onMoreClickListener. The constructor calls invalidateAll, so the first pass writes both.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binds a section title of the rent home list.
 */
public class LayoutRentHomeItemTitleBindingImpl extends LayoutRentHomeItemTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: iv_icon to 2 and tv_title to 3. Slots 0
        // and 1 are the root and the bound text view, so mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutRentHomeItemTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutRentHomeItemTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to locate this view during mapping.
        this.mboundView0.setTag(null);
        // The bound text view has no public field and is only written in executeBindings.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so the root can be traced back to it later.
        setRootTag(root);
        // Forces a full first pass; without it the text view would keep its layout defaults until
        // a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and lies in both masks 0x5 and 0x6, so the next pass
                // sets visibility and listener even if neither variable changed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, from a setter or invalidateAll until executeBindings
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a generic variable by id: 13 to showMoreBtn and 60 to the listener. Any other id
        // stores nothing and returns false, and a value of the wrong type throws
        // ClassCastException.
        if (13 == variableId) {
            setShowMoreBtn((java.lang.Boolean) variable);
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
    public void setShowMoreBtn(@Nullable java.lang.Boolean ShowMoreBtn) {
        this.mShowMoreBtn = ShowMoreBtn;
        synchronized(this) {
            // Bit 0x1 marks showMoreBtn; ORing keeps bits already pending from the other setter or
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property observers that id 13 changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setOnMoreClickListener(@Nullable android.view.View.OnClickListener OnMoreClickListener) {
        this.mOnMoreClickListener = OnMoreClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setter that runs during this
            // pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showMoreBtn = mShowMoreBtn;
        android.view.View.OnClickListener onMoreClickListener = mOnMoreClickListener;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowMoreBtn = false;

        // Example: setShowMoreBtn(null) sets 0x1. Since 0x1 & 0x5 is nonzero, safeUnbox turns null
        // into false and the view becomes GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(showMoreBtn)
                androidxDatabindingViewDataBindingSafeUnboxShowMoreBtn = androidx.databinding.ViewDataBinding.safeUnbox(showMoreBtn);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowMoreBtn ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Example: a lone setShowMoreBtn leaves flags at 0x1, and 0x1 & 0x6 is zero, so the
        // listener is not reassigned.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setOnClickListener(onMoreClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showMoreBtn
        flag 1 (0x2L): onMoreClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
