package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.ui.widget.ShiciTitleSelectorView;

/**
 * Binding for a vertical LinearLayout holding five ShiciTitleSelectorView selectors and four text
 * views.
 */
public final class TitleSelectorBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ShiciTitleSelectorView selectorFive;

    @NonNull
    public final ShiciTitleSelectorView selectorFour;

    @NonNull
    public final ShiciTitleSelectorView selectorOne;

    @NonNull
    public final ShiciTitleSelectorView selectorThree;

    @NonNull
    public final ShiciTitleSelectorView selectorTwo;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The five selectors come first, numbered one to five, then the texts in the order title,
     * subtitle, label, hint. Same-typed arguments must stay in this order, because a swap still
     * compiles.
     */
    public TitleSelectorBinding(
            @NonNull final LinearLayout root,
            @NonNull final ShiciTitleSelectorView selectorOne,
            @NonNull final ShiciTitleSelectorView selectorTwo,
            @NonNull final ShiciTitleSelectorView selectorThree,
            @NonNull final ShiciTitleSelectorView selectorFour,
            @NonNull final ShiciTitleSelectorView selectorFive,
            @NonNull final TextView titleText,
            @NonNull final TextView subtitleText,
            @NonNull final TextView labelText,
            @NonNull final TextView hintText
    ) {
        // The fields are declared in a different order from the arguments, so match assignments by
        // name, not by position.
        this.root = root;
        this.selectorOne = selectorOne;
        this.selectorTwo = selectorTwo;
        this.selectorThree = selectorThree;
        this.selectorFour = selectorFour;
        this.selectorFive = selectorFive;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.hintText = hintText;
    }

    /**
     * Returns the LinearLayout root given to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
