/*
 * A dialog button listener that dismisses the dialog whichever button index arrives; INSTANCE lets
 * callers share one object.
 */
package app.compose.components;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    public DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
