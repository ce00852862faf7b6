/*
 * Holds a paging page: a ViewPager2, a MagicIndicator, a ComposeView and two plain divider Views
 * under a ConstraintLayout. The constructor stores them as given, and getRoot returns the
 * ConstraintLayout.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class PagerIndicatorBinding implements ViewBinding {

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

    /**
     * root is the fourth parameter, and the two dividers come first. Both dividers take any View,
     * so swapping topDivider and bottomDivider compiles unnoticed.
     */
    public PagerIndicatorBinding(
            @NonNull final View topDivider,
            @NonNull final View bottomDivider,
            @NonNull final ComposeView composeView,
            @NonNull final ConstraintLayout root,
            @NonNull final ViewPager2 pager,
            @NonNull final MagicIndicator indicator
    ) {
        this.root = root;
        this.composeView = composeView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
