/*
 * Holds a ConstraintLayout root with a background ImageView, a ViewPager2 and a TabLayout, all
 * stored as given to the constructor.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Only keeps the references; the tabs are not connected to the pager here.
   */
  public TabPagerBinding2(@NonNull ConstraintLayout root, @NonNull ImageView backgroundImage,
      @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout) {
    this.root = root;
    this.backgroundImage = backgroundImage;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  /**
   * Returns the ConstraintLayout root, which holds the pager, the tabs and the background image.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
