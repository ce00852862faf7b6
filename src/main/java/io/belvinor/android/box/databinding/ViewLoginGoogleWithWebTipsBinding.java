package io.belvinor.android.box.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.belvinor.android.box.R;

/**
 * View binding of view_login_google_with_web_tips (a merge layout): TransparentLoginActivity inflates it into
 * its LoginGoogleWithWebDialogView and binds that parent.
 */
public final class ViewLoginGoogleWithWebTipsBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    private ViewLoginGoogleWithWebTipsBinding(@NonNull View rootView, @NonNull TextView tvTitle,
            @NonNull TextView tvSubTitle, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoginGoogleWithWebTipsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }
            return new ViewLoginGoogleWithWebTipsBinding(rootView, tvTitle, tvSubTitle, tvCancel, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
