/*
 * Inflates the profile footer layout, checks that its three required children exist, and keeps the
 * two text views and the root.
 */
package app.viewbinding;

import io.belvinor.android.box.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileFooterBinding implements ViewBinding {
    public final int layoutType;
    public final ConstraintLayout root;
    public final TextView subtitleText;
    public final TextView titleText;

    public ProfileFooterBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, int layoutType) {
        this.layoutType = layoutType;
        this.root = constraintLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    public static ProfileFooterBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with a null parent and not attached, so the caller decides where to add the
        // returned root.
        View inflate = layoutInflater.inflate(R.layout.layout_profile_footer, null, false);
        int id = 2131362511;
        // The ImageView is only checked for presence and is not kept.
        if (((ImageView) ViewBindings.findChildViewById(inflate, 2131362511)) != null) {
            id = 2131363869;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363869);
            if (textView != null) {
                id = 2131363917;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363917);
                if (textView2 != null) {
                    // inflate always stores layoutType 2.
                    return new ProfileFooterBinding((ConstraintLayout) inflate, textView, textView2, 2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Every layoutType value returns the same root.
        switch (this.layoutType) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            default:
                return this.root;
        }
    }
}
