/*
 * Connects the reset-pay-password screen to a ResetPayPasswordViewModel, in both directions. Four
 * LiveData values from the view model (isClickableReset, phone, isClickable, time) are pushed into
 * the views, and text edits and clicks from the views are sent back to view-model methods. A new
 * view model or a LiveData change sets a bit in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * inputs are marked. Events arrive through five callback objects, each with a numeric source ID,
 * and are dispatched by _internalCallbackAfterTextChanged and _internalCallbackOnClick, which read
 * the live text of the three edit fields and do nothing while no view model is set. Text watchers,
 * the okButton listener and the top padding are attached only on a full refresh (bit 0x20), which
 * the constructor requests through invalidateAll.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.cituan.R;
import com.callenix.app.hy.generated.callback.AfterTextChanged;
import com.callenix.app.hy.generated.callback.OnClickListener;

/**
 * Implementing both callback listener interfaces lets the five callback objects built in the
 * constructor report back to this instance with their source IDs.
 */
public class ActivityResetPayPasswordBindingImpl extends ActivityResetPayPasswordBinding implements OnClickListener.Listener, AfterTextChanged.Listener {

    /**
     * No included layouts carry their own bindings, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots 8 to 10 of the bindings array, for views that have an ID but no
     * binding expression; slots 0 to 7 are found from the binding tags that the constructor later
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.backImageView, 8);
        sViewsWithIds.put(com.callenix.app.hy.R.id.v1, 9);
        sViewsWithIds.put(R.id.passwordInvisibleCheckBox, 10);
    }
    // values
    @NonNull
    private final android.view.View.OnClickListener mCallback34;
    /**
     * Click handler for codeTextView, source ID 4, which leads to getCode; mCallback34 above is
     * the okButton click handler, source ID 5, which leads to resetPassword.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback33;
    /**
     * After-text-changed hook for codeEditText, source ID 2.
     */
    @NonNull
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback31;
    /**
     * After-text-changed hook for passwordEditText, source ID 3.
     */
    @NonNull
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback32;
    /**
     * After-text-changed hook for phoneEditText, source ID 1; all three text hooks end in the same
     * resetDataChanged call.
     */
    @NonNull
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback30;
    // flag 0x1 = viewmodel.isClickableReset
    // flag 0x2 = viewmodel.phone
    // flag 0x4 = viewmodel.isClickable
    // flag 0x8 = viewmodel.time
    // flag 0x10 = viewmodel
    // flag 0x20 = all

    private long mDirtyFlags = -1L;

    /**
     * Finds the 11 views of the layout with mapBindings, 8 through their tags and 3 through
     * sViewsWithIds, and hands the array to the private constructor.
     */
    public ActivityResetPayPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityResetPayPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching LiveData indices 0 to 3 in
        // updateLiveDataRegistration and onFieldChange. The cast on each array slot fixes which
        // view backs which field, so slot numbers must stay in step with the layout tags and
        // sViewsWithIds.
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
        // Clears the binding tags that mapBindings used to locate these views, leaving the tags
        // free again.
        this.cleanPhoneImageView.setTag(null);
        this.codeEditText.setTag(null);
        this.codeTextView.setTag(null);
        this.getCodeTextView.setTag(null);
        this.mConstraintLayout.setTag(null);
        this.okButton.setTag(null);
        this.passwordEditText.setTag(null);
        this.phoneEditText.setTag(null);
        // Stores this binding on the root view so later lookups of the binding from that view find
        // this instance.
        setRootTag(root);
        // listeners
        mCallback34 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 5);
        // The source IDs 1 to 5 given to the callbacks are the case labels in the two
        // _internalCallback methods; changing one means changing its case as well.
        mCallback33 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 4);
        mCallback31 = new com.callenix.app.hy.generated.callback.AfterTextChanged(this, 2);
        mCallback32 = new com.callenix.app.hy.generated.callback.AfterTextChanged(this, 3);
        mCallback30 = new com.callenix.app.hy.generated.callback.AfterTextChanged(this, 1);
        // mDirtyFlags starts at -1L, but this overwrites it with 0x20, so the first
        // executeBindings attaches the listeners and reads every view-model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x20 is enough for a full refresh because every mask tested in
        // executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38, 0x20) includes that bit.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, whether from a full invalidate, a new view model or
        // one LiveData change that executeBindings has not yet applied.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable ID 32, the ID this binding routes to setViewmodel, is accepted. Any other
        // ID returns false so the caller can tell this layout has no such variable. A non-null
        // object of another type makes the cast throw ClassCastException.
        if (32 == variableId) {
            setViewmodel((com.callenix.app.hy.mine.viewmodel.ResetPayPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.callenix.app.hy.mine.viewmodel.ResetPayPasswordViewModel Viewmodel) {
        // Null is allowed: the next executeBindings then drops all four LiveData observers,
        // disables okButton, hides the clean-phone icon and clears the code text.
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // Bit 0x10 is part of all four per-value masks, so a new view model makes
            // executeBindings reread all four LiveData values.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that property 32 changed, then schedules the rebind.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field index is the first argument that executeBindings passed to
        // updateLiveDataRegistration: 0 isClickableReset, 1 phone, 2 isClickable, 3 time.
        // Returning true tells the base class a rebind is needed, and an unknown index returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelIsClickableReset((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewmodelPhone((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewmodelIsClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewmodelTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    // field id 0 is BR._all
    private boolean onChangeViewmodelIsClickableReset(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsClickableReset, int fieldId) {
        // Only a whole-object change (field ID 0) marks the value dirty; any other field ID is
        // ignored and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x1 is picked up by mask 0x31, which updates only okButton's enabled state.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewmodelPhone(androidx.lifecycle.LiveData<java.lang.String> ViewmodelPhone, int fieldId) {
        // Bit 0x2 is picked up by mask 0x32, which recomputes the visibility of
        // cleanPhoneImageView.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewmodelIsClickable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsClickable, int fieldId) {
        // Bit 0x4 is picked up by mask 0x34, which drives codeTextView's click handling and
        // getCodeTextView's visibility.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeViewmodelTime(androidx.lifecycle.LiveData<java.lang.String> ViewmodelTime, int fieldId) {
        // Bit 0x8 is picked up by mask 0x38, which updates only the text of codeTextView.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Reads each LiveData whose own bit, 0x10 or 0x20 is set, re-registers its observer, derives
     * view values, and then writes only the views those bits affect.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Because the flags are taken and cleared under the lock, a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelTimeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelTime = null;
        java.lang.Boolean viewmodelIsClickableReset = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsClickableReset1 = null;
        int javaLangStringViewmodelPhoneViewVISIBLEViewGONE = 0;
        int viewmodelIsClickableViewGONEViewVISIBLE = 0;
        // Read once into a local so that all four reads in this pass use the same view model.
        com.callenix.app.hy.mine.viewmodel.ResetPayPasswordViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelPhoneGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelPhone = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsClickable = null;
        boolean viewmodelIsClickableGetValue = false;
        boolean viewmodelIsClickableReset2 = false;
        boolean javaLangStringViewmodelPhoneEmpty = false;

        // 0x3f covers the six tracked bits; if none is set, no view-model value is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is isClickableReset (0x1) plus view model (0x10) plus all (0x20); masks 0x32,
            // 0x34 and 0x38 follow the same pattern for bits 0x2, 0x4 and 0x8.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isClickableReset
                    viewmodelIsClickableReset1 = viewmodel.isClickableReset();
                }
                // Registering at index 0 replaces any observer on a previous LiveData, and a null
                // LiveData just drops the old one. In the data binding library, LiveData is
                // observed only while a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewmodelIsClickableReset1);


                if (viewmodelIsClickableReset1 != null) {
                    // read viewmodel.isClickableReset.getValue()
                    viewmodelIsClickableReset = viewmodelIsClickableReset1.getValue();
                }
                // safeUnbox turns a null Boolean into false, so okButton stays disabled unless the
                // LiveData holds true.
                viewmodelIsClickableReset2 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsClickableReset);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.phone
                    viewmodelPhone = viewmodel.getPhone();
                }
                // Index 1 tracks the phone LiveData, and its changes arrive in
                // onChangeViewmodelPhone.
                updateLiveDataRegistration(1, viewmodelPhone);


                if (viewmodelPhone != null) {
                    // read viewmodel.phone.getValue()
                    viewmodelPhoneGetValue = viewmodelPhone.getValue();
                }


                // True only when the phone value is null; an empty string is caught later through
                // bit 0x40.
                javaLangStringViewmodelPhoneEmpty = (viewmodelPhoneGetValue) == null;
                // Bit 0x40 (phone not null) gates the length check further down; bit 0x80 marks
                // the null case.
                if ((dirtyFlags & 0x32L) != 0) {
                    if (javaLangStringViewmodelPhoneEmpty) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isClickable
                    viewmodelIsClickable = viewmodel.isClickable();
                }
                // Index 2 tracks isClickable, and its changes arrive in
                // onChangeViewmodelIsClickable.
                updateLiveDataRegistration(2, viewmodelIsClickable);


                if (viewmodelIsClickable != null) {
                    // read viewmodel.isClickable.getValue()
                    viewmodelIsClickableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsClickable.getValue());
                }
                // Bits 0x200 and 0x100 record a true or false isClickable for this pass. The value
                // then sets getCodeTextView to GONE when true and to VISIBLE when it is false or
                // null.
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewmodelIsClickableGetValue) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read viewmodel.isClickable ? View.GONE : View.VISIBLE
                viewmodelIsClickableViewGONEViewVISIBLE = ((viewmodelIsClickableGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The time value becomes codeTextView's text; with no view model or no LiveData it
            // stays null.
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.time
                    viewmodelTime = viewmodel.getTime();
                }
                // Index 3 tracks the time LiveData, and its changes arrive in
                // onChangeViewmodelTime.
                updateLiveDataRegistration(3, viewmodelTime);


                if (viewmodelTime != null) {
                    // read viewmodel.time.getValue()
                    viewmodelTimeGetValue = viewmodelTime.getValue();
                }
            }
        }
        boolean javaLangStringViewmodelPhoneTextLengthInt0 = false;

        // Runs only for a non-null phone (bit 0x40); for example "" gives true and "139" gives
        // false.
        if ((dirtyFlags & 0x40L) != 0) {

            // read viewmodel.phone.length() == 0
            javaLangStringViewmodelPhoneTextLengthInt0 = ((viewmodelPhoneGetValue) != null ? (viewmodelPhoneGetValue.length()) : (0)) == 0;
        }

        // Traced: null phone sets the first flag, giving GONE; "" sets 0x40 and has length 0,
        // giving GONE; "139" leaves both false, giving VISIBLE.
        if ((dirtyFlags & 0x32L) != 0) {
            // viewmodel.phone == null || viewmodel.phone.length() == 0 ? View.GONE : View.VISIBLE
            boolean javaLangStringViewmodelPhoneNullOrEmpty = javaLangStringViewmodelPhoneEmpty || javaLangStringViewmodelPhoneTextLengthInt0;
            if ((dirtyFlags & 0x32L) != 0) {
                if (javaLangStringViewmodelPhoneNullOrEmpty) {
                    // Bits 0x800 and 0x400 record the null-or-empty and non-empty outcomes for
                    // this pass.
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            javaLangStringViewmodelPhoneViewVISIBLEViewGONE = ((javaLangStringViewmodelPhoneNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.cleanPhoneImageView.setVisibility(javaLangStringViewmodelPhoneViewVISIBLEViewGONE);
        }
        // These views depend on no LiveData, so they are set only on a full refresh. The block
        // attaches the three text watchers, sets top padding equal to the translucent status bar
        // height from BindingAdapters, and sets okButton's click listener.
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the after-text-changed hook is supplied; the before and on-change hooks and the
            // inverse listener are null, so no two-way binding writes the text back to the view
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, mCallback31, (androidx.databinding.InverseBindingListener) null);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mConstraintLayout, com.callenix.app.hy.misc.util.BindingAdapters.getTranslucentStatusBarHeight(this.getRoot().getContext()));
            this.okButton.setOnClickListener(mCallback34);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, mCallback32, (androidx.databinding.InverseBindingListener) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, mCallback30, (androidx.databinding.InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text, so an unchanged time value does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeTextView, viewmodelTimeGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // setOnClick attaches mCallback33 and sets codeTextView's clickable state to
            // isClickable, so taps reach getCode only while isClickable is true. getCodeTextView
            // is hidden in that same state.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.codeTextView, mCallback33, viewmodelIsClickableGetValue);
            this.getCodeTextView.setVisibility(viewmodelIsClickableViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Follows isClickableReset after safeUnbox, so a null value disables the button.
            this.okButton.setEnabled(viewmodelIsClickableReset2);
        }
    }

    /**
     * The View argument is not used. Each branch checks that a view model is set and that every
     * EditText it needs, and that EditText's text, is non-null; if any check fails it does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        final int canRun = sourceId;
        switch (canRun) {
            // Source 4, codeTextView: sends the phone text as typed at click time to getCode, not
            // the value held in the phone LiveData.
            case 4:
                com.callenix.app.hy.mine.viewmodel.ResetPayPasswordViewModel viewModel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.callenix.app.hy.mine.viewmodel.ResetPayPasswordViewModel viewmodel = mViewmodel;
                // viewmodel.getCode(phoneEditText.getText().toString())
                boolean phoneEditTextGetTextToStringViewmodelJavaLangObjectNull = false;
                viewmodelJavaLangObjectNull = (viewModel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // viewmodel.getCode(phoneEditText.getText().toString())
                    phoneEditTextGetTextToStringViewmodelJavaLangObjectNull = (true) && (phoneEditText != null);
                    if (phoneEditTextGetTextToStringViewmodelJavaLangObjectNull) {


                        // phoneEditText.getText()
                        phoneEditTextGetTextToStringViewmodelJavaLangObjectNull = (phoneEditTextGetTextToStringViewmodelJavaLangObjectNull) && (phoneEditText.getText() != null);
                        if (phoneEditTextGetTextToStringViewmodelJavaLangObjectNull) {

                            // phoneEditText.getText().toString()
                            viewmodel.getCode(phoneEditText.getText().toString());
                        }
                    }
                }
                break;
            // Source 5, okButton: passes the phone, password and code text to resetPassword in
            // that order.
            case 5:
                com.callenix.app.hy.mine.viewmodel.ResetPayPasswordViewModel viewModel1 = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull1 = false;
                // viewmodel
                com.callenix.app.hy.mine.viewmodel.ResetPayPasswordViewModel viewmodel1 = mViewmodel;
                // viewmodel.resetPassword(phoneEditText.getText().toString(), passwordEditText.getText().toString(), codeEditText.getText().toString())
                boolean phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull = false;
                viewmodelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewmodelJavaLangObjectNull1) {


                    // viewmodel.resetPassword(phoneEditText.getText().toString(), passwordEditText.getText().toString(), codeEditText.getText().toString())
                    phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull = (((true) && (phoneEditText != null)) && (passwordEditText != null)) && (codeEditText != null);
                    if (phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull) {


                        // phoneEditText.getText()
                        phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull = (phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull) && (phoneEditText.getText() != null);
                        // passwordEditText.getText()
                        phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull = (phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull) && (passwordEditText.getText() != null);
                        // codeEditText.getText()
                        phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull = (phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull) && (codeEditText.getText() != null);
                        if (phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull) {

                            // phoneEditText.getText().toString()
                            // passwordEditText.getText().toString()
                            // codeEditText.getText().toString()
                            viewmodel1.resetPassword(phoneEditText.getText().toString(), passwordEditText.getText().toString(), codeEditText.getText().toString());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Source 1 is phone, 2 is code and 3 is password, and every source makes the same call. An
     * edit in any field therefore hands the full current text of all three fields to
     * resetDataChanged; the Editable argument is not used.
     */
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId, android.text.Editable callbackArg_0) {
        final int canRun = sourceId;
        switch (canRun) {
            case 1:
                com.callenix.app.hy.mine.viewmodel.ResetPayPasswordViewModel viewModel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.callenix.app.hy.mine.viewmodel.ResetPayPasswordViewModel viewmodel = mViewmodel;
                // viewmodel.resetDataChanged(phoneEditText.getText().toString(), passwordEditText.getText().toString(), codeEditText.getText().toString())
                boolean phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull = false;
                viewmodelJavaLangObjectNull = (viewModel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // viewmodel.resetDataChanged(phoneEditText.getText().toString(), passwordEditText.getText().toString(), codeEditText.getText().toString())
                    phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull = (((true) && (phoneEditText != null)) && (passwordEditText != null)) && (codeEditText != null);
                    if (phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull) {


                        // phoneEditText.getText()
                        phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull = (phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull) && (phoneEditText.getText() != null);
                        // passwordEditText.getText()
                        phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull = (phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull) && (passwordEditText.getText() != null);
                        // codeEditText.getText()
                        phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull = (phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull) && (codeEditText.getText() != null);
                        if (phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull) {

                            // phoneEditText.getText().toString()
                            // passwordEditText.getText().toString()
                            // codeEditText.getText().toString()
                            viewmodel.resetDataChanged(phoneEditText.getText().toString(), passwordEditText.getText().toString(), codeEditText.getText().toString());
                        }
                    }
                }
                break;

            // Code field edits: with phone "138" and an empty password, typing "5" here calls
            // resetDataChanged("138", "", "5"), since the argument order is phone, password, code.
            case 2:
                com.callenix.app.hy.mine.viewmodel.ResetPayPasswordViewModel viewModel1 = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull1 = false;
                // viewmodel
                com.callenix.app.hy.mine.viewmodel.ResetPayPasswordViewModel viewmodel1 = mViewmodel;
                // viewmodel.resetDataChanged(phoneEditText.getText().toString(), passwordEditText.getText().toString(), codeEditText.getText().toString())
                boolean phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull1 = false;
                viewmodelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewmodelJavaLangObjectNull1) {


                    // viewmodel.resetDataChanged(phoneEditText.getText().toString(), passwordEditText.getText().toString(), codeEditText.getText().toString())
                    phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull1 = (((true) && (phoneEditText != null)) && (passwordEditText != null)) && (codeEditText != null);
                    if (phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull1) {


                        // phoneEditText.getText()
                        phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull1 = (phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull1) && (phoneEditText.getText() != null);
                        // passwordEditText.getText()
                        phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull1 = (phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull1) && (passwordEditText.getText() != null);
                        // codeEditText.getText()
                        phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull1 = (phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull1) && (codeEditText.getText() != null);
                        if (phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull1) {

                            // phoneEditText.getText().toString()
                            // passwordEditText.getText().toString()
                            // codeEditText.getText().toString()
                            viewmodel1.resetDataChanged(phoneEditText.getText().toString(), passwordEditText.getText().toString(), codeEditText.getText().toString());
                        }
                    }
                }
                break;
            // Password field edits; the call is the same as in the other two cases.
            case 3:
                com.callenix.app.hy.mine.viewmodel.ResetPayPasswordViewModel viewModel2 = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull2 = false;
                // viewmodel
                com.callenix.app.hy.mine.viewmodel.ResetPayPasswordViewModel viewmodel2 = mViewmodel;
                // viewmodel.resetDataChanged(phoneEditText.getText().toString(), passwordEditText.getText().toString(), codeEditText.getText().toString())
                boolean phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull2 = false;
                viewmodelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewmodelJavaLangObjectNull2) {


                    // viewmodel.resetDataChanged(phoneEditText.getText().toString(), passwordEditText.getText().toString(), codeEditText.getText().toString())
                    phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull2 = (((true) && (phoneEditText != null)) && (passwordEditText != null)) && (codeEditText != null);
                    if (phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull2) {


                        // phoneEditText.getText()
                        phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull2 = (phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull2) && (phoneEditText.getText() != null);
                        // passwordEditText.getText()
                        phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull2 = (phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull2) && (passwordEditText.getText() != null);
                        // codeEditText.getText()
                        phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull2 = (phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull2) && (codeEditText.getText() != null);
                        if (phoneEditTextGetTextToStringViewmodelJavaLangObjectNullPasswordEditTextGetTextToStringViewmodelJavaLangObjectNullCodeEditTextGetTextToStringViewmodelJavaLangObjectNull2) {

                            // phoneEditText.getText().toString()
                            // passwordEditText.getText().toString()
                            // codeEditText.getText().toString()
                            viewmodel2.resetDataChanged(phoneEditText.getText().toString(), passwordEditText.getText().toString(), codeEditText.getText().toString());
                        }
                    }
                }
                break;
        }
    }
}
