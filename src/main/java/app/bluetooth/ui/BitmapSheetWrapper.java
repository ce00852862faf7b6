/*
 * Captures the arguments of one of two composable calls so they can be replayed later as a
 * Function2 taking a Composer and an Integer. The constructor chosen sets kind: the Modifier
 * constructor gives kind 0, which redraws BluetoothWidget, and the String constructor gives kind
 * 1, which redraws ApplicationSelector. Both shapes share the same fields, so each field's real
 * type depends on kind, and invoke casts them back to match.
 */
package app.bluetooth.ui;

import android.graphics.Bitmap;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.chart.dispatch.AppSelectorState;
import app.chart.dispatch.ApplicationSelectorKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class BitmapSheetWrapper implements Function2 {
    public final int kind;
    /**
     * Holds the Modifier for kind 0 and the String label for kind 1. The bitmap, items and action
     * fields are reused the same way: Bitmap or AppSelectorState, List or onClose, and onDismiss
     * or ModalBottomSheetState.
     */
    public final Object modifier;
    public final Object bitmap;
    public final boolean flag;
    public final Object items;
    public final int index;
    public final boolean flag2;
    public final Function1 callback;
    public final Object action;
    public final int changedFlags;

    public BitmapSheetWrapper(Modifier modifier, Bitmap bitmap, boolean flag, List items, int index, boolean flag2, Function1 callback, Function0 action, int changedFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.bitmap = bitmap;
        this.flag = flag;
        this.items = items;
        this.index = index;
        this.flag2 = flag2;
        this.callback = callback;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override // ComposeFunction2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {

            case 0:
            {
                Modifier modifier = (Modifier) this.modifier;
                Bitmap bitmap = (Bitmap) this.bitmap;
                List list = (List) this.items;
                Function0 onDismiss = (Function0) this.action;
                // Sets the lowest bit of the captured changed flags before updateChangedFlags. The
                // result goes to BluetoothWidget, whose last argument is fixed at 0.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ((Integer) second).getClass();
                // The cast and getClass just before this call throw ClassCastException or
                // NullPointerException unless the second argument is a non-null Integer. Its value
                // is otherwise unused.
                bluetooth.ComposableSectionHostKt.BluetoothWidget(modifier, bitmap, this.flag, list, this.index, this.flag2, this.callback, onDismiss, (Composer) first, changed, 0);
                return Unit.INSTANCE;
            }

            default:
            {
                String label = (String) this.modifier;
                AppSelectorState selectorState = (AppSelectorState) this.bitmap;
                Function1 onClose = (Function1) this.items;
                ModalBottomSheetState sheetState = (ModalBottomSheetState) this.action;
                // In kind 1 the index field carries the changed flags, and changedFlags carries a
                // second int that is passed through untouched as ApplicationSelector's last
                // argument.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                ((Integer) second).getClass();
                ApplicationSelectorKtKt.ApplicationSelector(label, selectorState, this.callback, onClose, this.flag, this.flag2, sheetState, (Composer) first, changed, this.changedFlags);
                return Unit.INSTANCE;
            }

        }
    }

    /**
     * The parameter order differs from the field order: onClose lands in items and sheetState in
     * action, which is where invoke's default branch reads them.
     */
    public BitmapSheetWrapper(String label, AppSelectorState selectorState, Function1 callback, Function1 onClose, boolean flag, boolean flag2, ModalBottomSheetState sheetState, int index, int changedFlags) {
        this.kind = 1;
        this.modifier = label;
        this.bitmap = selectorState;
        this.callback = callback;
        this.items = onClose;
        this.flag = flag;
        this.flag2 = flag2;
        this.action = sheetState;
        this.index = index;
        this.changedFlags = changedFlags;
    }
}
