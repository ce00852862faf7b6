/*
 * Gathers the views of a sign-in form under a ConstraintLayout that getRoot returns. The form has
 * three TextInputEditText fields for email, password and a code, two checkboxes, an icon, a button
 * container, a toolbar and four texts. The constructor only stores what it is given, so screen
 * code reads and writes the inputs through these fields.
 */
package app.viewbinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class LoginFormBinding implements ViewBinding {

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final CheckBox checkBoxOne;

    @NonNull
    public final CheckBox checkBoxTwo;

    @NonNull
    public final TextInputEditText codeInput;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView linkText;

    /**
     * The three inputs come in the order email, password, code. The four texts are title first,
     * then link, note and action at the end. Values of the same type can be swapped and still
     * compile, so a mistake shows only at runtime.
     */
    public LoginFormBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final TextView titleText,
            @NonNull final CheckBox checkBoxOne,
            @NonNull final CheckBox checkBoxTwo,
            @NonNull final TextInputEditText emailInput,
            @NonNull final TextInputEditText passwordInput,
            @NonNull final TextInputEditText codeInput,
            @NonNull final ImageView iconImage,
            @NonNull final LinearLayout buttonContainer,
            @NonNull final Toolbar toolbar,
            @NonNull final TextView linkText,
            @NonNull final TextView noteText,
            @NonNull final TextView actionText
    ) {
        this.root = root;
        this.titleText = titleText;
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.codeInput = codeInput;
        this.iconImage = iconImage;
        this.buttonContainer = buttonContainer;
        this.toolbar = toolbar;
        this.linkText = linkText;
        this.noteText = noteText;
        this.actionText = actionText;
    }

    /**
     * Returns root, the ConstraintLayout passed first.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
