/*
 * Gathers the views of one layout under a constraint-layout root: six FlipTimeNumLayout fields
 * named as the tens and ones places of hours, minutes and seconds, a separator layout and view,
 * and eight text views. A caller builds the binding once with every view, then updates the views
 * through its public final fields, and getRoot supplies the root to attach. No state or logic
 * lives here beyond the references.
 */
package app.viewbinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.view.FlipTimeNumLayout;

public final class CountdownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlipTimeNumLayout hourTens;

  @NonNull
  public final FlipTimeNumLayout hourOnes;

  @NonNull
  public final FlipTimeNumLayout minuteTens;

  @NonNull
  public final FlipTimeNumLayout minuteOnes;

  @NonNull
  public final FlipTimeNumLayout secondTens;

  @NonNull
  public final FlipTimeNumLayout secondOnes;

  @NonNull
  public final RelativeLayout separatorLayout;

  /**
   * Typed only as View, so callers get base View methods without a cast, whatever the actual
   * widget is.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView labelHour;

  @NonNull
  public final TextView labelMinute;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelMillis;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView extraText;

  /**
   * All six flip fields share one type, as do the eight text views, so swapping two arguments
   * still compiles and silently binds, say, minuteOnes to the view meant for minuteTens; callers
   * must pass views in exactly this parameter order.
   */
  public CountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlipTimeNumLayout hourTens, @NonNull FlipTimeNumLayout hourOnes,
      @NonNull FlipTimeNumLayout minuteTens, @NonNull FlipTimeNumLayout minuteOnes,
      @NonNull FlipTimeNumLayout secondTens, @NonNull FlipTimeNumLayout secondOnes,
      @NonNull RelativeLayout separatorLayout, @NonNull View separatorView,
      @NonNull TextView labelHour, @NonNull TextView labelMinute, @NonNull TextView labelSecond,
      @NonNull TextView labelMillis, @NonNull TextView subtitleText, @NonNull TextView captionText,
      @NonNull TextView footerText, @NonNull TextView extraText) {
    this.rootView = rootView;
    this.hourTens = hourTens;
    this.hourOnes = hourOnes;
    this.minuteTens = minuteTens;
    this.minuteOnes = minuteOnes;
    this.secondTens = secondTens;
    this.secondOnes = secondOnes;
    this.separatorLayout = separatorLayout;
    this.separatorView = separatorView;
    this.labelHour = labelHour;
    this.labelMinute = labelMinute;
    this.labelSecond = labelSecond;
    this.labelMillis = labelMillis;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.footerText = footerText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
