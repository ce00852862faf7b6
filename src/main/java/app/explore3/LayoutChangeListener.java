/*
 * Tracks the on-screen keyboard on every global layout pass. It reads visibility and height,
 * stores them on the shared UnitResult host, and notifies the host's registered listeners when
 * either value changes.
 */
package app.explore3;

import android.app.Activity;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

import app.keyboard.UnitResult;

import kotlin.jvm.functions.Function2;

public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final UnitResult host;

    public LayoutChangeListener(final UnitResult unitResult) {
        this.host = unitResult;
    }

    @Override
    public final void onGlobalLayout() {
        final UnitResult unitResult = this.host;
        final boolean isKeyboardShown = DeviceUtils.isKeyboardShown((Activity) unitResult.activity);
        // The height is measured even when the keyboard is hidden. The stored value is set to 0 in
        // that case below.
        final int height = unitResult.measureKeyboardHeight();
        // Listeners are notified only when visibility or height changed.
        if (isKeyboardShown != unitResult.keyboardVisible || unitResult.keyboardHeight != height) {
            // Visibility is compared with the old value before either field is overwritten. The
            // assignments must stay after the check.
            unitResult.keyboardHeight = !isKeyboardShown ? 0 : height;
            unitResult.keyboardVisible = isKeyboardShown;
            // Listeners run in list order and receive the newly stored values: visibility first,
            // then height.
            for (Function2 listener : (ArrayList<Function2>) unitResult.listeners) {
                listener.invoke(unitResult.keyboardVisible,
                        unitResult.keyboardHeight);
            }
        }
    }
}
