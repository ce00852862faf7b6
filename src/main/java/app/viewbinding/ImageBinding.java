package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The white 2x2 painting widget's layout (painting_widget_white): the root and the painting.
 */
public final class ImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /** The painting (the white 2x2 painting widget's only view). */
  @NonNull
  public final ImageView imageBg;

  public ImageBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageOne) {
    this.rootLayout = rootLayout;
    this.imageBg = imageOne;
  }

  /** Inflates painting_widget_white (attached to the parent only when asked) and binds it. */
  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(io.belvinor.android.box.R.layout.painting_widget_white, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ImageBinding bind(@NonNull View view) {
    return new ImageBinding((ConstraintLayout) view,
        view.findViewById(io.belvinor.android.box.R.id.image_bg));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
