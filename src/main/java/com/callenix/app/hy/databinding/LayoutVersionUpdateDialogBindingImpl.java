/*
 * Pushes the dialog's three bindable values into its views, using a bit mask that records which
 * values changed. Each setter stores its value, ORs its own bit into mDirtyFlags under the object
 * lock, notifies property observers and requests a rebind. executeBindings later copies and clears
 * the mask, then updates only the views whose bits were set. Content and title drive both the text
 * and the visibility of tvContent and tvTitle, while showNegativeButton only toggles the cancel
 * button. Bit 0x8 stands for every value, so invalidateAll forces all views to refresh.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

public class LayoutVersionUpdateDialogBindingImpl extends LayoutVersionUpdateDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space_begin, 4);
        sViewsWithIds.put(R.id.space_end, 5);
        sViewsWithIds.put(R.id.space_button_margin, 6);
        sViewsWithIds.put(R.id.layout_button, 7);
        sViewsWithIds.put(R.id.versionchecklib_version_dialog_commit, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutVersionUpdateDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in total: the root layout at index 0 plus the eight views stored by the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutVersionUpdateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Space) bindings[4]
            , (android.widget.Space) bindings[6]
            , (android.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the views that carry bindings now that they have been located;
        // setRootTag then attaches this binding to root.
        this.rootLayout.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        this.versionchecklibVersionDialogCancel.setTag(null);
        setRootTag(root);
        // Marks every value pending, so the first pass sets text and visibility even before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x8 alone satisfies every mask check (0x9, 0xa,
                // 0xc), and it replaces the initial all-ones value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means a setter or invalidateAll has run and executeBindings has not
            // yet applied it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false, and a value of the wrong type throws ClassCastException.
        if (10 == variableId) {
            setContent((java.lang.CharSequence) variable);
        }
        else if (55 == variableId) {
            setShowNegativeButton((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable java.lang.CharSequence Content) {
        this.mContent = Content;
        // Bit 0x1 selects tvContent in executeBindings; the lock stops this OR from interleaving
        // with the copy-and-clear done there.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setShowNegativeButton(@Nullable java.lang.Boolean ShowNegativeButton) {
        this.mShowNegativeButton = ShowNegativeButton;
        synchronized(this) {
            // Bit 0x2 selects the cancel button's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x4 selects tvTitle.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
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
            // Copying and resetting the mask under the lock means a setter that runs during this
            // pass leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read outside the lock; a value changed after this point is applied by the
        // rebind that its setter requests.
        java.lang.CharSequence content = mContent;
        java.lang.Boolean showNegativeButton = mShowNegativeButton;
        java.lang.CharSequence title = mTitle;
        int tvContentVISIBLEtvContentGONE = 0;
        int showNegativeButtonVISIBLEShowNegativeButtonGONE = 0;
        int tvTitleVISIBLEtvTitleGONE = 0;

        // 0x9 is the content bit 0x1 or the all bit 0x8. Example: null or "" gives length 0, so
        // tvContent is GONE; "v2" gives length 2, so it is VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {


                // read content == null ? 0 : content.length()
                boolean subvarContent1 = (((content) != (null) ? (content.length()) : (0))) > (0);
            if((dirtyFlags & 0x9L) != 0) {
                if(subvarContent1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read content == null ? 0 : content.length() > 0 ? View.VISIBLE : View.GONE
                tvContentVISIBLEtvContentGONE = ((((content) != (null) ? (content.length()) : (0))) > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {


                // read ViewDataBinding.safeUnbox(showNegativeButton)
                boolean subvarShowNegativeButton = ViewDataBinding.safeUnbox(showNegativeButton);
            if((dirtyFlags & 0xaL) != 0) {
                if(subvarShowNegativeButton) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                        // read ShowNegativeButton ? View.VISIBLE : View.GONE
                        showNegativeButtonVISIBLEShowNegativeButtonGONE = (subvarShowNegativeButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // 0xc is the title bit 0x4 or the all bit 0x8; a null or empty title hides tvTitle the
        // same way empty content hides tvContent.
        if ((dirtyFlags & 0xcL) != 0) {


                // read title == null ? 0 : title.length()
                boolean subvarTitle1 = (((title) != (null) ? (title.length()) : (0))) > (0);
            if((dirtyFlags & 0xcL) != 0) {
                if(subvarTitle1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read title == null ? 0 : title.length() > 0 ? View.VISIBLE : View.GONE
                tvTitleVISIBLEtvTitleGONE = ((((title) != (null) ? (title.length()) : (0))) > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Text is applied even when the view is about to be hidden, so an empty value still
            // replaces any earlier text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, content);
            this.tvContent.setVisibility(tvContentVISIBLEtvContentGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
            this.tvTitle.setVisibility(tvTitleVISIBLEtvTitleGONE);
        }
        // Only the cancel button's visibility is bound here; its text and click handling are not
        // set by this class.
        if ((dirtyFlags & 0xaL) != 0) {

            this.versionchecklibVersionDialogCancel.setVisibility(showNegativeButtonVISIBLEShowNegativeButtonGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
