/*
 * Static wrappers around window-insets and SDK extension platform calls, each fixing some
 * arguments so callers pass fewer.
 */
package platform.compat;

import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

public abstract class InsetsCompat {

    public static WindowInsetsAnimation.Bounds insetsBounds(
            Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static void controlInsetsAnimation(
            WindowInsetsController controller, int types,
            android.os.CancellationSignal cancellationSignal,
            android.view.WindowInsetsAnimationControlListener listener
    ) {
        // Passes a duration of -1 and a null interpolator; only the types, the cancellation signal
        // and the listener come from the caller.
        controller.controlWindowInsetsAnimation(
                types, -1, null, cancellationSignal, listener);
    }

    public static android.view.WindowInsetsAnimationControlListener insetsControlListener(
            Object controlListener) {
        // Unchecked cast: an object that is not a WindowInsetsAnimationControlListener throws
        // ClassCastException here.
        return (android.view.WindowInsetsAnimationControlListener) controlListener;
    }

    public static int extensionVersion30() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static void setInsetsAndAlpha(WindowInsetsAnimationController controller,
                                         Insets insets) {
        // Alpha is fixed at 1 and fraction at 0, so only the insets vary between calls.
        controller.setInsetsAndAlpha(insets, 1F, 0F);
    }

    /**
     * Does nothing and returns at once.
     */
    public static void empty$onReady() {
    }
}
