/*
 * Concrete binding for the topic-selection layout whose one behaviour is sending back-button
 * clicks to the bound SelectTopicActivity's onBackBtnEvent. The constructor maps six views,
 * creates one click callback and schedules a first binding pass, and that pass attaches the
 * callback. Clicks look up the handler at click time, so setting or replacing the handler needs no
 * re-attachment. No observable fields are registered, so onFieldChange never reports a change.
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

public class ActivitySelectTopicBindingImpl extends ActivitySelectTopicBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title layout, title text and both lists are found by id in slots 2 to 5. Slots 0 and
        // 1 are the tagged root and back button.
        sViewsWithIds.put(R.id.hy_simple_title_layout, 2);
        sViewsWithIds.put(R.id.hy_simple_title_tv, 3);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.select_topic_left_lv, 4);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.select_topic_right_lv, 5);
    }
    private final android.view.View.OnClickListener mCallback42;

    public ActivitySelectTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySelectTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.hySimpleBackBtn.setTag(null);
        this.selectTopicContentLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is the only id this binding creates, so the click callback does not switch
        // on it.
        mCallback42 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the one bit executeBindings acts on; assigning it overwrites the all-ones
                // starting value.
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
        // Only id 12, the id announced by setHandler, is accepted; any other id returns false.
        if (12 == variableId) {
            setHandler((com.callenix.app.hy.home.ui.SelectTopicActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.callenix.app.hy.home.ui.SelectTopicActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // executeBindings never tests bit 0x1, because the click callback reads mHandler when
            // clicked; the rebind requested here leaves the views as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout registers no observable slots (count 0), so there is never a field change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.callenix.app.hy.home.ui.SelectTopicActivity handler = mHandler;
        // Example: after construction dirtyFlags is 0x2 and the listener is attached. After a
        // later setHandler it is 0x1, and nothing is re-attached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.hySimpleBackBtn.setOnClickListener(mCallback42);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.callenix.app.hy.home.ui.SelectTopicActivity handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler bound, a click on the back button does nothing.
        if (handlerJavaLangObjectNull) {




            handler.onBackBtnEvent();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): handler != null ? handler.onBackBtnEvent() : null
    flag mapping end*/
}
