/*
 * Gathers a search page's views under a root ConstraintLayout. The page has an AppCompatEditText
 * search box, two RecyclerViews, a list container, three ConstraintLayout sections, a divider, a
 * toolbar and seven TextViews. The constructor stores each argument as given, with no id lookup or
 * null check, so the caller must supply views from one inflated layout. getRoot returns that root,
 * which the host attaches.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchListBinding implements ViewBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout sectionOne;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout sectionThree;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final RecyclerView recyclerOne;

    @NonNull
    public final RecyclerView recyclerTwo;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final ConstraintLayout sectionTwo;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order groups views by kind (search box, divider, sections, container, lists,
     * toolbar, then texts) and differs from field declaration order. The seven TextView parameters
     * share one type, so mixing two of them still compiles and only shows as wrong text at
     * runtime.
     */
    public SearchListBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final AppCompatEditText searchInput,
            @NonNull final View divider,
            @NonNull final ConstraintLayout sectionOne,
            @NonNull final ConstraintLayout sectionTwo,
            @NonNull final ConstraintLayout sectionThree,
            @NonNull final LinearLayout listContainer,
            @NonNull final RecyclerView recyclerOne,
            @NonNull final RecyclerView recyclerTwo,
            @NonNull final Toolbar toolbar,
            @NonNull final TextView titleText,
            @NonNull final TextView subtitleText,
            @NonNull final TextView labelOne,
            @NonNull final TextView labelTwo,
            @NonNull final TextView labelThree,
            @NonNull final TextView labelFour,
            @NonNull final TextView labelFive
    ) {
        this.root = root;
        this.searchInput = searchInput;
        this.divider = divider;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.listContainer = listContainer;
        // recyclerOne and recyclerTwo are separate lists, and each needs its own adapter and
        // layout manager before it shows items.
        this.recyclerOne = recyclerOne;
        this.recyclerTwo = recyclerTwo;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
