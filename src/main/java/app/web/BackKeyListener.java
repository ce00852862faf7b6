package app.web;

import android.content.DialogInterface;
import android.view.KeyEvent;
import kotlin.jvm.functions.Function0;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final PopupState state;

    public BackKeyListener(PopupState popupState) {
        this.state = popupState;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Requiring repeat count zero runs the dismiss action once per
        // press, not again on auto-repeat.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Function0 dismissAction = this.state.dismissAction;
            if (dismissAction != null) {
                dismissAction.invoke();
            }
        }
        // Returning false leaves the event unconsumed, so the dialog still handles back itself
        // after the action runs.
        return false;
    }
}
