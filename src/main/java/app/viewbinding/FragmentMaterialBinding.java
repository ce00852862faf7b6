package app.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** View binding of the layout that MaterialBindingInflater inflates; fields are the views it finds, by id. */
public final class FragmentMaterialBinding implements ViewBinding {
  @NonNull
  public final View child0;

  @NonNull
  public final View child1;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final MagicIndicator indicator;

  public FragmentMaterialBinding(@NonNull View child0,
      @NonNull View child1,
      @NonNull ComposeView composeView,
      @NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pager,
      @NonNull MagicIndicator indicator) {
    this.child0 = child0;
    this.child1 = child1;
    this.composeView = composeView;
    this.rootView = rootView;
    this.pager = pager;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
