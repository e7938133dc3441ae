/*
 * Concrete binding that connects five clickable views of the activity_select_video_image layout to
 * a SimpleGalleryActivity handler. The constructor maps nine views, creates one OnClickListener
 * per clickable view with source ids 1 to 5, and schedules a first binding pass that attaches
 * them. Every click lands in _internalCallbackOnClick, which switches on the source id and calls
 * the handler method for that view. Because mHandler is read at click time, a handler set later
 * still receives clicks. Nothing is observed, so only setHandler and invalidateAll mark the
 * binding dirty.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.cituan.R;
import com.callenix.app.hy.generated.callback.OnClickListener;

public class ActivitySelectVideoImageBindingImpl extends ActivitySelectVideoImageBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three views found by id in slots 6 to 8: the main list, the folder container and the
        // folder list. None of them gets a listener.
        sViewsWithIds.put(R.id.select_video_image_recycler_view, 6);
        sViewsWithIds.put(R.id.select_video_image_folders_layout, 7);
        sViewsWithIds.put(R.id.select_video_image_folders_recycler_view, 8);
    }
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ActivitySelectVideoImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySelectVideoImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.selectVideoImageBottomBtn.setTag(null);
        this.selectVideoImageCancelBtn.setTag(null);
        this.selectVideoImageFoldersBgView.setTag(null);
        this.selectVideoImageLayout.setTag(null);
        this.selectVideoImageNextStepBtn.setTag(null);
        this.selectVideoImageTitleTv.setTag(null);
        setRootTag(root);
        // Source ids are 1 cancel text, 2 title text, 3 bottom image, 4 next-step text and 5
        // folders background, matching the setOnClickListener calls in executeBindings.
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so a pass after invalidateAll
                // re-attaches all five listeners.
                mDirtyFlags = 0x2L;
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
        // Only id 12, the id notified by setHandler, is accepted; any other id returns false.
        if (12 == variableId) {
            setHandler((com.callenix.app.hy.common.ui.SimpleGalleryActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.callenix.app.hy.common.ui.SimpleGalleryActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is not in the 0x2 mask, so a new handler triggers a pass that changes no
            // view. Clicks still pick up the new handler because the callback reads mHandler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered (count 0), so no field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.callenix.app.hy.common.ui.SimpleGalleryActivity handler = mHandler;
        // Example: the first pass has dirtyFlags 0x2 and attaches all listeners; a later pass with
        // only 0x1 skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.selectVideoImageBottomBtn.setOnClickListener(mCallback3);
            this.selectVideoImageCancelBtn.setOnClickListener(mCallback1);
            this.selectVideoImageFoldersBgView.setOnClickListener(mCallback5);
            this.selectVideoImageNextStepBtn.setOnClickListener(mCallback4);
            this.selectVideoImageTitleTv.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.callenix.app.hy.common.ui.SimpleGalleryActivity handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull1 = false;
        // handler != null
        boolean handlerJavaLangObjectNull2 = false;
        // handler != null
        boolean handlerJavaLangObjectNull3 = false;
        // handler != null
        boolean handlerJavaLangObjectNull4 = false;



        // Ids 2 and 3, from the title text and the bottom image, both lead to onFoldersBtnClick.
        // An id outside 1 to 5 matches no case, and a missing handler turns any click into a
        // no-op.
        switch(sourceId) {
            case 5: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    // Source 5 is the folders background view.
                    handler.onBgBtnClick();
                }
                break;
            }
            case 3: {

                handlerJavaLangObjectNull1 = (handler) != (null);
                if (handlerJavaLangObjectNull1) {




                    handler.onFoldersBtnClick();
                }
                break;
            }
            case 4: {

                handlerJavaLangObjectNull2 = (handler) != (null);
                if (handlerJavaLangObjectNull2) {




                    // Source 4 is the next-step text.
                    handler.onNextStepBtnClick();
                }
                break;
            }
            case 1: {

                handlerJavaLangObjectNull3 = (handler) != (null);
                if (handlerJavaLangObjectNull3) {




                    // Source 1 is the cancel text.
                    handler.onCancelBtnClick();
                }
                break;
            }
            case 2: {

                handlerJavaLangObjectNull4 = (handler) != (null);
                if (handlerJavaLangObjectNull4) {




                    handler.onFoldersBtnClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
