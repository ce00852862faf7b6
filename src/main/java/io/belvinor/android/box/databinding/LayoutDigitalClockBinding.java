package io.belvinor.android.box.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the digital clock's digit layout nested in fragment_standby_digital_clock
 * (the FrameLayout layoutView): the hour digits' segment images h1_a..h1_g and h2_a..h2_d, as
 * DigitalClockBindingInflater finds them.
 */
public final class LayoutDigitalClockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutView;

  @NonNull public final ImageView h1A;
  @NonNull public final ImageView h1B;
  @NonNull public final ImageView h1C;
  @NonNull public final ImageView h1D;
  @NonNull public final ImageView h1E;
  @NonNull public final ImageView h1F;
  @NonNull public final ImageView h1G;
  @NonNull public final ImageView h2A;
  @NonNull public final ImageView h2B;
  @NonNull public final ImageView h2C;
  @NonNull public final ImageView h2D;

  public LayoutDigitalClockBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutView,
      @NonNull ImageView h1A, @NonNull ImageView h1B, @NonNull ImageView h1C,
      @NonNull ImageView h1D, @NonNull ImageView h1E, @NonNull ImageView h1F,
      @NonNull ImageView h1G, @NonNull ImageView h2A, @NonNull ImageView h2B,
      @NonNull ImageView h2C, @NonNull ImageView h2D) {
    this.rootView = rootView;
    this.layoutView = layoutView;
    this.h1A = h1A;
    this.h1B = h1B;
    this.h1C = h1C;
    this.h1D = h1D;
    this.h1E = h1E;
    this.h1F = h1F;
    this.h1G = h1G;
    this.h2A = h2A;
    this.h2B = h2B;
    this.h2C = h2C;
    this.h2D = h2D;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  // The digit slots by what the clock page draws in them (HomeStateCollector 10): the h1 row holds
  // hour, colon, minute and month (a to g), the h2 row the slash, the day and the weekday (a to d),
  // in layout order.
  @NonNull
  public ImageView getHourTens() {
    return h1A;
  }

  @NonNull
  public ImageView getHourOnes() {
    return h1B;
  }

  @NonNull
  public ImageView getColon() {
    return h1C;
  }

  @NonNull
  public ImageView getMinuteTens() {
    return h1D;
  }

  @NonNull
  public ImageView getMinuteOnes() {
    return h1E;
  }

  @NonNull
  public ImageView getMonthTens() {
    return h1F;
  }

  @NonNull
  public ImageView getMonthOnes() {
    return h1G;
  }

  @NonNull
  public ImageView getSlash() {
    return h2A;
  }

  @NonNull
  public ImageView getDayTens() {
    return h2B;
  }

  @NonNull
  public ImageView getDayOnes() {
    return h2C;
  }

  @NonNull
  public ImageView getWeekday() {
    return h2D;
  }
}
