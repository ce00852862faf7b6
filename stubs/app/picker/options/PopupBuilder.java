package app.picker.options;

import android.app.Activity;
import android.view.ViewGroup;

import app.picker.listener.OnDateSelectedListener;
import app.picker.widget.PopupFillMode;

/**
 * Stand-in for Android-PickerView's PickerOptions (renamed into this package, not on any registry):
 * the settings a time picker (app.picker.view.PopupHolder) is built from. enabledItems switches the
 * year, month, day, hour, minute and second wheels on or off; limit is the number of rows a wheel
 * shows; container is the view the picker is attached to (the activity's decor view when unset).
 */
public class PopupBuilder {
    public boolean[] enabledItems = {true, true, true, false, false, false};
    public PopupFillMode scaleMode = PopupFillMode.FILL;
    public int limit;
    public Activity activity;
    public OnDateSelectedListener callback;
    public ViewGroup container;
}
