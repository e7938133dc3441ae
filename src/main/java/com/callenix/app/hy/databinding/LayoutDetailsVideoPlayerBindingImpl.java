/*
 * Builds the video player binding by looking up its views by resource id rather than by binding
 * tags. A static table maps sixteen view ids to slots 1 through 16, mapBindings fills a 17-slot
 * array from the inflated root, and the private constructor hands the slots to the parent in the
 * order its fields expect. No variables or observed fields exist, so the dirty flag is set on
 * creation and cleared by executeBindings without touching any view.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.callenix.app.hy.R;

import moe.codeest.enviews.ENDownloadView;

public class LayoutDetailsVideoPlayerBindingImpl extends LayoutDetailsVideoPlayerBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view; each id listed here tells mapBindings which slot
        // receives that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surface_container, 1);
        sViewsWithIds.put(R.id.thumb, 2);
        sViewsWithIds.put(R.id.layout_bottom, 3);
        sViewsWithIds.put(R.id.start_bottom, 4);
        sViewsWithIds.put(com.callenix.peiwan.R.id.current, 5);
        sViewsWithIds.put(com.callenix.peiwan.R.id.progress, 6);
        sViewsWithIds.put(com.callenix.peiwan.R.id.total, 7);
        sViewsWithIds.put(R.id.fullscreen, 8);
        sViewsWithIds.put(R.id.back_tiny, 9);
        sViewsWithIds.put(R.id.layout_top, 10);
        sViewsWithIds.put(R.id.back, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.start_first, 13);
        sViewsWithIds.put(R.id.loading, 14);
        sViewsWithIds.put(R.id.small_close, 15);
        sViewsWithIds.put(R.id.lock_screen, 16);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LayoutDetailsVideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest slot index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutDetailsVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; the casts follow the parent's parameter
        // order, not slot order, so for example slot 11 feeds back and slot 9 feeds backTiny.
        super(bindingComponent, root, 0
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (TextView) bindings[5]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[10]
            , (ENDownloadView) bindings[14]
            , (ImageView) bindings[16]
            , (SeekBar) bindings[6]
            , (ImageView) bindings[15]
            , (ImageView) bindings[4]
            , (ImageView) bindings[13]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the other views are found through the id table, so their
        // tags are left as they are.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use.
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
        return variableSet;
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
    }
}
