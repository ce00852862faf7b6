package com.contrarywind.listener;

/**
 * Stand-in for Android-PickerView's OnItemSelectedListener (contrarywind/Android-PickerView, not on
 * any registry): told the index a WheelView settles on.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
