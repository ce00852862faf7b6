package io.belvinor.android.box.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that DigitalClockBindingInflater inflates; fields are the views it finds, by id. */
public final class FragmentStandbyDigitalClockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LayoutDigitalClockBinding clockLayout;

  public FragmentStandbyDigitalClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView,
      @NonNull LayoutDigitalClockBinding clockLayout) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.clockLayout = clockLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
