package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Stores only the root. The clock, image and two text views passed to the constructor are not
 * kept, so callers must find them again from the root when they need them.
 */
public final class ClockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ClockBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextClock textClock,
      @NonNull ImageView imageView, @NonNull TextView textOne, @NonNull TextView textTwo) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
