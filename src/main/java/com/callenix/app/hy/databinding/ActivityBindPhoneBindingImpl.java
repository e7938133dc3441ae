/*
 * Concrete binding for activity_bind_phone that keeps the views in step with a BindPhoneViewModel
 * in both directions. From model to view, setViewmodel or a change in one of four observed
 * LiveData values (phone, isClickableBind, isClickable, time) sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then rereads only the parts whose bits are set and pushes
 * visibility, text, enabled and clickable state into the views. From view to model, two text
 * watchers and two click listeners are created once in the constructor and installed on the first
 * rebind. They route by source id into _internalCallbackAfterTextChanged and
 * _internalCallbackOnClick, which call the current model with the edit texts' contents.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.cituan.R;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding implements com.callenix.app.hy.generated.callback.AfterTextChanged.Listener, com.callenix.app.hy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only backImageView and the view in slot 8 are found by id. Slots 1 to 6 come from
        // binding tags on the views that carry expressions or listeners, which the constructor
        // clears afterwards, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backImageView, 7);
        sViewsWithIds.put(com.callenix.app.hy.R.id.v1, 8);
    }
    /**
     * Watcher on phoneEditText with source id 1; together with mCallback18 (source id 2, on
     * codeEditText) it ends in bindDataChanged.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback17;
    /**
     * Click listener for codeTextView with source id 3, which requests a code; mCallback20 (source
     * id 4) is okButton's listener and submits the binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback18;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves one observer slot per LiveData the layout reads: 0 phone, 1
        // isClickableBind, 2 isClickable, 3 time. onFieldChange switches on the same numbers.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[8]
            );
        this.cleanPhoneImageView.setTag(null);
        this.codeEditText.setTag(null);
        this.codeTextView.setTag(null);
        this.getCodeTextView.setTag(null);
        this.mConstraintLayout.setTag(null);
        this.okButton.setTag(null);
        this.phoneEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.callenix.app.hy.generated.callback.AfterTextChanged(this, 1);
        mCallback19 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.callenix.app.hy.generated.callback.OnClickListener(this, 4);
        mCallback18 = new com.callenix.app.hy.generated.callback.AfterTextChanged(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-everything bit, and every mask in executeBindings (0x31,
                // 0x32, 0x34, 0x38) includes it. One invalidation therefore rereads all four
                // LiveData values and also installs the listeners and the padding, which no other
                // bit triggers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, since mDirtyFlags starts at -1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the id of the viewmodel variable
        if (32 == variableId) {
            setViewmodel((com.callenix.app.hy.mine.viewmodel.BindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 belongs to the model itself and is part of each LiveData mask, so swapping models
     * rereads all four values and moves the observers to the new model's LiveData. Listeners and
     * padding are not reapplied, and the views change only when the requested rebind runs, not
     * inside this call.
     */
    public void setViewmodel(@Nullable com.callenix.app.hy.mine.viewmodel.BindPhoneViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reached when a LiveData registered through updateLiveDataRegistration changes;
        // localFieldId is the slot it was registered in and picks which dirty bit to set. A true
        // result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPhone((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsClickableBind((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelPhone(androidx.lifecycle.LiveData<java.lang.String> ViewmodelPhone, int fieldId) {
        // fieldId 0 means the value as a whole changed; any other id leaves the flags alone and
        // returns false. The three handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsClickableBind(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsClickableBind, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsClickable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTime(androidx.lifecycle.LiveData<java.lang.String> ViewmodelTime, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelTimeGet = null;
        boolean viewmodelIsClickableBindGet = false;
        boolean viewmodelPhoneGetLength0 = false;
        java.lang.String viewmodelPhoneGet = null;
        boolean viewmodelPhoneGetNull = false;
        int getCodeTextViewVisibility = 0;
        boolean viewmodelIsClickableGet = false;
        com.callenix.app.hy.mine.viewmodel.BindPhoneViewModel viewmodel = mViewmodel;
        int cleanPhoneImageViewVisibility = 0;

        // 0x3f covers the four LiveData bits, the model bit 0x10 and the invalidate bit 0x20; when
        // none is set, the model is not read at all.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                // read viewmodel.Phone
                androidx.lifecycle.LiveData<java.lang.String> viewmodelPhone = null;
                if (viewmodel != null) {
                    viewmodelPhone = viewmodel.getPhone();
                }

                // Registering slot 0 moves the observer from any earlier phone LiveData to this
                // one, or drops it when null, so later phone edits in the model arrive through
                // onFieldChange case 0.
                updateLiveDataRegistration(0, viewmodelPhone);

                if (viewmodelPhone != null) {
                    // read viewmodel.Phone.getValue()
                    viewmodelPhoneGet = viewmodelPhone.getValue();
                }

                // read viewmodel.Phone.getValue() == null
                viewmodelPhoneGetNull = viewmodelPhoneGet == null;
                // Bit 0x40 marks a non-null phone for this pass only; it is set on the local copy,
                // never in mDirtyFlags, and gates the length test below.
                if (viewmodelPhoneGetNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewmodel.IsClickableBind
                androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsClickableBind = null;
                if (viewmodel != null) {
                    viewmodelIsClickableBind = viewmodel.isClickableBind();
                }

                updateLiveDataRegistration(1, viewmodelIsClickableBind);

                java.lang.Boolean viewmodelIsClickableBindGetValue = null;
                if (viewmodelIsClickableBind != null) {
                    // read viewmodel.IsClickableBind.getValue()
                    viewmodelIsClickableBindGetValue = viewmodelIsClickableBind.getValue();
                }
                // safeUnbox turns a missing Boolean into false, so a null model or an unset
                // LiveData leaves okButton disabled.
                viewmodelIsClickableBindGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsClickableBindGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewmodel.IsClickable
                androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsClickable = null;
                if (viewmodel != null) {
                    viewmodelIsClickable = viewmodel.isClickable();
                }

                updateLiveDataRegistration(2, viewmodelIsClickable);

                java.lang.Boolean viewmodelIsClickableGetValue = null;
                if (viewmodelIsClickable != null) {
                    // read viewmodel.IsClickable.getValue()
                    viewmodelIsClickableGetValue = viewmodelIsClickable.getValue();
                }
                viewmodelIsClickableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsClickableGetValue);
                if (viewmodelIsClickableGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // read viewmodel.IsClickable.getValue() ? GONE : VISIBLE
                getCodeTextViewVisibility = viewmodelIsClickableGet ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewmodel.Time
                androidx.lifecycle.LiveData<java.lang.String> viewmodelTime = null;
                if (viewmodel != null) {
                    viewmodelTime = viewmodel.getTime();
                }

                updateLiveDataRegistration(3, viewmodelTime);

                if (viewmodelTime != null) {
                    // read viewmodel.Time.getValue()
                    viewmodelTimeGet = viewmodelTime.getValue();
                }
            }
        }
        // Reached only with a non-null phone, where the length alone decides emptiness: "" gives
        // true, "138" gives false.
        if ((dirtyFlags & 0x40L) != 0) {
                // read viewmodel.Phone.getValue().length() == 0
                viewmodelPhoneGetLength0 = ((viewmodelPhoneGet != null) ? viewmodelPhoneGet.length() : 0) == 0;
        }

        if ((dirtyFlags & 0x31L) != 0) {
            // the clear button is hidden while the phone is null or empty
            boolean viewmodelPhoneGetNullOrEmpty = viewmodelPhoneGetNull ? true : viewmodelPhoneGetLength0;
            if (viewmodelPhoneGetNullOrEmpty) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            // Traced: a null phone sets viewmodelPhoneGetNull and gives GONE; "" passes the null
            // test but has length 0, so GONE; "5" gives VISIBLE.
            cleanPhoneImageViewVisibility = viewmodelPhoneGetNullOrEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x31L) != 0) {
            this.cleanPhoneImageView.setVisibility(cleanPhoneImageViewVisibility);
        }
        // Runs only on invalidation: the watchers, okButton's listener and the status-bar padding
        // do not depend on the model, since each callback reads mViewmodel at event time.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback18, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mConstraintLayout, com.callenix.app.hy.misc.util.BindingAdapters.getTranslucentStatusBarHeight(getRoot().getContext()));
            this.okButton.setOnClickListener(mCallback20);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback17, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Shows the time LiveData's value; null, from no model or no value, leaves
            // codeTextView empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeTextView, viewmodelTimeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // setOnClick installs mCallback19 and makes codeTextView clickable only while
            // isClickable is true, so taps request a code only then. getCodeTextView is shown
            // exactly when isClickable is false.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.codeTextView, mCallback19, viewmodelIsClickableGet);
            this.getCodeTextView.setVisibility(getCodeTextViewVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // okButton is enabled exactly when isClickableBind holds true; its listener stays
            // installed either way.
            this.okButton.setEnabled(viewmodelIsClickableBindGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // Both watchers share one branch: an edit in either field sends the current text of both
        // fields to bindDataChanged, so the model receives the pair together.
        switch (sourceId) {
            case 1:
            case 2: {
                // localize variables for thread safety
                com.callenix.app.hy.mine.viewmodel.BindPhoneViewModel viewmodel = mViewmodel;
                // A missing model, field or text drops the event without calling the model.
                if (viewmodel != null && phoneEditText != null && phoneEditText.getText() != null
                        && codeEditText != null && codeEditText.getText() != null) {
                    viewmodel.bindDataChanged(phoneEditText.getText().toString(), codeEditText.getText().toString());
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 3: {
                // localize variables for thread safety
                com.callenix.app.hy.mine.viewmodel.BindPhoneViewModel viewmodel = mViewmodel;
                // Requesting a code needs only the phone text; the code field is not checked here.
                if (viewmodel != null && phoneEditText != null && phoneEditText.getText() != null) {
                    viewmodel.getCode(phoneEditText.getText().toString());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.callenix.app.hy.mine.viewmodel.BindPhoneViewModel viewmodel = mViewmodel;
                if (viewmodel != null && phoneEditText != null && phoneEditText.getText() != null
                        && codeEditText != null && codeEditText.getText() != null) {
                    // Submits both fields as typed; validating them is left to the model, which
                    // also gates okButton through isClickableBind.
                    viewmodel.bindPhone(phoneEditText.getText().toString(), codeEditText.getText().toString());
                }
                break;
            }
        }
    }

}
