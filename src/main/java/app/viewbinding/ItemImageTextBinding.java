/*
 * Holds a LinearLayout root with one image (item) and one text (textAlbumItem), each set once and
 * exposed as a public final field.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemImageTextBinding implements ViewBinding {
  @NonNull
  public final ImageView item;

  @NonNull
  public final TextView textAlbumItem;

  @NonNull
  public final LinearLayout rootView;

  /**
   * Stores references only; it performs no lookup or null check.
   */
  public ItemImageTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView item,
      @NonNull TextView textAlbumItem) {
    this.rootView = rootView;
    this.item = item;
    this.textAlbumItem = textAlbumItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
