/*
 * Wraps a layout whose root is a FrameLayout and exposes its one required ConstraintLayout child.
 * bind() looks that child up and fails with a named error if it is absent; otherwise it builds the
 * binding, and getRoot() hands back the same root.
 */
package app.viewbinding;

import io.belvinor.android.box.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintFrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout bottomBarWrapperRv3;

    public ConstraintFrameBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout bottomBarWrapperRv3) {
        this.rootView = rootView;
        this.bottomBarWrapperRv3 = bottomBarWrapperRv3;
    }

    @NonNull
    public static ConstraintFrameBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump past the return with id still holding the
        // searched id, so the code after the block can name it in the message.
        missingId: {
            id = R.id.widget_usage_info;
            ConstraintLayout bottomBarWrapperRv3 = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarWrapperRv3 == null) {
                break missingId;
            }

            return new ConstraintFrameBinding((FrameLayout) rootView, bottomBarWrapperRv3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
