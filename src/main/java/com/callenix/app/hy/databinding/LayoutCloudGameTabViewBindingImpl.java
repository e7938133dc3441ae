/*
 * Applies the two tab variables to the layout. selected drives the root FrameLayout's selected
 * state, and video drives whether an unnamed ImageView in slot 1 is shown or removed from layout.
 * Each setter stores its value, sets its own dirty bit and requests a rebind. executeBindings then
 * takes the whole mask under the lock and updates only the views whose bits, or the full-rebind
 * bit 0x4, are set. The constructor sets 0x4 so the first pass writes both views even before any
 * setter is called.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.BR;
import com.callenix.app.hy.R;

/**
 * Implementation for layout_cloud_game_tab_view: its variables are bound in executeBindings below.
 */
public class LayoutCloudGameTabViewBindingImpl extends LayoutCloudGameTabViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 goes to iv_pic because slot 1 belongs to the ImageView without an id, which
        // mapBindings finds by its layout tag.
        sViewsWithIds.put(R.id.iv_pic, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    // Takes the root views as an array, as the mapper passes them (it wraps a single root).
    public LayoutCloudGameTabViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three slots: the root at 0, the tagged ImageView at 1 and iv_pic at 2.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private LayoutCloudGameTabViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root; the array form matters only to mapBindings and
        // setRootTag.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on each root, so later lookups on the view find it.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; selected owns 0x1 and video owns 0x2, as listed at
                // the end of the class.
                mDirtyFlags = 0x4L;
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
        // Ids other than BR.selected and BR.video fall through and return false, so a caller can
        // tell the variable does not exist in this layout.
        if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (BR.video == variableId) {
            // The cast to Boolean throws ClassCastException if a non-Boolean object is passed for
            // this id.
            setVideo((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        // The field is written before the bit is set, so a rebind that sees the bit also reads the
        // new value.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the selected property changed; the view
        // itself is updated later in executeBindings.
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setVideo(@Nullable java.lang.Boolean Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read after the lock is released, so a setter running now may give newer
        // values than the flags show.
        java.lang.Boolean selected = mSelected;
        java.lang.Boolean video = mVideo;
        // 0x5 is the selected bit 0x1 or-ed with the full-rebind bit 0x4. For example, a mask of
        // 0x2 from setVideo alone gives 0x2 & 0x5 = 0, so the selected state is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setSelected(androidx.databinding.ViewDataBinding.safeUnbox(selected));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // safeUnbox turns null into false, so setVideo(null) leaves mask 0x2, which passes the
            // 0x6 test and hides the view with GONE.
            this.mboundView1.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(video) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): video
        flag 2 (0x4L): null
    flag mapping end*/
}
