/*
 * Forwards edits in a text field to a ProfileTextInputLayout. After each change it gives the
 * layout the new text length, asks the layout to refresh, and then calls the layout's after-change
 * listener with the text as a String.
 */
package app.ui.profile;

import android.text.Editable;
import android.text.TextWatcher;

import io.belvinor.android.box.ui.widget.ProfileTextInputLayout;

public final class ProfileTextWatcher implements TextWatcher {

    public final ProfileTextInputLayout layout;

    @Override
    public final void afterTextChanged(Editable s) {
        // A null Editable skips all three steps, and the length is stored before the refresh and
        // the listener run.
        if (s != null) {
            ProfileTextInputLayout.updateTextLength(this.layout, s.length());
            this.layout.refreshState();
            this.layout.getAfterTextChangeListener().invoke(s.toString());
        }
    }

    public ProfileTextWatcher(ProfileTextInputLayout profileTextInputLayout) {
        this.layout = profileTextInputLayout;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
