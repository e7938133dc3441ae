/*
 * Connects the set-pay-password layout to a SetPayPasswordViewModel. Each edit in either password
 * field sends both current texts to modifyDataChanged, and the OK button sends both texts to
 * modifyPassword. The view model answers through its isClickableModify LiveData, and that value
 * enables or disables OK. Setters and the LiveData observer only raise bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * the views, so listeners are attached once and the enabled state is recomputed after any change.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.BR;
import com.callenix.app.hy.R;

/**
 * Implementation for activity_set_pay_password: observes viewmodel.isClickableModify for the OK
 * button, reports both inputs to the view model after each edit and submits them on OK.
 */
public class ActivitySetPayPasswordBindingImpl extends ActivitySetPayPasswordBinding implements com.callenix.app.hy.generated.callback.AfterTextChanged.Listener, com.callenix.app.hy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no expression. mapBindings puts them in slots 4 to 6, after
        // the root at slot 0 and the three expression-bound views at slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backImageView, 4);
        sViewsWithIds.put(R.id.passwordInvisibleCheckBox, 5);
        sViewsWithIds.put(R.id.repeatPasswordInvisibleCheckBox, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mboundView1androidTextAttrChanged;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mboundView2androidTextAttrChanged;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivitySetPayPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots hold the root, three bound views and three id-only views. The private
        // constructor reads them back by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The slot indices here must match sViewsWithIds, or a cast throws ClassCastException or the
     * wrong view gets bound.
     */
    private ActivitySetPayPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the isClickableModify LiveData, registered as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.CheckBox) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags on the root and the bound views removes the markers that mapBindings
        // used to find them.
        this.mboundView0.setTag(null);
        this.okButton.setTag(null);
        this.passwordEditText.setTag(null);
        this.repeatPasswordEditText.setTag(null);
        setRootTag(root);
        // listeners
        this.mboundView1androidTextAttrChanged = new com.callenix.app.hy.generated.callback.AfterTextChanged(this, 1);
        this.mboundView2androidTextAttrChanged = new com.callenix.app.hy.generated.callback.AfterTextChanged(this, 2);
        this.mCallback3 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 3);
        // Field initializers have already set mDirtyFlags to all ones. This call narrows them to
        // 0x4, the bit that executeBindings needs to attach the click listener and the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending bits. Nothing is lost, because 0x4
                // falls inside the 0x7 mask and so also recomputes what flags 0x1 and 0x2 would.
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
        if (BR.viewmodel == variableId) {
            setViewmodel((com.callenix.app.hy.mine.viewmodel.SetPayPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.callenix.app.hy.mine.viewmodel.SetPayPasswordViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // This only marks the view model as dirty. The read of isClickableModify and the
            // LiveData registration happen later in executeBindings, so a null view model here
            // leaves OK disabled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the isClickableModify LiveData registered in executeBindings.
                // Any other id returns false and causes no rebind.
                return onChangeViewmodelIsClickableModify((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsClickableModify(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsClickableModify, int fieldId) {
        // A LiveData change arrives with BR._all. Returning true makes the base class schedule
        // executeBindings, which rereads the value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A change that arrives while the
            // views are updating then sets a fresh bit and gets its own rebind instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsClickableModify = null;
        boolean viewmodelIsClickableModify1 = false;
        com.callenix.app.hy.mine.viewmodel.SetPayPasswordViewModel viewmodel = mViewmodel;

        // Any of the three flags requires a reread. For example, after setViewmodel(vm) the flags
        // are 0x2, and 0x2 & 0x7 = 2, so isClickableModify is fetched from the new view model.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isClickableModify()
                    viewmodelIsClickableModify = viewmodel.isClickableModify();
                }
                // This runs even when viewmodel is null, so that observation moves off the
                // previous view model's LiveData. With null, nothing stays observed.
                updateLiveDataRegistration(0, viewmodelIsClickableModify);

                if (viewmodelIsClickableModify != null) {
                    // read viewmodel.isClickableModify().getValue()
                    viewmodelIsClickableModify1 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsClickableModify.getValue());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.okButton.setEnabled(viewmodelIsClickableModify1);
        }
        // Only a full invalidation carries 0x4, so listeners are attached once per invalidateAll
        // and not on every LiveData change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.okButton.setOnClickListener(mCallback3);
            // Only the after-text-changed hook is set. The other hooks and the inverse listener
            // are null, and this binding never writes text into the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, mboundView1androidTextAttrChanged, (androidx.databinding.InverseBindingListener) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.repeatPasswordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, mboundView2androidTextAttrChanged, (androidx.databinding.InverseBindingListener) null);
        }
    }
    // Listener Stub Implementations
    // callback impl #1 and #2: either watcher passes both current inputs to the view model
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // Reading mViewmodel into a local ensures the null check and the call use the same object.
        com.callenix.app.hy.mine.viewmodel.SetPayPasswordViewModel viewmodel = mViewmodel;
        if (viewmodel != null) {
            // sourceId is ignored, so editing either field sends both texts and the view model
            // always sees the two values together.
            viewmodel.modifyDataChanged(passwordEditText.getText().toString(), repeatPasswordEditText.getText().toString());
        }
    }
    // callback impl #3
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.callenix.app.hy.mine.viewmodel.SetPayPasswordViewModel viewmodel = mViewmodel;
        if (viewmodel != null) {
            // This submits the texts as they are at click time. With no view model set, the click
            // does nothing.
            viewmodel.modifyPassword(passwordEditText.getText().toString(), repeatPasswordEditText.getText().toString());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isClickableModify()
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
