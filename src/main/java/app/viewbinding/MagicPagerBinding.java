package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import io.belvinor.android.box.standby.StandbyRootFrameLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for a layout whose root is a StandbyRootFrameLayout, holding a MagicIndicator alongside
 * a ViewPager2.
 */
public final class MagicPagerBinding implements ViewBinding {
  @NonNull
  public final StandbyRootFrameLayout root;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout secondaryLayout;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Arguments are stored by position, so their order must match the parameter list. No argument is
   * checked against the annotations at runtime.
   */
  public MagicPagerBinding(@NonNull StandbyRootFrameLayout root,
      @NonNull MagicIndicator indicator, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout secondaryLayout, @NonNull ViewPager2 pager) {
    this.root = root;
    this.indicator = indicator;
    this.contentLayout = contentLayout;
    this.secondaryLayout = secondaryLayout;
    this.pager = pager;
  }

  /**
   * Returns the StandbyRootFrameLayout itself, so callers can attach it as the content of this
   * layout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
