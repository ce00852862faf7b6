package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The golden 4x4 painting widget's layout (painting_widget_golden): two ImageViews and four TextViews.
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

  /** The golden 4x4 painting widget's painting, its empty-state background and its name label. */
  @NonNull
  public final ImageView imageLayer;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final TextView textWidgetName;

  /**
   * The textThree field is assigned from the textFour argument and textWidgetName from the
   * textThree argument, in the order bind() passes them.
   */
  public TextTripleBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour) {
    this.rootLayout = rootLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textFour;
    this.imageBackground = imageOne;
    this.imageLayer = imageTwo;
    this.textWidgetName = textThree;
  }

  /** Inflates painting_widget_golden, unattached, and binds it. */
  @NonNull
  public static TextTripleBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(io.belvinor.android.box.R.layout.painting_widget_golden, null, false));
  }

  @NonNull
  public static TextTripleBinding bind(@NonNull View view) {
    return new TextTripleBinding((ConstraintLayout) view,
        view.findViewById(io.belvinor.android.box.R.id.image_background),
        view.findViewById(io.belvinor.android.box.R.id.image_layer),
        view.findViewById(io.belvinor.android.box.R.id.text_one),
        view.findViewById(io.belvinor.android.box.R.id.text_two),
        view.findViewById(io.belvinor.android.box.R.id.text_widget_name),
        view.findViewById(io.belvinor.android.box.R.id.text_three));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
