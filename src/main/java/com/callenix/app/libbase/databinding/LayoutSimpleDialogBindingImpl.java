/*
 * Binds eight dialog variables (title, content, positive and negative labels, a close-button flag
 * and three click listeners) onto the dialog's views. Each setter stores its value, sets one bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under a
 * lock and updates only the views whose bit is set, or all of them when the 0x100 bit from
 * invalidateAll is set. The title, the content and both buttons are shown only when their text is
 * non-empty, and the close button only when its flag unboxes to true. The constructor maps ten
 * views from the root and ends with invalidateAll, so the first pass writes every view.
 */
package com.callenix.app.libbase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.callenix.app.libbase.BR;
import com.callenix.app.libbase.R;

public class LayoutSimpleDialogBindingImpl extends LayoutSimpleDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are placed at slots 6 to 9 of the
        // bindings array. The private constructor reads them back at those same indexes, so these
        // numbers and the casts below must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space_begin, 6);
        sViewsWithIds.put(R.id.space_end, 7);
        sViewsWithIds.put(R.id.space_button_margin, 8);
        sViewsWithIds.put(R.id.layout_button, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutSimpleDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 must cover every index the private constructor reads, which is 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutSimpleDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the superclass constructor's parameter order. Slot 0,
        // the root ConstraintLayout, is kept here as mboundView0 and is not passed up.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Space) bindings[6]
            , (android.widget.Space) bindings[8]
            , (android.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags are cleared once each view has been mapped into its field.
        this.btnClose.setTag(null);
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings write every view, even while
        // all variables are still null, so empty text starts out hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the bit every check in executeBindings also tests. For example, 0x100 &
                // 0x101 is non-zero, so this one bit makes every block run.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from any setter or invalidateAll call until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing. A value of the wrong type for a known
        // id throws ClassCastException at its cast.
        boolean variableSet = true;
        if (BR.content == variableId) {
            setContent((java.lang.CharSequence) variable);
        }
        else if (BR.showCloseBtn == variableId) {
            setShowCloseBtn((java.lang.Boolean) variable);
        }
        else if (BR.onCloseClickListener == variableId) {
            setOnCloseClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onNegativeClickListener == variableId) {
            setOnNegativeClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.positive == variableId) {
            setPositive((java.lang.CharSequence) variable);
        }
        else if (BR.negative == variableId) {
            setNegative((java.lang.CharSequence) variable);
        }
        else if (BR.onPositiveClickListener == variableId) {
            setOnPositiveClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same pattern with its own bit: content 0x1, showCloseBtn 0x2,
     * onCloseClickListener 0x4, onNegativeClickListener 0x8, positive 0x10, negative 0x20,
     * onPositiveClickListener 0x40 and title 0x80. Setting the same value twice still marks the
     * bit and rebinds.
     */
    @Override
    public void setContent(@Nullable java.lang.CharSequence Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Override
    public void setShowCloseBtn(@Nullable java.lang.Boolean ShowCloseBtn) {
        this.mShowCloseBtn = ShowCloseBtn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showCloseBtn);
        super.requestRebind();
    }
    @Override
    public void setOnCloseClickListener(@Nullable android.view.View.OnClickListener OnCloseClickListener) {
        this.mOnCloseClickListener = OnCloseClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onCloseClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnNegativeClickListener(@Nullable android.view.View.OnClickListener OnNegativeClickListener) {
        this.mOnNegativeClickListener = OnNegativeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onNegativeClickListener);
        super.requestRebind();
    }
    @Override
    public void setPositive(@Nullable java.lang.CharSequence Positive) {
        this.mPositive = Positive;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.positive);
        super.requestRebind();
    }
    @Override
    public void setNegative(@Nullable java.lang.CharSequence Negative) {
        this.mNegative = Negative;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.negative);
        super.requestRebind();
    }
    @Override
    public void setOnPositiveClickListener(@Nullable android.view.View.OnClickListener OnPositiveClickListener) {
        this.mOnPositiveClickListener = OnPositiveClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onPositiveClickListener);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // None of the variables is observed for internal changes, so only the setters and
        // invalidateAll lead to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter that runs during this pass
        // therefore sets a fresh bit and causes another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every block in this pass sees the same
        // value.
        java.lang.CharSequence content = mContent;
        java.lang.Boolean showCloseBtn = mShowCloseBtn;
        android.view.View.OnClickListener onCloseClickListener = mOnCloseClickListener;
        java.lang.CharSequence positive = mPositive;
        java.lang.CharSequence negative = mNegative;
        java.lang.CharSequence title = mTitle;
        android.view.View.OnClickListener onNegativeClickListener = mOnNegativeClickListener;
        android.view.View.OnClickListener onPositiveClickListener = mOnPositiveClickListener;

        // These defaults equal View.VISIBLE, but each one is applied only under the same mask that
        // computes it, so a default is never written to a view.
        int contentEmptyVarContentLengthViewVISIBLEViewGONE = 0;
        int showCloseBtnViewVISIBLEViewGONE = 0;
        int positiveEmptyVarPositiveLengthViewVISIBLEViewGONE = 0;
        int negativeEmptyVarNegativeLengthViewVISIBLEViewGONE = 0;
        int titleEmptyVarTitleLengthViewVISIBLEViewGONE = 0;

        // For example, setContent("") sets 0x1, and 0x1 & 0x101 is non-zero. The length is 0, so
        // the content view becomes GONE. A null content also counts as length 0.
        if ((dirtyFlags & 0x101L) != 0) {
                int contentLength = 0;

            if(content != null) {
                // read content.length()
                contentLength = content.length();
            }

                // read content.length() > 0
                boolean contentLengthGT0 = (contentLength) > (0);
            if(contentLengthGT0) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }

                // read content.length() > 0 ? View.VISIBLE : View.GONE
                contentEmptyVarContentLengthViewVISIBLEViewGONE = ((contentLengthGT0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x102L) != 0) {

                // read showCloseBtn
                boolean showCloseBtn_1 = androidx.databinding.ViewDataBinding.safeUnbox(showCloseBtn);
            if(showCloseBtn_1) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }

                // read showCloseBtn ? View.VISIBLE : View.GONE
                showCloseBtnViewVISIBLEViewGONE = ((showCloseBtn_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The positive label is handled like the content: null or empty text gives GONE, and any
        // text of length 1 or more gives VISIBLE.
        if ((dirtyFlags & 0x110L) != 0) {
                int positiveLength = 0;

            if (positive != null) {
                // read positive.length()
                positiveLength = positive.length();
            }
                // read positive.length() > 0
                boolean positiveEmptyVarPositiveLengthGT0 = (positiveLength) > (0);
            if(positiveEmptyVarPositiveLengthGT0) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }

                // read positive.length() > 0 ? View.VISIBLE : View.GONE
                positiveEmptyVarPositiveLengthViewVISIBLEViewGONE = ((positiveEmptyVarPositiveLengthGT0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The negative label uses the same length rule under its own bit, 0x20, or the
        // full-invalidate bit.
        if ((dirtyFlags & 0x120L) != 0) {
                int negativeLength = 0;

            if (negative != null) {
                // read negative.length()
                negativeLength = negative.length();
            }
                // read negative.length() > 0
                boolean negativeEmptyVarNegativeLengthGT0 = (negativeLength) > (0);
            if(negativeEmptyVarNegativeLengthGT0) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }

                // read negative.length() > 0 ? View.VISIBLE : View.GONE
                negativeEmptyVarNegativeLengthViewVISIBLEViewGONE = ((negativeEmptyVarNegativeLengthGT0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The title block runs for the title bit, 0x80, or for 0x100. 0x180 is the two bits
        // combined.
        if ((dirtyFlags & 0x180L) != 0) {
                int titleLength = 0;

            if (title != null) {
                // read title.length()
                titleLength = title.length();
            }
                // read title.length() > 0
                boolean titleEmptyVarTitleLengthGT0 = (titleLength) > (0);
            if(titleEmptyVarTitleLengthGT0) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }

                // read title.length() > 0 ? View.VISIBLE : View.GONE
                titleEmptyVarTitleLengthViewVISIBLEViewGONE = ((titleEmptyVarTitleLengthGT0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x104L) != 0) {
            // api target 1

            this.btnClose.setOnClickListener(onCloseClickListener);
        }
        // The close button's visibility is written only when the flag changes. Its listener is set
        // in a separate block under 0x104, so replacing the listener does not touch visibility.
        if ((dirtyFlags & 0x102L) != 0) {
            // api target 1

            this.btnClose.setVisibility(showCloseBtnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // api target 1

            this.btnNegative.setOnClickListener(onNegativeClickListener);
        }
        // The text and the visibility share the negative bit, so a new label also sets whether the
        // button is shown.
        if ((dirtyFlags & 0x120L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.btnNegative, negative);
            this.btnNegative.setVisibility(negativeEmptyVarNegativeLengthViewVISIBLEViewGONE);
        }
        // Passing a null listener here clears any earlier click handler on the positive button.
        if ((dirtyFlags & 0x140L) != 0) {
            // api target 1

            this.btnPositive.setOnClickListener(onPositiveClickListener);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.btnPositive, positive);
            this.btnPositive.setVisibility(positiveEmptyVarPositiveLengthViewVISIBLEViewGONE);
        }
        // A content change rewrites both the text and the visibility of the content view in the
        // same pass.
        if ((dirtyFlags & 0x101L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvContent, content);
            this.tvContent.setVisibility(contentEmptyVarContentLengthViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvTitle, title);
            this.tvTitle.setVisibility(titleEmptyVarTitleLengthViewVISIBLEViewGONE);
        }
    }

}
