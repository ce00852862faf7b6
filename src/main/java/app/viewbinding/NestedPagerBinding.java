/*
 * References a MagicIndicator, an image, a ViewPager2 and two plain views, with a
 * NestedScrollableHost as root instead of a standard layout. getRoot returns that host typed as
 * View, so callers who need the host's own methods read rootView, which keeps its concrete type.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import io.belvinor.android.box.view.NestedScrollableHost;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class NestedPagerBinding implements ViewBinding {
  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final View topView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * topView and bottomView share the View type, so their argument order must match this signature.
   */
  public NestedPagerBinding(@NonNull NestedScrollableHost rootView, @NonNull View topView,
      @NonNull View bottomView, @NonNull MagicIndicator indicator, @NonNull ImageView imageView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.topView = topView;
    this.bottomView = bottomView;
    this.indicator = indicator;
    this.imageView = imageView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
