package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The 4x2 painting widget's view (layout 0x7f0d01eb, drawn to a bitmap by Painting4x2Widget): the
 * painting, the clock, title, author and year, the divider, and the default image with its tip.
 */
public final class Painting4x2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextClock textClock;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView year;

  @NonNull
  public final ImageView defaultImage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tipView;

  public Painting4x2Binding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView image,
      @NonNull TextClock textClock, @NonNull TextView title, @NonNull TextView author,
      @NonNull TextView year, @NonNull ImageView defaultImage, @NonNull View divider,
      @NonNull TextView tipView) {
    this.rootLayout = rootLayout;
    this.image = image;
    this.textClock = textClock;
    this.title = title;
    this.author = author;
    this.year = year;
    this.defaultImage = defaultImage;
    this.divider = divider;
    this.tipView = tipView;
  }

  /** Inflates the layout, unattached, and binds it. */
  @NonNull
  public static Painting4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558891, null, false));
  }

  @NonNull
  public static Painting4x2Binding bind(@NonNull View view) {
    return new Painting4x2Binding((ConstraintLayout) view,
        view.findViewById(io.belvinor.android.box.R.id.painting_image),
        view.findViewById(io.belvinor.android.box.R.id.painting_clock),
        view.findViewById(io.belvinor.android.box.R.id.painting_title),
        view.findViewById(io.belvinor.android.box.R.id.painting_author),
        view.findViewById(io.belvinor.android.box.R.id.painting_year),
        view.findViewById(io.belvinor.android.box.R.id.painting_default_image),
        view.findViewById(io.belvinor.android.box.R.id.painting_divider),
        view.findViewById(io.belvinor.android.box.R.id.painting_tip));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
