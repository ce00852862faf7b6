/*
 * Bundles a MagicIndicator, its linear-layout container, a title and a ViewPager2 under a
 * constraint-layout root. The constructor takes five views but fills six fields, because one view
 * is exposed under two names.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IndicatorPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout indicatorContainer;

  /** The same view as indicatorContainer (id lay_empty), under the name the tab collectors use. */
  @NonNull
  public final LinearLayout layEmpty;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  public IndicatorPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull LinearLayout indicatorContainer,
      @NonNull TextView titleText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.indicatorContainer = indicatorContainer;
    // Aliases the container rather than taking another argument, so layEmpty and
    // indicatorContainer are one object, and a change made through either name shows through the
    // other.
    this.layEmpty = indicatorContainer;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
