/*
 * Holds a ConstraintLayout root with a toolbar, an image, a Material TabLayout and a ViewPager2 as
 * final fields set once; linking the tabs to the pager is left to callers, since nothing here
 * connects them.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class MainTabsBinding implements ViewBinding {
  @NonNull
  public final ImageView bannerWinAnimatorImage;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolBarUser;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores the five references as passed; no lookup or validation happens.
   */
  public MainTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerWinAnimatorImage, @NonNull ViewPager2 pager, @NonNull TabLayout tabs,
      @NonNull Toolbar toolBarUser) {
    this.rootView = rootView;
    this.bannerWinAnimatorImage = bannerWinAnimatorImage;
    this.pager = pager;
    this.tabs = tabs;
    this.toolBarUser = toolBarUser;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
