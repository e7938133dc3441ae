/*
 * Maps the video player layout's root RelativeLayout and its sixteen children with ids into the
 * base binding's fields. The static table numbers the ids 1 to 16 in layout order, and mapBindings
 * fills an array of 17 with the root at slot 0. The private constructor reorders those slots into
 * the superclass's alphabetical parameter list. Nothing is bound by expression, so rebinds only
 * clear the single dirty bit.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Implementation for layout_cloud_game_video_player: no variables, so it only holds the views.
 */
public class LayoutCloudGameVideoPlayerBindingImpl extends LayoutCloudGameVideoPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers follow layout order. surface_container is 1 and thumb is 2, even though
        // the superclass expects them near the end of its parameters.
        sViewsWithIds.put(R.id.surface_container, 1);
        sViewsWithIds.put(R.id.thumb, 2);
        sViewsWithIds.put(R.id.layout_top, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.layout_bottom, 6);
        sViewsWithIds.put(R.id.start_bottom, 7);
        sViewsWithIds.put(R.id.current, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.total, 10);
        sViewsWithIds.put(R.id.fullscreen, 11);
        sViewsWithIds.put(R.id.back_tiny, 12);
        sViewsWithIds.put(R.id.start_first, 13);
        sViewsWithIds.put(R.id.loading, 14);
        sViewsWithIds.put(R.id.small_close, 15);
        // lock_screen takes the highest slot, 16, which is why the array size below is 17.
        sViewsWithIds.put(R.id.lock_screen, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutCloudGameVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots cover the root plus the sixteen ids; slot numbers must stay below this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutCloudGameVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's alphabetical order. For example, back comes first
        // from bindings[4], backTiny second from bindings[12], and current third from bindings[8].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (moe.codeest.enviews.ENDownloadView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the root RelativeLayout, separate from the two RelativeLayouts with ids in
        // slots 1 and 2.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so later lookups on it find the same instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the lone full-rebind bit, replacing the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id as handled although this layout stores no variables.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so the result is always false and no change forces a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The pass only resets the mask, so the views keep whatever state other code gave
            // them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
