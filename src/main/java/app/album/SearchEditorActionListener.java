/*
 * Editor action listener for a two-field form, with behaviour chosen by kind. Kind 1 moves focus
 * to secondInput on IME action 5 (next). Every other kind hides the keyboard for secondInput on
 * IME action 6 (done). A branch returns true only for its own action id, so any other action falls
 * back to default editor handling.
 */
package app.album;

import android.view.KeyEvent;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;

import app.viewbinding.FormEditBinding;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final FormEditBinding host;

    public SearchEditorActionListener(FormEditBinding host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled;
        switch (kind) {
            case 0 -> {
                if (actionId == 6) {
                    KeyboardUtils.hideSoftInput(host.secondInput);
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1 -> {
                // Pressing next passes focus on to secondInput and leaves the keyboard showing.
                if (actionId == 5) {
                    host.secondInput.requestFocus();
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
            // Same as kind 0; any kind other than 0 or 1 lands here.
            default -> {
                if (actionId == 6) {
                    KeyboardUtils.hideSoftInput(host.secondInput);
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }
}
