/*
 * Binds the required children of an already inflated view into final fields, with the outer
 * FrameLayout as root. bind looks up each child in a fixed order and throws at the first one that
 * is missing.
 */
package app.viewbinding;

import io.belvinor.android.box.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ControlsBindingB implements ViewBinding {
    public final FrameLayout root;
    public final Group group;
    public final ImageView image;
    public final ConstraintLayout layout;
    public final ProgressBar progress;
    public final TextView title;

    public ControlsBindingB(FrameLayout frameLayout, Group group, ImageView imageView, ConstraintLayout constraintLayout, ProgressBar progressBar, TextView textView) {
        this.root = frameLayout;
        this.group = group;
        this.image = imageView;
        this.layout = constraintLayout;
        this.progress = progressBar;
        this.title = textView;
    }

    public static ControlsBindingB bind(View view) {
        // id tracks the current lookup so that the exception can name the missing view.
        int id = R.id.group;
        Group group = (Group) ViewBindings.findChildViewById(view, R.id.group);
        if (group != null) {
            id = 2131362516;
            // This ImageView and the RelativeLayout below must be present but are not stored in
            // the binding.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362516);
            if (imageView != null) {
                id = R.id.card;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.card);
                if (imageView2 != null) {
                    id = 2131362772;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362772);
                    if (relativeLayout != null) {
                        id = R.id.widget_usage_info;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.widget_usage_info);
                        if (constraintLayout != null) {
                            id = 2131363451;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363451);
                            if (progressBar != null) {
                                id = 2131363875;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363875);
                                if (textView != null) {
                                    // The passed view itself must be a FrameLayout, or the cast
                                    // throws ClassCastException.
                                    return new ControlsBindingB((FrameLayout) view, group, imageView2, constraintLayout, progressBar, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
