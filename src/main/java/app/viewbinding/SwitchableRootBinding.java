/*
 * One class covers several ConstraintLayout-rooted layouts. Constructors with a fixed shape set
 * bindingType to 7, 10, 11 or 12 themselves, while two others take the type from the caller. Only
 * the type-12 constructor keeps child references, and bind() builds that one after finding its two
 * children. getRoot() returns the root whatever the type.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SwitchableRootBinding implements ViewBinding {

    // Tells apart the layouts this binding stands for; all of them share the same root.
    public final int bindingType;

    @NonNull
    public final ConstraintLayout rootView;

    // Kept only by the edit-profile top menu (type 12); null for the other layouts.
    public final View background;

    /**
     * Non-null only on a binding made by the three-View constructor, which bind() uses; check for
     * null before using it on any other binding.
     */
    public final View layCancelUser;

    /**
     * Stores the caller's bindingType unchecked. Any int is accepted, and getRoot() still answers
     * through its default branch.
     */
    public SwitchableRootBinding(@NonNull ConstraintLayout rootView, @NonNull View firstView,
            @NonNull View secondView, int bindingType) {
        this.bindingType = bindingType;
        this.rootView = rootView;
        this.background = null;
        this.layCancelUser = null;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Every case, including the default, returns rootView, so the type never changes the
        // result.
        switch (bindingType) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            case 2:
                return rootView;
            case 3:
                return rootView;
            case 4:
                return rootView;
            case 5:
                return rootView;
            case 6:
                return rootView;
            case 7:
                return rootView;
            case 8:
                return rootView;
            case 9:
                return rootView;
            case 10:
                return rootView;
            case 11:
                return rootView;
            case 12:
                return rootView;
            default:
                return rootView;
        }
    }

    /**
     * Works like the two-View constructor: the type comes from the caller and no child reference
     * is kept.
     */
    public SwitchableRootBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
            int bindingType) {
        this.bindingType = bindingType;
        this.rootView = rootView;
        this.background = null;
        this.layCancelUser = null;
    }

    /**
     * Fixes bindingType at 11 for a layout where no child views are passed in.
     */
    public SwitchableRootBinding(@NonNull ConstraintLayout rootView) {
        this.bindingType = 11;
        this.rootView = rootView;
        this.background = null;
        this.layCancelUser = null;
    }

    /**
     * Fixes bindingType at 10. Its five-view signature is what tells it apart from the other
     * overloads.
     */
    public SwitchableRootBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconIv,
            @NonNull ProgressBar progressBar, @NonNull TextView progressTitleTv,
            @NonNull TextView progressTotalTv) {
        this.bindingType = 10;
        this.rootView = rootView;
        this.background = null;
        this.layCancelUser = null;
    }

    /**
     * Fixes bindingType at 7, and like the other non-12 constructors it leaves both child fields
     * null.
     */
    public SwitchableRootBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIv,
            @NonNull ImageView shapeIv, @NonNull TextView firstTv, @NonNull TextView secondTv,
            @NonNull TextView thirdTv, @NonNull TextView fourthTv, @NonNull TextView fifthTv,
            @NonNull TextView sixthTv, @NonNull TextView seventhTv, @NonNull TextView eighthTv) {
        this.bindingType = 7;
        this.rootView = rootView;
        this.background = null;
        this.layCancelUser = null;
    }

    /** The edit-profile top menu (layout_self_edit_profile_top_menu), type 12. */
    public SwitchableRootBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
            @NonNull View layCancelUser) {
        this.bindingType = 12;
        this.rootView = rootView;
        this.background = background;
        this.layCancelUser = layCancelUser;
    }

    /**
     * View.findViewById checks the view itself as well as its descendants. A missing view gives a
     * message containing rootView's toString(), not a resource name. The ConstraintLayout cast
     * comes last, so a wrong root type fails only once both views have been found.
     */
    @NonNull
    public static SwitchableRootBinding bind(@NonNull View rootView) {
        View background = rootView.findViewById(io.belvinor.android.box.R.id.background);
        View layCancelUser = rootView.findViewById(io.belvinor.android.box.R.id.lay_cancel_user);
        if (background == null || layCancelUser == null) {
            throw new NullPointerException("Missing required view in " + rootView);
        }
        return new SwitchableRootBinding((ConstraintLayout) rootView, background, layCancelUser);
    }
}
