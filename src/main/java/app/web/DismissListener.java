/*
 * Runs a callback when a dialog is dismissed. Kind 0 calls the callback directly and throws if it
 * is null, while any other kind skips a null callback.
 */
package app.web;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function0;

public final class DismissListener implements DialogInterface.OnDismissListener {

    /**
     * Use 0 only when the callback is never null. Any other value lets the callback be null.
     */
    public final int kind;
    public final Function0 callback;

    public DismissListener(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {

            case 0: {
                this.callback.invoke();
            } break;

            default:
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                break;
        }
    }
}
