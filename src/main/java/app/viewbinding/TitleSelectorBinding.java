/*
 * Inflates and binds a detail page with five ShiciTitleSelectorView selectors and four texts under
 * a LinearLayout root. inflate creates the view tree and hands it to bind. bind finds each child
 * by id in a fixed order and either builds the binding or throws, naming the first id it could not
 * find. The constructor itself only stores references, so bind is the step that guarantees every
 * field is present.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.belvinor.android.box.R;

import io.belvinor.android.box.ui.widget.ShiciTitleSelectorView;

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
     * Inflates the poem detail page (HitokotoDetailFragment's binding; layout
     * fragment_hitokoto_detail) and binds its five tab selectors and four texts.
     */
    @NonNull
    public static TitleSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout params. The view is added
        // on the next line only on request, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_hitokoto_detail, parent, false);
        if (attachToParent) parent.addView(root);
        // bind runs after any attach, so a missing view throws only once the root is already in
        // the parent.
        return bind(root);
    }

    @NonNull
    public static TitleSelectorBinding bind(@NonNull View rootView) {
        // id holds the id being looked up, so when the labeled block is left early it still names
        // the view that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below. Reaching the
        // return inside means all nine views were found.
        missingId: {
            id = R.id.selector_one;
            // findChildViewById searches the views under rootView for the id and yields null when
            // none has it. Its result is cast to the type of the variable it is assigned to.
            ShiciTitleSelectorView selectorOne = ViewBindings.findChildViewById(rootView, id);
            if (selectorOne == null) break missingId;
            id = R.id.selector_two;
            ShiciTitleSelectorView selectorTwo = ViewBindings.findChildViewById(rootView, id);
            if (selectorTwo == null) break missingId;
            id = R.id.selector_three;
            ShiciTitleSelectorView selectorThree = ViewBindings.findChildViewById(rootView, id);
            if (selectorThree == null) break missingId;
            id = R.id.selector_four;
            ShiciTitleSelectorView selectorFour = ViewBindings.findChildViewById(rootView, id);
            if (selectorFour == null) break missingId;
            id = R.id.selector_five;
            ShiciTitleSelectorView selectorFive = ViewBindings.findChildViewById(rootView, id);
            if (selectorFive == null) break missingId;
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;
            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) break missingId;
            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) break missingId;
            // The cast requires the inflated root to be a LinearLayout. A different root type
            // fails here even though every child was found.
            return new TitleSelectorBinding((LinearLayout) rootView, selectorOne, selectorTwo, selectorThree,
                    selectorFour, selectorFive, titleText, subtitleText, labelText, hintText);
        }
        // Only the first missing id is reported. getResourceName turns it into the package, type
        // and entry name of that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
