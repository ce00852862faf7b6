package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout that WidgetBackgroundBindingInflater inflates; fields are the views it finds, by id. */
public final class ListItemWidgetBackgroundBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View cardView;

  @NonNull
  public final View content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  public ListItemWidgetBackgroundBinding(@NonNull FrameLayout rootView,
      @NonNull View cardView,
      @NonNull View content,
      @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.content = content;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
