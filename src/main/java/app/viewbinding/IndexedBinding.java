/*
 * One binding class serves several layouts whose root is a LinearLayout, and the variant number
 * tells them apart. The seven-argument constructor and bind serve variant 1 and fill six row
 * fields. The other two constructors take the variant from their caller, so code reading a row
 * must know which variant it holds. bind looks up each row by id and stops at the first one
 * absent, and getRoot returns rootLayout whatever the variant.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.belvinor.android.box.R;

public final class IndexedBinding implements ViewBinding {

    /**
     * Chooses which layout this binding stands for. The row constructor fixes it at 1, and the
     * other constructors take it from their caller.
     */
    public final int variant;

    @NonNull
    public final LinearLayout rootLayout;

    // Variant 1 (ExploreHeaderView's top entries, lay_top_content): the six entry rows; null in the other variants.
    public final LinearLayout layBluetoothHeadset;
    public final LinearLayout layJoinBeta;
    public final LinearLayout layNewTopContent;
    public final LinearLayout layWallpaper;
    public final LinearLayout layWidgetHelperForNew;
    public final LinearLayout layZenteNix;

    public IndexedBinding(
            @NonNull final LinearLayout rootLayout,
            @NonNull final View nestedView,
            @NonNull final TextView titleText,
            final int variant
    ) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.layBluetoothHeadset = null;
        this.layJoinBeta = null;
        this.layNewTopContent = null;
        this.layWallpaper = null;
        this.layWidgetHelperForNew = null;
        this.layZenteNix = null;
    }

    public IndexedBinding(
            @NonNull final LinearLayout rootLayout,
            @NonNull final LinearLayout containerOne,
            final int variant
    ) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.layBluetoothHeadset = null;
        this.layJoinBeta = null;
        this.layNewTopContent = null;
        this.layWallpaper = null;
        this.layWidgetHelperForNew = null;
        this.layZenteNix = null;
    }

    public IndexedBinding(
            @NonNull final LinearLayout rootLayout,
            @NonNull final LinearLayout containerOne,
            @NonNull final LinearLayout containerTwo,
            @NonNull final LinearLayout containerThree,
            @NonNull final LinearLayout containerFour,
            @NonNull final LinearLayout containerFive,
            @NonNull final LinearLayout containerSix
    ) {
        // The variant is set here rather than passed in, so a binding built with six rows always
        // reports 1.
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.layBluetoothHeadset = containerOne;
        this.layJoinBeta = containerTwo;
        this.layNewTopContent = containerThree;
        this.layWallpaper = containerFour;
        this.layWidgetHelperForNew = containerFive;
        this.layZenteNix = containerSix;
    }

    /**
     * Binds lay_top_content (variant 1); like the generated binds, a missing row throws naming its id.
     */
    @NonNull
    public static IndexedBinding bind(@NonNull View rootView) {
        // The id order fixes the argument order below: rows[0] becomes layBluetoothHeadset and
        // rows[5] becomes layZenteNix. Moving an id in this array therefore moves a row into the
        // wrong field.
        int[] ids = {R.id.lay_bluetooth_headset, R.id.lay_join_beta, R.id.lay_new_top_content,
                R.id.lay_wallpaper, R.id.lay_widget_helper_for_new, R.id.lay_zente_nix};
        LinearLayout[] rows = new LinearLayout[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Each id is searched among the root's descendants. The loop throws at the first
            // missing id, so the message names only that id even if later ones are also absent.
            rows[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (rows[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The cast requires the given root itself to be a LinearLayout. Any other root type fails
        // here with a ClassCastException, after all six rows were already found.
        return new IndexedBinding((LinearLayout) rootView, rows[0], rows[1], rows[2], rows[3], rows[4], rows[5]);
    }

    @NonNull
    @Override
    public View getRoot() {
        // Every branch, default included, returns rootLayout, so the variant never changes which
        // view is the root.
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
