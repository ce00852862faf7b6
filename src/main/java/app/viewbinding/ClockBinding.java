package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The wooden 2x2 painting widget's layout (painting_widget_wooden): a clock over the painting, its
 * title and the message shown when no painting could be loaded.
 */
public final class ClockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /** The wooden 2x2 painting widget's views: clock, painting, painting title and fallback message. */
  @NonNull
  public final TextClock clock;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  public ClockBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextClock textClock,
      @NonNull ImageView imageView, @NonNull TextView textOne, @NonNull TextView textTwo) {
    this.rootLayout = rootLayout;
    this.clock = textClock;
    this.imageBg = imageView;
    this.title = textOne;
    this.message = textTwo;
  }

  /** Inflates painting_widget_wooden (attached to the parent only when asked) and binds it. */
  @NonNull
  public static ClockBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(io.belvinor.android.box.R.layout.painting_widget_wooden, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ClockBinding bind(@NonNull View view) {
    return new ClockBinding((ConstraintLayout) view,
        view.findViewById(io.belvinor.android.box.R.id.clock),
        view.findViewById(io.belvinor.android.box.R.id.image_bg),
        view.findViewById(io.belvinor.android.box.R.id.title),
        view.findViewById(io.belvinor.android.box.R.id.message));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
