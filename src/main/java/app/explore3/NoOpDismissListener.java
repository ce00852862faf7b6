/*
 * A dialog dismiss listener that does nothing.
 */
package app.explore3;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
    }
}
