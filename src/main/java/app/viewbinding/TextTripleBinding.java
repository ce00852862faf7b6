package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root and three TextViews, while the constructor takes two ImageViews and four TextViews.
 */
public final class TextTripleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  /**
   * The two ImageViews and textThree are accepted but not stored. The textThree field is assigned
   * from the textFour argument, so callers reading textThree get the fourth text view they passed.
   */
  public TextTripleBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour) {
    this.rootLayout = rootLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textFour;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
