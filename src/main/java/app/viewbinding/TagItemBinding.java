/*
 * Inflates tag_item and binds its two children, an ImageView and a TextView, under a LinearLayout
 * root. bind() looks up icon_image first, then label_text. If either is missing it throws a
 * NullPointerException naming the id it last tried, so a missing icon is reported even when the
 * label is also missing.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.belvinor.android.box.R;

/**
 * Holds the views of a tag item (layout tag_item: the 2x2 daily-mood card, today's icon over its
 * label).
 */
public final class TagItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  public TagItemBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconImage,
      @NonNull TextView labelText) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create layout params when a
    // parent is given; with a null parent the root gets none.
    View root = inflater.inflate(R.layout.tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagItemBinding bind(@NonNull View rootView) {
    // id changes to label_text only after the icon is found. The error therefore names icon_image
    // when the icon is absent, and label_text when the icon exists but the label does not.
    int id = R.id.icon_image;
    ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
    if (iconImage != null) {
      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText != null) {
        // Both lookups succeeded here; the root cast throws ClassCastException unless tag_item's
        // root is a LinearLayout.
        return new TagItemBinding((LinearLayout) rootView, iconImage, labelText);
      }
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
