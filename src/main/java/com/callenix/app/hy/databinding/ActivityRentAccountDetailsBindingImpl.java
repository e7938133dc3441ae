/*
 * Implements the details-screen binding by mapping the inflated views into an array of slots and
 * keeping a long of dirty bits. Values are written into views only when executeBindings runs. Each
 * setter stores its value, sets its bit and requests a rebind. executeBindings takes and clears
 * the bits under the lock, then applies only the groups whose masks match. Flag 3, set by
 * invalidateAll, is part of every mask, so a full invalidation rewrites everything. The included
 * content binding is watched as local field 0 and is executed at the end of every pass.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityRentAccountDetailsBindingImpl extends ActivityRentAccountDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seventeen slots in all; the include declared in slot 1's container is placed
        // in slot 6 with its own layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"layout_rent_account_details_content"},
            new int[] {6},
            new int[] {com.callenix.app.hy.R.layout.layout_rent_account_details_content});
        // Views that have ids but no binding expressions go to slots 7 to 16, so mapBindings can
        // find them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.callenix.app.cituan.R.id.app_bar, 7);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.toolbar_layout, 8);
        sViewsWithIds.put(com.callenix.app.hy.R.id.container_toolbar, 9);
        sViewsWithIds.put(com.callenix.peiwan.R.id.toolbar, 10);
        sViewsWithIds.put(com.callenix.app.hy.R.id.container_banner, 11);
        sViewsWithIds.put(com.callenix.app.hy.R.id.view_pager_top, 12);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_pager_indicator, 13);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_title, 14);
        sViewsWithIds.put(com.callenix.app.hy.R.id.container_bottom, 15);
        sViewsWithIds.put(com.callenix.app.hy.R.id.btn_rent, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Image buttons in slots 3 and 5; both receive the same back click listener.
     */
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.ImageButton mboundView5;

    /**
     * Resolves the root's hierarchy into 17 slots through mapBindings, then hands the array to the
     * private constructor.
     */
    public ActivityRentAccountDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 1 covers the included content binding, which is observed as local
     * field 0.
     */
    private ActivityRentAccountDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.Button) bindings[16]
            , (com.callenix.app.hy.misc.view.RatioFrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (com.callenix.app.hy.databinding.LayoutRentAccountDetailsContentBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        // Clears the binding tags from the mapped views that expressions write to.
        this.containerTitle.setTag(null);
        this.containerTitleTop.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation so that the first executeBindings applies every value.
        invalidateAll();
    }

    /**
     * Replaces the flags with flag 3 instead of OR-ing into them. It also invalidates the included
     * binding, so both are rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        containerContent.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or the included binding still has
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (containerContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by generated variable id. It returns false for ids this layout does not declare,
     * so the caller can tell the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (71 == variableId) {
            setConvertAlpha((Float) variable);
        }
        else if (63 == variableId) {
            setOnBackClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 1 and notifies property observers before scheduling. Several calls made before the
     * rebind collapse into a single pass that uses the last value.
     */
    @Override
    public void setConvertAlpha(@Nullable Float ConvertAlpha) {
        this.mConvertAlpha = ConvertAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setOnBackClickListener(@Nullable View.OnClickListener OnBackClickListener) {
        this.mOnBackClickListener = OnBackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding so that its lifecycle-aware observations follow
     * the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        containerContent.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the included binding, is observed; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContainerContent((com.callenix.app.hy.databinding.LayoutRentAccountDetailsContentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change (BR._all) marks flag 0 and returns true; other field ids are
     * ignored.
     */
    private boolean onChangeContainerContent(LayoutRentAccountDetailsContentBinding ContainerContent, int fieldId) {
        if (fieldId == com.callenix.app.hy.BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so a setter that runs
        // during this pass sets a fresh bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float convertAlpha = mConvertAlpha;
        // Starts at 0f so that a null alpha leaves containerTitle fully transparent.
        java.lang.Float convertAlphaConvertFloatToPrimitiveFloat = 0f;
        java.lang.Float convertAlphaFloat1 = null;
        android.view.View.OnClickListener onBackClickListener = mOnBackClickListener;

        // Mask 0xa means flag 1 or flag 3. The two title containers get complementary alphas: 0.3
        // gives containerTitle 0.3 and containerTitleTop 0.7, and null gives 0 and 1.
        if ((dirtyFlags & 0xaL) != 0) {
            if(convertAlpha != null) {
                convertAlphaConvertFloatToPrimitiveFloat = convertAlpha;
            }
            convertAlphaFloat1 = (1f) - (convertAlphaConvertFloatToPrimitiveFloat);
        }
        // Mask 0xc means flag 2 or flag 3. Both image buttons share the one listener, and a null
        // listener clears theirs.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView3.setOnClickListener(onBackClickListener);
            this.mboundView5.setOnClickListener(onBackClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The alphas are written only when the build SDK level reported by the binding is 11
            // or above.
            if(getBuildSdkInt() >= 11) {

                    this.containerTitle.setAlpha(convertAlphaConvertFloatToPrimitiveFloat);
                    this.containerTitleTop.setAlpha(convertAlphaFloat1);
            }
        }
        // The included binding is executed on every pass, whether or not flag 0 was set.
        executeBindingsOn(containerContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): containerContent
        flag 1 (0x2L): convertAlpha
        flag 2 (0x4L): onBackClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
