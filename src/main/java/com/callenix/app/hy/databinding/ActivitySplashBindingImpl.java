/*
 * Connects activity_splash to a SplashActivity handler. The ad image and the skip button get their
 * click listeners once, on the first bind, and each click reads the current handler and calls
 * onAdClick or onJumpBtnClick. Because the handler is read only when a click happens, setHandler
 * needs no listener changes: it raises its dirty bit, but executeBindings acts only on the
 * invalidation bit. The group and the preload label are found by id and carry no bindings.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;
import com.callenix.app.hy.generated.callback.OnClickListener;

/**
 * Wires the ad image to SplashActivity.onAdClick and the skip button to onJumpBtnClick.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two views without expressions are listed here. The ad image and the skip button
        // are found through their binding tags in slots 1 and 2.
        sViewsWithIds.put(R.id.group_ad, 3);
        sViewsWithIds.put(R.id.splash_wifi_preloaded_btn, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener ids 1 and 2 come back as sourceId in _internalCallbackOnClick and select which
     * handler method runs.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, the two clickable views at 1 and 2 (binding_1, binding_2), the
        // id-only views at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and on the two tagged views removes the markers that
        // mapBindings used to find them.
        this.mboundView0.setTag(null);
        this.splashContentIv.setTag(null);
        this.splashJumpNextBtn.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x2, the bit executeBindings needs before it
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 12 is the only one this binding accepts. Any other id returns false, which
        // tells the caller the variable was not used.
        if (12 == variableId) {
            setHandler((com.callenix.app.hy.main.SplashActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.callenix.app.hy.main.SplashActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 never affects executeBindings, because the listeners already pass clicks to
            // whatever mHandler holds at click time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the handler property before the rebind is queued.
        notifyPropertyChanged(12);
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
        // Only a full invalidation attaches the listeners. For example, setHandler alone leaves
        // the flags at 0x1, and 0x1 & 0x2 is 0, so nothing is attached again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.splashContentIv.setOnClickListener(mCallback1);
            this.splashJumpNextBtn.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click before the handler is set does nothing.
        com.callenix.app.hy.main.SplashActivity handler = mHandler;
        if (handler == null) {
            return;
        }
        // A sourceId other than 1 or 2 falls through with no effect.
        switch(sourceId) {
            case 1: {
                handler.onAdClick();
                break;
            }
            case 2: {
                handler.onJumpBtnClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): handler != null ? handler.onAdClick() / onJumpBtnClick() : null
    flag mapping end*/
}
