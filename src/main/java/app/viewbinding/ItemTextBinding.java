/*
 * Binds a text item whose ConstraintLayout root and text are reachable under two names each.
 * inflate builds the layout, checks that two required children exist and creates a variant-1
 * binding; the public constructors make variant 0 or a caller-chosen one, and getRoot returns the
 * root for every variant.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTextBinding implements ViewBinding {
  // Tells which of the layouts sharing this binding it was created for.
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textAlbumItem;

  /** The same root and text under the names the standby guide overlay (variant 2) is read by. */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  public ItemTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textAlbumItem,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.textAlbumItem = textAlbumItem;
    this.rootLayout = rootView;
    this.titleText = textAlbumItem;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558842, null, false);
    // id keeps the last id looked up, so when a child is missing the code after the block can
    // report which one.
    int id;
    missingId: {
      // The image is required by the layout but not kept in the binding.
      id = 2131362593;
      ImageView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = 2131363917;
      TextView textAlbumItem = ViewBindings.findChildViewById(rootView, id);
      if (textAlbumItem == null) {
        break missingId;
      }

      // Reached only when both children were found; the root is cast to ConstraintLayout and the
      // binding is tagged variant 1.
      return new ItemTextBinding((ConstraintLayout) rootView, textAlbumItem, 1);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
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
   * Variant 0; the image and the LinearLayout are accepted but only the root and the text are
   * stored.
   */
  public ItemTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView item,
      @NonNull LinearLayout layoutItemRoot, @NonNull TextView textAlbumItem) {
    this.variant = 0;
    this.rootView = rootView;
    this.textAlbumItem = textAlbumItem;
    this.rootLayout = rootView;
    this.titleText = textAlbumItem;
  }
}
