package com.contrarywind.adapter;

/**
 * Stand-in for Android-PickerView's WheelAdapter (contrarywind/Android-PickerView, not on any
 * registry): the items a WheelView shows.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
