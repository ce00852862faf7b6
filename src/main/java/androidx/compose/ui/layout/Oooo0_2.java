/*
 * Two static helpers on a precomposed slot handle: one always returns zero, the other does
 * nothing.
 */
package androidx.compose.ui.layout;

public abstract class Oooo0_2 {
    public static int OooO00o(SubcomposeLayoutState.PrecomposedSlotHandle handle) {
        return 0;
    }

    public static void OooO0O0(SubcomposeLayoutState.PrecomposedSlotHandle handle, int precomposedSlotId, long precomposedSlotPosition) {
    }
}
