/*
 * Drives a gallery picker item: it loads the resource image, shows the duration text, shows the
 * bottom bar only for videos, and routes clicks on the frame and on the checkbox to two different
 * adapter methods. Setters set one dirty bit each and request a rebind. executeBindings swaps the
 * bits out under the lock and updates only the views whose masks overlap them. Both click
 * listeners share one callback method and are told apart by the source id each was created with.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutGalleryItemBindingImpl extends LayoutGalleryItemBinding implements com.callenix.app.hy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id lookup; all five slots come from binding tags.
        sViewsWithIds = null;
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    @NonNull
    private final android.view.View.OnClickListener mCallback11;

    public LayoutGalleryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count for indices 0 to 4, each of which the private constructor casts to
        // its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutGalleryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.callenix.app.libbase.widget.RatioImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.galleryItemBottomLayout.setTag(null);
        this.galleryItemCheckbox.setTag(null);
        this.galleryItemIv.setTag(null);
        this.galleryItemLayout.setTag(null);
        this.galleryItemVideoDurationTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 pick the case in _internalCallbackOnClick: 1 for the whole item
        // frame, 2 for the checkbox.
        mCallback11 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask tested in executeBindings, so the first pass after
                // construction sets visibility, listeners, image and duration.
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
        // Unknown ids return false without changing any field.
        if (44 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (73 == variableId) {
            setIsVideo((java.lang.Boolean) variable);
        }
        else if (58 == variableId) {
            setDuration((java.lang.String) variable);
        }
        else if (31 == variableId) {
            setAdapter((com.callenix.app.hy.common.ui.adapter.GalleryItemPickerAdapter) variable);
        }
        else if (26 == variableId) {
            setResourceUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    @Override
    public void setIsVideo(@Nullable java.lang.Boolean IsVideo) {
        this.mIsVideo = IsVideo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable java.lang.String Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.callenix.app.hy.common.ui.adapter.GalleryItemPickerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x8 appears in no mask in executeBindings, so a new adapter rebinds nothing; the
            // click callback reads mAdapter at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setResourceUrl(@Nullable java.lang.String ResourceUrl) {
        this.mResourceUrl = ResourceUrl;
        synchronized(this) {
            // Bit 0x10 is the one that triggers the image reload under mask 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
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
        java.lang.Boolean isVideo = mIsVideo;
        java.lang.String duration = mDuration;
        com.callenix.app.hy.common.ui.adapter.GalleryItemPickerAdapter adapter = mAdapter;
        java.lang.String resourceUrl = mResourceUrl;
        int isVideoViewVISIBLEViewGONE = 0;
        // The default 0 equals View.VISIBLE, but it is only applied under the same 0x22 check that
        // recomputes it first.
        boolean androidXDatabindingViewDataBindingSafeUnboxIsVideo = false;

        // Example: setIsVideo(null) sets 0x2; safeUnbox gives false, so the bottom bar gets
        // View.GONE, while setIsVideo(true) gives View.VISIBLE.
        if ((dirtyFlags & 0x22L) != 0) {



                // read ViewDataBinding.safeUnbox(isVideo)
                androidXDatabindingViewDataBindingSafeUnboxIsVideo = androidx.databinding.ViewDataBinding.safeUnbox(isVideo);
            if((dirtyFlags & 0x22L) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxIsVideo) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read ViewDataBinding.safeUnbox(isVideo) ? View.VISIBLE : View.GONE
                isVideoViewVISIBLEViewGONE = ((androidXDatabindingViewDataBindingSafeUnboxIsVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.galleryItemBottomLayout.setVisibility(isVideoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached on full rebind only; each delegates to the current adapter,
            // so changing the adapter needs no reattachment.
            this.galleryItemCheckbox.setOnClickListener(mCallback11);
            this.galleryItemLayout.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Example: setResourceUrl sets 0x10, and 0x10 & 0x30 is nonzero, so only the thumbnail
            // reloads through DataBindingHelper.bindImage.
            com.callenix.app.hy.misc.util.DataBindingHelper.bindImage(this.galleryItemIv, resourceUrl);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The duration text changes only on bit 0x4 or a full rebind; for example setDuration
            // alone gives 0x4 & 0x24, which is nonzero.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.galleryItemVideoDurationTv, duration);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // adapter
        com.callenix.app.hy.common.ui.adapter.GalleryItemPickerAdapter adapter = mAdapter;


        // Case 1 comes from mCallback10 on the item frame and case 2 from mCallback11 on the
        // checkbox; any other id does nothing, and a null adapter turns either click into a no-op.
        switch(sourceId) {
            case 1: {
                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {
                        adapter.onItemClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // adapter != null
                boolean adapterJavaLangObjectNull1 = (adapter) != (null);
                if (adapterJavaLangObjectNull1) {
                        adapter.onCheckBoxClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): isVideo
        flag 2 (0x4L): duration
        flag 3 (0x8L): adapter
        flag 4 (0x10L): resourceUrl
        flag 5 (0x20L): null
        flag 6 (0x40L): safeUnbox(isVideo) is false
        flag 7 (0x80L): safeUnbox(isVideo) is true
    flag mapping end*/
}
