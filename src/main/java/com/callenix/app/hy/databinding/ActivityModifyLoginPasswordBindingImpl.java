/*
 * Binds the login password change form to its viewmodel: it observes the viewmodel's clickable
 * LiveData to enable the OK button, and it forwards text edits and the button click to the
 * viewmodel. Views tagged in the layout are found by their tags and the rest through
 * sViewsWithIds; three listener objects route events back through source ids 1 to 3 into the
 * _internalCallback methods. mDirtyFlags holds three bits (LiveData, viewmodel, one-time setup)
 * that setViewmodel, onFieldChange and invalidateAll set, and executeBindings reads and clears
 * them under the lock before touching views.
 */
package com.callenix.app.hy.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.cituan.R;
import com.callenix.app.hy.mine.viewmodel.ModifyLoginPasswordViewModel;

public class ActivityModifyLoginPasswordBindingImpl extends ActivityModifyLoginPasswordBinding implements com.callenix.app.hy.generated.callback.AfterTextChanged.Listener, com.callenix.app.hy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the four views without binding expressions are listed; slots 0 to 3 (root, both
        // password fields and the OK button) are located through their binding tags.
        sViewsWithIds.put(R.id.backImageView, 4);
        sViewsWithIds.put(com.callenix.app.hy.R.id.v1, 5);
        sViewsWithIds.put(R.id.passwordInvisibleCheckBox, 6);
        sViewsWithIds.put(R.id.forgetPasswordTextView, 7);
    }
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback1;

    public ActivityModifyLoginPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityModifyLoginPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the viewmodel's isClickableModify LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        this.mConstraintLayout.setTag(null);
        this.newPasswordEditText.setTag(null);
        this.okButton.setTag(null);
        this.passwordEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.callenix.app.hy.generated.callback.AfterTextChanged(this, 2);
        mCallback2 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.callenix.app.hy.generated.callback.AfterTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the setup bit 0x4; executeBindings' 0x7 test still includes that bit,
                // so the first pass also reads the viewmodel.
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
        // 32 is the binding id of the viewmodel variable
        if (32 == variableId) {
            setViewmodel((ModifyLoginPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ModifyLoginPasswordViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read isClickableModify from the new viewmodel and
            // move the LiveData observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsClickableModify((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsClickableModify(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsClickableModify, int fieldId) {
        // field id 0 means any change
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsClickableModifyGetValue = false;
        com.callenix.app.hy.mine.viewmodel.ModifyLoginPasswordViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsClickableModify = null;
        java.lang.Boolean viewmodelIsClickableModifyGetValue = null;

        // Runs if the LiveData, the viewmodel or the setup bit changed. With a null viewmodel the
        // LiveData stays null, registration on slot 0 drops any earlier observer, and safeUnbox
        // turns the null value into false, which disables the button.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.isClickableModify()
                    viewmodelIsClickableModify = viewmodel.isClickableModify();
                }
                updateLiveDataRegistration(0, viewmodelIsClickableModify);


                if (viewmodelIsClickableModify != null) {
                    // read viewmodel.isClickableModify().getValue()
                    viewmodelIsClickableModifyGetValue = viewmodelIsClickableModify.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isClickableModify().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelIsClickableModifyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsClickableModifyGetValue);
        }
        // One-time setup: status bar padding on the root and the three listeners; these are not
        // applied again when only the viewmodel changes.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mConstraintLayout, com.callenix.app.hy.misc.util.BindingAdapters.getTranslucentStatusBarHeight(this.getRoot().getContext()));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback3, (androidx.databinding.InverseBindingListener)null);
            this.okButton.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, a LiveData value of true enables the OK button, while null or false
            // disables it.
            this.okButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsClickableModifyGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId, Editable editable) {
        // Both text sources share one handler, so an edit to either field sends both current texts
        // together.
        switch (sourceId) {
            case 1:
            case 2: {
                // both password fields report their current texts to the viewmodel
                com.callenix.app.hy.mine.viewmodel.ModifyLoginPasswordViewModel viewmodel = mViewmodel;
                // Skips the call while no viewmodel is set or either field returns null text.
                if (viewmodel != null && this.passwordEditText != null && this.passwordEditText.getText() != null
                        && this.newPasswordEditText != null && this.newPasswordEditText.getText() != null) {
                    viewmodel.modifyDataChanged(this.passwordEditText.getText().toString(), this.newPasswordEditText.getText().toString());
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is not checked because the OK button (source 3) is the only click source; the
        // click sends both field texts to modifyPassword, or does nothing without a viewmodel.
        com.callenix.app.hy.mine.viewmodel.ModifyLoginPasswordViewModel viewmodel = mViewmodel;
        if (viewmodel != null && this.passwordEditText != null && this.passwordEditText.getText() != null
                && this.newPasswordEditText != null && this.newPasswordEditText.getText() != null) {
            viewmodel.modifyPassword(this.passwordEditText.getText().toString(), this.newPasswordEditText.getText().toString());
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
