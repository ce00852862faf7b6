/*
 * Gathers the views of a color-bar page (a ColorBarView, a toolbar, a Compose view, four
 * containers and nine labels) into final fields, so page code reads each view directly instead of
 * searching by id. The constructor only stores the references it receives and does no lookup or
 * check, so the caller must pass views taken from one inflated layout. getRoot hands back the top
 * ConstraintLayout, which is the view a host attaches or sets as its content.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.view.ColorBarView;

public final class ColorBarBinding implements ViewBinding {

    @NonNull
    public final LinearLayout containerThree;

    @NonNull
    public final FrameLayout containerTwo;

    @NonNull
    public final LinearLayout containerOne;

    @NonNull
    public final TextView labelNine;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final RelativeLayout containerFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelEight;

    @NonNull
    public final ColorBarView colorBar;

    @NonNull
    public final Toolbar toolbar;

    /** The two content panels the style switch shows one at a time (the layout's two containers after the scroll view). */
    @NonNull
    public final View rlContent1;

    @NonNull
    public final View rlContent2;

    /** The two style labels of the switch (labelEight and labelNine, the ones the page highlights). */
    @NonNull
    public final TextView tvStyle1;

    @NonNull
    public final TextView tvStyle2;

    /**
     * Argument order differs from field declaration order, so callers must match parameters by
     * name and type. Several TextView parameters sit in a row, so a swapped label still compiles
     * and shows only as wrong text at runtime.
     */
    public ColorBarBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final ColorBarView colorBar,
            @NonNull final ComposeView composeView,
            @NonNull final LinearLayout containerOne,
            @NonNull final FrameLayout containerTwo,
            @NonNull final LinearLayout containerThree,
            @NonNull final RelativeLayout containerFour,
            @NonNull final Toolbar toolbar,
            @NonNull final TextView labelOne,
            @NonNull final TextView labelTwo,
            @NonNull final TextView labelThree,
            @NonNull final TextView labelFour,
            @NonNull final TextView labelFive,
            @NonNull final TextView labelSix,
            @NonNull final TextView labelSeven,
            @NonNull final TextView labelEight,
            @NonNull final TextView labelNine
    ) {
        this.root = root;
        this.colorBar = colorBar;
        this.composeView = composeView;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.containerThree = containerThree;
        this.containerFour = containerFour;
        this.toolbar = toolbar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        // These four assignments add second names for views already stored, not new views. A
        // visibility or text change made through rlContent1 or tvStyle2 is seen through
        // containerThree or labelNine, because each pair holds one object.
        this.rlContent1 = containerThree;
        this.rlContent2 = containerFour;
        this.tvStyle1 = labelEight;
        this.tvStyle2 = labelNine;
    }

    /**
     * Returns the layout's outermost view, the one passed in as root.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
