/*
 * Connects the pay-password change screen to a ModifyPayPasswordViewModel. Setting the view model,
 * or a change in its isClickableModify LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and enables or disables
 * okButton. After any text change in either EditText, the view model's modifyDataChanged receives
 * both fields' current text. A click on okButton sends the same pair to modifyPassword. The text
 * watchers, click listener and top padding are attached only in a pass started by invalidateAll,
 * which the constructor calls after building the listener objects.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenix.app.cituan.R;

public class ActivityModifyPayPasswordBindingImpl extends ActivityModifyPayPasswordBinding implements com.callenix.app.hy.generated.callback.AfterTextChanged.Listener, com.callenix.app.hy.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings there are no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array; these views have no expressions, so
        // they start at slot 4, after the tagged views in slots 0–3 (root layout,
        // passwordEditText, newPasswordEditText, okButton).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backImageView, 4);
        sViewsWithIds.put(com.callenix.app.hy.R.id.v1, 5);
        sViewsWithIds.put(R.id.passwordInvisibleCheckBox, 6);
        sViewsWithIds.put(R.id.forgetPasswordTextView, 7);
    }
    // listeners
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mboundView1androidTextAttrChanged;
    /**
     * Each text watcher carries a source id (1 for passwordEditText, 2 for newPasswordEditText)
     * that _internalCallbackAfterTextChanged switches on.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mboundView2androidTextAttrChanged;
    /**
     * Click wrapper with source id 3, routed to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityModifyPayPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots are the four tagged views plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityModifyPayPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, only the isClickableModify LiveData in slot 0;
        // each cast follows the slot map, for example forgetPasswordTextView in slot 7.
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
        // Clearing the tags that mapBindings used to find these views frees the views' tag slot.
        this.mConstraintLayout.setTag(null);
        this.newPasswordEditText.setTag(null);
        this.okButton.setTag(null);
        this.passwordEditText.setTag(null);
        setRootTag(root);
        // listeners
        this.mboundView1androidTextAttrChanged = new com.callenix.app.hy.generated.callback.AfterTextChanged(this, 1);
        // The listener objects must exist before invalidateAll, because the first binding pass
        // hands them to the views.
        this.mboundView2androidTextAttrChanged = new com.callenix.app.hy.generated.callback.AfterTextChanged(this, 2);
        this.mCallback4 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first pass runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because the button branch tests mask 0x7, bit 0x4 alone
                // also re-reads the LiveData and sets okButton's enabled state.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the id of the viewmodel variable, the same value setViewmodel passes to
        // notifyPropertyChanged. Any other id returns false, so the caller learns the variable is
        // not part of this layout.
        if (32 == variableId) {
            setViewmodel((com.callenix.app.hy.mine.viewmodel.ModifyPayPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.callenix.app.hy.mine.viewmodel.ModifyPayPasswordViewModel Viewmodel) {
        // Bit 0x2 makes the next pass read isClickableModify from the new view model and put that
        // LiveData in observed slot 0.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the slot given to updateLiveDataRegistration. Returning true lets the base
        // class schedule a rebind, while any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsClickableModify((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsClickableModify(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsClickableModify, int fieldId) {
        // fieldId 0 is the whole-value change that LiveData reports; bit 0x1 then re-reads its
        // value in the next pass.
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
            // Copying and resetting inside the lock means a change that arrives during this pass
            // sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsClickableModify = null;
        boolean viewmodelIsClickableModify1 = false;

        com.callenix.app.hy.mine.viewmodel.ModifyPayPasswordViewModel viewmodel = mViewmodel;
        // Mask 0x7 takes any bit: after setViewmodel alone (0x2), the LiveData is still looked up
        // and re-registered.
        if ((dirtyFlags & 0x7L) != 0) {

                // With no view model the LiveData stays null, so slot 0 is registered with null
                // and okButton ends up disabled.
                if (viewmodel != null) {
                    // read viewmodel.isClickableModify()
                    viewmodelIsClickableModify = viewmodel.isClickableModify();
                }
                updateLiveDataRegistration(0, viewmodelIsClickableModify);

                // safeUnbox turns a missing Boolean into false, so a LiveData without a value also
                // disables okButton.
                if (viewmodelIsClickableModify != null) {
                    // read viewmodel.isClickableModify().getValue()
                    viewmodelIsClickableModify1 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsClickableModify.getValue());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // okButton's enabled state follows the unboxed value, so its clicks depend on
            // isClickableModify.
            this.okButton.setEnabled(viewmodelIsClickableModify1);
        }
        // Only invalidateAll sets 0x4, so listeners and padding are applied once per full
        // invalidation, not on each view model change.
        if ((dirtyFlags & 0x4L) != 0) {

            // The top padding equals the translucent status bar height taken from the root's
            // context.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mConstraintLayout, com.callenix.app.hy.misc.util.BindingAdapters.getTranslucentStatusBarHeight(getRoot().getContext()));
            // Only after-text-changed is hooked; the before and during callbacks and the inverse
            // listener are null, so edits never write back through binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, mboundView2androidTextAttrChanged, (androidx.databinding.InverseBindingListener) null);
            this.okButton.setOnClickListener(mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, mboundView1androidTextAttrChanged, (androidx.databinding.InverseBindingListener) null);
        }
    }
    // Listener Stub Implementations
    // callback impl #1 and #2: both text watchers pass the current input of the two fields to the view model
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // sourceId is the id given when the watcher was built; the body does not depend on which
        // field changed.
        switch (sourceId) {
            case 1: {
                com.callenix.app.hy.mine.viewmodel.ModifyPayPasswordViewModel viewModel = mViewmodel;
                boolean viewModelJavaLangObjectNull = false;
                java.lang.String viewModelModifyDataChangedPasswordEditTextGetTextToStringNewPasswordEditTextGetTextToString = null;
                java.lang.String passwordEditTextGetTextToString = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Both strings are sent on every edit, so the view model always sees the full
                // pair. A missing view model or a null Editable skips the call.
                if (viewModelJavaLangObjectNull && passwordEditText != null && passwordEditText.getText() != null
                        && newPasswordEditText != null && newPasswordEditText.getText() != null) {

                    passwordEditTextGetTextToString = passwordEditText.getText().toString();

                    viewModelModifyDataChangedPasswordEditTextGetTextToStringNewPasswordEditTextGetTextToString = newPasswordEditText.getText().toString();

                    viewModel.modifyDataChanged(passwordEditTextGetTextToString, viewModelModifyDataChangedPasswordEditTextGetTextToStringNewPasswordEditTextGetTextToString);
                }
                break;
            }
            case 2: {
                com.callenix.app.hy.mine.viewmodel.ModifyPayPasswordViewModel viewModel = mViewmodel;
                boolean viewModelJavaLangObjectNull = false;
                java.lang.String viewModelModifyDataChangedPasswordEditTextGetTextToStringNewPasswordEditTextGetTextToString = null;
                java.lang.String passwordEditTextGetTextToString = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && passwordEditText != null && passwordEditText.getText() != null
                        && newPasswordEditText != null && newPasswordEditText.getText() != null) {

                    passwordEditTextGetTextToString = passwordEditText.getText().toString();

                    viewModelModifyDataChangedPasswordEditTextGetTextToStringNewPasswordEditTextGetTextToString = newPasswordEditText.getText().toString();

                    viewModel.modifyDataChanged(passwordEditTextGetTextToString, viewModelModifyDataChangedPasswordEditTextGetTextToStringNewPasswordEditTextGetTextToString);
                }
                break;
            }
        }
    }
    // callback impl #3
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // newPasswordEditText.getText().toString()
        java.lang.String newPasswordEditTextGetTextToString = null;
        boolean viewmodelJavaLangObjectNull = false;
        // passwordEditText.getText().toString()
        java.lang.String passwordEditTextGetTextToString = null;
        // newPasswordEditText.getText()
        android.text.Editable newPasswordEditTextGetText = null;
        // passwordEditText.getText()
        android.text.Editable passwordEditTextGetText = null;
        // viewmodel
        com.callenix.app.hy.mine.viewmodel.ModifyPayPasswordViewModel viewmodel = mViewmodel;

        // viewmodel != null
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // Any null in the chain, whether view model, view or Editable, makes the click do nothing;
        // sourceId is not consulted because 3 is the only click id.
        if (viewmodelJavaLangObjectNull && passwordEditText != null) {

            passwordEditTextGetText = passwordEditText.getText();
            if (passwordEditTextGetText != null) {

                // passwordEditText.getText().toString()
                passwordEditTextGetTextToString = passwordEditTextGetText.toString();
                if (newPasswordEditText != null) {

                    newPasswordEditTextGetText = newPasswordEditText.getText();
                    if (newPasswordEditTextGetText != null) {

                        // newPasswordEditText.getText().toString()
                        newPasswordEditTextGetTextToString = newPasswordEditTextGetText.toString();

                        // Current password comes first and the new one second, the same order as
                        // in modifyDataChanged.
                        viewmodel.modifyPassword(passwordEditTextGetTextToString, newPasswordEditTextGetTextToString);
                    }
                }
            }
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
