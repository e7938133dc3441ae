/*
 * Binds five nullable inputs (header alpha, show-match, show-dynamic, dynamic-widget alpha,
 * show-chat-room) to the alpha and visibility of the views in a floating header. Each setter
 * stores its value, sets its own bit in mDirtyFlags under the object lock, notifies observers and
 * asks for a rebind. executeBindings later takes and clears those bits under the same lock. It
 * then computes derived values only for inputs whose bits are set and writes only the view
 * properties that depend on them. The constructor ends with invalidateAll, so the first pass
 * writes every view property.
 */
package com.callenix.app.hy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutTopicFloatHeaderBindingImpl extends LayoutTopicFloatHeaderBinding  {

    /**
     * Both are null, so mapBindings collects no included layouts and no id-only views, only the
     * views this binding writes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public LayoutTopicFloatHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 7 slots, one per bound view; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutTopicFloatHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable objects are tracked, which matches
        // onFieldChange returning false; slots 6, 2 and 5 fill the parent's spinner, tab layout
        // and dynamic-count fields.
        super(bindingComponent, root, 0
            , (com.callenix.app.hy.home.ui.widget.TopicCustomSpinner) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.spinnerContentTitle.setTag(null);
        this.tabLayout.setTag(null);
        this.tvDynamicCount.setTag(null);
        // setRootTag links the root view to this binding so the binding can be looked up from the
        // view later.
        setRootTag(root);
        // Must run after all fields are assigned, because it sets the full-rebind bit and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit, and every mask in executeBindings includes it;
                // assigning it rather than OR-ing it replaces any earlier bits.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use, so it
        // returns true until a pass has consumed every set bit.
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
        // Ids are matched by exact value. An unknown id returns false and changes nothing, and a
        // value of the wrong type makes the cast throw ClassCastException.
        if (75 == variableId) {
            setHeaderConvertAlpha((java.lang.Float) variable);
        }
        else if (57 == variableId) {
            setShowMatch((java.lang.Boolean) variable);
        }
        else if (54 == variableId) {
            setShowDynamic((java.lang.Boolean) variable);
        }
        else if (18 == variableId) {
            setDynamicWidgetAlpha((java.lang.Float) variable);
        }
        else if (23 == variableId) {
            setShowChatRoom((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderConvertAlpha(@Nullable java.lang.Float HeaderConvertAlpha) {
        this.mHeaderConvertAlpha = HeaderConvertAlpha;
        synchronized(this) {
            // Bit 0x1 appears only in mask 0x21, so a new header alpha updates just mboundView1's
            // alpha.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setShowMatch(@Nullable java.lang.Boolean ShowMatch) {
        this.mShowMatch = ShowMatch;
        synchronized(this) {
            // Bit 0x2 is part of mask 0x26, which drives the visibility of mboundView3,
            // mboundView4, tabLayout and tvDynamicCount.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setShowDynamic(@Nullable java.lang.Boolean ShowDynamic) {
        this.mShowDynamic = ShowDynamic;
        synchronized(this) {
            // Bit 0x4 is in both 0x26 and 0x2c, so showDynamic affects those four views and the
            // spinner's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setDynamicWidgetAlpha(@Nullable java.lang.Float DynamicWidgetAlpha) {
        this.mDynamicWidgetAlpha = DynamicWidgetAlpha;
        synchronized(this) {
            // Bit 0x8 is in 0x28 (spinner alpha) and in 0x2c (spinner visibility).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setShowChatRoom(@Nullable java.lang.Boolean ShowChatRoom) {
        this.mShowChatRoom = ShowChatRoom;
        synchronized(this) {
            // Bit 0x10 appears only in 0x30, which controls mboundView1's visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a setter that runs during this
            // pass sets bits for the next pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one consistent set of
        // values.
        java.lang.Float headerConvertAlpha = mHeaderConvertAlpha;
        java.lang.Boolean showMatch = mShowMatch;
        java.lang.Boolean showDynamic = mShowDynamic;
        java.lang.Float dynamicWidgetAlpha = mDynamicWidgetAlpha;
        java.lang.Boolean showChatRoom = mShowChatRoom;
        int spinnerContentTitleVISIBLEViewGONE = 0;
        boolean dynamicWidgetAlphaFloat0f = false;
        float dynamicWidgetAlphaFloat0f1 = 0f;
        float mboundView1V = 0f;
        boolean showChatRoomBooleanTrue = false;
        int mboundView1V1 = 0;
        boolean showDynamicShowMatchBooleanFalseMShowMatch = false;
        int mboundView3MShowMatchVISIBLEViewGONE = 0;
        boolean isShowMatch = false;
        boolean spinnerContentTitleShown = false;
        boolean showDynamicNotShowMatch = false;
        int mboundView4MShowMatchVISIBLEViewGONE = 0;
        boolean showDynamic1 = false;
        int tabLayoutMShowMatchVISIBLEViewGONE = 0;
        boolean showDynamicShowMatchBooleanFalse = false;

        // Bits 0x1 to 0x20 are inputs. Higher bits are added only to this local copy, to record
        // which branch a condition took so that later blocks read an operand only when the result
        // needs it.
        if ((dirtyFlags & 0x21L) != 0) {


                // read headerConvertAlpha
                mboundView1V = ViewDataBinding.safeUnbox(headerConvertAlpha);
        }
        // Mask 0x2e covers showMatch, showDynamic, dynamicWidgetAlpha and full rebind, and all of
        // them need showDynamic unboxed; safeUnbox turns null into false.
        if ((dirtyFlags & 0x2eL) != 0) {


                // read showDynamic
                showDynamic1 = ViewDataBinding.safeUnbox(showDynamic);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(showDynamic1) {
                            // 0x80 records that showDynamic is true, so the dynamicWidgetAlpha >
                            // 0f test below runs only in that case.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x26L) != 0) {
                    if(showDynamic1) {
                            dirtyFlags |= 0x2000L;
                            // 0x8000 records that showDynamic is true, so showMatch is read for
                            // showDynamic && !showMatch.
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x26L) != 0) {
                    // read !showDynamic
                    showDynamicShowMatchBooleanFalse = !showDynamic1;
                    if(showDynamicShowMatchBooleanFalse) {
                            // 0x200 records that !showDynamic is true for the ternaries below.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        // safeUnbox turns a null dynamicWidgetAlpha into 0f, which is then applied as the
        // spinner's alpha.
        if ((dirtyFlags & 0x28L) != 0) {


                // read dynamicWidgetAlpha
                dynamicWidgetAlphaFloat0f1 = ViewDataBinding.safeUnbox(dynamicWidgetAlpha);
        }
        // A null showChatRoom counts as false, which makes mboundView1 GONE.
        if ((dirtyFlags & 0x30L) != 0) {


                // read showChatRoom
                showChatRoomBooleanTrue = ViewDataBinding.safeUnbox(showChatRoom);
                if((dirtyFlags & 0x30L) != 0) {
                    if(showChatRoomBooleanTrue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                // read showChatRoom ? View.VISIBLE : View.GONE
                mboundView1V1 = showChatRoomBooleanTrue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xa200L) != 0) {
            // !showMatch matters only when showDynamic is true; otherwise the && is set to false
            // further down.
            if ((dirtyFlags & 0x8000L) != 0) {
                // read !showMatch
                showDynamicNotShowMatch = !ViewDataBinding.safeUnbox(showMatch);
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {


                // read dynamicWidgetAlpha > 0f
                dynamicWidgetAlphaFloat0f1 = ViewDataBinding.safeUnbox(dynamicWidgetAlpha);
                // The comparison is strict, so an alpha of exactly 0 hides the spinner even though
                // its alpha is also set to 0.
                dynamicWidgetAlphaFloat0f = dynamicWidgetAlphaFloat0f1 > 0f;
        }
        if ((dirtyFlags & 0x2cL) != 0) {


                // read showDynamic && dynamicWidgetAlpha > 0f
                spinnerContentTitleShown = showDynamic1 ? dynamicWidgetAlphaFloat0f : false;
                if((dirtyFlags & 0x2cL) != 0) {
                    if(spinnerContentTitleShown) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read (showDynamic && dynamicWidgetAlpha > 0f) ? View.VISIBLE : View.GONE
                spinnerContentTitleVISIBLEViewGONE = spinnerContentTitleShown ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // showMatch is read through safeUnbox here, so null is treated as false. It is reached
        // whenever the ternary picks showMatch, which is when showDynamic is false for one read
        // and true for the other.
        if ((dirtyFlags & 0x26L) != 0) {

                // read !showDynamic ? showMatch : false
                showDynamicShowMatchBooleanFalseMShowMatch = showDynamicShowMatchBooleanFalse ? ViewDataBinding.safeUnbox(showMatch) : false;
                // read showDynamic ? showMatch : false
                isShowMatch = showDynamic1 ? ViewDataBinding.safeUnbox(showMatch) : false;
                // read showDynamic && !showMatch
                if (!showDynamic1) {
                    // Completes the &&: when showDynamic is false the !showMatch read was skipped,
                    // so the result is forced to false.
                    showDynamicNotShowMatch = false;
                }
            if((dirtyFlags & 0x26L) != 0) {
                if(showDynamicNotShowMatch) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read (showDynamic && !showMatch) ? View.VISIBLE : View.GONE
                mboundView4MShowMatchVISIBLEViewGONE = showDynamicNotShowMatch ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x26L) != 0) {
                if(showDynamicShowMatchBooleanFalseMShowMatch) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x26L) != 0) {
                if(isShowMatch) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                // read (!showDynamic ? showMatch : false) ? View.VISIBLE : View.GONE
                mboundView3MShowMatchVISIBLEViewGONE = showDynamicShowMatchBooleanFalseMShowMatch ? android.view.View.VISIBLE : android.view.View.GONE;
                // read (showDynamic ? showMatch : false) ? View.VISIBLE : View.GONE
                tabLayoutMShowMatchVISIBLEViewGONE = isShowMatch ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // View.setAlpha exists only from API 11, so older devices keep their current alpha.
            if(getBuildSdkInt() >= 11) {

                this.mboundView1.setAlpha(mboundView1V);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView1.setVisibility(mboundView1V1);
        }
        // Worked cases: showDynamic true with showMatch false shows mboundView4 and
        // tvDynamicCount; true with true shows only tabLayout; false with true shows only
        // mboundView3; false with false hides all four.
        if ((dirtyFlags & 0x26L) != 0) {

            this.mboundView3.setVisibility(mboundView3MShowMatchVISIBLEViewGONE);
            this.mboundView4.setVisibility(mboundView4MShowMatchVISIBLEViewGONE);
            this.tabLayout.setVisibility(tabLayoutMShowMatchVISIBLEViewGONE);
            // tvDynamicCount reuses mboundView4's value, so the two views are always shown or
            // hidden together.
            this.tvDynamicCount.setVisibility(mboundView4MShowMatchVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            if(getBuildSdkInt() >= 11) {

                // Alpha is applied under mask 0x28, independently of visibility, which uses 0x2c.
                this.spinnerContentTitle.setAlpha(dynamicWidgetAlphaFloat0f1);
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.spinnerContentTitle.setVisibility(spinnerContentTitleVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
