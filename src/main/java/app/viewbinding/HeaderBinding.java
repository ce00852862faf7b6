/*
 * Binds a layout with a ConstraintLayout root, two image views and five text views. inflate builds
 * the layout with no parent and hands it to bind, which finds each child by id and passes them in
 * a fixed order to the constructor; the fields then give direct access without further lookups.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The clear 4x4 painting widget's layout (painting_widget_clear): two ImageViews and five TextViews.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The clear 4x4 painting widget's views: the painting, its empty-state background, the title,
   * author, date and collection lines and the footer label.
   */
  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView imageLayer;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textBelowTextTwo;

  @NonNull
  public final TextView textFooter;

  // The views in the order bind() passes them.
  public HeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHeaderStar,
      @NonNull ImageView imageHeaderTitle, @NonNull TextView itemDetailPage,
      @NonNull TextView itemDetailPageStrong, @NonNull TextView textExtraTextFilter,
      @NonNull TextView textExtraTitle, @NonNull TextView textExtraToggle) {
    // Parameter names differ from the fields they fill, so the mapping is by position: the second
    // argument becomes imageBackground, the third imageLayer, then textOne, textTwo, textThree,
    // textBelowTextTwo and textFooter.
    this.rootView = rootView;
    this.imageBackground = imageHeaderStar;
    this.imageLayer = imageHeaderTitle;
    this.textOne = itemDetailPage;
    this.textTwo = itemDetailPageStrong;
    this.textThree = textExtraTextFilter;
    this.textBelowTextTwo = textExtraTitle;
    this.textFooter = textExtraToggle;
  }

  /** Inflates painting_widget_clear, unattached, and binds it. */
  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root the inflater does not apply the layout root's layout_ attributes, and the
    // tree comes back detached from any parent.
    return bind(inflater.inflate(io.belvinor.android.box.R.layout.painting_widget_clear, null, false));
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View view) {
    // The cast needs the inflated root to be a ConstraintLayout, or a ClassCastException is
    // thrown; findViewById searches the view and its descendants for each id.
    return new HeaderBinding((ConstraintLayout) view,
        view.findViewById(io.belvinor.android.box.R.id.image_background),
        view.findViewById(io.belvinor.android.box.R.id.image_layer),
        view.findViewById(io.belvinor.android.box.R.id.text_one),
        view.findViewById(io.belvinor.android.box.R.id.text_two),
        view.findViewById(io.belvinor.android.box.R.id.text_three),
        view.findViewById(io.belvinor.android.box.R.id.text_below_text_two),
        view.findViewById(io.belvinor.android.box.R.id.text_footer));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
