// Stand-in for Android-PickerView 3.x: told the index a WheelView settled on.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
