/*
 * Links three dialog layouts of this module to their binding classes, and maps binding tags back
 * to layout ids. getDataBinder converts a layout resource id to a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" before building the matching binding. InnerLayoutIdLookup is the reverse table
 * behind getLayoutId, InnerBrLookup turns BR ids into names, and the androidx base adapters mapper
 * is reported as a dependency.
 */
package com.callenix.app.libbase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.libbase.databinding.LayoutPayPasswordDialogBindingImpl;
import com.callenix.app.libbase.databinding.LayoutSimpleBottomDialogBindingImpl;
import com.callenix.app.libbase.databinding.LayoutSimpleDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not one of these layouts".
   */
  private static final int LAYOUT_LAYOUTPAYPASSWORDDIALOG = 1;

  private static final int LAYOUT_LAYOUTSIMPLEBOTTOMDIALOG = 2;

  private static final int LAYOUT_LAYOUTSIMPLEDIALOG = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pay_password_dialog, LAYOUT_LAYOUTPAYPASSWORDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_simple_bottom_dialog, LAYOUT_LAYOUTSIMPLEBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_simple_dialog, LAYOUT_LAYOUTSIMPLEDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.layout_simple_dialog gives 3 and goes to the simple dialog case; any other
    // layout id gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view from a known layout without a tag throws instead of returning null, so these
        // layouts cannot be bound from an untagged root.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTPAYPASSWORDDIALOG: {
          // Tag "layout/layout_pay_password_dialog_0" builds LayoutPayPasswordDialogBindingImpl;
          // any other tag on this layout throws and names the tag received.
          if("layout/layout_pay_password_dialog_0".equals(tag)) {
            return new LayoutPayPasswordDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_pay_password_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIMPLEBOTTOMDIALOG: {
          if("layout/layout_simple_bottom_dialog_0".equals(tag)) {
            return new LayoutSimpleBottomDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_simple_bottom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIMPLEDIALOG: {
          if("layout/layout_simple_dialog_0".equals(tag)) {
            return new LayoutSimpleDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_simple_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup; otherwise only the first view's tag is
    // checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout whose first view has a tag reaches return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/layout_simple_bottom_dialog_0" gives R.layout.layout_simple_bottom_dialog;
    // an unknown tag, like a null one, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Covers ids 0 to 11 only, with the same names as the BR fields of those values;
    // SparseArray.get returns null for any higher id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listing the base adapters mapper lets the data binding library also look up bindings and ids
    // that this module's tables do not hold.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "negative");
      sKeys.put(2, "OnCloseClickListener");
      sKeys.put(3, "onPositiveClickListener");
      sKeys.put(4, "onNegativeClickListener");
      sKeys.put(5, "confirmText");
      sKeys.put(6, "OnConfirmClickListener");
      sKeys.put(7, "showCloseBtn");
      sKeys.put(8, "positive");
      sKeys.put(9, "title");
      sKeys.put(10, "content");
      sKeys.put(11, "onCloseClickListener");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/layout_pay_password_dialog_0", com.callenix.app.libbase.R.layout.layout_pay_password_dialog);
      sKeys.put("layout/layout_simple_bottom_dialog_0", com.callenix.app.libbase.R.layout.layout_simple_bottom_dialog);
      sKeys.put("layout/layout_simple_dialog_0", com.callenix.app.libbase.R.layout.layout_simple_dialog);
    }
  }
}
