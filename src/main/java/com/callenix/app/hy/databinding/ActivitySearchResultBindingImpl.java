/*
 * Binds the search-result layout to a SearchViewModel. Two LiveData<Boolean> values on the view
 * model each switch a group of three views between VISIBLE and GONE. Text typed in the search
 * field is trimmed and passed back through setKeyword. Setting the view model, a LiveData change
 * reported through onFieldChange, and invalidateAll each set a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and updates only the view groups whose
 * mask is hit. The text watcher is attached only on the full-invalidation bit, and routes edits to
 * _internalCallbackAfterTextChanged, which uses whichever view model is bound when the edit
 * happens.
 */
package com.callenix.app.hy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

public class ActivitySearchResultBindingImpl extends ActivitySearchResultBinding implements com.callenix.app.hy.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are located by resource id and go into slots 8 to 11 of the twelve-entry
        // array that mapBindings fills. Slots 0 to 7 hold the tagged views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_result_frame_layout, 8);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.search_result_delete_input_btn, 9);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.search_result_cancel_btn, 10);
        sViewsWithIds.put(com.callenix.app.cituan.R.id.empty_container, 11);
    }
    /**
     * This is the only text-change callback, with source id 1. It is created in the constructor
     * and attached to searchEditText the first time executeBindings runs with bit 0x8 set.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback41;

    public ActivitySearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated hierarchy once into a 12-slot array; the private constructor then
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots. Slots 0 and 1 are the isVisibleHistory and
        // isVisibleList LiveData that executeBindings registers.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[11]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Drops the layout's binding tags from the mapped views now that they are held in fields;
        // setRootTag then records this binding on the root view.
        this.searchEditText.setTag(null);
        this.searchHistoryLabelTb.setTag(null);
        this.searchHistoryRecyclerView.setTag(null);
        this.searchResultContentLayout.setTag(null);
        this.searchResultDeleteBtn.setTag(null);
        this.searchResultTabLayout.setTag(null);
        this.searchResultTabLayoutBottomLine.setTag(null);
        this.searchResultViewPager.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll, so the first executeBindings pass, which
        // sees bit 0x8, has a non-null watcher to attach.
        mCallback41 = new com.callenix.app.hy.generated.callback.AfterTextChanged(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x8 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x8 is assigned rather than OR-ed. It falls inside every mask executeBindings tests
        // (0xf, 0xd, 0xe and 0x8), so this bit alone makes both visibility groups and the text
        // watcher bind again.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a change has not yet been consumed by executeBindings.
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
        // Only variable id 32, the same id announced by setViewmodel, is accepted. Any other id
        // leaves the binding untouched and returns false.
        if (32 == variableId) {
            setViewmodel((com.callenix.app.hy.home.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.callenix.app.hy.home.viewmodel.SearchViewModel Viewmodel) {
        // Bit 0x4 is in both 0xd and 0xe, so the next pass re-reads both LiveData from the new
        // view model and moves observation onto them. Passing null makes both view groups GONE.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for isVisibleHistory and
        // 1 for isVisibleList. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsVisibleHistory((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsVisibleList((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsVisibleHistory(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsVisibleHistory, int fieldId) {
        // Only fieldId 0 marks bit 0x1, which lies only in mask 0xd, so just the history label,
        // history list and delete button are refreshed. Returning true signals that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsVisibleList(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsVisibleList, int fieldId) {
        // Follows the same pattern for slot 1: bit 0x2 lies only in mask 0xe, so only the tab
        // layout, its bottom line and the view pager are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated then sets fresh bits for a later pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelIsVisibleHistoryViewVISIBLEViewGONE = 0;
        int viewmodelIsVisibleListViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsVisibleHistory = null;
        java.lang.Boolean viewmodelIsVisibleHistoryGetValue = null;
        boolean safeUnboxViewmodelIsVisibleHistoryGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsVisibleList = null;
        java.lang.Boolean viewmodelIsVisibleListGetValue = null;
        boolean safeUnboxViewmodelIsVisibleListGetValue = false;
        com.callenix.app.hy.home.viewmodel.SearchViewModel viewmodel = mViewmodel;

        // 0xf covers both LiveData bits, the view-model bit and the full-invalidation bit. If none
        // of them is set, no value is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: after a history LiveData change, dirtyFlags is 0x1; 0x1 & 0xd is non-zero
            // and 0x1 & 0xe is zero, so only this block runs. With no view model,
            // viewmodelIsVisibleHistory stays null and slot 0 is registered with null.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isVisibleHistory
                        viewmodelIsVisibleHistory = viewmodel.isVisibleHistory();
                    }
                    // Slot 0 is registered against the current LiveData before its value is read,
                    // which keeps onFieldChange tied to whichever view model is bound now.
                    updateLiveDataRegistration(0, viewmodelIsVisibleHistory);


                    // safeUnbox below turns a missing LiveData or a null value into false, so the
                    // history views become GONE instead of failing on unboxing.
                    if (viewmodelIsVisibleHistory != null) {
                        // read viewmodel.isVisibleHistory.getValue()
                        viewmodelIsVisibleHistoryGetValue = viewmodelIsVisibleHistory.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isVisibleHistory().getValue())
                    safeUnboxViewmodelIsVisibleHistoryGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsVisibleHistoryGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(safeUnboxViewmodelIsVisibleHistoryGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isVisibleHistory().getValue()) ? View.VISIBLE : View.GONE
                    viewmodelIsVisibleHistoryViewVISIBLEViewGONE = ((safeUnboxViewmodelIsVisibleHistoryGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mirrors the history block for slot 1, using mask 0xe (0x2 | 0x4 | 0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isVisibleList
                        viewmodelIsVisibleList = viewmodel.isVisibleList();
                    }
                    updateLiveDataRegistration(1, viewmodelIsVisibleList);


                    if (viewmodelIsVisibleList != null) {
                        // read viewmodel.isVisibleList.getValue()
                        viewmodelIsVisibleListGetValue = viewmodelIsVisibleList.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isVisibleList().getValue())
                    safeUnboxViewmodelIsVisibleListGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsVisibleListGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(safeUnboxViewmodelIsVisibleListGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isVisibleList().getValue()) ? View.VISIBLE : View.GONE
                    viewmodelIsVisibleListViewVISIBLEViewGONE = ((safeUnboxViewmodelIsVisibleListGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // View-model and LiveData changes never reach this block; only the full-invalidation bit
        // re-attaches the one watcher to the field.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback41, (androidx.databinding.InverseBindingListener)null);
        }
        // The three history views share one visibility value and the three result views share the
        // other, so each trio is always shown or hidden together.
        if ((dirtyFlags & 0xdL) != 0) {

            this.searchHistoryLabelTb.setVisibility(viewmodelIsVisibleHistoryViewVISIBLEViewGONE);
            this.searchHistoryRecyclerView.setVisibility(viewmodelIsVisibleHistoryViewVISIBLEViewGONE);
            this.searchResultDeleteBtn.setVisibility(viewmodelIsVisibleHistoryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.searchResultTabLayout.setVisibility(viewmodelIsVisibleListViewVISIBLEViewGONE);
            this.searchResultTabLayoutBottomLine.setVisibility(viewmodelIsVisibleListViewVISIBLEViewGONE);
            this.searchResultViewPager.setVisibility(viewmodelIsVisibleListViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        com.callenix.app.hy.home.viewmodel.SearchViewModel viewmodel = mViewmodel;
        boolean viewmodelNotNull = false;
        // viewmodel != null
        viewmodelNotNull = viewmodel != null;
        // Nothing happens while no view model is bound. Example: a field holding "  cat " sends
        // "cat" to setKeyword, and a field of only spaces sends the empty string.
        if (viewmodelNotNull && this.searchEditText != null) {
            // verifies searchEditText.getText() != null
            if ((this.searchEditText.getText()!= null)) {
                // verifies searchEditText.getText().toString() != null
                if ((this.searchEditText.getText().toString()!= null)) {
                    String trimString = this.searchEditText.getText().toString();
                    // trim the string
                    if(trimString != null)
                    trimString = trimString.trim();

                    viewmodel.setKeyword(trimString);
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isVisibleHistory
        flag 1 (0x2L): viewmodel.isVisibleList
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isVisibleHistory().getValue()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isVisibleHistory().getValue()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isVisibleList().getValue()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isVisibleList().getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
