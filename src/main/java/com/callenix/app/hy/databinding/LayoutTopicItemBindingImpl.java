/*
 * Renders a topic list row: setData and setHandler store their value and set bit 0x2 or 0x1, and
 * invalidateAll sets 0x4. executeBindings copies the topic name and number into the two text views
 * when data changed or on a full rebind, and attaches the click listener only on a full rebind. A
 * click goes through mCallback47 to _internalCallbackOnClick, which reads the handler and data as
 * they are at that moment and calls handler.onItemClick only when both are non-null.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing Listener lets the shared OnClickListener callback forward clicks here as
 * _internalCallbackOnClick.
 */
public class LayoutTopicItemBindingImpl extends LayoutTopicItemBinding implements com.callenix.app.hy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;

    public LayoutTopicItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: the root layout and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutTopicItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, and slots 1 and 2 hold the name and number texts.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.topicItemContentTv.setTag(null);
        this.topicItemCountTv.setTag(null);
        this.topicItemLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback47 exists, so the first pass attaches a non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; 0x1 marks the handler and 0x2 marks the data.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false and changes nothing.
        if (12 == variableId) {
            setHandler((com.callenix.app.hy.home.ui.adapter.TopicListAdapter) variable);
        }
        else if (15 == variableId) {
            setData((com.callenix.app.hy.home.model.vo.TopicItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.callenix.app.hy.home.ui.adapter.TopicListAdapter Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is in neither executeBindings mask, so a new handler changes no view; clicks
            // pick it up because the callback reads mHandler when it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.callenix.app.hy.home.model.vo.TopicItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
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
        com.callenix.app.hy.home.ui.adapter.TopicListAdapter handler = mHandler;
        com.callenix.app.hy.home.model.vo.TopicItem data = mData;
        java.lang.String dataTopicName = null;
        java.lang.String dataTopicNumber = null;

        // Mask 0x6 means data changed or a full rebind. With null data both strings stay null and
        // the texts are set to null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.topic_name
                    dataTopicName = data.getTopic_name();
                    // read data.topic_number
                    dataTopicNumber = data.getTopic_number();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicItemContentTv, dataTopicName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicItemCountTv, dataTopicNumber);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind: the listener object never changes and reads the
            // current fields when clicked.
            this.topicItemLayout.setOnClickListener(mCallback47);
        }
    }
    /**
     * sourceId is not checked, since this class creates only one callback, with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // handler
        com.callenix.app.hy.home.ui.adapter.TopicListAdapter handler = mHandler;
        // data
        com.callenix.app.hy.home.model.vo.TopicItem data = mData;



        // If either handler or data is null the click does nothing. For example, a row with a
        // handler but no data ignores the tap.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                // Passes the id and topic name of the data held at click time, which can be newer
                // than the texts if no rebind has run since setData.
                handler.onItemClick(data.getId(), data.getTopic_name());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
