/*
 * Binds a FrameLayout-rooted card layout. bind() requires five children in a fixed order but keeps
 * only three of them: a Group, a ConstraintLayout and a TextView. The first absent child is
 * reported by its resource name, and getRoot() returns the root.
 */
package app.viewbinding;

import io.belvinor.android.box.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieCardBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * This is a ConstraintLayout Group, so its visibility carries over to the views it references.
     */
    @NonNull
    public final Group group61;

    /**
     * Filled from the child with R.id.widget_usage_info, which this layout must declare as a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout newEntryCl;

    @NonNull
    public final TextView offlineMatterInProgressMonthDescTv;

    public LottieCardBinding(@NonNull FrameLayout rootView, @NonNull Group group61,
            @NonNull ConstraintLayout newEntryCl,
            @NonNull TextView offlineMatterInProgressMonthDescTv) {
        this.rootView = rootView;
        this.group61 = group61;
        this.newEntryCl = newEntryCl;
        this.offlineMatterInProgressMonthDescTv = offlineMatterInProgressMonthDescTv;
    }

    @NonNull
    public static LottieCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.group;
            Group group61 = ViewBindings.findChildViewById(rootView, id);
            if (group61 == null) {
                break missingId;
            }

            // The LottieAnimationView must exist but is not kept. The cast only states the
            // expected type, since the null test works on any View.
            id = 2131362606;
            if ((LottieAnimationView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.widget_usage_info;
            ConstraintLayout newEntryCl = ViewBindings.findChildViewById(rootView, id);
            if (newEntryCl == null) {
                break missingId;
            }

            // Uses the same numeric id as the screenSwitchTv lookup in HomeContentBinding; each
            // binding searches only under its own root.
            id = 2131363875;
            TextView offlineMatterInProgressMonthDescTv = ViewBindings.findChildViewById(rootView, id);
            if (offlineMatterInProgressMonthDescTv == null) {
                break missingId;
            }

            // A final presence-only check. If it fails, the block is left with id set here, so the
            // message names this child.
            id = 2131364221;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            return new LottieCardBinding((FrameLayout) rootView, group61, newEntryCl,
                    offlineMatterInProgressMonthDescTv);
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
