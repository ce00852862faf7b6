package app.picker.listener;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's OnTimeSelectListener (renamed, not on any registry): told the
 * date the time picker's confirm button accepts.
 */
public interface OnDateSelectedListener {
    void onDateSelected(Date date);
}
