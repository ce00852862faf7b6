/*
 * Holds a FrameLayout root and two child views typed only as View, so any view class fits; the
 * constructor stores them in argument order and getRoot returns the frame.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameSlotBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final View firstSlot;
    public final View secondSlot;

    public FrameSlotBinding(FrameLayout containerId, View addCallSettingSlot, View addCallErrorDesc) {
        this.rootLayout = containerId;
        this.firstSlot = addCallSettingSlot;
        this.secondSlot = addCallErrorDesc;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
