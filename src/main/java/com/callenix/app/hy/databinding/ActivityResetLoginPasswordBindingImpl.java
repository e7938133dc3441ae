/*
 * Keeps the reset-login-password views in step with a ResetLoginPasswordViewModel and passes user
 * input back to it. Four LiveData values of the model (isClickableReset, phone, isClickable and
 * time) are observed through local field slots 0 to 3. A change in any of them, a new view model
 * or a full invalidation sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and updates only the views tied to them. In the other direction,
 * five callback objects numbered 1 to 5 route text edits and clicks into
 * _internalCallbackAfterTextChanged and _internalCallbackOnClick, which read the current field
 * texts and call the view model.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.cituan.R;

/**
 * Implements both callback Listener interfaces so that each callback object built in the
 * constructor can call back into this binding, tagged with its own source id.
 */
public class ActivityResetLoginPasswordBindingImpl extends ActivityResetLoginPasswordBinding implements com.callenix.app.hy.generated.callback.OnClickListener.Listener, com.callenix.app.hy.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only these three views are looked up by id, into slots 8, 9 and 10 of the array that
        // mapBindings builds. Slots 0 to 7 come from tagged views, whose tags the constructor then
        // resets to null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backImageView, 8);
        sViewsWithIds.put(com.callenix.app.hy.R.id.v1, 9);
        sViewsWithIds.put(R.id.passwordInvisibleCheckBox, 10);
    }
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback13;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback14;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback12;
    /**
     * Bit map of pending work: 0x1 isClickableReset, 0x2 phone, 0x4 isClickable, 0x8 time (slots 0
     * to 3), 0x10 a new view model, 0x20 full invalidation. It starts as all ones, but the
     * constructor's invalidateAll replaces that with 0x20. Every read and write happens under
     * synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityResetLoginPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings allocates 11 slots, one for each view index from 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityResetLoginPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves the four LiveData observer slots used by onFieldChange and
        // updateLiveDataRegistration. Indices map to views as follows: 0 root layout, 1 phone, 2
        // code, 3 password, 4 clean-phone icon, 5 codeTextView, 6 getCodeTextView, 7 okButton.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[9]
            );
        this.cleanPhoneImageView.setTag(null);
        this.codeEditText.setTag(null);
        this.codeTextView.setTag(null);
        this.getCodeTextView.setTag(null);
        this.mConstraintLayout.setTag(null);
        this.okButton.setTag(null);
        this.passwordEditText.setTag(null);
        this.phoneEditText.setTag(null);
        // Stores this binding on the root view so that a later bind of the same view can find it.
        setRootTag(root);
        // listeners
        mCallback15 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 4);
        mCallback13 = new com.callenix.app.hy.generated.callback.AfterTextChanged(this, 2);
        mCallback16 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 5);
        mCallback14 = new com.callenix.app.hy.generated.callback.AfterTextChanged(this, 3);
        mCallback12 = new com.callenix.app.hy.generated.callback.AfterTextChanged(this, 1);
        // Schedules the first bind; no listener is attached to any view until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone makes every block in executeBindings run,
                // because each of its masks includes 0x20.
                mDirtyFlags = 0x20L;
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
        // 32 is the only variable id this binding accepts; any other id returns false and the
        // value is ignored.
        if (32 == variableId) {
            setViewmodel((com.callenix.app.hy.mine.viewmodel.ResetLoginPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.callenix.app.hy.mine.viewmodel.ResetLoginPasswordViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 reruns the four model-dependent blocks, re-reading every LiveData from the new
            // model, but it does not rerun the 0x20 listener setup.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0
        // isClickableReset, 1 phone, 2 isClickable, 3 time.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsClickableReset((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelPhone((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsClickableReset(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsClickableReset, int fieldId) {
        // Only fieldId 0 marks the slot dirty. Any other id returns false, so that change requests
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhone(androidx.lifecycle.LiveData<java.lang.String> ViewmodelPhone, int fieldId) {
        // Bit 0x2 drives only the clean-phone icon's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsClickable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsClickable, int fieldId) {
        // Bit 0x4 drives codeTextView clickability and getCodeTextView visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTime(androidx.lifecycle.LiveData<java.lang.String> ViewmodelTime, int fieldId) {
        // Bit 0x8 drives only codeTextView's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while the bind runs
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelIsClickableResetGetValue = false;
        java.lang.String viewmodelPhoneGetValue = null;
        int viewmodelPhoneVisibileGone1 = 0;
        com.callenix.app.hy.mine.viewmodel.ResetLoginPasswordViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelPhone = null;
        boolean viewmodelIsClickableGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsClickable = null;
        java.lang.String viewModelTimeGetValue = null;
        int viewModelIsClickableVpsvVisibleInvisibleGone3 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsClickableReset = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTime = null;
        boolean ViewmodelPhoneEmpty = false;
        boolean viewmodelIsClickableGetValueViewGET20ViewGone1 = false;

        // 0x3f covers every bit that reads the view model. Each inner mask also holds 0x10 and
        // 0x20, so a new model or a full invalidation refreshes all four values.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // With a null view model the LiveData stays null, the registration below drops
                    // any old observer, and the value falls back to false.
                    if (viewmodel != null) {
                        // read viewmodel.isClickableReset()
                        viewmodelIsClickableReset = viewmodel.isClickableReset();
                    }
                    // Registering again on each pass moves the observer onto the current model's
                    // LiveData.
                    updateLiveDataRegistration(0, viewmodelIsClickableReset);


                    // safeUnbox maps a null Boolean to false, so an unset value keeps okButton
                    // disabled.
                    if (viewmodelIsClickableReset != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isClickableReset().getValue())
                        viewmodelIsClickableResetGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsClickableReset.getValue());
                    }
            }
            // A null or empty phone hides cleanPhoneImageView; any other value shows it. For
            // example, null or "" gives GONE and "12" gives VISIBLE. The null test comes first, so
            // length() is never called on null.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getPhone()
                        viewmodelPhone = viewmodel.getPhone();
                    }
                    updateLiveDataRegistration(1, viewmodelPhone);


                    if (viewmodelPhone != null) {
                        // read viewmodel.getPhone().getValue()
                        viewmodelPhoneGetValue = viewmodelPhone.getValue();
                    }


                    // read viewmodel.getPhone().getValue() == null
                    ViewmodelPhoneEmpty = (viewmodelPhoneGetValue) == (null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(ViewmodelPhoneEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewmodel.getPhone().getValue() == null || viewmodel.getPhone().getValue().length() == 0
                    viewmodelIsClickableGetValueViewGET20ViewGone1 = ViewmodelPhoneEmpty ? true : viewmodelPhoneGetValue.length() == 0;

                    // read (null or empty phone) ? View.GONE : View.VISIBLE
                    viewmodelPhoneVisibileGone1 = ((viewmodelIsClickableGetValueViewGET20ViewGone1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // A true isClickable hides getCodeTextView; false or null shows it.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isClickable()
                        viewmodelIsClickable = viewmodel.isClickable();
                    }
                    updateLiveDataRegistration(2, viewmodelIsClickable);

                if (viewmodelIsClickable != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isClickable().getValue())
                    viewmodelIsClickableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsClickable.getValue());
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewmodelIsClickableGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewmodel.isClickable().getValue() ? View.GONE : View.VISIBLE
                    viewModelIsClickableVpsvVisibleInvisibleGone3 = (viewmodelIsClickableGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE) ;
            }
            // time's value becomes codeTextView's text; with no model or no value, the text is set
            // from null.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getTime()
                        viewModelTime = viewmodel.getTime();
                    }
                    updateLiveDataRegistration(3, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewmodel.getTime().getValue()
                        viewModelTimeGetValue = viewModelTime.getValue();
                    }
            }
        }
        // Each view update runs only for its own bits, so a phone change, for instance, touches
        // nothing but cleanPhoneImageView.
        if ((dirtyFlags & 0x34L) != 0) {

            // setOnClick attaches mCallback15 and then sets clickable to the isClickable value, so
            // taps reach the callback only while that value is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.codeTextView, mCallback15, viewmodelIsClickableGetValue);
            this.getCodeTextView.setVisibility(viewModelIsClickableVpsvVisibleInvisibleGone3);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // okButton is enabled exactly when isClickableReset holds true.
            this.okButton.setEnabled(viewmodelIsClickableResetGetValue);
        }
        // This setup runs only on a full invalidation, not when the model changes, which works
        // because the callbacks read mViewmodel at event time.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback13, (androidx.databinding.InverseBindingListener)null);
            // Top padding comes from BindingAdapters.getTranslucentStatusBarHeight for the root
            // view's context.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mConstraintLayout, com.callenix.app.hy.misc.util.BindingAdapters.getTranslucentStatusBarHeight(getRoot().getContext()));
            this.okButton.setOnClickListener(mCallback16);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback14, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback12, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.cleanPhoneImageView.setVisibility(viewmodelPhoneVisibileGone1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeTextView, viewModelTimeGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.callenix.app.hy.mine.viewmodel.ResetLoginPasswordViewModel viewmodel = mViewmodel;



        // mViewmodel is read when the event fires; with no model the click does nothing.
        switch(sourceId) {
            case 4: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull && phoneEditText != null && phoneEditText.getText() != null) {


                    // Sends the phone field's current text, not the value of the phone LiveData.
                    viewmodel.getCode(phoneEditText.getText().toString());
                }
                break;
            }
            case 5: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull
                        && phoneEditText != null && phoneEditText.getText() != null
                        && passwordEditText != null && passwordEditText.getText() != null
                        && codeEditText != null && codeEditText.getText() != null) {


                    // Argument order is phone, password, code, each taken straight from its field.
                    viewmodel.resetPassword(phoneEditText.getText().toString(), passwordEditText.getText().toString(), codeEditText.getText().toString());
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // viewmodel
        com.callenix.app.hy.mine.viewmodel.ResetLoginPasswordViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // All three text watchers make the same call, so editing any one field re-sends the
        // current text of the whole form, and the view model alone decides what follows.
        switch(sourceId) {
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull
                        && phoneEditText != null && phoneEditText.getText() != null
                        && passwordEditText != null && passwordEditText.getText() != null
                        && codeEditText != null && codeEditText.getText() != null) {



                    viewmodel.resetDataChanged(phoneEditText.getText().toString(), passwordEditText.getText().toString(), codeEditText.getText().toString());
                }
                break;
            }
            case 3: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull
                        && phoneEditText != null && phoneEditText.getText() != null
                        && passwordEditText != null && passwordEditText.getText() != null
                        && codeEditText != null && codeEditText.getText() != null) {



                    viewmodel.resetDataChanged(phoneEditText.getText().toString(), passwordEditText.getText().toString(), codeEditText.getText().toString());
                }
                break;
            }
            // Case 1 is the phone field's watcher; it is listed last but behaves like the other
            // two.
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull
                        && phoneEditText != null && phoneEditText.getText() != null
                        && passwordEditText != null && passwordEditText.getText() != null
                        && codeEditText != null && codeEditText.getText() != null) {



                    viewmodel.resetDataChanged(phoneEditText.getText().toString(), passwordEditText.getText().toString(), codeEditText.getText().toString());
                }
                break;
            }
        }
    }
}
