/*
 * Implements the list-screen binding with three dirty bits: filter id, listener, and full
 * invalidation. Setters store a value, set a bit and ask for a rebind. When executeBindings runs,
 * it takes and clears the bits. If the filter id or a full invalidation is pending, it recomputes
 * the text colours and arrow drawables. If the listener or a full invalidation is pending, it
 * reattaches the shared listener. Filter ids 1, 2 and 3 highlight the game, server and sort
 * entries respectively; any other value, null included, leaves all three dark gray with a down
 * arrow. There are no includes and no observed fields.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityRentAccountListBindingImpl extends ActivityRentAccountListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings works only from the id table and the
        // layout's own views.
        sIncludes = null;
        // Views that have ids but no expressions take slots 10 to 13; the views driven by
        // expressions fill slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_title, 10);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.btn_back, 11);
        sViewsWithIds.put(com.callenix.app.hy.R.id.refresh_account, 12);
        sViewsWithIds.put(com.callenix.app.hy.R.id.recycler_account, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Resolves 14 slots from the root and passes them to the private constructor.
     */
    public ActivityRentAccountListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count is 0 because nothing in this layout is observed, which is why
     * onFieldChange always returns false.
     */
    private ActivityRentAccountListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[11]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags on the views that an expression writes to, once they have been
        // mapped.
        this.btnGame.setTag(null);
        this.btnServer.setTag(null);
        this.btnSort.setTag(null);
        this.ivArrowGame.setTag(null);
        this.ivArrowServer.setTag(null);
        this.ivArrowSort.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGame.setTag(null);
        this.tvServer.setTag(null);
        this.tvSort.setTag(null);
        setRootTag(root);
        // Triggers the first full pass so that every colour, drawable and listener is set once.
        invalidateAll();
    }

    /**
     * Overwrites the flags with flag 2 alone. That bit belongs to both masks 0x5 and 0x6, so the
     * next pass writes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit remains; there is no included binding to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for the two variable ids this layout declares and false for any other,
     * leaving that value ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setFilterId((Integer) variable);
        }
        else if (70 == variableId) {
            setOnFilterClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0 and notifies observers of the property; only the colour and drawable group is
     * recomputed for it.
     */
    @Override
    public void setFilterId(@Nullable Integer FilterId) {
        this.mFilterId = FilterId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Sets flag 1; the new listener reaches the views only when executeBindings runs.
     */
    @Override
    public void setOnFilterClickListener(@Nullable View.OnClickListener OnFilterClickListener) {
        this.mOnFilterClickListener = OnFilterClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so only the setters and invalidateAll can mark this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the shared flags and clears them under the lock, so bits set during
        // the pass wait for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer filterId = mFilterId;
        // These defaults only stand when the filter group is skipped, and in that case the writing
        // block below is skipped too.
        boolean filterIdBoolean3False = false;
        int tvServerAndroidColorColorTextDarkGrayTvServerAndroidColorColorTextPink = 0;
        android.graphics.drawable.Drawable ivArrowGameAndroidDrawableArrowDownBlackIvArrowGameAndroidDrawableArrowUpPink = null;
        boolean filterIdBoolean2False = false;
        int tvGameAndroidColorColorTextDarkGrayTvGameAndroidColorColorTextPink = 0;
        android.graphics.drawable.Drawable ivArrowServerAndroidDrawableArrowDownBlackIvArrowServerAndroidDrawableArrowUpPink = null;
        boolean filterIdBoolean1False = false;
        int tvSortAndroidColorColorTextDarkGrayTvSortAndroidColorColorTextPink = 0;
        android.graphics.drawable.Drawable ivArrowSortAndroidDrawableArrowDownBlackIvArrowSortAndroidDrawableArrowUpPink = null;
        android.view.View.OnClickListener onFilterClickListener = mOnFilterClickListener;

        // Mask 0x5 means flag 0 or flag 2. safeUnbox turns a null id into 0, which matches none of
        // 1, 2 or 3.
        if ((dirtyFlags & 0x5L) != 0) {


                // read filterId == 3
                filterIdBoolean3False = (ViewDataBinding.safeUnbox(filterId)) == (3);
                // read filterId == 1
                filterIdBoolean2False = (ViewDataBinding.safeUnbox(filterId)) == (1);
                // read filterId == 2
                filterIdBoolean1False = (ViewDataBinding.safeUnbox(filterId)) == (2);
            if((dirtyFlags & 0x5L) != 0) {
                if(filterIdBoolean3False) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(filterIdBoolean2False) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(filterIdBoolean1False) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }


                // read filterId == 1 ? @color/colorTextPink : @color/colorTextDarkGray
                tvGameAndroidColorColorTextDarkGrayTvGameAndroidColorColorTextPink = ((filterIdBoolean2False) ? (getColorFromResource(tvGame, com.callenix.app.hy.R.color.colorTextPink)) : (getColorFromResource(tvGame, com.callenix.app.hy.R.color.colorTextDarkGray)));
                // read filterId == 2 ? @color/colorTextPink : @color/colorTextDarkGray
                tvServerAndroidColorColorTextDarkGrayTvServerAndroidColorColorTextPink = ((filterIdBoolean1False) ? (getColorFromResource(tvServer, com.callenix.app.hy.R.color.colorTextPink)) : (getColorFromResource(tvServer, com.callenix.app.hy.R.color.colorTextDarkGray)));
                // read filterId == 3 ? @color/colorTextPink : @color/colorTextDarkGray
                tvSortAndroidColorColorTextDarkGrayTvSortAndroidColorColorTextPink = ((filterIdBoolean3False) ? (getColorFromResource(tvSort, com.callenix.app.hy.R.color.colorTextPink)) : (getColorFromResource(tvSort, com.callenix.app.hy.R.color.colorTextDarkGray)));
                // read filterId == 1 ? @drawable/arrow_up_pink : @drawable/arrow_down_black
                ivArrowGameAndroidDrawableArrowDownBlackIvArrowGameAndroidDrawableArrowUpPink = ((filterIdBoolean2False) ? (getDrawableFromResource(ivArrowGame, com.callenix.app.hy.R.drawable.arrow_up_pink)) : (getDrawableFromResource(ivArrowGame, com.callenix.app.hy.R.drawable.arrow_down_black)));
                // read filterId == 2 ? @drawable/arrow_up_pink : @drawable/arrow_down_black
                ivArrowServerAndroidDrawableArrowDownBlackIvArrowServerAndroidDrawableArrowUpPink = ((filterIdBoolean1False) ? (getDrawableFromResource(ivArrowServer, com.callenix.app.hy.R.drawable.arrow_up_pink)) : (getDrawableFromResource(ivArrowServer, com.callenix.app.hy.R.drawable.arrow_down_black)));
                // read filterId == 3 ? @drawable/arrow_up_pink : @drawable/arrow_down_black
                ivArrowSortAndroidDrawableArrowDownBlackIvArrowSortAndroidDrawableArrowUpPink = ((filterIdBoolean3False) ? (getDrawableFromResource(ivArrowSort, com.callenix.app.hy.R.drawable.arrow_up_pink)) : (getDrawableFromResource(ivArrowSort, com.callenix.app.hy.R.drawable.arrow_down_black)));
        }
        // Mask 0x6 means flag 1 or flag 2. The one listener goes to all three clickable views, and
        // null removes their click handling.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnGame.setOnClickListener(onFilterClickListener);
            this.btnServer.setOnClickListener(onFilterClickListener);
            this.btnSort.setOnClickListener(onFilterClickListener);
        }
        // Uses the same mask as the computation above, so every value written here was computed in
        // this pass. For example, filter id 2 gives tvServer the pink colour and ivArrowServer the
        // up pink arrow, while game and sort get dark gray text and the down black arrow.
        if ((dirtyFlags & 0x5L) != 0) {

            // Sets the drawables through data binding's ImageView adapter rather than by calling
            // the view directly.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivArrowGame, ivArrowGameAndroidDrawableArrowDownBlackIvArrowGameAndroidDrawableArrowUpPink);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivArrowServer, ivArrowServerAndroidDrawableArrowDownBlackIvArrowServerAndroidDrawableArrowUpPink);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivArrowSort, ivArrowSortAndroidDrawableArrowDownBlackIvArrowSortAndroidDrawableArrowUpPink);
                this.tvGame.setTextColor(tvGameAndroidColorColorTextDarkGrayTvGameAndroidColorColorTextPink);
                this.tvServer.setTextColor(tvServerAndroidColorColorTextDarkGrayTvServerAndroidColorColorTextPink);
                this.tvSort.setTextColor(tvSortAndroidColorColorTextDarkGrayTvSortAndroidColorColorTextPink);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterId
        flag 1 (0x2L): onFilterClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
