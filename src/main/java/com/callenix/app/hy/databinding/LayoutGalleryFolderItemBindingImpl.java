/*
 * Drives a gallery folder item: it pushes the folder name, item count, cover image and list
 * position onto the item views, and forwards clicks on the item layout to the adapter. Each
 * setter, called directly or through setVariable, stores its value, sets one dirty bit under the
 * instance lock and requests a rebind. executeBindings takes and clears all bits at once and
 * updates only the views whose masks overlap them. The click callback reads the adapter at click
 * time, so a new adapter takes effect without any view being rebound.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

public class LayoutGalleryFolderItemBindingImpl extends LayoutGalleryFolderItemBinding implements com.callenix.app.hy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the bottom line view is found by id, at slot 4; slots 0 to 3 come from binding tags
        // and are cleared in the constructor.
        sViewsWithIds.put(R.id.gallery_item_bottom_line_view, 4);
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback9;

    public LayoutGalleryFolderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 matches slots 0 to 4 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutGalleryFolderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.callenix.app.libbase.widget.RatioImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.galleryItemFoldersLayout.setTag(null);
        this.galleryItemIv.setTag(null);
        this.galleryItemVideoCountTv.setTag(null);
        this.galleryItemVideoFolderNameTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 1);
        // The callback is created before invalidateAll because the pass it schedules attaches
        // mCallback9 to the item layout; its source id 1 is the only one this class receives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit and lies inside every mask tested in executeBindings
                // (0x20, 0x21, 0x22, 0x24, 0x28), so the first pass sets every bound view.
                mDirtyFlags = 0x20L;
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
        // Ids are checked in turn; an unrecognised id changes nothing and returns false.
        if (44 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (41 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (33 == variableId) {
            setFirstUrl((java.lang.String) variable);
        }
        else if (21 == variableId) {
            setNumber((java.lang.Integer) variable);
        }
        else if (31 == variableId) {
            setAdapter((com.callenix.app.hy.common.ui.adapter.GalleryFoldersAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setFirstUrl(@Nullable java.lang.String FirstUrl) {
        this.mFirstUrl = FirstUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setNumber(@Nullable java.lang.Integer Number) {
        this.mNumber = Number;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.callenix.app.hy.common.ui.adapter.GalleryFoldersAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x10 appears in no mask in executeBindings, so a new adapter rebinds no view;
            // the click callback picks it up on its own.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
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
        java.lang.Integer position = mPosition;
        java.lang.String name = mName;
        java.lang.String firstUrl = mFirstUrl;
        java.lang.Integer number = mNumber;
        com.callenix.app.hy.common.ui.adapter.GalleryFoldersAdapter adapter = mAdapter;
        // These defaults stay in place when the count bit is clear, and then the branch that reads
        // them is skipped too.
        int androidXDatabindingViewDataBindingSafeUnboxNumber = 0;
        java.lang.String stringValueOfAndroidXDatabindingViewDataBindingSafeUnboxNumber = null;

        // The count text is rebuilt only when number or the full-rebind bit changed. safeUnbox
        // turns a null Integer into 0, so a null count shows "0", and 12 shows "12".
        if ((dirtyFlags & 0x28L) != 0) {



                // read ViewDataBinding.safeUnbox(number)
                androidXDatabindingViewDataBindingSafeUnboxNumber = androidx.databinding.ViewDataBinding.safeUnbox(number);


                // read String.valueOf(ViewDataBinding.safeUnbox(number))
                stringValueOfAndroidXDatabindingViewDataBindingSafeUnboxNumber = String.valueOf(androidXDatabindingViewDataBindingSafeUnboxNumber);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is attached on full rebind only, and it needs no resetting when the
            // adapter changes because it delegates to whatever adapter is current.
            this.galleryItemFoldersLayout.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The position becomes the item layout's tag, replacing the null tag set in the
            // constructor; a null position clears it again.
            this.galleryItemFoldersLayout.setTag(position);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Example: setFirstUrl sets 0x4, and 0x4 & 0x24 is nonzero, so only the cover image
            // reloads while the name and count views stay untouched.
            com.callenix.app.hy.misc.util.DataBindingHelper.bindImage(this.galleryItemIv, firstUrl);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.galleryItemVideoCountTv, stringValueOfAndroidXDatabindingViewDataBindingSafeUnboxNumber);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.galleryItemVideoFolderNameTv, name);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // adapter
        com.callenix.app.hy.common.ui.adapter.GalleryFoldersAdapter adapter = mAdapter;



        // sourceId is not checked because mCallback9, created with id 1, is the only callback;
        // with a null adapter the click does nothing.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {
                adapter.onItemClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): name
        flag 2 (0x4L): firstUrl
        flag 3 (0x8L): number
        flag 4 (0x10L): adapter
        flag 5 (0x20L): null
    flag mapping end*/
}
