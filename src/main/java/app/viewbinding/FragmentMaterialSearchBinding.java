package app.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** View binding of the layout that MaterialSearchBindingInflater inflates; fields are the views it finds, by id. */
public final class FragmentMaterialSearchBinding implements ViewBinding {
  @NonNull
  public final View holderEditText;

  @NonNull
  public final View holderResult;

  @NonNull
  public final ComposeView materialSearchBadgeInput;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final MagicIndicator indicator;

  public FragmentMaterialSearchBinding(@NonNull View holderEditText,
      @NonNull View holderResult,
      @NonNull ComposeView materialSearchBadgeInput,
      @NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPager,
      @NonNull MagicIndicator indicator) {
    this.holderEditText = holderEditText;
    this.holderResult = holderResult;
    this.materialSearchBadgeInput = materialSearchBadgeInput;
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
