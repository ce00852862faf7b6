/*
 * Holds the same six views as PagerIndicatorBinding, with the same constructor order, but can also
 * build itself. inflate asks MaterialSearchBindingInflater for a FragmentMaterialSearchBinding and
 * copies six of its views into a new instance. The constructor only stores its arguments, and
 * getRoot returns the ConstraintLayout.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import material.search.MaterialSearchBindingInflater;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class PagerWithIndicatorBinding implements ViewBinding {

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View topDivider;

    public PagerWithIndicatorBinding(
            @NonNull final View topDivider,
            @NonNull final View bottomDivider,
            @NonNull final ComposeView composeView,
            @NonNull final ConstraintLayout root,
            @NonNull final ViewPager2 pager,
            @NonNull final MagicIndicator indicator
    ) {
        this.root = root;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.indicator = indicator;
        this.composeView = composeView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }


    /**
     * The material search page: the views MaterialSearchBindingInflater finds in
     * fragment_material_search (the two holders are the plain top and bottom Views).
     */
    @NonNull
    public static PagerWithIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent and attachToParent are passed through unchanged, so attaching is left to that
        // inflater rather than done in this method.
        FragmentMaterialSearchBinding views = MaterialSearchBindingInflater.Companion.getINSTANCE().invoke(inflater, parent, attachToParent);
        // The views follow the constructor's order, so views.rootView goes fourth. holderEditText
        // and holderResult fill the two divider slots, and materialSearchBadgeInput fills the
        // ComposeView slot.
        return new PagerWithIndicatorBinding(views.holderEditText, views.holderResult, views.materialSearchBadgeInput,
                views.rootView, views.viewPager, views.indicator);
    }
}
