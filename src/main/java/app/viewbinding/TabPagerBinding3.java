/*
 * Holds the views of a tabbed pager screen: a ConstraintLayout root, an image, a LinearLayout tab
 * container, a ViewPager2, a material TabLayout and three texts, each stored once by the
 * constructor in argument order. Linking the TabLayout to the ViewPager2 and filling the pager is
 * left to callers; getRoot returns the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding3 implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final LinearLayout tabContainer;
    /**
     * This is the androidx ViewPager2, so its pages come from a RecyclerView.Adapter that the
     * caller sets.
     */
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final TextView firstTitleView;
    public final TextView secondTitleView;
    public final TextView thirdTitleView;

    public TabPagerBinding3(ConstraintLayout carouselTitle, ImageView ivBack, LinearLayout carouselTabLayout, ViewPager2 carousel, TabLayout carouselTabTag, TextView carouselClearTag, TextView carouselSelectTag, TextView carouselUnselectTag) {
        this.rootLayout = carouselTitle;
        this.iconView = ivBack;
        this.tabContainer = carouselTabLayout;
        this.viewPager = carousel;
        this.tabLayout = carouselTabTag;
        this.firstTitleView = carouselClearTag;
        this.secondTitleView = carouselSelectTag;
        this.thirdTitleView = carouselUnselectTag;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
