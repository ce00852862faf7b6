package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.belvinor.android.box.R;

/**
 * The bind-phone dialog (layout_7f0d02fd, BindPhoneDialogView): the phone number field in the first
 * frame, the verification code field and its send button in the second frame, and the confirm button.
 */
public final class DialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final TextView btnVerifyCode;
    @NonNull
    public final TextView tvConfirm;

    public DialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout firstFrame, @NonNull EditText phoneInput,
                         @NonNull FrameLayout secondFrame, @NonNull EditText codeInput, @NonNull TextView btnVerifyCode,
                         @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.firstFrame = firstFrame;
        this.phoneInput = phoneInput;
        this.secondFrame = secondFrame;
        this.codeInput = codeInput;
        this.btnVerifyCode = btnVerifyCode;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131559165, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogBinding bind(@NonNull View view) {
        int id = R.id.lay_phone;
        FrameLayout firstFrame = ViewBindings.findChildViewById(view, id);
        if (firstFrame != null) {
            id = R.id.et_phone;
            EditText phoneInput = ViewBindings.findChildViewById(view, id);
            if (phoneInput != null) {
                id = R.id.lay_code;
                FrameLayout secondFrame = ViewBindings.findChildViewById(view, id);
                if (secondFrame != null) {
                    id = R.id.et_code;
                    EditText codeInput = ViewBindings.findChildViewById(view, id);
                    if (codeInput != null) {
                        id = R.id.btn_verify_code;
                        TextView btnVerifyCode = ViewBindings.findChildViewById(view, id);
                        if (btnVerifyCode != null) {
                            id = R.id.tv_confirm;
                            TextView tvConfirm = ViewBindings.findChildViewById(view, id);
                            if (tvConfirm != null) {
                                return new DialogBinding((LinearLayout) view, firstFrame, phoneInput, secondFrame,
                                        codeInput, btnVerifyCode, tvConfirm);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
