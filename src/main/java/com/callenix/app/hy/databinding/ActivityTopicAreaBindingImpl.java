/*
 * Connects the topic-area screen's views and two included header layouts to seven bindable values,
 * and pushes value changes into the views and into the included bindings. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock, then updates only the views whose mask matches a set bit. The two
 * included bindings share this binding's lifecycle owner and its invalidation, and their own
 * changes set bits 0x1 and 0x2 through onFieldChange.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityTopicAreaBindingImpl extends ActivityTopicAreaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout is mapped into 13 slots. Slot 1 (appBar) hosts the float header include at
        // slot 6, and slot 2 (toolbarLayout) hosts the list header include at slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_topic_float_header"},
            new int[] {6},
            new int[] {com.callenix.app.hy.R.layout.layout_topic_float_header});
        sIncludes.setIncludes(2, 
            new String[] {"layout_topic_lv_header"},
            new int[] {5},
            new int[] {com.callenix.app.hy.R.layout.layout_topic_lv_header});
        // Views located by resource id are each given a slot from 7 to 12. They are passed to the
        // base class as fields, but no binding expression writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.callenix.app.hy.R.id.coordinator_layout, 7);
        sViewsWithIds.put(com.callenix.app.hy.R.id.container_toolbar, 8);
        sViewsWithIds.put(com.callenix.peiwan.R.id.toolbar, 9);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.container_title, 10);
        sViewsWithIds.put(com.callenix.app.hy.R.id.tv_title, 11);
        sViewsWithIds.put(com.callenix.app.hy.R.id.view_pager_topic, 12);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    // status bit map
    private long mDirtyFlags = -1L;

    public ActivityTopicAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the 13-slot array, using the include and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityTopicAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the two included bindings, which reach onFieldChange as
        // ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.view.View) bindings[4]
            , (com.callenix.app.hy.databinding.LayoutTopicFloatHeaderBinding) bindings[6]
            , (com.callenix.app.hy.databinding.LayoutTopicLvHeaderBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        // Clears the tags used to locate these views during mapping, so the tags are free again.
        this.appBar.setTag(null);
        this.btnBack.setTag(null);
        this.btnPublish.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarLayout.setTag(null);
        // Stores this binding on the root view, so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 0x200 alone is enough, because every mask tested in executeBindings contains
        // 0x200.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The included bindings are invalidated as well, so their own views also refresh on the
        // next pass.
        containerHeader.invalidateAll();
        containerContentTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending change counts here even if only one of the includes below is dirty,
            // because executeBindings also runs those includes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (containerHeader.hasPendingBindings()) {
            return true;
        }
        if (containerContentTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch casts the value to the setter's type, so a value of the wrong type throws
        // ClassCastException. An unknown id sets nothing and returns false.
        if (75 == variableId) {
            setHeaderConvertAlpha((java.lang.Float) variable);
        }
        else if (57 == variableId) {
            setShowMatch((java.lang.Boolean) variable);
        }
        else if (63 == variableId) {
            setOnBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (18 == variableId) {
            setDynamicWidgetAlpha((java.lang.Float) variable);
        }
        else if (54 == variableId) {
            setShowDynamic((java.lang.Boolean) variable);
        }
        else if (23 == variableId) {
            setShowChatRoom((java.lang.Boolean) variable);
        }
        else if (71 == variableId) {
            setConvertAlpha((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its own dirty bit under the lock,
     * notify observers of that variable id, then schedule a rebind. Here 0x4 stands for
     * headerConvertAlpha.
     */
    public void setHeaderConvertAlpha(@Nullable java.lang.Float HeaderConvertAlpha) {
        this.mHeaderConvertAlpha = HeaderConvertAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public void setShowMatch(@Nullable java.lang.Boolean ShowMatch) {
        this.mShowMatch = ShowMatch;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setOnBackClickListener(@Nullable android.view.View.OnClickListener OnBackClickListener) {
        this.mOnBackClickListener = OnBackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setDynamicWidgetAlpha(@Nullable java.lang.Float DynamicWidgetAlpha) {
        this.mDynamicWidgetAlpha = DynamicWidgetAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setShowDynamic(@Nullable java.lang.Boolean ShowDynamic) {
        this.mShowDynamic = ShowDynamic;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setShowChatRoom(@Nullable java.lang.Boolean ShowChatRoom) {
        this.mShowChatRoom = ShowChatRoom;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setConvertAlpha(@Nullable java.lang.Float ConvertAlpha) {
        this.mConvertAlpha = ConvertAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to both includes, so any observation they do follows
        // the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        containerHeader.setLifecycleOwner(lifecycleOwner);
        containerContentTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cast decides the meaning of each id: 0 is containerContentTitle and 1 is
        // containerHeader. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerContentTitle((com.callenix.app.hy.databinding.LayoutTopicFloatHeaderBinding) object, fieldId);
            case 1 :
                return onChangeContainerHeader((com.callenix.app.hy.databinding.LayoutTopicLvHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerContentTitle(com.callenix.app.hy.databinding.LayoutTopicFloatHeaderBinding ContainerContentTitle, int fieldId) {
        // Only field id 0 marks this binding dirty and returns true. Other field ids of the
        // included binding are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerHeader(com.callenix.app.hy.databinding.LayoutTopicLvHeaderBinding ContainerHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit for the next pass, and that bit is not wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float headerConvertAlpha = mHeaderConvertAlpha;
        java.lang.Boolean showMatch = mShowMatch;
        android.view.View.OnClickListener onBackClickListener = mOnBackClickListener;
        java.lang.Float dynamicWidgetAlpha = mDynamicWidgetAlpha;
        java.lang.Boolean showDynamic = mShowDynamic;
        java.lang.Boolean showChatRoom = mShowChatRoom;
        java.lang.Float convertAlpha = mConvertAlpha;
        // These locals keep their defaults of 0 or false unless the mask of their block matches.
        // They are then only used by blocks with the same mask.
        float dynamicWidgetAlpha1 = 0.0f;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowDynamic = false;
        boolean showDynamicAndDynamicWidgetAlphaDbGt0F = false;
        int showDynamicAndDynamicWidgetAlphaDbGt0FVisibleInt0View8 = 0;
        float androidxDatabindingViewDataBindingSafeUnboxDynamicWidgetAlpha = 0.0f;
        boolean androidxDatabindingViewDataBindingSafeUnboxDynamicWidgetAlphaDbGt0F = false;

        // 0x220 means dynamicWidgetAlpha changed or a full refresh is pending. safeUnbox turns
        // null into 0f.
        if ((dirtyFlags & 0x220L) != 0) {



                // read ViewDataBinding.safeUnbox(dynamicWidgetAlpha)
                dynamicWidgetAlpha1 = ViewDataBinding.safeUnbox(dynamicWidgetAlpha);
        }
        // 0x260 adds showDynamic to the 0x220 case, since both feed btnPublish's visibility.
        // safeUnbox turns null into false, and the result picks branch bit 0x800 for true or 0x400
        // for false.
        if ((dirtyFlags & 0x260L) != 0) {



                // read ViewDataBinding.safeUnbox(showDynamic)
                androidxDatabindingViewDataBindingSafeUnboxShowDynamic = ViewDataBinding.safeUnbox(showDynamic);
            if((dirtyFlags & 0x260L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowDynamic) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // The alpha is compared with 0 only on the true branch. When showDynamic is false, the
        // comparison result stays false without reading the alpha.
        if ((dirtyFlags & 0x800L) != 0) {


                // read ViewDataBinding.safeUnbox(dynamicWidgetAlpha)
                androidxDatabindingViewDataBindingSafeUnboxDynamicWidgetAlpha = ViewDataBinding.safeUnbox(dynamicWidgetAlpha);


                // read ViewDataBinding.safeUnbox(dynamicWidgetAlpha) > 0
                androidxDatabindingViewDataBindingSafeUnboxDynamicWidgetAlphaDbGt0F = ((androidxDatabindingViewDataBindingSafeUnboxDynamicWidgetAlpha) > (0.0f));
        }
        if ((dirtyFlags & 0x260L) != 0) {

                // read ViewDataBinding.safeUnbox(showDynamic) && dynamicWidgetAlpha > 0
                showDynamicAndDynamicWidgetAlphaDbGt0F = ((androidxDatabindingViewDataBindingSafeUnboxShowDynamic) ? (androidxDatabindingViewDataBindingSafeUnboxDynamicWidgetAlphaDbGt0F) : (false));
            if((dirtyFlags & 0x260L) != 0) {
                if(showDynamicAndDynamicWidgetAlphaDbGt0F) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read ViewDataBinding.safeUnbox(showDynamic) && dynamicWidgetAlpha > 0 ? View.VISIBLE : View.GONE
                showDynamicAndDynamicWidgetAlphaDbGt0FVisibleInt0View8 = ((showDynamicAndDynamicWidgetAlphaDbGt0F) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x220L) != 0) {

            // View.setAlpha exists only from API 11 on, so older builds skip it. The included
            // binding still receives the raw Float, null included.
            if (getBuildSdkInt() >= 11) {
                this.btnPublish.setAlpha(dynamicWidgetAlpha1);
            }
            this.containerContentTitle.setDynamicWidgetAlpha(dynamicWidgetAlpha);
        }
        // 0x210 means the back listener changed or a full refresh is pending. A null listener
        // clears the click handler.
        if ((dirtyFlags & 0x210L) != 0) {

            this.btnBack.setOnClickListener(onBackClickListener);
        }
        if ((dirtyFlags & 0x260L) != 0) {

            this.btnPublish.setVisibility(showDynamicAndDynamicWidgetAlphaDbGt0FVisibleInt0View8);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            this.containerContentTitle.setHeaderConvertAlpha(headerConvertAlpha);
        }
        // showChatRoom is the only value pushed into both includes.
        if ((dirtyFlags & 0x280L) != 0) {

            this.containerContentTitle.setShowChatRoom(showChatRoom);
            this.containerHeader.setShowChatRoom(showChatRoom);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.containerContentTitle.setShowDynamic(showDynamic);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.containerContentTitle.setShowMatch(showMatch);
        }
        // 0x300 means convertAlpha changed or a full refresh is pending. It only goes to the list
        // header include.
        if ((dirtyFlags & 0x300L) != 0) {

            this.containerHeader.setConvertAlpha(convertAlpha);
        }
        // The includes run after their variables were set above, so they apply those values in
        // this same pass.
        executeBindingsOn(containerHeader);
        executeBindingsOn(containerContentTitle);
    }
}
