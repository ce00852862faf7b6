package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One binding type shared by several layouts, told apart by variant. Only rootLayout is stored;
 * the other constructor arguments are not kept in any field.
 */
public final class IndexedBinding implements ViewBinding {

    public final int variant;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * variant is stored as passed, with no range check.
     */
    public IndexedBinding(
            @NonNull final LinearLayout rootLayout,
            @NonNull final View nestedView,
            @NonNull final TextView titleText,
            final int variant
    ) {
        this.variant = variant;
        this.rootLayout = rootLayout;
    }

    public IndexedBinding(
            @NonNull final LinearLayout rootLayout,
            @NonNull final LinearLayout containerOne,
            final int variant
    ) {
        this.variant = variant;
        this.rootLayout = rootLayout;
    }

    /**
     * This constructor takes no variant argument and always sets variant to 1.
     */
    public IndexedBinding(
            @NonNull final LinearLayout rootLayout,
            @NonNull final LinearLayout containerOne,
            @NonNull final LinearLayout containerTwo,
            @NonNull final LinearLayout containerThree,
            @NonNull final LinearLayout containerFour,
            @NonNull final LinearLayout containerFive,
            @NonNull final LinearLayout containerSix
    ) {
        this.variant = 1;
        this.rootLayout = rootLayout;
    }

    /**
     * Every branch, including default, returns rootLayout, so the result does not depend on
     * variant, even for values outside 0 to 4.
     */
    @NonNull
    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return rootLayout;
            case 1:
                return rootLayout;
            case 2:
                return rootLayout;
            case 3:
                return rootLayout;
            case 4:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

}
