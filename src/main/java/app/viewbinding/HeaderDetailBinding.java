/*
 * Bundles the views of a header screen under one ConstraintLayout root: two images, a nested
 * header ConstraintLayout, a Toolbar, a TextView named infoButton and eight more TextViews. The
 * class only keeps the references handed to its constructor and exposes them as public final
 * fields; it has no inflate or bind of its own.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HeaderDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView foregroundImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView infoButton;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView introduceTextView;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView benefitTextView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView view;

  @NonNull
  public final TextView textView5;

  /**
   * The parameter order differs from the order the fields are declared in, so a caller must follow
   * this parameter list, not the field list, when passing views. Each of the fourteen fields is
   * assigned exactly once below.
   */
  public HeaderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull ImageView foregroundImage, @NonNull ConstraintLayout headerLayout,
      @NonNull Toolbar toolbar, @NonNull TextView infoButton, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView introduceTextView,
      @NonNull TextView benefitTextView, @NonNull TextView view) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.foregroundImage = foregroundImage;
    this.headerLayout = headerLayout;
    this.toolbar = toolbar;
    this.infoButton = infoButton;
    this.textView3 = textView3;
    this.textView6 = textView4;
    this.introduceTextView = textView5;
    this.textView7 = textView6;
    this.benefitTextView = textView7;
    this.textView4 = introduceTextView;
    this.view = benefitTextView;
    this.textView5 = view;
  }

  /**
   * Returns rootView, the outer ConstraintLayout, not the inner headerLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
