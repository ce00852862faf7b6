/*
 * Holds the root ConstraintLayout and three text views of a banner layout, with variant recording
 * which of three constructors built it. The constructors differ only in the extra views they
 * accept and the variant they store; each keeps the same four references, and getRoot hands back
 * the root whatever the variant.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BannerBinding implements ViewBinding {
  // Tells which of the layouts sharing this binding it was created for.
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView leadingText;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final TextView trailingText;

  /**
   * Seven-view form, variant 1; the image, the linear layout and extraText are taken but not
   * stored.
   */
  public BannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout layout, @NonNull TextView leadingText, @NonNull TextView extraText,
      @NonNull TextView middleText, @NonNull TextView trailingText) {
    this.variant = 1;
    this.rootView = rootView;
    this.leadingText = leadingText;
    this.middleText = middleText;
    this.trailingText = trailingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Every branch returns rootView, so getRoot gives the same view for variant 0, 1, 2 or any
    // other value.
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      default:
        return rootView;
    }
  }

  public BannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout layout, @NonNull TextView leadingText, @NonNull TextView extraText,
      @NonNull TextView middleText, @NonNull TextView otherText, @NonNull TextView trailingText) {
    // Eight views with an extra TextView (otherText) in seventh place select variant 2.
    this.variant = 2;
    this.rootView = rootView;
    this.leadingText = leadingText;
    this.middleText = middleText;
    this.trailingText = trailingText;
  }

  public BannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout layout, @NonNull LinearLayout innerLayout,
      @NonNull TextView leadingText, @NonNull TextView extraText, @NonNull TextView middleText,
      @NonNull TextView trailingText) {
    // Eight views with a second LinearLayout in fourth place select variant 0; Java chooses
    // between this overload and the variant-2 one by that parameter's type.
    this.variant = 0;
    this.rootView = rootView;
    this.leadingText = leadingText;
    this.middleText = middleText;
    this.trailingText = trailingText;
  }
}
