package viewbinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The first-run guide screen (layout_user_guide_activity): the page indicator, the continue button
 * and the feature pager. variant records which layout built it.
 */
public final class UserGuideActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final FrameLayout layContinue;
    @NonNull
    public final ViewPager viewPager;
    public final int variant;

    public UserGuideActivityBinding(@NonNull ConstraintLayout rootView, @NonNull MagicIndicator magicIndicator,
                                    @NonNull FrameLayout layContinue, @NonNull ViewPager viewPager, int variant) {
        this.rootView = rootView;
        this.magicIndicator = magicIndicator;
        this.layContinue = layContinue;
        this.viewPager = viewPager;
        this.variant = variant;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
