package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

/**
 * Stand-in for Android-PickerView's NumericWheelAdapter (not on any registry): the whole numbers
 * from minValue to maxValue, both included. The callers always pass false as the third argument;
 * nothing in the tree says what true would change, so it is only kept.
 */
public class NumericWheelAdapter implements WheelAdapter<Object> {
    private final int minValue;
    private final int maxValue;
    private final boolean flag;

    public NumericWheelAdapter(int minValue, int maxValue, boolean flag) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.flag = flag;
    }

    @Override
    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public Object getItem(int index) {
        return index >= 0 && index < getItemsCount() ? minValue + index : 0;
    }
}
