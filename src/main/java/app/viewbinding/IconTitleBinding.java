/*
 * Binds a ConstraintLayout holding one icon and one title. The views come either from a caller
 * passing them in or from bind, which searches a root for the two children and throws if either is
 * absent. The variant field records which path made the instance: bind stores 2, the
 * three-argument constructor 0, and the four-argument constructor whatever value the caller gives.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.belvinor.android.box.R;

public final class IconTitleBinding implements ViewBinding {
  // Which layout this binding was created for; all variants share the same root.
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  public IconTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  /**
   * Takes the title before the icon in the argument list and fixes variant at 0.
   */
  public IconTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView iconImage) {
    this.variant = 0;
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

  /**
   * Every variant, including unknown values, yields the same rootView, so variant does not change
   * what is returned.
   */
  @Override
  @NonNull
  public final View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * Looks up icon_image, then title_text. id always holds the last id tried, so breaking out of
   * the labelled block reports exactly the missing view; for example, an absent title_text puts
   * its resource name in the message. The root must be a ConstraintLayout or the cast throws
   * ClassCastException.
   */
  @NonNull
  public static IconTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new IconTitleBinding((ConstraintLayout) rootView, iconImage, titleText, 2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
